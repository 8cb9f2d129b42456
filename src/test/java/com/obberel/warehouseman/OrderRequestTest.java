/*
 * Tests the order-request screen, ProsesRequestOrderActivity. Its first step lists each product
 * under a pita header, with the requested amount and an editable amount. "LANJUT" leads to the
 * recipient choice, "Konfirmasi" asks a Yes/No question, and success shows a dialog with the
 * confirm key, a QR image and a copy button. "TOLAK REQUEST" deletes the request instead. Each
 * test opens the screen through open() with the extras taken from a pending group. It then reads
 * back pending groups, history and warehouse stock through BaseApiService to check what was sent
 * and what moved.
 */
package com.obberel.warehouseman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obberel.warehouseman.services.network.BaseApiService;
import com.obberel.warehouseman.services.network.UtilsApi;
import com.obberel.warehouseman.services.storage.model.Produk;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestDetail;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestGroupAksi;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestGroupTanggal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class OrderRequestTest extends AppTest {


    @Test
    public void confirmOrderShowsQrAndMovesStock() throws Exception {
        logIn(0);
        SalesmanRequestGroupTanggal g = pending("ORDER").get(0); // Budi, yesterday, KM12 400 + FM16 200
        ProsesRequestOrderActivity screen = open(ProsesRequestOrderActivity.class, g);
        View root = screen.findViewById(android.R.id.content);
        TextView condition = screen.findViewById(R.id.tvCondition);
        // The condition shows in brackets, and GOOD has its own colour.
        assertEquals("[GOOD]", condition.getText().toString());
        assertEquals(Color.parseColor("#9ACA85"), condition.getCurrentTextColor());
        assertEquals("Budi Santoso", ((TextView) screen.findViewById(R.id.tvNamaSalesmanOrder)).getText().toString());
        // The time line is the group's date written out in full, here yesterday, plus the time.
        assertEquals(new SimpleDateFormat("EEEE, dd MMMM yyyy").format(new Date(System.currentTimeMillis() - 86400000L)) + " 09:15",
                ((TextView) screen.findViewById(R.id.tvWaktuOrder)).getText().toString());

        // A pita header comes before each product, and each amount field starts at the full
        // request because the stock covers it.
        assertEquals(Arrays.asList("Kode Pita :P12", "KM12", "400", "400", "Kode Pita :P16", "FM16", "200", "200"), rows(screen));
        // Position 1 is KM12's amount field, since position 0 is its header.
        amount(screen, 1).setText("350");
        withText(root, "LANJUT").performClick();
        // mbSalesman makes the salesman himself the recipient.
        screen.findViewById(R.id.mbSalesman).performClick();
        withText(root, "Konfirmasi").performClick();
        inDialog("Lanjutkan konfirmasi order?");
        inDialog("Yes").performClick();

        View dialog = inDialog("SELESAI").getRootView();
        String key = ((TextView) dialog.findViewById(R.id.tvKode)).getText().toString();
        // For each product the dialog shows a salesman-stock figure, then the amount sent: the
        // typed 350 and the untouched 200.
        assertEquals(Arrays.asList("KONFIRMASI ORDER SALESMAN", "[GOOD]", "Budi Santoso", "Kode Pita : P12", "KM12", "Stok Salesman: ", "650 pack", "350 pack",
                "Kode Pita : P16", "FM16", "Stok Salesman: ", "320 pack", "200 pack", "Diterima Oleh", "Budi Santoso", key, "Salin Kode", "SELESAI"), texts(dialog));
        assertNotNull(((android.widget.ImageView) dialog.findViewById(R.id.ivQR)).getDrawable());
        withText(dialog, "Salin Kode").performClick();
        // The copy button puts exactly the shown key on the clipboard.
        assertEquals(key, ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        withText(dialog, "SELESAI").performClick();
        assertTrue(screen.isFinishing());

        // Sent: the typed amounts, the admin, the recipient and one key; the stock has moved.
        SalesmanRequestGroupAksi done = history("ORDER", key);
        // Every detail records the confirming admin, 11, and the chosen recipient.
        for (SalesmanRequestDetail d : done.getSalesmanRequestDetail()) {
            assertEquals(Integer.valueOf(11), d.getAdminGudangId());
            assertEquals("Budi Santoso", d.getSerahTerima());
        }
        assertEquals(Arrays.asList(350, 200), amounts(done.getSalesmanRequestDetail()));
        // These are the warehouse's GOOD totals after the confirm.
        assertEquals(Arrays.asList(2100, 1630), Arrays.asList(stock("KM12", "GOOD"), stock("FM16", "GOOD")));
        // The confirmed group leaves the queue: 3 pending before, 2 after.
        assertEquals(2, pending("ORDER").size());
    }

    /** Typed amounts and the copy button both stay within the warehouse's stock. */
    @Test
    public void amountsSentAreCappedAtWarehouseStock() throws Exception {
        logIn(0);
        openDay();
        // Count KP12 GOOD down to 100, under Citra's request of 300.
        api().setStokAkhir(11, "[1]", 1, new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                "[{\"produk_id\":2,\"condition\":\"GOOD\",\"stok_opname\":100}]", 0L).execute();
        SalesmanRequestGroupTanggal g = pending("ORDER").get(1); // Citra, today, KP12 300 + FB16 120
        ProsesRequestOrderActivity screen = open(ProsesRequestOrderActivity.class, g);
        View root = screen.findViewById(android.R.id.content);

        // The field opens at the smaller of request and stock: min(300, 100) = 100.
        assertEquals("100", amount(screen, 1).getText().toString());
        // Typing more than the stock is clamped back to 100 at once.
        amount(screen, 1).setText("5000");
        assertEquals("100", amount(screen, 1).getText().toString());
        // Copying the request is capped as well, so the field stays at 100 and not 300.
        copy(screen, 1);
        assertEquals("100", amount(screen, 1).getText().toString());
        amount(screen, 3).setText("50");
        // For FB16 the stock covers the request, so copying replaces the typed 50 with the full
        // 120.
        copy(screen, 3);
        assertEquals("120", amount(screen, 3).getText().toString());

        withText(root, "LANJUT").performClick();
        screen.findViewById(R.id.mbTL).performClick();
        withText(root, "Konfirmasi").performClick();
        inDialog("Yes").performClick();
        String key = ((TextView) inDialog("SELESAI").getRootView().findViewById(R.id.tvKode)).getText().toString();
        assertEquals(Arrays.asList(100, 120), amounts(history("ORDER", key).getSalesmanRequestDetail()));
        // Sending all 100 packs leaves KP12 GOOD at 0.
        assertEquals(Integer.valueOf(0), stock("KP12", "GOOD"));
    }

    /** No recipient: the step says so and nothing is asked; "No" leaves the form to confirm again. */
    @Test
    public void recipientIsRequiredAndNoLetsConfirmAgain() throws Exception {
        logIn(0);
        ProsesRequestOrderActivity screen = open(ProsesRequestOrderActivity.class, pending("ORDER").get(2));
        View root = screen.findViewById(android.R.id.content);
        withText(root, "LANJUT").performClick();
        Dialog before = ShadowDialog.getLatestDialog();
        withText(root, "Konfirmasi").performClick();
        assertNotNull(withText(root, "Pilih penerima barang"));
        // The latest dialog is still the one from before, so no question was opened.
        assertEquals(before, ShadowDialog.getLatestDialog());

        // Choosing the team leader replaces the prompt with the recipient line.
        screen.findViewById(R.id.mbTL).performClick();
        assertNull(withText(root, "Pilih penerima barang"));
        assertNotNull(withText(root, "Penerima barang adalah Team Leader"));
        withText(root, "Konfirmasi").performClick();
        Dialog asked = ShadowDialog.getLatestDialog();
        inDialog("No").performClick();
        waitFor(() -> !asked.isShowing());
        withText(root, "Konfirmasi").performClick();
        inDialog("Lanjutkan konfirmasi order?");
        // Each "Konfirmasi" opens a new question dialog rather than reshowing the one closed by
        // "No".
        assertFalse(asked == ShadowDialog.getLatestDialog());
        // Nothing was sent, so all three orders are still pending.
        assertEquals(3, pending("ORDER").size());
    }

    /** A refused or unreachable confirm says why and leaves the form to confirm again. */
    @Test
    public void refusedOrUnreachableConfirmShowsWhyAndUnlocksTheForm() throws Exception {
        logIn(0);
        openDay();
        ProsesRequestOrderActivity screen = open(ProsesRequestOrderActivity.class, pending("ORDER").get(1)); // Citra, KP12 300 + FB16 120
        View root = screen.findViewById(android.R.id.content);
        // KP12 GOOD is counted down to 100 after the screen has loaded.
        api().setStokAkhir(11, "[1]", 1, new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                "[{\"produk_id\":2,\"condition\":\"GOOD\",\"stok_opname\":100}]", 0L).execute();
        // The form still holds 300 from before the count, so the server refuses the confirm and
        // its message names the product and the stock.
        confirm(screen, R.id.mbTL);
        inDialog("Jumlah KP12 melebihi stok gudang (100 pack)");
        inDialog("OK").performClick();

        // With the server stopped, the same confirm fails to connect; after "OK" the question can
        // be asked again.
        server.stop();
        withText(root, "Konfirmasi").performClick();
        inDialog("Yes").performClick();
        inDialog("Gagal terhubung ke server");
        inDialog("OK").performClick();
        withText(root, "Konfirmasi").performClick();
        inDialog("Lanjutkan konfirmasi order?");
    }

    /** A cleared amount is sent as 0, not as the amount the field showed before. */
    @Test
    public void clearedAmountIsSentAsZero() throws Exception {
        logIn(0);
        ProsesRequestOrderActivity screen = open(ProsesRequestOrderActivity.class, pending("ORDER").get(1));
        amount(screen, 3).setText("");
        confirm(screen, R.id.mbTL);
        String key = ((TextView) inDialog("SELESAI").getRootView().findViewById(R.id.tvKode)).getText().toString();
        // Position 3 is FB16, and its empty field goes out as 0 while KP12 keeps its 300.
        assertEquals(Arrays.asList(300, 0), amounts(history("ORDER", key).getSalesmanRequestDetail()));
    }

    /** From the first step: on, the recipient, "Konfirmasi", and "Yes" to the question. */
    static void confirm(Activity screen, int recipient) {
        // The screen must still be on its first step, where "LANJUT" is shown.
        View root = screen.findViewById(android.R.id.content);
        withText(root, "LANJUT").performClick();
        screen.findViewById(recipient).performClick();
        withText(root, "Konfirmasi").performClick();
        inDialog("Yes").performClick();
    }

    @Test
    public void rejectDeletesTheWholeGroup() throws Exception {
        logIn(0);
        ProsesRequestOrderActivity screen = open(ProsesRequestOrderActivity.class, pending("ORDER").get(1));
        reject(screen);
        assertEquals(2, pending("ORDER").size());
        // Citra's group is gone, so Budi's remaining group moves up to index 1.
        assertEquals("Budi Santoso", pending("ORDER").get(1).getSalesmanName());
        // Rejecting moves no stock.
        assertEquals(Integer.valueOf(1200), stock("KP12", "GOOD"));
    }

    /** "No" keeps the request; "Yes" deletes it and the success dialog goes back to MainActivity. */
    static void reject(Activity screen) {
        View root = screen.findViewById(android.R.id.content);
        waitFor(() -> withText(root, "LANJUT") != null);
        // The first "No" keeps the request, and the second attempt answers "Yes".
        withText(root, "TOLAK REQUEST").performClick();
        inDialog("No").performClick();
        withText(root, "TOLAK REQUEST").performClick();
        inDialog("Yes").performClick();
        inDialog("Berhasil Menghapus Data");
        inDialog("Selesai").performClick();
        // "Selesai" starts MainActivity and finishes the request screen.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** Opens a request screen with the extras RequestOrderAdapter and RequestReturAdapter pass. */
    static <T extends Activity> T open(Class<T> screen, SalesmanRequestGroupTanggal g) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("salesmanId", g.getSalesmanId()).putExtra("salesmanName", g.getSalesmanName())
                .putExtra("tanggalRiwayat", g.getTanggalRiwayat()).putExtra("tanggal", g.getTanggal())
                .putExtra("waktu", g.getWaktu()).putExtra("condition", g.getCondition());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The first step's "LANJUT" showing marks the screen as loaded.
        waitFor(() -> withText(activity.findViewById(android.R.id.content), "LANJUT") != null);
        return activity;
    }

    /** The texts of the first step's rows: pita headers, then code, request and amount per row. */
    static List<String> rows(Activity screen) {
        RecyclerView rv = screen.findViewById(R.id.rvDetailOrder);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns only laid-out rows. Rows without an amount
            // field are pita headers, so all their texts are taken.
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            out.addAll(row.findViewById(R.id.etJumlahAcc) == null ? texts(row) : Arrays.asList(
                    ((TextView) row.findViewById(R.id.tvKodeProduk)).getText().toString(),
                    ((TextView) row.findViewById(R.id.tvRequestOrder)).getText().toString(),
                    amount(screen, i).getText().toString()));
        }
        return out;
    }

    static EditText amount(Activity screen, int position) {
        RecyclerView rv = screen.findViewById(R.id.rvDetailOrder);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.etJumlahAcc);
    }

    static void copy(Activity screen, int position) {
        RecyclerView rv = screen.findViewById(R.id.rvDetailOrder);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ibSalin).performClick();
    }

    static List<SalesmanRequestGroupTanggal> pending(String aksi) throws Exception {
        // aksi picks the endpoint: "ORDER" asks for order requests, anything else for retur
        // requests.
        return (aksi.equals("ORDER") ? api().salesmanRequest("[1]", 1, 0, aksi, 0L) : api().getSalesmanRequestRetur("[1]", 1, 0, aksi, 0L))
                .execute().body().getSalesmanRequestGroupTanggal();
    }

    /** The validated group of that key in the home tab's history. */
    static SalesmanRequestGroupAksi history(String aksi, String key) throws Exception {
        for (SalesmanRequestGroupAksi a : api().riwayatSalesmanRequest("[1]", 1, 1, aksi, 0L).execute().body().getSalesmanRequestGroupAksi()) {
            // A group is matched by the confirm key of its first detail, since one confirm gives
            // its details one key.
            if (key.equals(a.getSalesmanRequestDetail().get(0).getConfirmKey())) {
                return a;
            }
        }
        // Throwing here fails the test and names the key it could not find.
        throw new AssertionError("no history with key " + key);
    }

    static BaseApiService api() {
        return UtilsApi.getAPIService();
    }

    static List<Integer> amounts(List<SalesmanRequestDetail> details) {
        List<Integer> out = new ArrayList<>();
        for (SalesmanRequestDetail d : details) {
            out.add(d.getJumlah());
        }
        return out;
    }

    static Integer stock(String code, String condition) throws Exception {
        for (Produk p : api().getStokGudang("[1]", 1).execute().body().getProduk()) {
            if (p.getCode().equals(code) && p.getCondition().equals(condition)) {
                return p.getJumlahTotal();
            }
        }
        // null when no product has both that code and that condition, so an assertEquals against a
        // number fails.
        return null;
    }
}
