/*
 * Where SplashActivity sends the user: to LoginActivity with no stored login, to MainActivity when
 * the stored login is accepted again, and back to LoginActivity with the logged-in flag cleared
 * when it is refused.
 */
package com.obberel.warehouseman;

import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.obberel.warehouseman.services.storage.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

    @Test
    public void newUserGoesToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, LoginActivity.class);
    }

    @Test
    public void storedLoginIsLoggedInAgainAndOpensMain() throws Exception {
        logIn(0);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, MainActivity.class);
    }

    @Test
    public void refusedStoredLoginIsClearedAndGoesToLogin() throws Exception {
        logIn(0);
        Context context = RuntimeEnvironment.getApplication();
        // A wrong stored password makes the repeated login fail.
        Preferences.setPassword(context, "salah123");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, LoginActivity.class);
        assertFalse(Preferences.getLoggedInStatus(context));
    }
}
