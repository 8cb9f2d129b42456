/*
 * Checks the stock opname report screen opened from a salesman's SO report in its `LIST_SO` extra.
 * One test reads the rows and validates them, checking the dialog, its QR key and the remaining
 * pending list. Another has the rows validated elsewhere first and expects a toast and a usable
 * button. A third binds one holder twice to check that a missing warehouse return clears the old
 * text.
 */
package com.obberel.warehouseman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obberel.warehouseman.services.network.UtilsApi;
import com.obberel.warehouseman.services.storage.model.StokSalesmanGroupTanggal;
import com.obberel.warehouseman.ui.prosesso.ProsesSoAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** A phone's height, so the list shows all its rows. */
@Config(qualifiers = "w411dp-h891dp")
public class ProsesSoTest extends AppTest {

    @Test
    public void listSoReportIsShownValidatedAndGivesItsQr() throws Exception {
        ProsesSoActivity screen = open();
        // The list is read only once all three rows are laid out.
        waitFor(() -> screen.rvStokOpname.getChildCount() == 3);
        List<String> rows = texts(screen.rvStokOpname);
        // Dropping the column labels leaves each row as its name followed by start, sales, store
        // return, warehouse return and end.
        rows.removeAll(Arrays.asList("Stok Awal", "Penjualan", "Retur Toko", "Retur Gudang", "Stok Akhir"));
        // The end column follows from the others, for example KP12: 180 − 32 + 2 − 0 = 150, and
        // FB16: 4 − 0 + 2 − 0 = 6.
        assertEquals(Arrays.asList("KP12 - Kretek Putih 12", "180", "-32", "+2", "-0", "150", "FB16 - Filter Bold 16", "110", "-20", "+0", "-0", "90",
                "FB16 - Filter Bold 16", "4", "-0", "+2", "-0", "6"), rows);
        assertEquals("Citra Lestari", screen.tvNamaSalesman.getText().toString());

        assertEquals(View.VISIBLE, screen.cpbValidasiSO.getVisibility());
        screen.cpbValidasiSO.performClick();
        inDialog("SELESAI");
        List<String> dialog = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The key sits at index 10 of the dialog's texts, just after the validator's name.
        String key = dialog.get(10);
        assertEquals(Arrays.asList("KONFIRMASI STOCK OPNAME", "Citra Lestari", "KP12", "150 pack", "FB16", "90 pack", "FB16", "6 pack",
                "Divalidasi Oleh", "Andi Pratama", key, "Salin Kode", "SELESAI"), dialog);
        // The QR image decodes to the same key shown as text.
        assertEquals(key, SalesmanSoTest.qr(ShadowDialog.getLatestDialog().findViewById(R.id.ivQR)));
        // After validation only Budi's report is still pending.
        assertEquals(Arrays.asList("Budi Santoso"), SalesmanSoTest.pending());
        inDialog("SELESAI").performClick();
        assertTrue(screen.isFinishing());
    }

    /** Another admin validated a row meanwhile: the refusal is shown and the button works again. */
    @Test
    public void refusedValidationShowsTheMessageAndRevertsTheButton() throws Exception {
        ProsesSoActivity screen = open();
        int id = screen.ssgt.getStokSalesman().get(0).getId();
        // Another key validates the first row, so this screen's validation is refused for that id.
        UtilsApi.getAPIService().setSoByAdmin(11, "kunci-lain", "[" + id + "]").execute();
        screen.cpbValidasiSO.performClick();
        waitFor(() -> ("Stok SO #" + id + " tidak ditemukan").equals(ShadowToast.getTextOfLatestToast()));
        // The button is back to "VALIDASI" and enabled, and no dialog is open.
        assertEquals("VALIDASI", screen.cpbValidasiSO.getText().toString());
        assertTrue(screen.cpbValidasiSO.isEnabled());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** A row without a warehouse return, bound to a holder that showed one, shows none. */
    @Test
    public void rowWithoutWarehouseReturnShowsNoneInARecycledHolder() throws Exception {
        ProsesSoActivity screen = open();
        // The second row loses its warehouse return before any binding.
        screen.ssgt.getStokSalesman().get(1).setReturGudang(null);
        ProsesSoAdapter.ViewHolder holder = screen.psa.onCreateViewHolder(screen.rvStokOpname, 0);
        screen.psa.onBindViewHolder(holder, 0);
        TextView returGudang = holder.itemView.findViewById(R.id.tvReturGudang);
        assertEquals("-0", returGudang.getText().toString());
        screen.psa.onBindViewHolder(holder, 1);
        // Binding row 1 onto the holder that showed "-0" for row 0 must clear the text rather than
        // keep the old value.
        assertEquals("", returGudang.getText().toString());
    }

    /** Citra's SO report opened as its LIST_SO extra. */
    private static ProsesSoActivity open() throws Exception {
        logIn(0);
        // Index 1 of gudang 1's SO groups is Citra's report.
        StokSalesmanGroupTanggal report = UtilsApi.getAPIService().getRequestSO("[1]", 0L).execute().body().getStokSalesmanGroupTanggal().get(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProsesSoActivity.class).putExtra("LIST_SO", new Gson().toJson(report));
        return Robolectric.buildActivity(ProsesSoActivity.class, intent).setup().get();
    }
}
