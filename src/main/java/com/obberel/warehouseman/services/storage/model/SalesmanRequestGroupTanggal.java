/*
 * Maps one grouped entry of a JSON reply holding the "tanggal_riwayat" and "tanggal" strings, a
 * "waktu" string, the salesman's id and name, a "condition" string and the nested
 * SalesmanRequestDetail records. Gson builds it through the no-argument constructor and sets the
 * annotated fields directly. The seven-argument constructor builds one in code, taking its
 * arguments in field order. Nothing is parsed or validated, so every value is exactly what was
 * sent, or null.
 */
package com.obberel.warehouseman.services.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class SalesmanRequestGroupTanggal {

    /**
     * "tanggal_riwayat" and "tanggal" are separate keys kept as raw strings; neither is compared
     * with or derived from the other here.
     */
    @SerializedName("tanggal_riwayat")
    @Expose
    private String tanggalRiwayat;
    @SerializedName("tanggal")
    @Expose
    private String tanggal;
    @SerializedName("waktu")
    @Expose
    private String waktu;
    /**
     * Integer rather than int, so a missing "salesman_id" gives null, and unboxing that into an
     * int throws NullPointerException.
     */
    @SerializedName("salesman_id")
    @Expose
    private Integer salesmanId;
    @SerializedName("salesman_name")
    @Expose
    private String salesmanName;
    /**
     * "condition" is free text as sent; no set of allowed values is enforced.
     */
    @SerializedName("condition")
    @Expose
    private String condition;
    @SerializedName("salesman_request_detail")
    @Expose
    private List<SalesmanRequestDetail> salesmanRequestDetail = null;

    /**
     * No args constructor for use in serialization
     */
    public SalesmanRequestGroupTanggal() {
    }

    public SalesmanRequestGroupTanggal(String tanggalRiwayat, String tanggal, String waktu, Integer salesmanId, String salesmanName, String condition, List<SalesmanRequestDetail> salesmanRequestDetail) {
        this.tanggalRiwayat = tanggalRiwayat;
        this.tanggal = tanggal;
        this.waktu = waktu;
        this.salesmanId = salesmanId;
        this.salesmanName = salesmanName;
        this.condition = condition;
        this.salesmanRequestDetail = salesmanRequestDetail;
    }

    public String getTanggalRiwayat() {
        return tanggalRiwayat;
    }

    public void setTanggalRiwayat(String tanggalRiwayat) {
        this.tanggalRiwayat = tanggalRiwayat;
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

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    /**
     * Returns the same list object the field holds, so edits made through it change this entry.
     */
    public List<SalesmanRequestDetail> getSalesmanRequestDetail() {
        return salesmanRequestDetail;
    }

    public void setSalesmanRequestDetail(List<SalesmanRequestDetail> salesmanRequestDetail) {
        this.salesmanRequestDetail = salesmanRequestDetail;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("tanggalRiwayat", tanggalRiwayat).append("tanggal", tanggal).append("waktu", waktu).append("salesmanId", salesmanId).append("salesmanName", salesmanName).append("condition", condition).append("salesmanRequestDetail", salesmanRequestDetail).toString();
    }
}
