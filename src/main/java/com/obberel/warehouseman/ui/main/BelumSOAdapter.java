/*
 * Fills a RecyclerView with StokSalesmanGroupTanggal rows, each showing a formatted date, a
 * salesman name, a time and a process button. ViewHolder gets its views through ButterKnife.
 * onBindViewHolder decides whether the date header and llTop show by comparing the row's date with
 * the date of the row above. It then starts ProsesRequestSoActivity from the stored Activity when
 * the button is pressed. The adapter keeps the caller's list reference, so it reads that same list
 * on every bind.
 */
package com.obberel.warehouseman.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obberel.warehouseman.ProsesRequestSoActivity;
import com.obberel.warehouseman.R;
import com.obberel.warehouseman.services.storage.model.StokSalesmanGroupTanggal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Lists salesmen with pending SO requests, grouped by date. A row shows its date header only when
 * its date differs from the row above it.
 */
public class BelumSOAdapter extends RecyclerView.Adapter<BelumSOAdapter.ViewHolder> {

    Activity activity;
    List<StokSalesmanGroupTanggal> data;
    /**
     * Holds the date of the row above the one being bound; the first row compares against the
     * literal "tanggal".
     */
    String cekTanggal = "tanggal";

    public BelumSOAdapter(Activity activity, List<StokSalesmanGroupTanggal> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_salesman_belum_so, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StokSalesmanGroupTanggal ssgt = data.get(position);
        // The raw date text is set first, so it stays on screen if the parse further down fails.
        holder.tvTanggal.setText(ssgt.getTanggal());
        // Rows bind in any order (scrolling back), so the row above is read, not the last bound.
        cekTanggal = position > 0 ? data.get(position - 1).getTanggal() : "tanggal";
        // The comparison ignores case. For dates A, A, B: row 0 differs from "tanggal", so its
        // header shows and llTop stays hidden. Row 1 equals row 0, so both are hidden. Row 2
        // differs from row 1, so both show.
        if(ssgt.getTanggal().equalsIgnoreCase(cekTanggal)){
            holder.tvTanggal.setVisibility(View.GONE);
            holder.llTop.setVisibility(View.GONE);
        }else{
            holder.tvTanggal.setVisibility(View.VISIBLE);
            if(position == 0){
                holder.llTop.setVisibility(View.GONE);
            }else{
                holder.llTop.setVisibility(View.VISIBLE);
            }
        }
        // The input pattern takes a one- or two-digit month. The output spells out the weekday and
        // the month name in the device's default locale.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-M-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("EEEE, dd MMMM yyyy");

        try {
            holder.tvTanggal.setText(outputFormat.format(inputFormat.parse(ssgt.getTanggal())));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.tvNamaSalesman.setText(ssgt.getSalesman_name());
        holder.tvWaktu.setText(ssgt.getWaktu());

        // The listener captures this row's ssgt, and each bind replaces it, so a recycled holder
        // always opens the item it shows now. stockCondition and nextState are the same fixed
        // values for every row.
        holder.btProses.setOnClickListener(view -> {
            Intent intent = new Intent(activity, ProsesRequestSoActivity.class);
            intent.putExtra("salesmanId", ssgt.getSalesmanId());
            intent.putExtra("salesmanNama", ssgt.getSalesman_name());
            intent.putExtra("stockCondition", "GOOD");
            intent.putExtra("tanggalStok", ssgt.getTanggal());
            intent.putExtra("nextState", "LANJUTKAN");
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTanggal)
        TextView tvTanggal;
        @BindView(R.id.tvNamaSalesman)
        TextView tvNamaSalesman;
        @BindView(R.id.tvWaktu)
        TextView tvWaktu;
        @BindView(R.id.btProses)
        Button btProses;
        @BindView(R.id.llTop)
        LinearLayout llTop;

        public ViewHolder(View mView) {
            super(mView);
            ButterKnife.bind(this, mView);
        }
    }
}
