/*
 * Shows request detail rows, each with a product image, product code, remaining salesman stock and
 * requested amount, all counted in packs. The adapter holds two lists. It renders rows from data,
 * while dataSet starts as a copy of data and receives, at each position as it is bound, a deep
 * copy of that detail with its amount reset to zero. Callers read dataSet through getDataSet. The
 * row holder's views are attached through its generated binding class.
 */
package com.obberel.warehouseman.ui.prosesrequestretur;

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
import com.obberel.warehouseman.services.storage.model.SalesmanRequestDetail;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ReturDetailConfirmAdapter extends RecyclerView.Adapter<ReturDetailConfirmAdapter.ViewHolder> {
    EditText etSet;
    List<SalesmanRequestDetail> dataSet;
    Activity activity;
    List<SalesmanRequestDetail> data;
    private DecimalFormat df;
    private DecimalFormat dfnd;
    private boolean hasFractionalPart;

    public ReturDetailConfirmAdapter(Activity activity, List<SalesmanRequestDetail> data) {
        this.activity = activity;
        this.data = data;
        dataSet = new ArrayList<>();
        // addAll copies references only, so a position that has not been bound yet still holds the
        // same object in both lists.
        dataSet.addAll(data);
        etSet = new EditText(activity);
        // Groups thousands and keeps up to two fraction digits, with the separator always shown.
        // In a dot-decimal locale, 12 gives "12." and 1234.5 gives "1,234.5".
        df = new DecimalFormat("#,###.##");
        df.setDecimalSeparatorAlwaysShown(true);
        // Has no fraction digits and rounds half-even. For example, 1234 gives "1,234" and 2.5
        // gives "2".
        dfnd = new DecimalFormat("#,###");
        hasFractionalPart = false;
    }

    public List<SalesmanRequestDetail> getDataSet() {
        return dataSet;
    }

    public EditText getEtSet() {
        return etSet;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirm_order_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SalesmanRequestDetail d = data.get(position);
        // The Gson round trip builds an independent copy, so zeroing its amount leaves d
        // unchanged. For example, if d has jumlah 5, the row still shows "5 pack" while dataSet
        // holds a copy with 0.
        String sData=  new Gson().toJson(d);
        SalesmanRequestDetail orderedData = new Gson().fromJson(sData, new TypeToken<SalesmanRequestDetail>() {}.getType());
        orderedData.setJumlah(0);
        // dataSet has the size data had at construction, so positions past that size throw.
        // Binding the same position again replaces the earlier copy with a freshly zeroed one.
        dataSet.set(position, orderedData);

        // The photo name is appended to a fixed image path. default_pack is shown while the image
        // loads and also if loading fails.
        Picasso.get()
                .load("https://images.example/mobile/assets/img/produk/" + d.getProduk().getFoto())
                .placeholder(R.drawable.default_pack)
                .error(R.drawable.default_pack)
                .into(holder.ivProduk);
        holder.tvKodeProduk.setText(d.getProduk().getCode());

        System.out.println(d.getSisaSalesman());
        holder.tvSisaStok.setText(dfnd.format(d.getSisaSalesman())+" pack");
        holder.tvRequestOrder.setText(dfnd.format(d.getJumlah())+" pack");
    }

    @Override
    public int getItemCount() {
        // The row count comes from data, not dataSet.
        return data.size();
    }

    /**
     * ButterKnife fills the annotated fields when the holder is constructed, matching them by the
     * ids given.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivProduk)
        ImageView ivProduk;
        @BindView(R.id.tvKodeProduk)
        TextView tvKodeProduk;
        @BindView(R.id.tvSisaStok)
        TextView tvSisaStok;
        @BindView(R.id.tvRequestOrder)
        TextView tvRequestOrder;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
