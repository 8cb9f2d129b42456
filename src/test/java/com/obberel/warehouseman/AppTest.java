package com.obberel.warehouseman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.obberel.warehouseman.services.network.RetrofitClient;
import com.obberel.warehouseman.services.network.UtilsApi;
import com.obberel.warehouseman.services.network.UtilsApiOffice;
import com.obberel.warehouseman.services.storage.Preferences;
import com.obberel.warehouseman.services.storage.model.User;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The host's part for the tests and the launcher: the backend stand-in, the app pointed at it, and waiting as a phone would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public static final String EMAIL = "admin.gudang@example.com";
    public static final String PASSWORD = "gudang123";

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty(RetrofitClient.SERVER_SETTING, server.url());
        Robolectric.setupContentProvider(PicassoProvider.class, "com.obberel.warehouseman.com.squareup.picasso");
    }

    @After
    public void stopServer() {
        // Runs what the test left queued, such as ButterKnife's re-enabling of clicks (a static flag).
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty(RetrofitClient.SERVER_SETTING);
        server.stop();
    }

    /** Runs the main looper, as the phone would, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the activity starts the expected one, then starts it with that intent. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Stores the login of the given account as the account dialog does. */
    public static void logIn(int account) throws Exception {
        User user = UtilsApiOffice.getAPIService().loginRequest(EMAIL, new SplashActivity().md5(PASSWORD), 7, "WAREHOUSEMAN").execute().body().getUser();
        android.content.Context context = RuntimeEnvironment.getApplication();
        Preferences.setLoginData(context, new Gson().toJson(user));
        Preferences.setLoggedInStatus(context, true);
        Preferences.setUsername(context, user.getUsername());
        Preferences.setPassword(context, PASSWORD);
        Preferences.setUserInfo(context, new Gson().toJson(user.getUserInfo().get(account)));
    }

    /** The main screen's tab fragment of the given type, once it is there. */
    public static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Opens today's warehouse day of the first account's gudang, as BukaGudangActivity does. */
    public static void openDay() throws Exception {
        UtilsApi.getAPIService().setStokAwal(11, "[1]", 1, new Date().getTime()).execute();
    }

    /** The texts of the shown views under root, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The first shown view under root whose text is the given one, or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a shown dialog holding the given text, and answers that text's view. */
    public static TextView inDialog(String text) {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && withText(d.getWindow().getDecorView(), text) != null;
        });
        return withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }
}
