package com.obberel.warehouseman.services.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Gson envelope of the last stock report: "state" is BUKA, MAIN or TUTUP, "data" its report rows.
 */
public class StokGudangLaporanResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("data")
    @Expose
    private List<StokGudangLaporan> stokGudangLaporan = null;

    /**
     * No args constructor for use in serialization
     */
    public StokGudangLaporanResponse() {
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getState() {
        return state;
    }

    public List<StokGudangLaporan> getStokGudangLaporan() {
        return stokGudangLaporan;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("message", message).append("success", success).append("state", state).append("stokGudangLaporan", stokGudangLaporan).toString();
    }
}
