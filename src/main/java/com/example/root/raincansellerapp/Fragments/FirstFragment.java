/*
 * Edits an existing user as one step of a stepper. The form is filled from static state in
 * EditUserActivity (the record in addUserDtos, the numeric type, the selection mode, the vendor id
 * and the center list), and init reads the signed-in user from app preferences. Status and hub are
 * picked from ListPopupWindow lists, which set the status and centerid fields along with the
 * visible text. The stepper's Next and Complete buttons both run validate and then UpdateAdduser.
 * That sends an Accessdto through APIHelper behind a progress dialog and, on success, shows a
 * dialog whose OK button opens DashboardActivity and finishes the host activity.
 */
package com.example.root.raincansellerapp.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.DashboardActivity;
import com.example.root.raincansellerapp.activity.EditUserActivity;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.Accessdto;
import com.example.root.raincansellerapp.dto.AddUserDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

public class FirstFragment extends Fragment implements BlockingStep, Step {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Set to 1 for ACTIVE and 0 otherwise, from the stored status and from the status popup; the
     * request sends the status text, not this value.
     */
    int status;
    private Activity activity;
    private UserDTO user;
    private ListPopupWindow popupWindow1;
    private String[] categoryContent;
    private ListPopupWindow popupWindow2;
    ArrayAdapter<CharSequence> categoryAdapter;
    App app;
    EditText mFirstName;
    EditText mLastName;
    EditText mEmail;
    EditText mMobile;
    Accessdto dto;
    AddUserDto addUserDto;
    /**
     * Center id sent in the update; it stays 0 unless the center-list lookup, the fallback to the
     * record or the hub popup sets it.
     */
    int centerid;
    View v;

    TextView tvstatus,tvhub,tvtitlepage,tvtitle;
    ArrayAdapter<CharSequence> CommentAdapter;
    ArrayAdapter<CharSequence> TypeAdapter;


    private BasicProfileFrag.OnFragmentInteractionListener mListener;


    public FirstFragment() {
        // Required empty public constructor
    }

    /**
     * Choices for the status popup; a picked position indexes this array, so its order decides
     * what positions 0 and 1 mean.
     */
    String type []={"ACTIVE","INACTIVE"};

