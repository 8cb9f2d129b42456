/*
 * Shows two timelines of salesman requests for the logged-in user's warehouse, one for ORDER
 * requests and one for RETUR requests, each with its own reload button. onCreateView binds the
 * views, reads the saved UserInfo from preferences, prepares the branch id and sets the layout
 * managers. onResume then starts both loads, and each reload button repeats its own load. Each
 * load removes the old section decoration, queries the API asynchronously and, on success,
 * installs a new date-section decoration and adapter over the returned list, then hides the
 * button. The two loads share userInfo, jsonBranchId and activity, but each has its own list,
 * views and callbacks.
 */
package com.obberel.warehouseman.ui.main;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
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
import com.obberel.warehouseman.services.storage.model.SalesmanRequestGroupTanggal;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestGroupTanggalResponse;
import com.obberel.warehouseman.services.storage.model.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import xyz.sangcomz.stickytimelineview.TimeLineRecyclerView;
import xyz.sangcomz.stickytimelineview.callback.SectionCallback;
import xyz.sangcomz.stickytimelineview.model.SectionInfo;

public class RequestFragment extends Fragment {

    /**
     * Bundle keys under which newInstance(String, String) stores its two arguments and onCreate
     * reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set in onCreateView; both load methods call through it, so they can only run once the view
     * has been created, as onResume guarantees.
     */
    BaseApiService mApiService;
    /**
     * Replaced in onCreateView by the copy parsed from preferences; the default instance only
     * exists until then.
     */
    UserInfo userInfo = new UserInfo();
    /**
     * JSON text of the user's branch id, computed once in onCreateView and sent unchanged as the
     * first argument of both requests.
     */
    String jsonBranchId;
    /**
     * Host activity cast to MainActivity, so this fragment must be hosted by MainActivity; it is
     * the context for drawables, layout managers and adapters.
     */
    Activity activity;

    /**
     * Order rows. A load clears this list and, on success, replaces the reference with the
     * response list, which the decoration and the adapter then share.
     */
    List<SalesmanRequestGroupTanggal> srgtList = new ArrayList<>();
    /**
     * Retur counterpart of srgtList, handled the same way by loadSalesmanRequestRetur.
     */
    List<SalesmanRequestGroupTanggal> srgtListRetur = new ArrayList<>();

    /**
     * Filled by ButterKnife.bind in onCreateView; clicking cpbReload runs loadSalesmanRequest.
     */
    @BindView(R.id.tlrvRequestOrder)
    TimeLineRecyclerView tlrvRequestOrder;
    @BindView(R.id.cpbReload)
    CircularProgressButton cpbReload;

    /**
     * Retur timeline and its reload button; clicking cpbReloadRetur runs loadSalesmanRequestRetur.
     */
    @BindView(R.id.tlrvRequestRetur)
    TimeLineRecyclerView tlrvRequestRetur;
    @BindView(R.id.cpbReloadRetur)
    CircularProgressButton cpbReloadRetur;

    private String mParam1;
    private String mParam2;

    /**
     * Creates the fragment without arguments, so mParam1 and mParam2 stay null.
     */
    public static RequestFragment newInstance() {
        RequestFragment fragment = new RequestFragment();
        return fragment;
    }

    public static RequestFragment newInstance(String param1, String param2) {
        RequestFragment fragment = new RequestFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the two-parameter newInstance was used.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_request, container, false);
        // Must run before any bound view is used below; it fills the four @BindView fields from
        // this layout.
        ButterKnife.bind(this, view);

        // init
        activity = (MainActivity) getActivity();
        mApiService = UtilsApi.getAPIService();

        Gson gson = new Gson();
        Type type = new TypeToken<UserInfo>() {
        }.getType();
        // The user record is stored as JSON text. Both requests take the warehouse id and the
        // branch id from the object parsed here.
        userInfo = gson.fromJson(Preferences.getUserInfo(activity), type);

        // Serialising with Gson gives the JSON form of the branch id, which the request sends as
        // one string.
        jsonBranchId = new Gson().toJson(userInfo.getBranchId());

