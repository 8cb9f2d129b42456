/*
 * Home tab that loads two lists for the user's branch from the API: the pending SO queue in
 * rvAntrianSO with a count badge, and the request history in a sticky timeline grouped by aksi.
 * onCreateView parses the stored user info, derives jsonBranchId, fetches the API service and sets
 * up the layout managers. onResume then starts both loads, and the two reload buttons rerun them.
 * Each load animates its button, enqueues an asynchronous Retrofit call, and in the callback swaps
 * in the returned list with a new adapter or shows a toast. Both loads read mApiService, userInfo,
 * jsonBranchId and activity, so they need onCreateView to have run first.
 */
package com.obberel.warehouseman.ui.main;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obberel.warehouseman.MainActivity;
import com.obberel.warehouseman.R;
import com.obberel.warehouseman.services.network.BaseApiService;
import com.obberel.warehouseman.services.network.UtilsApi;
import com.obberel.warehouseman.services.storage.C;
import com.obberel.warehouseman.services.storage.Preferences;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestGroupAksi;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestGroupAksiResponse;
import com.obberel.warehouseman.services.storage.model.StokSalesmanGroupTanggal;
import com.obberel.warehouseman.services.storage.model.StokSalesmanGroupTanggalResponse;
import com.obberel.warehouseman.services.storage.model.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.matrixxun.starry.badgetextview.MaterialBadgeTextView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import xyz.sangcomz.stickytimelineview.TimeLineRecyclerView;
import xyz.sangcomz.stickytimelineview.callback.SectionCallback;
import xyz.sangcomz.stickytimelineview.model.SectionInfo;

