/*
 * Runs a stock check screen for one salesman's stock, decoded from the JSON in the "LIST_SO" extra
 * and listed in a RecyclerView. Pressing the validate button posts the admin id, a fresh NanoId
 * key and the stock ids to setSoByAdmin. On success it keeps the local items whose ids the server
 * returned and shows a reusable QR dialog of that local key. ButterKnife binds the views in
 * onCreate, and the dialog view is inflated once and re-attached on each show.
 */
package com.obberel.warehouseman;

import android.app.Activity;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aventrix.jnanoid.jnanoid.NanoIdUtils;
import com.obberel.warehouseman.services.network.BaseApiService;
import com.obberel.warehouseman.services.network.UtilsApi;
import com.obberel.warehouseman.services.storage.Preferences;
import com.obberel.warehouseman.services.storage.model.StokSalesman2;
import com.obberel.warehouseman.services.storage.model.StokSalesmanGroupTanggal;
import com.obberel.warehouseman.ui.prosesso.ProsesSoAdapter;
import com.obberel.warehouseman.ui.prosesso.SoDetailConfirmAdapter;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProsesSoActivity extends AppCompatActivity {
    Activity activity;
    BaseApiService mApiService;
    @BindView(R.id.cpbValidasiSO)
    CircularProgressButton cpbValidasiSO;
    @BindView(R.id.tvTanggal)
    TextView tvTanggal;

    @BindView(R.id.tvNamaSalesman)
    TextView tvNamaSalesman;
    @BindView(R.id.rvStokOpname)
    RecyclerView rvStokOpname;
    ProsesSoAdapter psa;


    CFAlertDialog.Builder builderQR;
    View dialogViewQR;
    TextView tvNamaSalesmanQR, tvAdminGudang, tvKode, tvSalinKode;
    Button btSelesai;
    ImageView ivQR;
    /**
     * Assigned only when showDialogQR shows the dialog. btSelesai reads it, and that button exists
     * only inside the dialog, so it is set by then.
     */
    CFAlertDialog cfdQR;

    RecyclerView rvDetailSO;

    /**
     * The empty instance is replaced in onCreate, and with null if the extra is missing, which is
     * why onCreate checks it.
     */
    StokSalesmanGroupTanggal ssgt = new StokSalesmanGroupTanggal();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proses_so);
        activity = this;
        mApiService = UtilsApi.getAPIService();
        ButterKnife.bind(this);

        String soData = activity.getIntent().getStringExtra("LIST_SO");
        ssgt = new Gson().fromJson(soData, new TypeToken<StokSalesmanGroupTanggal>(){}.getType());
        // With no extra, Gson yields null: the header and list stay empty and the validate button
        // stays hidden, so setSoByAdmin cannot run without data.
        if (ssgt!=null) {

            tvNamaSalesman.setText(ssgt.getSalesman_name());
            try {
                // Falls back to the raw date string when it does not match yyyy-M-dd.
                tvTanggal.setText("Stok salesman pada hari "+new SimpleDateFormat("EEEE, dd MMMM yyyy").format(new SimpleDateFormat("yyyy-M-dd").parse(ssgt.getTanggal())));
            } catch (ParseException e) {
                tvTanggal.setText("Stok salesman pada hari "+ssgt.getTanggal());
                e.printStackTrace();
            }

            rvStokOpname.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            psa = new ProsesSoAdapter(activity, ssgt.getStokSalesman());
            rvStokOpname.setAdapter(psa);
            // The shared layout hides this button; this screen validates with it.
            cpbValidasiSO.setVisibility(View.VISIBLE);
        }
        initDialogQR();
    }

    /**
     * Every outcome of the call below ends in revertAnimation, so the button never stays in its
     * loading state.
     */
    @OnClick(R.id.cpbValidasiSO)
    public void setSoByAdmin() {
        cpbValidasiSO.startAnimation();
        List<Integer> iDcekStok = new ArrayList<>();
        for(StokSalesman2 item : ssgt.getStokSalesman()){
            iDcekStok.add(item.getId());
        }
        // Sends the ids of all listed stock rows as a JSON array; for example, rows 3 and 9 become
        // "[3,9]". The key is generated here and reused for the QR code.
        String idStr = new Gson().toJson(iDcekStok);
        String confirmKey = NanoIdUtils.randomNanoId();
        mApiService.setSoByAdmin(Preferences.getRegisteredIdAdmin(activity),confirmKey, idStr)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if(response.isSuccessful()){
                            try {
                                JSONObject responseBody = new JSONObject(response.body().string());
                                if(responseBody.getBoolean("success")){
                                    // "data" must be an array of integers. For each returned id
                                    // every local item is scanned, so the matches follow the
                                    // response order: local ids 3, 9 and 12 with data [9,3] give
                                    // the items for 9 and then 3. A repeated id adds its item
                                    // twice, and unknown ids are skipped.
                                    JSONArray data = responseBody.getJSONArray("data");
                                    List<StokSalesman2> cekStok = new ArrayList<>();
                                    System.out.println(data.length());
                                    for (int i=0;i<data.length();i++){
                                        System.out.println("%$%$%$");
                                        Integer id = data.getInt(i);
                                        for(StokSalesman2 item : ssgt.getStokSalesman()){
                                            System.out.println(item.getId()+"   "+id);
                                            // The subtraction unboxes the Integer id, so numbers
                                            // are compared rather than object references.
                                            if (item.getId()-id==0){
                                                cekStok.add(item);
                                            }
                                        }
                                    }
                                    System.out.println(cekStok.size());
                                    cpbValidasiSO.revertAnimation();
                                    // The QR encodes the key generated locally above, not a value
                                    // from the response. The admin name comes from the logged-in
                                    // preference.
                                    showDialogQR(ssgt.getSalesman_name(), cekStok, Preferences.getLoggedInFullname(activity), confirmKey);
                                } else {
                                    cpbValidasiSO.revertAnimation();
                                    Toast.makeText(getApplicationContext(), responseBody.getString("message"), Toast.LENGTH_SHORT).show();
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



    /**
     * Builds the dialog once. The footer view has no parent until showDialogQR attaches it, and
     * dismissing detaches it again so later shows do not fail.
     */
    private void initDialogQR(){
        builderQR = new CFAlertDialog.Builder(this);
        dialogViewQR = this.getLayoutInflater().inflate(R.layout.form_dialog_so_confirm,null);
        rvDetailSO = dialogViewQR.findViewById(R.id.rvDetailSO);
        tvNamaSalesmanQR= dialogViewQR.findViewById(R.id.tvNamaSalesman);
        tvAdminGudang= dialogViewQR.findViewById(R.id.tvAdminGudang);
        ivQR= dialogViewQR.findViewById(R.id.ivQR);
        tvSalinKode = dialogViewQR.findViewById(R.id.tvSalinKode);
        tvKode = dialogViewQR.findViewById(R.id.tvKode);
        btSelesai= dialogViewQR.findViewById(R.id.btSelesai);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,2);
        rvDetailSO.setLayoutManager(gridLayoutManager);


        builderQR.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builderQR.onDismissListener(dialog -> {
            ((ViewGroup)dialogViewQR.getParent()).removeView(dialogViewQR);
        });

        // Dismisses the dialog, which also detaches its view, before finishing the activity.
        btSelesai.setOnClickListener(view ->{
            cfdQR.dismiss();
            activity.finish();
        });
        tvSalinKode.setMovementMethod(LinkMovementMethod.getInstance());
        tvSalinKode.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String text = tvKode.getText().toString();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setText(text);
                }
                Toast.makeText(getApplicationContext(), "Teks berhasil di copy", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Fills the reused footer with the salesman name, an adapter over the matched items, the admin
     * name and an 800 by 800 QR of kode. If encoding throws, the previous code and image stay
     * visible.
     */
    private void showDialogQR(String namaSalesman, List<StokSalesman2> listStok, String namaAdminGudang, String kode){

        builderQR.setFooterView(dialogViewQR);
        tvNamaSalesmanQR.setText(namaSalesman);
        SoDetailConfirmAdapter adapter = new SoDetailConfirmAdapter(activity, listStok);
        rvDetailSO.setAdapter(adapter);
        tvAdminGudang.setText(namaAdminGudang);

        BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
        try {
            Bitmap bitmap = barcodeEncoder.encodeBitmap(kode, BarcodeFormat.QR_CODE, 800, 800);
            tvKode.setText(kode);
            ivQR.setImageBitmap(bitmap);
        } catch (Exception e){
            System.out.println(e);
        }

        // Keeps the shown dialog so btSelesai can dismiss it.
        cfdQR = builderQR.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cpbValidasiSO.dispose();
    }
}
