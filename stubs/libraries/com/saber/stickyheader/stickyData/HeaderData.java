// Stand-in for the saber stickyheader library's HeaderData: a section header's view type and layout.
package com.saber.stickyheader.stickyData;

public interface HeaderData {
    int getHeaderType();

    int getHeaderLayout();
}
