/*
 * Connects the three view fields of a SoDetailConfirmAdapter.ViewHolder to the views of its row,
 * and nulls them on unbind. Each lookup throws an IllegalStateException naming the field when the
 * id is absent, and unbind succeeds only once per instance.
 */
package com.obberel.warehouseman.ui.prosesso;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obberel.warehouseman.R;

public class SoDetailConfirmAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is caught.
   */
  private SoDetailConfirmAdapter.ViewHolder target;

  @UiThread
  public SoDetailConfirmAdapter$ViewHolder_ViewBinding(SoDetailConfirmAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivProduk = Utils.findRequiredViewAsType(source, R.id.ivProduk, "field 'ivProduk'", ImageView.class);
    target.tvKodeProduk = Utils.findRequiredViewAsType(source, R.id.tvKodeProduk, "field 'tvKodeProduk'", TextView.class);
    target.tvStokAkhir = Utils.findRequiredViewAsType(source, R.id.tvStokAkhir, "field 'tvStokAkhir'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoDetailConfirmAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding no longer tracks the holder.
    this.target = null;

    target.ivProduk = null;
    target.tvKodeProduk = null;
    target.tvStokAkhir = null;
  }
}
