/*
 * Product stock detail screen that shows the product code and warehouse pack count passed in the
 * Intent, fills a tabbed ViewPager, and asks the server how much of that product salesmen hold.
 * onCreate must restore the stored user info before initHeader, because the request uses its
 * branch and warehouse ids. A failed call, a false success flag or an unreadable body shows 0 in
 * the salesman field, while a non-2xx response leaves that field as it was.
 */
package com.obberel.warehouseman;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obberel.warehouseman.services.network.BaseApiService;
import com.obberel.warehouseman.services.network.UtilsApi;
import com.obberel.warehouseman.services.storage.Preferences;
import com.obberel.warehouseman.services.storage.model.UserInfo;
import com.obberel.warehouseman.ui.produkdetail.SectionsPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProdukDetailActivity extends AppCompatActivity {
    @BindView(R.id.tvStokGudang)
    TextView tvStokGudang;
    @BindView(R.id.tvStokSalesman)
    TextView tvStokSalesman;
    @BindView(R.id.tvHeaderTitle)
    TextView tvHeaderTitle;
    BaseApiService mApiService;
    UserInfo userInfo = new UserInfo();
    Activity activity;
    public static final String EXTRA_IS_TRANSPARENT = "is_transparent";

    private boolean isTransparent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produk_detail);
        ButterKnife.bind(this);
        activity = this;
        Gson gson = new Gson();
        Type type = new TypeToken<UserInfo>() {}.getType();
        userInfo = gson.fromJson(Preferences.getUserInfo(activity), type);
        mApiService = UtilsApi.getAPIService();
        if (isTransparent) {
            StatusBarUtil.setTransparent(this);
        } else {
            StatusBarUtil.setTranslucent(this, StatusBarUtil.DEFAULT_STATUS_BAR_ALPHA);
        }
        StatusBarUtil.setTranslucent(this, 30);
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
        initHeader();
    }
    private void initHeader(){
        // Intent extras: produkKode fills the title, totalGudang is the warehouse stock in packs,
        // and produkId selects the product for the request; both ints fall back to 0 when absent.
        tvHeaderTitle.setText("Stok "+getIntent().getStringExtra("produkKode")+" Tersedia");
        tvStokGudang.setText(getIntent().getIntExtra("totalGudang",0)+" pack");
        Gson gson = new Gson();
        String branchId=gson.toJson(userInfo.getBranchId());
        // Stock is asked as of the current time in epoch milliseconds; the branch id goes as its
        // Gson JSON text.
        mApiService.produkStokSalesmanRequest(branchId,userInfo.getGudangId(),activity.getIntent().getIntExtra("produkId",0),new Date().getTime()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    try {
                        // The body is expected to be JSON with a boolean success and an int data,
                        // e.g. {"success":true,"data":42} shows 42. A missing or mistyped key
                        // throws JSONException, which falls to the catch below and shows 0.
                        JSONObject jsonObj = new JSONObject(response.body().string());
                        if(jsonObj.getBoolean("success")){
                            tvStokSalesman.setText(String.valueOf(jsonObj.getInt("data")));
                        }else{
                            tvStokSalesman.setText("0");
                        }
                    } catch (JSONException e) {
                        tvStokSalesman.setText("0");
                        e.printStackTrace();
                    } catch (IOException e) {
                        tvStokSalesman.setText("0");
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                tvStokSalesman.setText("0");
            }
        });
    }
}
