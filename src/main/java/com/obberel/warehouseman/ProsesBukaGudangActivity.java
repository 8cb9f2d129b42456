/*
 * Warehouse opening screen that loads the warehouse's current stock when the reload button is
 * tapped, and shows each product as a card in a GridLayout with its stock split into carton, ball
 * and pack counts. onCreate only binds views and restores the stored user info, so nothing loads
 * until reloadData runs. On success the reload button is hidden. On any error it stops spinning
 * and stays usable, and a Toast is shown on the context held in C.activity.
 */
package com.obberel.warehouseman;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;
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
import com.obberel.warehouseman.services.storage.model.Produk;
import com.obberel.warehouseman.services.storage.model.ProdukResponse;
import com.obberel.warehouseman.services.storage.model.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProsesBukaGudangActivity extends AppCompatActivity {
    @BindView(R.id.tvTanggal)
    TextView tvTanggal;
    @BindView(R.id.tvNamaGudang)
    TextView tvNamaGudang;
    @BindView(R.id.glStokSo)
    GridLayout glStokSo;
    @BindView(R.id.cpbBukaGudang)
    CircularProgressButton cpbBukaGudang;
    @BindView(R.id.cpbReload)
    CircularProgressButton cpbReload;
    BaseApiService mApiService;
    Activity activity;
    UserInfo userInfo = new UserInfo();
    /**
     * Reassigned for every card while initStokAwal runs; afterwards they point at the last card's
     * views.
     */
    ImageView ivItemAssetStokProduk;
    TextView tvItemAssetStokProdukNama;
    TextView tvItemAssetStokProdukKarton;
    TextView tvItemAssetStokProdukBall;
    TextView tvItemAssetStokProdukPack;
    TextView tvItemAssetStokProdukTotalPack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proses_buka_gudang);
        activity = this;
        mApiService = UtilsApi.getAPIService();
        ButterKnife.bind(this);
        Gson gson = new Gson();
        Type type = new TypeToken<UserInfo>() {}.getType();
         userInfo = gson.fromJson(Preferences.getUserInfo(activity), type);

    }
    /**
     * Starts the button spinner before the request so it shows while the call is pending; each
     * callback path reverts it.
     */
    @OnClick(R.id.cpbReload)
    public void reloadData(){
        cpbReload.startAnimation();
        Gson gson = new Gson();
        // Sent as its Gson JSON text, the same way the other screens send it.
        String branchId=gson.toJson(userInfo.getBranchId());
        mApiService.getStokGudang(branchId,userInfo.getGudangId()).enqueue(new Callback<ProdukResponse>() {
            @Override
            public void onResponse(Call<ProdukResponse> call, Response<ProdukResponse> response) {
                if(response.isSuccessful()){
                    ProdukResponse resp = response.body();
                    if(resp.getSuccess()){
                        initStokAwal(resp.getProduk());
                        cpbReload.revertAnimation();
                        cpbReload.setVisibility(View.GONE);
                    }else{
                        Toast.makeText(C.activity,"Data stok gudang tidak ditemukan",Toast.LENGTH_SHORT).show();
                        cpbReload.revertAnimation();
                    }
                }else{
                    cpbReload.revertAnimation();
                    Toast.makeText(C.activity,"Kesalahan Server, tidak dapat memuat data stok SR",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ProdukResponse> call, Throwable t) {
                Toast.makeText(C.activity,"Gagal Terhubung, tidak dapat memuat data stok SR",Toast.LENGTH_SHORT).show();
                cpbReload.revertAnimation();
            }
        });
    }
    /**
     * Clears the grid first so a repeated load replaces the cards rather than appending to them;
     * an empty list leaves the grid empty.
     */
    public void initStokAwal(List<Produk> produkList){
        glStokSo.removeAllViews();
        DecimalFormat formatter = new DecimalFormat("#,###");
        LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for(Produk produk : produkList) {
            // Inflated without a parent, so the layout attributes on the item's root are not
            // applied and GridLayout gives the card its default cell parameters.
            View itemView = inflater.inflate(R.layout.item_asset_stok_produk, null);
            ivItemAssetStokProduk = itemView.findViewById(R.id.ivItemAssetStokProduk);
            tvItemAssetStokProdukNama=itemView.findViewById(R.id.tvItemAssetStokProdukNama);
            tvItemAssetStokProdukKarton=itemView.findViewById(R.id.tvItemAssetStokProdukKarton);
            tvItemAssetStokProdukBall=itemView.findViewById(R.id.tvItemAssetStokProdukBall);
            tvItemAssetStokProdukPack=itemView.findViewById(R.id.tvItemAssetStokProdukPack);
            tvItemAssetStokProdukTotalPack=itemView.findViewById(R.id.tvItemAssetStokProdukTotalPack);
            tvItemAssetStokProdukNama.setText(produk.getName()+" - "+produk.getCode());
            // The default pack image shows while the photo loads and also when loading fails.
            Picasso.get().load("https://company.example/mobile/assets/img/produk/" + produk.getFoto()).placeholder(R.drawable.default_pack).error(R.drawable.default_pack).into(ivItemAssetStokProduk);
            // generateSatuan takes the total in packs and the product's carton and ball values;
            // its result is shown as index 0 cartons, 1 balls and 2 packs, with the raw pack total
            // in brackets after them.
            int[] satuan = new C().generateSatuan( produk.getJumlahTotal(), produk.getCarton(), produk.getBall());
            tvItemAssetStokProdukKarton.setText(String.valueOf(satuan[0]));
            tvItemAssetStokProdukBall.setText(" "+String.valueOf(satuan[1]));
            tvItemAssetStokProdukPack.setText(" "+String.valueOf(satuan[2]));
            tvItemAssetStokProdukTotalPack.setText("("+String.valueOf(produk.getJumlahTotal())+" pack"+")");
            glStokSo.addView(itemView);
                }
    }
}
