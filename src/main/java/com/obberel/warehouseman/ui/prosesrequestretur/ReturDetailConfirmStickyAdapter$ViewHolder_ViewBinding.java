/*
 * Binds the four views of one ReturDetailConfirmStickyAdapter detail holder to its fields and
 * clears them again. The constructor resolves each view by id within the row's root view and
 * assigns it. unbind then nulls those fields so the holder keeps no view references. A second
 * unbind on the same binding throws.
 */
package com.obberel.warehouseman.ui.prosesrequestretur;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obberel.warehouseman.R;

public class ReturDetailConfirmStickyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReturDetailConfirmStickyAdapter.ViewHolder target;

  @UiThread
  public ReturDetailConfirmStickyAdapter$ViewHolder_ViewBinding(ReturDetailConfirmStickyAdapter.ViewHolder target,
      View source) {
    // The stored holder doubles as the "still bound" marker that unbind checks.
    this.target = target;

    // Each lookup is mandatory: a missing id or a view of the wrong type makes it fail rather than
    // leave the field null.
    target.ivProduk = Utils.findRequiredViewAsType(source, R.id.ivProduk, "field 'ivProduk'", ImageView.class);
    target.tvKodeProduk = Utils.findRequiredViewAsType(source, R.id.tvKodeProduk, "field 'tvKodeProduk'", TextView.class);
    target.tvSisaStok = Utils.findRequiredViewAsType(source, R.id.tvSisaStok, "field 'tvSisaStok'", TextView.class);
    target.tvRequestOrder = Utils.findRequiredViewAsType(source, R.id.tvRequestOrder, "field 'tvRequestOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturDetailConfirmStickyAdapter.ViewHolder target = this.target;
    // Calling unbind on an already cleared binding is reported as an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the guard above rejects any repeated call.
    this.target = null;

    target.ivProduk = null;
    target.tvKodeProduk = null;
    target.tvSisaStok = null;
    target.tvRequestOrder = null;
  }
}
