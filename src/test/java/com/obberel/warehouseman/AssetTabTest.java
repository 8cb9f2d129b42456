/*
 * Drives MainActivity's asset tab against the stub server after logging in to the first account
 * and opening today's day. The first test checks the four product tiles and their stock split into
 * karton, ball and pack. It then checks the extras the stock opname tiles send and that the POSM
 * screen is started. The second test stops the server before the tab loads again. It expects a
 * toast, a visible enabled reload button and an empty grid.
 */
package com.obberel.warehouseman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obberel.warehouseman.ui.main.RequestFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class AssetTabTest extends AppTest {

    /** Logs in with the day open and opens the asset tab from the chip bar. */
    static MainActivity assetTab() throws Exception {
        logIn(0);
        // The day is opened before MainActivity is built, so its first load already sees an open
        // day.
        openDay();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // llLoad becoming GONE marks the end of the main screen's loading.
        waitFor(() -> main.findViewById(R.id.llLoad).getVisibility() == View.GONE);
        main.findViewById(R.id.asset).performClick();
        return main;
    }

    static RecyclerView grid(MainActivity main) {
        RecyclerView grid = main.findViewById(R.id.rvAssetStokProduk);
        // Waits until four item views are laid out, because the assertions read children 0 to 3.
        waitFor(() -> grid.getChildCount() == 4);
        return grid;
    }

    @Test
    public void assetTabShowsStockPerProductAndOpensStockOpname() throws Exception {
        MainActivity main = assetTab();
        RecyclerView grid = grid(main);
        assertEquals("Jumlah setiap produk di GUDANG UTAMA BEKASI", texts(main.findViewById(R.id.tvAssetStokProdukDetail)).get(0));
        // GOOD and BAD together, split by each product's carton and ball sizes
        assertEquals(Arrays.asList("Kretek Merah 12 - KM12", "3", " Karton", " 0", " Ball", " 85", " Pack", "(2485 pack)"), texts(grid.getChildAt(0)));
        assertEquals(Arrays.asList("Kretek Putih 12 - KP12", "1", " Karton", " 2", " Ball", " 0", " Pack", "(1200 pack)"), texts(grid.getChildAt(1)));
        assertEquals(Arrays.asList("Filter Mild 16 - FM16", "3", " Karton", " 0", " Ball", " 42", " Pack", "(1842 pack)"), texts(grid.getChildAt(2)));
        assertEquals(Arrays.asList("Filter Bold 16 - FB16", "1", " Karton", " 3", " Ball", " 0", " Pack", "(960 pack)"), texts(grid.getChildAt(3)));
        ImageView photo = grid.getChildAt(0).findViewById(R.id.ivItemAssetStokProduk);
        // With no product photo shown, the tile falls back to default_pack, which is checked
        // through the drawable's source resource id.
        assertEquals(R.drawable.default_pack, shadowOf(photo.getDrawable()).getCreatedFromResId());
        // A successful load leaves the reload button hidden.
        assertEquals(View.GONE, main.findViewById(R.id.cpbAssetStokProdukReload).getVisibility());

        main.findViewById(R.id.llSoGudangProduk).performClick();
        // getNextStartedActivity takes the intent without starting the screen, so only its extras
        // are checked.
        Intent so = shadowOf(main).getNextStartedActivity();
        assertEquals(SoGudangProdukActivity.class.getName(), so.getComponent().getClassName());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), so.getStringExtra("dateLaporan"));
        assertEquals("GOOD", so.getStringExtra("stockCondition"));
        assertEquals("NEXT", so.getStringExtra("nextState"));
        shadowOf(Looper.getMainLooper()).idle(); // the tap guard lets the next tap through
        main.findViewById(R.id.llSoGudangPosm).performClick();
        // next fails unless the POSM screen is the next activity started, and then it starts that
        // screen.
        next(main, SoGudangPosmActivity.class);
    }

    @Test
    public void failedLoadKeepsReloadButtonAndTells() throws Exception {
        logIn(0);
        openDay();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.llLoad).getVisibility() == View.GONE);
        // The asset tab may have loaded at the start; on the request tab its view is let go, and
        // the server, answering in turn, has answered it before the request tab's lists.
        main.findViewById(R.id.chat).performClick();
        // Requiring the asset grid to be absent means the later tap must rebuild the asset view
        // and load it again, now against a stopped server.
        waitFor(() -> fragment(main, RequestFragment.class) != null && fragment(main, RequestFragment.class).isResumed()
                && RequestTabTest.count(fragment(main, RequestFragment.class), R.id.tlrvRequestRetur) == 2
                && main.findViewById(R.id.rvAssetStokProduk) == null);
        // With the server down, the asset tab's next load fails.
        server.stop();
        main.findViewById(R.id.asset).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Gagal Terhubung, tidak dapat memuat data stok SR", ShadowToast.getTextOfLatestToast());
        View reload = main.findViewById(R.id.cpbAssetStokProdukReload);
        assertEquals(View.VISIBLE, reload.getVisibility());
        // The reload button stays enabled so the user can try again, and no product rows are
        // shown.
        assertTrue(reload.isEnabled());
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.rvAssetStokProduk)).getChildCount());
    }
}