public class HomeFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Replaced in onCreateView by the UserInfo parsed from preferences.
     */
    UserInfo userInfo = new UserInfo();
    private String mParam1;
    private String mParam2;
    Activity activity;
    @BindView(R.id.rvAntrianSO)
    RecyclerView rvAntrianSO;
    @BindView(R.id.mbtBelumSO)
    MaterialBadgeTextView mbtBelumSO;
    @BindView(R.id.cvSo)
    CardView cvSo;
    @BindView(R.id.cpbReload)
    CircularProgressButton cpbReload;
    @BindView(R.id.tlrvRiwayatRequest)
    TimeLineRecyclerView tlrvRiwayatRequest;
    @BindView(R.id.cpbReload2)
    CircularProgressButton cpbReload2;
    @BindView(R.id.nvParent)
    NestedScrollView nvParent;

    @BindView(R.id.cvRiwayat)
    CardView cvRiwayat;

    BaseApiService mApiService;
    BelumSOAdapter bsa;
    /**
     * After a successful load, this refers to the list from the response body, not to this initial
     * ArrayList.
     */
    List<StokSalesmanGroupTanggal> ssgtList = new ArrayList<>();

    List<SalesmanRequestGroupAksi> srgaList = new ArrayList<>();
    String jsonBranchId;
    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Factory used by MainPagerAdapter. It sets no arguments, so onCreate leaves mParam1 and
     * mParam2 null.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();

        return fragment;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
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
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Kept as a field so the asynchronous callbacks and the section headers have a context and
        // window to use.
        activity = (MainActivity) getActivity();
        ButterKnife.bind(this, view);

        mApiService = UtilsApi.getAPIService();
        Gson gson = new Gson();
        // The TypeToken gives Gson the target type for parsing the JSON text that Preferences
        // stores.
        Type type = new TypeToken<UserInfo>(){}.getType();
        // Use that type
        userInfo = gson.fromJson(Preferences.getUserInfo(activity), type);

        // The branch id goes to both API calls as its Gson JSON text, whatever its Java type is.
        jsonBranchId = new Gson().toJson(userInfo.getBranchId());
        System.out.println("##Branch Id");
        System.out.println(userInfo);
        System.out.println(jsonBranchId);

        rvAntrianSO.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL,
                false));
        // The badge shows 0 until reloadBelumSO sets it from the first successful response.
        mbtBelumSO.setBadgeCount(0, true);

        mbtBelumSO.bringToFront();
        cpbReload2.setVisibility(View.VISIBLE);

        tlrvRiwayatRequest.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL,
                false));

        // Card riwayat takes the height of the parent scroll view
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) cvRiwayat.getLayoutParams();
        // This copies the declared layout height, not a measured one. A MATCH_PARENT or
        // WRAP_CONTENT value on nvParent is copied as that constant.
        rlp.height = nvParent.getLayoutParams().height;
        cvRiwayat.setLayoutParams(rlp);

        return view;
    }

    @OnClick(R.id.cpbReload)
    public void reloadBelumSO(){
        // Clearing the list and installing an empty adapter makes old rows and the old badge
        // vanish while the request runs.
        cpbReload.setVisibility(View.VISIBLE);
        ssgtList.clear();
        mbtBelumSO.setBadgeCount(0, true);
        bsa = new BelumSOAdapter(activity, ssgtList);
        rvAntrianSO.setAdapter(bsa);
        cpbReload.startAnimation();
        // The current epoch time in milliseconds goes with the branch JSON, so each call sends a
        // different value.
        mApiService.getRequestSO(jsonBranchId, new Date().getTime()).enqueue(new Callback<StokSalesmanGroupTanggalResponse>() {
            @Override
            public void onResponse(Call<StokSalesmanGroupTanggalResponse> call, Response<StokSalesmanGroupTanggalResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        // The field is replaced by the server's list, and the badge shows its
                        // size: four pending rows give a badge of 4.
                        ssgtList = response.body().getStokSalesmanGroupTanggal();
                        mbtBelumSO.setBadgeCount(ssgtList.size(), true);
                        bsa = new BelumSOAdapter(activity, ssgtList);
                        rvAntrianSO.setAdapter(bsa);
                        cpbReload.revertAnimation();
                        // Only on success is the button hidden. On a failure it is reverted but
                        // left visible, so the user can tap it to retry.
                        cpbReload.setVisibility(View.INVISIBLE);
                    }else{
                        cpbReload.revertAnimation();
                        // Toasts use C.activity, not this fragment's activity.
                        Toast.makeText(C.activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    cpbReload.revertAnimation();
                    Toast.makeText(C.activity, "Kesalahan Server, tidak dapat memuat data Antrian SO", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<StokSalesmanGroupTanggalResponse> call, Throwable t) {
                cpbReload.revertAnimation();
                Toast.makeText(C.activity, "Gagal Terhubung, tidak dapat memuat data Antrian SO", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.cpbReload2)
    public void loadRiwayatRequest(){
        cpbReload2.startAnimation();
        // Only the decoration at index 0 is removed, so that each reload adds its section headers
        // once instead of stacking a new decoration on the old one.
        if(tlrvRiwayatRequest.getItemDecorationCount()>0) {
            tlrvRiwayatRequest.removeItemDecorationAt(0);
        }
        srgaList.clear();
        // Arguments in order: branch JSON, the user's gudang id, 1, "ALL", and the current epoch
        // milliseconds.
        mApiService.riwayatSalesmanRequest(jsonBranchId, userInfo.getGudangId(), 1, "ALL", new Date().getTime()).enqueue(new Callback<SalesmanRequestGroupAksiResponse>() {
            @Override
            public void onResponse(Call<SalesmanRequestGroupAksiResponse> call, Response<SalesmanRequestGroupAksiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        ViewGroup.LayoutParams params = tlrvRiwayatRequest.getLayoutParams();

                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        // The kept activity: getActivity() is null once the user has left
                        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        int height = displayMetrics.heightPixels;

                        // The list height is the screen height minus 58% of cvSo's declared
                        // height, using integer math. With a 2000 px screen and cvSo at 500 px,
                        // 500*58/100 = 290, so the list gets 1710 px. A declared height of -1
                        // gives -58/100 = 0, so the list gets the full screen.
                        int trvHeight = height - (((cvSo.getLayoutParams().height * 58) / 100));
                        params.height = trvHeight;

                        tlrvRiwayatRequest.setLayoutParams(params);

                        srgaList = response.body().getSalesmanRequestGroupAksi();
                        tlrvRiwayatRequest.setAdapter(new RiwayatRequestAdapter(activity, srgaList, tlrvRiwayatRequest));
                        // The decoration reads the same srgaList the adapter shows, so section
                        // headers line up with the rows.
                        tlrvRiwayatRequest.addItemDecoration(getSectionCallbackAksi((srgaList)));

                        cpbReload2.revertAnimation();
                        cpbReload2.setVisibility(View.INVISIBLE);

                    }else{
                        cpbReload2.revertAnimation();
                        cpbReload2.setVisibility(View.VISIBLE);
                        Toast.makeText(C.activity, "Data Riwayat Request Salesman tidak ditemukan", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    cpbReload2.revertAnimation();
                    Toast.makeText(C.activity, "Kesalahan Server, tidak dapat memuat data Riwayat Request", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SalesmanRequestGroupAksiResponse> call, Throwable t) {
                cpbReload2.revertAnimation();
                Toast.makeText(C.activity, "Gagal Terhubung, tidak dapat memuat data Riwayat Request", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A row starts a new section when its aksi text differs from the row above. The header then
     * shows that aksi next to the ic_dot drawable. For aksi values X, X, Y, only the row at
     * position 2 gets a new header.
     */
    private SectionCallback getSectionCallbackAksi(List<SalesmanRequestGroupAksi> salesmanRequestGroupAksis) {
        return new SectionCallback() {
            @Override
            public SectionInfo getSectionHeader(int position) {
                SalesmanRequestGroupAksi salesmanRequestGroupAksi = salesmanRequestGroupAksis.get(position);
                // The drawable is loaded again on every header request, using the kept activity as
                // context.
                Drawable drw = AppCompatResources.getDrawable(activity, R.drawable.ic_dot);
                return new SectionInfo(salesmanRequestGroupAksi.getAksi(), null, drw);
            }

            @Override
            public boolean isSection(int position) {
                SalesmanRequestGroupAksi salesmanRequestGroupAksi = salesmanRequestGroupAksis.get(position);
                SalesmanRequestGroupAksi model = salesmanRequestGroupAksis.get(position-1);
                return !salesmanRequestGroupAksi.getAksi().equals(model.getAksi());
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        cpbReload.setVisibility(View.VISIBLE);
        reloadBelumSO();
        cpbReload2.setVisibility(View.VISIBLE);
        loadRiwayatRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls dispose on both progress buttons, the library's cleanup for their animations, when
        // the fragment is destroyed.
        cpbReload.dispose();
        cpbReload2.dispose();
    }
}