        /**
         Request Order
         */
        cpbReload.setVisibility(View.VISIBLE);
        // Vertical list that is not reversed. The adapter and the section decoration are attached
        // only once data arrives.
        tlrvRequestOrder.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        /**
         Request Retur
         */
        cpbReloadRetur.setVisibility(View.VISIBLE);
        tlrvRequestRetur.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        return view;

    }

    /**
     * Builds the sticky-header callback over the exact list it is given, so it must be rebuilt
     * whenever that reference changes, which each successful load does.
     */
    private SectionCallback getSectionCallback(final List<SalesmanRequestGroupTanggal> salesmanRequestGroupTanggals) {
        return new SectionCallback() {


            @Override
            public SectionInfo getSectionHeader(int position) {
                SalesmanRequestGroupTanggal salesmanRequestGroupTanggal = salesmanRequestGroupTanggals.get(position);

                Drawable icDot = AppCompatResources.getDrawable(activity, R.drawable.ic_dot);
                String day = "hari";
                String dd_MMMM_yyyy = "tanggal";
                try {
                    // The tanggal text is parsed with the pattern yyyy-M-dd and then formatted
                    // twice in the default locale: once as the full weekday name and once as day,
                    // full month name and year.
                    day = new SimpleDateFormat("EEEE").format(new SimpleDateFormat("yyyy-M-dd").parse(salesmanRequestGroupTanggal.getTanggal()));
                    dd_MMMM_yyyy = new SimpleDateFormat("dd MMMM yyyy").format(new SimpleDateFormat("yyyy-M-dd").parse(salesmanRequestGroupTanggal.getTanggal()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The first argument is the date line and the second is the weekday line.
                return new SectionInfo(dd_MMMM_yyyy, day, icDot);
            }

            @Override
            public boolean isSection(int position) {
                // A header starts only where the date differs from the row before it. For tanggal
                // values A, A, B, position 2 starts a section and position 1 does not, so rows
                // must arrive grouped by date for each date to get a single header.
                if (salesmanRequestGroupTanggals.get(position).getTanggal().equals(salesmanRequestGroupTanggals.get(position - 1).getTanggal()))
                    return false;
                return true;
            }
        };
    }

    /**
     * Same logic as getSectionCallback, applied to the retur list and used only by the retur
     * timeline.
     */
    private SectionCallback getSectionCallbackRetur(final List<SalesmanRequestGroupTanggal> salesmanRequestGroupTanggals) {
        return new SectionCallback() {


            @Override
            public SectionInfo getSectionHeader(int position) {
                SalesmanRequestGroupTanggal salesmanRequestGroupTanggal = salesmanRequestGroupTanggals.get(position);

                Drawable icDot = AppCompatResources.getDrawable(activity, R.drawable.ic_dot);
                String day = "hari";
                String dd_MMMM_yyyy = "tanggal";
                try {
                    day = new SimpleDateFormat("EEEE").format(new SimpleDateFormat("yyyy-M-dd").parse(salesmanRequestGroupTanggal.getTanggal()));
                    dd_MMMM_yyyy = new SimpleDateFormat("dd MMMM yyyy").format(new SimpleDateFormat("yyyy-M-dd").parse(salesmanRequestGroupTanggal.getTanggal()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                return new SectionInfo(dd_MMMM_yyyy, day, icDot);
            }

            @Override
            public boolean isSection(int position) {
                if (salesmanRequestGroupTanggals.get(position).getTanggal().equals(salesmanRequestGroupTanggals.get(position - 1).getTanggal()))
                    return false;
                return true;
            }
        };
    }

    /**
     * Runs on a reload click and from onResume. The old decoration is removed before a new one is
     * added on success; without that, every reload would stack another header decoration on the
     * timeline.
     */
    @OnClick(R.id.cpbReload)
    public void loadSalesmanRequest() {
        /*
        call loading
         */
        cpbReload.setVisibility(View.VISIBLE);
        // Removing only index 0 is enough as long as the section decoration is the only decoration
        // ever added.
        if (tlrvRequestOrder.getItemDecorationCount() > 0)
            tlrvRequestOrder.removeItemDecorationAt(0);
        srgtList.clear();
        cpbReload.startAnimation();

        // Passes the branch JSON, the warehouse id, 0, the type ORDER and the current epoch
        // milliseconds. Retrofit on Android delivers the callback on the main thread, so it may
        // touch views.
        mApiService.salesmanRequest(jsonBranchId, userInfo.getGudangId(), 0, "ORDER", new Date().getTime()).enqueue(new Callback<SalesmanRequestGroupTanggalResponse>() {
            @Override
            public void onResponse(Call<SalesmanRequestGroupTanggalResponse> call, Response<SalesmanRequestGroupTanggalResponse> response) {
                if (response.isSuccessful()) {
                    // getSuccess is the server's flag inside a successful HTTP body. A false value
                    // is reported as missing data, separately from an HTTP error.
                    if (response.body().getSuccess()) {
                        srgtList = response.body().getSalesmanRequestGroupTanggal();
                        // The new decoration and the new adapter wrap the same fresh list, so
                        // section headers and rows stay aligned by index.
                        tlrvRequestOrder.addItemDecoration(getSectionCallback(srgtList));
                        tlrvRequestOrder.setAdapter(new RequestOrderAdapter(activity, srgtList));
                        cpbReload.revertAnimation();
                        // The button is hidden only after a successful load. In every other branch
                        // it stays visible, having been shown at the start, so the user can retry.
                        cpbReload.setVisibility(View.GONE);

                    } else {
                        cpbReload.revertAnimation();
                        cpbReload.setVisibility(View.VISIBLE);
                        Toast.makeText(C.activity, "Data Request Order Salesman tidak ditemukan", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    cpbReload.revertAnimation();
                    Toast.makeText(C.activity, "Kesalahan Server, tidak dapat memuat data Request Order", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SalesmanRequestGroupTanggalResponse> call, Throwable t) {
                cpbReload.revertAnimation();
                Toast.makeText(C.activity, "Gagal Terhubung, tidak dapat memuat data Request Order", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same steps as loadSalesmanRequest, on the retur views and list, using
     * getSalesmanRequestRetur with the type RETUR.
     */
    @OnClick(R.id.cpbReloadRetur)
    public void loadSalesmanRequestRetur() {
        /*
        call loading
         */
        cpbReloadRetur.setVisibility(View.VISIBLE);
        if (tlrvRequestRetur.getItemDecorationCount() > 0)
            tlrvRequestRetur.removeItemDecorationAt(0);
        srgtListRetur.clear();
        cpbReloadRetur.startAnimation();

        mApiService.getSalesmanRequestRetur(jsonBranchId, userInfo.getGudangId(), 0, "RETUR", new Date().getTime()).enqueue(new Callback<SalesmanRequestGroupTanggalResponse>() {
            @Override
            public void onResponse(Call<SalesmanRequestGroupTanggalResponse> call, Response<SalesmanRequestGroupTanggalResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        srgtListRetur = response.body().getSalesmanRequestGroupTanggal();
                        tlrvRequestRetur.addItemDecoration(getSectionCallbackRetur(srgtListRetur));
                        tlrvRequestRetur.setAdapter(new RequestReturAdapter(activity, srgtListRetur));
                        cpbReloadRetur.revertAnimation();
                        cpbReloadRetur.setVisibility(View.GONE);

                    } else {
                        cpbReloadRetur.revertAnimation();
                        cpbReloadRetur.setVisibility(View.VISIBLE);
                        Toast.makeText(C.activity, "Data Request Retur Salesman tidak ditemukan", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    cpbReloadRetur.revertAnimation();
                    Toast.makeText(C.activity, "Kesalahan Server, tidak dapat memuat data Request Retur", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SalesmanRequestGroupTanggalResponse> call, Throwable t) {
                cpbReloadRetur.revertAnimation();
                Toast.makeText(C.activity, "Gagal Terhubung, tidak dapat memuat data Request Retur", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reloads both lists each time the fragment resumes, for example after returning from the
     * activity the adapter starts. The two requests run concurrently and may finish in either
     * order.
     */
    @Override
    public void onResume() {
        super.onResume();
        cpbReload.setVisibility(View.VISIBLE);
        loadSalesmanRequest();

        cpbReloadRetur.setVisibility(View.VISIBLE);
        loadSalesmanRequestRetur();
    }
}
