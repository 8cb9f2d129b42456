/*
 * Lists StokSalesman2 entries as item_confirm_so_detail rows showing the picture, the product code
 * and the final stock in whole packs. The constructor keeps the given list for display, copies its
 * elements into a separate dataSet list and creates an EditText. Both dataSet and the EditText are
 * handed out through getters for use outside the adapter. Binding and the item count read only the
 * original list.
 */
package com.obberel.warehouseman.ui.prosesso;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obberel.warehouseman.R;
import com.obberel.warehouseman.services.storage.model.StokSalesman2;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SoDetailConfirmAdapter extends RecyclerView.Adapter<SoDetailConfirmAdapter.ViewHolder> {

    Activity activity;
    List<StokSalesman2> data;
    List<StokSalesman2> dataSet;
    EditText etSet;
    private boolean hasFractionalPart;
    private DecimalFormat df;
    private DecimalFormat dfnd;

    public SoDetailConfirmAdapter(Activity activity, List<StokSalesman2> data){
        this.activity=activity;
        this.data=data;
        // A new ArrayList holding the same element objects: adding to or removing from the
        // caller's list later does not change dataSet, but edits to an element show in both.
        this.dataSet=new ArrayList<>();
        this.dataSet.addAll(data);
        // Built from the activity context; this adapter never places it in a layout or reads it.
        this.etSet= new EditText(activity);
        this.df = new DecimalFormat("#,###.##");
        this.df.setDecimalSeparatorAlwaysShown(true);
        this.dfnd = new DecimalFormat("#,###");
        this.hasFractionalPart = false;
    }

    public List<StokSalesman2> getDataSet(){
        // Returns the live list, not a copy, so changes made by callers stay in the adapter.
        return this.dataSet;
    }

    public EditText getEtSet(){
        return this.etSet;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirm_so_detail, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StokSalesman2 stokSalesman2=data.get(position);
        Picasso.get().load("https://images.example/mobile/assets/img/produk/"+ stokSalesman2.getProdukFoto())
                .placeholder(R.drawable.default_pack)
                .error(R.drawable.default_pack)
                .into(holder.ivProduk);
        holder.tvKodeProduk.setText(stokSalesman2.getProdukCode());
        // Fractions are dropped and thousands grouped, e.g. 12345 shows as "12,345 pack" with US
        // symbols.
        holder.tvStokAkhir.setText(dfnd.format(stokSalesman2.getStokAkhir())+" pack");
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivProduk)
        ImageView ivProduk;
        @BindView(R.id.tvKodeProduk)
        TextView tvKodeProduk;
        @BindView(R.id.tvStokAkhir)
        TextView tvStokAkhir;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
