/*
 * Tests the login screen that SplashActivity opens. Valid credentials give a toast and an
 * account-picker dialog, and the chosen account is saved in Preferences before the app goes on
 * through SplashActivity to MainActivity. Malformed fields are flagged on the field itself, and no
 * toast or dialog appears. Refused credentials give a toast and leave the button usable.
 */
package com.obberel.warehouseman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obberel.warehouseman.services.storage.Preferences;
import com.obberel.warehouseman.services.storage.model.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    private LoginActivity login;

    /**
     * Each call starts again from a new SplashActivity; next returns the LoginActivity it starts,
     * so login always holds the latest screen.
     */
    private void loginWith(String email, String password) {
        login = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginActivity.class);
        login.etUserName.setText(email);
        login.etPassword.setText(password);
        login.btLogin.performClick();
    }

    @Test
    public void loginPicksAnAccountAndOpensTheApp() {
        loginWith(EMAIL, PASSWORD);
        // The successful login lists two accounts in a dialog, each with role and warehouse.
        inDialog("Gudang Transit Cikarang");
        assertEquals("Login Berhasil, Welcome Andi Pratama", ShadowToast.getTextOfLatestToast());
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.rvAccount);
        assertEquals("[Andi Pratama, Pilih akun, Admin Gudang, Gudang Utama Bekasi, Admin Gudang, Gudang Transit Cikarang]",
                texts(rv.getRootView()).toString());
        // Child 1 is the second account; the saved UserInfo below carries its id, 12.
        rv.getChildAt(1).performClick();

        Context context = RuntimeEnvironment.getApplication();
        assertTrue(Preferences.getLoggedInStatus(context));
        assertEquals(EMAIL, Preferences.getUsername(context));
        assertEquals(PASSWORD, Preferences.getPassword(context));
        assertEquals(12, (int) new Gson().fromJson(Preferences.getUserInfo(context), UserInfo.class).getId());
        // With the login stored, the splash now leads to MainActivity rather than back to login.
        next(next(login, SplashActivity.class), MainActivity.class);
    }

    @Test
    public void fieldsAreCheckedBeforeAnyRequest() {
        String[][] cases = {
                {"", PASSWORD, "This field is required\nInvalid email"},
                {"admin.gudang", PASSWORD, "Invalid email"},
                {EMAIL, "", "This field is required\nInvalid password"},
                {EMAIL, "abc", "Invalid password"},
        };
        for (String[] c : cases) {
            loginWith(c[0], c[1]);
            // The first two cases break the email and the last two break the password; the error
            // must sit only on the broken field.
            boolean onEmail = !c[0].equals(EMAIL);
            assertEquals(c[2], String.valueOf(((EditText) (onEmail ? login.etUserName : login.etPassword)).getError()));
            assertNull(((EditText) (onEmail ? login.etPassword : login.etUserName)).getError());
        }
        // Letting queued main-looper work run first means a toast or dialog from a sent request
        // would have shown by now.
        waitFor(() -> true);
        assertNull(ShadowToast.getLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusedLoginSaysSo() {
        loginWith(EMAIL, "salah1234");
        waitFor(() -> "Login Gagal, periksa kembali email dan password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(Preferences.getLoggedInStatus(RuntimeEnvironment.getApplication()));
        // After the refusal the button is enabled again, so the user can retry.
        assertTrue(login.btLogin.isEnabled());
    }
}
