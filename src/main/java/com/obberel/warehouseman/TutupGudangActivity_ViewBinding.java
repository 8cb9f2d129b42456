/*
 * Routes clicks on the cpbTutupGudang button to openSoGudang through a debouncing listener. No
 * fields are bound, so unbind only removes that listener and clears the stored view, and it throws
 * if run twice.
 */
package com.obberel.warehouseman;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TutupGudangActivity_ViewBinding implements Unbinder {
    private TutupGudangActivity target;

    /**
     * Kept so unbind can detach the click listener from the button.
     */
    private View cpbTutupGudangView;

    public TutupGudangActivity_ViewBinding(TutupGudangActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TutupGudangActivity_ViewBinding(final TutupGudangActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cpbTutupGudang, "method 'openSoGudang'");
        cpbTutupGudangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSoGudang();
            }
        });
    }

    @Override
    public void unbind() {
        TutupGudangActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        cpbTutupGudangView.setOnClickListener(null);
        cpbTutupGudangView = null;

    }
}
