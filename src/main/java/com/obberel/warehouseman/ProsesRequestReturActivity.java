/*
 * Screen where a warehouse admin confirms or rejects a salesman's stock-return request. onCreate
 * reads the stored user info and the intent extras and fills the header, then reloadData fetches
 * the request group and, when the group list is non-empty, builds a two-step vertical form and
 * prepares the QR dialog view. Finishing the form asks for confirmation; setReturbyAdmin then
 * stamps every item with the admin id, one shared NanoID confirm key and the handover data, and
 * posts them. A success body opens the QR dialog with items grouped by the product's pita. The
 * reject button instead deletes every detail id of the loaded group. requestGroup, the steps and
 * the dialog views are shared fields set by a successful load, so the submit, reject and QR paths
 * all depend on reloadData having succeeded first.
 */
package com.obberel.warehouseman;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.aventrix.jnanoid.jnanoid.NanoIdUtils;
import com.obberel.warehouseman.services.network.BaseApiService;
import com.obberel.warehouseman.services.network.UtilsApi;
import com.obberel.warehouseman.services.storage.C;
import com.obberel.warehouseman.services.storage.Preferences;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestDetail;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestDetailResponse;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestGroupTanggal;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestGroupTanggalResponse;
import com.obberel.warehouseman.services.storage.model.UserInfo;
import com.obberel.warehouseman.ui.prosesrequestorder.CekPenerimaStep;
import com.obberel.warehouseman.ui.prosesrequestorder.SerahTerimaStep;
import com.obberel.warehouseman.ui.prosesrequestretur.CekBarangStep;
import com.obberel.warehouseman.ui.prosesrequestretur.ReturDetailConfirmStickyAdapter;
import com.obberel.warehouseman.ui.prosesso.HeaderDataImpl;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import ernestoyaquello.com.verticalstepperform.VerticalStepperFormView;
import ernestoyaquello.com.verticalstepperform.listener.StepperFormListener;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProsesRequestReturActivity extends AppCompatActivity implements StepperFormListener {

    public static final String EXTRA_IS_TRANSPARENT = "is_transparent";

    CFAlertDialog cfdQR;
    private boolean isTransparent;

    private CekBarangStep cekBarangStep;
    private CekPenerimaStep cekPenerimaStep;
    private SerahTerimaStep serahTerimaStep;
    private VerticalStepperFormView verticalStepperForm;
    CircularProgressButton cpbReload;
    TextView tvJudul, tvConfirmCondition, tvNamaSalesman, tvJudulSerahTerima, tvPenerima, tvKode, tvSalinKode;
    RecyclerView rvDetailOrder;
    CFAlertDialog.Builder builderQR;
    ProgressBar pbComplete;
    ImageView ivQR;
    View dialogViewQR;
    Button btSelesai, btReject;
    StepperFormListener stepperFormListener;
    /**
     * tanggal, waktu, salesmanName and condition are overwritten with intent extras in onCreate;
     * condition must be present because it is dereferenced with equalsIgnoreCase here and in
     * initDialogQR.
     */
    String tanggalRiwayat ="", tanggal="",waktu="", salesmanName="", condition ="", jsonBranchId;
    TextView tvNamaSalesmanOrder, tvWaktuOrder, tvCondition;
    /**
     * Stays null until a load returns at least one group; showDialogReject checks it, and the
     * submit and QR paths read it without a check.
     */
    SalesmanRequestGroupTanggal requestGroup;
    /**
     * Falls back to 0 when the intent has no salesmanId extra.
     */
    Integer salesmanId;
    Activity activity;

    UserInfo userInfo = new UserInfo();

    BaseApiService mApiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proses_request_retur);
        activity = this;

        Gson gson = new Gson();
        Type userInfoType = new TypeToken<UserInfo>() {}.getType();
        userInfo = gson.fromJson(Preferences.getUserInfo(activity), userInfoType);
        // The branch id is sent to the API in its Gson JSON form, not as a plain value.
        jsonBranchId  = new Gson().toJson(userInfo.getBranchId());

        mApiService = UtilsApi.getAPIService();
        tvCondition = findViewById(R.id.tvCondition);
        tvNamaSalesmanOrder = findViewById(R.id.tvNamaSalesmanOrder);
        tvWaktuOrder        = findViewById(R.id.tvWaktuOrder);
        btReject    = findViewById(R.id.btReject);
        verticalStepperForm = findViewById(R.id.stepper_form);
        cpbReload           = findViewById(R.id.cpbReload);
        pbComplete          = findViewById(R.id.pbComplete);

        tanggalRiwayat  = getIntent().getStringExtra("tanggalRiwayat");
        tanggal         = getIntent().getStringExtra("tanggal");
        waktu           = getIntent().getStringExtra("waktu");
        salesmanId      = getIntent().getIntExtra("salesmanId",0);
        salesmanName    = getIntent().getStringExtra("salesmanName");
        condition       = getIntent().getStringExtra("condition");

        // The condition label is green by default and red only when the condition equals BAD,
        // ignoring case, so "bad" is red as well.
        tvCondition.setText("["+condition+"]");
        tvCondition.setTextColor(Color.parseColor("#9ACA85"));

        if(condition.equalsIgnoreCase("BAD")){
            tvCondition.setTextColor(Color.parseColor("#E17F7F"));
        }

        tvNamaSalesmanOrder.setText(salesmanName);

            SimpleDateFormat outputFormat = new SimpleDateFormat("EEEE, dd MMMM yyyy");

            // The month may have one or two digits while the day needs two; the output spells out
            // the weekday and the month name in the device's default locale.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-M-dd");
            Date date = null;
            // If parsing fails, the header shows the literal word "tanggal" followed by the time.
            String formattedTanggal = "tanggal";
            try {
                date = inputFormat.parse(tanggal);
                formattedTanggal = outputFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }



        tvWaktuOrder.setText(formattedTanggal+" "+waktu);

        // Kept in a field because inside the anonymous Callback in reloadData, this is the
        // callback, not the activity.
        stepperFormListener = this;

        reloadData();

        // Each reload that returns a group sets the stepper up again and rebuilds the QR dialog
        // view from scratch.
        cpbReload.setOnClickListener(view -> {
            reloadData();
        });

        btReject.setOnClickListener(view -> {
            showDialogReject();
        });

    }

    void reloadData()
    {
        // The button is hidden only when a non-empty group loads; in every other case its
        // animation is reverted and it stays visible so the user can retry.
        cpbReload.setVisibility(View.VISIBLE);
        cpbReload.startAnimation();

        // Besides the branch JSON, warehouse id, the type "RETUR", salesman, history date and
        // condition, the current time in milliseconds is sent, so every call carries a different
        // value.
        mApiService.getSalesmanRequestReturDetail(jsonBranchId, userInfo.getGudangId(), 0, "RETUR",salesmanId, tanggalRiwayat,condition, new Date().getTime()).enqueue(new Callback<SalesmanRequestGroupTanggalResponse>() {
            @Override
            public void onResponse(Call<SalesmanRequestGroupTanggalResponse> call, Response<SalesmanRequestGroupTanggalResponse> response) {

                if (response.isSuccessful()) {

                    if (response.body().getSuccess()) {

                        // An empty list builds nothing and shows no message; only the button
                        // animation is reverted below.
                        if (response.body().getSalesmanRequestGroupTanggal().size() > 0) {

                            // Only the first returned group is used.
                            requestGroup        = response.body().getSalesmanRequestGroupTanggal().get(0);
                            // The string array needs at least three entries, because index 2 is
                            // read for the handover step.
                            String[] steps  = getResources().getStringArray(R.array.steps_titles_retur);

                            cekBarangStep = new CekBarangStep(activity,steps[0], requestGroup.getSalesmanRequestDetail());
                            // The receiver step is given a two-entry array holding the salesman's
                            // name and "Team Leader".
                            cekPenerimaStep = new CekPenerimaStep(activity, new String[]{requestGroup.getSalesmanName(),"Team Leader"}, steps[1]);
                            serahTerimaStep = new SerahTerimaStep(steps[2]);

                            // The form uses only the goods-check and receiver steps; pressing
                            // "Konfirmasi" on the last step leads to onCompletedForm, and the last
                            // step stays open after completion.
                            verticalStepperForm.setup(stepperFormListener, cekBarangStep, cekPenerimaStep)
                                    .lastStepNextButtonText("Konfirmasi")
                                    .confirmationStepTitle("Konfirmasi Serah Terima")
                                    .displayBottomNavigation(false)
                                    .marginFromStepNumbersToContentInPx(10)
                                    .closeLastStepOnCompletion(false)
                                    .init();

                            // The dialog view is built only here, so showDialogQR can run only
                            // after a load that returned a group.
                            initDialogQR();

                            cpbReload.setVisibility(View.INVISIBLE);
                        }



                        // Runs for both the empty and the non-empty case.
                        cpbReload.revertAnimation();

                    } else {

                        cpbReload.revertAnimation();
                        // Toasts use C.activity, which onResume points at this screen.
                        Toast.makeText(C.activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    }

                } else {

                    cpbReload.revertAnimation();
                    Toast.makeText(C.activity, "Kesalahan Server, tidak dapat memuat data Request SO ", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<SalesmanRequestGroupTanggalResponse> call, Throwable t) {
                cpbReload.revertAnimation();
                Toast.makeText(C.activity, "Gagal Terhubung, tidak dapat memuat data Request SO", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        C.activity = activity;
    }

    public void showDialogReject() {
        // Nothing to reject until the request has loaded
        if (requestGroup == null) return;

        // Yes starts the delete and No only closes the dialog; setCancelable(false) below forces
        // one of the two choices.
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    rejectRetur();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }
        };



        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Apakah anda yakin untuk tidak menerima retur stok dari " + requestGroup.getSalesmanName()+ " ?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).setCancelable(false).show();

    }

    private void rejectRetur(){
        // The indeterminate progress dialog is dismissed first in both callbacks, before any
        // result dialog appears.
        ProgressDialog dialog = ProgressDialog.show(activity, "","Mohon Tunggu. Pembaruan stok produk sedang berlangsung...", true);

        List<SalesmanRequestDetail> salesmanRequestDetails = requestGroup.getSalesmanRequestDetail();

        // Every detail id of the loaded group is collected and sent as one Gson JSON array, so ids
        // 4 and 7 go out as [4,7].
        List<Integer> salesmanRequestIds = new ArrayList<>();
        for (SalesmanRequestDetail salesmanRequestDetail : salesmanRequestDetails){
            salesmanRequestIds.add(salesmanRequestDetail.getId());
        }

        String idDetails = new Gson().toJson(salesmanRequestIds);

        mApiService.deleteSalesmanRequest(idDetails).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                // The raw body is parsed as JSON; a missing "success" key or a read error shows
                // the exception message in an error dialog.
                if(response.isSuccessful()) { try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if(jsonObject.getBoolean("success")){
                            // The success dialog's only button opens MainActivity and finishes
                            // this screen.
                            showSuccessDialog("Berhasil Menghapus Data", "Data request retur salesman berhasil dihapus");
                        } else {
                            showErrorDialog("Gagal Menghapus Data","Gagal menghapus request retur salesman");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showErrorDialog("Kesalahan Server", e.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                        showErrorDialog("Kesalahan Server", e.getMessage());
                    }
                } else showErrorDialog("Kesalahan Jaringan", "Gagal terhubung ke server");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                showErrorDialog("Kesalahan Server", "Gagal terhubung ke server");
            }
        });


    }

    private void showSuccessDialog(String title, String message){
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setIcon(R.drawable.icon_checklist_green)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("Selesai",(dialog, which) -> {

                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                    finish();
                }).show();
    }

    /**
     * The only button just closes the dialog and leaves the screen as it is.
     */
    private void showErrorDialog(String title, String message){
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setIcon(R.drawable.ic_warning_red)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("OK",(dialog, which) -> {

                    dialog.dismiss();
                }).show();

    }


    @Override
    public void onCompletedForm() {


        // No calls cancelFormCompletionOrCancellationAttempt, which returns the form to an
        // editable state so it can be confirmed again later.
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {

            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    setReturbyAdmin();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    verticalStepperForm.cancelFormCompletionOrCancellationAttempt();
                    break;
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Lanjutkan konfirmasi Retur?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).setCancelable(false).show();
    }

    private void setReturbyAdmin(){

        // The progress bar is hidden again at the start of each of the three outcomes below.
        pbComplete.setVisibility(View.VISIBLE);

        // Tandai setiap item dengan admin gudang, kunci konfirmasi dan data serah terima
        List<SalesmanRequestDetail> stepData = cekBarangStep.getStepData();

        // One key is generated per submit and shared by every item, so all rows of this
        // confirmation carry the same key that the QR code later encodes.
        String confirm_key = NanoIdUtils.randomNanoId();

        // Each item is changed in place; the set call writes the same object back into the list.
        for(int i=0; i<stepData.size(); i++){

            SalesmanRequestDetail resultStepData = stepData.get(i);

            resultStepData.setAdminGudangId(userInfo.getId());
            resultStepData.setConfirmKey(confirm_key);
            // Every item receives the same handover value taken from the receiver step.
            resultStepData.setSerahTerima(cekPenerimaStep.getStepData());

            stepData.set(i, resultStepData);

        }

        // The updated items are posted as a JSON array, together with the branch JSON, the
        // warehouse id and the current time in milliseconds.
        mApiService.setOrderByAdmin(jsonBranchId, userInfo.getGudangId(), new Gson().toJson(stepData), new Date().getTime()).enqueue(new Callback<SalesmanRequestDetailResponse>() {
            @Override
            public void onResponse(Call<SalesmanRequestDetailResponse> call, Response<SalesmanRequestDetailResponse> response) {

                pbComplete.setVisibility(View.GONE);

                // The QR dialog opens only when the HTTP call succeeds and the body reports
                // success. In every other case the error is shown and the form reopens so it can
                // be confirmed again.
                if (response.isSuccessful()) {

                    System.out.println("SUKSES");

                    SalesmanRequestDetailResponse result = response.body();

                    if (result.getSuccess()) {
                        // The key shown and encoded is read from the first returned detail, so a
                        // successful body must contain at least one detail.
                        System.out.println(result.getSalesmanRequestDetails().get(0).getConfirmKey());
                        // The receiver shown in the dialog is taken from the receiver step, not
                        // from the response.
                        showDialogQR(requestGroup.getSalesmanName(), result.getSalesmanRequestDetails(), cekPenerimaStep.getStepData(),result.getSalesmanRequestDetails().get(0).getConfirmKey());
                    } else {
                        verticalStepperForm.cancelFormCompletionOrCancellationAttempt();
                        showErrorDialog("Gagal Konfirmasi Retur", result.getMessage());
                    }

                } else {
                    verticalStepperForm.cancelFormCompletionOrCancellationAttempt();
                    showErrorDialog("Kesalahan Jaringan", "Gagal terhubung ke server");
                }
            }

            @Override
            public void onFailure(Call<SalesmanRequestDetailResponse> call, Throwable t) {

                pbComplete.setVisibility(View.GONE);
                verticalStepperForm.cancelFormCompletionOrCancellationAttempt();
                showErrorDialog("Kesalahan Server", "Gagal terhubung ke server");

            }
        });
    }

    private void tryConnection(){
    }

    @Override
    public void onCancelledForm() {
    }

    @SuppressLint("SetTextI18n")
    private void initDialogQR(){

        // Builds the QR dialog view once per successful load; showDialogQR only fills it with data
        // and shows it.
        builderQR = new CFAlertDialog.Builder(this);
        dialogViewQR = getLayoutInflater().inflate(R.layout.form_dialog_order_confirm, null);

        rvDetailOrder = dialogViewQR.findViewById(R.id.rvDetailOrder);
        tvConfirmCondition = dialogViewQR.findViewById(R.id.tvCondition);
        tvJudul = dialogViewQR.findViewById(R.id.tvJudul);
        tvNamaSalesman = dialogViewQR.findViewById(R.id.tvNamaSalesman);
        tvJudulSerahTerima = dialogViewQR.findViewById(R.id.tvJudulSerahTerima);
        tvPenerima = dialogViewQR.findViewById(R.id.tvPenerima);

        ivQR = dialogViewQR.findViewById(R.id.ivQR);
        tvKode = dialogViewQR.findViewById(R.id.tvKode);
        tvSalinKode = dialogViewQR.findViewById(R.id.tvSalinKode);
        btSelesai = dialogViewQR.findViewById(R.id.btSelesai);

        // Uses the same colour rule as the screen header: green, or red when the condition is BAD.
        tvConfirmCondition.setText("["+condition+"]");
        tvConfirmCondition.setTextColor(Color.parseColor("#9ACA85"));

        if(condition.equalsIgnoreCase("BAD")){
            tvConfirmCondition.setTextColor(Color.parseColor("#E17F7F"));
        }

        tvJudul.setText("KONFIRMASI RETUR SALESMAN");
        tvJudulSerahTerima.setText("Diserahkan Oleh");

        rvDetailOrder.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        builderQR.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        // A View can have only one parent, so on dismiss it is detached to let setFooterView
        // attach it again on the next show; the form is reopened as well.
        builderQR.onDismissListener(dialogInterface -> {
            ((ViewGroup)dialogViewQR.getParent()).removeView(dialogViewQR);
            verticalStepperForm.cancelFormCompletionOrCancellationAttempt();
        });

        // Done closes the dialog and finishes the screen; dismiss also fires the listener above.
        btSelesai.setOnClickListener(v -> {
            cfdQR.dismiss();
            activity.finish();
        });

        tvSalinKode.setMovementMethod(LinkMovementMethod.getInstance());
        tvSalinKode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Copies the confirm key shown in tvKode to the clipboard.
                String text = tvKode.getText().toString();

                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setText(text);
                }

                Toast.makeText(getApplicationContext(), "Teks berhasil di copy", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void showDialogQR(String salesmanName , List<SalesmanRequestDetail> items, String penerima, String confirm_key){
        // Reuses the single view built in initDialogQR instead of inflating a new one.
        builderQR.setFooterView(dialogViewQR);
        tvNamaSalesman.setText(salesmanName);

        ReturDetailConfirmStickyAdapter adapter = new ReturDetailConfirmStickyAdapter(activity);
        initDataDialogSticky(adapter, items);
        rvDetailOrder.setAdapter(adapter);

        tvPenerima.setText(penerima);

        //Pembuatan QR Code
        BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
        try {
            // The key is drawn as an 800 by 800 QR bitmap; if encoding throws, the code text and
            // image are left unchanged and the dialog is still shown.
            Bitmap bitmap = barcodeEncoder.encodeBitmap(confirm_key, BarcodeFormat.QR_CODE,800,800);
            tvKode.setText(confirm_key);
            ivQR.setImageBitmap(bitmap);
        } catch(Exception e) {
            System.out.println(e);
        }

        cfdQR = builderQR.show();


    }

    /**
     * Splits the items into runs of consecutive entries with the same pita, compared without case,
     * and adds each run under its own header. Items are not sorted first, so pitas A, A, B, A give
     * three sections: A with two items, B with one, A with one. An empty list adds no section and
     * only refreshes the adapter.
     */
    private void initDataDialogSticky(ReturDetailConfirmStickyAdapter adapter, List<SalesmanRequestDetail> items) {


        List<SalesmanRequestDetail> pitaGroup = new ArrayList<>();
        System.out.println("BERAPA DATANYA ## "+items.size());
        int i = 0;
        String pitaCheck="";
        for (SalesmanRequestDetail salesmanRequestDetail : items) {

            // The first item sets the pita that the current run is compared against.
            if(i == 0){
                pitaCheck   = salesmanRequestDetail.getProduk().getPita();
            }

            if(pitaCheck.equalsIgnoreCase(salesmanRequestDetail.getProduk().getPita()))
            {
                pitaGroup.add(salesmanRequestDetail);

            } else {

                // A change of pita closes the previous run under the old pita's header and starts
                // a new run with this item.
                adapter.setHeaderAndData(pitaGroup, new HeaderDataImpl(2, R.layout.header2_item_recycler, pitaCheck));

                pitaGroup = new ArrayList<>();
                pitaGroup.add(salesmanRequestDetail);

            }

            // Compared with the next item's pita on the next pass.
            pitaCheck   = salesmanRequestDetail.getProduk().getPita();
            i++;

            // After the last item the open run has not been added yet, so it is added here.
            if(i==items.size())
            {
                adapter.setHeaderAndData(pitaGroup,  new HeaderDataImpl(2, R.layout.header2_item_recycler, pitaCheck));
            }

        }

        adapter.notifyDataSetChanged();
    }
}
