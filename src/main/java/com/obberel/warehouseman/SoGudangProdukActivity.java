/*
 * Runs one pass of a warehouse stock count for one stock condition, which comes from the launching
 * intent. onCreate reads the stored user, the intent extras and any rows carried over from an
 * earlier pass, then calls reloadData. reloadData fetches the report rows and hands them to
 * initDataSticky, which builds grouped rows under sticky headers in the list. When the server has
 * no rows yet, the validate button posts listData through prosesSo. A successful post opens a
 * dialog whose button calls nextState, which either relaunches this screen for the BAD pass with
 * the current rows or returns to MainActivity.
 */
package com.obberel.warehouseman;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obberel.warehouseman.services.network.BaseApiService;
import com.obberel.warehouseman.services.network.UtilsApi;
import com.obberel.warehouseman.services.storage.C;
import com.obberel.warehouseman.services.storage.Preferences;
import com.obberel.warehouseman.services.storage.model.ProdukResponse;
import com.obberel.warehouseman.services.storage.model.StokGudangSo;
import com.obberel.warehouseman.services.storage.model.StokGudangSoResponse;
import com.obberel.warehouseman.services.storage.model.UserInfo;
import com.obberel.warehouseman.ui.prosesso.HeaderDataImpl;
import com.obberel.warehouseman.ui.sogudang.SoGudangStickyAdapter;
import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.saber.stickyheader.stickyView.StickHeaderItemDecoration;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SoGudangProdukActivity extends AppCompatActivity {

    Activity activity;
    LayoutInflater layoutInflator;
    DecimalFormat dfnd;
    @BindView(R.id.tvJudul)
    TextView tvJudul;
    @BindView(R.id.cCondition)
    Chip cCondition;
    @BindView(R.id.tvTanggal)
    TextView tvTanggal;
    @BindView(R.id.cpbReload)
    CircularProgressButton cpbReload;
    @BindView(R.id.rvStokOpname)
    RecyclerView rvStokOpname;
    @BindView(R.id.cpbMainNextState)
    CircularProgressButton cpbMainNextState;
    /**
     * Button whose animation prosesSo drives; it starts as a detached button created in onCreate,
     * so onDestroy can dispose it even when nothing was submitted.
     */
    CircularProgressButton cpbNextState;
    SoGudangStickyAdapter sgsa;
    String dateLaporan;
    String jsonBranchId;

    String stockCondition = "";
    String nextState = "";

    /**
     * Rows of the current pass, replaced by each non-empty fetch and by the list passed to
     * prosesSo.
     */
    List<StokGudangSo> listData = new ArrayList<>();
    /**
     * Rows from the earlier pass, decoded from the previousStock extra; stays empty on the first
     * pass or when decoding fails.
     */
    List<StokGudangSo> previousStock = new ArrayList<>();
    /**
     * Earlier-pass rows followed by the current rows, rebuilt on each non-empty fetch.
     */
    List<StokGudangSo> allListData = new ArrayList<>();

    BaseApiService mApiService;
    UserInfo userInfo = new UserInfo();

    /**
     * Maps an adapter position, counting header rows, to the index of its row in listData; filled
     * by initDataSticky.
     */
    HashMap<Integer, Integer> stickyIndexHelper = new HashMap<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_so_gudang_produk);
        activity = this;
        mApiService = UtilsApi.getAPIService();

        ButterKnife.bind(this);

        Gson gson = new Gson();
        Type userInfoType = new TypeToken<UserInfo>() {
        }.getType();

        // The user record is stored as JSON; its gudang id and id go into the API calls, and its
        // branch id is sent JSON-encoded.
        userInfo = gson.fromJson(Preferences.getUserInfo(activity), userInfoType);

        jsonBranchId = new Gson().toJson(userInfo.getBranchId());

        cpbNextState = new CircularProgressButton(activity);

        dateLaporan = activity.getIntent().getStringExtra("dateLaporan");
        stockCondition = getIntent().getStringExtra("stockCondition");
        nextState = getIntent().getStringExtra("nextState");

        // pad the condition label to a fixed width
        String addspace = "       ";
        // GOOD has four letters, so substring(3, 7) keeps four spaces and the chip text is eight
        // characters; BAD keeps five spaces, also eight. The condition must be 1 to 8 characters
        // long for these indices to be valid.
        addspace = addspace.substring(stockCondition.length() - 1, 7);

        tvJudul.setText("STOCK OPNAME  ");
        cCondition.setText(stockCondition + addspace);
        cCondition.setTextColor(Color.parseColor("#9ACA85"));

        // Green is the default; only a BAD condition, in any letter case, switches the chip to
        // red.
        if (stockCondition.equalsIgnoreCase("BAD"))
            cCondition.setTextColor(Color.parseColor("#E17F7F"));

        cpbMainNextState.setText("VALIDASI " + stockCondition + " STOCK");
        // The lambda reads the listData field at click time, so it submits whatever the latest
        // fetch or submit stored there.
        cpbMainNextState.setOnClickListener(view -> prosesSo(cpbMainNextState, listData));

        String previousStockJson = activity.getIntent().getStringExtra("previousStock");

        System.out.println(previousStockJson);
        if (previousStockJson != null) {
            Type type = new TypeToken<List<StokGudangSo>>() {
            }.getType();

            try {
                // A malformed extra is swallowed, leaving previousStock empty, and the screen then
                // acts as a first pass.
                previousStock.addAll(gson.fromJson(previousStockJson, type));
                System.out.println("## SIZE " + previousStock.size());
            } catch (Exception e) {
            }
        }

        if (previousStock.size() > 0)
            allListData.addAll(previousStock);

        // The fetch runs asynchronously, so the date line below is set before the response
        // arrives.
        reloadData();


        try {
            // dateLaporan must match yyyy-M-dd, a month of one or two digits and a two-digit day;
            // otherwise the date line is left unchanged and the stack trace is printed.
            tvTanggal.setText("Stok NAMA GUDANG  " + new SimpleDateFormat("EEEE, dd MMMM yyyy").format(new SimpleDateFormat("yyyy-M-dd").parse(dateLaporan)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        layoutInflator = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @OnClick(R.id.cpbReload)
    public void reloadData() {
        cpbReload.startAnimation();

        mApiService.getStokLaporanSo(jsonBranchId, userInfo.getGudangId(), dateLaporan, new Date().getTime(), stockCondition)
                .enqueue(new Callback<StokGudangSoResponse>() {
                    @Override
                    public void onResponse(Call<StokGudangSoResponse> call, Response<StokGudangSoResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                // With rows, the validate button is hidden and the list is built;
                                // with none, the validate button is shown so the pass can be
                                // submitted.
                                if (response.body().getStokGudangSo().size() > 0) {
                                    cpbMainNextState.setVisibility(View.GONE);
                                    // listData must be set before initDataSticky, which iterates
                                    // the field and not the adapter's data.
                                    listData = response.body().getStokGudangSo();

                                    try {
                                        tvTanggal.setText("NAMA GUDANG  " + new SimpleDateFormat("EEEE, dd MMMM yyyy").format(new SimpleDateFormat("yyyy-M-dd").parse(dateLaporan)));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    if (listData != null) {
                                        // allListData is rebuilt from scratch here, so repeated
                                        // reloads do not add the earlier-pass rows twice.
                                        allListData = new ArrayList<>();
                                        rvStokOpname.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                                        sgsa = new SoGudangStickyAdapter(activity, stockCondition, listData);

                                        initDataSticky(sgsa);

                                        rvStokOpname.setAdapter(sgsa);
                                        rvStokOpname.addItemDecoration(new StickHeaderItemDecoration(sgsa));

                                        if (previousStock.size() > 0)
                                            allListData.addAll(previousStock);

                                        if (listData.size() > 0)
                                            allListData.addAll(listData);
                                    }

                                    // Once rows are shown, the reload button is hidden.
                                    cpbReload.setVisibility(View.INVISIBLE);
                                } else {
                                    cpbMainNextState.setVisibility(View.VISIBLE);
                                }

                                cpbReload.revertAnimation();
                            } else {
                                cpbReload.revertAnimation();
                                Toast.makeText(C.activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            cpbReload.revertAnimation();
                            Toast.makeText(C.activity, "Kesalahan Server, tidak dapat memuat data Stok SO ", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<StokGudangSoResponse> call, Throwable t) {
                        cpbReload.revertAnimation();
                        Toast.makeText(C.activity, "Gagal Terhubung, tidak dapat memuat data Stok SO", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Groups consecutive rows that share a getPita value, compared without case, into one header
     * section each, and records the position map. With pita values A, A, B the loop maps positions
     * 1 to 0, 2 to 1 and 4 to 2, which leaves 0 and 3 for the headers. Equal values that are not
     * adjacent start a new section. An empty listData adds no sections and leaves the map empty.
     */
    private void initDataSticky(SoGudangStickyAdapter sgsa) {
        stickyIndexHelper = new HashMap<>();
        List<StokGudangSo> sublist = new ArrayList<>();
        String last = "";
        int rowCount = 0;
        int index = 0;
        int headerCount = 0;
        for (StokGudangSo ls :
                listData) {

            // The first row seeds last and opens the first header.
            if (rowCount == 0) {
                last = ls.getPita();
                headerCount++;
            }

            if (last.equalsIgnoreCase(ls.getPita())) {
                sublist.add(ls);
            } else {
                // A change of value flushes the finished section before the next one starts.
                sgsa.setHeaderAndData(sublist, new HeaderDataImpl(2, R.layout.header2_item_recycler, last));

                headerCount++;
                sublist = new ArrayList<>();
                sublist.add(ls);
            }

            last = ls.getPita();

            rowCount++;

            // The final section is flushed on the last row, because the loop has no later change
            // of value to trigger it; with a single row this happens in the same pass.
            if (rowCount == listData.size()) {
                sgsa.setHeaderAndData(sublist, new HeaderDataImpl(2, R.layout.header2_item_recycler, last));
            }

            // headerCount includes the header above this row, so index + headerCount is the row's
            // adapter position.
            stickyIndexHelper.put(index + headerCount, index);
            index++;
        }

        System.out.println("INDEX HELPER " + stickyIndexHelper.toString());
        sgsa.setIndexHelper(stickyIndexHelper);

        sgsa.notifyDataSetChanged();
    }

    /**
     * NEXT marks the GOOD pass: it relaunches this activity for BAD, with FINISH as the following
     * step and the current rows as previousStock, then finishes this one. FINISH goes back to
     * MainActivity.
     */
    public void nextState() {
        switch (nextState) {
            case "NEXT":
                Intent intent = new Intent(activity, SoGudangProdukActivity.class);
                intent.putExtra("stockCondition", "BAD");
                intent.putExtra("nextState", "FINISH");
                intent.putExtra("dateLaporan", getIntent().getStringExtra("dateLaporan"));
                intent.putExtra("previousStock", new Gson().toJson(listData));
                activity.startActivity(intent);
                activity.finish();
                break;
            case "FINISH":
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;
            default:
                Toast.makeText(getApplicationContext(), "Unknown error occurred", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the button and list in fields so that onDestroy disposes this button and nextState
     * forwards these rows. It then posts the rows as JSON with the user, branch, gudang, report
     * date and current time.
     */
    public void prosesSo(CircularProgressButton cpbNextState, List<StokGudangSo> listData) {
        this.cpbNextState = cpbNextState;
        this.listData = listData;
        cpbNextState.startAnimation();
        String stoklaporan = new Gson().toJson(this.listData);

        mApiService.setStokAkhir(userInfo.getId(), jsonBranchId, userInfo.getGudangId(), dateLaporan, stoklaporan, new Date().getTime())
                .enqueue(new Callback<ProdukResponse>() {
                    @Override
                    public void onResponse(Call<ProdukResponse> call, Response<ProdukResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                cpbNextState.revertAnimation();
                                Toast.makeText(C.activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                showSuccessDialog("Stok Opname Sukses", response.body().getMessage() + " " + stockCondition + " STOCK");
                            } else {
                                cpbNextState.revertAnimation();
                                Toast.makeText(C.activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(C.activity, "Kesalahan Jaringan, Gagal terhubung ke server", Toast.LENGTH_SHORT).show();
                            cpbNextState.revertAnimation();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProdukResponse> call, Throwable t) {
                        Toast.makeText(C.activity, "Kesalahan Server, Gagal terhubung ke server", Toast.LENGTH_SHORT).show();
                        cpbNextState.revertAnimation();
                    }
                });
    }

    /**
     * The dialog cannot be cancelled, so back presses and outside taps do not close it; only the
     * Selesai button does, and it runs nextState.
     */
    private void showSuccessDialog(String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setIcon(R.drawable.icon_checklist_green)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("Selesai", (dialog, which) -> nextState())
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the animation resources held by the progress buttons.
        cpbNextState.dispose();
        cpbReload.dispose();
        cpbMainNextState.dispose();
    }

}
