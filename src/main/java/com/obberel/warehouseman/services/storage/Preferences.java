/*
 * Keeps the session in the app's default SharedPreferences: username, password, login data and
 * user info as strings, plus the login and two update flags as booleans. Getters return an empty
 * string or false when nothing was stored. User info is kept as JSON text, and the id, name,
 * branch and gudang getters parse it with Gson on each call. clearLoggedInUser ends a session by
 * removing only part of these keys.
 */
package com.obberel.warehouseman.services.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.obberel.warehouseman.services.storage.model.UserInfo;

public class Preferences {

    static final String KEY_USERNAME = "username";

    public static void setUsername(Context context, String username) {
        SharedPreferences.Editor prefsEditor = Preferences.getSharedPreference(context).edit();
        prefsEditor.putString(KEY_USERNAME, username);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after already sees the new value.
        prefsEditor.apply();
    }

    public static String getUsername(Context context) {
        return Preferences.getSharedPreference(context).getString(KEY_USERNAME, "");
    }

    static final String KEY_PASSWORD = "password";

    public static void setPassword(Context context, String password) {
        SharedPreferences.Editor prefsEditor = Preferences.getSharedPreference(context).edit();
        prefsEditor.putString(KEY_PASSWORD, password);
        prefsEditor.apply();
    }

    public static String getPassword(Context context) {
        return Preferences.getSharedPreference(context).getString(KEY_PASSWORD, "");
    }

    static final String KEY_LOGIN_DATA = "login_data";

    public static void setLoginData(Context context, String loginData) {
        SharedPreferences.Editor prefsEditor = Preferences.getSharedPreference(context).edit();
        prefsEditor.putString(KEY_LOGIN_DATA, loginData);
        prefsEditor.apply();
    }

    public static String getLoginData(Context context) {
        return Preferences.getSharedPreference(context).getString(KEY_LOGIN_DATA, "");
    }

    static final String KEY_USER_INFO = "user_info";

    public static void setUserInfo(Context context, String userInfo) {
        SharedPreferences.Editor prefsEditor = Preferences.getSharedPreference(context).edit();
        prefsEditor.putString(KEY_USER_INFO, userInfo);
        prefsEditor.apply();
    }

    public static String getUserInfo(Context context) {
        return Preferences.getSharedPreference(context).getString(KEY_USER_INFO, "");
    }

    // The logged-in account (id, name, branch, gudang), read from the stored user info

    private static UserInfo getUserInfoModel(Context context) {
        // Parses the stored JSON anew on each call and caches nothing, so every getter built on it
        // needs setUserInfo to have stored a UserInfo JSON first.
        return new Gson().fromJson(Preferences.getUserInfo(context), UserInfo.class);
    }

    public static Integer getRegisteredIdAdmin(Context context) {
        return Preferences.getUserInfoModel(context).getId();
    }

    public static String getLoggedInFullname(Context context) {
        return Preferences.getUserInfoModel(context).getName();
    }

    // The branch id list as JSON, as the API takes it
    public static String getAdminSR(Context context) {
        // Parses the whole user info, then writes back only the branch id field, so callers get a
        // string rather than the field's own type.
        return new Gson().toJson(Preferences.getUserInfoModel(context).getBranchId());
    }

    public static Integer getAdminGudang(Context context) {
        return Preferences.getUserInfoModel(context).getGudangId();
    }

    private static SharedPreferences getSharedPreference(Context context) {
        // Every key lives in the context's default preferences file, so these names share one
        // namespace with anything else writing there.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // LOGIN STATUS

    static final String KEY_LOGIN_STATUS = "login_status";

    public static void setLoggedInStatus(Context context, boolean status) {
        SharedPreferences.Editor prefsEditor = Preferences.getSharedPreference(context).edit();
        prefsEditor.putBoolean(KEY_LOGIN_STATUS, status);
        prefsEditor.apply();
    }

    public static boolean getLoggedInStatus(Context context) {
        // Reads false when never set, so a fresh install counts as logged out.
        return Preferences.getSharedPreference(context).getBoolean(KEY_LOGIN_STATUS, false);
    }

    static final String KEY_UPDATE_REQUIRED = "update_required";

    public static void setUpdateRequired(Context context, boolean status) {
        SharedPreferences.Editor prefsEditor = Preferences.getSharedPreference(context).edit();
        prefsEditor.putBoolean(KEY_UPDATE_REQUIRED, status);
        prefsEditor.apply();
    }

    public static boolean getUpdateRequired(Context context) {
        return Preferences.getSharedPreference(context).getBoolean(KEY_UPDATE_REQUIRED, false);
    }

    static final String KEY_MANDATORY_UPDATE_REQUIRED = "mandatory_update_required";

    /**
     * A separate key from the plain update flag, so the two are set and cleared apart.
     */
    public static void setMandatoryUpdateRequired(Context context, boolean status) {
        SharedPreferences.Editor prefsEditor = Preferences.getSharedPreference(context).edit();
        prefsEditor.putBoolean(KEY_MANDATORY_UPDATE_REQUIRED, status);
        prefsEditor.apply();
    }

    public static boolean getMandatoryUpdateRequired(Context context) {
        return Preferences.getSharedPreference(context).getBoolean(KEY_MANDATORY_UPDATE_REQUIRED, false);
    }

    /**
     * Removes the four session keys in one apply; the username and both update flags remain, so
     * getUsername still returns the last name after logout.
     */
    public static void clearLoggedInUser (Context context) {
        SharedPreferences.Editor prefsEditor = Preferences.getSharedPreference(context).edit();
        prefsEditor.remove(KEY_LOGIN_DATA);
        prefsEditor.remove(KEY_PASSWORD);
        prefsEditor.remove(KEY_LOGIN_STATUS);
        prefsEditor.remove(KEY_USER_INFO);
        prefsEditor.apply();
    }

}
