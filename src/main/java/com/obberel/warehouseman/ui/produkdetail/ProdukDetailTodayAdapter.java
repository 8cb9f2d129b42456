/*
 * Turns a list of ProdukRiwayat entries into rows of the item_riwayat_produk_today layout. Each
 * bind writes the time and content text and picks a sign and colour from the entry's keterangan.
 * It then shows the three values returned by C's generateSatuan in the carton, ball and pack
 * fields, next to the raw pack total. The unit sizes come from the host activity's intent, so
 * every row uses the same sizes.
 */
package com.obberel.warehouseman.ui.produkdetail;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obberel.warehouseman.R;
import com.obberel.warehouseman.services.storage.C;
import com.obberel.warehouseman.services.storage.model.ProdukRiwayat;

import java.util.List;

public class ProdukDetailTodayAdapter extends RecyclerView.Adapter<ProdukDetailTodayAdapter.ViewHolder> {
    /**
     * Used only to read the unit-size extras from its intent on each bind.
     */
    Activity activity;
    /**
     * Kept as the caller's list itself; getItemCount and each bind read it directly.
     */
    List<ProdukRiwayat> data;

    public ProdukDetailTodayAdapter(Activity activity, List<ProdukRiwayat> data) {
        this.activity = activity;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_riwayat_produk_today, parent, false);
        return new ProdukDetailTodayAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProdukDetailTodayAdapter.ViewHolder holder, int position) {
        ProdukRiwayat riwayat = data.get(position);

        holder.tvWaktu.setText(riwayat.getWaktu());
        holder.tvKonten.setText(riwayat.getKonten());

        // keterangan is matched ignoring case. ORDER gets a minus sign, RETUR and TERIMA share a
        // plus sign and colour, and SO gets no sign.
        if (riwayat.getKeterangan().equalsIgnoreCase("ORDER")) {
            holder.tvSimbol.setText("-");
            setTextColor(holder, "#AE4848");
        } else if (riwayat.getKeterangan().equalsIgnoreCase("SO")) {
            holder.tvSimbol.setText("");
            setTextColor(holder, "#2B2B2B");
        } else if (riwayat.getKeterangan().equalsIgnoreCase("RETUR")) {
            holder.tvSimbol.setText("+");
            setTextColor(holder, "#5AAE48");
        } else if (riwayat.getKeterangan().equalsIgnoreCase("TERIMA")) {
            holder.tvSimbol.setText("+");
            setTextColor(holder, "#5AAE48");
        }

        C c = new C();
        // Missing intent extras fall back to 800 for satuanKarton and 200 for satuanBall. The
        // quantity and both sizes go to generateSatuan, whose result indices 0, 1 and 2 fill the
        // carton, ball and pack fields.
        int[] satuan = c.generateSatuan(riwayat.getJumlah(), activity.getIntent().getIntExtra("satuanKarton", 800), activity.getIntent().getIntExtra("satuanBall", 200));
        holder.tvItemStokProdukKarton.setText(String.valueOf(satuan[0]));
        holder.tvItemStokProdukBall.setText(String.valueOf(satuan[1]));
        holder.tvItemStokProdukPack.setText(String.valueOf(satuan[2]));

        // Shows the quantity unsplit; for example, a jumlah of 5 shows as "(5 Pack)".
        holder.tvTotalPack.setText("(" + riwayat.getJumlah() + " Pack)");
    }

    /**
     * Applies one colour to the sign and to the three count and label pairs. The time, content and
     * pack total are never recoloured by this adapter.
     */
    private void setTextColor(ViewHolder holder, String colorCode) {
        holder.tvSimbol.setTextColor(Color.parseColor(colorCode));
        holder.tvItemStokProdukKarton.setTextColor(Color.parseColor(colorCode));
        holder.tvItemStokProdukKartonLabel.setTextColor(Color.parseColor(colorCode));
        holder.tvItemStokProdukBall.setTextColor(Color.parseColor(colorCode));
        holder.tvItemStokProdukBallLabel.setTextColor(Color.parseColor(colorCode));
        holder.tvItemStokProdukPack.setTextColor(Color.parseColor(colorCode));
        holder.tvItemStokProdukPackLabel.setTextColor(Color.parseColor(colorCode));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds one row's views; ButterKnife.bind in the constructor fills the fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvWaktu)
        TextView tvWaktu;
        @BindView(R.id.tvKonten)
        TextView tvKonten;
        @BindView(R.id.tvSimbol)
        TextView tvSimbol;
        @BindView(R.id.tvItemStokProdukKarton)
        TextView tvItemStokProdukKarton;
        @BindView(R.id.tvItemStokProdukKartonLabel)
        TextView tvItemStokProdukKartonLabel;
        @BindView(R.id.tvItemStokProdukBall)
        TextView tvItemStokProdukBall;
        @BindView(R.id.tvItemStokProdukBallLabel)
        TextView tvItemStokProdukBallLabel;
        @BindView(R.id.tvItemStokProdukPack)
        TextView tvItemStokProdukPack;
        @BindView(R.id.tvItemStokProdukPackLabel)
        TextView tvItemStokProdukPackLabel;
        @BindView(R.id.tvTotalPack)
        TextView tvTotalPack;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
