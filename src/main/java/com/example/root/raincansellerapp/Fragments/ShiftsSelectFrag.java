/*
 * Collects a new user's status, group permission and optional center as one step of a stepper
 * form, then stores them in the add-user data kept in preferences before moving on. On view
 * creation it fetches the center list from the API and, only once that succeeds with a non-null
 * list, the group permission list. Each tap on a picker field fills a ListPopupWindow from the
 * lists loaded so far and records the picked name and id. When Next is pressed, onNextClicked
 * checks the status and group picks, rebuilds the add-user object from the stored name, legal
 * name, mobile and email, adds status, center id and group id, and writes it back to preferences.
 * Back moves to the previous step with no checks and no saving.
 */
package com.example.root.raincansellerapp.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.AddUserDto;
import com.example.root.raincansellerapp.dto.Centerdto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.util.ArrayList;

public class ShiftsSelectFrag extends Fragment implements BlockingStep, Step {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    TextView tvStatus, tvcenter, tvpermission;
    View v;
    private ListPopupWindow popupWindow;
    private ListPopupWindow popupWindow1;
    private ListPopupWindow popupWindow2;
    /**
     * The picked entry's text is copied into tvStatus and later saved as the status string exactly
     * as written here.
     */
    String[] type = {"ACTIVE", "INACTIVE"};

    ArrayAdapter<CharSequence> TypeAdapter, centerAdapter, groupadapter;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;


    /**
     * Filled by GroupPermissiondata and null until that request succeeds, so the group popup
     * cannot open before then.
     */
    ArrayList<UserDTO> groupPermission;
    /**
     * Group id of the last picked group, keeping the int default 0 until a pick is made;
     * onNextClicked only proceeds once a group name is shown.
     */
    int permissionid;
    private String[] groupContent;

    ArrayList<Centerdto> centerlist;
    private String[] centerContent;
    /**
     * Stays 0 until a center is picked, and onNextClicked forces it back to 0 when the center
     * field still shows its prompt.
     */
    int centerid;
    App app;
    AddUserDto addUserDto;

    public ShiftsSelectFrag() {
        // Required empty public constructor
    }

