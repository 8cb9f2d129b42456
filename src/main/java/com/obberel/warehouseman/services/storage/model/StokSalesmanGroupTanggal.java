/*
 * Groups a list of StokSalesman2 rows under one date, time and salesman, matching one element of
 * the "data" array in StokSalesmanGroupTanggalResponse. Gson fills it through the no-argument
 * constructor using the @SerializedName keys. The list and the other fields are only stored and
 * returned; nothing here groups, filters or sorts them.
 */
package com.obberel.warehouseman.services.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class StokSalesmanGroupTanggal {

    /**
     * The list stays null, not empty, when the JSON has no stok_salesman key, so callers must
     * check for null before iterating. The getter hands out this same list, so changes made
     * through it affect this object.
     */
    @SerializedName("stok_salesman")
    @Expose
    private List<StokSalesman2> stokSalesman = null;

    @SerializedName("tanggal")
    @Expose
    private String tanggal;

    @SerializedName("waktu")
    @Expose
    private String waktu;

    @SerializedName("salesman_id")
    @Expose
    private Integer salesmanId;

    @SerializedName("salesman_name")
    @Expose
    private String salesman_name;

    public StokSalesmanGroupTanggal() {
    }

    /**
     * The list comes last among the parameters here, although it is the first field declared.
     */
    public StokSalesmanGroupTanggal(String tanggal, String waktu, Integer salesmanId, String salesman_name, List<StokSalesman2> stokSalesman) {
        this.tanggal = tanggal;
        this.waktu = waktu;
        this.salesmanId = salesmanId;
        this.salesman_name = salesman_name;
        this.stokSalesman = stokSalesman;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getWaktu() {
        return waktu;
    }

    public void setWaktu(String waktu) {
        this.waktu = waktu;
    }

    public Integer getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(Integer salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getSalesman_name() {
        return salesman_name;
    }

    public void setSalesman_name(String salesman_name) {
        this.salesman_name = salesman_name;
    }

    public List<StokSalesman2> getStokSalesman() {
        return stokSalesman;
    }

    public void setStokSalesman(List<StokSalesman2> stokSalesman) {
        this.stokSalesman = stokSalesman;
    }

    @Override
    public String toString() {
        // The labels idSalesman and namaSalesman differ from both the field names and the JSON
        // keys.
        return new ToStringBuilder(this).append("tanggal", tanggal).append("waktu", waktu).append("idSalesman", salesmanId).append("namaSalesman", salesman_name).append("stokSalesman", stokSalesman).toString();
    }

}
