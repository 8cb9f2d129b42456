/*
 * Connects a ProdukDetailAllFragment to its inflated layout. The constructor looks up each view by
 * id, stores it in the fragment's fields and routes taps on btTanggal and cpbProdukReload to
 * showDate and reloadProduk. unbind undoes all of that exactly once, clearing the fragment's
 * fields and both listeners.
 */
package com.obberel.warehouseman.ui.produkdetail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obberel.warehouseman.R;

public class ProdukDetailAllFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks these bindings as cleared.
   */
  private ProdukDetailAllFragment target;

  /**
   * The two clickable views are kept here only so unbind can remove the listeners from the same
   * views.
   */
  private View btTanggalView;

  private View cpbProdukReloadView;

  @UiThread
  public ProdukDetailAllFragment_ViewBinding(final ProdukDetailAllFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type; the quoted text
    // names the field and method in that error.
    target.tvKontenTanggal = Utils.findRequiredViewAsType(source, R.id.tvKontenTanggal, "field 'tvKontenTanggal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btTanggal, "field 'btTanggal' and method 'showDate'");
    target.btTanggal = Utils.castView(view, R.id.btTanggal, "field 'btTanggal'", Button.class);
    btTanggalView = view;
    // A debouncing listener ignores further clicks until it re-enables on the next main-thread
    // pass, so a fast double tap calls showDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.cpbProdukReload, "field 'cpbProdukReload' and method 'reloadProduk'");
    target.cpbProdukReload = Utils.castView(view, R.id.cpbProdukReload, "field 'cpbProdukReload'", CircularProgressButton.class);
    cpbProdukReloadView = view;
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
    ProdukDetailAllFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above trips on any later call.
    this.target = null;

    target.tvKontenTanggal = null;
    target.btTanggal = null;
    target.cpbProdukReload = null;
    target.rvRiwayatProduk = null;

    btTanggalView.setOnClickListener(null);
    btTanggalView = null;
    cpbProdukReloadView.setOnClickListener(null);
    cpbProdukReloadView = null;
  }
}
