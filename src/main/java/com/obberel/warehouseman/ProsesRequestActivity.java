/*
 * Runs a warehouse screen for one grouped salesman request, decoded from the JSON in the intent's
 * "data" extra. The header shows the salesman and a reformatted date, and a two-step vertical
 * stepper collects the prepared items and the receiver. When the form is completed and confirmed,
 * setOrderByAdmin stamps each detail with the admin id, one shared random key and the receiver,
 * then posts them; on success a reusable QR dialog shows the key the server returned. The reject
 * button instead posts the detail ids to deleteSalesmanRequest and, on success, returns to
 * MainActivity.
 */
package com.obberel.warehouseman;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aventrix.jnanoid.jnanoid.NanoIdUtils;
import com.obberel.warehouseman.services.network.BaseApiService;
import com.obberel.warehouseman.services.network.UtilsApi;
import com.obberel.warehouseman.services.storage.C;
import com.obberel.warehouseman.services.storage.Preferences;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestDetail;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestDetailResponse;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestGroupTanggal;
import com.obberel.warehouseman.ui.prosesrequestorder.CekPenerimaStep;
import com.obberel.warehouseman.ui.prosesrequestretur.ReturDetailConfirmAdapter;
import com.obberel.warehouseman.ui.prosesrequestorder.SerahTerimaStep;
import com.obberel.warehouseman.ui.prosesrequestorder.SiapkanBarangStep;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import ernestoyaquello.com.verticalstepperform.VerticalStepperFormView;
import ernestoyaquello.com.verticalstepperform.listener.StepperFormListener;

import java.io.IOException;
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

/**
 * Implements StepperFormListener so the stepper calls onCompletedForm when its last step is
 * confirmed and onCancelledForm on cancellation.
 */
public class ProsesRequestActivity extends AppCompatActivity implements StepperFormListener {
    /**
     * Holds this instance so the Retrofit callbacks and dialog listeners below can use it as their
     * Context.
     */
    Activity activity;
    BaseApiService mApiService;
    TextView tvNamaSalesmanOrder, tvWaktuOrder, tvPenerima, tvKode, tvSalinKode, tvNamaSalesman;
    Button btReject, btSelesai;
    private VerticalStepperFormView verticalStepperForm;
    private SiapkanBarangStep siapkanBarangStep;
    private CekPenerimaStep cekPenerimaStep;
    private SerahTerimaStep serahTerimaStep;
    public static final String EXTRA_IS_TRANSPARENT = "is_transparent";
    /**
     * The builder and its footer view are created once in initDialogQR and filled again on every
     * showDialogQR call.
     */
    CFAlertDialog.Builder builderQR;
    View dialogViewQR;
    RecyclerView rvDetailOrder;
    ImageView ivQR;
    /**
     * Decoded once in onCreate and read afterwards by the header, the reject path and the QR
     * dialog for the salesman name and the detail list.
     */
    SalesmanRequestGroupTanggal requestGroup;

