package com.obberel.warehouseman.services.storage.model;

/**
 * Holds whether one card of a list is expanded.
 */
public class ExpandCheckModel {

    private boolean expanded;

    public ExpandCheckModel(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
