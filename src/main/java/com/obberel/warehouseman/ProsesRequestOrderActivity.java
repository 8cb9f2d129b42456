/*
 * Shows one salesman's stock order request and walks the warehouse admin through a two-step
 * vertical form. The request is loaded from the API for the date, salesman and condition passed in
 * the launching intent. reloadData fetches the request and rebuilds the form and the confirmation
 * dialog, so reject and confirm read the group stored by the latest load. Finishing the form asks
 * for confirmation; setOrderByAdmin then stamps every detail with the admin id, one shared confirm
 * key and the chosen recipient, and posts them. The returned key is shown as a QR code and as text
 * in a dialog; rejecting instead sends every detail id to a delete call.
 */
package com.obberel.warehouseman;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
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
import com.obberel.warehouseman.ui.prosesrequestorder.OrderDetailConfirmStickyAdapter;
import com.obberel.warehouseman.ui.prosesrequestorder.SerahTerimaStep;
import com.obberel.warehouseman.ui.prosesrequestorder.SiapkanBarangStep;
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

public class ProsesRequestOrderActivity extends AppCompatActivity  implements StepperFormListener {
    CFAlertDialog.Builder builderQR;
    TextView tvCondition, tvConfirmCondition, tvNamaSalesmanOrder, tvNamaSalesman, tvWaktuOrder, tvPenerima, tvKode, tvSalinKode;
    Button btReject, btSelesai;
    ProgressBar pbComplete;
    VerticalStepperFormView verticalStepperForm;
    private SiapkanBarangStep siapkanBarangStep;
    private CekPenerimaStep cekPenerimaStep;
    private SerahTerimaStep serahTerimaStep;
    View dialogViewQR;
    String tanggal = "", tanggalRiwayat = "", waktu = "", salesmanName="", condition="";
    Integer salesmanId;
    /**
     * Holds the first group from the latest successful load; the reject prompt, rejectOrder and
     * the QR dialog read its details and salesman name. Until a load succeeds it is an empty
     * instance.
     */
    SalesmanRequestGroupTanggal requestGroup = new SalesmanRequestGroupTanggal();
    UserInfo userInfo = new UserInfo();

    BaseApiService mApiService;

