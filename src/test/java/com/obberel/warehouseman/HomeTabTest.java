/*
 * Robolectric tests of the home tab in MainActivity. The tab has three parts: the queue of pending
 * SO rows with its count button, the history of ORDER and RETUR cards that open to a product grid,
 * and a reload button for each list. openHome logs in, opens the day and returns only once both
 * RecyclerViews have children, so each test starts from loaded lists. Tests change the server's
 * data through UtilsApi calls, or stop `server`, and then press a reload button or pause and
 * resume the activity. The date-header test binds BelumSOAdapter directly in a bare Activity,
 * without the app or the server.
 */
package com.obberel.warehouseman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obberel.warehouseman.services.network.UtilsApi;
import com.obberel.warehouseman.services.storage.model.StokSalesmanGroupTanggal;
import com.obberel.warehouseman.ui.main.BelumSOAdapter;
import com.obberel.warehouseman.ui.main.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A phone's height, so the history shows its cards without scrolling. */
@Config(qualifiers = "w411dp-h891dp")
public class HomeTabTest extends AppTest {

    @Test
    public void homeTabShowsPendingSoAndHistoryAndReloadsByItsButtons() throws Exception {
        // openHome waits for both lists to have children, so the assertions below do not race the
        // first load.
        ActivityController<MainActivity> main = openHome();
        View home = fragment(main.get(), HomeFragment.class).getView();
        RecyclerView so = home.findViewById(R.id.rvAntrianSO);
        RecyclerView riwayat = home.findViewById(R.id.tlrvRiwayatRequest);

        // The count button holds the number of pending SO rows; the 2 here matches the two rows
        // checked next.
        assertEquals("2", ((TextView) home.findViewById(R.id.mbtBelumSO)).getText().toString());
        // Each row reads date header, salesman, time and status. Yesterday's row comes before
        // today's, and each carries its own header because their dates differ.
        assertEquals(Arrays.asList(dateHeader(-1), "Budi Santoso", "17:30", "PROSES"), texts(so.getChildAt(0)));
        assertEquals(Arrays.asList(dateHeader(0), "Citra Lestari", "07:45", "PROSES"), texts(so.getChildAt(1)));

        // headers is RequestTabTest's helper; the history shows an ORDER heading, then a RETUR
        // heading.
        assertEquals(Arrays.asList("ORDER", "RETUR"), RequestTabTest.headers(riwayat));
        // A card reads date with time, salesman, then "oleh" and the admins, each followed by a
        // comma and a newline.
        assertEquals(Arrays.asList(LocalDate.now().minusDays(2) + " 08:45", "Citra Lestari", "oleh\nAndi Pratama, \n"), texts(riwayat.getChildAt(0)));
        // Opening a card fills its detail grid later, so the test waits for the grid's two items
        // before reading them.
        click(riwayat, 0);
        RecyclerView grid = riwayat.getChildAt(0).findViewById(R.id.rvDetailKonten);
        waitFor(() -> grid.getChildCount() == 2);
        // Three spans means up to three products share a grid row; here two items fill one row:
        // code, then amount.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("KP12", "200", "FB16", "100"), texts(grid));

        // Another admin validates Citra's SO and hands Budi his BAD order; both buttons reload.
        UtilsApi.getAPIService().setSoByAdmin(11, "kunci-citra", "[5,6,7]").execute();
        // Both calls use execute(), which runs them synchronously, so the server already holds the
        // new state when the buttons are pressed.
        UtilsApi.getAPIService().setOrderByAdmin("[1]", 1, "[{\"id\":5,\"jumlah\":20,\"admin_gudang_id\":11,\"confirm_key\":\"kunci-budi\",\"serah_terima\":\"Budi Santoso\"}]", 0L).execute();
        // This button reloads only the SO queue: the count drops from 2 to 1 and Budi's row is the
        // one left.
        home.findViewById(R.id.cpbReload).performClick();
        waitFor(() -> so.getChildCount() == 1);
        assertEquals("1", ((TextView) home.findViewById(R.id.mbtBelumSO)).getText().toString());
        assertEquals("Budi Santoso", texts(so.getChildAt(0)).get(1));
        // The second button reloads only the history. Budi's newly validated card comes first, and
        // both headings stay in place.
        home.findViewById(R.id.cpbReload2).performClick();
        waitFor(() -> riwayat.getChildCount() == 3);
        assertEquals("Budi Santoso", texts(riwayat.getChildAt(0)).get(1));
        assertEquals(Arrays.asList("ORDER", "RETUR"), RequestTabTest.headers(riwayat));
        // After a successful load the reload button is hidden; INVISIBLE keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.cpbReload).getVisibility());
    }

    /**
     * The history acts as an accordion: at most one card is open, and tapping the open card closes
     * it.
     */
    @Test
    public void openingOneCardClosesTheOneBefore() throws Exception {
        RecyclerView riwayat = fragment(openHome().get(), HomeFragment.class).getView().findViewById(R.id.tlrvRiwayatRequest);
        click(riwayat, 0);
        assertEquals(Arrays.asList(true, false), expanded(riwayat));
        click(riwayat, 1);
        assertEquals(Arrays.asList(false, true), expanded(riwayat));
        click(riwayat, 1);
        assertEquals(Arrays.asList(false, false), expanded(riwayat));
        click(riwayat, 0);
        // Rebinding every holder must not lose which card is open, so the same state is checked
        // after the layout pass.
        riwayat.getAdapter().notifyDataSetChanged();
        waitFor(() -> !riwayat.isLayoutRequested());
        assertEquals(Arrays.asList(true, false), expanded(riwayat));
    }

