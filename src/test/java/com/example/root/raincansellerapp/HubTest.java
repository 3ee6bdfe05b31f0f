package com.example.root.raincansellerapp;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.example.root.raincansellerapp.Fragments.DashboardFragment;
import com.example.root.raincansellerapp.activity.DashboardActivity;
import com.example.root.raincansellerapp.activity.DistributormenuActivity;
import com.example.root.raincansellerapp.dto.Groupdto;
import com.example.root.raincansellerapp.dto.ItemObject;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J30–J39: the hub in-charge's Delivery menu and the screens it leads to. */
public class HubTest extends BackendTest {

    // ---- shared steps ----

    /** Logs in through LoginActivity as the seeded hub in-charge and returns the dashboard. */
    private DashboardActivity loginHub() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.input_email)).setText("9000000002");
        ((EditText) login.findViewById(R.id.input_password)).setText("hub123");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return (DashboardActivity) follow(login);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Taps the tile of that name in a grid of ItemObjects (the tile's view has the given id). */
    private void tapTile(RecyclerView grid, List<ItemObject> tiles, String name, int viewId) {
        int position = -1;
        for (int i = 0; i < tiles.size(); i++) {
            if (tiles.get(i).getName().equals(name)) position = i;
        }
        assertTrue(name + " not in " + names(tiles), position >= 0);
        grid.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    private static List<String> names(List<ItemObject> tiles) {
        List<String> out = new ArrayList<>();
        for (ItemObject t : tiles) out.add(t.getName());
        return out;
    }

    /** Login, then the dashboard's DELIVERY tile: the hub in-charge's Delivery menu. */
    private DistributormenuActivity openDeliveryMenu() throws Exception {
        DashboardActivity dashboard = loginHub();
        Fragment fragment = dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        waitUntil(() -> {
            List<?> tiles = field(fragment, "rowListItem");
            return tiles != null && !tiles.isEmpty();
        });
        tapTile(fragment.getView().findViewById(R.id.recycler_view), field(fragment, "rowListItem"), "DELIVERY", R.id.menu_photo);
        waitUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        return (DistributormenuActivity) follow(dashboard);
    }

    // ---- J30 ----

    @Test
    public void j30DeliveryTileOpensDeliveryMenuWithOwnHubs() throws Exception {
        DistributormenuActivity menu = openDeliveryMenu();
        List<String> shown = texts(menu.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Delivery Menu"));
        // the hub list kept for the hub switch holds only the hubs of the user's centerin ("1")
        String centers = PreferenceManager.getDefaultSharedPreferences(app).getString("centerlist", null);
        assertNotNull(centers);
        assertTrue(centers, centers.contains("Koramangala Hub"));
        assertFalse(centers, centers.contains("Indiranagar Hub"));
        ArrayList<Groupdto> grouplist = (ArrayList<Groupdto>) menu.getIntent().getSerializableExtra("grouplist");
        assertNotNull(grouplist);
    }
}
