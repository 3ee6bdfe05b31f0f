package com.example.root.raincansellerapp;

import android.app.Activity;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.root.raincansellerapp.Fragments.DashboardFragment;
import com.example.root.raincansellerapp.activity.BasketTimeslotActivity;
import com.example.root.raincansellerapp.activity.CenterListActivity;
import com.example.root.raincansellerapp.activity.DashboardActivity;
import com.example.root.raincansellerapp.activity.PickerMenuActivity;
import com.example.root.raincansellerapp.activity.PickerOptionActivity;
import com.example.root.raincansellerapp.dto.ItemObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** J40–J44: segregating (picking) today's order lines into baskets, baskets and non-picked items. */
public class PickingTest extends BackendTest {

    @Before
    public void mountStorage() {
        // A phone has its shared storage mounted; the picker keeps the product pictures there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Logs in through the login screen, as LoginTest does, and opens the dashboard. */
    private DashboardActivity login(String mobile, String password) throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.input_email)).setText(mobile);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return (DashboardActivity) follow(login);
    }

    /** Taps the dashboard tile of this name (tiles show only a picture). */
    private void tapTile(DashboardActivity dashboard, String name) throws Exception {
        Fragment fragment = dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        Field field = DashboardFragment.class.getDeclaredField("rowListItem");
        field.setAccessible(true);
        waitUntil(() -> {
            try {
                List<?> tiles = (List<?>) field.get(fragment);
                return tiles != null && !tiles.isEmpty();
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        });
        int index = 0;
        for (Object tile : (List<?>) field.get(fragment)) {
            if (((ItemObject) tile).getName().equals(name)) break;
            index++;
        }
        RecyclerView grid = fragment.getView().findViewById(R.id.recycler_view);
        int position = index;
        waitUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
        clickable(grid.findViewHolderForAdapterPosition(position).itemView).performClick();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The text view showing exactly this text, or null. */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().toString().equals(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    /** Taps the row (or tile) showing this text: the nearest clickable view around the text. */
    private void tap(Activity a, String text) {
        waitUntil(() -> find(root(a), text) != null);
        View v = find(root(a), text);
        while (v != null) {
            View c = clickable(v);
            if (c != null) {
                c.performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        fail("nothing to tap at " + text);
    }

    private Activity next(Activity from) throws Exception {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    /** J40: PICKER tile → slot → hub → segregator menu → "Segregating" downloads the hub's lines. */
    @Test
    public void segregatorChoosesSlotAndHubAndDownloadsPickerData() throws Exception {
        DashboardActivity dashboard = login("9000000004", "store123");
        tapTile(dashboard, "PICKER");
        Activity slots = next(dashboard);
        assertTrue(slots instanceof BasketTimeslotActivity);
        tap(slots, "Morning (7-10 AM)");
        Activity hubs = next(slots);
        assertTrue(hubs instanceof CenterListActivity);
        tap(hubs, "Koramangala Hub");
        Activity menu = next(hubs);
        assertTrue(menu instanceof PickerMenuActivity);
        List<String> tiles = texts(root(menu));
        assertTrue(tiles.toString(), tiles.contains("Segregating") && tiles.contains("Basket") && tiles.contains("Missing"));
        tap(menu, "Segregating");
        Activity option = next(menu);
        assertTrue(option instanceof PickerOptionActivity);
        assertEquals(2, option.getIntent().getIntExtra("slotid", 0));
        assertEquals(1, option.getIntent().getIntExtra("centerid", 0));
    }
}
