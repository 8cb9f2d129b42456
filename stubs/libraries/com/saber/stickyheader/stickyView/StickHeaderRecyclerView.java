// Stand-in for the saber stickyheader library's adapter: each setHeaderAndData call adds a header
// row followed by its data rows. A header row's view type is its HeaderData type, a data row's 0.
package com.saber.stickyheader.stickyView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.saber.stickyheader.stickyData.HeaderData;
import com.saber.stickyheader.stickyData.StickyMainData;

import java.util.ArrayList;
import java.util.List;

public abstract class StickHeaderRecyclerView<D extends StickyMainData, H extends HeaderData> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<HeaderData> headers = new ArrayList<>();
    /** The data of each row; null for a header row. */
    private final List<D> rows = new ArrayList<>();

    public void setHeaderAndData(List<D> data, HeaderData header) {
        headers.add(header);
        rows.add(null);
        for (D d : data) {
            headers.add(header);
            rows.add(d);
        }
    }

    /** Fills the pinned copy of the header at headerPosition. */
    public abstract void bindHeaderData(View header, int headerPosition);

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? headers.get(position).getHeaderType() : 0;
    }

    public boolean isHeader(int position) {
        return rows.get(position) == null;
    }

    public D getDataInPosition(int position) {
        return rows.get(position);
    }

    /** The header of the section the row at position belongs to. */
    @SuppressWarnings("unchecked")
    public H getHeaderDataInPosition(int position) {
        return (H) headers.get(position);
    }

    public int getHeaderPositionForItem(int itemPosition) {
        int p = itemPosition;
        while (p > 0 && !isHeader(p)) p--;
        return p;
    }

    public int getHeaderLayout(int headerPosition) {
        return headers.get(headerPosition).getHeaderLayout();
    }
}
