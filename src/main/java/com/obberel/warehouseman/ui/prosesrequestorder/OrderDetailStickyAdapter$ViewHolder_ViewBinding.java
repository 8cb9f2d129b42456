/*
 * Binds the seven row views of an OrderDetailStickyAdapter.ViewHolder, including the amount field
 * etJumlahAcc and the copy button ibSalin, and releases them again. The constructor resolves each
 * id with Utils.findRequiredViewAsType, which throws if the view is absent or has another type.
 * unbind nulls every field and throws if the bindings were already cleared.
 */
package com.obberel.warehouseman.ui.prosesrequestorder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obberel.warehouseman.R;

public class OrderDetailStickyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailStickyAdapter.ViewHolder target;

  public OrderDetailStickyAdapter$ViewHolder_ViewBinding(
      OrderDetailStickyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivProduk = Utils.findRequiredViewAsType(source, R.id.ivProduk, "field 'ivProduk'", ImageView.class);
    target.tvKodeProduk = Utils.findRequiredViewAsType(source, R.id.tvKodeProduk, "field 'tvKodeProduk'", TextView.class);
    target.tvLastRetur = Utils.findRequiredViewAsType(source, R.id.tvLastRetur, "field 'tvLastRetur'", TextView.class);
    target.tvRequestOrder = Utils.findRequiredViewAsType(source, R.id.tvRequestOrder, "field 'tvRequestOrder'", TextView.class);
    target.etJumlahAcc = Utils.findRequiredViewAsType(source, R.id.etJumlahAcc, "field 'etJumlahAcc'", EditText.class);
    target.ibSalin = Utils.findRequiredViewAsType(source, R.id.ibSalin, "field 'ibSalin'", ImageButton.class);
    target.tvStokGudang = Utils.findRequiredViewAsType(source, R.id.tvStokGudang, "field 'tvStokGudang'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailStickyAdapter.ViewHolder target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind fail rather than write to
    // the holder a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduk = null;
    target.tvKodeProduk = null;
    target.tvLastRetur = null;
    target.tvRequestOrder = null;
    target.etJumlahAcc = null;
    target.ibSalin = null;
    target.tvStokGudang = null;
  }
}
