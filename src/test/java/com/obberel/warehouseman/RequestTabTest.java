/*
 * Checks the main screen's Request tab, which shows order and retur requests on two timelines
 * grouped by date. `openTab` logs in, opens the day, builds `MainActivity` through a controller
 * kept for pause/resume, taps the "Request" chip and waits for three orders and two returns. The
 * tests check row texts, condition colours, section headers and the extras of each process screen,
 * then reloads on resume and through the reload buttons when the server is down. `headers` reads
 * the section texts by running the timeline's item decoration on a recording canvas.
 */
package com.obberel.warehouseman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obberel.warehouseman.services.network.UtilsApi;
import com.obberel.warehouseman.ui.main.RequestFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * A tall screen keeps every timeline row laid out, so child counts match item counts.
 */
@Config(qualifiers = "h1200dp")
public class RequestTabTest extends AppTest {

    /**
     * Kept so tests can pause and resume the same activity to trigger reloads.
     */
    ActivityController<MainActivity> controller;

    /** Logs in, opens the day and MainActivity, and selects the "Request" chip. */
    RequestFragment openTab() throws Exception {
        logIn(0);
        openDay();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The chip with id `chat` is labelled "Request" and is tapped only once it is shown.
        waitFor(() -> main.findViewById(R.id.chat) != null && main.findViewById(R.id.chat).isShown());
        assertEquals("Request", ((TextView) main.findViewById(R.id.chat)).getText().toString());
        main.findViewById(R.id.chat).performClick();
        // The fragment is used only once resumed, so its view and lists exist.
        waitFor(() -> fragment(main, RequestFragment.class) != null && fragment(main, RequestFragment.class).isResumed());
        RequestFragment tab = fragment(main, RequestFragment.class);
        // `count` returns −1 while no adapter is set, so this waits for both loads to finish.
        waitFor(() -> count(tab, R.id.tlrvRequestOrder) == 3 && count(tab, R.id.tlrvRequestRetur) == 2);
        return tab;
    }

    @Test
    public void requestsOnDateTimelinesOpenTheirScreens() throws Exception {
        RequestFragment tab = openTab();
        RecyclerView order = tab.getView().findViewById(R.id.tlrvRequestOrder);
        RecyclerView retur = tab.getView().findViewById(R.id.tlrvRequestRetur);
        waitFor(() -> order.getChildCount() == 3 && retur.getChildCount() == 2);
        // Each order row reads salesman, time, [condition], PROSES.
        assertEquals(Arrays.asList("Budi Santoso", "09:15", "[GOOD]", "PROSES", "Citra Lestari", "08:30", "[GOOD]", "PROSES",
                "Budi Santoso", "10:05", "[BAD]", "PROSES"), texts(order));
        assertEquals(Arrays.asList("Citra Lestari", "16:40", "[BAD]", "PROSES", "Budi Santoso", "11:20", "[GOOD]", "PROSES"), texts(retur));
        // GOOD is drawn in green (row 1) and BAD in red (row 2).
        assertEquals(Color.parseColor("#9ACA85"), ((TextView) order.getChildAt(1).findViewById(R.id.tvCondition)).getCurrentTextColor());
        assertEquals(Color.parseColor("#E17F7F"), ((TextView) order.getChildAt(2).findViewById(R.id.tvCondition)).getCurrentTextColor());
        // One section per date: yesterday's, then today's (date as title, weekday under it).
        Date yesterday = new Date(System.currentTimeMillis() - 86400000L), today = new Date();
        List<String> sections = Arrays.asList(new SimpleDateFormat("dd MMMM yyyy").format(yesterday), new SimpleDateFormat("EEEE").format(yesterday),
                new SimpleDateFormat("dd MMMM yyyy").format(today), new SimpleDateFormat("EEEE").format(today));
        // Yesterday is taken as 86 400 000 ms (24 h) before now; each date gives a title and a
        // weekday line.
        assertEquals(sections, headers(order));
        assertEquals(sections, headers(retur));

        Activity main = tab.getActivity();
        // The third order, Budi's BAD request, is opened through its PROSES button.
        withText(order.getChildAt(2), "PROSES").performClick();
        Intent intent = shadowOf(main).peekNextStartedActivity();
        // The order screen receives the salesman id and name, the time and the condition.
        assertEquals(Arrays.asList(101, "Budi Santoso", "10:05", "BAD"), Arrays.asList(intent.getIntExtra("salesmanId", 0),
                intent.getStringExtra("salesmanName"), intent.getStringExtra("waktu"), intent.getStringExtra("condition")));
        Activity screen = next(main, ProsesRequestOrderActivity.class);
        waitFor(() -> withText(screen.findViewById(android.R.id.content), "KM12") != null);

        withText(retur.getChildAt(0), "PROSES").performClick();
        intent = shadowOf(main).peekNextStartedActivity();
        String yesterdayText = new SimpleDateFormat("yyyy-MM-dd").format(yesterday);
        // The retur screen also receives the date in yyyy-MM-dd, once as tanggalRiwayat and once
        // as tanggal.
        assertEquals(Arrays.asList(102, "Citra Lestari", yesterdayText, yesterdayText, "16:40", "BAD"), Arrays.asList(intent.getIntExtra("salesmanId", 0),
                intent.getStringExtra("salesmanName"), intent.getStringExtra("tanggalRiwayat"), intent.getStringExtra("tanggal"),
                intent.getStringExtra("waktu"), intent.getStringExtra("condition")));
        Activity returScreen = next(main, ProsesRequestReturActivity.class);
        waitFor(() -> withText(returScreen.findViewById(android.R.id.content), "FB16") != null);
    }

