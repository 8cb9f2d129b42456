/*
 * Shows the warehouse product stock for the logged-in account in a two-column grid and links to
 * two stock-opname screens. onCreateView binds the views, restores the saved UserInfo from its
 * JSON in Preferences, derives the branch parameter and the API service, and sets the header.
 * onResume then calls reloadProduk, so the list is fetched on first display and again on every
 * return to the fragment. The reload button doubles as a spinner: it animates while a request runs
 * and hides after a successful load. After a failure it stays visible, reverted, so the user can
 * tap it to retry.
 */
package com.obberel.warehouseman.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obberel.warehouseman.MainActivity;
import com.obberel.warehouseman.R;
import com.obberel.warehouseman.SoGudangPosmActivity;
import com.obberel.warehouseman.SoGudangProdukActivity;
import com.obberel.warehouseman.services.network.BaseApiService;
import com.obberel.warehouseman.services.network.UtilsApi;
import com.obberel.warehouseman.services.storage.C;
import com.obberel.warehouseman.services.storage.Preferences;
import com.obberel.warehouseman.services.storage.model.ProdukResponse;
import com.obberel.warehouseman.services.storage.model.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssetFragment extends Fragment {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    @BindView(R.id.tvAssetStokProdukDetail)
    TextView tvAssetStokProdukDetail;
    @BindView(R.id.rvAssetStokProduk)
    RecyclerView rvAssetStokProduk;
    @BindView(R.id.cpbAssetStokProdukReload)
    CircularProgressButton cpbAssetStokProdukReload;
    @BindView(R.id.llSoGudangProduk)
    LinearLayout llSoGudangProduk;
    @BindView(R.id.llSoGudangPosm)
    LinearLayout llSoGudangPosm;
    /**
     * Set in onCreateView to the host activity cast to MainActivity; it is handed to the adapter
     * and used to launch both screens.
     */
    Activity activity;
    /**
     * Replaced in onCreateView by the instance decoded from Preferences; reloadProduk reads its
     * gudang id from it.
     */
    UserInfo userInfo = new UserInfo();
    AssetStokProdukAdapter assetStokProdukAdapter;
    BaseApiService mApiService;
    /**
     * The branch id rendered as JSON text by Gson rather than by toString, passed as-is as the
     * first argument of getStokGudangGroupProduk.
     */
    String jsonBranchId;


    public AssetFragment() {
        // Required empty public constructor
    }

    public static AssetFragment newInstance() {
        AssetFragment fragment = new AssetFragment();
        return fragment;
    }

    public static AssetFragment newInstance(String param1, String param2) {
        AssetFragment fragment = new AssetFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_asset, container, false);

        ButterKnife.bind(this,view);

        activity = (MainActivity) getActivity();

        Gson gson = new Gson();
        Type type = new TypeToken<UserInfo>() {
        }.getType();
        // Preferences must already hold the account's user info as JSON, which AccountAdapter
        // writes when an account is chosen. getBranchId and getUserLabel are then called on the
        // result with no null check.
        userInfo = gson.fromJson(Preferences.getUserInfo(activity), type);
        jsonBranchId = new Gson().toJson(userInfo.getBranchId());

        mApiService = UtilsApi.getAPIService();

        // The spinner starts here and is stopped by the response handling in reloadProduk, which
        // onResume triggers right after the view is created.
        cpbAssetStokProdukReload.setVisibility(View.VISIBLE);
        cpbAssetStokProdukReload.startAnimation();

        // The header is "Jumlah setiap produk di" followed by the user label in upper case, so a
        // label of gudang a shows as GUDANG A.
        tvAssetStokProdukDetail.setText("Jumlah setiap produk di " + userInfo.getUserLabel().toUpperCase());

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),2);
        rvAssetStokProduk.setLayoutManager(layoutManager);
        return view;
    }

    @OnClick(R.id.cpbAssetStokProdukReload)
    public void reloadProduk() {
        cpbAssetStokProdukReload.startAnimation();

        if(rvAssetStokProduk != null) {
            mApiService.getStokGudangGroupProduk(jsonBranchId, userInfo.getGudangId()).enqueue(new Callback<ProdukResponse>() {
                @Override
                public void onResponse(Call<ProdukResponse> call, Response<ProdukResponse> response) {

                    // A non-2xx HTTP status leads to the server-error toast; a 2xx reply is then
                    // split again by the success flag in its body.
                    if (response.isSuccessful()) {
                        ProdukResponse produkResponse = response.body();

                        System.out.println(produkResponse.getMessage());

                        if (produkResponse.getSuccess()) {

                            System.out.println(produkResponse.getProduk().size());
                            // Each successful load builds a new adapter over the returned list
                            // instead of updating the old one, and it replaces whatever the grid
                            // showed before.
                            assetStokProdukAdapter = new AssetStokProdukAdapter(activity, produkResponse.getProduk());
                            rvAssetStokProduk.setAdapter(assetStokProdukAdapter);
                            cpbAssetStokProdukReload.revertAnimation();

                            cpbAssetStokProdukReload.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(C.activity, "Data stok SR tidak ditemukan", Toast.LENGTH_SHORT).show();
                            cpbAssetStokProdukReload.revertAnimation();
                        }
                    } else {
                        cpbAssetStokProdukReload.revertAnimation();

                        Toast.makeText(C.activity, "Kesalahan Server, tidak dapat memuat data stok SR", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ProdukResponse> call, Throwable t) {

                    System.out.println(t.getMessage());
                    Toast.makeText(C.activity, "Gagal Terhubung, tidak dapat memuat data stok SR", Toast.LENGTH_SHORT).show();

                    cpbAssetStokProdukReload.revertAnimation();
                }
            });
        }
    }

    @OnClick(R.id.llSoGudangProduk)
    public void openSoGudangProduk(){
        Intent intent = new Intent(activity, SoGudangProdukActivity.class);
        // The report date is today in the device's default time zone, written as a four-digit
        // year, month and day joined by hyphens.
        intent.putExtra("dateLaporan", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        intent.putExtra("nextState", "NEXT");
        intent.putExtra("stockCondition", "GOOD");
        activity.startActivity(intent);
    }

    @OnClick(R.id.llSoGudangPosm)
    public void openSoGudangPosm(){

        Intent intent = new Intent(activity, SoGudangPosmActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
        reloadProduk();
    }
}
