/*
 * Sets up Robolectric screen tests against a local backend: before each test it starts the server
 * on a free port, creates the manifest's content providers, clears the app's singletons and
 * FileProvider cache, reruns App.onCreate and rebuilds both REST adapters on the server's URL.
 * After each test the server is stopped. Subclasses launch screens with start or follow, both of
 * which end in settle. settle polls through waitUntil until neither helper's OkHttp dispatcher has
 * work left.
 */
package com.example.root.raincansellerapp;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.api.PayUAPIHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaStore;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: the backend stand-in runs on a free port of this machine and the app
 * is pointed at it through its base-URL preference, as the developer settings screen does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BackendTest.TargetSdkToast.class, BackendTest.PhoneMediaStore.class})
public abstract class BackendTest {

    /**
     * Robolectric's toasts never carry a view. On a device, Toast.makeText gives one (a layout
     * holding the message) to apps targeting SDK 29 or lower, and none from SDK 30 on; the
     * delivery screens enlarge the message through it. This shadow does what the device does.
     */
    @Implements(Toast.class)
    public static class TargetSdkToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            // Delegating to ShadowToast keeps its handling of the toast; only the view is added on
            // top.
            Toast toast = ShadowToast.makeText(context, text, duration);
            // The application's targetSdkVersion decides the case: 29 gets a layout holding one
            // TextView, and 30 or above leaves the toast without a view.
            if (context.getApplicationInfo().targetSdkVersion < 30) {
                LinearLayout layout = new LinearLayout(context);
                TextView message = new TextView(context);
                message.setText(text);
                layout.addView(message);
                toast.setView(layout);
            }
            return toast;
        }
    }

    /**
     * For apps targeting SDK 29 or lower, Android hands a file URI given to the camera through the
     * media scanner, which Robolectric does not run; here the file stays where it was asked for.
     */
    @Implements(MediaStore.class)
    public static class PhoneMediaStore extends ShadowMediaStore {
        @Implementation
        protected static Uri scanFile(ContentResolver resolver, File file) {
            // The returned URI names the same file, so reading it back reads the file at the
            // requested path.
            return Uri.fromFile(file);
        }
    }


    protected BackendServer server;
    protected App app;

    @Before
    public void startBackend() throws Exception {
        // Port 0 asks for any free port; the chosen one reaches the app only through baseUrl()
        // below.
        server = BackendServer.start(0);
        app = (App) RuntimeEnvironment.getApplication();
        // Android creates the manifest's content providers when the process starts; Robolectric
        // does not, and androidx.work initialises itself through one.
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider is built from its manifest class name and given its ProviderInfo, so
            // its authority is set and its onCreate runs.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        // The app's singletons outlive one test in Robolectric's class loader: start them afresh.
        for (Class<?> c : new Class<?>[]{AppPreferences.class, APIHelper.class, ApiHelpers.class, PayUAPIHelper.class}) {
            // Nulling the static instance field drops the object the previous test left; a class
            // without that field throws NoSuchFieldException and fails setup.
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // FileProvider keeps each authority's folders, which are new for every test
        Field fileRoots = FileProvider.class.getDeclaredField("sCache");
        fileRoots.setAccessible(true);
        ((Map<?, ?>) fileRoots.get(null)).clear();
        // onCreate runs only after the singletons and caches are cleared, so it starts from empty
        // state.
        app.onCreate();
        // A phone keeps the network's date and time zone, which the delivery screens insist on.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);
        // The URL is stored first, then both helpers' adapters are created again, so they are
        // built after it.
        app.getPreferences().setBaseUrl(server.baseUrl());
        app.getAPIHelper().createRestAdapter();
        app.getApiHelpers().createRestAdapter();
    }

    @After
    public void stopBackend() {
        // @After runs even when the test fails, so the port is always freed.
        server.stop();
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive there. */
    protected void waitUntil(BooleanSupplier condition) {
        // Gives up after 20 seconds: each round idles, checks, then sleeps 20 ms, so the condition
        // is tried at most about a thousand times.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    protected <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent);
        // setup() drives the activity through create, start and resume to visible; settle then
        // waits for requests fired meanwhile.
        T activity = controller.setup().get();
        settle();
        return activity;
    }

    /**
     * Waits until the app has no request on its way and has handled every answer, as a user
     * waits for a screen to load before tapping: a screen's first reads would otherwise race the
     * test's next step.
     */
    protected void settle() {
        waitUntil(() -> {
            // The count is checked before and after an idle: a handled answer can queue a new
            // call, so only two empty counts around one idle mean the screen has settled.
            if (!noCallsInFlight()) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            return noCallsInFlight();
        });
    }

    private boolean noCallsInFlight() {
        for (Object helper : new Object[]{app.getAPIHelper(), app.getApiHelpers()}) {
            try {
                Field service = helper.getClass().getDeclaredField("apiService");
                service.setAccessible(true);
                // The service stored in apiService is a proxy whose invocation handler leads back
                // to its Retrofit.
                Object handler = Proxy.getInvocationHandler(service.get(helper));
                // The handler's this$0 field holds that Retrofit, whose call factory is cast to
                // OkHttpClient to reach the dispatcher.
                Field retrofit = handler.getClass().getDeclaredField("this$0");
                retrofit.setAccessible(true);
                Dispatcher calls = ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
                // Any call counts: one running and none queued still returns false.
                if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
                    return false;
                }
            } catch (ReflectiveOperationException e) {
                // A missing field fails the test instead of passing as no calls in flight.
                throw new RuntimeException(e);
            }
        }
        return true;
    }

    /** The next activity the given one started, built and shown. */
    protected Activity follow(Activity from) throws Exception {
        // Robolectric removes the intent it returns, so a second follow on the same screen moves
        // to the next activity it started.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            fail("no activity started from " + from.getClass().getSimpleName());
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return start(c, next);
    }

    /** Every text on screen, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only visible TextViews contribute, but every ViewGroup is walked, so visible texts
        // inside a hidden group still appear.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth-first recursion yields layout order, a TextView's own text before its
            // children's.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
