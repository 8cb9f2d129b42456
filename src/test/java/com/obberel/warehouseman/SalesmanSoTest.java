/*
 * Robolectric tests of the salesman stock-opname flow, starting from the home tab's SO queue.
 * PROSES opens the GOOD screen; the last row's LANJUTKAN finishes it and opens a BAD screen that
 * carries the GOOD rows. VALIDASI then sends both, shows a receipt with a key, its QR code and a
 * copy button, and takes the report off the queue. Loading is asynchronous, so the private helpers
 * drive each step and wait for it. pending and qr read results back from the API and from the
 * receipt image.
 */
package com.obberel.warehouseman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obberel.warehouseman.ui.main.HomeFragment;
import com.obberel.warehouseman.services.network.UtilsApi;
import com.obberel.warehouseman.services.storage.model.StokSalesmanGroupTanggal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Arrays;
import java.util.List;

/** A phone's height, so each stock opname list shows all its rows. */
@Config(qualifiers = "w411dp-h891dp")
public class SalesmanSoTest extends AppTest {

    @Test
    public void goodThenBadThenValidationWithQrTakesTheReportOffThePendingList() throws Exception {
        ActivityController<MainActivity> main = HomeTabTest.openHome();
        ProsesRequestSoActivity good = proses(main.get());
        // Header texts keep their trailing padding spaces, and the date shown is yesterday's.
        assertEquals(Arrays.asList("STOCK OPNAME  ", "GOOD    ", "Budi Santoso", "Hari " + HomeTabTest.dateHeader(-1)),
                texts(good.getWindow().getDecorView()).subList(0, 4));
        // Each product row reads start stock, sales, store returns, warehouse return and end
        // stock. The end is start − sales + returns − warehouse return: 350 − 55 + 5 − 0 = 300 for
        // KM12, 20 − 20 = 0 for KP12, 150 − 30 = 120 for FM16.
        assertEquals(Arrays.asList("Kode Pita :P12", "KM12 - Kretek Merah 12", "350", "-55", "+5", "-0", "300",
                "KP12 - Kretek Putih 12", "20", "-20", "+0", "-0", "0",
                "Kode Pita :P16", "FM16 - Filter Mild 16", "150", "-30", "+0", "-0", "120", "LANJUTKAN"), rows(good));

        ProsesRequestSoActivity bad = lanjutkan(good);
        // Going on to BAD closes the GOOD screen.
        assertTrue(good.isFinishing());
        assertEquals("BAD     ", bad.cCondition.getText().toString());
        // 12 − 2 = 10, and with no further step the last button reads VALIDASI instead of
        // LANJUTKAN.
        assertEquals(Arrays.asList("Kode Pita :P12", "KM12 - Kretek Merah 12", "12", "-0", "+0", "-2", "10", "VALIDASI"), rows(bad));

        lastButton(bad).performClick();
        TextView selesai = inDialog("SELESAI");
        List<String> dialog = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The key sits right after the validating admin's name, at index 15 of the receipt's
        // texts.
        String key = dialog.get(15);
        assertEquals(Arrays.asList("KONFIRMASI STOCK OPNAME", "Salesman Budi Santoso",
                "GOOD STOCK: P12", "KM12", "300 pack", "KP12", "0 pack", "GOOD STOCK: P16", "FM16", "120 pack",
                "BAD STOCK: P12", "KM12", "10 pack", "Divalidasi Oleh", "ANDI PRATAMA", key, "Salin Kode", "SELESAI"), dialog);
        assertEquals(21, key.length());
        // The QR image encodes exactly the key.
        assertEquals(key, qr(ShadowDialog.getLatestDialog().findViewById(R.id.ivQR)));
        inDialog("Salin Kode").performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Salin Kode puts the key on the system clipboard.
        assertEquals(key, clipboard.getText().toString());
        selesai.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(bad.isFinishing());

        // Back on the home tab the list reloads without Budi's report.
        assertEquals(Arrays.asList("Citra Lestari"), pending());
        // Pausing and resuming MainActivity brings the home tab back to the front before its list
        // is checked.
        main.pause().resume();
        RecyclerView so = fragment(main.get(), HomeFragment.class).getView().findViewById(R.id.rvAntrianSO);
        // The list fills asynchronously, so the test waits for its single row; text 1 of that row
        // is the salesman name.
        waitFor(() -> so.getChildCount() == 1);
        assertEquals("Citra Lestari", texts(so.getChildAt(0)).get(1));
    }

