/*
 * Shows a pulsing logo while it decides where to send the user, then finishes. With no stored
 * login it clears the stored user and opens LoginActivity. With a stored login and no network it
 * opens MainActivity. Online, it repeats the login with the stored username and the MD5 hex of the
 * stored password. It goes to LoginActivity only when the server answers with success false, and
 * to MainActivity on an HTTP error or a failed call. The lifecycle methods keep C.activity
 * pointing at this screen, and C.isActivityActive true while it is started.
 */
package com.obberel.warehouseman;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obberel.warehouseman.services.network.BaseApiService;
import com.obberel.warehouseman.services.network.NetworkInfo;
import com.obberel.warehouseman.services.network.UtilsApiOffice;
import com.obberel.warehouseman.services.storage.C;
import com.obberel.warehouseman.services.storage.Preferences;
import com.obberel.warehouseman.services.storage.model.UserResponse;
import com.jaeger.library.StatusBarUtil;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity splash yang menampilkan animasi logo aplikasi sambil memeriksa status login,
 * lalu membuka halaman utama atau halaman login.
 */

public class SplashActivity extends AppCompatActivity {

    /**
     * Length of one fade in milliseconds; a full in-and-out cycle takes twice this, 1700 ms.
     */
    private static final long ANIMATION_DURATION = 850;
    @BindView(R.id.tvLoading)
    TextView tvLoading;
    @BindView(R.id.logoSplash)
    ImageView logoSplash;
    private BaseApiService mApiService;
    private ObjectAnimator animator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        StatusBarUtil.setTranslucent(this, 40);
        ButterKnife.bind(this);

        C.activity = this;

        mApiService = UtilsApiOffice.getAPIService();


        // Animates the logo's alpha from fully transparent to fully opaque.
        animator = ObjectAnimator.ofFloat(logoSplash, View.ALPHA, 0, 1);
        if (animator != null) {
            if (!animator.isStarted()) {
                fadeInOutAnim();
            } else {
                animator.end();
                logoSplash.setVisibility(View.INVISIBLE);
            }
        }

        if (Preferences.getLoggedInStatus(getBaseContext())) {
            if (NetworkInfo.isOnline(getBaseContext())) {
                mApiService.loginRequest(Preferences.getUsername(this), md5(Preferences.getPassword(this)), 7, "WAREHOUSEMAN")
                        .enqueue(new Callback<UserResponse>() {
                            @Override
                            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                                if (response.isSuccessful()) {

                                    if (response.body().getSuccess()) {
                                        openMainActivity();
                                    } else {
                                        openLoginActivity();
                                    }

                                } else {
                                    // An HTTP error does not log the user out: the stored session
                                    // is kept and the main screen opens.
                                    openMainActivity();
                                }
                            }

                            @Override
                            public void onFailure(Call<UserResponse> call, Throwable t) {
                                // A failed call also keeps the stored session.
                                openMainActivity();
                            }
                        });
            } else {
                openMainActivity();
            }
        } else {
            openLoginActivity();
        }

    }

    /**
     * Returns the lowercase hex MD5 of the UTF-8 bytes of s, 32 characters for the 16-byte digest,
     * or null if MD5 or UTF-8 is unavailable.
     */
    public String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(s.getBytes("UTF-8"));
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append(Integer.toHexString(0xFF & messageDigest[i] | 0x100).substring(1, 3));

            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
        } catch (UnsupportedEncodingException e) {
        }
        return null;
    }

    public void openMainActivity() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    public void openLoginActivity() {
        // Both routes to the login screen pass through here, so the stored user is cleared
        // whenever login is required.
        Preferences.clearLoggedInUser(this);
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        finish();
    }

    private void checkLoginCache() {

    }

    public void setTextLoad(String s) {
        tvLoading.setText(s);
    }

    private void fadeInOutAnim() {
        logoSplash.setVisibility(View.VISIBLE);
        animator.setDuration(ANIMATION_DURATION);
        // REVERSE with INFINITE repeats makes the logo fade in, fade out and start again until
        // onDestroy cancels it.
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onStart() {
        super.onStart();
        C.activity = this;
        C.isActivityActive = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        C.activity = this;
        C.isActivityActive = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the active flag is cleared; C.activity keeps pointing at this screen until another
        // screen sets it.
        C.isActivityActive = false;
    }

    @Override
    protected void onDestroy() {
        // The fade repeats without end: stopped here, or it keeps running on the finished screen
        animator.cancel();
        super.onDestroy();
    }
}
