/*
 * Wraps the top-level JSON reply: a "data" array of StokSalesmanGroupTanggal groups, alongside
 * message and success. The full decode path therefore runs from this response to the groups to the
 * StokSalesman2 rows. Gson fills it through the no-argument constructor, and nothing here looks at
 * success before data is read.
 */
package com.obberel.warehouseman.services.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class StokSalesmanGroupTanggalResponse {

    /**
     * The field name differs from its JSON key "data", and the field is null when that key is
     * absent.
     */
    @SerializedName("data")
    @Expose
    private List<StokSalesmanGroupTanggal> stokSalesmanGroupTanggal = null;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * success is a boxed Boolean, so a missing key leaves it null, and using it directly as an if
     * condition then throws NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    public StokSalesmanGroupTanggalResponse() {
    }

    public StokSalesmanGroupTanggalResponse(String message, Boolean success, List<StokSalesmanGroupTanggal> stokSalesmanGroupTanggal) {
        this.message = message;
        this.success = success;
        this.stokSalesmanGroupTanggal = stokSalesmanGroupTanggal;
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

    public List<StokSalesmanGroupTanggal> getStokSalesmanGroupTanggal() {
        return stokSalesmanGroupTanggal;
    }

    public void setStokSalesmanGroupTanggal(List<StokSalesmanGroupTanggal> stokSalesmanGroupTanggal) {
        this.stokSalesmanGroupTanggal = stokSalesmanGroupTanggal;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("message", message).append("success", success).append("stokSalesmanGroupTanggal", stokSalesmanGroupTanggal).toString();
    }

}
