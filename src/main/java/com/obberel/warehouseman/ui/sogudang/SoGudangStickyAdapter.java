/*
 * Builds a sticky-header list in which view types 1 and 2 are pita headers and every other type is
 * a stock row. indexHelper, supplied by the caller, turns a list position into an index in rows.
 * The row objects are shared with the activity: typed counts go straight into them, and the same
 * list is handed to prosesSo. Because of this, no separate save step exists.
 */
package com.obberel.warehouseman.ui.sogudang;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obberel.warehouseman.R;
import com.obberel.warehouseman.SoGudangProdukActivity;
import com.obberel.warehouseman.services.storage.model.StokGudangSo;
import com.obberel.warehouseman.ui.prosesso.HeaderDataImpl;
import com.saber.stickyheader.stickyView.StickHeaderRecyclerView;

import java.util.HashMap;
import java.util.List;

/**
 * Stock opname rows under pita headers. Each row's count is typed into its field and kept as the
 * row's stokOpname (starting at stokAkhir); the last row's button hands the rows to
 * SoGudangProdukActivity.prosesSo.
 */
public class SoGudangStickyAdapter extends StickHeaderRecyclerView<StokGudangSo, HeaderDataImpl> {

    Activity activity;
    String condition;
    List<StokGudangSo> rows;
    /**
     * Maps adapter position to the index in rows, skipping the header rows.
     */
    HashMap<Integer, Integer> indexHelper;

    /**
     * A row without a count starts at its final stock, so untouched rows are submitted as counted.
     * For example, stokAkhir 40 with stokOpname null becomes 40.
     */
    public SoGudangStickyAdapter(Activity activity, String condition, List<StokGudangSo> rows) {
        this.activity = activity;
        this.condition = condition;
        this.rows = rows;
        for (StokGudangSo row : rows) {
            if (row.getStokOpname() == null)
                row.setStokOpname(row.getStokAkhir());
        }
    }

    /**
     * Must be set before any row is bound. A null map, or a position missing from it, makes
     * bindData throw.
     */
    public void setIndexHelper(HashMap<Integer, Integer> indexHelper) {
        this.indexHelper = indexHelper;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvKodeProduk)
        TextView tvKodeProduk;
        @BindView(R.id.tvStokAkhir)
        TextView tvStokAkhir;
        @BindView(R.id.etStokOpname)
        EditText etStokOpname;
        @BindView(R.id.cpbValidasiSO)
        CircularProgressButton cpbValidasiSO;
        /**
         * The row the field writes to; null while bindData fills the field.
         */
        StokGudangSo row;

        /**
         * ButterKnife.bind must run before the watcher is added, because it fills etStokOpname.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            etStokOpname.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (row == null) return;
                    // An empty field counts as 0.
                    String digits = s.toString().replaceAll("[^0-9]", "");
                    row.setStokOpname(digits.isEmpty() ? 0 : Integer.valueOf(digits));
                }
            });
        }

        void bindData(int position) {
            // A recycled holder still points at its previous row. Nulling it stops the setText
            // below from writing the new row's count into the old row.
            row = null;
            StokGudangSo so = rows.get(indexHelper.get(position));
            tvKodeProduk.setText(so.getProdukKode() + " - " + so.getProdukNama());
            tvStokAkhir.setText(String.valueOf(so.getStokAkhir()));
            // The watcher fires here but returns at once, because row is null until the next line.
            etStokOpname.setText(String.valueOf(so.getStokOpname()));
            row = so;

            // Only the last row shows the validation button.
            if (position == getItemCount() - 1) {
                cpbValidasiSO.setText("VALIDASI " + condition + " STOCK");
                cpbValidasiSO.setVisibility(View.VISIBLE);
                // The activity must be a SoGudangProdukActivity or the cast throws. It receives
                // the whole rows list with every typed count.
                cpbValidasiSO.setOnClickListener(view -> ((SoGudangProdukActivity) activity).prosesSo(cpbValidasiSO, rows));
            } else {
                cpbValidasiSO.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both header layouts (types 1 and 2) show the pita in tvTextHeader.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeader;

        HeaderViewHolder(View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.tvTextHeader);
        }

        void bindData(int position) {
            // For a header whose title is A1, this shows "Kode Pita :A1".
            tvHeader.setText("Kode Pita :" + getHeaderDataInPosition(position).getTitle());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The header types match HeaderDataImpl's headerType values 1 and 2.
        switch (viewType) {
            case 1:
                return new HeaderViewHolder(inflater.inflate(R.layout.header1_item_recycler, parent, false));
            case 2:
                return new HeaderViewHolder(inflater.inflate(R.layout.header2_item_recycler, parent, false));
            default:
                return new ViewHolder(inflater.inflate(R.layout.item_so_gudang, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Chooses the binder by holder class, matching what onCreateViewHolder built for the view
        // type.
        if (holder instanceof ViewHolder)
            ((ViewHolder) holder).bindData(position);
        else if (holder instanceof HeaderViewHolder)
            ((HeaderViewHolder) holder).bindData(position);
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {
        TextView tvHeader = header.findViewById(R.id.tvTextHeader);
        tvHeader.setText("Kode Pita :" + getHeaderDataInPosition(headerPosition).getTitle());
    }
}
