/*
 * Looks up the splash screen's logo image and loading label by id in the given source view, or in
 * the window's decor view, and stores them on the activity. unbind clears both fields, and calling
 * it a second time throws.
 */
package com.obberel.warehouseman;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.logoSplash = Utils.findRequiredViewAsType(source, R.id.logoSplash, "field 'logoSplash'", ImageView.class);
        target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoSplash = null;
        target.tvLoading = null;

    }
}
