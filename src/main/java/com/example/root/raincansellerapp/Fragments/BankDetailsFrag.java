/*
 * Shows one step of a stepper-based add-user flow, where the seller picks the permissions a new
 * user will get and then sends that user to the server. When the view is created, init wires up
 * the list and loads the App, cached user and add-user data. getAllAccess then fetches the
 * permission entries and binds them to an AccessAdapter. Toggling an entry's select-all adds or
 * removes its field name in the static accesslist. Next or Complete sends the user only when that
 * list is non-empty, reading name, mobile and email from JSON an earlier step stored in activity
 * preferences. On success a dialog clears the selections and stored add-user data, opens the
 * dashboard and finishes the host activity.
 */
package com.example.root.raincansellerapp.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.AddUserActivity;
import com.example.root.raincansellerapp.activity.DashboardActivity;
import com.example.root.raincansellerapp.activity.EditUserActivity;
import com.example.root.raincansellerapp.adapter.AccessAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.Accessdto;
import com.example.root.raincansellerapp.dto.AddUserDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.google.gson.Gson;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link BankDetailsFrag#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BankDetailsFrag extends Fragment implements BlockingStep, Step {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    View rootView;
    RecyclerView recyclerview;
    /**
     * Field names of the entries whose select-all is on, in toggle order. It is rebuilt as an
     * empty list by init on every view creation. Being public static, it outlives this instance.
     */
    public static ArrayList<String> accesslist;
    /**
     * Entry list read by the update flow and cleared after a successful update; init resets it
     * alongside accesslist.
     */
    public static ArrayList<Accessdto> accesslists;
    AccessAdapter accessAdapter;
    AddUserDto addUserDto;

    App app;
    Accessdto dto;
    private Activity activity;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    ArrayList<Accessdto> list;
    private UserDTO user;
    public BankDetailsFrag() {
        // Required empty public constructor
    }

    @Override
    public void onSelected() {

    }

    @Override
    public void onError(@NonNull VerificationError error) {

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BankDetailsFrag.
     */
    public static BankDetailsFrag newInstance(String param1, String param2) {
        BankDetailsFrag fragment = new BankDetailsFrag();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bank_details, container, false);
        // Keeps the soft keyboard shown and resizes the window instead of covering the list with
        // it.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // init must run before getAllAccess, because the request callbacks use app and
        // recyclerview, which init assigns.
        init();
        EditUserActivity.option = null;
        getAllAccess();
        return rootView;
    }

    /**
     * Sends a new user with the chosen permission names. An earlier step must have saved an
     * AddUserDto as JSON under "MyObject" in this activity's preferences, because savedUser is used
     * without a null check.
     */
    private void Submitdatauser(final ArrayList<String> userString) {
        dto = new Accessdto();
        SharedPreferences settings = getActivity().getPreferences(Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = settings.getString("MyObject", "");
        AddUserDto savedUser = gson.fromJson(json, AddUserDto.class);
        String fname = savedUser.getName();
        String lname = savedUser.getLegalname();
        String mobile = savedUser.getMobile();
        String email = savedUser.getEmail();
        dto.setAccesslist(userString);
        dto.setFirstname(fname);
        dto.setLastname(lname);
        dto.setMobile(mobile);
        dto.setEmail(email);
        // Center id and type come from the App's stored AddUserDto, not from the JSON read above;
        // type takes that object's group id.
        dto.setCenterid(app.getPreferences().getAddUserDto().getCenterid());
        dto.setType(app.getPreferences().getAddUserDto().getGroupid());

        // Vendor id rule, matched ignoring case: "center" gives 0, and "vendoradd" parses
        // AddUserActivity.vendorid (for example "12" gives 12). Any other selection uses the
        // cached user's vendor id. With a null selection, or "vendoradd" with a null vendorid, the
        // id is never set.
        if (AddUserActivity.selection != null) {
            if (AddUserActivity.selection.equalsIgnoreCase("center")) {
                dto.setVendor_id(0);
            } else if (AddUserActivity.selection.equalsIgnoreCase("vendoradd")) {
                if (AddUserActivity.vendorid != null) {
                    dto.setVendor_id(Integer.parseInt(AddUserActivity.vendorid));
                }

            } else {
                dto.setVendor_id(user.getVendor_id());
            }
        }
        // The progress dialog is dismissed in both callbacks, so it closes whether the request
        // fails or succeeds.
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(getActivity(), R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().Submitadduser(dto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String reason) {
                progressDialog.dismiss();
                // Failures only show the reason in a snackbar; the selections stay, so the user
                // can press Next again to retry.
                app.showSnackBar(recyclerview, reason);
            }

            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable, so the OK button is the only way out and its cleanup always
                // runs.
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();
                TextView textView = (TextView) dialog.findViewById(R.id.title_textview);
                Button button = (Button) dialog.findViewById(R.id.ok_button);
                textView.setText("Uploaded successfully.");
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // When called from onNextClicked or onCompleteClicked, userString is the
                        // same object as accesslist. The selections and the stored add-user data
                        // are emptied before leaving.
                        accesslist.clear();
                        userString.clear();
                        app.getPreferences().setAddUserData(null);
                        Intent intent = new Intent(getActivity(), DashboardActivity.class);
                        startActivity(intent);
                        ((AddUserActivity) getActivity()).finish();
                    }
                });
                return false;
            }
        });
    }

    /**
     * Update counterpart of Submitdatauser. It sends the entry list plus the saved name, mobile,
     * email and status, using the fname and lname setters. The id comes from
     * AddUserActivity.addUserDtos, which must be non-null. The center id comes from the cached
     * user rather than the stored AddUserDto.
     */
    private void UpdateAdduser(final ArrayList<Accessdto> userString) {
        dto = new Accessdto();
        SharedPreferences settings = getActivity().getPreferences(Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = settings.getString("MyObject", "");
        AddUserDto savedUser = gson.fromJson(json, AddUserDto.class);
        String fname = savedUser.getName();
        String lname = savedUser.getLegalname();
        String mobile = savedUser.getMobile();
        String status = savedUser.getStatus();
        String email = savedUser.getEmail();
        dto.setAccesslists(userString);
        dto.setFname(fname);
        dto.setLname(lname);
        dto.setId(AddUserActivity.addUserDtos.getId());
        dto.setStatus(status);
        dto.setMobile(mobile);
        dto.setEmail(email);
        dto.setCenterid(user.getCenterid());
        // Same vendor id rules as in Submitdatauser.
        if (AddUserActivity.selection != null) {
            if (AddUserActivity.selection.equalsIgnoreCase("center")) {
                dto.setVendor_id(0);
            } else if (AddUserActivity.selection.equalsIgnoreCase("vendoradd")) {
                if (AddUserActivity.vendorid != null) {
                    dto.setVendor_id(Integer.parseInt(AddUserActivity.vendorid));
                }

            } else {
                dto.setVendor_id(user.getVendor_id());
            }
        }
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(getActivity(), R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().UpdateAdduser(dto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String reason) {
                progressDialog.dismiss();
                app.showSnackBar(recyclerview, reason);
            }

            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();
                TextView textView = (TextView) dialog.findViewById(R.id.title_textview);
                Button button = (Button) dialog.findViewById(R.id.ok_button);
                textView.setText("Updated successfully.");
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Clears the shared entry list and the passed list, then resets the stored
                        // add-user data before opening the dashboard.
                        accesslists.clear();
                        userString.clear();
                        app.getPreferences().setAddUserData(null);
                        Intent intent = new Intent(getActivity(), DashboardActivity.class);
                        startActivity(intent);
                        ((AddUserActivity) getActivity()).finish();
                    }
                });
                return false;
            }
        });
    }

    private void getAllAccess() {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(getActivity(), R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().getAccessdata(new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String reason) {
                progressDialog.dismiss();
                app.showSnackBar(recyclerview, reason);
            }

            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                // The result is cast unchecked to a list of Accessdto. If it is null, no adapter
                // is set and the list stays empty.
                list = (ArrayList<Accessdto>) result;
                if (list != null) {
                    accessAdapter = new AccessAdapter(getActivity(), list, new AccessAdapter.Listener() {
                        @Override
                        public void selectAll(Accessdto accessdto) {
                            // Turning select-all on appends the field name as is, without a
                            // duplicate check. Turning it off removes every matching name.
                            if (accessdto.isSelectedall()) {
                                accesslist.add(accessdto.getFieldname());
                            } else {
                                ArrayList<String> list = new ArrayList<String>();
                                // drop every entry matching the deselected field name
                                for (Iterator<String> iter = accesslist.iterator(); iter.hasNext(); ) {
                                    String fieldName = iter.next();
                                    if (fieldName.equalsIgnoreCase(accessdto.getFieldname().trim())) {
                                        iter.remove();
                                    }
                                }
                            }
                        }

                        // Partial and building selections leave accesslist unchanged, so only
                        // select-all toggles decide what is sent.
                        @Override
                        public void selectPartial(Accessdto accessdto) {

                        }

                        @Override
                        public void selectBuilding(Accessdto accessdto) {

                        }
                    });
                    recyclerview.setAdapter(accessAdapter);
                }
                return false;
            }
        });
    }

    /**
     * Stores the activity, the App cast and the cached user. UpdateAdduser reads
     * user.getCenterid() without a null check, so a user must be stored.
     */
    private void init() {
        recyclerview = (RecyclerView) rootView.findViewById(R.id.Recyclerview);
        accesslist = new ArrayList<>();
        accesslists = new ArrayList<>();
        LinearLayoutManager LayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(LayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        activity = getActivity();
        app = (App) activity.getApplication();
        user = app.getPreferences().getUser();
        addUserDto = app.getPreferences().getAddUserDto();
    }

    public void onButtonPressed(Uri uri) {
        // Forwards only when a listener is set; onDetach sets it back to null.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener so the fragment keeps no reference after detaching.
        mListener = null;
    }

    @Nullable
    @Override
    public VerificationError verifyStep() {
        // Returning null reports no verification error; the real check that at least one
        // permission is chosen lives in onNextClicked and onCompleteClicked.
        return null;
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        // The callback is never invoked, so the stepper does not advance on its own. The flow
        // leaves this step only through the success dialog, which finishes the activity.
        if (accesslist != null && accesslist.size() != 0) {
            Submitdatauser(accesslist);
        } else {
            app.showSnackBar(recyclerview, "Please Select At least one permission");
        }


    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        // Same guard and submit as onNextClicked, so the final Complete button behaves like Next.
        if (accesslist != null && accesslist.size() != 0) {
            Submitdatauser(accesslist);
        } else {
            app.showSnackBar(recyclerview, "Please Select At least one permission");
        }
    }


    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // Going back needs no checks and keeps the current selections in accesslist.
        callback.goToPrevStep();
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
