/*
 * Maps one flat JSON record of fifteen values, nine Integer and six String, with no nested lists.
 * Gson creates it with the no-argument constructor and writes each annotated field by its
 * snake_case key. The fifteen-argument constructor takes the same values in field order for
 * building one in code. No value is checked, converted or computed from another, so nothing here
 * enforces any relation between stokAkhir and stokAwal, harga or jumlah.
 */
package com.obberel.warehouseman.services.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class StokGudangLaporan {

    /**
     * Every numeric field is a boxed Integer, so a key that is missing or null in the JSON leaves
     * null. Auto-unboxing such a field, for example in arithmetic on stokAwal, then throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * "sr_id", "admin_gudang_id", "stok_gudang_id" and "produk_id" are only stored as numbers;
     * this class does not look up or link the records they refer to.
     */
    @SerializedName("sr_id")
    @Expose
    private Integer srId;
    @SerializedName("gudang_nama")
    @Expose
    private String gudangNama;
    @SerializedName("admin_gudang_id")
    @Expose
    private Integer adminGudangId;
    @SerializedName("stok_gudang_id")
    @Expose
    private Integer stokGudangId;
    @SerializedName("produk_id")
    @Expose
    private Integer produkId;
    @SerializedName("stok_awal")
    @Expose
    private Integer stokAwal;
    @SerializedName("stok_akhir")
    @Expose
    private Integer stokAkhir;
    /**
     * "tanggal_laporan", "dtm_crt" and "dtm_upd" stay as the raw strings sent, so sorting or
     * comparing them works on text and depends on the sender's format.
     */
    @SerializedName("tanggal_laporan")
    @Expose
    private String tanggalLaporan;
    @SerializedName("dtm_crt")
    @Expose
    private String dtmCrt;
    @SerializedName("dtm_upd")
    @Expose
    private String dtmUpd;
    @SerializedName("keterangan")
    @Expose
    private String keterangan;
    /**
     * harga and jumlah are independent Integers. A JSON number outside the int range, or one with
     * a fraction such as 1.5, makes Gson throw while reading the record rather than round the
     * value.
     */
    @SerializedName("harga")
    @Expose
    private Integer harga;
    @SerializedName("jumlah")
    @Expose
    private Integer jumlah;
    @SerializedName("batch")
    @Expose
    private String batch;

    /**
     * No args constructor for use in serialization
     */
    public StokGudangLaporan() {
    }

    /**
     * Fifteen arguments with long runs of the same type mean that swapping two Integer ids, such
     * as adminGudangId and stokGudangId, compiles without error, so the argument order must match
     * the field order exactly.
     */
    public StokGudangLaporan(Integer id, Integer srId, String gudangNama, Integer adminGudangId, Integer stokGudangId, Integer produkId, Integer stokAwal, Integer stokAkhir, String tanggalLaporan, String dtmCrt, String dtmUpd, String keterangan, Integer harga, Integer jumlah, String batch) {
        this.id = id;
        this.srId = srId;
        this.gudangNama = gudangNama;
        this.adminGudangId = adminGudangId;
        this.stokGudangId = stokGudangId;
        this.produkId = produkId;
        this.stokAwal = stokAwal;
        this.stokAkhir = stokAkhir;
        this.tanggalLaporan = tanggalLaporan;
        this.dtmCrt = dtmCrt;
        this.dtmUpd = dtmUpd;
        this.keterangan = keterangan;
        this.harga = harga;
        this.jumlah = jumlah;
        this.batch = batch;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSrId() {
        return srId;
    }

    public void setSrId(Integer srId) {
        this.srId = srId;
    }

    public String getGudangNama() {
        return gudangNama;
    }

    public void setGudangNama(String gudangNama) {
        this.gudangNama = gudangNama;
    }

    public Integer getAdminGudangId() {
        return adminGudangId;
    }

    public void setAdminGudangId(Integer adminGudangId) {
        this.adminGudangId = adminGudangId;
    }

    public Integer getStokGudangId() {
        return stokGudangId;
    }

    public void setStokGudangId(Integer stokGudangId) {
        this.stokGudangId = stokGudangId;
    }

    public Integer getProdukId() {
        return produkId;
    }

    public void setProdukId(Integer produkId) {
        this.produkId = produkId;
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

    public String getTanggalLaporan() {
        return tanggalLaporan;
    }

    public void setTanggalLaporan(String tanggalLaporan) {
        this.tanggalLaporan = tanggalLaporan;
    }

    public String getDtmCrt() {
        return dtmCrt;
    }

    public void setDtmCrt(String dtmCrt) {
        this.dtmCrt = dtmCrt;
    }

    public String getDtmUpd() {
        return dtmUpd;
    }

    public void setDtmUpd(String dtmUpd) {
        this.dtmUpd = dtmUpd;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public Integer getHarga() {
        return harga;
    }

    public void setHarga(Integer harga) {
        this.harga = harga;
    }

    public Integer getJumlah() {
        return jumlah;
    }

    public void setJumlah(Integer jumlah) {
        this.jumlah = jumlah;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    /**
     * Prints all fifteen fields under their Java names, not their JSON keys.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this).append("id", id).append("srId", srId).append("gudangNama", gudangNama).append("adminGudangId", adminGudangId).append("stokGudangId", stokGudangId).append("produkId", produkId).append("stokAwal", stokAwal).append("stokAkhir", stokAkhir).append("tanggalLaporan", tanggalLaporan).append("dtmCrt", dtmCrt).append("dtmUpd", dtmUpd).append("keterangan", keterangan).append("harga", harga).append("jumlah", jumlah).append("batch", batch).toString();
    }
}
