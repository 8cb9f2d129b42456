// Stand-in for the saber stickyheader library's decoration: draws the header of the first visible
// row's section pinned at the top of the list; the next section's header pushes it up.
package com.saber.stickyheader.stickyView;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class StickHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final StickHeaderRecyclerView<?, ?> adapter;
    private View header;
    private int headerLayout;

    public StickHeaderItemDecoration(StickHeaderRecyclerView<?, ?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        View top = parent.getChildAt(0);
        if (top == null) return;
        int pos = parent.getChildAdapterPosition(top);
        if (pos == RecyclerView.NO_POSITION || pos >= adapter.getItemCount()) return;
        int headerPos = adapter.getHeaderPositionForItem(pos);
        if (header == null || headerLayout != adapter.getHeaderLayout(headerPos)) {
            headerLayout = adapter.getHeaderLayout(headerPos);
            header = LayoutInflater.from(parent.getContext()).inflate(headerLayout, parent, false);
        }
        adapter.bindHeaderData(header, headerPos);
        header.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        int shift = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int p = parent.getChildAdapterPosition(child);
            if (p != RecyclerView.NO_POSITION && p < adapter.getItemCount() && adapter.isHeader(p)
                    && child.getTop() > 0 && child.getTop() < header.getHeight()) {
                shift = child.getTop() - header.getHeight();
                break;
            }
        }
        c.save();
        c.translate(0, shift);
        header.draw(c);
        c.restore();
    }
}
