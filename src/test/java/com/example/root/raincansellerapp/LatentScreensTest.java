package com.example.root.raincansellerapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.root.raincansellerapp.activity.AddMarchantActivity;
import com.example.root.raincansellerapp.activity.MarchantActivity;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.UserDTO;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * U4–U11, U15, U16: screens no menu starts (merchants, marketing samples, non-milk assignment,
 * old vendor and picker menus, product attributes, render test, PayU helper). Each test starts
 * the screen directly with the extras its code reads.
 */
public class LatentScreensTest extends BackendTest {

    /**
     * Logs a staff user in through the login route and stores it the way LoginActivity does
     * (stored user with the OTP flag, "ah_firebase" keys), without going through its screen.
     */
    private UserDTO loginStaff(String mobile, String password) {
        final UserDTO[] got = new UserDTO[1];
        app.getApiHelpers().Login(mobile, null, password, new APIHelper.OnRequestComplete<UserDTO>() {
            public boolean onSuccess(UserDTO u) {
                got[0] = u;
                return false;
            }

            public void onFailure(String m) {
                throw new AssertionError(m);
            }
        });
        waitUntil(() -> got[0] != null);
        UserDTO user = got[0];
        user.setOtpflag(true);
        app.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).edit()
                .putString("Token", user.getToken()).putString("uid", "" + user.getId())
                .putString("dc_id", "" + user.getDc_id()).putString("delivery", "store").commit();
        app.getPreferences().setUser(user);
        return user;
    }

    private UserDTO loginAdmin() {
        return loginStaff("9000000001", "admin123");
    }

    private String get(String path) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** The texts of a list's rows, laid out as on a phone screen. */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return texts(list);
    }

    private static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? new ArrayList<>() : texts(d.getWindow().getDecorView());
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** U4: a merchant added on the add screen shows in the merchant list. */
    @Test
    public void addedMerchantShowsInMerchantList() throws Exception {
        loginAdmin();
        Activity add = start(AddMarchantActivity.class, new Intent().putExtra("type", "add"));
        type(add, R.id.etcode, "BOOKNOOK");
        type(add, R.id.marchant_name, "Book Nook");
        type(add, R.id.enter_status, "ACTIVE");
        type(add, R.id.marchant_mobile, "9600000003");
        add.findViewById(R.id.add_buttons).performClick();
        waitUntil(() -> dialogTexts().contains("Merchant Added successfully."));

        MarchantActivity list = start(MarchantActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.my_subscriptions_listview);
        waitUntil(() -> rv.getAdapter() != null && rows(rv).contains("Book Nook"));
        assertTrue(rows(rv).contains("Cafe Brew"));
    }
}
