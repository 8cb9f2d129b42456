// Stand-in for the saber stickyheader library's StickyMainData: marks a data row's model.
package com.saber.stickyheader.stickyData;

public interface StickyMainData {
}
