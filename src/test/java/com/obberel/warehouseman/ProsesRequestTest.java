/*
 * Drives the request screen from a request group passed in as JSON, reusing `OrderRequestTest`
 * helpers to read pending groups, history and stock. One test confirms with an edited amount and
 * checks the QR dialog, the stored history and the stock movement. Another shows that a refused
 * confirm reopens the form and that a group with no rows still lets the flow move on. The last
 * checks that rejecting a group removes it from the pending list.
 */
package com.obberel.warehouseman;

import static com.obberel.warehouseman.OrderRequestTest.amount;
import static com.obberel.warehouseman.OrderRequestTest.amounts;
import static com.obberel.warehouseman.OrderRequestTest.history;
import static com.obberel.warehouseman.OrderRequestTest.pending;
import static com.obberel.warehouseman.OrderRequestTest.stock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obberel.warehouseman.services.network.UtilsApi;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestDetail;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestGroupAksi;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestGroupTanggal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The screen from another version, opened with one request group as JSON in its "data" extra. */
public class ProsesRequestTest extends AppTest {

    /**
     * Citra's group is the second pending order group, serialized with Gson into the "data" extra
     * the screen reads.
     */
    static ProsesRequestActivity open() throws Exception {
        // Citra, today, KP12 300 + FB16 120
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProsesRequestActivity.class)
                .putExtra("data", new Gson().toJson(pending("ORDER").get(1)));
        return Robolectric.buildActivity(ProsesRequestActivity.class, intent).setup().get();
    }

    @Test
    public void confirmShowsQrAndMovesStock() throws Exception {
        logIn(0);
        ProsesRequestActivity screen = open();
        View root = screen.findViewById(android.R.id.content);
        assertEquals("Citra Lestari", ((TextView) screen.findViewById(R.id.tvNamaSalesmanOrder)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.tvWaktuOrder)).getText().toString().endsWith(" 08:30"));
        // Lowers one row's amount from 300 to 250; the dialog later shows 250 for KP12.
        amount(screen, 1).setText("250");
        withText(root, "LANJUT").performClick();
        // Picks Team Leader as the receiver, which appears under "Diterima Oleh" in the dialog and
        // as each row's serah terima.
        screen.findViewById(R.id.mbTL).performClick();
        withText(root, "Konfirmasi").performClick();
        inDialog("Yes").performClick();

        // The QR dialog's root is reached from its button, and its code text is the key later used
        // to find the stored history.
        View dialog = inDialog("SELESAI").getRootView();
        String key = ((TextView) dialog.findViewById(R.id.tvKode)).getText().toString();
        assertEquals(Arrays.asList("Citra Lestari", "KP12", "Stok Salesman: ", "400 pack", "250 pack", "FB16", "Stok Salesman: ", "210 pack", "120 pack",
                "Diterima Oleh", "Team Leader", key), texts(dialog).subList(1, 13));
        withText(dialog, "SELESAI").performClick();
        assertTrue(screen.isFinishing());

        // Rows are stored with admin 11 and the receiver chosen on screen.
        SalesmanRequestGroupAksi done = history("ORDER", key);
        assertEquals(Arrays.asList(250, 120), amounts(done.getSalesmanRequestDetail()));
        for (SalesmanRequestDetail d : done.getSalesmanRequestDetail()) {
            assertEquals(Integer.valueOf(11), d.getAdminGudangId());
            assertEquals("Team Leader", d.getSerahTerima());
        }
        // GOOD warehouse stock after the confirm: KP12 at 950 and FB16 at 840.
        assertEquals(Arrays.asList(950, 840), Arrays.asList(stock("KP12", "GOOD"), stock("FB16", "GOOD")));
    }

    /** A refused confirm says why and unlocks the form; a group without rows still completes its step. */
    @Test
    public void refusedConfirmUnlocksTheFormAndAnEmptyGroupCompletesItsStep() throws Exception {
        logIn(0);
        ProsesRequestActivity screen = open();
        View root = screen.findViewById(android.R.id.content);
        int id = screen.requestGroup.getSalesmanRequestDetail().get(0).getId();
        // Deleting the group's first row on the server makes the confirm fail for that id.
        UtilsApi.getAPIService().deleteSalesmanRequest("[" + id + "]").execute();
        OrderRequestTest.confirm(screen, R.id.mbTL);
        // The error dialog names the missing row's id.
        inDialog("Request #" + id + " tidak ditemukan");
        inDialog("OK").performClick();
        // After OK, "Konfirmasi" opens its prompt again, which shows the form is usable once more.
        withText(root, "Konfirmasi").performClick();
        inDialog("Lanjutkan konfirmasi order?");

        SalesmanRequestGroupTanggal empty = pending("ORDER").get(0);
        // An emptied copy of the first pending group is opened as a fresh screen.
        empty.setSalesmanRequestDetail(new ArrayList<>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProsesRequestActivity.class).putExtra("data", new Gson().toJson(empty));
        View emptyRoot = Robolectric.buildActivity(ProsesRequestActivity.class, intent).setup().get().findViewById(android.R.id.content);
        // With no rows, "LANJUT" must still reveal the "Konfirmasi" step.
        withText(emptyRoot, "LANJUT").performClick();
        assertNotNull(withText(emptyRoot, "Konfirmasi"));
    }

    @Test
    public void reject() throws Exception {
        logIn(0);
        OrderRequestTest.reject(open());
        // Only two pending order groups remain, and Budi's is now at index 1.
        assertEquals(2, pending("ORDER").size());
        assertEquals("Budi Santoso", pending("ORDER").get(1).getSalesmanName());
    }
}
