/*
 * Shows the items of a return request as a RecyclerView list with sticky header rows, where the
 * user enters an accepted quantity per product. The adapter keeps the caller's list `data` and a
 * working list `dataSet` of the same size, and `indexHelper` maps each adapter position to an
 * index in both. Binding an item row points that row's `NumberTextWatcher` at the index and at a
 * Gson-made copy of the item. Each edit of the quantity field then parses the number, caps it at
 * the salesman's remaining stock and stores the copy in `dataSet`, or stores 0 when the text
 * doesn't parse. `setIndexHelper` must be called before rows show data, and callers read the
 * edited result through `getDataSet`.
 */
package com.obberel.warehouseman.ui.prosesrequestretur;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obberel.warehouseman.R;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestDetail;
import com.obberel.warehouseman.ui.prosesso.HeaderDataImpl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.saber.stickyheader.stickyData.HeaderData;
import com.saber.stickyheader.stickyView.StickHeaderRecyclerView;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReturDetailStickyAdapter extends StickHeaderRecyclerView<SalesmanRequestDetail, HeaderDataImpl> {

    DecimalFormat dfnd;
    Activity activity;
    /**
     * `data` is only read here, so it keeps the original quantities; `dataSet` starts with the
     * same elements, and the watcher and copy button replace its slots with edited copies.
     */
    List<SalesmanRequestDetail> dataSet, data;

    private boolean hasFractionalPart;
    private DecimalFormat df;

    /**
     * Maps adapter position to index in `data` and `dataSet`; `ViewHolder.bindData` skips
     * positions without an entry.
     */
    HashMap<Integer, Integer> indexHelper;

    /**
     * Leaves every field null, so `initData` must run before any row is bound.
     */
    public ReturDetailStickyAdapter() {
    }

    public ReturDetailStickyAdapter(Activity activity, List<SalesmanRequestDetail> data) {
        super();
        this.activity = activity;
        this.data = data;
        // A new list, so `set` calls from the watcher replace slots in `dataSet` only; the
        // elements are shared with `data` until replaced. A null `data` throws here.
        this.dataSet = new ArrayList<>();
        this.dataSet.addAll(data);

        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        this.df = (DecimalFormat) DecimalFormat.getNumberInstance();
        // Grouping uses '.', e.g. 1250 formats as "1.250"; the decimal separator stays that of the
        // default locale.
        symbols.setGroupingSeparator('.');
        this.df.setDecimalFormatSymbols(symbols);

        this.dfnd = (DecimalFormat) DecimalFormat.getNumberInstance();
        this.dfnd.setDecimalFormatSymbols(symbols);

        this.hasFractionalPart = false;
    }

    /**
     * Same setup as the two-argument constructor, for an adapter made with the empty one.
     */
    public void initData(Activity activity, List<SalesmanRequestDetail> data){
        this.activity = activity;
        this.data = data;
        this.dataSet = new ArrayList<>();
        this.dataSet.addAll(data);

        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        this.df = (DecimalFormat) DecimalFormat.getNumberInstance();
        symbols.setGroupingSeparator('.');
        this.df.setDecimalFormatSymbols(symbols);

        this.dfnd = (DecimalFormat) DecimalFormat.getNumberInstance();
        this.dfnd.setDecimalFormatSymbols(symbols);

        this.hasFractionalPart = false;
    }

    public void setIndexHelper(HashMap<Integer, Integer> indexHelper) {
        this.indexHelper = indexHelper;
    }

    /**
     * Returns the live working list, not a copy, so it reflects the latest edits.
     */
    public List<SalesmanRequestDetail> getDataSet(){
        return dataSet;
    }

    @Override
    public void setHeaderAndData(List<SalesmanRequestDetail> datas, HeaderData headerData) {
        super.setHeaderAndData(datas, headerData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 are header rows from two layouts; any other type is an item row. Each item
        // row gets its own `NumberTextWatcher` from the empty constructor, whose formats and
        // targets stay null until `ViewHolder.bindData` calls `setText`.
        switch (viewType){
            case 1:
                return new HeaderViewHolder(LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.header1_item_recycler,parent,false));
            case 2:
                return new Header2ViewHolder(LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.header2_item_recycler,parent,false));
            default:
                return new ViewHolder(LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_retur_detail, parent, false), new NumberTextWatcher());
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on the view type.
        if(holder instanceof ViewHolder){
            ((ViewHolder) holder).bindData(position);
        }else if(holder instanceof HeaderViewHolder){
            ((HeaderViewHolder) holder).bindData(position);
        }else if(holder instanceof Header2ViewHolder){
            ((Header2ViewHolder) holder).bindData(position);
        }
    }

    /**
     * Fills the floating sticky header with the title of the header at `headerPosition`, using the
     * same text as the inline header rows.
     */
    @Override
    public void bindHeaderData(View header, int headerPosition) {
        ((TextView) header.findViewById(R.id.tvTextHeader)).setText("Kode Pita :" + getHeaderDataInPosition(headerPosition).getTitle() );
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeader;

        HeaderViewHolder(View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.tvTextHeader);
        }

        void bindData(int position) {
            tvHeader.setText("Kode Pita :" + getHeaderDataInPosition(position).getTitle() );
        }
    }

    class Header2ViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeader;

        Header2ViewHolder(View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.tvTextHeader);
        }

        void bindData(int position) {
            tvHeader.setText("Kode Pita :" + getHeaderDataInPosition(position).getTitle() );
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
        @BindView(R.id.etJumlahAcc)
        EditText etJumlahAcc;
        @BindView(R.id.ibSalin)
        ImageButton ibSalin;

        NumberTextWatcher watcher;

        ViewHolder(View itemView, NumberTextWatcher watcher) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.watcher = watcher;
            // Added only once per holder; later binds retarget this same watcher through
            // `setText`.
            etJumlahAcc.addTextChangedListener(this.watcher);
        }

        void bindData(int position) {

            System.out.println(getDataInPosition(position).getProduk().getCode());

            // Without `indexHelper`, or for a position it doesn't map, nothing below runs.
            if(indexHelper == null) return;
            if(indexHelper.get(position) == null) return;

            int index = indexHelper.get(position);
            SalesmanRequestDetail srd = data.get(index);

            // Two independent copies: one edited by the watcher, one used by the copy button
            String json = new Gson().toJson(srd);
            Gson gson = new Gson();
            Type type = new TypeToken<SalesmanRequestDetail>(){}.getType();
            SalesmanRequestDetail srdTemp = gson.fromJson(json, type);
            SalesmanRequestDetail srdFull = gson.fromJson(json, type);

            // The default pack image shows while loading and when the photo fails to load.
            Picasso.get().load("https://warehouse.example/mobile/assets/img/produk/" + srd.getProduk().getFoto())
                    .placeholder(R.drawable.default_pack)
                    .error(R.drawable.default_pack)
                    .into(ivProduk);
            tvKodeProduk.setText(srd.getProduk().getCode());
            // `dfnd` groups thousands with '.', e.g. 1250 shows as "1.250 pack".
            tvSisaStok.setText(dfnd.format(srd.getSisaSalesman()) + " pack");
            tvRequestOrder.setText(dfnd.format(srd.getJumlah()));

            // The copy holds 0 until the watcher stores a parsed value in it.
            srdTemp.setJumlah(0);
            watcher.bindPosition(index);
            if(etJumlahAcc.getTag() != null && etJumlahAcc.getTag() instanceof TextWatcher)
                etJumlahAcc.removeTextChangedListener((TextWatcher) etJumlahAcc.getTag());
            // Points the watcher at this row before the text is set, so the `setText` on the next
            // line already writes to this row's slot. The cap is the remaining stock, with any
            // fraction dropped by `intValue`.
            watcher.setText(etJumlahAcc, (double) srd.getSisaSalesman().intValue(), dataSet, index, srdTemp);
            // Triggers the watcher. For example, a request of 12 with 10 left gives max 10.0, so
            // the field shows "10" and `dataSet[index]` becomes `srdTemp` with quantity 10; with 0
            // left, every entry is capped to 0.
            etJumlahAcc.setText(String.valueOf(srd.getJumlah()));

            ibSalin.setOnClickListener(view -> {
                // The watcher caps this text again, as on the first bind.
                etJumlahAcc.setText(srd.getJumlah().toString());
                // The `setText` above already stored the capped `srdTemp` in this slot; `srdFull`
                // keeps the same cap.
                srdFull.setJumlah(Math.min(srd.getJumlah(), srd.getSisaSalesman().intValue()));
                dataSet.set(index, srdFull);
            });
        }
    }

    /**
     * Formats a quantity field as the user types and writes the parsed, capped value into one slot
     * of a shared list. Its targets are set per row by `setText`, and a `max` of -1.0 means no
     * cap.
     */
    public class NumberTextWatcher implements TextWatcher {
        private DecimalFormat df;
        private DecimalFormat dfnd;
        private boolean hasFractionalPart;
        private EditText et;
        private Double max = -1.0;
        List<SalesmanRequestDetail> dataSet;
        int position;
        SalesmanRequestDetail srdTemp;

        public NumberTextWatcher(){
        }

        /**
         * Sets up the formats for `et` with no cap but sets no list or item, so `afterTextChanged`
         * depends on a later `setText`.
         */
        public NumberTextWatcher(final EditText et) {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            df = (DecimalFormat) DecimalFormat.getNumberInstance();
            symbols.setGroupingSeparator('.');
            df.setDecimalFormatSymbols(symbols);

            dfnd = (DecimalFormat) DecimalFormat.getNumberInstance();
            dfnd.setDecimalFormatSymbols(symbols);

            this.et = et;
            hasFractionalPart = false;
        }

        public NumberTextWatcher(final EditText et, final Double max){
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            df = (DecimalFormat) DecimalFormat.getNumberInstance();
            symbols.setGroupingSeparator('.');
            df.setDecimalFormatSymbols(symbols);

            dfnd = (DecimalFormat) DecimalFormat.getNumberInstance();
            dfnd.setDecimalFormatSymbols(symbols);

            this.et = et;
            this.max = max;
            hasFractionalPart = false;
        }

        /**
         * Changes which `dataSet` slot later edits go to.
         */
        private void bindPosition(int position){
            this.position = position;
        }

        /**
         * Retargets the watcher to a new field, cap, list, slot and item copy, and rebuilds both
         * formats; it changes no text, despite its name.
         */
        public void setText(final EditText et, final Double max, List<SalesmanRequestDetail> dataSet, int position, SalesmanRequestDetail srdTemp) {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            df = (DecimalFormat) DecimalFormat.getNumberInstance();
            symbols.setGroupingSeparator('.');
            df.setDecimalFormatSymbols(symbols);

            dfnd = (DecimalFormat) DecimalFormat.getNumberInstance();
            dfnd.setDecimalFormatSymbols(symbols);

            this.et = et;
            this.max = max;
            this.dataSet = dataSet;
            this.position = position;
            this.srdTemp = srdTemp;
            hasFractionalPart = false;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Removed while running, since the `setText` calls below would otherwise re-enter this
            // method; it is re-added after the try block.
            et.removeTextChangedListener(this);

            try {
                int inilen, endlen;
                inilen = et.getText().length();

                // Strips the grouping dots before parsing, e.g. "1.250" becomes "1250".
                String v = s.toString().replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");
                // Empty or non-numeric text throws `ParseException`, caught below. The field
                // keeps the raw text and `dataSet` gets 0 for it.
                Number n = df.parse(v);
                int cp = et.getSelectionStart();
                // With max 10.0, typing 15 stores and shows 10.
                if(max > -1.0) if(n.doubleValue() >= max) n = max;

                // `intValue` drops any fraction, so a parsed 2.5 is stored as 2.
                srdTemp.setJumlah(n.intValue());
                dataSet.set(position, srdTemp);

                // Both formats are built with the same symbols in `setText`, so either branch
                // gives the same grouping.
                if (hasFractionalPart) {
                    et.setText(df.format(n));
                } else {
                    et.setText(dfnd.format(n));
                }
                endlen = et.getText().length();
                // Keeps the cursor in place as grouping dots appear or vanish. Typing the fourth
                // digit of "1250" with the cursor at 4 gives "1.250", so sel = 4 + (5 - 4) = 5.
                int sel = (cp + (endlen - inilen));
                if (sel > 0 && sel <= et.getText().length()) {
                    et.setSelection(sel);
                } else {
                    // place cursor at the end
                    et.setSelection(et.getText().length());
                }
            } catch (NumberFormatException nfe) {
            } catch (ParseException e) {
                srdTemp.setJumlah(0);
                dataSet.set(position, srdTemp);
            }

            et.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Tracks whether the text contains the locale's decimal separator, which picks the
            // format in `afterTextChanged`.
            if (s.toString().contains(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator()))) {
                hasFractionalPart = true;
            } else {
                hasFractionalPart = false;
            }
        }

    }
}
