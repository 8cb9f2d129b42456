/*
 * Tests of the warehouse day. MainActivity acts as a gate that forwards to BukaGudangActivity or
 * TutupGudangActivity, and the account given to logIn decides which. Closing counts GOOD stock,
 * then BAD stock, and ends back at the gate, which then opens the open screen. Stored results are
 * read back from the API.
 */
package com.obberel.warehouseman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obberel.warehouseman.services.network.UtilsApi;
import com.obberel.warehouseman.services.storage.model.Produk;
import com.obberel.warehouseman.services.storage.model.StokGudangSo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class WarehouseDayTest extends AppTest {

    /**
     * Builds MainActivity and returns the activity it starts, as the given class.
     */
    private static <T extends android.app.Activity> T fromGate(Class<T> expected) {
        return next(Robolectric.buildActivity(MainActivity.class).setup().get(), expected);
    }

    @Test
    public void openingTheDayLeadsToTheTabs() throws Exception {
        logIn(0);
        BukaGudangActivity open = fromGate(BukaGudangActivity.class);
        open.cpbBukaGudang.performClick();
        MainActivity main = next(open, MainActivity.class);
        assertEquals("Stok awal gudang berhasil disiapkan", ShadowToast.getTextOfLatestToast());
        // llLoad is gone once the tabs have loaded.
        waitFor(() -> main.llLoad.getVisibility() == View.GONE);
    }

    @Test
    public void refusedOpeningShowsItsMessageAndStays() throws Exception {
        logIn(0);
        BukaGudangActivity open = fromGate(BukaGudangActivity.class);
        // With the day already open, the open request is refused with a message naming today's
        // open report.
        openDay(); // opened meanwhile elsewhere
        open.cpbBukaGudang.performClick();
        String today = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE);
        waitFor(() -> ("Laporan stok " + today + " belum ditutup").equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(open.cpbBukaGudang.isEnabled());
        // A refusal keeps the button usable and starts no activity.
        assertNull(shadowOf(open).getNextStartedActivity());
    }

    @Test
    public void closingTheDayCountsGoodThenBadAndReopensTheGate() throws Exception {
        logIn(1);
        TutupGudangActivity close = fromGate(TutupGudangActivity.class);
        close.findViewById(R.id.cpbTutupGudang).performClick();
        SoGudangProdukActivity good = next(close, SoGudangProdukActivity.class);
        assertEquals("GOOD", good.getIntent().getStringExtra("stockCondition"));
        assertEquals("NEXT", good.getIntent().getStringExtra("nextState"));
        // The count screen carries the report date from the close screen.
        assertEquals(close.getIntent().getStringExtra("dateLaporan"), good.getIntent().getStringExtra("dateLaporan"));

        RecyclerView rv = good.rvStokOpname;
        waitFor(() -> withText(rv, "VALIDASI GOOD STOCK") != null);
        // Each product shows its end stock, with the opname field prefilled to the same value.
        assertEquals(List.of("Kode Pita :P12", "KM12 - Kretek Merah 12", "Stok Akhir : ", "400", "Stok Opname : ", "400",
                "Kode Pita :P16", "FM16 - Filter Mild 16", "Stok Akhir : ", "250", "Stok Opname : ", "250", "VALIDASI GOOD STOCK"), texts(rv));
        ((EditText) rv.getChildAt(1).findViewById(R.id.etStokOpname)).setText("390");
        withText(rv, "VALIDASI GOOD STOCK").performClick();
        inDialog("Selesai").performClick();

        SoGudangProdukActivity bad = next(good, SoGudangProdukActivity.class);
        assertEquals("FINISH", bad.getIntent().getStringExtra("nextState"));
        // The BAD screen receives the GOOD counts as JSON in previousStock, so the BAD step still
        // holds them.
        List<StokGudangSo> carried = new Gson().fromJson(bad.getIntent().getStringExtra("previousStock"), new TypeToken<List<StokGudangSo>>() { }.getType());
        assertEquals(List.of(390, 250), List.of(carried.get(0).getStokOpname(), carried.get(1).getStokOpname()));
        // nothing BAD to count: the main button sends the empty count
        waitFor(() -> bad.cpbMainNextState.getVisibility() == View.VISIBLE);
        assertEquals("VALIDASI BAD STOCK", bad.cpbMainNextState.getText().toString());
        bad.cpbMainNextState.performClick();
        inDialog("Selesai").performClick();
        // With the day closed, the gate now forwards to the open screen.
        next(next(bad, MainActivity.class), BukaGudangActivity.class);

        List<Integer> stored = new ArrayList<>();
        for (Produk p : UtilsApi.getAPIService().getStokGudang("[2]", 2).execute().body().getProduk()) stored.add(p.getJumlahTotal());
        // The warehouse stock now equals the counts, 390 for KM12 rather than 400.
        assertEquals(List.of(390, 250), stored);
    }
}
