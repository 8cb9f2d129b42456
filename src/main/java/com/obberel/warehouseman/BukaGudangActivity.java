/*
 * A screen with a single progress button that asks the server to prepare the opening stock for the
 * logged-in user's warehouse, then moves on to MainActivity once the server reports success.
 * onCreate restores the UserInfo that Preferences holds as JSON, and prosesBuka reads its id,
 * branch and warehouse values to build the setStokAwal request. The Retrofit callback stops the
 * button's animation on every outcome. Only the success path leaves this screen, and onDestroy
 * releases the button.
 */
package com.obberel.warehouseman;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obberel.warehouseman.services.network.BaseApiService;
import com.obberel.warehouseman.services.network.UtilsApi;
import com.obberel.warehouseman.services.storage.C;
import com.obberel.warehouseman.services.storage.Preferences;
import com.obberel.warehouseman.services.storage.model.ProdukResponse;
import com.obberel.warehouseman.services.storage.model.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BukaGudangActivity extends AppCompatActivity {
    BaseApiService mApiService;
    Activity activity;
    /**
     * Replaced in onCreate by the deserialized stored user, so prosesBuka only works after
     * onCreate has run.
     */
    UserInfo userInfo = new UserInfo();

    @BindView(R.id.cpbBukaGudang)
    CircularProgressButton cpbBukaGudang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buka_gudang);
        activity=this;
        mApiService=UtilsApi.getAPIService();
        // This must run after setContentView, because the generated binding looks up cpbBukaGudang
        // in the inflated layout and attaches the click handler to it.
        ButterKnife.bind(this);
        Gson gson = new Gson();
        Type type = new TypeToken<UserInfo>(){}.getType();
        // Restores the user stored as JSON; the same fields are later sent to the server.
        userInfo = gson.fromJson(Preferences.getUserInfo(activity), type);
    }

    @OnClick(R.id.cpbBukaGudang)
    public void prosesBuka(){
        Toast.makeText(activity, "Mohon tunggu, Stok awal gudang sedang dipersiapkan !", Toast.LENGTH_LONG).show();
        cpbBukaGudang.startAnimation();
        // The branch id is sent as its JSON text rather than its raw value, so a string value
        // would arrive with its quotes.
        String branchId = new Gson().toJson(userInfo.getBranchId());
        // The timestamp is epoch milliseconds taken at tap time, and the call runs asynchronously,
        // with the callback reporting back on the main thread.
        mApiService.setStokAwal(userInfo.getId(), branchId, userInfo.getGudangId(), new Date().getTime()).enqueue(new Callback<ProdukResponse>() {
            @Override
            public void onResponse(Call<ProdukResponse> call, Response<ProdukResponse> response) {
                if (response.isSuccessful()) {
                    // The HTTP call succeeded, but the body's own success flag decides whether the
                    // stock was prepared.
                    if (response.body().getSuccess()) {
                        cpbBukaGudang.revertAnimation();
                        // Toasts go through C.activity, the screen most recently registered as
                        // current, rather than this activity.
                        Toast.makeText(C.activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        // Finishing after starting MainActivity keeps this screen off the back
                        // stack, so Back cannot trigger a second preparation.
                        activity.finish();
                    } else {
                        cpbBukaGudang.revertAnimation();
                        Toast.makeText(C.activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx HTTP status lands here; the button is reverted so the user can tap
                    // again.
                    Toast.makeText(C.activity, "Kesalahan Jaringan, Gagal terhubung ke server", Toast.LENGTH_SHORT).show();
                    cpbBukaGudang.revertAnimation();
                }
            }

            @Override
            public void onFailure(Call<ProdukResponse> call, Throwable t) {
                // Reached when no response arrives at all, for example when there is no connection
                // or the body cannot be converted.
                Toast.makeText(C.activity, "Kesalahan Server, Gagal terhubung ke server", Toast.LENGTH_SHORT).show();
                cpbBukaGudang.revertAnimation();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the loading button's animation resources when the screen goes away.
        cpbBukaGudang.dispose();
    }
}
