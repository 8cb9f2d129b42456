/*
 * Reply envelope whose "data" array Gson turns into a list of StokGudangSo rows, alongside the
 * "message" and "success" fields; nothing is checked after reading.
 */
package com.obberel.warehouseman.services.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class StokGudangSoResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * With {"data":[{"produk_id":5}]}, this becomes a one-element list whose row has produkId 5
     * and every other field null. Without a "data" key, it stays null.
     */
    @SerializedName("data")
    @Expose
    private List<StokGudangSo> stokGudangSo = null;

    /**
     * No args constructor for use in serialization
     */
    public StokGudangSoResponse() {
    }

    public StokGudangSoResponse(String message, Boolean success, List<StokGudangSo> stokGudangSo) {
        this.message = message;
        this.success = success;
        this.stokGudangSo = stokGudangSo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Returns the held list itself, so sorting or filtering it in place also changes this
     * response's data.
     */
    public List<StokGudangSo> getStokGudangSo() {
        return stokGudangSo;
    }

    public void setStokGudangSo(List<StokGudangSo> stokGudangSo) {
        this.stokGudangSo = stokGudangSo;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("message", message).append("success", success).append("stokGudangSo", stokGudangSo).toString();
    }
}
