/*
 * Holds one product as Gson parses it from JSON: each field is bound to its JSON key by
 * @SerializedName, and @Expose keeps it when Gson is set to skip fields without that annotation.
 * All numbers are boxed, so a key missing from the JSON leaves null rather than 0. A product
 * carries its total quantity, the carton, ball and pack values, and a nested list of ProdukDetail
 * rows parsed the same way. Gson builds it through the no-argument constructor.
 */
package com.obberel.warehouseman.services.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Produk {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("condition")
    @Expose
    private String condition;
    @SerializedName("pita")
    @Expose
    private String pita;
    /**
     * The JSON key is jumlah_total; renaming the field is harmless, but changing the annotation
     * breaks parsing.
     */
    @SerializedName("jumlah_total")
    @Expose
    private Integer jumlahTotal;
    /**
     * carton, ball and pack are boxed; passing a null one to an int parameter such as
     * C.generateSatuan unboxes it and throws NullPointerException.
     */
    @SerializedName("carton")
    @Expose
    private Integer carton;
    @SerializedName("ball")
    @Expose
    private Integer ball;
    @SerializedName("pack")
    @Expose
    private Integer pack;
    @SerializedName("foto")
    @Expose
    private String foto;
    @SerializedName("order")
    @Expose
    private Integer order;
    /**
     * Stays null when produk_detail is absent from the JSON, so check it before iterating.
     */
    @SerializedName("produk_detail")
    @Expose
    private List<ProdukDetail> produkDetail = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Produk() {
    }

    /**
     * 
     * @param name -
     * @param carton
     * @param foto
     * @param ball
     * @param code
     * @param pita
     * @param condition
     * @param id
     * @param jumlahTotal
     * @param produkDetail
     * @param pack
     * @param order
     */
    public Produk(Integer id, String name, String code, String condition, String pita, Integer jumlahTotal, Integer carton, Integer ball, Integer pack, String foto, Integer order, List<ProdukDetail> produkDetail) {
        super();
        // Fields take the given references as they are; the list is not copied, so later changes
        // to it show here.
        this.id = id;
        this.name = name;
        this.code = code;
        this.condition = condition;
        this.pita = pita;
        this.jumlahTotal = jumlahTotal;
        this.carton = carton;
        this.ball = ball;
        this.pack = pack;
        this.foto = foto;
        this.order = order;
        this.produkDetail = produkDetail;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public Integer getJumlahTotal() {
        return jumlahTotal;
    }

    public void setJumlahTotal(Integer jumlahTotal) {
        this.jumlahTotal = jumlahTotal;
    }

    public Integer getCarton() {
        return carton;
    }

    public void setCarton(Integer carton) {
        this.carton = carton;
    }

    public Integer getBall() {
        return ball;
    }

    public void setBall(Integer ball) {
        this.ball = ball;
    }

    public Integer getPack() {
        return pack;
    }

    public void setPack(Integer pack) {
        this.pack = pack;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * Returns the stored list itself, so edits through it change this product.
     */
    public List<ProdukDetail> getProdukDetail() {
        return produkDetail;
    }

    public void setProdukDetail(List<ProdukDetail> produkDetail) {
        this.produkDetail = produkDetail;
    }

    @Override
    public String toString() {
        // The labels idProduk, namaProduk and kodeProduk differ from the JSON keys, and
        // produkDetail is printed through each element's own toString.
        return new ToStringBuilder(this).append("idProduk", id).append("namaProduk", name).append("kodeProduk", code).append("condition", condition).append("pita", pita).append("jumlahTotal", jumlahTotal).append("carton", carton).append("ball", ball).append("pack", pack).append("foto", foto).append("order", order).append("produkDetail", produkDetail).toString();
    }

}
