/*
 * Carries a product-list answer as Gson fills it: the message, the success flag and the product
 * items.
 */
package com.obberel.warehouseman.services.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Gson envelope whose "data" array is read as Produk items.
 */
public class ProdukResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private List<Produk> produk = null;

    /**
     * No args constructor for use in serialization
     */
    public ProdukResponse() {
    }

    public String getMessage() {
        return message;
    }

    /**
     * Boxed, so it is null when "success" is absent; unboxing it straight into a boolean would
     * throw.
     */
    public Boolean getSuccess() {
        return success;
    }

    public List<Produk> getProduk() {
        return produk;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("message", message).append("success", success).append("produk", produk).toString();
    }
}
