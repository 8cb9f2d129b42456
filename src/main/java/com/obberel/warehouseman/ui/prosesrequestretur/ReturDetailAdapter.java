/*
 * A RecyclerView adapter for return rows, each showing the product image, code, the salesman's
 * remaining stock, the requested quantity and a field for the accepted amount. On bind, the row's
 * entry in dataSet is replaced with a copy whose quantity the field's text watcher keeps current.
 * That quantity is capped at the salesman's remaining stock, and the field is reformatted with
 * grouping separators. Callers read the results through getDataSet. One watcher per holder is
 * tracked in the EditText's tag, so a recycled holder stops writing into its previous row.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obberel.warehouseman.R;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestDetail;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ReturDetailAdapter extends RecyclerView.Adapter<ReturDetailAdapter.ViewHolder>{

    Activity activity;
    List<SalesmanRequestDetail> data;
    /**
     * Starts as a copy of data with the same size and order. Entries are only replaced by position
     * afterwards.
     */
    List<SalesmanRequestDetail> dataSet;
    /**
     * Created here and never added to a layout. It receives a copy of the last edited text, which
     * is readable through getEtSet.
     */
    EditText etSet;
    private DecimalFormat df;
    private DecimalFormat dfnd;
    /**
     * A single flag shared by all rows. It is set on each text change and chooses between the df
     * and dfnd formats.
     */
    private boolean hasFractionalPart;
    public List<SalesmanRequestDetail> getDataSet(){
        return dataSet;
    }

    public EditText getEtSet(){
        return etSet;
    }

    public ReturDetailAdapter(Activity activity, List<SalesmanRequestDetail> data) {
        this.activity = activity;
        this.data = data;
        this.dataSet = new ArrayList<>();
        this.dataSet.addAll(this.data);
        this.etSet = new EditText(activity);
        // Under a locale with ',' grouping and '.' decimal, 1234 becomes "1,234." with df and
        // "1,234" with dfnd.
        this.df = new DecimalFormat("#,###.##");
        this.df.setDecimalSeparatorAlwaysShown(true);
        this.dfnd = new DecimalFormat("#,###");
        this.hasFractionalPart = false;
    }

    @NonNull
    @Override
    public ReturDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_retur_detail,parent,false);
        return new ReturDetailAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ReturDetailAdapter.ViewHolder holder, int position) {
        SalesmanRequestDetail srd = data.get(position);
        // The JSON round trip yields two separate copies, so setting their quantities leaves srd
        // in data unchanged.
        String json = new Gson().toJson(srd);
        Gson gson = new Gson();
        Type type = new TypeToken<SalesmanRequestDetail>() {}.getType();

        final SalesmanRequestDetail[] srdTemp = {gson.fromJson(json, type)};
        final SalesmanRequestDetail srdFull = gson.fromJson(json, type);

        // On every bind, the row's dataSet entry is reset to a zero-quantity copy until the
        // watcher writes to it.
        srdFull.setJumlah(0);

        this.dataSet.set(position,srdFull);

        // Picasso shows default_pack while loading and also when the image fails to load.
        Picasso.get().load("https://warehouse.example/mobile/assets/img/produk/" + srd.getProduk().getFoto()).placeholder(R.drawable.default_pack).error(R.drawable.default_pack).into(holder.ivProduk);
        holder.tvKodeProduk.setText(srd.getProduk().getCode());
        String sisaSalesman = this.dfnd.format(srd.getSisaSalesman()) + " pack";
        holder.tvSisaStok.setText(sisaSalesman);
        String requesQty = this.dfnd.format(srd.getJumlah()) + " pack";

        holder.tvRequestOrder.setText(requesQty);

        srdTemp[0].setJumlah(0);

        // This is registered before the setText at the end of the bind, so the initial request
        // quantity passes through here into dataSet, capped at sisaSalesman. The watcher of the
        // row this holder showed before is removed first, or it would write into that row.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Looks for the locale's decimal separator, not a fixed '.'.
                if (charSequence.toString().contains(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator()))) {
                    hasFractionalPart = true;
                } else {
                    hasFractionalPart = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every non-digit is stripped, and a field without digits counts as 0. More digits
                // than an int holds count as the largest int, which the cap below brings down.
                String digits = editable.toString().replaceAll("[^0-9]", "");
                String jumlahStr = digits.length()>=1 ? (digits.length() > 9 ? String.valueOf(Integer.MAX_VALUE) : digits) : "0";
                srdTemp[0].setJumlah(Integer.valueOf(jumlahStr));
                etSet.setText(editable);
                // Example: with sisaSalesman 20 and an entry of 25, a toast appears, etSet shows
                // "20" and the stored quantity becomes 20.
                if(Integer.valueOf(jumlahStr) > srd.getSisaSalesman()){
                    Toast.makeText(activity,"Jumlah retur melebihi sisa stok salesman, maksimal retur " + srd.getSisaSalesman() + " pack !",Toast.LENGTH_SHORT).show();
                    etSet.setText(String.valueOf(srd.getSisaSalesman()));
                    srdTemp[0].setJumlah(srd.getSisaSalesman());
                }
                dataSet.set(position,srdTemp[0]);
                // Without removing this watcher, the setText calls below would re-enter
                // afterTextChanged. It is re-added at the end.
                holder.etJumlahAcc.removeTextChangedListener(this);
                try {
                    int inilen, endlen;
                    inilen = holder.etJumlahAcc.getText().length();

                    // Strips grouping separators so that df.parse reads the whole number.
                    String v = editable.toString().replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");

                    if(Integer.valueOf(jumlahStr) > srd.getSisaSalesman()){
                        v = String.valueOf(srd.getSisaSalesman()).replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");
                    }

                    // If parsing fails, the catch blocks leave the field as typed, while the
                    // quantity has already been stored.
                    Number n = df.parse(v);
                    int cp = holder.etJumlahAcc.getSelectionStart();
                    if (hasFractionalPart) {
                        holder.etJumlahAcc.setText(df.format(n));
                    } else {
                        holder.etJumlahAcc.setText(dfnd.format(n));
                    }
                    endlen = holder.etJumlahAcc.getText().length();
                    // Keeps the cursor at the same distance from the end. For example, typing
                    // "1234" with the cursor at 4 becomes "1,234", so inilen 4, endlen 5 and the
                    // selection moves to 5.
                    int sel = (cp + (endlen - inilen));
                    if (sel > 0 && sel <= holder.etJumlahAcc.getText().length()) {
                        holder.etJumlahAcc.setSelection(sel);
                    } else {
                        holder.etJumlahAcc.setSelection(holder.etJumlahAcc.getText().length());
                    }
                } catch (NumberFormatException nfe) {
                } catch (ParseException e) {
                }

                holder.etJumlahAcc.addTextChangedListener(this);
            }
        };
        if (holder.etJumlahAcc.getTag() instanceof TextWatcher) {
            holder.etJumlahAcc.removeTextChangedListener((TextWatcher) holder.etJumlahAcc.getTag());
        }
        holder.etJumlahAcc.setTag(watcher);
        holder.etJumlahAcc.addTextChangedListener(watcher);

        // The button is hidden for every row. If clicked, setText first runs the watcher, and then
        // srdFull with the full requested quantity replaces what the watcher stored.
        holder.ibSalin.setOnClickListener(view ->{
            holder.etJumlahAcc.setText(srd.getJumlah().toString());
            srdFull.setJumlah(srd.getJumlah());
            dataSet.set(position,srdFull);
        });

        holder.etJumlahAcc.setText(srd.getJumlah().toString());
    }

    @Override
    public int getItemCount() {
        // The row count follows data, and dataSet has the same length.
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Hides the copy button on every row, because each holder runs this constructor.
            ibSalin.setVisibility(View.GONE);
        }
    }

}
