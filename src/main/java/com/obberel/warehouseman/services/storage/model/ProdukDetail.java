package com.obberel.warehouseman.services.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Gson model of one stock line of a product, as listed under "produk_detail".
 */
public class ProdukDetail {

    @SerializedName("condition")
    @Expose
    private String condition;
    @SerializedName("jumlah_total")
    @Expose
    private Integer jumlahTotal;

    /**
     * No args constructor for use in serialization
     */
    public ProdukDetail() {
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("condition", condition).append("jumlahTotal", jumlahTotal).toString();
    }
}
