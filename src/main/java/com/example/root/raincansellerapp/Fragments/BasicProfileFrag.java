/*
 * Collects a new user's first name, legal name, mobile, email, hub or dark store and, when
 * editing, a status, as one step of a stepper flow, then posts them to the server. Static state on
 * AddUserActivity drives it: type picks the page title and whether the hub row reads Hub or Dark
 * Store, option switches to prefilling from addUserDtos and showing the status picker, CenterLists
 * feeds the hub popup, and selection with vendorid decides the vendor id. onCreateView must run
 * first, because init binds the views and loads the logged-in user that later steps read. Next and
 * Complete both validate and then call Submitdatauser, whose success dialog clears the saved
 * add-user data and returns to the dashboard.
 */
package com.example.root.raincansellerapp.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.example.root.raincansellerapp.activity.AddUserActivity;
import com.example.root.raincansellerapp.activity.DashboardActivity;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.Accessdto;
import com.example.root.raincansellerapp.dto.AddUserDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

/**
 * Acts as a blocking stepper step: the stepper's own verifyStep always passes, and the real checks
 * run in the click callbacks below.
 */
public class BasicProfileFrag extends Fragment implements BlockingStep, Step{
    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    EditText mFirstName, mMobile, mLastName, mEmail;
    private Activity activity;
    /**
     * Center id sent with the submission; it is set from the logged-in user's center or from the
     * hub popup and stays 0 if neither matches.
     */
    int centerid;
    AddUserDto addUserDto;
    App app;
    private ListPopupWindow popupWindow1,popupWindow2;
    TextView tvstatus,tvhub,tvtitle,tvtitlepage;
    private String[] categoryContent;
    ArrayAdapter<CharSequence> categoryAdapter,TypeAdapter,CommentAdapter;
    private UserDTO user;
    View v;
    /**
     * 1 for ACTIVE and 0 for INACTIVE, kept in step with the status label by the edit-mode prefill
     * and the status popup.
     */
    int status;
    /**
     * Status popup entries; a popup position indexes this array directly, so position 0 gives
     * ACTIVE and position 1 gives INACTIVE.
     */
    String[] type =
            {
                    "ACTIVE",
                    "INACTIVE"

            };
    Accessdto dto;
    public BasicProfileFrag() {
        // Required empty public constructor
    }
    /**
     * Stores both strings in the arguments bundle so they survive fragment re-creation; onCreate
     * copies them into mParam1 and mParam2.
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
        v=inflater.inflate(R.layout.fragment_basic_profile, container, false);
        // Shows the keyboard when the step opens and resizes the window, so the form shrinks
        // instead of being hidden behind the keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Must come before any view access, since every view field and user are assigned there.
        init();
        // A non-null option means an existing user is being edited, so the fields are prefilled
        // from addUserDtos and the status picker is shown.
        if (AddUserActivity.option != null) {
            // Type codes 17 to 23 each set one page title; any other value leaves the layout's own
            // title. Code 19 also disables the hub picker.
            if (AddUserActivity.type == 17) {
                tvtitlepage.setText("Add BDE");
            }
            if (AddUserActivity.type == 18) {
                tvtitlepage.setText("Add Hub Incharge");
            }
            if (AddUserActivity.type == 19) {
                tvtitlepage.setText("Add Vendor Incharge");
                tvhub.setEnabled(false);
            }
            if (AddUserActivity.type == 20) {
                tvtitlepage.setText("Add SMDS");
            }
            if (AddUserActivity.type == 21) {
                tvtitlepage.setText("Add Segregator");
            }
            if (AddUserActivity.type == 22) {
                tvtitlepage.setText("Add Sales Head");
            }
            if (AddUserActivity.type == 23) {
                tvtitlepage.setText("Add Ops Head");
            }
            tvstatus.setVisibility(View.VISIBLE);
            // Requires addUserDtos and its status to be non-null in edit mode. A status of "1", in
            // any case, maps to ACTIVE and 1; any other value maps to INACTIVE and 0.
            if (AddUserActivity.addUserDtos.getStatus().equalsIgnoreCase("1")) {
                tvstatus.setText("ACTIVE");
                status=1;
            } else {
                tvstatus.setText("INACTIVE");
                status=0;
            }
            mFirstName.setText(AddUserActivity.addUserDtos.getName());
            mMobile.setText(AddUserActivity.addUserDtos.getMobile());
            mLastName.setText(AddUserActivity.addUserDtos.getLegalname());
            mEmail.setText(AddUserActivity.addUserDtos.getEmail());
            // The label then shows the raw stored status string, while status keeps the 1 or 0
            // chosen above.
            tvstatus.setText(AddUserActivity.addUserDtos.getStatus());
        } else {
            // New user: the status row is hidden, and validate only checks status when option is
            // set.
            tvstatus.setVisibility(View.GONE);
            if (AddUserActivity.type == 17) {
                tvtitlepage.setText("Add BDE");
            }
            if (AddUserActivity.type == 18) {
                tvtitlepage.setText("Add Hub Incharge");
            }
            if (AddUserActivity.type == 19) {
                tvtitlepage.setText("Add Vendor Incharge");
                tvhub.setEnabled(false);
            }
            if (AddUserActivity.type == 20) {
                tvtitlepage.setText("Add SMDS");
            }
            if (AddUserActivity.type == 21) {
                tvtitlepage.setText("Add Segregator");
            }
            if (AddUserActivity.type == 22) {
                tvtitlepage.setText("Add Sales Head");
            }
            if (AddUserActivity.type == 23) {
                tvtitlepage.setText("Add Ops Head");
            }

        }
        // The status popup is rebuilt on each click. Choosing an entry sets both the label text
        // and status, for example position 1 gives "INACTIVE" and 0.
        tvstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_popup_list, type);
                popupWindow2.setAnchorView(tvstatus);
                popupWindow2.setAdapter(CommentAdapter);
                popupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tvstatus.setText("" + type[position]);
                        if (("" + type[position]).equalsIgnoreCase("ACTIVE")) {
                            status=1;
                        } else {
                            status=0;
                        }
                        try {
                            popupWindow2.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                popupWindow2.show();
            }
        });
        // Types 20 and 21 use Dark Store wording. The placeholder text set here doubles as the
        // "nothing chosen" marker that onCompleteClicked compares against, so both strings must
        // stay identical in both places.
        if(AddUserActivity.type==20||AddUserActivity.type==21) {
            tvtitle.setText("Dark Store");

            tvhub.setText("Select Dark Store");

        }
        else{
            tvtitle.setText("Hub");
            tvhub.setText("Select Hub");
        }
        // Preselects the center whose id equals the logged-in user's, comparing both as strings.
        // If several match, the last one wins; if none match, the placeholder text and the current
        // centerid stay. user must be non-null here.
        if (AddUserActivity.CenterLists != null && AddUserActivity.CenterLists.size() != 0) {
            for (int i = 0; i < AddUserActivity.CenterLists.size(); i++){
                if(("" + AddUserActivity.CenterLists.get(i).getCenterid()).equalsIgnoreCase("" + user.getCenterid())) {

                    tvhub.setText(AddUserActivity.CenterLists.get(i).getCentername());
                    centerid = AddUserActivity.CenterLists.get(i).getCenterid();
                }
            }
        } else {
            // With no center list, falls back to the logged-in user's own center name and id.
            tvhub.setText(user.getCenter_name());
            centerid = user.getCenterid();

        }
        // The popup is built from CenterLists in list order, so a clicked position indexes
        // CenterLists directly. A null list makes the click do nothing.
        tvhub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AddUserActivity.CenterLists != null) {
                    categoryContent = new String[AddUserActivity.CenterLists.size()];
                    for (int n = 0; n < AddUserActivity.CenterLists.size(); n++) {
                        categoryContent[n] = AddUserActivity.CenterLists.get(n).getCentername();
                    }
                    // Uses the activity cached in init as the adapter context.
                    categoryAdapter = new ArrayAdapter<>(activity, R.layout.item_popup_list, categoryContent);
                    popupWindow1.setAnchorView(tvhub);
                    popupWindow1.setAdapter(categoryAdapter);
                    popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Log.d("posicat",""+parent);
                            Log.d("posicatg",""+position);
                            tvhub.setText("" + AddUserActivity.CenterLists.get(position).getCentername());
                            centerid =AddUserActivity.CenterLists.get(position).getCenterid();
                            popupWindow1.dismiss();
                        }
                    });
                    popupWindow1.show();
                }
            }
        });
        return v;
    }
    /**
     * Forwards the uri only when a listener has been set; otherwise the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    /**
     * Always returns null, so the stepper itself never blocks this step; validation happens in
     * onNextClicked and onCompleteClicked instead.
     */
    @Nullable
    @Override
    public VerificationError verifyStep() {
        //return null if the user can go to the next step, create a new VerificationError instance otherwise
        return null;
    }
    @Override
    public void onSelected() {
    }
    @Override
    public void onError(@NonNull VerificationError verificationError) {
    }
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Runs the field validation, then requires a hub or dark store choice by checking that the
     * label no longer shows its placeholder. The callback is not called; the flow ends through
     * Submitdatauser's success dialog.
     */
    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        if (!validate()) {
            onSignupFailed();
            return;
        }
        if(AddUserActivity.type==20||AddUserActivity.type==21) {
            if(tvhub.getText().toString().equalsIgnoreCase("Select Dark Store")) {
                tvhub.setError("Select Dark Store");
                return;
            }
        }
        else{
            if(tvhub.getText().toString().equalsIgnoreCase("Select Hub")) {
                tvhub.setError("Please Select Hub");
                return;
            }
        }
        // Clears any hub error left by an earlier failed attempt before submitting.
        tvhub.setError(null);
        Submitdatauser(mFirstName.getText().toString(),mLastName.getText().toString(),
                mMobile.getText().toString(),mEmail.getText().toString());
    }
    /**
     * Back only empties the four text fields; the callback is not called here.
     */
    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        mFirstName.setText("");
        mLastName.setText("");
        mMobile.setText("");
        mEmail.setText("");
    }
    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        if (!validate()) {
            onSignupFailed();
            return;
        }
        Submitdatauser(mFirstName.getText().toString(),mLastName.getText().toString(),
                mMobile.getText().toString(),mEmail.getText().toString());
    }
    /**
     * Builds an Accessdto from the arguments, the static type, the current centerid and a fixed
     * "ACTIVE" status, then posts it. dc_id is copied only when the user has one.
     */
    private void Submitdatauser(String firstName, String lastName, String mobile, String email)
    {
        dto = new Accessdto();
        dto.setFirstname(firstName);
        dto.setLastname(lastName);
        dto.setMobile(mobile);
        dto.setEmail(email);
        dto.setType(AddUserActivity.type);
        dto.setCenterid(centerid);
        dto.setStatus("ACTIVE");
        if(user.getDc_id()!=null) {
            dto.setDc_id(user.getDc_id());
        }
        // selection decides the vendor id: "center" gives 0, "vendoradd" parses vendorid when it
        // is non-null (a non-numeric string throws NumberFormatException), and any other value
        // uses the user's vendor id. A null selection leaves the vendor id unset.
        if(AddUserActivity.selection!=null) {
            if (AddUserActivity.selection.equalsIgnoreCase("center")) {

                dto.setVendor_id(0);
            }

            else {
                if(AddUserActivity.selection.equalsIgnoreCase("vendoradd")) {

                        if (AddUserActivity.vendorid != null) {
                            dto.setVendor_id(Integer.parseInt(AddUserActivity.vendorid));
                        }

                } else {
                    dto.setVendor_id(user.getVendor_id());
                }
            }
        }
        // The progress dialog cannot be cancelled by the user; each of the two callbacks below
        // dismisses it.
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(getActivity(), R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().Submitadduser(dto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                // Shows the server message in a snackbar anchored to the email field.
                app.showSnackBar(mEmail, message);
            }
            @Override
            public boolean onSuccess(Object requestObject) {
                progressDialog.dismiss();
                // The result dialog is not cancellable, so its OK button is the only way out.
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();
                TextView titleTextView = (TextView) dialog.findViewById(R.id.title_textview);
                Button ok_button = (Button) dialog.findViewById(R.id.ok_button);
                titleTextView.setText("Uploaded successfully.");
                ok_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View visw) {
                        dialog.dismiss();
                        // Clears the stored add-user data before opening the dashboard, then
                        // finishes the host activity. The cast requires this fragment to be hosted
                        // by AddUserActivity.
                        app.getPreferences().setAddUserData(null);
                        Intent dashboardIntent = new Intent(getActivity(),DashboardActivity.class);
                        startActivity(dashboardIntent);
                        ((AddUserActivity)getActivity()).finish();
                    }
                });
                return false;
            }
        });
    }
    public void onSignupFailed() {
        Toast.makeText(getActivity(), "Login failed", Toast.LENGTH_LONG).show();
    }

    /**
     * Checks every field instead of stopping at the first failure, so all invalid fields show
     * their errors at once and valid ones have old errors cleared. For example, name "Al" has 2
     * characters and fails the 3-character minimum. The mobile number must be exactly 10
     * characters long, so "98765" fails, and only the length is checked.
     */
    public boolean validate()
    {
        boolean valid = true;
        String name = mFirstName.getText().toString();
        String lastname = mLastName.getText().toString();
        String email = mEmail.getText().toString();
        String mobile = mMobile.getText().toString();
        if (name.isEmpty() || name.length() < 3 ) {
            mFirstName.setError("Please Enter Name at least 3 characters");
            valid = false;
        } else {
            mFirstName.setError(null);
        }
        if (lastname.isEmpty()||lastname.equals("")) {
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
        if (mobile.isEmpty() ||mobile.length()!=10) {
            mMobile.setError("Enter Valid Mobile Number");
            valid = false;
        } else {
            mMobile.setError(null);
        }
        // Status is checked only in edit mode; an empty label or "Select Status" in any case
        // fails.
        if (AddUserActivity.option != null) {
            if (tvstatus.getText().toString().isEmpty() ||
                    tvstatus.getText().toString().equalsIgnoreCase("Select Status")){
                tvstatus.setError("Select Status");
                valid = false;
            }
            else
                tvstatus.setError(null);

        }
        return valid;
    }
    /**
     * Binds the form views, creates the status and hub popups, and caches the activity, App and
     * logged-in user. onCreateView and the submit path read these fields.
     */
    private void init()
    {
        mFirstName = (EditText) v.findViewById(R.id.first_name);
        mMobile = (EditText) v.findViewById(R.id.mobile);
        mLastName = (EditText) v.findViewById(R.id.last_name);
        mEmail = (EditText) v.findViewById(R.id.email);
        tvstatus=(TextView) v.findViewById(R.id.enter_status);
        tvhub=(TextView) v.findViewById(R.id.enter_hub);
        tvtitle=(TextView) v.findViewById(R.id.enter_title);
        tvtitlepage=(TextView) v.findViewById(R.id.title_bank);
        app = (App) getActivity().getApplication();
        popupWindow2 = new ListPopupWindow(getActivity());
        activity = getActivity();
        app = (App) activity.getApplication();
        user = app.getPreferences().getUser();
        popupWindow1 = new ListPopupWindow(activity);
    }
}
