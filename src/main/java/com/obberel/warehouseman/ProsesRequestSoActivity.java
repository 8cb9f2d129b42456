/*
 * Loads one salesman's stock opname items for a single date and condition from the API, shows them
 * in a sticky-header list grouped by pita, and lets the warehouse admin validate them. onCreate
 * reads the salesman, date, condition and nextState from the intent, then calls loadData, whose
 * response fills ssgt and allStock and prepares the QR dialog. In buttonClick, LANJUTKAN reopens
 * this screen for BAD stock and carries the loaded items along as previousStock, so the second
 * pass submits both sets together. VALIDASI calls setSoByAdmin, which posts every id in allStock
 * with a random confirm key and shows the accepted items and that key as a QR code.
 */
package com.obberel.warehouseman;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aventrix.jnanoid.jnanoid.NanoIdUtils;
import com.obberel.warehouseman.services.network.BaseApiService;
import com.obberel.warehouseman.services.network.UtilsApi;
import com.obberel.warehouseman.services.storage.C;
import com.obberel.warehouseman.services.storage.Preferences;
import com.obberel.warehouseman.services.storage.model.StokSalesman2;
import com.obberel.warehouseman.services.storage.model.StokSalesmanGroupTanggal;
import com.obberel.warehouseman.services.storage.model.StokSalesmanGroupTanggalResponse;
import com.obberel.warehouseman.services.storage.model.UserInfo;
import com.obberel.warehouseman.ui.prosesso.HeaderDataImpl;
import com.obberel.warehouseman.ui.prosesso.ProsesSoStickyAdapter;
import com.obberel.warehouseman.ui.prosesso.SoConfirmStickyAdapter;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.saber.stickyheader.stickyView.StickHeaderItemDecoration;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the intent parameters, the loaded stock lists and the QR dialog views as fields that the
 * load, validate and dialog steps share.
 */
public class ProsesRequestSoActivity extends AppCompatActivity {

    //<editor-fold desc="DEKLARASI UI">
    //Activity
    Activity activity;
    //Button Activity Utama
    @BindView(R.id.cpbMainValidasiSO) CircularProgressButton cpbMainValidasiSO;
    /**
     * Not bound from the layout: onCreate gives it a detached placeholder, and buttonClick or
     * setSoByAdmin point it at the button whose progress animation the validation request drives.
     */
    CircularProgressButton cpbValidasiSO;
    @BindView(R.id.cpbReload) CircularProgressButton cpbReload;

    //TextView Activity Utama
    @BindView(R.id.tvJudul) TextView tvJudul;
    @BindView(R.id.cCondition) Chip cCondition;
    @BindView(R.id.tvNamaSalesman) TextView tvNamaSalesman;
    @BindView(R.id.tvTanggal) TextView tvTanggal;
    @BindView(R.id.rvStokOpname) RecyclerView rvStokOpname;


    //Dialog QR
    CFAlertDialog.Builder builderQR;
    /**
     * Set from builderQR.show() in showDialogQR and read by the Selesai button to dismiss the
     * dialog.
     */
    CFAlertDialog cfdQR;
    /**
     * Inflated again by initDialogQR after each successful load, and attached as the dialog footer
     * each time the dialog is shown.
     */
    View dialogViewQR;
    Button btSelesai;
    RecyclerView rvDetailSO;
    TextView tvNamaSalesmanQR;
    ImageView ivQR;
    TextView tvKode;
    TextView tvAdminGudang;
    TextView tvSalinKode;

    /**
     * Recreated on each successful load with the current nextState.
     */
    ProsesSoStickyAdapter pssa;


    //</editor-fold>

    //<editor-fold desc="DEKLARASI VARIABEL">

    int salesmanId;
    /**
     * The stored user's branch id, serialized to JSON text and sent unchanged with the load
     * request.
     */
    String jsonBranchId;
    String salesmanNama = "";
    String stockCondition = "";

    BaseApiService mApiService;
    UserInfo userInfo = new UserInfo();
    /**
     * Label of the main button and the switch key in buttonClick: VALIDASI submits, LANJUTKAN
     * moves on to the BAD stock pass, and any other value shows an error toast.
     */
    String nextState="";

    /**
     * Stock date from the intent, expected as yyyy-M-dd; it is sent unchanged with the load
     * request and also reformatted for tvTanggal.
     */
    String tanggalStok = "";

