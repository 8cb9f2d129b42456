/*
 * Fills the four row views of SoGudangStickyAdapter.ViewHolder by id and clears them on unbind. It
 * adds no listeners, because the adapter attaches the text watcher and the button click itself.
 */
package com.obberel.warehouseman.ui.sogudang;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obberel.warehouseman.R;

/**
 * Assigns the ViewHolder fields by id. Each lookup throws if item_so_gudang lacks the id or the
 * view has another type.
 */
public class SoGudangStickyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SoGudangStickyAdapter.ViewHolder target;

  @UiThread
  public SoGudangStickyAdapter$ViewHolder_ViewBinding(SoGudangStickyAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can reach the holder and can detect a second call.
    this.target = target;

    target.tvKodeProduk = Utils.findRequiredViewAsType(source, R.id.tvKodeProduk, "field 'tvKodeProduk'", TextView.class);
    target.tvStokAkhir = Utils.findRequiredViewAsType(source, R.id.tvStokAkhir, "field 'tvStokAkhir'", TextView.class);
    target.etStokOpname = Utils.findRequiredViewAsType(source, R.id.etStokOpname, "field 'etStokOpname'", EditText.class);
    // The button is required in every row layout, even though bindData shows it on the last row
    // only.
    target.cpbValidasiSO = Utils.findRequiredViewAsType(source, R.id.cpbValidasiSO, "field 'cpbValidasiSO'", CircularProgressButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoGudangStickyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first makes any later unbind hit the guard above.
    this.target = null;

    // Only fields are cleared; the text watcher and click listener stay on the views.
    target.tvKodeProduk = null;
    target.tvStokAkhir = null;
    target.etStokOpname = null;
    target.cpbValidasiSO = null;
  }
}
