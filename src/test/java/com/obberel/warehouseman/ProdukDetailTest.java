/*
 * Checks the product detail screen that opens from an asset tile: its header, warehouse and
 * salesman stock, and its two tabs, "Hari Ini" for today's moves and "Riwayat" for a picked date
 * range. Each test logs in, may post today's moves through the API, taps a tile and reads the
 * views back. The `rows`, `row`, `colour` and `headers` helpers turn the history list into texts
 * and colours. `pickRange` and `tapDay` drive the range picker dialog day by day. Several tests
 * rely on the main looper being idled so that layout and reloads settle before views are counted.
 */
package com.obberel.warehouseman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obberel.warehouseman.services.network.BaseApiService;
import com.obberel.warehouseman.services.network.UtilsApi;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ProdukDetailTest extends AppTest {

    /**
     * Expected text colours, compared with `getCurrentTextColor`: DARK for a stock opname row,
     * GREEN for an incoming row (retur, receipt) and RED for an outgoing order row, as the
     * assertions below use them.
     */
    static final int RED = Color.parseColor("#AE4848"), GREEN = Color.parseColor("#5AAE48"), DARK = Color.parseColor("#2B2B2B");

    /** Today: ORDER, RETUR and SO moves of KM12 and FM16 (FM16: out 200, back 50, counted 1750 GOOD). */
    static void todaysMoves() throws Exception {
        openDay();
        BaseApiService api = UtilsApi.getAPIService();
        // The key starts with a comma and ends with the closing brace, so each
        // `{"id":n,"jumlah":m` fragment plus the key forms a whole JSON object; all four moves
        // carry admin 11 and confirm key K1.
        String key = ",\"admin_gudang_id\":11,\"confirm_key\":\"K1\"}";
        // The calls run synchronously through `execute()`, so the moves exist on the server before
        // any screen loads them.
        api.setOrderByAdmin("[1]", 1, "[{\"id\":2,\"jumlah\":200" + key + ",{\"id\":8,\"jumlah\":50" + key
                + ",{\"id\":5,\"jumlah\":20" + key + ",{\"id\":7,\"jumlah\":100" + key + "]", new Date().getTime()).execute();
        // The count is dated today as an ISO local date: product 3 counted at 1750 GOOD and
        // product 1 at 2500 GOOD.
        api.setStokAkhir(11, "[1]", 1, LocalDate.now().toString(), "[{\"produk_id\":3,\"condition\":\"GOOD\",\"stok_opname\":1750},"
                + "{\"produk_id\":1,\"condition\":\"GOOD\",\"stok_opname\":2500}]", new Date().getTime()).execute();
    }

    /** The tile of the asset tab at that place, tapped. */
    ProdukDetailActivity openTile(int place) throws Exception {
        // The place is a child index in the asset grid; the header assertions show that 2 opens
        // FM16 and the history rows show that 0 opens KM12.
        MainActivity main = AssetTabTest.assetTab();
        AssetTabTest.grid(main).getChildAt(place).performClick();
        return next(main, ProdukDetailActivity.class);
    }

    /** Once the page's list is filled: each laid-out row's shown texts. */
    static List<List<String>> rows(View page) {
        RecyclerView list = page.findViewById(R.id.rvRiwayatProduk);
        // The adapter is only set once the history has arrived; idling afterwards lets layout run,
        // so `getChildCount` counts only rows actually laid out, which is why a tall screen
        // qualifier is used where every row matters.
        waitFor(() -> list.getAdapter() != null);
        idle();
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(texts(list.getChildAt(i)));
        }
        return out;
    }

    static View row(View page, String konten) {
        // The text view's grandparent is taken as the row root, so any of the row's views (sign,
        // karton, ball, pack) can be looked up from it.
        return (View) withText(page, konten).getParent().getParent();
    }

    static int colour(View row, int id) {
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    static void idle() {
        // Advances the main looper's clock by 500 ms and runs whatever is due in that window,
        // letting layout, scrolling and posted work settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Checks that tapping the FM16 tile shows its stock and today's history, with rows signed and
     * coloured by type.
     */
    @Test
    @Config(qualifiers = "h1200dp") // every row laid out
    public void tileOpensDetailWithStockAndTodaysHistory() throws Exception {
        logIn(0);
        todaysMoves();
        ProdukDetailActivity detail = openTile(2);
        assertEquals("Stok FM16 Tersedia", texts(detail.findViewById(R.id.tvHeaderTitle)).get(0));
        assertEquals("1762 pack", texts(detail.findViewById(R.id.tvStokGudang)).get(0));
        waitFor(() -> !texts(detail.findViewById(R.id.tvStokSalesman)).isEmpty());
        assertEquals("270", texts(detail.findViewById(R.id.tvStokSalesman)).get(0));

        // The strip is the tabs view's first child, and its children are the tab buttons in order.
        ViewGroup strip = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.tabs)).getChildAt(0);
        assertEquals(Arrays.asList("Hari Ini", "Riwayat"), texts(strip));
        // The "Hari Ini" page is the parent of its title view; the first two texts on that page
        // are the title and today's date.
        View today = (View) detail.findViewById(R.id.tvKontenProduk).getParent();
        assertEquals(Arrays.asList("Riwayat Produk FM16", new SimpleDateFormat("EEEE, dd MMMM yyyy").format(new Date())),
                texts(today).subList(0, 2));
        // Signed by keterangan and split by the tile's sizes (600/120), newest first
        List<List<String>> rows = rows(today);
        // Three rows, newest first: the count, the retur, then the order.
        assertEquals(3, rows.size());
        // A stock opname row has no sign, so its slice is one shorter; for example 1750 = 2 × 600
        // + 4 × 120 + 70.
        assertEquals(Arrays.asList("Stock opname GOOD", "2", " Karton ", "4", " Ball ", "70", " Pack ", "(1750 Pack)"), rows.get(0).subList(1, 9));
        assertEquals(Arrays.asList("Retur GOOD dari Budi Santoso", "+", "0", " Karton ", "0", " Ball ", "50", " Pack ", "(50 Pack)"), rows.get(1).subList(1, 10));
        // Worked split of the order row: 200 = 0 × 600 + 1 × 120 + 80, shown with a minus sign.
        assertEquals(Arrays.asList("Order GOOD ke Budi Santoso", "-", "0", " Karton ", "1", " Ball ", "80", " Pack ", "(200 Pack)"), rows.get(2).subList(1, 10));
        assertEquals(DARK, colour(row(today, "Stock opname GOOD"), R.id.tvItemStokProdukPackLabel));
        assertEquals(GREEN, colour(row(today, "Retur GOOD dari Budi Santoso"), R.id.tvSimbol));
        assertEquals(RED, colour(row(today, "Order GOOD ke Budi Santoso"), R.id.tvItemStokProdukKarton));
    }

    @Test
    public void salesmanStockIsZeroWhenUnreachable() throws Exception {
        logIn(0);
        MainActivity main = AssetTabTest.assetTab();
        AssetTabTest.grid(main).getChildAt(2).performClick();
        // The server is stopped after the tap but before the detail screen is taken, so any call
        // that screen makes cannot be answered.
        server.stop();
        ProdukDetailActivity detail = next(main, ProdukDetailActivity.class);
        waitFor(() -> !texts(detail.findViewById(R.id.tvStokSalesman)).isEmpty());
        // Unreachable salesman stock is expected to show 0, while the warehouse figure is still
        // expected to appear.
        assertEquals("0", texts(detail.findViewById(R.id.tvStokSalesman)).get(0));
        assertEquals("1842 pack", texts(detail.findViewById(R.id.tvStokGudang)).get(0));
    }

    @Test
    public void allHistoryReloadsForThePickedRangeUnderDateHeaders() throws Exception {
        logIn(0);
        todaysMoves();
        ProdukDetailActivity detail = openTile(0);
        ViewGroup strip = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.tabs)).getChildAt(0);
        // The strip's second child is the "Riwayat" tab.
        strip.getChildAt(1).performClick();
        // The "Riwayat" page is taken as the date button's grandparent.
        View all = (View) detail.findViewById(R.id.btTanggal).getParent().getParent();
        SimpleDateFormat label = new SimpleDateFormat("dd MMMM yyyy"), header = new SimpleDateFormat("EEEE, dd MMMM yyyy");
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The default range runs from the first day of the current month to today, for example "01
        // … - 17 …" on the 17th.
        assertEquals(label.format(first.getTime()) + " - " + label.format(new Date()), texts(all).get(0));
        rows(all);
        String todays = header.format(new Date());
        // Today's moves come first, under today's header.
        assertEquals(todays, headers(all.findViewById(R.id.rvRiwayatProduk)).get(0));

        // Up to yesterday: the seed's RETUR and receipt of KM12, each under its date
        LocalDate today = LocalDate.now(), received = today.minusDays(5), returned = today.minusDays(2);
        // A range ending yesterday leaves out today's moves and keeps only the two seeded KM12
        // rows; if today is within the month's first five days, `tapDay` pages back to the
        // previous month.
        pickRange(all, received, today.minusDays(1));
        assertEquals(label.format(day(received)) + " - " + label.format(day(today.minusDays(1))), texts(all).get(0));
        assertEquals(Arrays.asList(
                Arrays.asList(header.format(day(returned)), "15:10", "Retur GOOD dari Budi Santoso", "+", "0", " Karton ", "0", " Ball ", "40", " Pack ", "(40 Pack)"),
                Arrays.asList(header.format(day(received)), "08:00", "Terima dari pabrik, SJ-0412", "+", "2", " Karton ", "0", " Ball ", "0", " Pack ", "(1600 Pack)")),
                rows(all));
        assertEquals(GREEN, colour(row(all, "Terima dari pabrik, SJ-0412"), R.id.tvProdukBall));

        // Up to today: four rows of today under one header; still so after scrolling down and back
        pickRange(all, received, today);
        RecyclerView list = all.findViewById(R.id.rvRiwayatProduk);
        // A row on the same date as the one above it shows an empty header, so only the first of
        // today's rows carries it.
        assertEquals(Arrays.asList(todays, ""), headers(list).subList(0, 2));
        // Scrolling 5000 px reaches the bottom and rebinds recycled holders with the older, dated
        // rows.
        list.scrollBy(0, 5000);
        idle();
        List<String> bottom = headers(list);
        assertEquals(Arrays.asList(header.format(day(returned)), header.format(day(received))), bottom.subList(bottom.size() - 2, bottom.size()));
        list.scrollBy(0, -5000);
        idle();
        // After scrolling back, a holder reused from a dated row must hide its header again, so
        // the top still reads today, then "".
        assertEquals(Arrays.asList(todays, ""), headers(list).subList(0, 2));
    }

    /** West of UTC the picked day stays the day picked, in the label and in the request. */
    @Test
    public void pickedDayStaysWestOfUtc() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // In São Paulo, UTC−3, the UTC midnight that starts day D is 21:00 on day D−1, so a
        // UTC-based day read in local time would fall a day early.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"));
        try {
            server.stop();
            startServer(); // the seed's days as that zone counts them
            logIn(0);
            ProdukDetailActivity detail = openTile(0);
            ((ViewGroup) ((ViewGroup) detail.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(1).performClick();
            View all = (View) detail.findViewById(R.id.btTanggal).getParent().getParent();
            LocalDate returned = LocalDate.now().minusDays(2);
            // A one-day range: the same day is tapped as both start and end.
            pickRange(all, returned, returned);
            String label = new SimpleDateFormat("dd MMMM yyyy").format(day(returned));
            assertEquals(label + " - " + label, texts(all).get(0));
            // Index 2 because each row's texts begin with its date header and then its time.
            assertEquals("Retur GOOD dari Budi Santoso", rows(all).get(0).get(2));
        } finally {
            // Restoring the default zone keeps the change from leaking into later tests in the
            // same JVM.
            TimeZone.setDefault(zone);
        }
    }

    /** Each laid-out row's date header, "" where hidden. */
    static List<String> headers(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> shown = texts(list.getChildAt(i).findViewById(R.id.tvTanggal));
            // A hidden header yields no text and is recorded as "".
            out.add(shown.isEmpty() ? "" : shown.get(0));
        }
        return out;
    }

    static Date day(LocalDate d) {
        // Local midnight in the default zone, so that `SimpleDateFormat` (also in the default
        // zone) formats it as the same calendar day.
        return Date.from(d.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /** Opens the date button's range picker, taps the two days (paging months as needed), confirms and waits for the reload. */
    static void pickRange(View page, LocalDate from, LocalDate to) {
        // Idling first lets any pending reload finish, so the adapter remembered next is the
        // settled one and a late load cannot end the wait falsely.
        idle();
        RecyclerView list = page.findViewById(R.id.rvRiwayatProduk);
        // The reload is detected by the list getting a different adapter instance; if the screen
        // reused its adapter, the wait below would never see a change.
        Object shown = list.getAdapter();
        page.findViewById(R.id.btTanggal).performClick();
        // The dialog counts as ready only once it is showing and its month grid exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.month_grid) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapDay(dialog, from);
        tapDay(dialog, to);
        dialog.findViewById(R.id.confirm_button).performClick();
        waitFor(() -> list.getAdapter() != shown);
    }

    /** Taps the day in the shown month, paging to it first; the calendar's days are UTC midnights. */
    static void tapDay(Dialog dialog, LocalDate d) {
        // The picker's grid items are UTC-midnight epoch millis, so the day is converted the same
        // way to match them.
        long utc = d.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        // Three passes: each pass scans and then pages once, so at most two page turns are scanned
        // before the method gives up.
        for (int i = 0; i < 3; i++) {
            idle();
            GridView shown = null;
            for (View v : dialog.getWindow().getDecorView().getTouchables()) {
                // Only cells of the `month_grid` GridView are considered, skipping other
                // touchables such as the navigation buttons.
                if (!(v.getParent() instanceof GridView) || ((View) v.getParent()).getId() != R.id.month_grid) {
                    continue;
                }
                GridView grid = (GridView) v.getParent();
                shown = grid;
                int p = grid.getPositionForView(v);
                // Comparing with `Long.equals` also handles padding cells whose item is null or
                // not a Long.
                if (Long.valueOf(utc).equals(grid.getAdapter().getItem(p))) {
                    grid.performItemClick(v, p, grid.getItemIdAtPosition(p));
                    return;
                }
            }
            // The last day of the last-scanned grid sets the direction: a target before it pages
            // back. For example, the 28th of last month seen from this month pages previous.
            long last = (Long) shown.getAdapter().getItem(shown.getAdapter().getCount() - 1);
            dialog.findViewById(utc < last ? R.id.month_navigation_previous : R.id.month_navigation_next).performClick();
        }
        throw new AssertionError("day not in the calendar: " + d);
    }
}
