/*
 * Lists one request group's details, each as a cell showing the product code and the requested
 * quantity. RiwayatRequestAdapter creates one of these for every card it binds and places it in a
 * three-column grid. The constructor stores the given list directly, so the item count and the
 * cells follow that same list.
 */
package com.obberel.warehouseman.ui.main;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obberel.warehouseman.R;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestDetail;

import java.util.ArrayList;
import java.util.List;

public class RiwayatRequestDetailAdapter extends RecyclerView.Adapter<RiwayatRequestDetailAdapter.ViewHolder> {
    Activity activity;
    /**
     * This empty list is replaced by the constructor's argument.
     */
    List<SalesmanRequestDetail> data = new ArrayList<>();

    public RiwayatRequestDetailAdapter(Activity activity, List<SalesmanRequestDetail> data) {
        this.activity = activity;
        this.data = data;
    }

    @NonNull
    @Override
    public RiwayatRequestDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                     int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_riwayat_request_detail, parent, false);
        return new RiwayatRequestDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RiwayatRequestDetailAdapter.ViewHolder holder, int position) {
        // Position indexes data directly. Each detail's product and quantity are dereferenced, so
        // neither may be null here.
        SalesmanRequestDetail d = data.get(position);
        holder.tvKodeProduk.setText(d.getProduk().getCode());
        holder.tvJumlah.setText(d.getJumlah().toString());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Static, since it reads no adapter state, only its two bound views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvKodeProduk)
        TextView tvKodeProduk;
        @BindView(R.id.tvJumlah)
        TextView tvJumlah;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
