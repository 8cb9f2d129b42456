/*
 * Fills the five view fields of a RequestOrderAdapter.ViewHolder from an inflated
 * item_request_order row, and clears them again on unbind.
 */
package com.obberel.warehouseman.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obberel.warehouseman.R;

public class RequestOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RequestOrderAdapter.ViewHolder target;

  public RequestOrderAdapter$ViewHolder_ViewBinding(RequestOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the row layout
    // must contain all five ids with exactly these view types.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.tvNamaSalesman = Utils.findRequiredViewAsType(source, R.id.tvNamaSalesman, "field 'tvNamaSalesman'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tvCondition, "field 'tvCondition'", TextView.class);
    target.btProses = Utils.findRequiredViewAsType(source, R.id.btProses, "field 'btProses'", Button.class);
    target.tvWaktu = Utils.findRequiredViewAsType(source, R.id.tvWaktu, "field 'tvWaktu'", TextView.class);
  }

  @Override
  public void unbind() {
    RequestOrderAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottom = null;
    target.tvNamaSalesman = null;
    target.tvCondition = null;
    target.btProses = null;
    target.tvWaktu = null;
  }
}
