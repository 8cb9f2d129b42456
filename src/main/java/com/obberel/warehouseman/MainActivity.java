/*
 * Main screen that first asks the server for the latest warehouse stock report state and then
 * either forwards to the open or close warehouse screen or builds the tabbed main view. onCreate
 * restores the stored user info, which cekStokLaporan needs for the branch and warehouse ids. Only
 * the MAIN state hides the loading layout and calls initMain, which links a ViewPager and the chip
 * navigation bar. An options popup leads to a logout confirmation that clears the stored login in
 * the background and returns to SplashActivity. Request errors show a dialog whose button restarts
 * this activity, which repeats the state check.
 */
package com.obberel.warehouseman;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obberel.warehouseman.services.network.BaseApiService;
import com.obberel.warehouseman.services.network.UtilsApi;
import com.obberel.warehouseman.services.storage.C;
import com.obberel.warehouseman.services.storage.Preferences;
import com.obberel.warehouseman.services.storage.model.StokGudangLaporanResponse;
import com.obberel.warehouseman.services.storage.model.UserInfo;
import com.obberel.warehouseman.ui.main.MainPagerAdapter;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import com.jaeger.library.StatusBarUtil;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {
    /**
     * Holds this instance so the network callbacks and dialogs can reach it; onResume also stores
     * it in C.activity.
     */
    Activity activity;
    @BindView(R.id.llLoad)
    LinearLayout llLoad;
    @BindView(R.id.cnbTopNav)
    ChipNavigationBar cnbTopNav;
    @BindView(R.id.ibOption)
    ImageButton ibOption;
    BaseApiService mApiService;
    CFAlertDialog.Builder builderConfirm;
    /**
     * Replaced in onCreate by the user info parsed from preferences.
     */
    UserInfo userInfo = new UserInfo();
    public static final String EXTRA_IS_TRANSPARENT = "is_transparent";

    private boolean isTransparent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isTransparent = getIntent().getBooleanExtra(EXTRA_IS_TRANSPARENT, false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;
        mApiService = UtilsApi.getAPIService();
        // Must follow setContentView, because the generated binding looks the views up in the
        // inflated layout and throws if a bound id is missing.
        ButterKnife.bind(this);
        Gson gson = new Gson();
        Type type = new TypeToken<UserInfo>() {}.getType();
        // Has to run before cekStokLaporan, which reads the branch and warehouse ids from this
        // object.
        userInfo = gson.fromJson(Preferences.getUserInfo(activity), type);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 30, null);
        // Starts the state check; the pager is built later, and only from the response callback.
        cekStokLaporan();
    }

    /**
     * Links the pager and the chip nav bar in both directions. hmItem maps page index to menu id
     * and hmPage maps menu id back to page index, so the two maps must stay exact inverses. The
     * flags are one-element arrays so the listeners can change them.
     */
    private void initMain() {
        final HashMap<Integer, Integer> hmItem;
        final HashMap<Integer, Integer> hmPage;
        // isActive turns true once the pager reports scrolling, so page changes then push the
        // matching item to the nav bar; isScroll is raised during that push so the nav listener
        // skips setCurrentItem if it runs as a result.
        final boolean isScroll[] = {false};
        final boolean isActive[] = {false};
        hmItem = new HashMap<Integer, Integer>();
        hmItem.put(0, R.id.asset);
        hmItem.put(1, R.id.home);
        hmItem.put(2, R.id.chat);
        hmPage = new HashMap<Integer, Integer>();
        hmPage.put(R.id.asset, 0);
        hmPage.put(R.id.home, 1);
        hmPage.put(R.id.chat, 2);
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, MainActivity.this);
        ViewPager vp = findViewById(R.id.vpContent);
        vp.setAdapter(pagerAdapter);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                isActive[0] = true;
            }

            @Override
            public void onPageSelected(int position) {
                // Only sync the nav bar after a scroll, e.g. landing on page 2 selects R.id.chat
                // through hmItem.
                if (isActive[0]) {
                    System.out.println(position);
                    isScroll[0] = true;
                    cnbTopNav.setItemSelected(hmItem.get(position), true);
                } else {
                    isScroll[0] = false;
                }
                isScroll[0] = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A tap on the nav bar moves the pager to the mapped page, e.g. R.id.asset goes to page 0,
        // then clears both flags.
        cnbTopNav.setOnItemSelectedListener(id -> {
            if (!isScroll[0]) {
                System.out.println("#" + hmPage.get(id));
                vp.setCurrentItem(hmPage.get(id));
                isScroll[0] = false;
                isActive[0] = false;
            }
        });
        // Start on the middle page: index 1 maps to R.id.home, and the pager is set to the same
        // index so both agree.
        cnbTopNav.setItemSelected(hmItem.get(1), true);
        vp.setCurrentItem(1);
    }

    /**
     * Shows the option menu anchored to the given view. Only an item titled Logout, compared
     * case-insensitively, does anything, and every click is reported as handled.
     */
    public void showPopup(View v) {
        System.out.println("show pop up");
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.option, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            System.out.println(item.getTitle());
            if (item.getTitle().toString().equalsIgnoreCase("Logout")) {
                System.out.println("###" + item.getTitle());
                showDialogLogout();
            }
            return true;
        });
        popup.show();
    }

    /**
     * Two-button confirmation: only the Logout button goes on to doLogout, while the other only
     * dismisses the dialog.
     */
    void showDialogLogout() {
        builderConfirm = new CFAlertDialog.Builder(this)
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setTitle("Konfirmasi Logout")
                .setMessage("Apakah anda yakin ingin melakukan Logout ?")
                .addButton("Logout", -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, (dialog, which) -> {
                    dialog.dismiss();
                    doLogout();
                })
                .addButton("Batal", -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, (dialog, which) -> dialog.dismiss());
        builderConfirm.show();
    }

    /**
     * Clears the stored login off the main thread, then on the main thread opens SplashActivity
     * and finishes this screen so Back does not return to it.
     */
    void doLogout() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                Preferences.clearLoggedInUser(getApplicationContext());

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);


                Intent intent = new Intent(MainActivity.this, SplashActivity.class);
                startActivity(intent);
                finish();
            }
        }.execute();

    }

    /**
     * Requests the latest stock report for the user's branch and warehouse as of now, in epoch
     * milliseconds, and routes by the returned state. The branch id is sent as its Gson JSON text,
     * so a String id would go with surrounding quotes while a number goes as plain digits.
     */
    private void cekStokLaporan() {
        Gson gson = new Gson();
        String branchId=gson.toJson(userInfo.getBranchId());
        System.out.println("#gudangid");
        System.out.println(userInfo.getGudangId());
        mApiService.getLastStokLaporan(branchId,userInfo.getGudangId(),new Date().getTime()).enqueue(new Callback<StokGudangLaporanResponse>() {
            @Override
            public void onResponse(Call<StokGudangLaporanResponse> call, Response<StokGudangLaporanResponse> response) {
                if (response.isSuccessful()) {
                    StokGudangLaporanResponse resp = response.body();
                    // With success true the state picks the destination. A state matching no case
                    // leaves the loading layout shown and nothing else happens.
                    if (response.body().getSuccess()) {

                        switch (resp.getState()) {
                            // Needs at least one report in the list. The date is reparsed and
                            // reformatted with the same yyyy-M-dd pattern, which drops a leading
                            // zero from the month. If parsing fails, the raw text is passed on.
                            case "TUTUP":
                                Intent intentClose = new Intent(activity, TutupGudangActivity.class);
                                String dateLaporan = resp.getStokGudangLaporan().get(0).getTanggalLaporan();
                                try {
                                    dateLaporan = new SimpleDateFormat("yyyy-M-dd").format(new SimpleDateFormat("yyyy-M-dd").parse(resp.getStokGudangLaporan().get(0).getTanggalLaporan()));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                intentClose.putExtra("dateLaporan", dateLaporan);
                                activity.startActivity(intentClose);
                                activity.finish();
                                break;
                            case "BUKA":
                                Intent intentOpen = new Intent(activity, BukaGudangActivity.class);
                                activity.startActivity(intentOpen);
                                activity.finish();
                                break;
                            // The only path that reveals the main content.
                            case "MAIN":
                                llLoad.setVisibility(View.GONE);
                                initMain();
                                break;
                        }
                    } else {
                        // Even with success false, state BUKA still leads to the open screen; any
                        // other state is reported as missing report data.
                        if (resp.getState().equalsIgnoreCase("BUKA")) {
                            //buka gudang
                            Intent intentOpen = new Intent(activity, BukaGudangActivity.class);
                            activity.startActivity(intentOpen);
                            activity.finish();
                        } else {
                            showErrorDialog("Data tidak ditemukan", "Tidak dapat menemukan stok laporan");
                        }
                    }

                } else {
                    // Reached for a non-2xx HTTP response; onFailure covers calls that never got a
                    // response.
                    showErrorDialog("Kesalahan Jaringan","Gagal terhubung ke server");
                }
            }

            @Override
            public void onFailure(Call<StokGudangLaporanResponse> call, Throwable throwable) {
                showErrorDialog("Kesalahan Server","Gagal terhubung ke server");
            }
        });
    }

    /**
     * Skipped once the activity is finishing, so no dialog is attached to a window that is going
     * away. The dialog cannot be cancelled, so its single button is the only exit, and that button
     * starts a fresh MainActivity and finishes this one.
     */
    private void showErrorDialog(String title, String msg) {
        if (!activity.isFinishing()) {
            new AlertDialog.Builder(activity).setTitle(title).setIcon(R.drawable.ic_warning_red).setMessage(msg).setCancelable(false).setNegativeButton("Tutup", (dialog, which) -> {
                Intent intentMain = new Intent(activity, MainActivity.class);
                activity.startActivity(intentMain);
                activity.finish();
            }).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time this screen comes to the front, so C.activity follows the visible
        // MainActivity; ProsesBukaGudangActivity shows its Toasts through C.activity.
        C.activity = activity;
    }

}