    /**
     * Holds this activity so the Retrofit callback in reloadData can hand it to the stepper setup,
     * where this would refer to the anonymous callback instead.
     */
    StepperFormListener stepperFormListener;
    CircularProgressButton cpbReload;
    RecyclerView rvDetailOrder;
    /**
     * Branch id of the logged-in user as Gson JSON text, sent as is to each API call here that
     * takes a branch.
     */
    String jsonBranchId;
    ImageView ivQR;
    Activity activity;
    public static final String EXTRA_IS_TRANSPARENT = "is_transparent";
    private boolean isTransparent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proses_request_order);
        activity = this;



        Gson gson = new Gson();
        Type type = new TypeToken<UserInfo>(){}.getType();
        // The user profile is kept in preferences as JSON; its id, warehouse id and branch id feed
        // the API calls below.
        userInfo = gson.fromJson(Preferences.getUserInfo(activity), type);
        jsonBranchId = new Gson().toJson(userInfo.getBranchId());
        mApiService =  UtilsApi.getAPIService();
        tvCondition = findViewById(R.id.tvCondition);
        tvNamaSalesmanOrder = findViewById(R.id.tvNamaSalesmanOrder);
        tvWaktuOrder = findViewById(R.id.tvWaktuOrder);
        btReject = findViewById(R.id.btReject);
        verticalStepperForm = findViewById(R.id.stepper_form);
        cpbReload = findViewById(R.id.cpbReload);
        pbComplete = findViewById(R.id.pbComplete);


        tanggalRiwayat = getIntent().getStringExtra("tanggalRiwayat");
        tanggal = getIntent().getStringExtra("tanggal");
        waktu = getIntent().getStringExtra("waktu");

        // Defaults to 0 when the extra is missing; it is sent unchanged with the detail request.
        salesmanId = getIntent().getIntExtra("salesmanId", 0);
        salesmanName = getIntent().getStringExtra("salesmanName");
        condition = getIntent().getStringExtra("condition");
        tvCondition.setText("["+condition+"]");
        // Green by default, red when the condition is BAD in any letter case; initDialogQR applies
        // the same rule to the dialog's copy of the label.
        tvCondition.setTextColor(Color.parseColor("#9ACA85"));
        if(condition.equalsIgnoreCase("BAD"))
            tvCondition.setTextColor(Color.parseColor("#E17F7F"));
        tvNamaSalesmanOrder.setText(salesmanName);
        // Stays the literal word tanggal if parsing fails, so the header still shows the time.
        String tanggalFormat = "tanggal";
        try {
            // Input is year-month-day, with the month allowed without a leading zero; output is
            // the full weekday name, two-digit day, full month name and year in the device locale.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-M-dd");
             tanggalFormat = new SimpleDateFormat("EEEE, dd MMMM yyyy").format(inputFormat.parse(tanggal));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvWaktuOrder.setText(tanggalFormat + " " + waktu);
        stepperFormListener = this;
        // The first load happens here; the reload button repeats the same call after a failure or
        // an empty result.
        reloadData();

        cpbReload.setOnClickListener(v -> reloadData());
        btReject.setOnClickListener(v -> {

            showDialogReject();
        });


    }

    /**
     * Fetches the ORDER request for this salesman, date and condition. When at least one group
     * comes back, it rebuilds both form steps and the QR dialog from the first group. Each call
     * starts the button's spinner and every outcome reverts it; failures only show a toast through
     * C.activity.
     */
    void reloadData() {
        cpbReload.setVisibility(View.VISIBLE);
        cpbReload.startAnimation();
        // Arguments are the branch JSON, the warehouse id, a literal 0, the ORDER type, the
        // salesman, the history date, the condition and the current epoch milliseconds.
        mApiService.salesmanRequestDetail(jsonBranchId, userInfo.getGudangId(), 0, "ORDER", salesmanId, tanggalRiwayat, condition, new Date().getTime()).enqueue(new Callback<SalesmanRequestGroupTanggalResponse>() {
            @Override
            public void onResponse(Call<SalesmanRequestGroupTanggalResponse> call, final Response<SalesmanRequestGroupTanggalResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        // An empty list leaves the button visible with its spinner reverted, so
                        // the user can retry; requestGroup and the form keep their previous state.
                        if (response.body().getSalesmanRequestGroupTanggal().size() > 0) {
                            requestGroup = response.body().getSalesmanRequestGroupTanggal().get(0);
                            String[] stepsTitles = getResources().getStringArray(R.array.steps_titles);
                            // Step titles come from the steps_titles array by index, so it needs
                            // at least three entries; the first step gets the request's detail
                            // rows to prepare.
                            siapkanBarangStep = new SiapkanBarangStep(activity, stepsTitles[0], requestGroup.getSalesmanRequestDetail());
                            // The recipient choices are the order's salesman or a team leader;
                            // cekPenerimaStep.getStepData later supplies the chosen one as text
                            // for each detail and for the dialog.
                            String[] rolePenerima = {requestGroup.getSalesmanName(), "Team Leader"};
                            cekPenerimaStep = new CekPenerimaStep(activity, rolePenerima, stepsTitles[1]);
                            serahTerimaStep = new SerahTerimaStep(stepsTitles[2]);
                            // Only the prepare and recipient steps are registered, and completing
                            // the last one calls onCompletedForm on this listener. The last step
                            // stays open on completion so
                            // cancelFormCompletionOrCancellationAttempt can return the admin to
                            // it.
                            verticalStepperForm
                                    .setup(stepperFormListener, siapkanBarangStep, cekPenerimaStep)
                                    .lastStepNextButtonText("Konfirmasi")
                                    .confirmationStepTitle("Konfirmasi Serah Terima")
                                    .displayBottomNavigation(false)
                                    .marginFromStepNumbersToContentInPx(10)
                                    .closeLastStepOnCompletion(false)
                                    .init();
                            // The dialog view is rebuilt on each successful load so its condition
                            // label and list match the new data.
                            initDialogQR();
                            cpbReload.setVisibility(View.INVISIBLE);
                        }
                        cpbReload.revertAnimation();
                    } else {
                        cpbReload.revertAnimation();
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

    private void tryConnection() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Toasts from network callbacks use the shared C.activity as their context, so it is
        // pointed at this screen whenever the screen comes to the front.
        C.activity = activity;

    }

    /**
     * Asks before rejecting; only the positive button calls rejectOrder, and the dialog can't be
     * dismissed by back or an outside tap.
     */
    public void showDialogReject() {
        // Nothing to reject until the request has loaded
        if (requestGroup == null) return;
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        //Yes button clicked
                        rejectOrder();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        dialog.dismiss();
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Apakah anda yakin untuk tidak menerima order stok dari "+requestGroup.getSalesmanName()+" ?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).setCancelable(false).show();
    }

    @Override
    public void onCompletedForm() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        //Yes button clicked
                        setOrderByAdmin();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        verticalStepperForm.cancelFormCompletionOrCancellationAttempt();
                        break;
                }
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
     * Deletes every detail row of the loaded request in one call, behind a blocking progress
     * dialog that each callback path dismisses first. A true success flag in the JSON body leads
     * to the success dialog, which leaves this screen; anything else shows an error and stays.
     */
    private void rejectOrder(){
        final ProgressDialog progressDialog = ProgressDialog.show(activity, "", "Mohon Tunggu. Pembaruan stok produk sedang berlangsung...", true);
        List<SalesmanRequestDetail> salesmanRequestDetails = requestGroup.getSalesmanRequestDetail();
        List<Integer> salesmanRequestIds = new ArrayList<>();
        for (SalesmanRequestDetail salesmanRequestDetail : salesmanRequestDetails) {
            salesmanRequestIds.add(salesmanRequestDetail.getId());
        }
        // Sent as a JSON array of ids; for example, details with ids 12 and 15 give [12,15].
        String salesmanRequestDetailId=new Gson().toJson(salesmanRequestIds);
        mApiService.deleteSalesmanRequest(salesmanRequestDetailId). enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {

                    try {
                        // The raw body is read once and parsed by hand; a missing success or
                        // message key raises JSONException and ends in the error dialog.
                        JSONObject responseObject = new JSONObject(response.body().string());
                        if (responseObject.getBoolean("success")) {
                            showSuccessDialog(
                                    "Berhasil Menghapus Data",
                                    responseObject.getString("message")
                            );
                        } else {
                            showErrorDialog(
                                    "Gagal Menghapus Data",
                                    responseObject.getString("message")
                            );
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showErrorDialog("Kesalahan Server", e.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                        showErrorDialog("Kesalahan Server", e.getMessage());
                    }
                } else {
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
     * Its only button opens MainActivity and finishes this screen, so the user doesn't return to a
     * request that was already handled.
     */
    private void showSuccessDialog(String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setIcon(R.drawable.icon_checklist_green)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("Selesai", (dialog, which) -> {
                    startActivity(new Intent(activity, MainActivity.class));
                    finish();
                })
                .show();
    }
    /**
     * Only dismisses the dialog, leaving the screen and form state as they were.
     */
    private void showErrorDialog(String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setIcon(R.drawable.ic_warning_red)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Shows the progress bar, stamps the detail list returned by the prepare step in place, and
     * posts it as JSON. On success the server's copy of the details feeds the QR dialog. On any
     * failure the form is reopened with an error dialog so the admin can confirm again.
     */
    private void setOrderByAdmin(){
        pbComplete.setVisibility(View.VISIBLE);
        List<SalesmanRequestDetail> salesmanRequestDetails = siapkanBarangStep.getStepData();
        // One random NanoID is shared by all details of this confirmation so they carry the same
        // key; each attempt makes a new one.
        String uniqID= NanoIdUtils.randomNanoId();
        for (int i = 0; i < salesmanRequestDetails.size(); i++) {
            SalesmanRequestDetail salesmanRequestDetail = salesmanRequestDetails.get(i);
            salesmanRequestDetail.setAdminGudangId(userInfo.getId());
            salesmanRequestDetail.setConfirmKey(uniqID);
            salesmanRequestDetail.setSerahTerima(cekPenerimaStep.getStepData());
            salesmanRequestDetails.set(i, salesmanRequestDetail);
        }
        mApiService.setOrderByAdmin(jsonBranchId, userInfo.getGudangId(), new Gson().toJson(salesmanRequestDetails), new Date().getTime()).enqueue(new Callback<SalesmanRequestDetailResponse>() {
            @Override
            public void onResponse(Call<SalesmanRequestDetailResponse> call, Response<SalesmanRequestDetailResponse> response) {
                // The progress bar is hidden on every outcome. An unsuccessful response or
                // success=false shows the error and reopens the form to confirm again.
                pbComplete.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    System.out.println("SUKSES");
                    SalesmanRequestDetailResponse salesmanRequestDetailResponse = response.body();
                    if (salesmanRequestDetailResponse.getSuccess()) {
                        // The key shown is read from the first detail the server returns, not from
                        // the local uniqID.
                        System.out.println(salesmanRequestDetailResponse.getSalesmanRequestDetails().get(0).getConfirmKey());

                        showDialogQR(requestGroup.getSalesmanName(), salesmanRequestDetailResponse.getSalesmanRequestDetails(), cekPenerimaStep.getStepData(),  salesmanRequestDetailResponse.getSalesmanRequestDetails().get(0).getConfirmKey());
                    } else {
                        verticalStepperForm.cancelFormCompletionOrCancellationAttempt();
                        showErrorDialog("Gagal Konfirmasi Order", salesmanRequestDetailResponse.getMessage());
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
     * Inflates the confirmation dialog view once per load and keeps references to its widgets,
     * which showDialogQR fills later. It must run before showDialogQR, which reuses builderQR and
     * dialogViewQR.
     */
    private void initDialogQR(){

        builderQR = new CFAlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        dialogViewQR =  inflater.inflate(R.layout.form_dialog_order_confirm, null);
        rvDetailOrder = dialogViewQR.findViewById(R.id.rvDetailOrder);
        // The dialog layout has its own tvCondition, separate from the activity header's label.
        tvConfirmCondition = dialogViewQR.findViewById(R.id.tvCondition);
        tvNamaSalesman = dialogViewQR.findViewById(R.id.tvNamaSalesman);
        tvPenerima = dialogViewQR.findViewById(R.id.tvPenerima);

        ivQR = dialogViewQR.findViewById(R.id.ivQR);
        tvKode = dialogViewQR.findViewById(R.id.tvKode);
        tvSalinKode = dialogViewQR.findViewById(R.id.tvSalinKode);
        btSelesai = dialogViewQR.findViewById(R.id.btSelesai);

        tvConfirmCondition.setText("["+condition+"]");
        tvConfirmCondition.setTextColor(Color.parseColor("#9ACA85"));
        if(condition.equalsIgnoreCase("BAD"))
            tvConfirmCondition.setTextColor(Color.parseColor("#E17F7F"));
        rvDetailOrder.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));


        builderQR.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builderQR.onDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                ((ViewGroup) dialogViewQR.getParent()).removeView(dialogViewQR);
                verticalStepperForm.cancelFormCompletionOrCancellationAttempt();

            }
        });


        // Finishes the screen directly, without opening MainActivity as the reject success path
        // does.
        btSelesai.setOnClickListener(v -> activity.finish());

        tvSalinKode.setMovementMethod(LinkMovementMethod.getInstance());
        tvSalinKode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the key shown in tvKode; the toast appears even when no clipboard service
                // is available.
                String kode = tvKode.getText().toString();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setText(kode);
                }
                Toast.makeText(getApplicationContext(),"Teks berhasil di copy", Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * Fills the prepared dialog with the salesman name, the grouped detail list, the recipient and
     * the confirm key, then shows it.
     */
    private void showDialogQR(String namaSalesman, List<SalesmanRequestDetail> orderDetail, String penerima, String confirmKey) {
        builderQR.setFooterView(dialogViewQR);

        tvNamaSalesman.setText(namaSalesman);
        OrderDetailConfirmStickyAdapter orderDetailConfirmStickyAdapter = new OrderDetailConfirmStickyAdapter(activity);
        initDataDialogSticky(orderDetailConfirmStickyAdapter,orderDetail);
        rvDetailOrder.setAdapter(orderDetailConfirmStickyAdapter);

        tvPenerima.setText(penerima);
        try {
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            // The key is encoded as an 800 by 800 pixel QR bitmap. tvKode is set only after
            // encoding succeeds, so a failure leaves both the image and the code text unchanged.
            Bitmap bitmap = barcodeEncoder.encodeBitmap(confirmKey, BarcodeFormat.QR_CODE, 800, 800);
            tvKode.setText(confirmKey);
            ivQR.setImageBitmap(bitmap);
        } catch (Exception e) {
            System.out.println(e);
        }
        builderQR.show();
    }
    /**
     * Splits the details into runs of consecutive items with the same product pita, compared
     * ignoring case, and adds each run to the adapter under a header naming that pita. Only
     * adjacent items are merged: pitas A, A, B give header A with two items and header B with one,
     * while A, B, A gives three headers. An empty list adds nothing.
     */
    private void initDataDialogSticky(OrderDetailConfirmStickyAdapter orderDetailConfirmStickyAdapter, List<SalesmanRequestDetail> orderDetail){
        List<SalesmanRequestDetail> pitaGroup=new ArrayList<>();
        System.out.println("BERAPA DATANYA ## "+orderDetail.size());
        String pitaMaster="";
        int i=0;
        for (SalesmanRequestDetail salesmanRequestDetail : orderDetail) {
            // The first item seeds the current pita, so it always starts the first run.
            if(i==0) pitaMaster = salesmanRequestDetail.getProduk().getPita();
            if(pitaMaster.equalsIgnoreCase(salesmanRequestDetail.getProduk().getPita()))
            {
                pitaGroup.add(salesmanRequestDetail);
            }
            else {
                // A new pita closes the run so far under the previous pita's header and starts a
                // new run with this item.
                orderDetailConfirmStickyAdapter.setHeaderAndData(pitaGroup, new HeaderDataImpl(2, R.layout.header2_item_recycler, pitaMaster));
                pitaGroup = new ArrayList<>();
                pitaGroup.add(salesmanRequestDetail);
            }
            pitaMaster = salesmanRequestDetail.getProduk().getPita();
            i++;
            // After the last item the open run has not been added yet, so it is added here; with a
            // single item this is the only header.
            if(i==orderDetail.size())
            {
                orderDetailConfirmStickyAdapter.setHeaderAndData(pitaGroup, new HeaderDataImpl(2, R.layout.header2_item_recycler, pitaMaster));
            }
        }

        // Refreshes the list once, after all headers and runs are added.
        orderDetailConfirmStickyAdapter.notifyDataSetChanged();

    }
}