    /** Both lists reload on resume; after a failed load the buttons stay to load again. */
    @Test
    public void reloadsOnResumeAndByTheButtons() throws Exception {
        RequestFragment tab = openTab();
        View root = tab.getView();
        // After a successful load both reload buttons are gone.
        assertEquals(Arrays.asList(View.GONE, View.GONE), Arrays.asList(root.findViewById(R.id.cpbReload).getVisibility(), root.findViewById(R.id.cpbReloadRetur).getVisibility()));
        UtilsApi.getAPIService().deleteSalesmanRequest("[5,6]").execute(); // Budi's BAD order, Citra's retur
        // Pausing and resuming reloads both lists, which now hold one fewer request each.
        controller.pause().resume();
        waitFor(() -> count(tab, R.id.tlrvRequestOrder) == 2 && count(tab, R.id.tlrvRequestRetur) == 1);

        server.stop();
        // With the server stopped, the reload on resume fails and leaves both buttons shown and
        // enabled.
        controller.pause().resume();
        View reload = root.findViewById(R.id.cpbReload), reloadRetur = root.findViewById(R.id.cpbReloadRetur);
        // Each button's tap must produce its own connection-failure toast.
        waitFor(() -> reload.isShown() && reload.isEnabled() && reloadRetur.isShown() && reloadRetur.isEnabled());
        assertEquals("Gagal Terhubung, tidak dapat memuat data Request Order", toastAfterClick(reload));
        assertEquals("Gagal Terhubung, tidak dapat memuat data Request Retur", toastAfterClick(reloadRetur));
    }

    static String toastAfterClick(View button) {
        // Counting toasts before the tap means an earlier toast with the same text cannot satisfy
        // the wait.
        int shown = ShadowToast.shownToastCount();
        button.performClick();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    static int count(RequestFragment tab, int list) {
        RecyclerView rv = tab.getView().findViewById(list);
        // −1 marks "no adapter yet", as distinct from an empty list.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The texts the timeline draws over its shown rows: each section's title and subtitle. */
    static List<String> headers(RecyclerView timeline) {
        List<String> out = new ArrayList<>();
        // The canvas records every `drawText(String, float, float, Paint)` call instead of
        // drawing; text drawn through other overloads would not be captured.
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                out.add(text);
            }
        };
        // Exactly one decoration is expected, the one that draws the section headers.
        assertEquals(1, timeline.getItemDecorationCount());
        // The decoration is run with null state, so the sections come only from the rows currently
        // laid out.
        timeline.getItemDecorationAt(0).onDraw(canvas, timeline, null);
        return out;
    }
}