    /**
     * Items handed over from the previous pass as JSON; empty on a first pass or when that JSON
     * cannot be read.
     */
    List<StokSalesman2> previousStock = new ArrayList<>();
    /**
     * Every item whose id setSoByAdmin submits: previousStock first, then the items of the loaded
     * group.
     */
    List<StokSalesman2> allStock = new ArrayList<>();

    StokSalesmanGroupTanggal ssgt = new StokSalesmanGroupTanggal();

    //</editor-fold>

    //<editor-fold desc="OVERRIDE">
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proses_so);

        activity = this;
        mApiService = UtilsApi.getAPIService();
        // Binding after setContentView fills the @BindView fields and wires cpbReload to loadData;
        // every later step depends on those views.
        ButterKnife.bind(this);

        Type userInfoType;
        Gson gson = new Gson();
        //retrieve data User info
        userInfoType = new TypeToken<UserInfo>() {
        }.getType();
        // The logged-in user is restored from the JSON kept in Preferences; its id, name and
        // branch id are used by the requests and the dialog.
        userInfo = gson.fromJson(Preferences.getUserInfo(activity), userInfoType);
        jsonBranchId = new Gson().toJson(userInfo.getBranchId());

        //Get Data Intent
        salesmanId = getIntent().getIntExtra("salesmanId", 0);
        salesmanNama = getIntent().getStringExtra("salesmanNama");
        stockCondition = getIntent().getStringExtra("stockCondition");
        tanggalStok = getIntent().getStringExtra("tanggalStok");
        nextState = getIntent().getStringExtra("nextState");

        String space = "       ";
        // Pads the chip text to eight characters: taking from index length-1 up to 7 leaves 8
        // minus length spaces, so BAD gets five spaces and a four-letter condition gets four.
        space = space.substring(stockCondition.length() - 1, 7);
        tvJudul.setText("STOCK OPNAME  ");
        cCondition.setText(stockCondition + space);

        // Default chip colour, replaced below only when the condition equals BAD, ignoring case.
        cCondition.setTextColor(Color.parseColor("#9ACA85"));
        if (stockCondition.equalsIgnoreCase("BAD")) {
            cCondition.setTextColor(Color.parseColor("#E17F7F"));
        }

        // Data Previous Stock
        String pStock = activity.getIntent().getStringExtra("previousStock");
        System.out.println(pStock);
        // A missing extra, or JSON that fails to convert, leaves previousStock empty because the
        // exception is swallowed.
        if (pStock != null) {
            Type type = new TypeToken<List<StokSalesman2>>(){}.getType();
            try {
                previousStock.addAll(gson.fromJson(pStock, type));
                System.out.println("## SIZE " + previousStock.size());
            } catch (Exception e) {

            }
        }

        // Seeds allStock so a validation started before any load succeeds still submits the
        // carried-over ids; a successful load rebuilds the list, so these ids are not added twice.
        if(previousStock.size() > 0){
            allStock.addAll(previousStock);
        }

        cpbMainValidasiSO.setText(nextState);

        // The main button passes itself, so setSoByAdmin animates this button.
        cpbMainValidasiSO.setOnClickListener(v -> {
            buttonClick(cpbMainValidasiSO);
        });

        tvNamaSalesman.setText(salesmanNama);

        // tanggalStok is parsed with yyyy-M-dd, which accepts a one- or two-digit month, and shown
        // as weekday, day, full month name and year in the device locale; if parsing fails, the
        // raw string is shown instead.
        SimpleDateFormat outputFormat = new SimpleDateFormat("EEEE, dd MMMM yyyy");
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-M-dd");
        Date date = null;
        try {
            date = inputFormat.parse(tanggalStok);
            tvTanggal.setText("Hari " + outputFormat.format(date));
        } catch (ParseException e) {
            tvTanggal.setText("Stok salesman pada hari " + tanggalStok);
            e.printStackTrace();
        }

        // Placeholder so onDestroy has a cpbValidasiSO to dispose even when no validation was
        // started.
        cpbValidasiSO = new CircularProgressButton(activity);

        loadData();
    }

    /**
     * Requests the stock groups for the branch, salesman, date and condition, passing the current
     * epoch milliseconds as an extra argument. It is also the cpbReload click handler, and the
     * reload animation runs until a response or a failure arrives.
     */
    @OnClick(R.id.cpbReload)
    public void loadData() {
        cpbReload.startAnimation();
        mApiService.getRequestProcessSO(jsonBranchId, salesmanId, tanggalStok, new Date().getTime(), stockCondition).enqueue(new Callback<StokSalesmanGroupTanggalResponse>() {
            @Override
            public void onResponse(Call<StokSalesmanGroupTanggalResponse> call, Response<StokSalesmanGroupTanggalResponse> response) {
                if (response.isSuccessful()) {
                    // A successful HTTP status still carries a success flag; when it is false, the
                    // server's message is shown instead.
                    if (response.body().getSuccess()) {

                        // Only the first group is used; an empty group list makes the main button
                        // visible instead.
                        if (response.body().getStokSalesmanGroupTanggal().size() > 0) {
                            ssgt = response.body().getStokSalesmanGroupTanggal().get(0);
                            cpbMainValidasiSO.setVisibility(View.GONE);
                            if (ssgt != null) {
                                // Rebuilt from scratch so repeated reloads do not duplicate items:
                                // previousStock first, then the loaded items, in the order
                                // setSoByAdmin submits them.
                                allStock = new ArrayList<StokSalesman2>();
                                rvStokOpname.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                                pssa = new ProsesSoStickyAdapter(activity, nextState);
                                // Sections are filled before the adapter is attached; the
                                // decoration keeps each section's header stuck to the top while
                                // its items scroll.
                                initDataSticky(pssa);
                                rvStokOpname.setAdapter(pssa);
                                rvStokOpname.addItemDecoration(new StickHeaderItemDecoration(pssa));


                                if (previousStock.size() > 0) {
                                    allStock.addAll(previousStock);
                                }

                                if (ssgt.getStokSalesman().size() > 0){
                                    allStock.addAll(ssgt.getStokSalesman());
                                }
                            }



                            // After data has loaded, reload is hidden but keeps its space in the
                            // layout.
                            cpbReload.setVisibility(View.INVISIBLE);
                        } else {
                            cpbMainValidasiSO.setVisibility(View.VISIBLE);
                        }
                        cpbReload.revertAnimation();
                        // The dialog views are prepared after every successful response, whether
                        // or not it had groups, so setSoByAdmin can show them later.
                        initDialogQR();

                    } else {
                        cpbReload.revertAnimation();
                        Toast.makeText(C.activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    cpbReload.revertAnimation();
                    Toast.makeText(C.activity, "Kesalahan Server, tidak dapat memuat data Antrian SO", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<StokSalesmanGroupTanggalResponse> call, Throwable t) {
                // Network and conversion failures only stop the animation and show a toast; the
                // fields keep their earlier contents.
                cpbReload.revertAnimation();
                Toast.makeText(C.activity, "Gagal Terhubung, tidak dapat memuat data Antrian SO", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Splits ssgt's items into sections of adjacent items that share a pita, compared ignoring
     * case, with the pita as each header. For pitas A, A, B, A this gives sections A with 2 items,
     * B with 1 and A with 1, because only neighbours merge. The last section is added when idx
     * reaches the list size, and an empty list adds no section.
     */
    private void initDataSticky(ProsesSoStickyAdapter pssa){
        List<StokSalesman2> datas = new ArrayList<StokSalesman2>();
        String stockContent = "";
        int idx = 0;
        for (StokSalesman2 stk : ssgt.getStokSalesman()){

            // The first item sets the key, so it always joins the first section.
            if (idx == 0){stockContent = stk.getPita();}
            if (stockContent.equalsIgnoreCase(stk.getPita())){
                datas.add(stk);
            }
            else {
                // A changed pita closes the current section under the previous pita and starts a
                // new section with this item.
                pssa.setHeaderAndData(datas, new HeaderDataImpl(2, R.layout.header2_item_recycler, stockContent));
                datas = new ArrayList<>();
                datas.add(stk);
            }
            stockContent = stk.getPita();
            idx++;

            if (idx == ssgt.getStokSalesman().size()){
                pssa.setHeaderAndData(datas, new HeaderDataImpl(2, R.layout.header2_item_recycler, stockContent));
            }
        }
        pssa.notifyDataSetChanged();
    }

    /**
     * LANJUTKAN opens a second pass of this screen for BAD stock with nextState VALIDASI, and
     * finishes the current screen so that back does not return to it.
     */
    public void buttonClick(CircularProgressButton cpb) {
        cpbValidasiSO = cpb;

        switch (nextState) {
            case "VALIDASI":
                setSoByAdmin(cpbValidasiSO);
                break;
            case "LANJUTKAN":
                Intent paramIntent = new Intent(activity, ProsesRequestSoActivity.class);
                paramIntent.putExtra("salesmanId", salesmanId);
                paramIntent.putExtra("salesmanNama", salesmanNama);
                paramIntent.putExtra("tanggalStok", tanggalStok);
                paramIntent.putExtra("stockCondition", "BAD");
                paramIntent.putExtra("nextState", "VALIDASI");
                // Only the loaded group is forwarded, not allStock, so a previousStock held here
                // is not passed on.
                paramIntent.putExtra("previousStock", new Gson().toJson(ssgt.getStokSalesman()));
                activity.startActivity(paramIntent);
                activity.finish();

                break;
            default:
                Toast.makeText(getApplicationContext(), "Unknown error occurred", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sends the admin's user id, a fresh NanoId confirm key and a JSON array of every allStock id.
     * The response's data array lists the accepted ids, and the matching items go to the QR dialog
     * together with the key.
     */
    public void setSoByAdmin(CircularProgressButton cpb) {
        cpbValidasiSO = cpb;
        cpbValidasiSO.startAnimation();

        List<Integer> stockId = new ArrayList<>();

        if (allStock != null) {
            for (StokSalesman2 stk : allStock) {
                stockId.add(stk.getId());
            }
        }

        String paramJsonStockId = new Gson().toJson(stockId);
        // A new key is made for each submission; it becomes the QR content and the code the user
        // can copy.
        String confirmKey = NanoIdUtils.randomNanoId();

        mApiService.setSoByAdmin(userInfo.getId(), confirmKey, paramJsonStockId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is read once as text and parsed by hand; it is expected to hold
                        // success, plus data or message.
                        JSONObject resObj = new JSONObject(response.body().string());
                        if (resObj.getBoolean("success")) {
                            JSONArray jsonArray = resObj.getJSONArray("data");

                            List<StokSalesman2> qrData = new ArrayList<>();

                            System.out.println(jsonArray.length());
                            // For allStock ids 5, 7, 9 and data [9, 5], qrData holds the item for
                            // 9 and then the item for 5; an id with no matching item adds nothing,
                            // and every allStock item with a matching id is added.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Integer acceptedId = jsonArray.getInt(i);
                                for (StokSalesman2 stk: allStock) {
                                    // The subtraction compares the ids by numeric value.
                                    if (stk.getId() - acceptedId == 0){
                                        qrData.add(stk);
                                    }
                                }
                            }

                            System.out.println("()() " + qrData.size());

                            cpbValidasiSO.revertAnimation();

                            // The admin name is shown in upper case.
                            showDialogQR(salesmanNama, qrData, userInfo.getName().toUpperCase(), confirmKey);
                        } else {
                            cpbValidasiSO.revertAnimation();
                            Toast.makeText(getApplicationContext(), resObj.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        cpbValidasiSO.revertAnimation();
                        Toast.makeText(getApplicationContext(), "Unknown error occurred", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        cpbValidasiSO.revertAnimation();
                        Toast.makeText(getApplicationContext(), "Unknown error occurred", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    cpbValidasiSO.revertAnimation();
                    Toast.makeText(getApplicationContext(), "Unknown error occurred", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                cpbValidasiSO.revertAnimation();
                Toast.makeText(getApplicationContext(), "Unknown error occurred", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //</editor-fold>

    //<editor-fold desc="DIALOG QR SO">
    private void initDialogQR() {
        // Creates a fresh dialog builder and inflates the confirm layout, keeping its views in
        // fields for showDialogQR to fill.
        builderQR = new CFAlertDialog.Builder(this);
        dialogViewQR = getLayoutInflater().inflate(R.layout.form_dialog_so_confirm, null);

        rvDetailSO = dialogViewQR.findViewById(R.id.rvDetailSO);
        tvNamaSalesmanQR = dialogViewQR.findViewById(R.id.tvNamaSalesman);
        tvAdminGudang = dialogViewQR.findViewById(R.id.tvAdminGudang);
        ivQR = dialogViewQR.findViewById(R.id.ivQR);
        tvSalinKode = dialogViewQR.findViewById(R.id.tvSalinKode);
        tvKode = dialogViewQR.findViewById(R.id.tvKode);
        btSelesai = dialogViewQR.findViewById(R.id.btSelesai);

        rvDetailSO.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        builderQR.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);

        builderQR.onDismissListener(di -> {
            // Remove dialog from the parent, so dialog can be attached to a new parent.
            ((ViewGroup) dialogViewQR.getParent()).removeView(dialogViewQR);
        });

        // Finishing the screen right after dismissing the dialog ends the flow.
        btSelesai.setOnClickListener(view -> {
            cfdQR.dismiss();
            activity.finish();
        });
        tvSalinKode.setMovementMethod(LinkMovementMethod.getInstance());
        // Copies whatever tvKode currently shows, which is the confirm key once showDialogQR has
        // run.
        tvSalinKode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = tvKode.getText().toString();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setText(text);
                }
                Toast.makeText(getApplicationContext(), "Teks berhasil di copy", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Groups the same way as initDataSticky, but the key is the condition, then STOCK:, then the
     * pita, so items of different conditions keep separate sections even when their pita matches;
     * condition BAD with pita P gives the header BAD STOCK: P. The comparison ignores case, and
     * only adjacent items merge.
     */
    private void initDataDialogSticky(SoConfirmStickyAdapter scsa, List<StokSalesman2> data){
        List<StokSalesman2> datas = new ArrayList<StokSalesman2>();
        String stockContent = "";
        System.out.println("BERAPA DATANYA ## " + data.size());
        int idx = 0;
        for (StokSalesman2 stk : data){
            if (idx == 0){ stockContent = stk.getCondition() + " STOCK: " + stk.getPita(); }
           if (stockContent.equalsIgnoreCase(stk.getCondition() + " STOCK: " + stk.getPita())){
            datas.add(stk);
        }
            else {
                scsa.setHeaderAndData(datas, new HeaderDataImpl(2, R.layout.header2_item_recycler, stockContent));
                datas = new ArrayList<>();
                datas.add(stk);

            }
            stockContent = stk.getCondition() + " STOCK: " + stk.getPita();
            idx++;
            if (idx == data.size()){

                scsa.setHeaderAndData(datas, new HeaderDataImpl(2, R.layout.header2_item_recycler, stockContent));
            }
        }

        scsa.notifyDataSetChanged();
    }

    /**
     * Attaches the cached footer view, fills it with the salesman, the admin and the grouped
     * accepted items, and draws qrTextString as an 800 by 800 pixel QR code.
     */
    private void showDialogQR(String namaSalesman, List<StokSalesman2> data, String namaAdminGudang, String qrTextString) {

        builderQR.setFooterView(dialogViewQR);

        tvNamaSalesmanQR.setText("Salesman " + namaSalesman);
        SoConfirmStickyAdapter scsa = new SoConfirmStickyAdapter(activity);
        initDataDialogSticky(scsa, data);
        rvDetailSO.setAdapter(scsa);

        tvAdminGudang.setText(namaAdminGudang);
        try {
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.encodeBitmap(qrTextString, BarcodeFormat.QR_CODE, 800, 800);
            // The code text is set only after encoding succeeds; if encoding fails, the image and
            // code text are left unset and the dialog still opens.
            tvKode.setText(qrTextString);
            ivQR.setImageBitmap(bitmap);

        } catch (Exception e) {
            System.out.println(e);
        }

        // show returns the dialog that the Selesai button later dismisses.
        cfdQR = builderQR.show();
    }
    //</editor-fold>

    //<editor-fold desc="AUTO CLEAN RESOURCES">
    @Override
    protected void onDestroy() {
        // Releases the progress buttons along with the screen; cpbValidasiSO is still the
        // placeholder unless a validation pointed it at another button.
        super.onDestroy();
        cpbValidasiSO.dispose();
        cpbReload.dispose();
        cpbMainValidasiSO.dispose();
    }

    //</editor-fold>
}