    ProgressBar pbComplete;
    private boolean isTransparent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proses_request);
        activity = this;
        mApiService = UtilsApi.getAPIService();

        tvNamaSalesmanOrder = findViewById(R.id.tvNamaSalesmanOrder);
        tvWaktuOrder = findViewById(R.id.tvWaktuOrder);
        btReject = findViewById(R.id.btReject);

        verticalStepperForm = findViewById(R.id.stepper_form);
        pbComplete = findViewById(R.id.pbComplete);


        // Indexes 0 to 2 are read below, so the steps_titles array needs at least three entries or
        // onCreate throws ArrayIndexOutOfBoundsException.
        String titles[] = this.getResources().getStringArray(R.array.steps_titles);
        String orderData = activity.getIntent().getStringExtra("data");

        // The caller must supply the group as JSON under "data". Gson returns null for a missing
        // extra, and the next line would then throw NullPointerException.
        requestGroup = new Gson().fromJson(orderData, new TypeToken<SalesmanRequestGroupTanggal>(){}.getType());
        tvNamaSalesmanOrder.setText(requestGroup.getSalesmanName());

        String tanggal = requestGroup.getTanggal();
        // The single M accepts both one-digit and two-digit months. A successful parse is
        // re-rendered with full weekday and month names in the device's default locale.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-M-dd");
        Date date = null;
        // Placeholder kept if parsing fails; the time from requestGroup is still appended after it.
        String dateFinal = "tanggal";
        try {
            date = inputFormat.parse(tanggal);
            SimpleDateFormat outputFormat = new SimpleDateFormat("EEEE, dd MMMM yyyy");
            dateFinal = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvWaktuOrder.setText(dateFinal+ " " + requestGroup.getWaktu());
        btReject.setOnClickListener(view -> {
            showDialogReject();
        });
        // Receives the group's detail list. Its getStepData supplies the rows that setOrderByAdmin
        // later stamps and posts.
        siapkanBarangStep = new SiapkanBarangStep(activity, titles[0], requestGroup.getSalesmanRequestDetail());
        // Offers two receiver choices: the requesting salesman by name, or the literal "Team
        // Leader". The chosen string comes back from cekPenerimaStep.getStepData.
        String[] rolePenerima = { requestGroup.getSalesmanName(),
                "Team Leader" };
        cekPenerimaStep = new CekPenerimaStep(activity, rolePenerima,titles[1]);
        serahTerimaStep = new SerahTerimaStep(titles[2]);

        // Only the two steps above are registered. Pressing "Konfirmasi" on the last step triggers
        // onCompletedForm, and the form stays locked until
        // cancelFormCompletionOrCancellationAttempt is called.
        verticalStepperForm.setup(this, siapkanBarangStep, cekPenerimaStep)
                .lastStepNextButtonText("Konfirmasi")
                .confirmationStepTitle("Konfirmasi Serah Terima")
                .displayBottomNavigation(false)
                .marginFromStepNumbersToContentInPx(10)
                .closeLastStepOnCompletion(false) // keep the last step open once the form is completed
                .init();
        // Must run in onCreate, because showDialogQR relies on builderQR and the footer view
        // fields being assigned here.
        initDialogQR();

    }


    @Override
    protected void onResume() {
        super.onResume();
        C.activity=activity;
    }

    /**
     * Shows a non-cancelable yes/no prompt. Only "Yes" starts rejectOrder; "No" just closes the
     * prompt.
     */
    public void showDialogReject(){
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    rejectOrder();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Apakah anda yakin untuk tidak menerima order stok dari "+requestGroup.getSalesmanName()+" ?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).setCancelable(false).show();
    }

    /**
     * A non-cancelable progress dialog blocks the screen until a callback dismisses it. The ids of
     * every detail in requestGroup are sent as one JSON array; for example, details with ids 4 and
     * 7 produce "[4,7]". An empty group sends "[]".
     */
    private void rejectOrder() {
        ProgressDialog progressDialog = ProgressDialog.show(activity, "",
                "Mohon Tunggu. Pembaruan stok produk sedang berlangsung...", true);

        List<SalesmanRequestDetail> salesmanRequestDetails = requestGroup.getSalesmanRequestDetail();
        List<Integer> salesmanRequestIds = new ArrayList<>();
        for(SalesmanRequestDetail item : salesmanRequestDetails){
            salesmanRequestIds.add(item.getId());
        }
        String idDetails = new Gson().toJson(salesmanRequestIds);
        mApiService.deleteSalesmanRequest(idDetails)
                .enqueue(new Callback<ResponseBody>(){
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Dismissed first in both callbacks, so the result dialog never sits
                        // behind the progress dialog.
                        progressDialog.dismiss();
                        if(response.isSuccessful()){
                            try {
                                // The body can be read only once. It must be a JSON object with a
                                // boolean "success" and a string "message"; a missing key raises
                                // JSONException, which ends in the "Kesalahan Server" dialog.
                                JSONObject responseBody = new JSONObject(response.body().string());
                                if(responseBody.getBoolean("success")){
                                    showSuccessDialog("Berhasil Menghapus Data",responseBody.getString("message"));
                                }else {
                                    showErrorDialog("Gagal Menghapus Data", responseBody.getString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showErrorDialog("Kesalahan Server", e.getMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                                showErrorDialog("Kesalahan Server", e.getMessage());
                            }
                        }else {
                            // Reached for non-2xx HTTP responses. The screen stays as it was, so
                            // the user can try rejecting again.
                            showErrorDialog("Kesalahan Jaringan", "Gagal terhubung ke server");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        progressDialog.dismiss();
                        showErrorDialog("Kesalahan Server", "Gagal terhubung ke server");
                    }
                });
    }

    /**
     * The dialog cannot be cancelled. Its only button opens MainActivity and finishes this screen,
     * so a successful call always leaves this screen.
     */
    private void showSuccessDialog(String title, String message){
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setIcon(R.drawable.icon_checklist_green)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("Selesai",
                        (dialog, which) -> {
                            startActivity(new Intent(activity, MainActivity.class));
                            finish();
                        }
                )
                .show();
    }

    /**
     * Only dismisses itself and leaves the screen and the stepper state unchanged; callers that
     * need the form reopened do that before calling this.
     */
    private void showErrorDialog(String title, String message){
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setIcon(R.drawable.ic_warning_red)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("OK",
                        (dialog, which) -> {
                            dialog.dismiss();
                        }
                )
                .show();
    }


    /**
     * Asks for a second confirmation before anything is sent. "No" reopens the form so steps can
     * still be edited, and "Yes" hands over to setOrderByAdmin, which reopens the form itself on
     * failure.
     */
    @Override
    public void onCompletedForm() {
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    setOrderByAdmin();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    verticalStepperForm.cancelFormCompletionOrCancellationAttempt();
                    break;
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Lanjutkan konfirmasi order?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).setCancelable(false).show();
    }

    @Override
    public void onCancelledForm() {

    }

    /**
     * Every row of one submission gets the same freshly generated NanoId key, the registered admin
     * id and the receiver text from the second step. The rows are posted as a JSON array together
     * with two stored admin preferences and the current time in epoch milliseconds. The progress
     * bar stays visible until a callback hides it.
     */
    private void setOrderByAdmin(){
        pbComplete.setVisibility(View.VISIBLE);
        List<SalesmanRequestDetail> salesmanRequestDetails = siapkanBarangStep.getStepData();
        String confirmKey = NanoIdUtils.randomNanoId();
        for(int i = 0;i<salesmanRequestDetails.size();i++){
            SalesmanRequestDetail srd = salesmanRequestDetails.get(i);
            srd.setAdminGudangId(Preferences.getRegisteredIdAdmin(activity));
            srd.setConfirmKey(confirmKey);
            srd.setSerahTerima(cekPenerimaStep.getStepData());
            salesmanRequestDetails.set(i, srd);
        }


        mApiService.setOrderByAdmin(Preferences.getAdminSR(activity),Preferences.getAdminGudang(activity),
                new Gson().toJson(salesmanRequestDetails), new Date().getTime())
                .enqueue(new Callback<SalesmanRequestDetailResponse>() {
                    @Override
                    public void onResponse(Call<SalesmanRequestDetailResponse> call, Response<SalesmanRequestDetailResponse> response) {
                        pbComplete.setVisibility(View.GONE);
                        if (response.isSuccessful()){
                            // From here on, result is assumed non-null. A 2xx response with an
                            // empty or unparseable body would throw here instead of showing a
                            // dialog.
                            System.out.println("SUKSES");
                            SalesmanRequestDetailResponse result = response.body();
                            if (result.getSuccess()){
                                System.out.println(result.getSalesmanRequestDetails().get(0).getConfirmKey());
                                // The code shown is the confirmKey of the server's first returned
                                // row, not the local confirmKey variable. A refusal reopens the
                                // form so it can be confirmed again.
                                showDialogQR(requestGroup.getSalesmanName(), result.getSalesmanRequestDetails(),cekPenerimaStep.getStepData(),
                                        result.getSalesmanRequestDetails().get(0).getConfirmKey());
                            } else {
                                // Each failure path reopens the form before showing the error, so
                                // the user can press "Konfirmasi" again without restarting the
                                // screen.
                                verticalStepperForm.cancelFormCompletionOrCancellationAttempt();
                                showErrorDialog("Gagal Konfirmasi Order", result.getMessage());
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
    /**
     * The footer view is inflated without a parent so that showDialogQR can attach it to the
     * builder. The field assignments here are what showDialogQR writes into.
     */
    private void initDialogQR(){

        builderQR = new CFAlertDialog.Builder(this);
        dialogViewQR = this.getLayoutInflater().inflate(R.layout.form_dialog_order_confirm,null);
        rvDetailOrder = dialogViewQR.findViewById(R.id.rvDetailOrder);
        tvNamaSalesman= dialogViewQR.findViewById(R.id.tvNamaSalesman);
        tvPenerima= dialogViewQR.findViewById(R.id.tvPenerima);
        ivQR= dialogViewQR.findViewById(R.id.ivQR);
        tvKode= dialogViewQR.findViewById(R.id.tvKode);
        tvSalinKode = dialogViewQR.findViewById(R.id.tvSalinKode);
        btSelesai= dialogViewQR.findViewById(R.id.btSelesai);

        // Shows the confirmed details in two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,2);
        rvDetailOrder.setLayoutManager(gridLayoutManager);


        builderQR.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        // Detaching the view on dismiss lets the next setFooterView attach it again; Android
        // refuses to add a view that still has a parent. Dismissing also reopens the stepper form.
        builderQR.onDismissListener(dialog -> {
            ((ViewGroup)dialogViewQR.getParent()).removeView(dialogViewQR);
            verticalStepperForm.cancelFormCompletionOrCancellationAttempt();
        });

        // Finishes the activity straight from the dialog, without going back to MainActivity as
        // the success path of a rejection does.
        btSelesai.setOnClickListener(view ->{
            activity.finish();
        });
        tvSalinKode.setMovementMethod(LinkMovementMethod.getInstance());
        // Copies whatever code tvKode currently shows. The toast appears even when no clipboard
        // service is returned.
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
     * Reuses the single footer view: it fills the salesman name, a fresh adapter over the server's
     * rows, the receiver, and an 800 by 800 QR of kode. If encoding throws, tvKode and ivQR keep
     * whatever they showed before, and the dialog still opens.
     */
    private void showDialogQR(String namaSalesman, List<SalesmanRequestDetail> listDetailOrder, String penerima, String kode){
        builderQR.setFooterView(dialogViewQR);
        tvNamaSalesman.setText(namaSalesman);
        ReturDetailConfirmAdapter adapter = new ReturDetailConfirmAdapter(activity, listDetailOrder);
        rvDetailOrder.setAdapter(adapter);
        tvPenerima.setText(penerima);

        BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
        try {
            Bitmap bitmap = barcodeEncoder.encodeBitmap(kode, BarcodeFormat.QR_CODE, 800, 800);
            tvKode.setText(kode);
            ivQR.setImageBitmap(bitmap);
        } catch (Exception e){
            System.out.println(e);
        }

        builderQR.show();
    }
    private void tryConnection(){

    }

}
