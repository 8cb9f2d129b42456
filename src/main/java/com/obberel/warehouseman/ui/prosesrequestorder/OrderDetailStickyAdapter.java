/*
 * Lets the user enter approved amounts for salesman request details in a list with sticky "Kode
 * Pita" headers. The caller supplies data, through the constructor or initData, and an indexHelper
 * that maps adapter positions to indexes in data. dataSet starts as a copy of data and collects
 * the edits made in the rows. Each item row owns a NumberTextWatcher. bindData configures that
 * watcher for the row first, then sets the requested amount, so the watcher caps it at warehouse
 * stock and writes a copy of the detail into dataSet. getDataSet hands this edited list back to
 * the caller.
 */
package com.obberel.warehouseman.ui.prosesrequestorder;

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

public class OrderDetailStickyAdapter extends StickHeaderRecyclerView<SalesmanRequestDetail, HeaderDataImpl> {

    Activity activity;
    /**
     * Keys are adapter positions and values are indexes into data and dataSet. An item row with no
     * entry here is not rebound.
     */
    HashMap<Integer, Integer> indexHelper;
    List<SalesmanRequestDetail> data;
    /**
     * Copying data gives dataSet the same size, so dataSet.set(index, …) always finds a slot. Its
     * entries are then replaced by edited copies, while data keeps the originals.
     */
    List<SalesmanRequestDetail> dataSet;
    DecimalFormat dfnd;
    private DecimalFormat df;
    private boolean hasFractionalPart;

    @Override
    public void setHeaderAndData(List<SalesmanRequestDetail> data, HeaderData headerData) {
        super.setHeaderAndData(data, headerData);
    }

    /**
     * Leaves every field null. initData must run before any item row is bound.
     */
    public OrderDetailStickyAdapter() {
    }

    public OrderDetailStickyAdapter(Activity activity, List<SalesmanRequestDetail> data) {
        this.activity = activity;
        this.data = data;
        dataSet = new ArrayList<>();
        dataSet.addAll(data);

        // Only the grouping separator is forced to '.', and the decimal separator stays the
        // default locale's; for example 12500 formats as "12.500".
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        df = (DecimalFormat) DecimalFormat.getNumberInstance();
        symbols.setGroupingSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        dfnd = (DecimalFormat) DecimalFormat.getNumberInstance();
        dfnd.setDecimalFormatSymbols(symbols);
        hasFractionalPart = false;
    }

    /**
     * Gives an adapter built with the no-argument constructor the same state the two-argument
     * constructor sets, and resets dataSet to a fresh copy of data.
     */
    public void initData(Activity activity, List<SalesmanRequestDetail> data) {
        this.activity = activity;
        this.data = data;
        dataSet = new ArrayList<>();
        dataSet.addAll(data);

        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        df = (DecimalFormat) DecimalFormat.getNumberInstance();
        symbols.setGroupingSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        dfnd = (DecimalFormat) DecimalFormat.getNumberInstance();
        dfnd.setDecimalFormatSymbols(symbols);
        hasFractionalPart = false;
    }

    public void setIndexHelper(HashMap<Integer, Integer> indexHelper) {
        this.indexHelper = indexHelper;
    }


