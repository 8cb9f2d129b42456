/*
 * Shows a product's history for the current day inside ProdukDetailActivity. onCreateView binds
 * the views, restores the signed-in user from Preferences, reads the product id and starts
 * reloadProduk. It then fills the header with the product code and today's date. reloadProduk asks
 * the API for entries from today to today and, on a successful body, replaces the list's adapter
 * with a new ProdukDetailTodayAdapter. The reload button repeats the same request.
 */
package com.obberel.warehouseman.ui.produkdetail;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obberel.warehouseman.ProdukDetailActivity;
import com.obberel.warehouseman.R;
import com.obberel.warehouseman.services.network.BaseApiService;
import com.obberel.warehouseman.services.network.UtilsApi;
import com.obberel.warehouseman.services.storage.C;
import com.obberel.warehouseman.services.storage.Preferences;
import com.obberel.warehouseman.services.storage.model.ProdukRiwayatResponse;
import com.obberel.warehouseman.services.storage.model.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProdukDetailTodayFragment extends Fragment {
    /**
     * Host activity. The cast in onCreateView requires a ProdukDetailActivity.
     */
    Activity activity;

    @BindView(R.id.tvKontenProduk)
    TextView tvKontenProduk;
    @BindView(R.id.tvKontenTanggal)
    TextView tvKontenTanggal;

    @BindView(R.id.cpbProdukReload)
    CircularProgressButton cpbProdukReload;
    @BindView(R.id.rvRiwayatProduk)
    RecyclerView rvRiwayatProduk;

    BaseApiService mApiService;
    /**
     * The user's branch id encoded by Gson as JSON text, and sent in that form.
     */
    String jsonBranchId;
    /**
     * Replaced by the stored user once the view is created; each request reads its gudang id.
     */
    UserInfo userInfo = new UserInfo();

    private String mParam1;
    private String mParam2;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    ProdukDetailTodayAdapter produkDetailTodayAdapter;
    /**
     * Taken from the "produkId" extra, or 0 when it is missing.
     */
    int produkId;

    public ProdukDetailTodayFragment() {
    }

    public static ProdukDetailTodayFragment newInstance() {
        return new ProdukDetailTodayFragment();
    }

    /**
     * Arguments survive fragment recreation; onCreate copies them into the two fields when they
     * are present.
     */
    public static ProdukDetailTodayFragment newInstance(String param1, String param2) {
        ProdukDetailTodayFragment fragment = new ProdukDetailTodayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view.
        View v = inflater.inflate(R.layout.fragment_produk_detail_today, container, false);
        activity = (ProdukDetailActivity) getActivity();
        mApiService = UtilsApi.getAPIService();
        // Binding must happen before reloadProduk, which uses cpbProdukReload and rvRiwayatProduk.
        ButterKnife.bind(this, v);

        Gson gson = new Gson();
        Type type = new TypeToken<UserInfo>() {
        }.getType();
        // Gson parses the JSON string kept by Preferences into a UserInfo.
        userInfo = gson.fromJson(Preferences.getUserInfo(activity), type);

        jsonBranchId = new Gson().toJson(userInfo.getBranchId());

        produkId = activity.getIntent().getIntExtra("produkId", 0);

        // The request is asynchronous, so the header lines below are set before any response
        // arrives.
        reloadProduk();

        tvKontenProduk.setText("Riwayat Produk " + activity.getIntent().getStringExtra("produkKode"));
        // EEEE adds the weekday name, formatted in the device's default locale.
        tvKontenTanggal.setText(new SimpleDateFormat("EEEE, dd MMMM yyyy").format(new Date()));

        return v;
    }

    /**
     * Bound to the reload button, and also called once from onCreateView.
     */
    @OnClick(R.id.cpbProdukReload)
    public void reloadProduk() {
        cpbProdukReload.startAnimation();

        // No request is sent while the list view is unbound.
        if (rvRiwayatProduk != null) {
            // Start and end are both today's date as yyyy-MM-dd in the device time zone. The date
            // is taken at the moment of each call, so it can differ from the header set in
            // onCreateView. The last argument is the current epoch milliseconds.
            mApiService.produkRiwayatRequest(jsonBranchId, userInfo.getGudangId(), produkId, new SimpleDateFormat("yyyy-MM-dd").format(new Date()), new SimpleDateFormat("yyyy-MM-dd").format(new Date()), new Date().getTime()).enqueue(new Callback<ProdukRiwayatResponse>() {
                @Override
                public void onResponse(Call<ProdukRiwayatResponse> call, Response<ProdukRiwayatResponse> response) {
                    // The HTTP status is checked first, then the body's own success flag.
                    if (response.isSuccessful()) {
                        if (response.body().getSuccess()) {
                            ProdukRiwayatResponse produkRiwayatResponse = response.body();

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                            rvRiwayatProduk.setLayoutManager(linearLayoutManager);

                            // Each successful reload builds a new layout manager and adapter,
                            // replacing the earlier rows.
                            produkDetailTodayAdapter = new ProdukDetailTodayAdapter(activity, produkRiwayatResponse.getProdukRiwayat());
                            rvRiwayatProduk.setAdapter(produkDetailTodayAdapter);

                            cpbProdukReload.revertAnimation();
                            // The button is hidden once rows are shown; the not-found branch shows
                            // it again.
                            cpbProdukReload.setVisibility(View.GONE);
                        } else {
                            cpbProdukReload.revertAnimation();
                            // No data for today, so the button stays visible for another try.
                            cpbProdukReload.setVisibility(View.VISIBLE);

                            Toast.makeText(C.activity, "Data Riwayat Produk tidak ditemukan", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // HTTP error: the spinner stops and the button's visibility is unchanged.
                        cpbProdukReload.revertAnimation();

                        Toast.makeText(C.activity, "Kesalahan Server, tidak dapat memuat data stok SR", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ProdukRiwayatResponse> call, Throwable t) {
                    // No usable response arrived, for example because of a network error; this is
                    // handled like an HTTP error.
                    cpbProdukReload.revertAnimation();

                    Toast.makeText(C.activity, "Gagal Terhubung, tidak dapat memuat data stok SR", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
