/*
 * Connects the product-code and quantity views of one detail cell to
 * RiwayatRequestDetailAdapter.ViewHolder. ButterKnife.bind finds this class by its name, the
 * constructor fills both fields, and unbind clears them.
 */
package com.obberel.warehouseman.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obberel.warehouseman.R;

public class RiwayatRequestDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RiwayatRequestDetailAdapter.ViewHolder target;

  @UiThread
  public RiwayatRequestDetailAdapter$ViewHolder_ViewBinding(
      RiwayatRequestDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvKodeProduk = Utils.findRequiredViewAsType(source, R.id.tvKodeProduk, "field 'tvKodeProduk'", TextView.class);
    target.tvJumlah = Utils.findRequiredViewAsType(source, R.id.tvJumlah, "field 'tvJumlah'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiwayatRequestDetailAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, since the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKodeProduk = null;
    target.tvJumlah = null;
  }
}
