/*
 * Tests what MainActivity does first, based on the warehouse's day as the server reports it.
 * Account 0 without an open day is sent to BukaGudangActivity, and account 1 is sent to
 * TutupGudangActivity with yesterday's date. Once the day is open, MainActivity shows a pager
 * whose page and chip bar follow each other. A failed check shows an error dialog, and its "Tutup"
 * button starts MainActivity again.
 */
package com.obberel.warehouseman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.obberel.warehouseman.services.network.RetrofitClient;
import com.obberel.warehouseman.services.storage.Preferences;
import com.obberel.warehouseman.services.storage.model.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class MainGateTest extends AppTest {

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void gateOpensTheDayOrItsClosing() throws Exception {
        logIn(0);
        next(main(), BukaGudangActivity.class);

        logIn(1);
        TutupGudangActivity close = next(main(), TutupGudangActivity.class);
        // The extra uses "yyyy-M-dd": the month without a leading zero, the day with one.
        assertEquals(LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("yyyy-M-dd")),
                close.getIntent().getStringExtra("dateLaporan"));
    }

    @Test
    public void openDayShowsTabsKeptInStepWithTheChipBar() throws Exception {
        logIn(0);
        openDay();
        MainActivity main = main();
        waitFor(() -> main.llLoad.getVisibility() == View.GONE);
        ViewPager vp = main.findViewById(R.id.vpContent);
        // The pager opens on page 1, the home chip.
        assertEquals(1, vp.getCurrentItem());
        assertTrue(main.cnbTopNav.findViewById(R.id.home).isSelected());

        // a swipe to the next page selects its chip
        vp.beginFakeDrag();
        // Dragging left by 70% of the width is enough to settle on the next page, page 2.
        vp.fakeDragBy(-vp.getWidth() * 0.7f);
        vp.endFakeDrag();
        waitFor(() -> main.cnbTopNav.findViewById(R.id.chat).isSelected());
        assertEquals(2, vp.getCurrentItem());

        // Tapping a chip moves the pager to page 0 and deselects the chip that was on.
        main.cnbTopNav.findViewById(R.id.asset).performClick();
        waitFor(() -> vp.getCurrentItem() == 0);
        assertFalse(main.cnbTopNav.findViewById(R.id.chat).isSelected());
    }

    @Test
    public void failedCheckShowsErrorDialogWhoseTutupChecksAgain() throws Exception {
        logIn(0);
        UserInfo unknown = new Gson().fromJson(Preferences.getUserInfo(RuntimeEnvironment.getApplication()), UserInfo.class);
        // Storing a warehouse id the server does not know makes the check fail with that dialog.
        unknown.setGudangId(99);
        Preferences.setUserInfo(RuntimeEnvironment.getApplication(), new Gson().toJson(unknown));
        MainActivity main = main();
        inDialog("Tidak dapat menemukan stok laporan");
        inDialog("Tutup").performClick();
        next(main, MainActivity.class);

        // Nothing listens on port 1 of the loopback address, so the request fails to connect,
        // which gives a different message.
        System.setProperty(RetrofitClient.SERVER_SETTING, "http://127.0.0.1:1");
        main();
        inDialog("Kesalahan Server");
    }
}
