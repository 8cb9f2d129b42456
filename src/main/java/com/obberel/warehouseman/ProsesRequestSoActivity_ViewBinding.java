/*
 * Connects ProsesRequestSoActivity's annotated fields to views found by id under a root view, and
 * routes the reload button's clicks to loadData. unbind clears those fields and the click
 * listener, and works only once.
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

public class ProsesRequestSoActivity_ViewBinding implements Unbinder {
  private ProsesRequestSoActivity target;

  private View viewCpbReload;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public ProsesRequestSoActivity_ViewBinding(ProsesRequestSoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProsesRequestSoActivity_ViewBinding(final ProsesRequestSoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is absent or the view has a
    // different type.
    target.tvJudul = Utils.findRequiredViewAsType(source, R.id.tvJudul, "field 'tvJudul'", TextView.class);
    target.cCondition = Utils.findRequiredViewAsType(source, R.id.cCondition, "field 'cCondition'", Chip.class);
    target.tvNamaSalesman = Utils.findRequiredViewAsType(source, R.id.tvNamaSalesman, "field 'tvNamaSalesman'", TextView.class);
    target.tvTanggal = Utils.findRequiredViewAsType(source, R.id.tvTanggal, "field 'tvTanggal'", TextView.class);
    target.rvStokOpname = Utils.findRequiredViewAsType(source, R.id.rvStokOpname, "field 'rvStokOpname'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cpbReload, "field 'cpbReload' and method 'loadData'");
    target.cpbReload = Utils.castView(view, R.id.cpbReload, "field 'cpbReload'", CircularProgressButton.class);
    // Kept so that unbind can remove the click listener.
    viewCpbReload = view;
    // The debouncing listener ignores clicks that follow too quickly, so a rapid double tap starts
    // a single load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadData();
      }
    });
    target.cpbMainValidasiSO = Utils.findRequiredViewAsType(source, R.id.cpbMainValidasiSO, "field 'cpbMainValidasiSO'", CircularProgressButton.class);
  }

  @Override
  public void unbind() {
    ProsesRequestSoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJudul = null;
    target.cCondition = null;
    target.tvNamaSalesman = null;
    target.tvTanggal = null;
    target.rvStokOpname = null;
    target.cpbReload = null;
    target.cpbMainValidasiSO = null;

    viewCpbReload.setOnClickListener(null);
    viewCpbReload = null;
  }
}
