/*
 * Lists StokSalesman2 stock entries in a RecyclerView, one item_proses_so row per entry.
 * onCreateViewHolder inflates a row whose ViewHolder binds its widgets through ButterKnife.
 * onBindViewHolder then fills them from the entry at that position: a Picasso-loaded product
 * picture, the code and name, and the stock figures with signs. The constructor keeps the given
 * list as is, so the item count and binding follow whatever it holds when the RecyclerView asks.
 */
package com.obberel.warehouseman.ui.prosesso;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obberel.warehouseman.R;
import com.obberel.warehouseman.services.storage.model.StokSalesman2;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProsesSoAdapter extends RecyclerView.Adapter<ProsesSoAdapter.ViewHolder>{

    List<StokSalesman2> ss2List;
    /**
     * Overwritten with the pita of each entry as it is bound, so it holds whichever entry the
     * RecyclerView bound last, not a fixed position.
     */
    String section="";
    Activity activity;

    public ProsesSoAdapter(Activity activity,List<StokSalesman2> ss2List){
        this.activity=activity;
        this.ss2List=ss2List;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching to the RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_proses_so, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StokSalesman2 stokSalesman=ss2List.get(position);
        // Picasso shows default_pack while loading and when the load fails, and replaces any
        // earlier request on this ImageView, so a recycled row does not later receive the previous
        // product's picture.
        Picasso.get().load("https://images.example/mobile/assets/img/produk/"+ stokSalesman.getProdukFoto())
                .placeholder(R.drawable.default_pack)
                .error(R.drawable.default_pack)
                .into(holder.ivProduk);
        holder.tvKodeProduk.setText(stokSalesman.getProdukCode()+" - "+stokSalesman.getProdukName());
        holder.tvStokAwal.setText(stokSalesman.getStokAwal().toString());
        // Sales get a minus prefix and shop returns a plus prefix, e.g. penjualan 5 shows "-5" and
        // pengembalian 2 shows "+2".
        holder.tvPenjualan.setText("-"+stokSalesman.getPenjualan().toString());
        holder.tvReturToko.setText("+"+stokSalesman.getPengembalian().toString());
        // returGudang is the only value allowed to be null. When it is null, the field is
        // emptied, so a recycled row shows nothing of the row it showed before.
        if(stokSalesman.getReturGudang()!=null){
            holder.tvReturGudang.setText("-"+stokSalesman.getReturGudang().toString());
        }else{
            holder.tvReturGudang.setText("");
        }
        holder.tvStokAkhir.setText(stokSalesman.getStokAkhir().toString());
        section=stokSalesman.getPita();
    }

    @Override
    public int getItemCount() {
        return ss2List.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivProduk)
        ImageView ivProduk;
        @BindView(R.id.tvKodeProduk)
        TextView tvKodeProduk;
        @BindView(R.id.tvStokAwal)
        TextView tvStokAwal;
        @BindView(R.id.tvPenjualan)
        TextView tvPenjualan;
        @BindView(R.id.tvReturToko)
        TextView tvReturToko;
        @BindView(R.id.tvReturGudang)
        TextView tvReturGudang;
        @BindView(R.id.tvStokAkhir)
        TextView tvStokAkhir;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
