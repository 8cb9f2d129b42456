/*
 * Reply envelope whose "data" array Gson turns into a list of SalesmanRequestGroupAksi, each
 * carrying its own nested detail list, alongside the "message" and "success" fields.
 */
package com.obberel.warehouseman.services.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class SalesmanRequestGroupAksiResponse {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Boxed, so a reply lacking "success" yields null. Writing if (getSuccess()) would then throw
     * NullPointerException on unboxing; Boolean.TRUE.equals(getSuccess()) treats null as false.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private List<SalesmanRequestGroupAksi> salesmanRequestGroupAksi = null;

    /**
     * No args constructor for use in serialization
     */
    public SalesmanRequestGroupAksiResponse() {
    }

    public SalesmanRequestGroupAksiResponse(String message, Boolean success, List<SalesmanRequestGroupAksi> salesmanRequestGroupAksi) {
        this.message = message;
        this.success = success;
        this.salesmanRequestGroupAksi = salesmanRequestGroupAksi;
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

    public List<SalesmanRequestGroupAksi> getSalesmanRequestGroupAksi() {
        return salesmanRequestGroupAksi;
    }

    public void setSalesmanRequestGroupAksi(List<SalesmanRequestGroupAksi> salesmanRequestGroupAksi) {
        this.salesmanRequestGroupAksi = salesmanRequestGroupAksi;
    }

    /**
     * The list is printed under the label "salesmanRequestDetail", the same label
     * SalesmanRequestGroupAksi uses for its inner list, so the two levels can look alike in log
     * output.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("message", message)
                .append("success", success)
                .append("salesmanRequestDetail", salesmanRequestGroupAksi).toString();
    }
}