    public static ShiftsSelectFrag newInstance(String param1, String param2) {
        ShiftsSelectFrag fragment = new ShiftsSelectFrag();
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
        v = inflater.inflate(R.layout.fragment_shifts_select, container, false);
        // Applies to the whole activity window, not only this fragment: the soft keyboard is kept
        // shown and the window resizes around it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // init must run first, because CenterData and the click listeners below use the views,
        // popups and app object it assigns.
        init();
        CenterData();


        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Rebuilt on each tap; popup position i indexes type directly, so tapping the
                // second row sets the text to INACTIVE.
                TypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_popup_list, type);
                popupWindow.setAnchorView(tvStatus);
                popupWindow.setAdapter(TypeAdapter);
                popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        tvStatus.setText("" + type[i]);
                        try {
                            popupWindow.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                popupWindow.show();
            }
        });


        tvcenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only null is guarded: while the fetch is pending or after it failed the tap does
                // nothing, and an empty list still opens an empty popup.
                if (centerlist != null) {
                    // Names are copied in list order so popup position i matches centerlist index
                    // i, which the item listener relies on to read the id.
                    centerContent = new String[centerlist.size()];

                    for (int i = 0; i < centerlist.size(); i++) {
                        centerContent[i] = centerlist.get(i).getCentername();
                    }
                    centerAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_popup_list, centerContent);
                    popupWindow1.setAnchorView(tvcenter);
                    popupWindow1.setAdapter(centerAdapter);

                    popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Log.d("posicat", "" + adapterView);
                            Log.d("posicatg", "" + i);
                            tvcenter.setText("" + centerlist.get(i).getCentername());
                            // The id, not the shown name, is what onNextClicked saves; picking
                            // another center overwrites the earlier id.
                            centerid = centerlist.get(i).getCenterid();
                            popupWindow1.dismiss();
                        }
                    });
                    popupWindow1.show();
                }
            }
        });

        tvpermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike the center field this also requires a non-empty list, so taps before any
                // groups have arrived do nothing.
                if (groupPermission != null && groupPermission.size() != 0) {
                    groupContent = new String[groupPermission.size()];

                    for (int i = 0; i < groupPermission.size(); i++) {
                        groupContent[i] = groupPermission.get(i).getGroupName();
                    }
                    groupadapter = new ArrayAdapter<>(getActivity(), R.layout.item_popup_list, groupContent);
                    popupWindow2.setAnchorView(tvpermission);
                    popupWindow2.setAdapter(groupadapter);

                    popupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Log.d("posicat", "" + adapterView);
                            Log.d("posicatg", "" + i);
                            tvpermission.setText("" + groupPermission.get(i).getGroupName());
                            // Stores the id for onNextClicked, while the Next check only looks at
                            // the name copied into tvpermission.
                            permissionid = groupPermission.get(i).getGroupid();
                            popupWindow2.dismiss();
                        }
                    });
                    popupWindow2.show();
                }

            }
        });
        return v;
    }

    /**
     * Looks up the three picker views and creates one popup per picker, anchored later on tap; it
     * also loads the add-user data already stored in preferences, which onNextClicked copies from.
     */
    private void init() {
        tvStatus = v.findViewById(R.id.set_status_view);
        tvcenter = v.findViewById(R.id.set_center_view);
        tvpermission = v.findViewById(R.id.set_group_view);
        popupWindow = new ListPopupWindow(getActivity());
        popupWindow1 = new ListPopupWindow(getActivity());
        popupWindow2 = new ListPopupWindow(getActivity());
        app = (App) getActivity().getApplication();
        addUserDto = app.getPreferences().getAddUserDto();


    }

    /**
     * Fetches centers behind a loading dialog and, on a non-null result, chains into
     * GroupPermissiondata so both lists load one after the other. A failure shows the message and
     * skips the group request entirely. With no connection neither request runs, so the center and
     * group pickers stay inert.
     */
    private void CenterData() {
        if (CommonUtils.isInternetAvailable(getActivity())) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(getActivity(), R.string.progress_loading, false);
            progressDialog.show();
            app.getAPIHelper().CenterData(0, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    progressDialog.dismiss();
                    app.showSnackBar(tvStatus, message);
                }

                @Override
                public boolean onSuccess(Object response) {
                    // Casts the untyped response to the list the center picker reads.
                    centerlist = (ArrayList<Centerdto>) response;
                    if (centerlist != null) {
                        GroupPermissiondata();
                    }

                    // The group request shows its own dialog before this one is dismissed, so both
                    // can be on screen for a moment.
                    progressDialog.dismiss();
                    return false;
                }
            });
        } else {
            app.showSnackBar(v.findViewById(R.id.set_center_view), "No Internet Connection");
        }
    }

    /**
     * Loads the list for the group picker; on failure groupPermission keeps its earlier value,
     * which is null on the first load, and the message is shown in a snackbar anchored at the
     * status view.
     */
    private void GroupPermissiondata() {
        if (CommonUtils.isInternetAvailable(getActivity())) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(getActivity(), R.string.progress_loading, false);
            progressDialog.show();
            app.getAPIHelper().GroupPermissionData(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    progressDialog.dismiss();
                    app.showSnackBar(tvStatus, message);
                }

                @Override
                public boolean onSuccess(Object response) {
                    groupPermission = (ArrayList<UserDTO>) response;

                    progressDialog.dismiss();
                    return false;
                }
            });
        } else {
            app.showSnackBar(v.findViewById(R.id.set_center_view), "No Internet Connection");
        }
    }


    /**
     * Passes the uri on only when a listener is set; onDetach resets it to null.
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
     * Returning null lets the stepper treat this step as valid; the actual checks are made in
     * onNextClicked, which a BlockingStep receives before advancing.
     */
    @Nullable
    @Override
    public VerificationError verifyStep() {
        return null;
    }

    @Override
    public void onSelected() {

    }

    @Override
    public void onError(@NonNull VerificationError error) {

    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {


    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // Goes back without validating or saving the picks made on this step.
        callback.goToPrevStep();
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {

        // Checks run in the order status, group, center: a missing status or group stops here with
        // a snackbar, while a missing center is allowed and saved as id 0. Each prompt text is
        // treated the same as empty text.
        if (!TextUtils.isEmpty(tvStatus.getText().toString()) && !tvStatus.getText().toString().equals("Select Status")) {
            if (!TextUtils.isEmpty(tvpermission.getText().toString()) && !tvpermission.getText().toString().equals("Select Group")) {
                if (!TextUtils.isEmpty(tvcenter.getText().toString()) && !tvcenter.getText().toString().equals("Select Center")) {
                    String Username = addUserDto.getName();
                    String Legalname = addUserDto.getLegalname();
                    String Mobile = addUserDto.getMobile();
                    String Email = addUserDto.getEmail();
                    // The fresh AddUserDto keeps only name, legal name, mobile and email from the
                    // stored one, so any other field it held is dropped before this step's picks
                    // are added.
                    addUserDto = new AddUserDto();
                    addUserDto.setName(Username);
                    addUserDto.setLegalname(Legalname);
                    addUserDto.setMobile(Mobile);
                    addUserDto.setEmail(Email);
                } else {
                    // No center chosen
                    centerid = 0;
                    String Username = addUserDto.getName();
                    String Legalname = addUserDto.getLegalname();
                    String Mobile = addUserDto.getMobile();
                    String Email = addUserDto.getEmail();
                    addUserDto = new AddUserDto();
                    addUserDto.setName(Username);
                    addUserDto.setLegalname(Legalname);
                    addUserDto.setMobile(Mobile);
                    addUserDto.setEmail(Email);
                }
                // Example: status ACTIVE, a group with id 3 picked and the center left at Select
                // Center give status ACTIVE, centerid 0 and groupid 3 in the data saved below.
                addUserDto.setStatus(tvStatus.getText().toString());
                addUserDto.setCenterid(centerid);
                addUserDto.setGroupid(permissionid);
                app.getPreferences().setAddUserData(addUserDto);
                callback.goToNextStep();
            } else {
                app.showSnackBar(v.findViewById(R.id.set_center_view), "Select Group Permission");
            }
        } else {
            app.showSnackBar(v.findViewById(R.id.set_center_view), "Select Status");
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
