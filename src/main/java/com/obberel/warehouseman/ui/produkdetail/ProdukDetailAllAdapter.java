/*
 * Shows a product's stock history as rows grouped under date headers, where each ProdukRiwayat
 * supplies a time, text, date, type keyword and pack quantity. onBindViewHolder formats the date
 * and hides the header when the row above has the same date string. It then picks a sign and
 * colour from the type, and passes the quantity and unit sizes from the hosting Activity's Intent
 * to C.generateSatuan, showing the three results as carton, ball and pack counts. setTextColor
 * applies one colour to the sign and all three amount pairs.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class ProdukDetailAllAdapter extends RecyclerView.Adapter<ProdukDetailAllAdapter.ViewHolder> {
    Activity activity;
    List<ProdukRiwayat> data;
    /**
     * Holds the date of the row above. "0" matches no real date, so the first row always shows its
     * header.
     */
    String tanggal = "0";

    public ProdukDetailAllAdapter(Activity activity, List<ProdukRiwayat> data) {
        this.activity = activity;
        this.data = data;
    }

    @NonNull
    @Override
    public ProdukDetailAllAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_riwayat_produk_all, parent, false);
        return new ProdukDetailAllAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProdukDetailAllAdapter.ViewHolder holder, int position) {
        ProdukRiwayat d = data.get(position);
        holder.tvWaktu.setText(d.getWaktu());
        holder.tvKonten.setText(d.getKonten());

        System.out.println(d.getTanggal());

        // The input pattern accepts a one- or two-digit month, and the output spells out the
        // weekday and month names in the default locale. A parse failure is printed and skips
        // setting the header text.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-M-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("EEEE, dd MMMM yyyy");
        try {
            holder.tvTanggal.setText(outputFormat.format(inputFormat.parse(d.getTanggal())));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Hides the header when this row's date string equals the row above's, ignoring case (rows
        // are bound in any order as the list scrolls).
        tanggal = position > 0 ? data.get(position - 1).getTanggal() : "0";
        // Example: rows 0 and 1 share a date string and row 2 differs. Row 0 shows its header
        // because it is compared with "0", row 1 hides it, and row 2 shows it.
        if (tanggal.equalsIgnoreCase(d.getTanggal())) {
            holder.tvTanggal.setVisibility(View.GONE);
        } else {
            holder.tvTanggal.setVisibility(View.VISIBLE);
        }

        // Type keywords are compared ignoring case. ORDER shows "-", SO shows no sign, and RETUR
        // and TERIMA show "+", each with its own colour. Any other value changes neither, so the
        // row keeps the sign and colours its view had before.
        if (d.getKeterangan().equalsIgnoreCase("ORDER")) {
            holder.tvSimbol.setText("-");
            setTextColor(holder, "#AE4848");
        } else if (d.getKeterangan().equalsIgnoreCase("SO")) {
            holder.tvSimbol.setText("");
            setTextColor(holder, "#2B2B2B");
        } else if (d.getKeterangan().equalsIgnoreCase("RETUR")) {
            holder.tvSimbol.setText("+");
            setTextColor(holder, "#5AAE48");
        } else if (d.getKeterangan().equalsIgnoreCase("TERIMA")) {
            holder.tvSimbol.setText("+");
            setTextColor(holder, "#5AAE48");
        }

        C c = new C();

        // The unit sizes come from the satuanKarton and satuanBall Intent extras, falling back to
        // 800 and 200 when absent. Entries 0, 1 and 2 of the result fill the carton, ball and pack
        // views.
        int[] satuan = c.generateSatuan(
                d.getJumlah(),
                activity.getIntent().getIntExtra("satuanKarton", 800),
                activity.getIntent().getIntExtra("satuanBall", 200)
        );

        holder.tvProdukKarton.setText(String.valueOf(satuan[0]));
        holder.tvProdukBall.setText(String.valueOf(satuan[1]));
        holder.tvProdukPack.setText(String.valueOf(satuan[2]));
        // The raw quantity is also shown in full, e.g. "(1250 Pack)".
        holder.tvTotalPack.setText("(" + d.getJumlah() + " Pack)");

    }

    /**
     * Parses the same hex string once per view. tvTotalPack, tvWaktu, tvKonten and tvTanggal keep
     * their own colours.
     */
    private void setTextColor(@NonNull ProdukDetailAllAdapter.ViewHolder holder, String hex) {
        holder.tvSimbol.setTextColor(Color.parseColor(hex));
        holder.tvProdukKarton.setTextColor(Color.parseColor(hex));
        holder.tvProdukKartonLabel.setTextColor(Color.parseColor(hex));
        holder.tvProdukBall.setTextColor(Color.parseColor(hex));
        holder.tvProdukBallLabel.setTextColor(Color.parseColor(hex));
        holder.tvProdukPack.setTextColor(Color.parseColor(hex));
        holder.tvProdukPackLabel.setTextColor(Color.parseColor(hex));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTanggal)
        TextView tvTanggal;
        @BindView(R.id.tvWaktu)
        TextView tvWaktu;
        @BindView(R.id.tvKonten)
        TextView tvKonten;
        @BindView(R.id.tvSimbol)
        TextView tvSimbol;
        @BindView(R.id.tvProdukKarton)
        TextView tvProdukKarton;
        @BindView(R.id.tvProdukKartonLabel)
        TextView tvProdukKartonLabel;
        @BindView(R.id.tvProdukBall)
        TextView tvProdukBall;
        @BindView(R.id.tvProdukBallLabel)
        TextView tvProdukBallLabel;
        @BindView(R.id.tvProdukPack)
        TextView tvProdukPack;
        @BindView(R.id.tvProdukPackLabel)
        TextView tvProdukPackLabel;
        @BindView(R.id.tvTotalPack)
        TextView tvTotalPack;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
