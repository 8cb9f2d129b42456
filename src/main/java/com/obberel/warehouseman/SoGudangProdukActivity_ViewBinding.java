/*
 * Connects SoGudangProdukActivity to its layout. Each required view is looked up by id in the
 * given source view, or in the window's decor view, cast to its field type and stored on the
 * activity, and clicks on the reload button are routed to reloadData. unbind reverses this by
 * clearing the fields and the click listener.
 */
package com.obberel.warehouseman;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.Chip;

public class SoGudangProdukActivity_ViewBinding implements Unbinder {
    private SoGudangProdukActivity target;

    /**
     * Kept so unbind can remove the click listener from the reload button.
     */
    private View cpbReloadView;

    public SoGudangProdukActivity_ViewBinding(SoGudangProdukActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SoGudangProdukActivity_ViewBinding(final SoGudangProdukActivity target, View source) {
        this.target = target;

        target.tvJudul = Utils.findRequiredViewAsType(source, R.id.tvJudul, "field 'tvJudul'", TextView.class);
        target.cCondition = Utils.findRequiredViewAsType(source, R.id.cCondition, "field 'cCondition'", Chip.class);
        target.tvTanggal = Utils.findRequiredViewAsType(source, R.id.tvTanggal, "field 'tvTanggal'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cpbReload, "field 'cpbReload' and method 'reloadData'");
        target.cpbReload = Utils.castView(view, R.id.cpbReload, "field 'cpbReload'", CircularProgressButton.class);
        cpbReloadView = view;
        // The debouncing listener drops repeat clicks that arrive too close together, so one tap
        // starts one fetch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reloadData();
            }
        });
        target.rvStokOpname = Utils.findRequiredViewAsType(source, R.id.rvStokOpname, "field 'rvStokOpname'", RecyclerView.class);
        target.cpbMainNextState = Utils.findRequiredViewAsType(source, R.id.cpbMainNextState, "field 'cpbMainNextState'", CircularProgressButton.class);
    }

    @Override
    public void unbind() {
        SoGudangProdukActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvJudul = null;
        target.cCondition = null;
        target.tvTanggal = null;
        target.cpbReload = null;
        target.rvStokOpname = null;
        target.cpbMainNextState = null;

        cpbReloadView.setOnClickListener(null);
        cpbReloadView = null;

    }
}
