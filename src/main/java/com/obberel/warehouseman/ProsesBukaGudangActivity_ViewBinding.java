/*
 * Butter Knife view binding for ProsesBukaGudangActivity. The constructor looks up five views
 * under a source view and assigns them to the activity's fields, failing if a required id is
 * missing. It also sends debounced clicks on the reload button to reloadData. unbind may run only
 * once: it nulls those fields and detaches the click listener.
 */
package com.obberel.warehouseman;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProsesBukaGudangActivity_ViewBinding implements Unbinder {
  private ProsesBukaGudangActivity target;

  private View cpbReloadView;

  /**
   * With no explicit root, views are searched from the activity window's decor view, so the
   * content layout must already be set.
   */
  public ProsesBukaGudangActivity_ViewBinding(ProsesBukaGudangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProsesBukaGudangActivity_ViewBinding(ProsesBukaGudangActivity target, View source) {
    this.target = target;

    View view;
    target.tvNamaGudang = Utils.findRequiredViewAsType(source, R.id.tvNamaGudang, "field 'tvNamaGudang'", TextView.class);
    target.tvTanggal = Utils.findRequiredViewAsType(source, R.id.tvTanggal, "field 'tvTanggal'", TextView.class);
    target.glStokSo = Utils.findRequiredViewAsType(source, R.id.glStokSo, "field 'glStokSo'", GridLayout.class);
    target.cpbBukaGudang = Utils.findRequiredViewAsType(source, R.id.cpbBukaGudang, "field 'cpbBukaGudang'", CircularProgressButton.class);
    view = Utils.findRequiredView(source, R.id.cpbReload, "field 'cpbReload' and method 'reloadData'");
    target.cpbReload = Utils.castView(view, R.id.cpbReload, "field 'cpbReload'", CircularProgressButton.class);
    // Kept so unbind can remove the listener from the same view after the target's field has been
    // cleared.
    cpbReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadData();
      }
    });
  }

  @Override
  public void unbind() {
    ProsesBukaGudangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNamaGudang = null;
    target.tvTanggal = null;
    target.glStokSo = null;
    target.cpbBukaGudang = null;
    target.cpbReload = null;

    cpbReloadView.setOnClickListener(null);
    cpbReloadView = null;
  }
}