    /**
     * Builds the request from the form values, the record id and type from EditUserActivity, and
     * the current centerid. The vendor id starts as the signed-in user's and then depends on
     * selection: "center" sends 0, "vendoriduser" sends vendorid parsed as an int, any other value
     * restores the user's own id, and a null selection keeps the first value. A non-numeric
     * vendorid throws NumberFormatException before any request is made.
     */
    private void UpdateAdduser(String first, String last, String mobile, String email,String status) {

        dto = new Accessdto();
        dto.setFname(first);
        dto.setLname(last);
        dto.setId(EditUserActivity.addUserDtos.getId());
        dto.setCenterid(centerid);
        dto.setVendor_id(user.getVendor_id());
        dto.setStatus(status);
        dto.setMobile(mobile);
        dto.setEmail(email);
        dto.setType(EditUserActivity.type);

        // dc_id is copied only when the signed-in user has one.
        if (user.getDc_id() != null) {
            dto.setDc_id(user.getDc_id());
        }
        if (EditUserActivity.selection != null) {
            if (EditUserActivity.selection.equalsIgnoreCase("center")) {
                dto.setVendor_id(0);
            } else if (EditUserActivity.selection.equalsIgnoreCase("vendoriduser")) {
                if (EditUserActivity.vendorid != null) {
                    dto.setVendor_id(Integer.parseInt(EditUserActivity.vendorid));
                }
            } else {
                dto.setVendor_id(user.getVendor_id());
            }
        }

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(getActivity(), R.string.progress_loading, false);
        progressDialog.show();


        // On failure the progress dialog is dismissed and nothing else happens: no message is
        // shown and the form keeps its values.
        app.getApiHelpers().UpdateAdduser(dto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();

            }

            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Back and outside taps can't close the success dialog, so its OK button, which
                // leaves this screen, is the only way out.
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();
                TextView title = (TextView) dialog.findViewById(R.id.title_textview);
                Button ok = (Button) dialog.findViewById(R.id.ok_button);

                title.setText("Updated successfully.");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        Intent intent = new Intent(getActivity(), DashboardActivity.class);
                        startActivity(intent);
                        activity.finish();
                    }
                });

                return false;
            }
        });

    }

    /**
     * Must run after v is inflated and while the fragment is attached, because it looks up views
     * in v and reads the App from the activity. The two popups are created once here and reused on
     * every click.
     */
    private void init() {
        mFirstName = (EditText) v.findViewById(R.id.first_name);
        mMobile = (EditText) v.findViewById(R.id.mobile);
        mLastName = (EditText) v.findViewById(R.id.last_name);
        mEmail = (EditText) v.findViewById(R.id.email);
        tvstatus =(TextView)v.findViewById(R.id.enter_status);
        tvhub = (TextView) v.findViewById(R.id.enter_hub);
        tvtitle = (TextView)v.findViewById(R.id.enter_title);
        tvtitlepage =(TextView)v.findViewById(R.id.title_bank);
        activity = getActivity();
        app = ((App) activity.getApplication());
        user = app.getPreferences().getUser();
        popupWindow1 = new ListPopupWindow(getActivity());
        popupWindow2 = new ListPopupWindow(getActivity());
    }


    /**
     * Factory method creating a BasicProfileFrag with the given parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BasicProfileFrag.
     */
    public static BasicProfileFrag newInstance(String param1, String param2) {
        BasicProfileFrag fragment = new BasicProfileFrag();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    /**
     * Going back skips validation and sends nothing.
     */
    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        callback.goToPrevStep();

    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Same path as onNextClicked.
     */
    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        if (!validate()) {
            onSignupFailed();
            return;
        }

        UpdateAdduser(mFirstName.getText().toString(), mLastName.getText().toString(),  mMobile.getText().toString(),mEmail.getText().toString(),tvstatus.getText().toString());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_first, container, false);


        // Resizes the window for the keyboard and asks for the keyboard to show when this step
        // appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        init();

        tvstatus.setVisibility(View.VISIBLE);

        // getStatus() must be non-null here. A stored "1" shows ACTIVE with status 1; any other
        // value shows INACTIVE with status 0.
        if(EditUserActivity.addUserDtos.getStatus().equalsIgnoreCase("1"))
        {
            tvstatus.setText("ACTIVE");
            status =1;
        }
        else
        {
            tvstatus.setText("INACTIVE");
            status =0;
        }

        mFirstName.setText(EditUserActivity.addUserDtos.getName());
        mMobile.setText(EditUserActivity.addUserDtos.getMobile());
        mLastName.setText(EditUserActivity.addUserDtos.getLegalname());
        mEmail.setText(EditUserActivity.addUserDtos.getEmail());

        // Replaces the label just set with the stored status string itself, e.g. "1". Until a pick
        // is made in the popup, that text is what validate checks and what the update sends.
        tvstatus.setText(EditUserActivity.addUserDtos.getStatus());

        // Types 17 to 23 only change the page title. Type 19 also disables the hub selector, but
        // the setEnabled(true) call further down turns it back on for every type.
        if(EditUserActivity.type==17)
        {
            tvtitlepage.setText("Edit BDE");
        }
        if(EditUserActivity.type==18)
        {
            tvtitlepage.setText("Edit Hub Incharge");
        }
        if(EditUserActivity.type==19)
        {
            tvtitlepage.setText("Edit Vendor Incharge");
            tvhub.setEnabled(false);
        }
        if(EditUserActivity.type==20)
        {
            tvtitlepage.setText("Edit SMDS");
        }
        if(EditUserActivity.type==21)
        {
            tvtitlepage.setText("Edit Segregator");
        }
        if(EditUserActivity.type==22)
        {
            tvtitlepage.setText("Edit Sales Head");
        }
        if(EditUserActivity.type==23)
        {
            tvtitlepage.setText("Edit Ops Head");
        }

        tvstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                CommentAdapter = new ArrayAdapter<CharSequence>(getActivity(),R.layout.item_popup_list,type);
                popupWindow2.setAnchorView(tvstatus);
                popupWindow2.setAdapter(CommentAdapter);

                popupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // The position indexes type, so 0 gives ACTIVE with status 1 and 1 gives
                        // INACTIVE with status 0.
                        tvstatus.setText(""+type[position]);

                          if((""+type[position]).equalsIgnoreCase("ACTIVE"))
                          {
                              status =1;
                          }
                          else
                          {
                              status =0;
                          }

                        try {
                            popupWindow2.dismiss();
                        }catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
                popupWindow2.show();

            }
        });

        // Types 20 and 21 label the hub field as a dark store. The placeholder text is replaced at
        // once: selection "vendorsid" shows the signed-in user's center name, and any other value
        // shows the edited record's center name.
        if (EditUserActivity.type == 20 || EditUserActivity.type == 21) {
            tvtitle.setText("Dark Store");
            tvhub.setText("Select Dark Store");
            if (EditUserActivity.selection != null && EditUserActivity.selection.equalsIgnoreCase("vendorsid")) {
                tvhub.setText(user.getCenter_name());
            } else {
                tvhub.setText(EditUserActivity.addUserDtos.getCenter_name());
            }
        } else {
            tvtitle.setText("Hub");
            tvhub.setText("Select Hub");
            if (EditUserActivity.selection != null && EditUserActivity.selection.equalsIgnoreCase("vendorsid")) {
                tvhub.setText(user.getCenter_name());
            } else {
                tvhub.setText(EditUserActivity.addUserDtos.getCenter_name());
            }
        }

        tvhub.setEnabled(true);

        // With a non-empty center list, the record's center id is looked up in it, and the last
        // match sets the text and centerid. With no match, the text set above stays and centerid
        // stays 0. Without a list, both come from the record.
        if (EditUserActivity.CenterLists != null && EditUserActivity.CenterLists.size() != 0) {
            for (int i = 0; i < EditUserActivity.CenterLists.size(); i++) {
                if (EditUserActivity.CenterLists.get(i).getCenterid() == EditUserActivity.addUserDtos.getCenterid()) {
                    tvhub.setText(EditUserActivity.CenterLists.get(i).getCentername());
                    centerid = EditUserActivity.CenterLists.get(i).getCenterid();
                }
            }
        } else {
            tvhub.setText(EditUserActivity.addUserDtos.getCenter_name());
            centerid = EditUserActivity.addUserDtos.getCenterid();
        }


        tvhub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no center list the tap does nothing. Names are copied in list order, so a
                // popup position indexes CenterLists directly; picking position 2 sets the third
                // center's name and id.
                if (EditUserActivity.CenterLists != null) {

                    categoryContent = new String[EditUserActivity.CenterLists.size()];
                    for (int i = 0; i < EditUserActivity.CenterLists.size(); i++) {
                        categoryContent[i] = EditUserActivity.CenterLists.get(i).getCentername();
                    }
                    categoryAdapter = new ArrayAdapter<CharSequence>(activity, R.layout.item_popup_list, categoryContent);

                    popupWindow1.setAnchorView(tvhub);
                    popupWindow1.setAdapter(categoryAdapter);

                    popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Log.d("posicat", "" + parent);
                            Log.d("posicatg", "" + position);

                            tvhub.setText("" + EditUserActivity.CenterLists.get(position).getCentername());
                            centerid = EditUserActivity.CenterLists.get(position).getCenterid();

                            popupWindow1.dismiss();


                        }
                    });
                    popupWindow1.show();
                }
            }
        });
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onError(@NonNull VerificationError error) {

    }

    /**
     * Validates, then sends the update. The stepper is never told to advance, so this step ends
     * only through the success dialog's OK button.
     */
    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        if (!validate()) {
            onSignupFailed();
            return;
        }

        UpdateAdduser(mFirstName.getText().toString(), mLastName.getText().toString(),  mMobile.getText().toString(),mEmail.getText().toString(),tvstatus.getText().toString());

    }

    @Override
    public void onSelected() {

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Shown whenever validate fails on Next or Complete, together with the field errors.
     */
    public void onSignupFailed() {
        Toast.makeText(getActivity(), "Login failed", Toast.LENGTH_LONG).show();

    }

    /**
     * Checks every field without stopping at the first failure, so each bad field gets its error
     * at once. The name needs at least 3 characters ("Al" fails, "Ali" passes). The legal name
     * must be non-empty, and the email must match Patterns.EMAIL_ADDRESS. The mobile must be
     * exactly 10 characters long; its digits are not checked. The status text must be neither
     * empty nor the "Select Status" placeholder.
     */
    public boolean validate() {
        boolean valid = true;

        String first = mFirstName.getText().toString();
        String last = mLastName.getText().toString();
        String email = mEmail.getText().toString();
        String mobile = mMobile.getText().toString();


        if (first.isEmpty() || first.length() < 3) {
            mFirstName.setError("Please Enter Name at least 3 characters");
            valid = false;
        } else {
            mFirstName.setError(null);
        }
        if (last.isEmpty() || last.equals("")) {
            mLastName.setError("Please Enter Legal Name");
            valid = false;
        } else {
            mLastName.setError(null);
        }

        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mEmail.setError("enter a valid email address");
            valid = false;
        } else {
            mEmail.setError(null);
        }

        if (mobile.isEmpty() || mobile.length() != 10) {
            mMobile.setError("Enter Valid Mobile Number");
            valid = false;
        } else {
            mMobile.setError(null);
        }

        if (tvstatus.getText().toString().isEmpty() || tvstatus.getText().toString().equalsIgnoreCase("Select Status")) {
            tvstatus.setError("Select Status");
            valid = false;
        } else {
            tvstatus.setError(null);
        }


        return valid;
    }

    /**
     * Returning null lets the stepper treat the step as valid; the real checks run in
     * onNextClicked and onCompleteClicked.
     */
    @Nullable
    @Override
    public VerificationError verifyStep() {
        return null;
    }
}
