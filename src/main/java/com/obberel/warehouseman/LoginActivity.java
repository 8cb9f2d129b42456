/*
 * A login screen that validates the email and password fields, sends the email with an MD5 hex of
 * the password to the office API, and shows a dialog listing the returned user's UserInfo entries.
 * onCreate must run initDialogAccount before any login response can call showDialogAccount, since
 * that method creates the builder and views the dialog reuses. Stored credentials prefill the
 * fields. The lifecycle methods keep C.activity and C.isActivityActive pointing at this screen, so
 * toasts from network callbacks land on it.
 */
package com.obberel.warehouseman;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obberel.warehouseman.services.network.BaseApiService;
import com.obberel.warehouseman.services.network.UtilsApiOffice;
import com.obberel.warehouseman.services.storage.C;
import com.obberel.warehouseman.services.storage.Preferences;
import com.obberel.warehouseman.services.storage.model.User;
import com.obberel.warehouseman.services.storage.model.UserInfo;
import com.obberel.warehouseman.services.storage.model.UserResponse;
import com.obberel.warehouseman.ui.loginAccount.AccountAdapter;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.jaeger.library.StatusBarUtil;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements Validator.ValidationListener {
    /**
     * An intent extra the caller can set to true to get a fully transparent status bar instead of
     * a translucent one.
     */
    public static final String EXTRA_IS_TRANSPARENT = "is_transparent";

    Validator validator;
    @NotEmpty
    @Email
    @Order(1)
    @BindView(R.id.etUserName)
    TextView etUserName;
    @NotEmpty
    @Password
    @Order(2)
    @BindView(R.id.etPassword)
    public TextView etPassword;
    /**
     * Set only after a successful login response.
     */
    public User user;
    Activity activity;
    @BindView(R.id.btLogin)
    CircularProgressButton btLogin;

    //    Account
    CFAlertDialog.Builder builderAccount;
    View dialogViewAccount;
    TextView tvAccountName;
    RecyclerView rvAccount;


    BaseApiService mApiService;
    private boolean isTransparent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isTransparent = getIntent().getBooleanExtra(EXTRA_IS_TRANSPARENT, false);

        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_login);
        if (isTransparent) {
            StatusBarUtil.setTransparent(this);
        } else {
            StatusBarUtil.setTranslucent(this, StatusBarUtil.DEFAULT_STATUS_BAR_ALPHA);
            StatusBarUtil.setTranslucent(this, 30);
        }


        ButterKnife.bind(this);
        mApiService = UtilsApiOffice.getAPIService();
        validator = new Validator(this);
        validator.setValidationListener(this);
        // IMMEDIATE mode stops at the first failing rule, so onValidationFailed reports one field
        // at a time.
        validator.setValidationMode(Validator.Mode.IMMEDIATE);
        if (Preferences.getUsername(activity) != "") {
            etUserName.setText(Preferences.getUsername(activity));
        }
        if (Preferences.getPassword(activity) != "") {
            etPassword.setText(Preferences.getPassword(activity));
        }


        // Built once here; each successful login reuses the same builder and inflated view.
        initDialogAccount(activity);

    }

    @OnClick(R.id.btLogin)
    public void requestLogin() {
        // The validation result arrives through onValidationSucceeded or onValidationFailed, not
        // as a return value.
        validator.validate();
    }

    /**
     * Hashes the UTF-8 bytes of the input with MD5 and returns 32 lowercase hex characters, or
     * null if MD5 or UTF-8 is unavailable; an empty string still yields a full 32-character hash.
     */
    public String md5(String input) {

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] messageDigest = digest.digest(input.getBytes("UTF-8"));
            //Converts message digest value in base 16 (hex)
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // The & binds before the |, so each byte becomes 0x1xx, and the substring keeps
                // its last two digits with any leading zero; for example, byte 0x0a gives "10a",
                // which becomes "0a".
                sb.append(Integer.toHexString(0x100 | messageDigest[i] & 0xff).substring(1, 3));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
        }

        return null;
    }

    @Override
    public void onValidationSucceeded() {
        btLogin.startAnimation();
        // Sends the typed email and the password hash, never the plain password, plus the fixed
        // numeric and role arguments.
        mApiService.loginRequest(etUserName.getText().toString(),
                md5(etPassword.getText().toString()),
                7,
                "WAREHOUSEMAN"
        ).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (response.isSuccessful()) {
                    UserResponse userResponse = response.body();
                    // On success the user is kept and the account dialog lists their UserInfo
                    // entries; what happens when an entry is picked lies with AccountAdapter.
                    if (userResponse.getSuccess()) {
                        String welcomeMessage = userResponse.getMessage() + ", Welcome " + userResponse.getUser().getName();
                        Toast.makeText(getApplicationContext(), welcomeMessage, Toast.LENGTH_LONG).show();
                        user = userResponse.getUser();
                        showDialogAccount(activity, user.getName(), user.getUserInfo());
                        btLogin.revertAnimation();

                    } else {
                        // The server answered but rejected the credentials.
                        Toast.makeText(C.activity, "Login Gagal, periksa kembali email dan password", Toast.LENGTH_SHORT).show();
                        btLogin.revertAnimation();
                    }
                } else {
                    // Any non-2xx HTTP status lands here.
                    Toast.makeText(C.activity, "Login Gagal, tidak dapat menerima respon server", Toast.LENGTH_SHORT).show();
                    btLogin.revertAnimation();
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                // No response at all; the stack trace is logged before the user is told.
                t.printStackTrace();
                Toast.makeText(C.activity, "Login Gagal, tidak dapat terhubung dengan server", Toast.LENGTH_SHORT).show();
                btLogin.revertAnimation();
            }
        });
    }

    /**
     * Inflates the dialog body with no parent so it can later be attached as the dialog footer.
     */
    public void initDialogAccount(Activity activity) {
        builderAccount = new CFAlertDialog.Builder(this);

        dialogViewAccount = getLayoutInflater().inflate(R.layout.dialog_account_login, null);
        tvAccountName = dialogViewAccount.findViewById(R.id.tvLevelName);
        rvAccount = dialogViewAccount.findViewById(R.id.rvAccount);
        rvAccount.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        builderAccount.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        // An Android view can have only one parent, so the footer is detached on dismiss;
        // otherwise the next showDialogAccount would fail when it attaches the same view again.
        builderAccount.onDismissListener(di -> {
            ViewGroup viewGroup = (ViewGroup) dialogViewAccount.getParent();
            viewGroup.removeView(dialogViewAccount);
        });
    }

    private void showDialogAccount(Activity activity, String name, List<UserInfo> userInfos) {
        // The footer is set again on each show, because dismissal removed it from the previous
        // dialog.
        builderAccount.setFooterView(dialogViewAccount);
        tvAccountName.setText(name);
        // A new adapter each time replaces the list from any earlier login.
        AccountAdapter accountAdapter = new AccountAdapter(activity, userInfos);
        rvAccount.setAdapter(accountAdapter);
        builderAccount.show();
    }

    public void openMainActivity() {
        Intent i = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(i);
        // Finishing removes the login screen from the back stack.
        finish();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // In IMMEDIATE mode this list holds only the first failing field.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // EditText fields get an inline error and focus; other views fall back to a generic
            // toast.
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
                view.requestFocus();
            } else {
                Toast.makeText(this, "Data tidak valid, periksa kembali", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in both onStart and onResume, so callbacks show their toasts on this screen once it
        // is visible again.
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
        // The flag is cleared but C.activity keeps pointing here after the screen stops.
        C.isActivityActive = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the login button's animation resources.
        btLogin.dispose();
    }
}
