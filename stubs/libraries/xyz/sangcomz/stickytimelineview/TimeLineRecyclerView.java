// Stand-in for StickyTimeLine's TimeLineRecyclerView: a RecyclerView whose
// addItemDecoration(SectionCallback) adds one decoration drawing a timeline line on the left and,
// above each section's first row, the section's dot, title and subtitle.
package xyz.sangcomz.stickytimelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import xyz.sangcomz.stickytimelineview.callback.SectionCallback;
import xyz.sangcomz.stickytimelineview.model.SectionInfo;

public class TimeLineRecyclerView extends RecyclerView {

    public TimeLineRecyclerView(Context context) {
        super(context);
    }

    public TimeLineRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeLineRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addItemDecoration(SectionCallback callback) {
        addItemDecoration(new TimeLineDecoration(callback, getResources().getDisplayMetrics().density));
    }

    private static class TimeLineDecoration extends ItemDecoration {
        private final SectionCallback callback;
        private final float dp;
        private final Paint line = new Paint(), title = new Paint(Paint.ANTI_ALIAS_FLAG), sub = new Paint(Paint.ANTI_ALIAS_FLAG);

        TimeLineDecoration(SectionCallback callback, float dp) {
            this.callback = callback;
            this.dp = dp;
            // The colours and sizes are fixed here; the library takes them from the view's XML
            // attributes.
            line.setColor(Color.LTGRAY);
            line.setStrokeWidth(2 * dp);
            title.setTextSize(16 * dp);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            sub.setTextSize(13 * dp);
            sub.setColor(Color.GRAY);
        }

        private boolean startsSection(int position) {
            return position == 0 || callback.isSection(position);
        }

        @Override
        public void getItemOffsets(Rect out, View view, RecyclerView parent, State state) {
            int pos = parent.getChildAdapterPosition(view);
            out.left = (int) (32 * dp);
            if (pos != NO_POSITION && startsSection(pos)) out.top = (int) (48 * dp);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, State state) {
            float x = 16 * dp;
            c.drawLine(x, 0, x, parent.getHeight(), line);
            // Section headers scroll away with their first rows here; in the library, the current
            // section's header stays pinned at the top.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int pos = parent.getChildAdapterPosition(child);
                if (pos == NO_POSITION || !startsSection(pos)) continue;
                SectionInfo info = callback.getSectionHeader(pos);
                float top = child.getTop() - 48 * dp;
                int r = (int) (6 * dp), cy = (int) (top + 16 * dp);
                Drawable dot = info.getDotDrawable();
                if (dot != null) {
                    dot.setBounds((int) x - r, cy - r, (int) x + r, cy + r);
                    dot.draw(c);
                } else {
                    c.drawCircle(x, cy, r, title);
                }
                if (info.getTitle() != null) c.drawText(info.getTitle(), 32 * dp, top + 20 * dp, title);
                if (info.getSubTitle() != null) c.drawText(info.getSubTitle(), 32 * dp, top + 40 * dp, sub);
            }
        }
    }
}
