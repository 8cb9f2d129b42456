/*
 * Wires ProsesSoActivity's view fields from its layout and forwards taps on cpbValidasiSO to
 * setSoByAdmin. unbind reverses both, so the activity keeps no views or listener afterwards.
 */
package com.obberel.warehouseman;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the layout views to the activity fields and connects cpbValidasiSO clicks to setSoByAdmin.
 */
public class ProsesSoActivity_ViewBinding implements Unbinder {
  private ProsesSoActivity target;

  private View viewCpbValidasiSO;

  public ProsesSoActivity_ViewBinding(ProsesSoActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ProsesSoActivity_ViewBinding(final ProsesSoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cpbValidasiSO, "field 'cpbValidasiSO' and method 'setSoByAdmin'");
    target.cpbValidasiSO = Utils.castView(view, R.id.cpbValidasiSO, "field 'cpbValidasiSO'", CircularProgressButton.class);
    viewCpbValidasiSO = view;
    // The debouncing listener drops a second tap until the main looper runs ButterKnife's posted
    // re-enable of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSoByAdmin();
      }
    });
    target.tvTanggal = Utils.findRequiredViewAsType(source, R.id.tvTanggal, "field 'tvTanggal'", TextView.class);
    target.tvNamaSalesman = Utils.findRequiredViewAsType(source, R.id.tvNamaSalesman, "field 'tvNamaSalesman'", TextView.class);
    target.rvStokOpname = Utils.findRequiredViewAsType(source, R.id.rvStokOpname, "field 'rvStokOpname'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProsesSoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpbValidasiSO = null;
    target.tvTanggal = null;
    target.tvNamaSalesman = null;
    target.rvStokOpname = null;

    // Clearing the listener drops the reference to target that the anonymous listener holds.
    viewCpbValidasiSO.setOnClickListener(null);
    viewCpbValidasiSO = null;
  }
}
