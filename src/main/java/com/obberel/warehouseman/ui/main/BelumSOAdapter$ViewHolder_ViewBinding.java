/*
 * Binds the five views of one BelumSOAdapter.ViewHolder row by resource id into the holder's
 * fields, and clears them again in unbind. The constructor looks each view up under the row's root
 * view and casts it to the field's type.
 */
package com.obberel.warehouseman.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obberel.warehouseman.R;

public class BelumSOAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BelumSOAdapter.ViewHolder target;

  public BelumSOAdapter$ViewHolder_ViewBinding(BelumSOAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws while the holder is being built if an id is missing from the
    // row layout or has another view type, so every id here must exist in item_salesman_belum_so.
    target.tvTanggal = Utils.findRequiredViewAsType(source, R.id.tvTanggal, "field 'tvTanggal'", TextView.class);
    target.tvNamaSalesman = Utils.findRequiredViewAsType(source, R.id.tvNamaSalesman, "field 'tvNamaSalesman'", TextView.class);
    target.tvWaktu = Utils.findRequiredViewAsType(source, R.id.tvWaktu, "field 'tvWaktu'", TextView.class);
    target.btProses = Utils.findRequiredViewAsType(source, R.id.btProses, "field 'btProses'", Button.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BelumSOAdapter.ViewHolder target = this.target;
    // Nulling target first makes a second unbind throw here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTanggal = null;
    target.tvNamaSalesman = null;
    target.tvWaktu = null;
    target.btProses = null;
    target.llTop = null;
  }
}
