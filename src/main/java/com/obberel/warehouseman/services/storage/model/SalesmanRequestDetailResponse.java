/*
 * Holds one JSON reply envelope for a list of SalesmanRequestDetail records. Gson fills it from
 * the keys "message", "success" and "data", and callers read it back through plain getters. No
 * field is checked or derived, so whatever the sender leaves out stays null.
 */
package com.obberel.warehouseman.services.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class SalesmanRequestDetailResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * The list arrives under the JSON key "data". A reply with no "data" key, or with "data":
     * null, leaves it null rather than empty, so callers must test for null before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<SalesmanRequestDetail> salesmanRequestDetails = null;

    /**
     * No args constructor for use in serialization
     */
    public SalesmanRequestDetailResponse() {
    }

    public SalesmanRequestDetailResponse(String message, Boolean success, List<SalesmanRequestDetail> salesmanRequestDetails) {
        this.message = message;
        this.success = success;
        this.salesmanRequestDetails = salesmanRequestDetails;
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

    public List<SalesmanRequestDetail> getSalesmanRequestDetails() {
        return salesmanRequestDetails;
    }

    public void setSalesmanRequestDetails(List<SalesmanRequestDetail> salesmanRequestDetails) {
        this.salesmanRequestDetails = salesmanRequestDetails;
    }

    /**
     * The list is printed under the label "produkRiwayat", not under its field name or its JSON
     * key, which matters when searching log output.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("message", message)
                .append("success", success)
                .append("produkRiwayat", salesmanRequestDetails).toString();
    }
}
