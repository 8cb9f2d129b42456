/*
 * Connects the eight view fields of a ProsesSoStickyAdapter.ViewHolder, including the
 * CircularProgressButton used for validation, to the views of its row, and nulls them on unbind.
 * The constructor resolves each id and casts the view to the field type; unbind can succeed only
 * once per instance.
 */
package com.obberel.warehouseman.ui.prosesso;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obberel.warehouseman.R;

public class ProsesSoStickyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call sees this and throws.
   */
  private ProsesSoStickyAdapter.ViewHolder target;

  @UiThread
  public ProsesSoStickyAdapter$ViewHolder_ViewBinding(ProsesSoStickyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivProduk = Utils.findRequiredViewAsType(source, R.id.ivProduk, "field 'ivProduk'", ImageView.class);
    target.tvKodeProduk = Utils.findRequiredViewAsType(source, R.id.tvKodeProduk, "field 'tvKodeProduk'", TextView.class);
    target.tvStokAwal = Utils.findRequiredViewAsType(source, R.id.tvStokAwal, "field 'tvStokAwal'", TextView.class);
    target.tvPenjualan = Utils.findRequiredViewAsType(source, R.id.tvPenjualan, "field 'tvPenjualan'", TextView.class);
    target.tvReturToko = Utils.findRequiredViewAsType(source, R.id.tvReturToko, "field 'tvReturToko'", TextView.class);
    target.tvReturGudang = Utils.findRequiredViewAsType(source, R.id.tvReturGudang, "field 'tvReturGudang'", TextView.class);
    target.tvStokAkhir = Utils.findRequiredViewAsType(source, R.id.tvStokAkhir, "field 'tvStokAkhir'", TextView.class);
    // The button must be in the same row as the text fields, or the lookup throws an
    // IllegalStateException naming cpbValidasiSO.
    target.cpbValidasiSO = Utils.findRequiredViewAsType(source, R.id.cpbValidasiSO, "field 'cpbValidasiSO'", CircularProgressButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProsesSoStickyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so from here on the binding counts as released.
    this.target = null;

    target.ivProduk = null;
    target.tvKodeProduk = null;
    target.tvStokAwal = null;
    target.tvPenjualan = null;
    target.tvReturToko = null;
    target.tvReturGudang = null;
    target.tvStokAkhir = null;
    target.cpbValidasiSO = null;
  }
}
