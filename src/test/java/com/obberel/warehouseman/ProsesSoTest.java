package com.obberel.warehouseman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.obberel.warehouseman.services.network.UtilsApi;
import com.obberel.warehouseman.services.storage.model.StokSalesmanGroupTanggal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** A phone's height, so the list shows all its rows. */
@Config(qualifiers = "w411dp-h891dp")
public class ProsesSoTest extends AppTest {

    @Test
    public void listSoReportIsShownValidatedAndGivesItsQr() throws Exception {
        logIn(0);
        StokSalesmanGroupTanggal report = UtilsApi.getAPIService().getRequestSO("[1]", 0L).execute().body().getStokSalesmanGroupTanggal().get(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProsesSoActivity.class).putExtra("LIST_SO", new Gson().toJson(report));
        ProsesSoActivity screen = Robolectric.buildActivity(ProsesSoActivity.class, intent).setup().get();
        waitFor(() -> screen.rvStokOpname.getChildCount() == 3);
        List<String> rows = texts(screen.rvStokOpname);
        rows.removeAll(Arrays.asList("Stok Awal", "Penjualan", "Retur Toko", "Retur Gudang", "Stok Akhir"));
        assertEquals(Arrays.asList("KP12 - Kretek Putih 12", "180", "-32", "+2", "-0", "150", "FB16 - Filter Bold 16", "110", "-20", "+0", "-0", "90",
                "FB16 - Filter Bold 16", "4", "-0", "+2", "-0", "6"), rows);
        assertEquals("Citra Lestari", screen.tvNamaSalesman.getText().toString());

        assertEquals(View.VISIBLE, screen.cpbValidasiSO.getVisibility());
        screen.cpbValidasiSO.performClick();
        inDialog("SELESAI");
        List<String> dialog = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        String key = dialog.get(10);
        assertEquals(Arrays.asList("KONFIRMASI STOCK OPNAME", "Citra Lestari", "KP12", "150 pack", "FB16", "90 pack", "FB16", "6 pack",
                "Divalidasi Oleh", "Andi Pratama", key, "Salin Kode", "SELESAI"), dialog);
        assertEquals(key, SalesmanSoTest.qr(ShadowDialog.getLatestDialog().findViewById(R.id.ivQR)));
        assertEquals(Arrays.asList("Budi Santoso"), SalesmanSoTest.pending());
        inDialog("SELESAI").performClick();
        assertTrue(screen.isFinishing());
    }
}
