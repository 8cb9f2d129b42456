/*
 * Binds a return row's layout to its ViewHolder by looking up six views by id and storing each in
 * the matching holder field. unbind sets those fields back to null and drops the holder reference,
 * so it can run only once per binding.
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

public class ReturDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReturDetailAdapter.ViewHolder target;

  /**
   * Each lookup fails if the id is absent from the row view or if the view found is not of the
   * requested class.
   */
  public ReturDetailAdapter$ViewHolder_ViewBinding(ReturDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivProduk = Utils.findRequiredViewAsType(source, R.id.ivProduk, "field 'ivProduk'", ImageView.class);
    target.tvKodeProduk = Utils.findRequiredViewAsType(source, R.id.tvKodeProduk, "field 'tvKodeProduk'", TextView.class);
    target.tvSisaStok = Utils.findRequiredViewAsType(source, R.id.tvSisaStok, "field 'tvSisaStok'", TextView.class);
    target.tvRequestOrder = Utils.findRequiredViewAsType(source, R.id.tvRequestOrder, "field 'tvRequestOrder'", TextView.class);
    target.etJumlahAcc = Utils.findRequiredViewAsType(source, R.id.etJumlahAcc, "field 'etJumlahAcc'", EditText.class);
    target.ibSalin = Utils.findRequiredViewAsType(source, R.id.ibSalin, "field 'ibSalin'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ReturDetailAdapter.ViewHolder target = this.target;
    // A second unbind, or one after the target has been cleared, throws instead of clearing
    // anything.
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
