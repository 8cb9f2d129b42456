/*
 * Maps one grouped entry of a JSON reply: an "aksi" string, a "waktu" string, the salesman's name
 * and the nested SalesmanRequestDetail records for that entry. Gson creates it through the
 * no-argument constructor and writes the annotated fields directly. It is the element type of the
 * "data" list in SalesmanRequestGroupAksiResponse.
 */
package com.obberel.warehouseman.services.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class SalesmanRequestGroupAksi {

    @SerializedName("aksi")
    @Expose
    private String aksi;
    /**
     * "waktu" is kept as the raw string sent, with no parsing, so any comparison or sorting on it
     * is textual.
     */
    @SerializedName("waktu")
    @Expose
    private String waktu;
    @SerializedName("salesman_name")
    @Expose
    private String salesmanName;
    /**
     * The nested array sits under the snake_case key "salesman_request_detail". When that key is
     * absent, the field stays null, not an empty list.
     */
    @SerializedName("salesman_request_detail")
    @Expose
    private List<SalesmanRequestDetail> salesmanRequestDetail = null;

    /**
     * No args constructor for use in serialization
     */
    public SalesmanRequestGroupAksi() {
    }

    public SalesmanRequestGroupAksi(String aksi, String waktu, String salesmanName, List<SalesmanRequestDetail> salesmanRequestDetail) {
        this.aksi = aksi;
        this.waktu = waktu;
        this.salesmanName = salesmanName;
        this.salesmanRequestDetail = salesmanRequestDetail;
    }

    public String getAksi() {
        return aksi;
    }

    public void setAksi(String aksi) {
        this.aksi = aksi;
    }

    public String getWaktu() {
        return waktu;
    }

    public void setWaktu(String waktu) {
        this.waktu = waktu;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    /**
     * Hands back the stored list itself, not a copy, so changes made through it are seen by this
     * object.
     */
    public List<SalesmanRequestDetail> getSalesmanRequestDetail() {
        return salesmanRequestDetail;
    }

    public void setSalesmanRequestDetail(List<SalesmanRequestDetail> salesmanRequestDetail) {
        this.salesmanRequestDetail = salesmanRequestDetail;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("aksi", aksi)
                .append("waktu", waktu)
                .append("salesmanName", salesmanName)
                .append("salesmanRequestDetail", salesmanRequestDetail).toString();
    }
}
