/*
 * Connects the seven view fields of a ProsesSoAdapter.ViewHolder to the child views of its row,
 * and releases them again. The constructor looks up each view by resource id and casts it to the
 * field's widget type; unbind nulls the same fields and can succeed only once per instance.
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

public class ProsesSoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private ProsesSoAdapter.ViewHolder target;

  /**
   * Each lookup throws an IllegalStateException naming the field if the row has no view with that
   * id.
   */
  @UiThread
  public ProsesSoAdapter$ViewHolder_ViewBinding(ProsesSoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivProduk = Utils.findRequiredViewAsType(source, R.id.ivProduk, "field 'ivProduk'", ImageView.class);
    target.tvKodeProduk = Utils.findRequiredViewAsType(source, R.id.tvKodeProduk, "field 'tvKodeProduk'", TextView.class);
    target.tvStokAwal = Utils.findRequiredViewAsType(source, R.id.tvStokAwal, "field 'tvStokAwal'", TextView.class);
    target.tvPenjualan = Utils.findRequiredViewAsType(source, R.id.tvPenjualan, "field 'tvPenjualan'", TextView.class);
    target.tvReturToko = Utils.findRequiredViewAsType(source, R.id.tvReturToko, "field 'tvReturToko'", TextView.class);
    target.tvReturGudang = Utils.findRequiredViewAsType(source, R.id.tvReturGudang, "field 'tvReturGudang'", TextView.class);
    target.tvStokAkhir = Utils.findRequiredViewAsType(source, R.id.tvStokAkhir, "field 'tvStokAkhir'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProsesSoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduk = null;
    target.tvKodeProduk = null;
    target.tvStokAwal = null;
    target.tvPenjualan = null;
    target.tvReturToko = null;
    target.tvReturGudang = null;
    target.tvStokAkhir = null;
  }
}
