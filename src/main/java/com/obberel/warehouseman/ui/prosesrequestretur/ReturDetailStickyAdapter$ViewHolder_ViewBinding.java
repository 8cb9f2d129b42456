/*
 * Binds the six item-row views of `ReturDetailStickyAdapter.ViewHolder` to their layout ids when
 * `ButterKnife.bind` runs in that holder's constructor, and sets them back to null in `unbind`.
 */
package com.obberel.warehouseman.ui.prosesrequestretur;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obberel.warehouseman.R;

public class ReturDetailStickyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between binding and `unbind`; null afterwards.
   */
  private ReturDetailStickyAdapter.ViewHolder target;

  public ReturDetailStickyAdapter$ViewHolder_ViewBinding(ReturDetailStickyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if `source` has no view with that id or the view has another
    // type; the quoted field name goes into that error message.
    target.ivProduk = Utils.findRequiredViewAsType(source, R.id.ivProduk, "field 'ivProduk'", ImageView.class);
    target.tvKodeProduk = Utils.findRequiredViewAsType(source, R.id.tvKodeProduk, "field 'tvKodeProduk'", TextView.class);
    target.tvSisaStok = Utils.findRequiredViewAsType(source, R.id.tvSisaStok, "field 'tvSisaStok'", TextView.class);
    target.tvRequestOrder = Utils.findRequiredViewAsType(source, R.id.tvRequestOrder, "field 'tvRequestOrder'", TextView.class);
    target.etJumlahAcc = Utils.findRequiredViewAsType(source, R.id.etJumlahAcc, "field 'etJumlahAcc'", EditText.class);
    target.ibSalin = Utils.findRequiredViewAsType(source, R.id.ibSalin, "field 'ibSalin'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ReturDetailStickyAdapter.ViewHolder target = this.target;
    // Because `this.target` is cleared just below, a second `unbind` fails here instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduk = null;
    target.tvKodeProduk = null;
    target.tvSisaStok = null;
    target.tvRequestOrder = null;
    target.etJumlahAcc = null;
    target.ibSalin = null;
  }
}