    @Test
    public void withNoBadRowsLeftTheMainButtonValidatesTheCarriedGoodRows() throws Exception {
        ActivityController<MainActivity> main = HomeTabTest.openHome();
        // Row 4 is validated under another key first, so Budi's report has no BAD rows left for
        // the BAD screen to list.
        UtilsApi.getAPIService().setSoByAdmin(11, "kunci-lain", "[4]").execute();
        ProsesRequestSoActivity bad = lanjutkan(proses(main.get()));
        // With no rows to list, the BAD screen offers its main button instead of a last-row
        // button.
        assertEquals(View.VISIBLE, bad.cpbMainValidasiSO.getVisibility());
        assertEquals("VALIDASI", bad.cpbMainValidasiSO.getText().toString());
        bad.cpbMainValidasiSO.performClick();
        inDialog("SELESAI");
        List<String> dialog = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The receipt has only GOOD sections before Divalidasi Oleh and no BAD STOCK section.
        assertEquals(Arrays.asList("GOOD STOCK: P12", "KM12", "300 pack", "KP12", "0 pack", "GOOD STOCK: P16", "FM16", "120 pack", "Divalidasi Oleh"),
                dialog.subList(2, 11));
        assertEquals(Arrays.asList("Citra Lestari"), pending());
    }

