/*
 * Holds one stock row read from or written to JSON by Gson. Each private field carries a
 * @SerializedName key, so Gson matches snake_case keys such as "produk_id" to the camelCase fields
 * whatever the Java names are. Gson can build an empty instance through the no-argument
 * constructor and fill the fields directly, while other code can use the full constructor or the
 * setters. Nothing here checks or derives any value, and toString lists every field for logging.
 */
package com.obberel.warehouseman.services.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class StokSalesman {

    /**
     * Every field is a boxed type or a String, so a key that is absent or JSON null leaves the
     * field null. Unboxing one of the Integer getters into an int then throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("produk_id")
    @Expose
    private Integer produkId;

    @SerializedName("nama_produk")
    @Expose
    private String namaProduk;

    @SerializedName("kode_produk")
    @Expose
    private String kodeProduk;

    @SerializedName("stok_awal")
    @Expose
    private Integer stokAwal;

    @SerializedName("stok_akhir")
    @Expose
    private Integer stokAkhir;

    /**
     * Dates stay as raw strings with no parsing or format check, so callers must parse tanggalStok
     * and tanggalSo themselves.
     */
    @SerializedName("tanggal_stok")
    @Expose
    private String tanggalStok;

    @SerializedName("confirm_key")
    @Expose
    private String confirmKey;

    @SerializedName("tanggal_so")
    @Expose
    private String tanggalSo;

    @SerializedName("so_admin_gudang_id")
    @Expose
    private String soAdminGudangId;

    public StokSalesman() {
    }

    /**
     * Arguments are assigned in declaration order with no validation, and any of them may be null.
     */
    public StokSalesman(Integer id, Integer produkId, String namaProduk, String kodeProduk, Integer stokAwal, Integer stokAkhir, String tanggalStok, String confirmKey, String tanggalSo, String soAdminGudangId) {
        this.id = id;
        this.produkId = produkId;
        this.namaProduk = namaProduk;
        this.kodeProduk = kodeProduk;
        this.stokAwal = stokAwal;
        this.stokAkhir = stokAkhir;
        this.tanggalStok = tanggalStok;
        this.confirmKey = confirmKey;
        this.tanggalSo = tanggalSo;
        this.soAdminGudangId = soAdminGudangId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getProdukId() {
        return produkId;
    }

    public void setProdukId(Integer produkId) {
        this.produkId = produkId;
    }

    public String getNamaProduk() {
        return namaProduk;
    }

    public void setNamaProduk(String namaProduk) {
        this.namaProduk = namaProduk;
    }

    public String getKodeProduk() {
        return kodeProduk;
    }

    public void setKodeProduk(String kodeProduk) {
        this.kodeProduk = kodeProduk;
    }

    public Integer getStokAwal() {
        return stokAwal;
    }

    public void setStokAwal(Integer stokAwal) {
        this.stokAwal = stokAwal;
    }

    public Integer getStokAkhir() {
        return stokAkhir;
    }

    public void setStokAkhir(Integer stokAkhir) {
        this.stokAkhir = stokAkhir;
    }

    public String getTanggalStok() {
        return tanggalStok;
    }

    public void setTanggalStok(String tanggalStok) {
        this.tanggalStok = tanggalStok;
    }

    public String getConfirmKey() {
        return confirmKey;
    }

    public void setConfirmKey(String confirmKey) {
        this.confirmKey = confirmKey;
    }

    public String getTanggalSo() {
        return tanggalSo;
    }

    public void setTanggalSo(String tanggalSo) {
        this.tanggalSo = tanggalSo;
    }

    public String getSoAdminGudangId() {
        return soAdminGudangId;
    }

    public void setSoAdminGudangId(String soAdminGudangId) {
        this.soAdminGudangId = soAdminGudangId;
    }

    @Override
    public String toString() {
        // Output follows the ToStringBuilder default style, for example
        // StokSalesman@<hash>[id=5,produkId=12,namaProduk=...], with null fields shown as <null>.
        return new ToStringBuilder(this).append("id", id).append("produkId", produkId).append("namaProduk", namaProduk).append("kodeProduk", kodeProduk).append("stokAwal", stokAwal).append("stokAkhir", stokAkhir).append("tanggalStok", tanggalStok).append("confirmKey", confirmKey).append("tanggalSo", tanggalSo).append("soAdminGudangId", soAdminGudangId).toString();
    }

}
