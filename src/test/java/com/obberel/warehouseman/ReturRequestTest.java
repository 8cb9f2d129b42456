/*
 * Robolectric tests of the retur-request screen, built on OrderRequestTest's helpers: each logs
 * in, opens one pending RETUR group, and edits, confirms or rejects it. Each then checks the
 * outcome through the API (history by confirm key, warehouse stock, the pending list) as well as
 * on screen. The backend starts with two pending RETUR groups, and the tests rely on their order:
 * index 0 is a BAD group and index 1 is Budi's GOOD group of today.
 */
package com.obberel.warehouseman;

import static com.obberel.warehouseman.OrderRequestTest.amount;
import static com.obberel.warehouseman.OrderRequestTest.amounts;
import static com.obberel.warehouseman.OrderRequestTest.confirm;
import static com.obberel.warehouseman.OrderRequestTest.copy;
import static com.obberel.warehouseman.OrderRequestTest.history;
import static com.obberel.warehouseman.OrderRequestTest.open;
import static com.obberel.warehouseman.OrderRequestTest.pending;
import static com.obberel.warehouseman.OrderRequestTest.rows;
import static com.obberel.warehouseman.OrderRequestTest.stock;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.obberel.warehouseman.services.network.UtilsApi;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestGroupAksi;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestGroupTanggal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class ReturRequestTest extends AppTest {

    /**
     * Typed amounts above what the salesman holds are capped. Confirming sends the capped amounts,
     * adds them to the warehouse stock and removes the group from the pending list.
     */
    @Test
    public void confirmReturCapsAtSalesmanStockAndMovesStock() throws Exception {
        logIn(0);
        // Budi, today, KM12 100 (he holds 300) + FM16 50 (he holds 120)
        ProsesRequestReturActivity screen = open(ProsesRequestReturActivity.class, pending("RETUR").get(1));
        View root = screen.findViewById(android.R.id.content);
        assertEquals("Budi Santoso", ((TextView) screen.findViewById(R.id.tvNamaSalesmanOrder)).getText().toString());
        // Each product shows its pita header, its code and its amount twice, the editable copy
        // starting at the requested amount.
        assertEquals(Arrays.asList("Kode Pita :P12", "KM12", "100", "100", "Kode Pita :P16", "FM16", "50", "50"), rows(screen));
        amount(screen, 1).setText("500");
        // 500 is more than the 300 packs of KM12 that Budi holds, so the field is cut back to 300.
        assertEquals("300", amount(screen, 1).getText().toString());
        amount(screen, 3).setText("7");
        copy(screen, 3);
        // After copy the field shows the requested 50 again in place of the 7 typed.
        assertEquals("50", amount(screen, 3).getText().toString());

        withText(root, "LANJUT").performClick();
        // Picking mbSalesman makes the receipt name Budi under Diserahkan Oleh.
        screen.findViewById(R.id.mbSalesman).performClick();
        withText(root, "Konfirmasi").performClick();
        inDialog("Lanjutkan konfirmasi Retur?");
        inDialog("Yes").performClick();
        View dialog = inDialog("SELESAI").getRootView();
        String key = ((TextView) dialog.findViewById(R.id.tvKode)).getText().toString();
        // For each product the receipt shows the salesman's stock left and the amount returned:
        // KM12 300 − 300 = 0, FM16 120 − 50 = 70.
        assertEquals(Arrays.asList("KONFIRMASI RETUR SALESMAN", "[GOOD]", "Budi Santoso", "Kode Pita : P12", "KM12", "Stok Salesman: ", "0 pack", "300 pack",
                "Kode Pita : P16", "FM16", "Stok Salesman: ", "70 pack", "50 pack", "Diserahkan Oleh", "Budi Santoso", key, "Salin Kode", "SELESAI"), texts(dialog));
        withText(dialog, "SELESAI").performClick();

        // The confirm key shown on the receipt is how the validated group is found in the history.
        SalesmanRequestGroupAksi done = history("RETUR", key);
        assertEquals(Arrays.asList(300, 50), amounts(done.getSalesmanRequestDetail()));
        assertEquals(Arrays.asList(2750, 1880), Arrays.asList(stock("KM12", "GOOD"), stock("FM16", "GOOD")));
        // Only the BAD group is still pending.
        assertEquals(1, pending("RETUR").size());
    }

    /** A cleared amount is sent as 0, not as the amount the field showed before. */
    @Test
    public void clearedAmountIsSentAsZero() throws Exception {
        logIn(0);
        ProsesRequestReturActivity screen = open(ProsesRequestReturActivity.class, pending("RETUR").get(1));
        amount(screen, 3).setText("");
        confirm(screen, R.id.mbSalesman);
        String key = ((TextView) inDialog("SELESAI").getRootView().findViewById(R.id.tvKode)).getText().toString();
        // KM12 keeps its prefilled 100, while the emptied FM16 field goes out as 0.
        assertEquals(Arrays.asList(100, 0), amounts(history("RETUR", key).getSalesmanRequestDetail()));
    }

    /** The request is rejected by another admin meanwhile: confirming says why and unlocks the form; reopened, it has nothing to reject. */
    @Test
    public void goneRequestRefusesConfirmAndHasNothingToReject() throws Exception {
        logIn(0);
        SalesmanRequestGroupTanggal g = pending("RETUR").get(1);
        ProsesRequestReturActivity screen = open(ProsesRequestReturActivity.class, g);
        View root = screen.findViewById(android.R.id.content);
        int id = g.getSalesmanRequestDetail().get(0).getId();
        // Both detail rows of the group are deleted through the API, so the open screen now holds
        // stale data.
        UtilsApi.getAPIService().deleteSalesmanRequest("[" + id + "," + g.getSalesmanRequestDetail().get(1).getId() + "]").execute();
        confirm(screen, R.id.mbSalesman);
        // The refusal names the group's first detail id.
        inDialog("Request #" + id + " tidak ditemukan");
        inDialog("OK").performClick();
        // Konfirmasi asks again after OK, which shows the form was unlocked.
        withText(root, "Konfirmasi").performClick();
        inDialog("Lanjutkan konfirmasi Retur?");

        // The confirmation dialog still showing is kept, so the last check can prove that the
        // reject tap opens no new dialog.
        Dialog asked = ShadowDialog.getLatestDialog();
        Intent intent = new Intent(screen.getIntent());
        // Reopened from the same intent, the screen finds no group to load and says so in a toast.
        ProsesRequestReturActivity reopened = Robolectric.buildActivity(ProsesRequestReturActivity.class, intent).setup().get();
        waitFor(() -> ShadowToast.showedToast("Request tidak ditemukan"));
        withText(reopened.findViewById(android.R.id.content), "TOLAK REQUEST").performClick();
        assertEquals(asked, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rejectRetur() throws Exception {
        logIn(0);
        ProsesRequestReturActivity screen = open(ProsesRequestReturActivity.class, pending("RETUR").get(0));
        // Index 0 is the BAD group, whose condition label is drawn in #E17F7F.
        TextView condition = screen.findViewById(R.id.tvCondition);
        assertEquals("[BAD]", condition.getText().toString());
        assertEquals(Color.parseColor("#E17F7F"), condition.getCurrentTextColor());
        OrderRequestTest.reject(screen);
        assertEquals(1, pending("RETUR").size());
        assertEquals("Budi Santoso", pending("RETUR").get(0).getSalesmanName());
    }
}
