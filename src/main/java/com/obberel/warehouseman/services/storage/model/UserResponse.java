package com.obberel.warehouseman.services.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Gson envelope of the login answer; "data" holds the user with their accounts.
 */
public class UserResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private User user;

    /**
     * No args constructor for use in serialization
     */
    public UserResponse() {
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public User getUser() {
        return user;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("message", message).append("success", success).append("user", user).toString();
    }
}
