package com.obberel.warehouseman.ui.prosesso;

import com.saber.stickyheader.stickyData.HeaderData;

/**
 * A pita header of the sticky lists: its view type (1 or 2), the layout it is drawn with and the
 * pita it shows.
 */
public class HeaderDataImpl implements HeaderData {

    private final int headerType;
    private final int layoutResource;
    private final String title;

    public HeaderDataImpl(int headerType, int layoutResource, String title) {
        this.headerType = headerType;
        this.layoutResource = layoutResource;
        this.title = title;
    }

    @Override
    public int getHeaderType() {
        return headerType;
    }

    @Override
    public int getHeaderLayout() {
        return layoutResource;
    }

    public String getTitle() {
        return title;
    }
}
