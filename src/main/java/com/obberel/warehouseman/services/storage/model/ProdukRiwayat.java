/*
 * One entry of a product's history as Gson parses it, the element type of the data list in
 * ProdukRiwayatResponse. Date and time come as two separate strings and the quantity as a boxed
 * Integer, with konten and keterangan as free text.
 */
package com.obberel.warehouseman.services.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class ProdukRiwayat {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * tanggal and waktu stay unparsed strings, so any date sorting or formatting is the caller's
     * work.
     */
    @SerializedName("tanggal")
    @Expose
    private String tanggal;
    @SerializedName("waktu")
    @Expose
    private String waktu;
    /**
     * Boxed: a missing jumlah key leaves null, and unboxing it throws.
     */
    @SerializedName("jumlah")
    @Expose
    private Integer jumlah;
    @SerializedName("konten")
    @Expose
    private String konten;
    @SerializedName("keterangan")
    @Expose
    private String keterangan;

    /**
     * No args constructor for use in serialization
     * 
     */
    public ProdukRiwayat() {
    }

    /**
     * 
     * @param tanggal
     * @param id
     * @param keterangan
     * @param jumlah
     * @param waktu
     * @param konten
     */
    public ProdukRiwayat(Integer id, String tanggal, String waktu, Integer jumlah, String konten, String keterangan) {
        // Stores the arguments as given, without checks; null is accepted for every field.
        super();
        this.id = id;
        this.tanggal = tanggal;
        this.waktu = waktu;
        this.jumlah = jumlah;
        this.konten = konten;
        this.keterangan = keterangan;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public Integer getJumlah() {
        return jumlah;
    }

    public void setJumlah(Integer jumlah) {
        this.jumlah = jumlah;
    }

    public String getKonten() {
        return konten;
    }

    public void setKonten(String konten) {
        this.konten = konten;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    @Override
    public String toString() {
        // Prints every field under its own name, in declaration order.
        return new ToStringBuilder(this).append("id", id).append("tanggal", tanggal).append("waktu", waktu).append("jumlah", jumlah).append("konten", konten).append("keterangan", keterangan).toString();
    }

}
