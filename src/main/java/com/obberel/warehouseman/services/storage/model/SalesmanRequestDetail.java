/*
 * Holds one salesman request line as Gson parses it: the salesman's and the admin's id and name,
 * the aksi, date and time strings, jumlah, the sisaSalesman and sisaGudang counts, lastRetur,
 * serahTerima, a confirmKey and the full Produk. Implementing StickyMainData lets it be passed to
 * the sticky-header library wherever that type is expected. Numbers are boxed, so absent JSON keys
 * leave null. The nested Produk is parsed with its own annotations, which brings its produk_detail
 * list along.
 */
package com.obberel.warehouseman.services.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.saber.stickyheader.stickyData.StickyMainData;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class SalesmanRequestDetail implements StickyMainData {

    /**
     * id is this row's own id, separate from the id inside the nested Produk.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("tanggal")
    @Expose
    private String tanggal;
    @SerializedName("waktu")
    @Expose
    private String waktu;
    /**
     * Each party comes as an id plus a name, both read from this one JSON object.
     */
    @SerializedName("salesman_id")
    @Expose
    private Integer salesmanId;
    @SerializedName("salesman_name")
    @Expose
    private String salesmanName;
    @SerializedName("admin_gudang_id")
    @Expose
    private Integer adminGudangId;
    /**
     * The field is adminGudangNama but the JSON key is admin_gudang_name; parsing follows the
     * annotation.
     */
    @SerializedName("admin_gudang_name")
    @Expose
    private String adminGudangNama;
    /**
     * aksi is a free string; nothing in this class limits it to known values.
     */
    @SerializedName("aksi")
    @Expose
    private String aksi;
    @SerializedName("jumlah")
    @Expose
    private Integer jumlah;
    /**
     * sisaSalesman, sisaGudang and lastRetur are boxed, so check for null before unboxing them
     * into arithmetic.
     */
    @SerializedName("sisa_salesman")
    @Expose
    private Integer sisaSalesman;
    @SerializedName("sisa_gudang")
    @Expose
    private Integer sisaGudang;
    @SerializedName("last_retur")
    @Expose
    private Integer lastRetur;
    /**
     * serahTerima and confirmKey are strings held as received; nothing here parses or checks them.
     */
    @SerializedName("serah_terima")
    @Expose
    private String serahTerima;
    @SerializedName("confirm_key")
    @Expose
    private String confirmKey;
    /**
     * A full nested Produk object, not just an id; it is null when the JSON has no produk key.
     */
    @SerializedName("produk")
    @Expose
    private Produk produk;

    /**
     * No args constructor for use in serialization
     *
     */
    public SalesmanRequestDetail() {
    }

    /**
     *
     * @param salesmanId
     * @param sisaSalesman
     * @param aksi
     * @param adminGudangNama
     * @param produk
     * @param sisaGudang
     * @param adminGudangId
     * @param lastRetur
     * @param serahTerima
     * @param id
     * @param jumlah
     * @param confirmKey
     * @param salesmanName
     * @param tanggal
     * @param waktu
     */
    public SalesmanRequestDetail(Integer id, String tanggal, String waktu, Integer salesmanId, String salesmanName, Integer adminGudangId, String adminGudangNama, String aksi, Integer jumlah, Integer sisaSalesman, Integer sisaGudang, Integer lastRetur, String serahTerima, String confirmKey, Produk produk) {
        super();
        // Fields take the arguments as given; produk is stored by reference, so the caller's
        // Produk and this one are the same object.
        this.id = id;
        this.tanggal = tanggal;
        this.waktu = waktu;
        this.salesmanId = salesmanId;
        this.salesmanName = salesmanName;
        this.adminGudangId = adminGudangId;
        this.adminGudangNama = adminGudangNama;
        this.aksi = aksi;
        this.jumlah = jumlah;
        this.sisaSalesman = sisaSalesman;
        this.sisaGudang = sisaGudang;
        this.lastRetur = lastRetur;
        this.serahTerima = serahTerima;
        this.confirmKey = confirmKey;
        this.produk = produk;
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

    public Integer getAdminGudangId() {
        return adminGudangId;
    }

    public void setAdminGudangId(Integer adminGudangId) {
        this.adminGudangId = adminGudangId;
    }

    public String getAdminGudangNama() {
        return adminGudangNama;
    }

    public void setAdminGudangNama(String adminGudangNama) {
        this.adminGudangNama = adminGudangNama;
    }

    public String getAksi() {
        return aksi;
    }

    public void setAksi(String aksi) {
        this.aksi = aksi;
    }

    public Integer getJumlah() {
        return jumlah;
    }

    public void setJumlah(Integer jumlah) {
        this.jumlah = jumlah;
    }

    public Integer getSisaSalesman() {
        return sisaSalesman;
    }

    public void setSisaSalesman(Integer sisaSalesman) {
        this.sisaSalesman = sisaSalesman;
    }

    public Integer getSisaGudang() {
        return sisaGudang;
    }

    public void setSisaGudang(Integer sisaGudang) {
        this.sisaGudang = sisaGudang;
    }

    public Integer getLastRetur() {
        return lastRetur;
    }

    public void setLastRetur(Integer lastRetur) {
        this.lastRetur = lastRetur;
    }

    public String getSerahTerima() {
        return serahTerima;
    }

    public void setSerahTerima(String serahTerima) {
        this.serahTerima = serahTerima;
    }

    public String getConfirmKey() {
        return confirmKey;
    }

    public void setConfirmKey(String confirmKey) {
        this.confirmKey = confirmKey;
    }

    /**
     * Returns the shared Produk; changes made through it show in this request.
     */
    public Produk getProduk() {
        return produk;
    }

    public void setProduk(Produk produk) {
        this.produk = produk;
    }

    @Override
    public String toString() {
        // Appending produk calls Produk.toString, so the text nests the product and its detail
        // list.
        return new ToStringBuilder(this).append("id", id).append("tanggal", tanggal).append("waktu", waktu).append("salesmanId", salesmanId).append("salesmanName", salesmanName).append("adminGudangId", adminGudangId).append("adminGudangNama", adminGudangNama).append("aksi", aksi).append("jumlah", jumlah).append("sisaSalesman", sisaSalesman).append("sisaGudang", sisaGudang).append("lastRetur", lastRetur).append("serahTerima", serahTerima).append("confirmKey", confirmKey).append("produk", produk).toString();
    }

}
