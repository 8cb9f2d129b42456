/*
 * Wraps the reply of produkRiwayatRequest: a message, a success flag and the history list that
 * Gson reads from the data key.
 */
package com.obberel.warehouseman.services.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class ProdukRiwayatResponse {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Boolean, not boolean: if the reply has no success key it stays null, and unboxing it throws.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * The JSON key is data, not the field name; when the key is absent the list stays null.
     */
    @SerializedName("data")
    @Expose
    private List<ProdukRiwayat> produkRiwayat = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public ProdukRiwayatResponse() {
    }

    /**
     * 
     * @param message -
     * @param success
     * @param produkRiwayat
     */
    public ProdukRiwayatResponse(String message, Boolean success, List<ProdukRiwayat> produkRiwayat) {
        super();
        this.message = message;
        this.success = success;
        // Keeps the caller's list, not a copy.
        this.produkRiwayat = produkRiwayat;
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
     * Hands out the stored list itself.
     */
    public List<ProdukRiwayat> getProdukRiwayat() {
        return produkRiwayat;
    }

    public void setProdukRiwayat(List<ProdukRiwayat> produkRiwayat) {
        this.produkRiwayat = produkRiwayat;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("message", message).append("success", success).append("produkRiwayat", produkRiwayat).toString();
    }

}
