// Stand-in for the loading-button library's CircularProgressButton: a button that, while
// working, shows "…" instead of its text and takes no taps.
package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Shows "…" and refuses taps while working, where the real library morphs into a spinning circle;
 * revert restores text and enablement.
 */
public class CircularProgressButton extends AppCompatButton {

    private boolean working;
    private boolean wasEnabled;
    private CharSequence savedText;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnimation() {
        if (working) return;
        working = true;
        savedText = getText();
        wasEnabled = isEnabled();
        setText("…");
        setEnabled(false);
    }

    public void revertAnimation() {
        if (!working) return;
        working = false;
        setText(savedText);
        setEnabled(wasEnabled);
    }

    public void dispose() {
        revertAnimation();
    }

    @Override
    public boolean performClick() {
        return !working && super.performClick();
    }
}
