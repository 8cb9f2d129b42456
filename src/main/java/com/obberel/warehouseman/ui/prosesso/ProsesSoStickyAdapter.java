/*
 * Shows stock entries under headers, on top of StickHeaderRecyclerView, whose getDataInPosition
 * and getHeaderDataInPosition supply rows and header titles by adapter position.
 * onCreateViewHolder picks a holder by view type, and onBindViewHolder dispatches on the holder's
 * class to that holder's bindData. Product rows carry the same figures as ProsesSoAdapter. The row
 * at the last position also shows a button labelled with nextState, whose clicks go to the hosting
 * ProsesRequestSoActivity. bindHeaderData writes the same text as the header rows into a header
 * view passed in by the base class.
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

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obberel.warehouseman.ProsesRequestSoActivity;
import com.obberel.warehouseman.R;
import com.obberel.warehouseman.services.storage.model.StokSalesman2;
import com.saber.stickyheader.stickyView.StickHeaderRecyclerView;
import com.squareup.picasso.Picasso;

public class ProsesSoStickyAdapter extends StickHeaderRecyclerView<StokSalesman2, HeaderDataImpl> {
    Activity activity;
    /**
     * Label put on the validation button of every product row, whether the button is shown or
     * hidden.
     */
    String nextState;

    public ProsesSoStickyAdapter(Activity activity, String nextState) {
        this.activity = activity;
        this.nextState = nextState;
    }

    /**
     * Inner, not static, because bindData reads the outer adapter's data, item count, nextState
     * and activity.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.cpbValidasiSO)
        CircularProgressButton cpbValidasiSO;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(int position) {
            StokSalesman2 stokSalesman = getDataInPosition(position);

            Picasso.get().load("https://images.example/mobile/assets/img/produk/" + stokSalesman.getProdukFoto())
                    .placeholder(R.drawable.default_pack)
                    .error(R.drawable.default_pack)
                    .into(ivProduk);
            tvKodeProduk.setText(stokSalesman.getProdukCode() + " - " + stokSalesman.getProdukName());
            tvStokAwal.setText(stokSalesman.getStokAwal().toString());
            tvPenjualan.setText("-" + stokSalesman.getPenjualan().toString());
            tvReturToko.setText("+" + stokSalesman.getPengembalian().toString());
            // Same null handling as ProsesSoAdapter: a missing returGudang clears the text instead
            // of leaving a recycled row's value.
            if (stokSalesman.getReturGudang() != null) {
                tvReturGudang.setText("-" + stokSalesman.getReturGudang().toString());
            } else {
                tvReturGudang.setText("");
            }
            tvStokAkhir.setText(stokSalesman.getStokAkhir().toString());
            cpbValidasiSO.setText(nextState);
            // Only the last item shows the validation button
            if (position == getItemCount() - 1) {
                cpbValidasiSO.setVisibility(View.VISIBLE);
                // The cast requires the activity given to the constructor to be a
                // ProsesRequestSoActivity; any other Activity throws ClassCastException on the
                // first click. With getItemCount() at 10, only position 9 reaches this branch.
                cpbValidasiSO.setOnClickListener(view -> {
                    ((ProsesRequestSoActivity)activity).buttonClick(cpbValidasiSO);
                });

            } else {
                // Recycled holders pass through here too, so a holder that once showed the button
                // at the last position hides it again elsewhere.
                cpbValidasiSO.setVisibility(View.GONE);
            }
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeader;

        HeaderViewHolder(View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.tvTextHeader);
        }

        void bindData(int position) {
            // Header text is the title after a fixed prefix, e.g. title A1 becomes "Kode Pita
            // :A1".
            tvHeader.setText("Kode Pita :" + getHeaderDataInPosition(position).getTitle());
        }
    }

    class Header2ViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeader;

        Header2ViewHolder(View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.tvTextHeader);
        }

        void bindData(int position) {
            tvHeader.setText("Kode Pita :" + getHeaderDataInPosition(position).getTitle());
        }
    }

    /**
     * Holders of any other class are left unbound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ProsesSoStickyAdapter.ViewHolder){
            ((ProsesSoStickyAdapter.ViewHolder) holder).bindData(position);
        }else if(holder instanceof ProsesSoStickyAdapter.HeaderViewHolder){
            ((ProsesSoStickyAdapter.HeaderViewHolder) holder).bindData(position);
        }else if(holder instanceof ProsesSoStickyAdapter.Header2ViewHolder){
            ((ProsesSoStickyAdapter.Header2ViewHolder) holder).bindData(position);
        }
    }

    /**
     * Uses the same prefix as the header holders, so this header reads the same as the header rows
     * for that position.
     */
    @Override
    public void bindHeaderData(View header, int headerPosition) {
        TextView tvHeader = header.findViewById(R.id.tvTextHeader);
        tvHeader.setText("Kode Pita :" + getHeaderDataInPosition(headerPosition).getTitle());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 gets the header1 layout and 2 the header2 layout; any other value gets a
        // product row with the validation button.
        switch (viewType){
            case 1:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.header1_item_recycler, parent, false));

            case 2:
                return new Header2ViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.header2_item_recycler, parent, false));
            default:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_proses_so, parent, false);
                return new ProsesSoStickyAdapter.ViewHolder(v);
        }
    }

}
