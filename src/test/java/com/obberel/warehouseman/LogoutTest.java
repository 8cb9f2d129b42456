/*
 * Tests logout from MainActivity's option popup. menu taps the option button, finds the popup item
 * by its text in any shown window, and clicks the list row that holds it. Cancelling the question
 * keeps the login. Confirming it clears the login status and the stored password and goes through
 * SplashActivity to LoginActivity.
 */
package com.obberel.warehouseman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;

import com.obberel.warehouseman.services.storage.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LogoutTest extends AppTest {

    /** Taps the option button, then the popup menu's item with the given title. */
    private static void menu(MainActivity main, String title) {
        main.ibOption.performClick();
        waitFor(() -> popupItem(title) != null);
        View item = popupItem(title);
        View row = item;
        // The item listener is on the popup's list, not on the text view, so the test climbs to
        // the row whose parent is the AdapterView.
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        // performItemClick fires the list's item listener, as a tap on that row would.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    private static View popupItem(String title) {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View found = withText(root, title);
            // Only shown roots count, so a view left in a closed window cannot match.
            if (found != null && root.isShown()) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void logoutAsksThenClearsTheLoginAndGoesToLogin() throws Exception {
        logIn(0);
        openDay();
        Context context = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        menu(main, "Logout");
        inDialog("Batal").performClick();
        waitFor(() -> true);
        // "Batal" closes the dialog, keeps the login and starts no screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Preferences.getLoggedInStatus(context));
        assertNull(shadowOf(main).peekNextStartedActivity());

        menu(main, "Logout");
        inDialog("Logout").performClick();
        // Confirming leaves through SplashActivity, which now opens LoginActivity because the
        // login is cleared.
        next(next(main, SplashActivity.class), LoginActivity.class);
        assertFalse(Preferences.getLoggedInStatus(context));
        assertEquals("", Preferences.getPassword(context));
    }
}
