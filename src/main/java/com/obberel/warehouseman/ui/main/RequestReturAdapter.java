/*
 * Keeps RequestOrderAdapter's row layout and binding and changes only what a row's Proses tap
 * does. Each tap carries the row's salesman, dates, time and condition to the retur screen.
 */
package com.obberel.warehouseman.ui.main;

import android.app.Activity;
import android.content.Intent;

import com.obberel.warehouseman.ProsesRequestReturActivity;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestGroupTanggal;

import java.util.List;

/**
 * Retur requests: the rows of RequestOrderAdapter, whose Proses opens ProsesRequestReturActivity.
 */
public class RequestReturAdapter extends RequestOrderAdapter {

    public RequestReturAdapter(Activity activity, List<SalesmanRequestGroupTanggal> data) {
        super(activity, data);
    }

    @Override
    public void onBindViewHolder(RequestOrderAdapter.ViewHolder holder, final int position) {
        // The parent call must run first: it installs btProses's listener, which the
        // setOnClickListener below overwrites.
        super.onBindViewHolder(holder, position);
        // data and activity are the parent's fields, and the row is read at the same position the
        // parent bound.
        final SalesmanRequestGroupTanggal d = data.get(position);

        // Replaces the order listener; the extras are the keys ProsesRequestReturActivity reads.
        holder.btProses.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ProsesRequestReturActivity.class);
            intent.putExtra("salesmanId", d.getSalesmanId());
            intent.putExtra("salesmanName", d.getSalesmanName());
            intent.putExtra("tanggalRiwayat", d.getTanggalRiwayat());
            intent.putExtra("tanggal", d.getTanggal());
            intent.putExtra("waktu", d.getWaktu());
            intent.putExtra("condition", d.getCondition());
            activity.startActivity(intent);
        });
    }
}
