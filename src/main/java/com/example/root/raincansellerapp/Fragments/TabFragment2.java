/*
 * Shows a list of market lead counts in a tab: once its view is inflated, it binds its views,
 * loads the stored user, requests the data from the app's API helper and fills a RecyclerView with
 * a CountAdapter. getUploadedProducts runs from onCreateView and drives the screen state, showing
 * a blocking progress dialog while waiting. On success it swaps in a new adapter; on failure it
 * shows a snack bar and the empty view. The request callbacks share the fragment's activity, views
 * and adapter fields, so they stop early once the activity has been destroyed.
 */
package com.example.root.raincansellerapp.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.CountAdapter;
import com.example.root.raincansellerapp.adapter.MarketlistAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.Countdto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TabFragment2 extends Fragment {

    private OnFragmentInteractionListener mListener;
    private Activity activity;

    /**
     * These fields stay non-private because ButterKnife assigns them from outside the class while
     * onCreateView runs; they are null before that.
     */
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;

    private UserDTO mUser;
    MySubscription MySubscription;
    String text1, text2;
    Date d1, d2;
    Dialog dialog;
    ArrayAdapter<CharSequence> TypeAdapter;
    int userid;

    ProductDTO productDTO;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    String[] type = {"ACTIVE", "INACTIVE"};
    private String mParam1;
    private String mParam2;
    private int year, dayOfMonth, month;
    private App mApp;
    private ListPopupWindow popupWindow;
    SimpleDateFormat simpleDateFormat;
    private String mParamStartDate = "", mParamEndDate = "";
    private Date mDateFromDate = null, mDateToDate = null;
    private GregorianCalendar mFromDate, mToDate;
    private Calendar mDateToValidate;

    public static String selectedType;


    private CountAdapter mAdapter;
    ArrayList<Countdto> list;
    private MarketlistAdapter buildingsAdapter;
    static String serverHourShow;
    static int serverMonth, serverDay, serverYear;

    /**
     * The two strings travel in the arguments bundle rather than in fields, so they are still
     * there when the system re-creates the fragment; onCreate copies them back out.
     */
    public static TabFragment2 newInstance(String param1, String param2) {
        TabFragment2 fragment = new TabFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public TabFragment2() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The call is forwarded only while a listener is set; otherwise it does nothing, and onDetach
     * clears the listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the plain constructor instead of
        // newInstance, leaving both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tab_fragment2, container, false);
        // Binding must come before any use of the annotated views, because until then they are
        // null.
        ButterKnife.bind(this, view);
        activity = getActivity();
        // The cast assumes the process's Application subclass is App; any other class throws
        // ClassCastException here.
        mApp = (App) activity.getApplication();
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(activity);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        lvMySubscription.setLayoutManager(mLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // On a first creation mAdapter is still null, so the list shows nothing until a request
        // succeeds and installs an adapter.
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        getUploadedProducts();

        return view;
    }

    /**
     * Resets the screen to list-visible before every load. When no user is stored, no request is
     * sent and the list just stays visible and empty.
     */
    private void getUploadedProducts() {
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
            progressDialog.show();

            mApp.getAPIHelper().getMarketLeadData(0, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String errorMsg) {
                    // The screen may have been left or rotated meanwhile: its windows and views
                    // are gone.
                    if (activity.isDestroyed()) {
                        return;
                    }
                    // The dialog is dismissed on both outcomes, so the progress dialog cannot stay
                    // stuck on screen after a reply.
                    progressDialog.dismiss();
                    mApp.showSnackBar(parentView, errorMsg);
                    // Failure swaps the list for the empty view; the no-connection view stays
                    // hidden whatever the error.
                    lvMySubscription.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean onSuccess(Object result) {
                    if (activity.isDestroyed()) {
                        return false;
                    }
                    progressDialog.dismiss();
                    // Only the ArrayList part of this cast is checked at runtime; element types
                    // are not checked until an element is read as a Countdto.
                    list = (ArrayList<Countdto>) result;
                    if (list != null) {
                        // Each successful load builds a new adapter over the returned list, and
                        // its selection callback does nothing, so tapping a row has no effect from
                        // here.
                        mAdapter = new CountAdapter(activity, list, new CountAdapter.Listener() {
                            @Override
                            public void selectBuilding(Countdto buildings) {

                            }
                        });
                        lvMySubscription.setAdapter(mAdapter);
                    }
                    // When the result is null, this refreshes whatever adapter an earlier load
                    // left behind, or does nothing if none exists yet.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                        return false;
                    }
            });
        }
    }

        @Override
        public void onDetach () {
            super.onDetach();
            mListener = null;
        }

        public interface OnFragmentInteractionListener {
            void onFragmentInteraction(Uri uri);
        }
    }
