/*
 * Shows stock entries under headers, on top of StickHeaderRecyclerView, which supplies row data
 * and header titles by position. onCreateViewHolder picks one of three holders by view type, and
 * onBindViewHolder dispatches on the holder's class to its bindData. Product rows show the
 * picture, the product code and the final stock as a whole number of packs formatted by dfnd.
 * Headers show the bare title, without the prefix that ProsesSoStickyAdapter adds.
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
import com.saber.stickyheader.stickyView.StickHeaderRecyclerView;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

public class SoConfirmStickyAdapter extends StickHeaderRecyclerView<StokSalesman2, HeaderDataImpl> {

    /**
     * Inner so that bindData can reach getDataInPosition and the adapter's dfnd formatter.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ivProduk)
        ImageView ivProduk;
        @BindView(R.id.tvKodeProduk)
        TextView tvKodeProduk;
        @BindView(R.id.tvStokAkhir)
        TextView tvStokAkhir;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(int position) {
            StokSalesman2 stokSalesman = getDataInPosition(position);

            Picasso.get().load("https://images.example/mobile/assets/img/produk/"+ stokSalesman.getProdukFoto())
                    .placeholder(R.drawable.default_pack)
                    .error(R.drawable.default_pack)
                    .into(ivProduk);
            tvKodeProduk.setText(stokSalesman.getProdukCode()+" - "+stokSalesman.getProdukName());
            // The image request is issued again for the same ImageView; Picasso replaces the first
            // request with this one.
            Picasso.get().load("https://images.example/mobile/assets/img/produk/"+ stokSalesman.getProdukFoto())
                    .placeholder(R.drawable.default_pack)
                    .error(R.drawable.default_pack)
                    .into(ivProduk);
            // This call replaces the code-and-name text set above, so the row ends up showing only
            // the product code.
            tvKodeProduk.setText(stokSalesman.getProdukCode());
            // dfnd drops fractions and groups thousands with the default locale's symbols; with US
            // symbols, 12345 shows as "12,345 pack" and 2.5 rounds half-even to "2 pack".
            tvStokAkhir.setText(dfnd.format(stokSalesman.getStokAkhir())+" pack");
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeader;

        HeaderViewHolder(final View itemView){
            super(itemView);
            tvHeader = itemView.findViewById(R.id.tvTextHeader);
        }

        void bindData(final int position){
            tvHeader.setText(getHeaderDataInPosition(position).getTitle());
        }
    }

    class Header2ViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeader;

        Header2ViewHolder(final View itemView){
            super(itemView);
            tvHeader = itemView.findViewById(R.id.tvTextHeader);
        }

        void bindData(final int position){
            tvHeader.setText(getHeaderDataInPosition(position).getTitle());
        }
    }

    Activity activity;
    private boolean hasFractionalPart;
    private DecimalFormat df;
    private DecimalFormat dfnd;

    public SoConfirmStickyAdapter(Activity activity) {
        this.activity = activity;
        // Because the decimal separator is always shown, df writes 1234 as "1,234." and 1234.567
        // as "1,234.57" under US symbols.
        this.df = new DecimalFormat("#,###.##");
        this.df.setDecimalSeparatorAlwaysShown(true);
        this.dfnd = new DecimalFormat("#,###");
        this.hasFractionalPart = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates header1, type 2 inflates header2, and any other type inflates a product
        // row from item_confirm_so_detail, the same layout that SoDetailConfirmAdapter uses.
        switch (viewType){
            case 1:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.header1_item_recycler, parent, false));

            case 2:
                return new Header2ViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.header2_item_recycler, parent, false));
            default:
                return new SoConfirmStickyAdapter.ViewHolder(LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.item_confirm_so_detail, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Other holder classes are left unbound.
        if(holder instanceof ViewHolder){
            ((ViewHolder) holder).bindData(position);
        }else if(holder instanceof HeaderViewHolder){
            ((HeaderViewHolder) holder).bindData(position);
        }else if(holder instanceof Header2ViewHolder){
            ((Header2ViewHolder) holder).bindData(position);
        }
    }

    /**
     * Writes the bare title, matching the header rows, into the header view the base class passes
     * in.
     */
    @Override
    public void bindHeaderData(View header, int headerPosition) {
        TextView tvHeader = header.findViewById(R.id.tvTextHeader);
        tvHeader.setText(getHeaderDataInPosition(headerPosition).getTitle());
    }
}
