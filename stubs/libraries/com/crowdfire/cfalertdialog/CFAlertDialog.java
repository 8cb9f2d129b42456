// Stand-in for the CFAlertDialog library: a plain AppCompat dialog with a title, a message,
// a footer view and full-width buttons, built by CFAlertDialog.Builder.
package com.crowdfire.cfalertdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the title, message, footer and full-width buttons in a plain scrolling vertical dialog,
 * without the real library's styled, animated layouts; show() builds and shows it in one call.
 */
public class CFAlertDialog extends AppCompatDialog {

    public enum CFAlertStyle { ALERT }

    public enum CFAlertActionStyle { DEFAULT, NEGATIVE }

    public enum CFAlertActionAlignment { JUSTIFIED }

    CFAlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, message;
        private View footer;
        private DialogInterface.OnDismissListener onDismiss;
        private final List<Action> actions = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        /** ALERT, a centred dialog, is the only style. */
        public Builder setDialogStyle(CFAlertStyle style) {
            // The style is ignored here, whereas the real library lays out alert, notification and
            // bottom-sheet dialogs differently.
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /** A colour of -1 keeps the style's colour. */
        public Builder addButton(String text, int textColor, int backgroundColor, CFAlertActionStyle style,
                                 CFAlertActionAlignment alignment, DialogInterface.OnClickListener listener) {
            // The alignment is dropped, so every button spans the full width, while the real
            // library can also align buttons to start, end or centre.
            actions.add(new Action(text, textColor, backgroundColor, style, listener));
            return this;
        }

        /** The view must have no parent when show() is called. */
        public Builder setFooterView(View footer) {
            this.footer = footer;
            return this;
        }

        public Builder onDismissListener(DialogInterface.OnDismissListener listener) {
            this.onDismiss = listener;
            return this;
        }

        public CFAlertDialog show() {
            CFAlertDialog dialog = new CFAlertDialog(context);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);
            if (title != null) root.addView(label(title, 20, Typeface.BOLD));
            if (message != null) root.addView(label(message, 16, Typeface.NORMAL));
            if (footer != null) root.addView(footer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            for (int i = 0; i < actions.size(); i++) {
                Action a = actions.get(i);
                final int which = i;
                Button b = new Button(context);
                b.setText(a.text);
                if (a.textColor != -1) b.setTextColor(a.textColor);
                else if (a.style == CFAlertActionStyle.NEGATIVE) b.setTextColor(Color.RED);
                if (a.backgroundColor != -1) b.setBackgroundColor(a.backgroundColor);
                b.setOnClickListener(v -> a.listener.onClick(dialog, which));
                root.addView(b, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            NestedScrollView scroll = new NestedScrollView(context);
            scroll.addView(root);
            dialog.setContentView(scroll);
            dialog.setOnDismissListener(onDismiss);
            dialog.show();
            if (dialog.getWindow() != null) dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        private TextView label(CharSequence text, int sizeSp, int style) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextSize(sizeSp);
            tv.setTypeface(null, style);
            tv.setPadding(0, 0, 0, (int) (8 * context.getResources().getDisplayMetrics().density));
            return tv;
        }
    }

    private static class Action {
        final String text;
        final int textColor, backgroundColor;
        final CFAlertActionStyle style;
        final DialogInterface.OnClickListener listener;

        Action(String text, int textColor, int backgroundColor, CFAlertActionStyle style, DialogInterface.OnClickListener listener) {
            this.text = text;
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
            this.style = style;
            this.listener = listener;
        }
    }
}
