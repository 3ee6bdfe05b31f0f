/*
 * Acts as the permissions step of a stepper flow for editing a user. When its view is created, it
 * fetches the access entries from the API and shows them in a RecyclerView. It then appends one
 * entry to the static accesslists for each select-all toggle the adapter reports. Next and
 * Complete both refuse to proceed while that list is empty; otherwise they send an update built
 * from the permissions, the user details saved as JSON in the activity's preferences, and the
 * vendor choice held in EditUserActivity's static fields. OK in the success dialog clears the
 * list, opens the dashboard and finishes the host, which must be an EditUserActivity.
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
import android.support.v4.app.FragmentActivity;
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

public class SecndFragment extends Fragment implements BlockingStep, Step {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    AddUserDto addUserDto;
    private Activity activity;
    private UserDTO user;
    View v;
    RecyclerView recyclerview;
    AccessAdapter accessAdapter;
    /**
     * Static, so every instance shares these lists; init replaces both with empty lists each time
     * a view is created.
     */
    public static ArrayList<String> accesslist;
    public static ArrayList<Accessdto> accesslists ;



    ArrayList<Accessdto> list;
    private BankDetailsFrag.OnFragmentInteractionListener mListener;
    App app;
    Accessdto dto;

    public SecndFragment() {
    }


    /**
     * Packs param1 and param2 into an arguments bundle under ARG_PARAM1 and ARG_PARAM2 and
     * attaches it to a new BankDetailsFrag, which is what gets returned.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         v = inflater.inflate(R.layout.fragment_bank_details, container, false);
        // Keeps the soft keyboard shown and resizes the window for it; this setting applies to the
        // whole host window, not just this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // init must run first, because getAllAccess uses app and recyclerview, which init assigns.
        init();
        getAllAccess();
        return v;
    }

    /**
     * Forwards the uri only when a listener is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Sets up the vertical list, resets both static lists, and caches the application, the
     * logged-in user and the pending add-user data from preferences.
     */
    private void init() {
        recyclerview = (RecyclerView) v.findViewById(R.id.Recyclerview);
        accesslist = new ArrayList<>();
        accesslists = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        activity = getActivity();
        this.app = (App) activity.getApplication();
        this.user = app.getPreferences().getUser();
        addUserDto = app.getPreferences().getAddUserDto();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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
    public void onError(@NonNull VerificationError error) {
    }

    /**
     * Reads the edit marker from the userpref file, whose default is an empty string. With no
     * recorded permission it shows a snackbar; otherwise it sends the update. The stepper callback
     * is never called, so the step does not advance from here, and leaving happens only through
     * the success dialog.
     */
    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        String editid = getActivity().getSharedPreferences("userpref", Context.MODE_PRIVATE).getString("useredit", "");

        if (editid != null) {
            if (accesslists == null || accesslists.size() == 0) {
                app.showSnackBar(recyclerview, "Please Select At least one permission");
            } else {
                UpdateAdduser(accesslists);
            }
        }
        else {
            if (accesslist == null || accesslist.size() == 0) {
                app.showSnackBar(recyclerview, "Please Select At least one permission");
            }

        }
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        // Runs the same checks and update as onNextClicked, so the final step behaves like Next.
        String editid = getActivity().getSharedPreferences("userpref", Context.MODE_PRIVATE).getString("useredit", "");

        if (editid != null) {
            if (accesslists == null || accesslists.size() == 0) {
                app.showSnackBar(recyclerview, "Please Select At least one permission");
            } else {
                UpdateAdduser(accesslists);
            }
        }
        else {
            if (accesslist == null || accesslist.size() == 0) {
                app.showSnackBar(recyclerview, "Please Select At least one permission");
            }

        }
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // Going back needs no validation.
        callback.goToPrevStep();
    }


    /**
     * Shows a non-cancelable progress dialog while the access list loads; both callbacks dismiss
     * it.
     */
    private void getAllAccess() {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(getActivity(), R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().getAccessdata(new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String errorString) {
                progressDialog.dismiss();
                app.showSnackBar(recyclerview, errorString);
            }

            @Override
            public boolean onSuccess(Object object) {
                progressDialog.dismiss();

                // The result is cast to a list of Accessdto; a null result leaves the RecyclerView
                // without an adapter.
                list = (ArrayList<Accessdto>) object;
                if (list != null) {
                    accessAdapter = new AccessAdapter(getActivity(), list, new AccessAdapter.Listener() {
                        @Override
                        public void selectBuilding(Accessdto accesslist) {
                        }

                        @Override
                        public void selectAll(Accessdto accesslist) {
                            // Each toggle appends a new entry instead of replacing an earlier one
                            // for the same field. Selecting and then clearing field X adds (X, 1)
                            // and then (X, 0), and UpdateAdduser puts the whole sequence into the
                            // request.
                            if (accesslist.isSelectedall()) {
                                Accessdto a = new Accessdto();
                                a.setAccessname(accesslist.getFieldname());
                                a.setFlag(1);
                                accesslists.add(a);
                            }
                            else {
                                Accessdto a = new Accessdto();
                                a.setAccessname(accesslist.getFieldname());
                                a.setFlag(0);
                                accesslists.add(a);
                            }
                        }

                        @Override
                        public void selectPartial(Accessdto accesslist) {
                        }
                    });
                    recyclerview.setAdapter(accessAdapter);
                }
                return false;
            }
        });
    }

    /**
     * Builds the update request from three sources: the permissions passed in, the AddUserDto
     * stored as JSON under MyObject in the host activity's own preferences, and the id and vendor
     * selection held statically by EditUserActivity. A saved AddUserDto must exist under that key
     * before this runs.
     */
    private void UpdateAdduser(final ArrayList<Accessdto> accessDtos) {
        dto = new Accessdto();
        SharedPreferences pref = getActivity().getPreferences(getActivity().MODE_PRIVATE);
        Gson gson = new Gson();
        String json = pref.getString("MyObject", "");
        AddUserDto savedUser = gson.fromJson(json, AddUserDto.class);
        String name = savedUser.getName();
        String legalname = savedUser.getLegalname();
        String mobile = savedUser.getMobile();
        String email = savedUser.getEmail();
        String status = savedUser.getStatus();

        dto.setAccesslists(accessDtos);
        dto.setFname(name);
        // The saved legal name goes into the last-name field of the request.
        dto.setLname(legalname);
        dto.setId(EditUserActivity.addUserDtos.getId());
        dto.setStatus(status);
        dto.setMobile(mobile);
        dto.setEmail(email);
        // Vendor id rule, compared case-insensitively: center gives 0, and vendoradd parses
        // EditUserActivity.vendorid, so selection VendorAdd with vendorid 42 gives 42 and a
        // non-numeric id throws NumberFormatException. Any other value takes the logged-in user's
        // vendor id. A null selection, or vendoradd with a null vendorid, leaves it unset.
        if (EditUserActivity.selection != null) {
            if (EditUserActivity.selection.equalsIgnoreCase("center")) {
                dto.setVendor_id(0);
            }
            else if (EditUserActivity.selection.equalsIgnoreCase("vendoradd")) {
                if (EditUserActivity.vendorid != null) {
                    dto.setVendor_id(Integer.parseInt(EditUserActivity.vendorid));

                }
            }
            else {
                dto.setVendor_id(user.getVendor_id());
            }
        }

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(getActivity(), R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().UpdateAdduser(dto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String errorString) {
                progressDialog.dismiss();
                app.showSnackBar(recyclerview, errorString);
            }

            @Override
            public boolean onSuccess(Object object) {
                progressDialog.dismiss();

                // The confirmation cannot be cancelled, so its OK button is the only way out.
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();

                TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                final Button ok_button = (Button) dialog.findViewById(R.id.ok_button);
                title_textview.setText("Updated successfully.");

                ok_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                        // When called from the Next or Complete handlers, accessDtos is the same
                        // object as accesslists, so both clears empty one list.
                        accesslists.clear();
                        accessDtos.clear();
                        // The pending add-user data is dropped, then the dashboard opens and the
                        // hosting EditUserActivity finishes. The cast fails if another activity
                        // hosts this fragment.
                        app.getPreferences().setAddUserData(null);
                        Intent intent = new Intent(getActivity(), DashboardActivity.class);
                        startActivity(intent);
                        EditUserActivity activity= (EditUserActivity) getActivity();
                        activity.finish();


                    }
                });
                return false;
            }
        });
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
