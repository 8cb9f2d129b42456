/*
 * Binds the four views of one ReturDetailConfirmAdapter row holder to its fields and later clears
 * them. The constructor looks up each view by id inside the row's root view and stores it in the
 * holder. unbind then nulls the same fields, so the holder keeps no view references. Each binding
 * object can be unbound only once.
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

public class ReturDetailConfirmAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReturDetailConfirmAdapter.ViewHolder target;

  @UiThread
  public ReturDetailConfirmAdapter$ViewHolder_ViewBinding(ReturDetailConfirmAdapter.ViewHolder target,
      View source) {
    // The holder is kept so that unbind can reach it later; a null value here means the binding
    // was already cleared.
    this.target = target;

    // This is the required lookup: it fails instead of returning null when the layout has no view
    // with this id. It also fails if the view cannot be cast to the given class.
    target.ivProduk = Utils.findRequiredViewAsType(source, R.id.ivProduk, "field 'ivProduk'", ImageView.class);
    target.tvKodeProduk = Utils.findRequiredViewAsType(source, R.id.tvKodeProduk, "field 'tvKodeProduk'", TextView.class);
    target.tvSisaStok = Utils.findRequiredViewAsType(source, R.id.tvSisaStok, "field 'tvSisaStok'", TextView.class);
    target.tvRequestOrder = Utils.findRequiredViewAsType(source, R.id.tvRequestOrder, "field 'tvRequestOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturDetailConfirmAdapter.ViewHolder target = this.target;
    // A second call to unbind ends here with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call hits the
    // guard above.
    this.target = null;

    target.ivProduk = null;
    target.tvKodeProduk = null;
    target.tvSisaStok = null;
    target.tvRequestOrder = null;
  }
}
