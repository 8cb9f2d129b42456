/*
 * Carries a user's details as decoded by Gson: numeric and string identifiers, a nested Level, the
 * gudang id and name, and lists of sr, rayon, branch and area ids plus topAccess strings. The
 * class declares no constructor, so instances come from Java's implicit no-argument constructor,
 * through Gson or through the setters. No field is checked or derived.
 */
package com.obberel.warehouseman.services.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class UserInfo {

    @SerializedName("gudang_id")
    @Expose
    private Integer gudangId;

    @SerializedName("gudang_name")
    @Expose
    private String gudangName;

    /**
     * id is an Integer while userId is a String, read from the separate keys "id" and "user_id".
     * They are distinct values, and neither is derived from the other.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * Gson decodes the nested "level" value into the Level type, and that type defines its shape.
     */
    @SerializedName("level")
    @Expose
    private Level level;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("user_label")
    @Expose
    private String userLabel;

    /**
     * The four id lists and topAccess stay null, not empty, when their keys are missing, so
     * callers must check for null before iterating. The getters return the stored list itself, so
     * changes made through them alter this object.
     */
    @SerializedName("sr_id")
    @Expose
    private List<Integer> srId = null;

    @SerializedName("rayon_id")
    @Expose
    private List<Integer> rayonId = null;

    @SerializedName("branch_id")
    @Expose
    private List<Integer> branchId = null;

    @SerializedName("area_id")
    @Expose
    private List<Integer> areaId = null;

    /**
     * The JSON key "topAccess" is camelCase, unlike the snake_case keys of the other fields, so it
     * must be sent with exactly that spelling.
     */
    @SerializedName("topAccess")
    @Expose
    private List<String> topAccess = null;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getGudangId() {
        return gudangId;
    }

    public void setGudangId(Integer gudangId) {
        this.gudangId = gudangId;
    }

    public String getGudangName() {
        return gudangName;
    }

    public void setGudangName(String gudangName) {
        this.gudangName = gudangName;
    }

    public List<Integer> getSrId() {
        return srId;
    }

    public void setSrId(List<Integer> srId) {
        this.srId = srId;
    }

    public List<Integer> getRayonId() {
        return rayonId;
    }

    public void setRayonId(List<Integer> rayonId) {
        this.rayonId = rayonId;
    }

    public List<Integer> getBranchId() {
        return branchId;
    }

    public void setBranchId(List<Integer> branchId) {
        this.branchId = branchId;
    }

    public List<Integer> getAreaId() {
        return areaId;
    }

    public void setAreaId(List<Integer> areaId) {
        this.areaId = areaId;
    }

    public List<String> getTopAccess() {
        return topAccess;
    }

    public void setTopAccess(List<String> topAccess) {
        this.topAccess = topAccess;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("userId", userId).append("level", level).append("userLabel", userLabel).append("id", id).append("name", name).append("gudangId", gudangId).append("gudangName", gudangName).append("srId", srId).append("rayonId", rayonId).append("branchId", branchId).append("areaId", areaId).append("topAccess", topAccess).toString();
    }
}
