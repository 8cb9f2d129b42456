/*
 * Connects ProdukDetailTodayFragment's fields to the views of its inflated layout and makes taps
 * on the reload button call reloadProduk. unbind nulls the fields and removes the listener, so a
 * released fragment view keeps no link back to the fragment.
 */
package com.obberel.warehouseman.ui.produkdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obberel.warehouseman.R;

/**
 * Binds the four views and routes taps on cpbProdukReload to reloadProduk. Every lookup is
 * required, so fragment_produk_detail_today must hold all four ids.
 */
public class ProdukDetailTodayFragment_ViewBinding implements Unbinder {
  private ProdukDetailTodayFragment target;

  private View cpbProdukReloadView;

  @UiThread
  public ProdukDetailTodayFragment_ViewBinding(final ProdukDetailTodayFragment target, View source) {
    this.target = target;

    View view;
    target.tvKontenProduk = Utils.findRequiredViewAsType(source, R.id.tvKontenProduk, "field 'tvKontenProduk'", TextView.class);
    target.tvKontenTanggal = Utils.findRequiredViewAsType(source, R.id.tvKontenTanggal, "field 'tvKontenTanggal'", TextView.class);
    // The lookup message names both the field and the method, so a missing id reports what needed
    // it.
    view = Utils.findRequiredView(source, R.id.cpbProdukReload, "field 'cpbProdukReload' and method 'reloadProduk'");
    target.cpbProdukReload = Utils.castView(view, R.id.cpbProdukReload, "field 'cpbProdukReload'", CircularProgressButton.class);
    // Kept only so unbind can still reach the button after target's field has been nulled.
    cpbProdukReloadView = view;
    // A second tap is ignored until clicks are re-enabled on the main looper, so one reload starts
    // per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadProduk();
      }
    });
    target.rvRiwayatProduk = Utils.findRequiredViewAsType(source, R.id.rvRiwayatProduk, "field 'rvRiwayatProduk'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProdukDetailTodayFragment target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-cleared view below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKontenProduk = null;
    target.tvKontenTanggal = null;
    target.cpbProdukReload = null;
    target.rvRiwayatProduk = null;

    // Removing the listener breaks the view's link to the fragment through the anonymous class.
    cpbProdukReloadView.setOnClickListener(null);
    cpbProdukReloadView = null;
  }
}
