/*
 * Connects the eleven views of one product-history row to ProdukDetailAllAdapter.ViewHolder. These
 * are the date header, time, content text, sign, the carton, ball and pack amounts with their
 * labels, and the total-pack text. ButterKnife.bind finds this class by its name, the constructor
 * fills the fields, and unbind clears them.
 */
package com.obberel.warehouseman.ui.produkdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obberel.warehouseman.R;

public class ProdukDetailAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProdukDetailAllAdapter.ViewHolder target;

  @UiThread
  public ProdukDetailAllAdapter$ViewHolder_ViewBinding(ProdukDetailAllAdapter.ViewHolder target,
      View source) {
    // The holder is kept so that unbind can clear the same fields; setting it to null later marks
    // the bindings as released.
    this.target = target;

    // Every view is required: an absent id or a view of another type throws, naming the field from
    // the quoted text.
    target.tvTanggal = Utils.findRequiredViewAsType(source, R.id.tvTanggal, "field 'tvTanggal'", TextView.class);
    target.tvWaktu = Utils.findRequiredViewAsType(source, R.id.tvWaktu, "field 'tvWaktu'", TextView.class);
    target.tvKonten = Utils.findRequiredViewAsType(source, R.id.tvKonten, "field 'tvKonten'", TextView.class);
    target.tvSimbol = Utils.findRequiredViewAsType(source, R.id.tvSimbol, "field 'tvSimbol'", TextView.class);
    target.tvProdukKarton = Utils.findRequiredViewAsType(source, R.id.tvProdukKarton, "field 'tvProdukKarton'", TextView.class);
    target.tvProdukKartonLabel = Utils.findRequiredViewAsType(source, R.id.tvProdukKartonLabel, "field 'tvProdukKartonLabel'", TextView.class);
    target.tvProdukBall = Utils.findRequiredViewAsType(source, R.id.tvProdukBall, "field 'tvProdukBall'", TextView.class);
    target.tvProdukBallLabel = Utils.findRequiredViewAsType(source, R.id.tvProdukBallLabel, "field 'tvProdukBallLabel'", TextView.class);
    target.tvProdukPack = Utils.findRequiredViewAsType(source, R.id.tvProdukPack, "field 'tvProdukPack'", TextView.class);
    target.tvProdukPackLabel = Utils.findRequiredViewAsType(source, R.id.tvProdukPackLabel, "field 'tvProdukPackLabel'", TextView.class);
    target.tvTotalPack = Utils.findRequiredViewAsType(source, R.id.tvTotalPack, "field 'tvTotalPack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProdukDetailAllAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTanggal = null;
    target.tvWaktu = null;
    target.tvKonten = null;
    target.tvSimbol = null;
    target.tvProdukKarton = null;
    target.tvProdukKartonLabel = null;
    target.tvProdukBall = null;
    target.tvProdukBallLabel = null;
    target.tvProdukPack = null;
    target.tvProdukPackLabel = null;
    target.tvTotalPack = null;
  }
}
