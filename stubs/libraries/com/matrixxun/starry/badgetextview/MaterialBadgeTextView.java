// Stand-in for MaterialBadgeTextView: a round red badge showing a count ("0" until set).
package com.matrixxun.starry.badgetextview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class MaterialBadgeTextView extends AppCompatTextView {

    public MaterialBadgeTextView(Context context) {
        this(context, null);
    }

    public MaterialBadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        bg.setColor(Color.RED);
        setBackground(bg);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        if (getText().length() == 0) setText("0");
    }

    /** Shows count; a count of 0 hides the badge unless showZero. */
    public void setBadgeCount(int count, boolean showZero) {
        setText(String.valueOf(count));
        setVisibility(count == 0 && !showZero ? View.GONE : View.VISIBLE);
    }
}
