/*
 * Binds the four row views of an OrderDetailConfirmStickyAdapter.ViewHolder from an inflated item
 * layout and later releases them. The constructor looks up each id with
 * Utils.findRequiredViewAsType, which throws if the view is absent or has another type. unbind
 * nulls the fields and may run only once per binding.
 */
package com.obberel.warehouseman.ui.prosesrequestorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obberel.warehouseman.R;

public class OrderDetailConfirmStickyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailConfirmStickyAdapter.ViewHolder target;

  public OrderDetailConfirmStickyAdapter$ViewHolder_ViewBinding(
      OrderDetailConfirmStickyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivProduk = Utils.findRequiredViewAsType(source, R.id.ivProduk, "field 'ivProduk'", ImageView.class);
    target.tvKodeProduk = Utils.findRequiredViewAsType(source, R.id.tvKodeProduk, "field 'tvKodeProduk'", TextView.class);
    target.tvSisaStok = Utils.findRequiredViewAsType(source, R.id.tvSisaStok, "field 'tvSisaStok'", TextView.class);
    target.tvRequestOrder = Utils.findRequiredViewAsType(source, R.id.tvRequestOrder, "field 'tvRequestOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailConfirmStickyAdapter.ViewHolder target = this.target;
    // target is cleared by the first unbind, so a second call fails here instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduk = null;
    target.tvKodeProduk = null;
    target.tvSisaStok = null;
    target.tvRequestOrder = null;
  }
}
