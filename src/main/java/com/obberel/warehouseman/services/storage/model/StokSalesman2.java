/*
 * Describes one product's stock line in a richer shape than StokSalesman. Besides the starting and
 * ending stock, it carries penjualan, pengembalian and returGudang counts, plus condition, pita
 * and a photo string. Its product keys are "produk_name" and "produk_code" rather than
 * "nama_produk" and "kode_produk", so the two classes cannot read each other's JSON for those
 * fields. Gson fills instances from the lists nested in StokSalesmanGroupTanggal, using the
 * no-argument constructor and the @SerializedName keys. It implements StickyMainData so the same
 * objects can be passed as row data to the sticky-header list library.
 */
package com.obberel.warehouseman.services.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.saber.stickyheader.stickyData.StickyMainData;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class StokSalesman2 implements StickyMainData {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("produk_id")
    @Expose
    private Integer produkId;

    @SerializedName("produk_name")
    @Expose
    private String produkName;

    @SerializedName("produk_code")
    @Expose
    private String produkCode;

    /**
     * condition and pita are free strings, and no allowed set of values is enforced here.
     */
    @SerializedName("condition")
    @Expose
    private String condition;

    @SerializedName("pita")
    @Expose
    private String pita;

    /**
     * produkFoto is stored as a plain string, and nothing here loads, checks or resolves it.
     */
    @SerializedName("produk_foto")
    @Expose
    private String produkFoto;

    /**
     * The count fields are independent values taken from JSON. This class never computes stokAkhir
     * from stokAwal, penjualan, pengembalian or returGudang, so any consistency between them
     * depends on whoever produced the JSON.
     */
    @SerializedName("stok_awal")
    @Expose
    private Integer stokAwal;

    @SerializedName("penjualan")
    @Expose
    private Integer penjualan;

    @SerializedName("pengembalian")
    @Expose
    private Integer pengembalian;

    @SerializedName("retur_gudang")
    @Expose
    private Integer returGudang;

    @SerializedName("stok_akhir")
    @Expose
    private Integer stokAkhir;

    @SerializedName("tanggal_stok")
    @Expose
    private String tanggalStok;

    @SerializedName("confirm_key")
    @Expose
    private String confirmKey;

    @SerializedName("tanggal_so")
    @Expose
    private String tanggalSo;

    /**
     * soAdminGudangId is a String here, as in StokSalesman. Gson's string handling also accepts a
     * JSON number for it and stores the number's text.
     */
    @SerializedName("so_admin_gudang_id")
    @Expose
    private String soAdminGudangId;

    public StokSalesman2() {
    }

    /**
     * Sixteen positional arguments share only two types, Integer and String, so swapping two of
     * them still compiles. The order matches the field declarations.
     */
    public StokSalesman2(Integer id, Integer produkId, String produkName, String produkCode, String condition, String pita, String produkFoto, Integer stokAwal, Integer penjualan, Integer pengembalian, Integer returGudang, Integer stokAkhir, String tanggalStok, String confirmKey, String tanggalSo, String soAdminGudangId) {
        this.id = id;
        this.produkId = produkId;
        this.produkName = produkName;
        this.produkCode = produkCode;
        this.condition = condition;
        this.pita = pita;
        this.produkFoto = produkFoto;
        this.stokAwal = stokAwal;
        this.penjualan = penjualan;
        this.pengembalian = pengembalian;
        this.returGudang = returGudang;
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

    public String getProdukName() {
        return produkName;
    }

    public void setProdukName(String produkName) {
        this.produkName = produkName;
    }

    public String getProdukCode() {
        return produkCode;
    }

    public void setProdukCode(String produkCode) {
        this.produkCode = produkCode;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getPita() {
        return pita;
    }

    public void setPita(String pita) {
        this.pita = pita;
    }

    public String getProdukFoto() {
        return produkFoto;
    }

    public void setProdukFoto(String produkFoto) {
        this.produkFoto = produkFoto;
    }

    public Integer getStokAwal() {
        return stokAwal;
    }

    public void setStokAwal(Integer stokAwal) {
        this.stokAwal = stokAwal;
    }

    /**
     * Getters return the stored boxed values directly, so callers doing arithmetic on the counts
     * should check for null first.
     */
    public Integer getPenjualan() {
        return penjualan;
    }

    public void setPenjualan(Integer penjualan) {
        this.penjualan = penjualan;
    }

    public Integer getPengembalian() {
        return pengembalian;
    }

    public void setPengembalian(Integer pengembalian) {
        this.pengembalian = pengembalian;
    }

    public Integer getReturGudang() {
        return returGudang;
    }

    public void setReturGudang(Integer returGudang) {
        this.returGudang = returGudang;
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
        // The photo field is labelled fotoProduk in this output, not produkFoto or the JSON key
        // produk_foto, so log searches must use that label.
        return new ToStringBuilder(this).append("id", id).append("produkId", produkId).append("produkName", produkName).append("produkCode", produkCode).append("condition", condition).append("pita", pita).append("fotoProduk", produkFoto).append("stokAwal", stokAwal).append("penjualan", penjualan).append("pengembalian", pengembalian).append("returGudang", returGudang).append("stokAkhir", stokAkhir).append("tanggalStok", tanggalStok).append("confirmKey", confirmKey).append("tanggalSo", tanggalSo).append("soAdminGudangId", soAdminGudangId).toString();
    }
}