    @Test
    public void refusedValidationShowsTheMessageAndNoQr() throws Exception {
        ActivityController<MainActivity> main = HomeTabTest.openHome();
        ProsesRequestSoActivity bad = lanjutkan(proses(main.get()));
        // Another admin validated one of the GOOD rows meanwhile.
        UtilsApi.getAPIService().setSoByAdmin(11, "kunci-lain", "[1]").execute();
        TextView validasi = lastButton(bad);
        validasi.performClick();
        // The refusal arrives as a toast naming the row that was already validated.
        waitFor(() -> "Stok SO #1 tidak ditemukan".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("VALIDASI", validasi.getText().toString());
        assertTrue(validasi.isEnabled());
        // A refused validation leaves the screen ready to retry, with no receipt dialog open and
        // so no QR drawn.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // The first pending group keeps three rows: only row 1 left it, so the refused call
        // validated none of the others.
        assertEquals(3, UtilsApi.getAPIService().getRequestSO("[1]", 0L).execute().body().getStokSalesmanGroupTanggal().get(0).getStokSalesman().size());
    }

    @Test
    public void unreachableListLeavesTheReloadButtonWithAToast() throws Exception {
        logIn(0);
        // The server is stopped before the screen opens, so loading its rows fails.
        server.stop();
        // The screen is built straight from an intent with the extras it reads, since no home list
        // can load to tap PROSES on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProsesRequestSoActivity.class).putExtra("salesmanId", 101)
                .putExtra("salesmanNama", "Budi Santoso").putExtra("stockCondition", "GOOD").putExtra("tanggalStok", "2024-05-06").putExtra("nextState", "LANJUTKAN");
        ProsesRequestSoActivity screen = Robolectric.buildActivity(ProsesRequestSoActivity.class, intent).setup().get();
        waitFor(() -> ShadowToast.showedToast("Gagal Terhubung, tidak dapat memuat data Antrian SO"));
        assertEquals("MUAT ULANG", screen.cpbReload.getText().toString());
        assertTrue(screen.cpbReload.isEnabled());
    }

    /** A row without a warehouse return, bound to a holder that showed one, shows none. */
    @Test
    public void rowWithoutWarehouseReturnShowsNoneInARecycledHolder() throws Exception {
        ProsesRequestSoActivity good = proses(HomeTabTest.openHome().get());
        good.ssgt.getStokSalesman().get(1).setReturGudang(null); // KP12, below KM12
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = good.pssa;
        // One holder of a product row's view type is created by hand, so both binds reuse it the
        // way recycling would.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(good.rvStokOpname, adapter.getItemViewType(1));
        adapter.onBindViewHolder(holder, 1);
        TextView returGudang = holder.itemView.findViewById(R.id.tvReturGudang);
        assertEquals("-0", returGudang.getText().toString());
        // Position 1 (KM12) shows -0 first. The empty text after rebinding the same holder to
        // position 2, the cleared KP12 row, therefore proves the old value was not kept.
        adapter.onBindViewHolder(holder, 2);
        assertEquals("", returGudang.getText().toString());
    }

    /** "Proses" on Budi's report in the home list, and the screen it opens with its rows loaded. */
    private static ProsesRequestSoActivity proses(MainActivity main) {
        RecyclerView so = fragment(main, HomeFragment.class).getView().findViewById(R.id.rvAntrianSO);
        withText(so.getChildAt(0), "PROSES").performClick();
        // Budi's report is the first row of the queue.
        return loaded(next(main, ProsesRequestSoActivity.class));
    }

    /** The last row's "LANJUTKAN", and the BAD screen it opens with the GOOD rows carried. */
    private static ProsesRequestSoActivity lanjutkan(ProsesRequestSoActivity good) {
        lastButton(good).performClick();
        // The intent is checked for the BAD condition and the VALIDASI step before the new screen
        // is taken.
        Intent intent = shadowOf(good).peekNextStartedActivity();
        assertEquals("BAD", intent.getStringExtra("stockCondition"));
        assertEquals("VALIDASI", intent.getStringExtra("nextState"));
        return loaded(next(good, ProsesRequestSoActivity.class));
    }

    private static ProsesRequestSoActivity loaded(ProsesRequestSoActivity screen) {
        // Either sign means the load is done: the reload button is hidden, or the main button is
        // shown, which is what a screen with nothing to list does in the second test.
        waitFor(() -> screen.cpbReload.getVisibility() == View.INVISIBLE || screen.cpbMainValidasiSO.getVisibility() == View.VISIBLE);
        return screen;
    }

    private static TextView lastButton(ProsesRequestSoActivity screen) {
        RecyclerView rv = screen.rvStokOpname;
        // The last adapter position holds the step button; it has a holder only once laid out,
        // hence the wait.
        waitFor(() -> rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1) != null);
        return rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.cpbValidasiSO);
    }

    /** The list's texts without the column labels. */
    private static List<String> rows(ProsesRequestSoActivity screen) {
        List<String> out = texts(screen.rvStokOpname);
        // removeAll drops every occurrence, so the labels repeated in each row all go.
        out.removeAll(Arrays.asList("Stok Awal", "Penjualan", "Retur Toko", "Retur Gudang", "Stok Akhir"));
        return out;
    }

    /** The salesmen whose SO is still pending. */
    static List<String> pending() throws Exception {
        List<String> out = new ArrayList<>();
        // The queue is read straight from the API for branch 1, independent of any screen.
        for (StokSalesmanGroupTanggal g : UtilsApi.getAPIService().getRequestSO("[1]", 0L).execute().body().getStokSalesmanGroupTanggal()) {
            out.add(g.getSalesman_name());
        }
        return out;
    }

    /** The text the QR image encodes. */
    static String qr(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // RGBLuminanceSource takes packed ARGB ints, which getPixels fills row by row.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                // The image is the drawn code itself, upright: read as such, every key decodes.
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
    }
}
