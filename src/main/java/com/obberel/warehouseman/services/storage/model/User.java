package com.obberel.warehouseman.services.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Gson model of the logged-in user; "user_info" lists the accounts the user may pick.
 */
public class User {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("user_info")
    @Expose
    private List<UserInfo> userInfo = null;

    /**
     * No args constructor for use in serialization
     */
    public User() {
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public List<UserInfo> getUserInfo() {
        return userInfo;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("name", name).append("username", username).append("userInfo", userInfo).toString();
    }
}