    /**
     * Returns the live list rather than a copy, so edits in visible rows keep changing what the
     * caller holds.
     */
    public List<SalesmanRequestDetail> getDataSet() {
        return dataSet;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.header1_item_recycler, parent, false));
            case 2:
                return new Header2ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.header2_item_recycler, parent, false));
            default:
                // Each item holder gets its own watcher, and it is reused every time that holder
                // is rebound to another row.
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail, parent, false), new NumberTextWatcher());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder)
            ((ViewHolder) holder).bindData(position);
        else if (holder instanceof HeaderViewHolder)
            ((HeaderViewHolder) holder).bindData(position);
        else if (holder instanceof Header2ViewHolder)
            ((Header2ViewHolder) holder).bindData(position);
    }

    @Override
    public void bindHeaderData(View view, int headerPosition) {
        TextView tvHeader = view.findViewById(R.id.tvTextHeader);
        tvHeader.setText("Kode Pita :" + getHeaderDataInPosition(headerPosition).getTitle());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        NumberTextWatcher watcher;
        @BindView(R.id.ivProduk)
        ImageView ivProduk;
        @BindView(R.id.tvKodeProduk)
        TextView tvKodeProduk;
        @BindView(R.id.tvLastRetur)
        TextView tvLastRetur;
        @BindView(R.id.tvRequestOrder)
        TextView tvRequestOrder;
        @BindView(R.id.etJumlahAcc)
        EditText etJumlahAcc;
        @BindView(R.id.ibSalin)
        ImageButton ibSalin;
        @BindView(R.id.tvStokGudang)
        TextView tvStokGudang;


        ViewHolder(final View v, NumberTextWatcher watcher) {

            super(v);
            ButterKnife.bind(this, v);
            this.watcher = watcher;
            etJumlahAcc.addTextChangedListener(watcher);
        }

        void bindData(int position) {
            System.out.println(getDataInPosition(position).getProduk().getCode());

            // When either check fails, the row returns early and keeps whatever values it showed
            // for its previous binding.
            if (indexHelper == null) return;
            if (indexHelper.get(position) == null) return;

            // indexHelper maps the adapter position to the index in data
            int index = indexHelper.get(position);
            SalesmanRequestDetail srd = data.get(index);
            // The Gson round-trip gives two independent copies of srd. srdTemp receives typed
            // amounts and srdFull the copy-button amount, so edits never modify srd inside data.
            String json = new Gson().toJson(srd);
            Gson gson = new Gson();
            Type detailType = new TypeToken<SalesmanRequestDetail>() {
            }.getType();
            SalesmanRequestDetail srdTemp = gson.fromJson(json, detailType);
            SalesmanRequestDetail srdFull = gson.fromJson(json, detailType);

            Picasso.get()
                    .load("https://images.example/mobile/assets/img/produk/" + srd.getProduk().getFoto())
                    .placeholder(R.drawable.default_pack)
                    .error(R.drawable.default_pack)
                    .into(ivProduk);

            tvKodeProduk.setText(srd.getProduk().getCode());
            // For example, a lastRetur of 2000 shows as "2.000 pack".
            tvLastRetur.setText(dfnd.format(srd.getLastRetur()) + " pack");
            tvRequestOrder.setText(dfnd.format(srd.getJumlah()));
            tvStokGudang.setText(dfnd.format(srd.getSisaGudang()) + " pack");

            // srdTemp keeps this 0 unless the watcher parses a number from the field.
            srdTemp.setJumlah(0);
            System.out.println("apa ini " + srd.getJumlah());
            watcher.bindPosition(index);
            // Only a TextWatcher stored in the field's tag is removed here; the holder's own
            // watcher stays registered and is reconfigured next.
            if (etJumlahAcc.getTag() != null && etJumlahAcc.getTag() instanceof TextWatcher) {
                etJumlahAcc.removeTextChangedListener((TextWatcher) etJumlahAcc.getTag());
            }
            // This must come before etJumlahAcc.setText. That setText fires the watcher, which
            // needs the field, dataSet, position and srdTemp already set. Stock is cut to a whole
            // number before being used as the cap.
            watcher.setText(etJumlahAcc, (double) srd.getSisaGudang().intValue(), dataSet, index, srdTemp);
            // Through the watcher, this stores srdTemp in dataSet with the requested amount capped
            // at stock, and the field shows the capped value.
            etJumlahAcc.setText(String.valueOf(srd.getJumlah()));
            // setText fires the watcher first, so the srdFull entry set right after it is what
            // remains in dataSet for this position.
            ibSalin.setOnClickListener(v -> {
                etJumlahAcc.setText(srd.getJumlah().toString());
                // The stock is truncated before the minimum is taken; for example, a request of 30
                // with stock 24.9 stores 24, and a request of 10 stores 10.
                srdFull.setJumlah(Math.min(srd.getJumlah(), srd.getSisaGudang().intValue()));
                // srdFull is the same object for every click within this binding, so repeated
                // clicks store the same entry again.
                dataSet.set(index, srdFull);
            });
        }
    }

    /**
     * Both header holders render the same title text and differ only in the layout they are
     * inflated from.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView tvHeader;

        HeaderViewHolder(View itemView) {
            super(itemView);
            this.tvHeader = itemView.findViewById(R.id.tvTextHeader);
        }

        void bindData(int position) {
            tvHeader.setText("Kode Pita :" + getHeaderDataInPosition(position).getTitle());
        }
    }

    class Header2ViewHolder extends RecyclerView.ViewHolder {

        TextView tvHeader;

        Header2ViewHolder(View itemView) {
            super(itemView);
            this.tvHeader = itemView.findViewById(R.id.tvTextHeader);
        }

        void bindData(int position) {
            tvHeader.setText("Kode Pita :" + getHeaderDataInPosition(position).getTitle());
        }
    }

    /**
     * Reformats the amount field with '.' grouping after each edit, caps the number at max, and
     * writes it into srdTemp and then dataSet at position. setText must be called before the first
     * text change, because the no-argument constructor leaves et, df, dataSet and srdTemp null.
     */
    public class NumberTextWatcher implements TextWatcher {

        private EditText et;
        /**
         * onTextChanged sets this, and afterTextChanged reads it to choose between df and dfnd.
         */
        private boolean hasFractionalPart;
        private DecimalFormat df;
        private DecimalFormat dfnd;
        List<SalesmanRequestDetail> dataSet;
        /**
         * -1 means no cap. Any max above -1 caps the parsed amount at that value.
         */
        private Double max = -1d;
        int position;
        SalesmanRequestDetail srdTemp;

        public NumberTextWatcher() {
        }


        public NumberTextWatcher(EditText editText) {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            df = (DecimalFormat) DecimalFormat.getNumberInstance();
            symbols.setGroupingSeparator('.');
            df.setDecimalFormatSymbols(symbols);
            dfnd = (DecimalFormat) DecimalFormat.getNumberInstance();
            dfnd.setDecimalFormatSymbols(symbols);
            et = editText;
            hasFractionalPart = false;
        }

        public NumberTextWatcher(EditText editText, Double max) {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            df = (DecimalFormat) DecimalFormat.getNumberInstance();
            symbols.setGroupingSeparator('.');
            df.setDecimalFormatSymbols(symbols);
            dfnd = (DecimalFormat) DecimalFormat.getNumberInstance();
            dfnd.setDecimalFormatSymbols(symbols);
            et = editText;
            this.max = max;
            hasFractionalPart = false;
        }

        /**
         * Changes only the index; dataSet, srdTemp and max keep their previous values.
         */
        private void bindPosition(int i) {
            this.position = i;
        }

        /**
         * Replaces all of the watcher's row state, so one watcher can serve whichever row its
         * holder is currently bound to.
         */
        public void setText(EditText editText, Double max, List<SalesmanRequestDetail> dataSet, int position, SalesmanRequestDetail srdTemp) {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            df = (DecimalFormat) DecimalFormat.getNumberInstance();
            symbols.setGroupingSeparator('.');
            df.setDecimalFormatSymbols(symbols);
            dfnd = (DecimalFormat) DecimalFormat.getNumberInstance();
            dfnd.setDecimalFormatSymbols(symbols);
            et = editText;
            this.max = max;
            this.dataSet = dataSet;
            this.position = position;
            this.srdTemp = srdTemp;
            hasFractionalPart = false;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The text is tested against df's decimal separator, which comes from the default
            // locale.
            if (s.toString().contains(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator()))) {
                hasFractionalPart = true;
            } else {
                hasFractionalPart = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The watcher detaches itself so that its own et.setText calls below do not re-enter
            // afterTextChanged. It is attached again at the end.
            et.removeTextChangedListener(this);

            try {
                int inilen, endlen;
                // inilen and endlen measure how much the reformatting changes the text length, so
                // the cursor can keep its place among the digits.
                inilen = et.getText().length();

                // Grouping dots are stripped before parsing; for example "12.500" becomes "12500",
                // which parses to 12500.
                String v = s.toString().replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");
                // Empty or non-numeric text throws ParseException, which is caught below: the
                // field is left as it is and dataSet gets 0 for it.
                Number n = df.parse(v);
                int cp = et.getSelectionStart();
                // clamp the entered amount to the available stock
                if (max > -1 && n.doubleValue() >= max) {
                    n = max;
                }
                // intValue drops any fraction, so only whole packs are stored in dataSet.
                srdTemp.setJumlah(n.intValue());
                dataSet.set(position, srdTemp);
                if (hasFractionalPart) {
                    et.setText(df.format(n));
                } else {
                    et.setText(dfnd.format(n));
                }
                endlen = et.getText().length();
                // Example: the cursor at 4 in "1000" becomes 5 after reformatting to "1.000",
                // which keeps it at the end of the text.
                int sel = cp + (endlen - inilen);
                // If the shifted position falls outside the new text, the cursor goes to the end.
                if (sel > 0 && sel <= et.getText().length()) {
                    et.setSelection(sel);
                } else {
                    et.setSelection(et.getText().length());
                }
            } catch (NumberFormatException nfe) {
            } catch (ParseException e) {
                // A failed parse, for example after the field is cleared, records 0 for the row
                // and leaves the field text as the user typed it.
                srdTemp.setJumlah(0);
                dataSet.set(position, srdTemp);
            }

            et.addTextChangedListener(this);
        }
    }

}
