/*
 * Shows Countdto entries fetched from the server in a RecyclerView when a user is stored in
 * preferences. onCreateView binds the views with ButterKnife, reads the app object and saved user,
 * then calls getUploadedProducts. That method shows a loading dialog, requests the market lead
 * data and, on success, places the returned list in a new CountAdapter. A failure shows the
 * message in a snackbar and swaps the list for the empty view. Both callbacks return early when
 * the activity has been destroyed.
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

public class TabFragment1 extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static String selectedType;
    Dialog dialog;

    private String mParam1;
    private String mParam2;
    private int year;
    private int month;
    private int dayOfMonth;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    private Activity activity;
    private MarketlistAdapter buildingsAdapter;
    private UserDTO mUser;
    private CountAdapter mAdapter;
    private App mApp;
    MySubscription MySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;
    ProductDTO productDTO;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;

    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;

    SimpleDateFormat simpleDateFormat;
    static String serverHourShow;
    int userid;

    private ListPopupWindow popupWindow;
    ArrayAdapter<CharSequence> TypeAdapter;
    String[] type = {"ACTIVE", "INACTIVE"};
    ArrayList<Countdto> list;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    Date dateFrom;
    Date dateTo;

    String startDate, endDate;
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private Calendar mDateToValidate;
    static int serverYear, serverMonth, serverDay;

    private OnFragmentInteractionListener mListener;

    public TabFragment1() {
        // Required empty public constructor
    }

    public static TabFragment1 newInstance(String param1, String param2) {
        TabFragment1 fragment = new TabFragment1();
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
        View view = inflater.inflate(R.layout.fragment_tab_fragment1, container, false);
        // Binding must come first: every @BindView field used below is null until this call fills
        // it.
        ButterKnife.bind(this, view);
        activity = getActivity();
        mApp = ((App) activity.getApplication());
        // May be null when no user is saved, in which case getUploadedProducts fetches nothing.
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(activity);
        LinearLayoutManager mCategoryManager = new LinearLayoutManager(activity);
        lvMySubscription.setLayoutManager(mCategoryManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // On a fresh fragment mAdapter is still null here, so the list stays blank until onSuccess
        // installs a real adapter.
        lvMySubscription.setAdapter(mAdapter);

        productDTO = new ProductDTO();

        getUploadedProducts();
        return view;
    }


    /**
     * Resets the visibilities first, so each call starts with the list shown and the empty and
     * no-internet views hidden; with no saved user it stops after that and the list stays blank.
     */
    private void getUploadedProducts() {
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().getMarketLeadData(1, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    // The screen may have been left or rotated meanwhile: its windows and views
                    // are gone.
                    if (activity.isDestroyed()) {
                        return;
                    }
                    progressDialog.dismiss();
                    mApp.showSnackBar(parentView, message);
                    // On failure the list is hidden and the empty view shown in its place.
                    lvMySubscription.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean onSuccess(Object response) {
                    if (activity.isDestroyed()) {
                        return false;
                    }
                    progressDialog.dismiss();
                    list = (ArrayList<Countdto>) response;
                    // A null response keeps whatever adapter was already set, while a non-null
                    // one, even an empty list, replaces it and leaves the empty view hidden.
                    if (list != null) {
                        mAdapter = new CountAdapter(activity, list,
                                new CountAdapter.Listener() {
                                    @Override
                                    public void selectBuilding(Countdto building) {
                                    }
                                });
                        lvMySubscription.setAdapter(mAdapter);
                    }
                    // Runs in both cases; with a null response and no earlier adapter, mAdapter is
                    // still null and nothing is refreshed.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Forwards the uri only when a listener is set; onDetach resets it to null.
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

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
