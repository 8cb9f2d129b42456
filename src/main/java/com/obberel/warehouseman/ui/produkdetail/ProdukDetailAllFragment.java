/*
 * Shows a product's history for a chosen date range inside ProdukDetailActivity. onCreateView
 * binds the views, restores the signed-in user from Preferences, presets the range to the first of
 * the current month through today and makes the first request. After that, both the range picker's
 * confirm button and the reload button call reloadProduk. Each reload sends the branch, gudang,
 * product and the two range dates to the API. On a successful body it replaces the list's adapter
 * with the returned rows. The calendars, user info and product id are shared state that every
 * request reads.
 */
package com.obberel.warehouseman.ui.produkdetail;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Pair;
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
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProdukDetailAllFragment extends Fragment {
    /**
     * Host activity, set in onCreateView. The cast there fails unless the host is a
     * ProdukDetailActivity, which also supplies the product extras.
     */
    Activity activity;

    @BindView(R.id.tvKontenTanggal)
    TextView tvKontenTanggal;
    @BindView(R.id.btTanggal)
    Button btTanggal;

    @BindView(R.id.cpbProdukReload)
    CircularProgressButton cpbProdukReload;
    @BindView(R.id.rvRiwayatProduk)
    RecyclerView rvRiwayatProduk;

    BaseApiService mApiService;
    /**
     * The user's branch id encoded by Gson as JSON text, and sent in that form instead of as a raw
     * value.
     */
    String jsonBranchId;
    /**
     * Replaced in onCreateView by the user parsed from Preferences, so this default instance is
     * only seen before the view exists.
     */
    UserInfo userInfo = new UserInfo();

    MaterialDatePicker picker;
    /**
     * calendarAwal is the range start and calendarAkhir the range end. reloadProduk reads both, so
     * they must be set before the first request.
     */
    Calendar calendarAwal;
    Calendar calendarAkhir;
    private String mParam1;
    private String mParam2;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    ProdukDetailAllAdapter produkDetailAllAdapter;
    /**
     * Product id from the host intent's "produkId" extra, or 0 when the extra is missing.
     */
    int produkId;

    public ProdukDetailAllFragment() {
    }

    public static ProdukDetailAllFragment newInstance() {
        return new ProdukDetailAllFragment();
    }

    /**
     * Stores both values as arguments, which the framework keeps across fragment recreation;
     * onCreate copies them back into the fields.
     */
    public static ProdukDetailAllFragment newInstance(String param1, String param2) {
        ProdukDetailAllFragment fragment = new ProdukDetailAllFragment();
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_produk_detail_all, container, false);
        activity = (ProdukDetailActivity) getActivity();
        mApiService = UtilsApi.getAPIService();
        // Fills the @BindView fields and click handlers; every later step that touches a view
        // depends on this.
        ButterKnife.bind(this, v);

        Gson gson = new Gson();
        Type type = new TypeToken<UserInfo>() {
        }.getType();
        userInfo = gson.fromJson(Preferences.getUserInfo(activity), type);

        jsonBranchId = new Gson().toJson(userInfo.getBranchId());


        // Must come before reloadProduk, which formats calendarAwal and calendarAkhir into the
        // request.
        initDatePicker();
        produkId = activity.getIntent().getIntExtra("produkId", 0);

        reloadProduk();

        return v;
    }

    // Membuat fungsi untuk datePicker (rentang tanggal, awal bulan sampai hari ini)
    private void initDatePicker() {
        // A range builder, so the confirm callback receives a Pair of start and end milliseconds.
        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        builder.setTheme(R.style.DatePickerTheme);

        calendarAkhir = Calendar.getInstance();

        calendarAwal = Calendar.getInstance();
        // Only the day of month changes, so calendarAwal keeps the current time of day. The
        // request sends only the date part, so that time never reaches the server.
        calendarAwal.set(Calendar.DAY_OF_MONTH, 1);

        // Preselects the range the calendars hold, so the picker opens on the same range the label
        // shows.
        builder.setSelection(new Pair<>(calendarAwal.getTimeInMillis(), calendarAkhir.getTimeInMillis()));
        tvKontenTanggal.setText(new SimpleDateFormat("dd MMMM yyyy").format(calendarAwal.getTimeInMillis()) + " - " + new SimpleDateFormat("dd MMMM yyyy").format(calendarAkhir.getTimeInMillis()));
        picker = builder.build();
        picker.addOnNegativeButtonClickListener(view -> {
            picker.dismiss();
        });

        // The selection is a Pair of millisecond values for start and end, each the UTC midnight
        // of the picked day. Both calendars take the local midnight of the same days, and the
        // label and the reload read the calendars.
        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener() {
            @Override
            public void onPositiveButtonClick(Object selection) {
                Pair<Long, Long> range = (Pair<Long, Long>) selection;
                // Example on a device at UTC+7: the offset is 25,200,000 ms. A selected UTC
                // midnight minus seven hours is 17:00 UTC of the previous day, which is 00:00
                // local time on the picked day.
                calendarAwal.setTimeInMillis(range.first - TimeZone.getDefault().getOffset(range.first));
                calendarAkhir.setTimeInMillis(range.second - TimeZone.getDefault().getOffset(range.second));
                tvKontenTanggal.setText(new SimpleDateFormat("dd MMMM yyyy").format(calendarAwal.getTime()) + " - " + new SimpleDateFormat("dd MMMM yyyy").format(calendarAkhir.getTime()));
                // Runs only after both calendars are updated, so the request carries the new
                // range.
                reloadProduk();
            }
        });
    }

    @OnClick(R.id.btTanggal)
    public void showDate(){
        // Shown through the child fragment manager so the dialog belongs to this fragment; the tag
        // is just the picker's own string.
        picker.show(getChildFragmentManager(), picker.toString());
    }

    /**
     * Bound to the reload button's click, and also called directly from onCreateView and from the
     * range confirm callback.
     */
    @OnClick(R.id.cpbProdukReload)
    public void reloadProduk() {
        cpbProdukReload.startAnimation();

        if (rvRiwayatProduk != null) {
            // Dates go out as yyyy-MM-dd in the device time zone, so only the day part of each
            // calendar matters. The last argument is the current epoch milliseconds, different on
            // every call.
            mApiService.produkRiwayatRequest(jsonBranchId, userInfo.getGudangId(), produkId, new SimpleDateFormat("yyyy-MM-dd").format(new Date(calendarAwal.getTimeInMillis())), new SimpleDateFormat("yyyy-MM-dd").format(new Date(calendarAkhir.getTimeInMillis())), new Date().getTime()).enqueue(new Callback<ProdukRiwayatResponse>() {
                @Override
                public void onResponse(Call<ProdukRiwayatResponse> call, Response<ProdukRiwayatResponse> response) {
                    // Two checks are made: first the HTTP status, then the success flag in the
                    // body.
                    if (response.isSuccessful()) {
                        if (response.body().getSuccess()) {
                            cpbProdukReload.revertAnimation();
                            // The button is hidden once rows load; the not-found branch below
                            // shows it again.
                            cpbProdukReload.setVisibility(View.GONE);

                            ProdukRiwayatResponse produkRiwayatResponse = response.body();

                            // A new layout manager and adapter are made on every successful
                            // reload, so earlier rows are dropped rather than merged.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                            rvRiwayatProduk.setLayoutManager(linearLayoutManager);

                            produkDetailAllAdapter = new ProdukDetailAllAdapter(activity, produkRiwayatResponse.getProdukRiwayat());
                            rvRiwayatProduk.setAdapter(produkDetailAllAdapter);

                        } else {
                            // The body reports no data, so the button is shown again for another
                            // try.
                            cpbProdukReload.revertAnimation();
                            cpbProdukReload.setVisibility(View.VISIBLE);

                            Toast.makeText(C.activity, "Data Riwayat Produk tidak ditemukan", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // HTTP error: the spinner stops, but the button's visibility is left as it
                        // was.
                        cpbProdukReload.revertAnimation();

                        Toast.makeText(C.activity, "Kesalahan Server, tidak dapat memuat data stok SR", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ProdukRiwayatResponse> call, Throwable t) {
                    // No usable response arrived, for example because there was no connection;
                    // this is handled like an HTTP error.
                    cpbProdukReload.revertAnimation();

                    Toast.makeText(C.activity, "Gagal Terhubung, tidak dapat memuat data stok SR", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
