/*
 * ButterKnife binding for ProdukDetailActivity: the constructor finds the header title, warehouse
 * stock and salesman stock text views by id in the given root, the window decor view by default,
 * and fails if one is missing or not a TextView. unbind clears those fields and throws if called a
 * second time.
 */
package com.obberel.warehouseman;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProdukDetailActivity_ViewBinding implements Unbinder {
  private ProdukDetailActivity target;

  public ProdukDetailActivity_ViewBinding(ProdukDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProdukDetailActivity_ViewBinding(ProdukDetailActivity target, View source) {
    this.target = target;

    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvHeaderTitle, "field 'tvHeaderTitle'", TextView.class);
    target.tvStokGudang = Utils.findRequiredViewAsType(source, R.id.tvStokGudang, "field 'tvStokGudang'", TextView.class);
    target.tvStokSalesman = Utils.findRequiredViewAsType(source, R.id.tvStokSalesman, "field 'tvStokSalesman'", TextView.class);
  }

  @Override
  public void unbind() {
    ProdukDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderTitle = null;
    target.tvStokGudang = null;
    target.tvStokSalesman = null;
  }
}
