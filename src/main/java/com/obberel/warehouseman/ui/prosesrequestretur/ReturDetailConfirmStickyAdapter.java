/*
 * Renders request detail rows grouped under sticky headers. The StickHeaderRecyclerView base
 * supplies rows through getDataInPosition and headers through getHeaderDataInPosition.
 * onCreateViewHolder picks a layout by view type: 1 and 2 are header layouts and every other value
 * is a detail row. onBindViewHolder dispatches on the holder's class to that holder's bindData.
 * Headers show their HeaderDataImpl title after a fixed label, both inside the list and in the
 * pinned header view passed to bindHeaderData.
 */
package com.obberel.warehouseman.ui.prosesrequestretur;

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
import com.obberel.warehouseman.services.storage.model.SalesmanRequestDetail;
import com.obberel.warehouseman.ui.prosesso.HeaderDataImpl;
import com.saber.stickyheader.stickyView.StickHeaderRecyclerView;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

/**
 * Items are SalesmanRequestDetail rows and headers are HeaderDataImpl entries.
 */
public class ReturDetailConfirmStickyAdapter extends StickHeaderRecyclerView<SalesmanRequestDetail, HeaderDataImpl> {
    Activity activity;
    private DecimalFormat df;
    private DecimalFormat dfnd;
    private boolean hasFractionalPart;

    /**
     * The adapter holds no list of its own; all row and header data is read back through the base
     * class accessors.
     */
    public ReturDetailConfirmStickyAdapter(Activity activity) {
        this.activity = activity;
        // Same formatting as the plain adapter: the separator is always shown and up to two
        // fraction digits are kept. dfnd drops fractions and rounds half-even.
        df = new DecimalFormat("#,###.##");
        df.setDecimalSeparatorAlwaysShown(true);
        dfnd = new DecimalFormat("#,###");
        hasFractionalPart = false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 1 or 2 falls to the default branch and gets a detail row.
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
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, so a holder of any other class is left unbound.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindData(position);
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindData(position);
        } else if (holder instanceof Header2ViewHolder) {
            ((Header2ViewHolder) holder).bindData(position);
        }
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {
        // The pinned header view must contain tvTextHeader; otherwise findViewById returns null
        // and setText throws.
        TextView tvTextHeader = header.findViewById(R.id.tvTextHeader);
        tvTextHeader.setText("Kode Pita : " + getHeaderDataInPosition(headerPosition).getTitle());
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

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(int pos) {
            // The row is fetched by its adapter position, which counts header positions in the
            // same sequence.
            final SalesmanRequestDetail detailBarangPengembalian = getDataInPosition(pos);
            Picasso.get()
                    .load("https://images.example/mobile/assets/img/produk/" + detailBarangPengembalian.getProduk().getFoto())
                    .placeholder(R.drawable.default_pack)
                    .error(R.drawable.default_pack)
                    .into(ivProduk);
            // The next line overwrites this text, so the row ends up showing only the product
            // code.
            tvKodeProduk.setText(detailBarangPengembalian.getProduk().getCode()+" - "+detailBarangPengembalian.getProduk().getName());
            tvKodeProduk.setText(detailBarangPengembalian.getProduk().getCode());
            // For example, a remaining stock of 1500 shows as "1,500 pack".
            tvSisaStok.setText(dfnd.format(detailBarangPengembalian.getSisaSalesman())+" pack");
            tvRequestOrder.setText(dfnd.format(detailBarangPengembalian.getJumlah())+" pack");
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeader;

        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            // The id is the same one bindHeaderData looks up in the pinned header.
            tvHeader = itemView.findViewById(R.id.tvTextHeader);
        }

        void bindData(int pos) {
            // The header entry is read at the same adapter position the holder was bound for.
            HeaderDataImpl headerDataImpl = getHeaderDataInPosition(pos);
            tvHeader.setText("Kode Pita : " + headerDataImpl.getTitle());
        }
    }

    /**
     * This holder binds exactly like HeaderViewHolder; only the inflated layout,
     * header2_item_recycler, differs.
     */
    class Header2ViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeader;

        Header2ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.tvTextHeader);
        }

        void bindData(int pos) {
            HeaderDataImpl headerDataImpl = getHeaderDataInPosition(pos);
            tvHeader.setText("Kode Pita : " + headerDataImpl.getTitle());
        }
    }
}