    @Test
    public void dateHeaderShowsOncePerDateInAnyBindOrder() {
        // A bare Activity is enough to give the adapter a Context; no login or server is involved.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<StokSalesmanGroupTanggal> rows = new ArrayList<>();
        rows.add(new StokSalesmanGroupTanggal("2024-05-06", "08:00", 101, "Budi Santoso", new ArrayList<>()));
        rows.add(new StokSalesmanGroupTanggal("2024-05-06", "09:00", 102, "Citra Lestari", new ArrayList<>()));
        rows.add(new StokSalesmanGroupTanggal("2024-05-07", "07:00", 101, "Budi Santoso", new ArrayList<>()));
        BelumSOAdapter adapter = new BelumSOAdapter(activity, rows);
        List<String> shown = new ArrayList<>();
        // Bound down the list, then back up as when scrolling back.
        for (int position : new int[] {0, 1, 2, 1, 0}) {
            // Each bind gets a new holder, so visibility left over from an earlier bind cannot
            // hide a wrong result.
            BelumSOAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
            adapter.onBindViewHolder(holder, position);
            View tanggal = holder.itemView.findViewById(R.id.tvTanggal);
            shown.add((tanggal.getVisibility() == View.VISIBLE ? ((TextView) tanggal).getText() : "-")
                    + (holder.itemView.findViewById(R.id.llTop).getVisibility() == View.VISIBLE ? " +line" : ""));
        }
        // The header shows only on the first row of each date, whatever the bind order, and "-"
        // marks a hidden one. The line above the row shows only on the second date's first row,
        // not on the list's very first row.
        assertEquals(Arrays.asList("Monday, 06 May 2024", "-", "Tuesday, 07 May 2024 +line", "-", "Monday, 06 May 2024"), shown);
    }

    @Test
    public void failedLoadsLeaveTheReloadButtonsWithAToast() throws Exception {
        ActivityController<MainActivity> main = openHome();
        View home = fragment(main.get(), HomeFragment.class).getView();
        // With the server stopped, the reload that pause and resume trigger fails for both lists.
        server.stop();
        main.pause().resume();
        waitFor(() -> ShadowToast.showedToast("Gagal Terhubung, tidak dapat memuat data Antrian SO")
                && ShadowToast.showedToast("Gagal Terhubung, tidak dapat memuat data Riwayat Request"));
        // Each failed list leaves its button visible, enabled and labelled for a retry.
        for (int id : new int[] {R.id.cpbReload, R.id.cpbReload2}) {
            TextView button = home.findViewById(id);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertTrue(button.isEnabled());
            assertEquals("MUAT ULANG", button.getText().toString());
        }
        // With no SO data loaded, the count reads 0.
        assertEquals("0", ((TextView) home.findViewById(R.id.mbtBelumSO)).getText().toString());
    }

    /** The history's answer reaches the tab after the user has left the screen. */
    @Test
    public void historyAnsweredAfterLeavingIsTakenQuietly() throws Exception {
        ActivityController<MainActivity> main = openHome();
        View home = fragment(main.get(), HomeFragment.class).getView();
        RecyclerView riwayat = home.findViewById(R.id.tlrvRiwayatRequest);
        // A finished history load installs a new adapter, so a different instance proves the late
        // answer was handled after destroy without crashing.
        Object shown = riwayat.getAdapter();
        home.findViewById(R.id.cpbReload2).performClick();
        main.pause().stop().destroy();
        waitFor(() -> riwayat.getAdapter() != shown);
    }

    /** Logged in with the day open, MainActivity on its home tab with both lists loaded. */
    static ActivityController<MainActivity> openHome() throws Exception {
        // The day must be open, or MainActivity goes to BukaGudangActivity instead (see
        // MainGateTest).
        logIn(0);
        openDay();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The pager creates HomeFragment later, so the test waits for both the fragment and its
        // view before reading from it.
        waitFor(() -> fragment(main.get(), HomeFragment.class) != null && fragment(main.get(), HomeFragment.class).getView() != null);
        View home = fragment(main.get(), HomeFragment.class).getView();
        RecyclerView so = home.findViewById(R.id.rvAntrianSO);
        RecyclerView riwayat = home.findViewById(R.id.tlrvRiwayatRequest);
        waitFor(() -> so.getChildCount() > 0 && riwayat.getChildCount() > 0);
        return main;
    }

    /**
     * day is an offset from today, formatted like the queue's headers in the default locale; 0
     * gives today and -1 yesterday.
     */
    static String dateHeader(int day) {
        return new SimpleDateFormat("EEEE, dd MMMM yyyy").format(java.sql.Date.valueOf(LocalDate.now().plusDays(day)));
    }

    private static void click(RecyclerView riwayat, int card) {
        // Tapping a card's content toggles its detail; the wait lets the resulting layout pass
        // finish.
        riwayat.getChildAt(card).findViewById(R.id.llKonten).performClick();
        waitFor(() -> !riwayat.isLayoutRequested());
    }

    private static List<Boolean> expanded(RecyclerView riwayat) {
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < riwayat.getChildCount(); i++) {
            View detail = riwayat.getChildAt(i).findViewById(R.id.elDetailKonten);
            // A card counts as open only when its detail is VISIBLE and the grid inside is
            // actually shown, since isShown also checks every ancestor.
            out.add(detail.getVisibility() == View.VISIBLE && detail.findViewById(R.id.rvDetailKonten).isShown());
        }
        return out;
    }
}
