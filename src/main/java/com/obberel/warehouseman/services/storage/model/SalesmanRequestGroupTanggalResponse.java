/*
 * Reply envelope for date-grouped data. Gson reads "message" and "success" and turns the "data"
 * array into SalesmanRequestGroupTanggal objects, each with its own nested detail list.
 */
package com.obberel.warehouseman.services.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class SalesmanRequestGroupTanggalResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * For the reply {"success":true,"data":[]}, this list is empty and success is TRUE. For
     * {"success":false,"message":"x"}, the list stays null, so callers must handle both cases.
     */
    @SerializedName("data")
    @Expose
    private List<SalesmanRequestGroupTanggal> salesmanRequestGroupTanggal = null;

    /**
     * No args constructor for use in serialization
     */
    public SalesmanRequestGroupTanggalResponse() {
    }

    public SalesmanRequestGroupTanggalResponse(String message, Boolean success, List<SalesmanRequestGroupTanggal> salesmanRequestGroupTanggal) {
        this.message = message;
        this.success = success;
        this.salesmanRequestGroupTanggal = salesmanRequestGroupTanggal;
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
     * Returns the held list without copying it.
     */
    public List<SalesmanRequestGroupTanggal> getSalesmanRequestGroupTanggal() {
        return salesmanRequestGroupTanggal;
    }

    public void setSalesmanRequestGroupTanggal(List<SalesmanRequestGroupTanggal> salesmanRequestGroupTanggal) {
        this.salesmanRequestGroupTanggal = salesmanRequestGroupTanggal;
    }

    /**
     * The list is labelled "salesmanRequest" in the output, which differs from both its field name
     * and its JSON key.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this).append("message", message).append("success", success).append("salesmanRequest", salesmanRequestGroupTanggal).toString();
    }
}
