/*
 * Turns a list of SalesmanRequestGroupTanggal entries into item_request_order rows for the order
 * timeline. Each row shows the condition, the salesman name and the time, and its process button
 * starts ProsesRequestOrderActivity with the entry's fields as intent extras. The list is kept by
 * reference, so this adapter and the fragment's section decoration read the same data.
 */
package com.obberel.warehouseman.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obberel.warehouseman.ProsesRequestOrderActivity;
import com.obberel.warehouseman.R;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestGroupTanggal;

import java.util.List;

public class RequestOrderAdapter extends RecyclerView.Adapter<RequestOrderAdapter.ViewHolder> {

    Activity activity;
    List<SalesmanRequestGroupTanggal> data;

    public RequestOrderAdapter(Activity activity, List<SalesmanRequestGroupTanggal> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public RequestOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_request_order, parent, false);

        RequestOrderAdapter.ViewHolder vh = new RequestOrderAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RequestOrderAdapter.ViewHolder holder, final int position) {
        final SalesmanRequestGroupTanggal d = data.get(position);

        // Reset to hidden on every bind because holders are recycled; only the last row shows it
        // again below.
        holder.llBottom.setVisibility(View.GONE);

        holder.tvCondition.setText("[" + d.getCondition() + "]");
        // The colour is also reset on every bind for the same reason, then replaced when the
        // condition equals BAD, ignoring case.
        holder.tvCondition.setTextColor(Color.parseColor("#9ACA85"));
        if (d.getCondition().equalsIgnoreCase("BAD")) {
            holder.tvCondition.setTextColor(Color.parseColor("#E17F7F"));
        }
        holder.tvNamaSalesman.setText(d.getSalesmanName());
        holder.tvWaktu.setText(d.getWaktu());

        // position + 1 equals the size only at the final index; with 3 items, only position 2
        // shows llBottom.
        if (position + 1 == data.size())
            holder.llBottom.setVisibility(View.VISIBLE);

        // d is captured at bind time, so a click sends the entry this holder was last bound to.
        holder.btProses.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ProsesRequestOrderActivity.class);

            System.out.println("*&^&*^&" + d.getSalesmanId());
            // The extras are sent under plain string keys, so any change to a key here must match
            // the key the started activity uses to read it.
            intent.putExtra("salesmanId", d.getSalesmanId());
            intent.putExtra("salesmanName", d.getSalesmanName());
            intent.putExtra("tanggalRiwayat", d.getTanggalRiwayat());
            intent.putExtra("tanggal", d.getTanggal());
            intent.putExtra("waktu", d.getWaktu());
            intent.putExtra("condition", d.getCondition());
            activity.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the views of one row. ButterKnife.bind fills the annotated fields through
     * RequestOrderAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.llBottom)
        LinearLayout llBottom;
        @BindView(R.id.tvNamaSalesman)
        TextView tvNamaSalesman;
        @BindView(R.id.tvCondition)
        TextView tvCondition;
        @BindView(R.id.btProses)
        Button btProses;
        @BindView(R.id.tvWaktu)
        TextView tvWaktu;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
