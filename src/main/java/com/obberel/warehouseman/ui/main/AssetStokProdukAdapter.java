/*
 * Renders each Produk as a card with its name and code, a photo, its stock split into carton, ball
 * and pack counts, and the total in packs, and opens ProdukDetailActivity when a card is tapped.
 * AssetFragment creates it with the host activity and the product list from the stock request. The
 * list is read by position and never modified here.
 */
package com.obberel.warehouseman.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obberel.warehouseman.ProdukDetailActivity;
import com.obberel.warehouseman.R;
import com.obberel.warehouseman.services.storage.C;
import com.obberel.warehouseman.services.storage.model.Produk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AssetStokProdukAdapter extends RecyclerView.Adapter<AssetStokProdukAdapter.ViewHolder> {

    /**
     * The no-argument constructor leaves this as an empty list and leaves activity unset, so
     * getItemCount returns 0.
     */
    List<Produk> produkList = new ArrayList<>();
    Activity activity;

    public AssetStokProdukAdapter(){
        this.produkList = new ArrayList<Produk>();
    }

    public AssetStokProdukAdapter(Activity activity, List<Produk> produkList){
        this.produkList = produkList;
        this.activity = activity;
    }


    @NonNull
    @Override
    public AssetStokProdukAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_asset_stok_produk, parent, false);
        return new AssetStokProdukAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AssetStokProdukAdapter.ViewHolder holder, int position) {

        final Produk produk = produkList.get(position);
        holder.tvItemAssetStokProdukNama.setText(produk.getName() + " - " + produk.getCode());
        // The photo file name is appended to a fixed image path. default_pack is shown while the
        // image loads and again if the load fails.
        Picasso.get().load("https://stock-images.example/mobile/assets/img/produk/" + produk.getFoto()).placeholder(R.drawable.default_pack).error(R.drawable.default_pack).into(holder.ivItemAssetStokProduk);

        // Indexes 0, 1 and 2 of the returned array are shown as the carton, ball and pack counts,
        // in that order. The product's carton and ball values are passed to C along with the
        // total.
        int[] satuan = new C().generateSatuan(produk.getJumlahTotal(), produk.getCarton(), produk.getBall());
        holder.tvItemAssetStokProdukKarton.setText(String.valueOf(satuan[0]));
        holder.tvItemAssetStokProdukBall.setText(" " + String.valueOf(satuan[1]));
        holder.tvItemAssetStokProdukPack.setText(" " + String.valueOf(satuan[2]));
        // The raw total is shown beside the split; for example, a total of 125 appears as (125
        // pack).
        holder.tvItemAssetStokProdukTotalPack.setText("(" + produk.getJumlahTotal() + " pack)");


        // The lambda captures this row's produk, so a recycled holder gets a fresh listener for
        // its new product on every bind.
        holder.cvItemAssetStokProduk.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ProdukDetailActivity.class);
            // The detail screen receives only these five values, not the Produk object itself.
            intent.putExtra("totalGudang", produk.getJumlahTotal());
            intent.putExtra("produkId", produk.getId());
            intent.putExtra("produkKode", produk.getCode());
            intent.putExtra("satuanKarton", produk.getCarton());
            intent.putExtra("satuanBall", produk.getBall());
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return produkList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        @BindView(R.id.cvItemAssetStokProduk)
        CardView cvItemAssetStokProduk;
        @BindView(R.id.ivItemAssetStokProduk)
        ImageView ivItemAssetStokProduk;
        @BindView(R.id.tvItemAssetStokProdukNama)
        TextView tvItemAssetStokProdukNama;
        @BindView(R.id.tvItemAssetStokProdukKarton)
        TextView tvItemAssetStokProdukKarton;
        @BindView(R.id.tvItemAssetStokProdukBall)
        TextView tvItemAssetStokProdukBall;
        @BindView(R.id.tvItemAssetStokProdukPack)
        TextView tvItemAssetStokProdukPack;
        @BindView(R.id.tvItemAssetStokProdukTotalPack)
        TextView tvItemAssetStokProdukTotalPack;
    }
}
