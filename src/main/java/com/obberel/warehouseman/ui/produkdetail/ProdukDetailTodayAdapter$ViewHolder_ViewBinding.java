/*
 * Fills the ten TextView fields of a ProdukDetailTodayAdapter.ViewHolder from one inflated row and
 * clears them again on unbind. Each lookup is required, so a row layout missing any of these ids,
 * or holding a different view type under one, fails when the holder is created.
 */
package com.obberel.warehouseman.ui.produkdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obberel.warehouseman.R;

public class ProdukDetailTodayAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null so that a second call is detected.
   */
  private ProdukDetailTodayAdapter.ViewHolder target;

  /**
   * ViewHolder's constructor calls ButterKnife.bind, which creates this binding for each new row
   * view.
   */
  @UiThread
  public ProdukDetailTodayAdapter$ViewHolder_ViewBinding(ProdukDetailTodayAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each quoted description names the field in the exception raised when its lookup fails.
    target.tvWaktu = Utils.findRequiredViewAsType(source, R.id.tvWaktu, "field 'tvWaktu'", TextView.class);
    target.tvKonten = Utils.findRequiredViewAsType(source, R.id.tvKonten, "field 'tvKonten'", TextView.class);
    target.tvSimbol = Utils.findRequiredViewAsType(source, R.id.tvSimbol, "field 'tvSimbol'", TextView.class);
    target.tvItemStokProdukKarton = Utils.findRequiredViewAsType(source, R.id.tvItemStokProdukKarton, "field 'tvItemStokProdukKarton'", TextView.class);
    target.tvItemStokProdukKartonLabel = Utils.findRequiredViewAsType(source, R.id.tvItemStokProdukKartonLabel, "field 'tvItemStokProdukKartonLabel'", TextView.class);
    target.tvItemStokProdukBall = Utils.findRequiredViewAsType(source, R.id.tvItemStokProdukBall, "field 'tvItemStokProdukBall'", TextView.class);
    target.tvItemStokProdukBallLabel = Utils.findRequiredViewAsType(source, R.id.tvItemStokProdukBallLabel, "field 'tvItemStokProdukBallLabel'", TextView.class);
    target.tvItemStokProdukPack = Utils.findRequiredViewAsType(source, R.id.tvItemStokProdukPack, "field 'tvItemStokProdukPack'", TextView.class);
    target.tvItemStokProdukPackLabel = Utils.findRequiredViewAsType(source, R.id.tvItemStokProdukPackLabel, "field 'tvItemStokProdukPackLabel'", TextView.class);
    target.tvTotalPack = Utils.findRequiredViewAsType(source, R.id.tvTotalPack, "field 'tvTotalPack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProdukDetailTodayAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared, because these views were given no listeners here.
    target.tvWaktu = null;
    target.tvKonten = null;
    target.tvSimbol = null;
    target.tvItemStokProdukKarton = null;
    target.tvItemStokProdukKartonLabel = null;
    target.tvItemStokProdukBall = null;
    target.tvItemStokProdukBallLabel = null;
    target.tvItemStokProdukPack = null;
    target.tvItemStokProdukPackLabel = null;
    target.tvTotalPack = null;
  }
}
