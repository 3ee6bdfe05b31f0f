package com.example.root.raincansellerapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.root.raincansellerapp.activity.TopupStartActivity;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.VerifyDto;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J24-J28: a CEE's non-milk (slot 1) and all-delivery (slot 2) slots. */
public class SlotDeliveryTest extends BackendTest {

    /** Manoj K: the non-milk CEE of Palm Meadows and Green Residency. */
    private static final String CEE = "9100000002";

    /**
     * Logs the CEE in through the stand-in's OTP routes and stores the user the way
     * OTPVerificationActivity does after a valid OTP (stored user, "ah_firebase" keys, login flag).
     */
    private UserDTO loginCee(String mobile) {
        // A phone's shared storage is mounted; the sync keeps product images there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final Object[] got = new Object[2];
        app.getApiHelpers().OtpSignIn(mobile, "true", new com.example.root.raincansellerapp.api.APIHelper.OnRequestComplete<UserDTO>() {
            public boolean onSuccess(UserDTO u) {
                got[0] = u;
                return false;
            }

            public void onFailure(String m) {
                throw new AssertionError(m);
            }
        });
        waitUntil(() -> got[0] != null);
        UserDTO user = (UserDTO) got[0];
        app.getApiHelpers().OtpVerify(user.getId(), server.lastOtp(mobile), mobile, new com.example.root.raincansellerapp.api.APIHelper.OnRequestComplete<VerifyDto>() {
            public boolean onSuccess(VerifyDto v) {
                got[1] = v;
                return false;
            }

            public void onFailure(String m) {
                throw new AssertionError(m);
            }
        });
        waitUntil(() -> got[1] != null);
        VerifyDto verify = (VerifyDto) got[1];
        assertTrue(verify.isValidate());
        user.setMobile(mobile);
        user.setToken(verify.getToken());
        user.setOtpflag(true);
        SharedPreferences.Editor editor = app.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).edit();
        editor.clear().putString("Token", verify.getToken()).putString("uid", "" + user.getId()).putString("delivery", "delivery").commit();
        app.getPreferences().setOTPVerify(true);
        app.getPreferences().setUser(user);
        app.getPreferences().setlogin(true);
        return user;
    }

    /** TopupStartActivity as the CEE dashboard's NON-MILK DELIVERY (1) / All DELIVERY (2) tile opens it. */
    private TopupStartActivity openSlot(String slot) {
        Intent i = new Intent(app, TopupStartActivity.class);
        i.putExtra("slotid", slot);
        i.putExtra("slots", "1".equals(slot) ? "05:00 AM To 07:30 AM" : "TOTAL");
        i.putExtra("signconfirm", "0");
        return start(TopupStartActivity.class, i);
    }

    private void sync(TopupStartActivity slot, String expected) {
        slot.findViewById(R.id.btopupsyncdata).performClick();
        waitUntil(() -> texts(slot.getWindow().getDecorView()).contains(expected));
    }

    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(String.join("|", texts(list.getChildAt(i))));
        }
        return out;
    }

    private DataSourceDeliveryboy db() {
        DataSourceDeliveryboy d = new DataSourceDeliveryboy(app);
        d.open();
        return d;
    }

    @Test
    public void syncStoresTheSlotOrders() {
        loginCee(CEE);
        TopupStartActivity slot = openSlot("1");
        sync(slot, "Data stored");
        List<String> societies = new ArrayList<>();
        for (DeliveryBoydto d : db().selecttopupDeliverySociety("1")) {
            societies.add(d.getSociety());
        }
        assertEquals("[Palm Meadows]", societies.toString());
    }
}
