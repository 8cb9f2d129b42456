/*
 * Maps one per-product row from a JSON reply: the product's id, name, code and "foto" string,
 * seven Integer quantities, and the "condition" and "pita" strings. Gson fills it through the
 * no-argument constructor, and StokGudangSoResponse carries a list of these under "data". The
 * class also implements StickyMainData from the sticky-header library, so rows can be passed
 * without wrapping to code typed against that interface. Every value is stored as received, and
 * none is computed from the others.
 */
package com.obberel.warehouseman.services.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.saber.stickyheader.stickyData.StickyMainData;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class StokGudangSo implements StickyMainData{

    @SerializedName("produk_id")
    @Expose
    private Integer produkId;
    @SerializedName("produk_nama")
    @Expose
    private String produkNama;
    @SerializedName("produk_kode")
    @Expose
    private String produkKode;
    /**
     * "foto" is kept as a plain string exactly as sent; this class neither loads nor checks it.
     */
    @SerializedName("foto")
    @Expose
    private String foto;
    /**
     * The seven quantity fields are boxed Integers and are read independently. Nothing here ties
     * stokAkhir or stokOpname to stokAwal, orderSales, terima, kirim or returSales, so any balance
     * check belongs to the caller and must handle null for any key the reply leaves out.
     */
    @SerializedName("stok_awal")
    @Expose
    private Integer stokAwal;
    @SerializedName("order_sales")
    @Expose
    private Integer orderSales;
    @SerializedName("terima")
    @Expose
    private Integer terima;
    @SerializedName("kirim")
    @Expose
    private Integer kirim;
    @SerializedName("retur_sales")
    @Expose
    private Integer returSales;
    @SerializedName("stok_akhir")
    @Expose
    private Integer stokAkhir;
    /**
     * "condition" and "pita" are free strings; no allowed values are enforced.
     */
    @SerializedName("condition")
    @Expose
    private String condition;
    @SerializedName("pita")
    @Expose
    private String pita;
    /**
     * stokOpname has a setter like every other field, so it can be changed after reading; this
     * class does not send that change anywhere.
     */
    @SerializedName("stok_opname")
    @Expose
    private Integer stokOpname;

    /**
     * No args constructor for use in serialization
     */
    public StokGudangSo() {
    }

    /**
     * Thirteen arguments with runs of same-typed Integers, such as terima followed by kirim;
     * swapping two of them compiles silently, so keep the field order.
     */
    public StokGudangSo(Integer produkId, String produkNama, String produkKode, String foto, Integer stokAwal, Integer orderSales, Integer terima, Integer kirim, Integer returSales, Integer stokAkhir, String condition, String pita, Integer stokOpname) {
        this.produkId = produkId;
        this.produkNama = produkNama;
        this.produkKode = produkKode;
        this.foto = foto;
        this.stokAwal = stokAwal;
        this.orderSales = orderSales;
        this.terima = terima;
        this.kirim = kirim;
        this.returSales = returSales;
        this.stokAkhir = stokAkhir;
        this.condition = condition;
        this.pita = pita;
        this.stokOpname = stokOpname;
    }

    public Integer getProdukId() {
        return produkId;
    }

    public void setProdukId(Integer produkId) {
        this.produkId = produkId;
    }

    public String getProdukNama() {
        return produkNama;
    }

    public void setProdukNama(String produkNama) {
        this.produkNama = produkNama;
    }

    public String getProdukKode() {
        return produkKode;
    }

    public void setProdukKode(String produkKode) {
        this.produkKode = produkKode;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public Integer getStokAwal() {
        return stokAwal;
    }

    public void setStokAwal(Integer stokAwal) {
        this.stokAwal = stokAwal;
    }

    public Integer getOrderSales() {
        return orderSales;
    }

    public void setOrderSales(Integer orderSales) {
        this.orderSales = orderSales;
    }

    public Integer getTerima() {
        return terima;
    }

    public void setTerima(Integer terima) {
        this.terima = terima;
    }

    public Integer getKirim() {
        return kirim;
    }

    public void setKirim(Integer kirim) {
        this.kirim = kirim;
    }

    public Integer getReturSales() {
        return returSales;
    }

    public void setReturSales(Integer returSales) {
        this.returSales = returSales;
    }

    public Integer getStokAkhir() {
        return stokAkhir;
    }

    public void setStokAkhir(Integer stokAkhir) {
        this.stokAkhir = stokAkhir;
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

    public Integer getStokOpname() {
        return stokOpname;
    }

    public void setStokOpname(Integer stokOpname) {
        this.stokOpname = stokOpname;
    }

    /**
     * Lists all thirteen fields under their Java names, not their JSON keys.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this).append("produkId", produkId).append("produkNama", produkNama).append("produkKode", produkKode).append("foto", foto).append("stokAwal", stokAwal).append("orderSales", orderSales).append("terima", terima).append("kirim", kirim).append("returSales", returSales).append("stokAkhir", stokAkhir).append("condition", condition).append("pita", pita).append("stokOpname", stokOpname).toString();
    }
}
