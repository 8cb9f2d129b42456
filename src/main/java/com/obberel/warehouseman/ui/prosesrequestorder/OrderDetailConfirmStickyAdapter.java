/*
 * Shows a read-only list of salesman request details grouped under sticky "Kode Pita" headers. The
 * StickHeaderRecyclerView base class holds the items and headers. onCreateViewHolder picks a
 * layout by view type, and onBindViewHolder routes each holder to its own bindData. bindHeaderData
 * fills the sticky header view separately. Item rows load the product photo with Picasso and show
 * the product code, the salesman's remaining stock and the requested amount as whole numbers in
 * packs.
 */
package com.obberel.warehouseman.ui.prosesrequestorder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obberel.warehouseman.R;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestDetail;
import com.obberel.warehouseman.ui.prosesso.HeaderDataImpl;
import com.saber.stickyheader.stickyView.StickHeaderRecyclerView;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

public class OrderDetailConfirmStickyAdapter extends StickHeaderRecyclerView<SalesmanRequestDetail, HeaderDataImpl> {

    Activity activity;
    private boolean hasFractionalPart;
    private DecimalFormat df;
    private DecimalFormat dfnd;

    public OrderDetailConfirmStickyAdapter(Activity activity) {
        this.activity = activity;
        // The row text uses dfnd, which rounds away any fraction and groups digits with the
        // default locale's separator; for example 1234.6 becomes "1,235" in a locale that groups
        // with commas.
        df = new DecimalFormat("#,###.##");
        df.setDecimalSeparatorAlwaysShown(true);
        dfnd = new DecimalFormat("#,###");
        hasFractionalPart = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 get the two header layouts, and any other view type is inflated as an item
        // row.
        switch (viewType) {
            case 1:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.header1_item_recycler, parent, false));
            case 2:
                return new Header2ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.header2_item_recycler, parent, false));
            default:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirm_order_detail_list, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, so a holder of any other class is left unbound.
        if (holder instanceof ViewHolder)
            ((ViewHolder) holder).bindData(position);
        else if (holder instanceof HeaderViewHolder)
            ((HeaderViewHolder) holder).bindData(position);
        else if (holder instanceof Header2ViewHolder)
            ((Header2ViewHolder) holder).bindData(position);
    }

    @Override
    public void bindHeaderData(View view, int headerPosition) {
        // The header is looked up by headerPosition and gets the same text as the scrolling
        // HeaderViewHolder, so the pinned and in-list headers match.
        TextView tvHeader = view.findViewById(R.id.tvTextHeader);
        tvHeader.setText("Kode Pita : " + getHeaderDataInPosition(headerPosition).getTitle());
    }

    /**
     * The two header holders render identically; only the layout they are inflated from differs.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView tvHeader;

        HeaderViewHolder(View itemView) {
            super(itemView);
            this.tvHeader = itemView.findViewById(R.id.tvTextHeader);
        }

        void bindData(int position) {
            tvHeader.setText("Kode Pita : " + getHeaderDataInPosition(position).getTitle());
        }
    }

    class Header2ViewHolder extends RecyclerView.ViewHolder {

        TextView tvHeader;

        Header2ViewHolder(View itemView) {
            super(itemView);
            this.tvHeader = itemView.findViewById(R.id.tvTextHeader);
        }

        void bindData(int position) {
            tvHeader.setText("Kode Pita : " + getHeaderDataInPosition(position).getTitle());
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivProduk)
        ImageView ivProduk;
        @BindView(R.id.tvKodeProduk)
        TextView tvKodeProduk;
        @BindView(R.id.tvSisaStok)
        TextView tvSisaStok;
        @BindView(R.id.tvRequestOrder)
        TextView tvRequestOrder;


        ViewHolder(final View v) {
            super(v);
            ButterKnife.bind(this, v);

        }

        void bindData(int position) {
            // The item is looked up by adapter position in the data held by the base class, so
            // header positions must never reach this holder.
            SalesmanRequestDetail srd = getDataInPosition(position);
            // Picasso shows default_pack while loading and also when the image cannot be loaded.
            Picasso.get()
                    .load("https://images.example/mobile/assets/img/produk/" + srd.getProduk().getFoto())
                    .placeholder(R.drawable.default_pack)
                    .error(R.drawable.default_pack)
                    .into(ivProduk);

            tvKodeProduk.setText(srd.getProduk().getCode() + " - " + srd.getProduk().getName());
            tvKodeProduk.setText(srd.getProduk().getCode());
            // For example, a remaining stock of 1500 is shown as "1,500 pack" when the locale
            // groups with commas.
            tvSisaStok.setText(dfnd.format(srd.getSisaSalesman()) + " pack");
            tvRequestOrder.setText(dfnd.format(srd.getJumlah()) + " pack");

        }
    }
}
