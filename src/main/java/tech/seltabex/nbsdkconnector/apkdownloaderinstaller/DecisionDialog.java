/*
 * A yes-or-no prompt shown as a dialog fragment, reporting the answer through a listener held in a
 * static field. The install argument chooses which title and message pair is shown. Pressing yes
 * calls yes() and clears the listener. Any later detach that still finds a listener, other than
 * one caused by a configuration change, calls no().
 */
package tech.seltabex.nbsdkconnector.apkdownloaderinstaller;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import tech.seltabex.nbsdkconnector.R;

/**
 * This class is used to display a pop-up alert or dialog.
 */

public class DecisionDialog extends DialogFragment {

    /**
     * Static, so every instance shares it and the latest newInstance call or host activity
     * replaces it.
     */
    private static DecisionListener mListener;

    public DecisionDialog(){
    }

    /**
     * The flag goes into the arguments bundle so a recreated fragment still reads it; the listener
     * goes into the static field instead.
     */
    public static DecisionDialog newInstance(DecisionListener listener,boolean  install) {
        DecisionDialog frag = new DecisionDialog();
        Bundle args = new Bundle();
        args.putBoolean("install",install);
        frag.setArguments(args);
        mListener = listener;
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        try {
            if (getActivity() instanceof DecisionListener) {
                // a dialog recreated after a rotation or after the process died answers the
                // screen it now shows on
                mListener = (DecisionListener) getActivity();
            }
            // With no listener there is nothing to deliver an answer to, so no dialog is built.
            if (null == mListener) {
                return null;
            }

            boolean installFromPlayStore = getArguments().getBoolean("install");
            if ((getActivity() == null) || (getActivity().isFinishing())) {
                return null;
            }
            String title;
            String message;
            // For example, install=false gives the app_decision_install_* strings, and
            // install=true gives app_decision_title and app_decision_message.
            if (!installFromPlayStore) {
                title = getString(R.string.app_decision_install_title);
                message = getString(R.string.app_decision_install_message);
            } else {
                title = getString(R.string.app_decision_title);
                message = getString(R.string.app_decision_message);
            }

            Dialog rateDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.app_decision_yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (mListener != null) {
                                mListener.yes();
                                // Clearing the listener here makes onDetach skip no(), so yes is
                                // not followed by no.
                                mListener = null;
                            }
                        }
                    })
                    .create();
            rateDialog.setCanceledOnTouchOutside(false);
            // This later call overrides the builder's setCancelable(false), so the back key can
            // cancel while touches outside cannot.
            rateDialog.setCancelable(true);
            return rateDialog;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public interface DecisionListener {
        void yes();
        void no();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A detach during rotation is skipped because the dialog is recreated; any other detach
        // with the listener still set, such as after a back-key cancel, counts as no.
        if (null != mListener && !getActivity().isChangingConfigurations()) {
            mListener.no();
        }
    }
}
