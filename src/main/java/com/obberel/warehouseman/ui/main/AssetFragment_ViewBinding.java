/*
 * Connects the asset fragment's layout to its fields and click handlers. Two views are only looked
 * up and cast. Three more are stored in fields and also wired to reloadProduk, openSoGudangProduk
 * and openSoGudangPosm. The clickable views are kept here so that unbind can detach their
 * listeners; unbind must be called once, and afterwards the fragment's view fields are null.
 */
package com.obberel.warehouseman.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obberel.warehouseman.R;

public class AssetFragment_ViewBinding implements Unbinder {
  private AssetFragment target;

  /**
   * Held only so unbind can remove the listener; the other two clickable-view fields follow the
   * same pattern.
   */
  private View cpbAssetStokProdukReloadView;

  private View llSoGudangProdukView;

  private View llSoGudangPosmView;

  @UiThread
  public AssetFragment_ViewBinding(final AssetFragment target, View source) {
    this.target = target;

    View view;
    target.tvAssetStokProdukDetail = Utils.findRequiredViewAsType(source, R.id.tvAssetStokProdukDetail, "field 'tvAssetStokProdukDetail'", TextView.class);
    target.rvAssetStokProduk = Utils.findRequiredViewAsType(source, R.id.rvAssetStokProduk, "field 'rvAssetStokProduk'", RecyclerView.class);
    // findRequiredView throws if the id is absent. Its message names both the field and the
    // method, so it shows which binding failed.
    view = Utils.findRequiredView(source, R.id.cpbAssetStokProdukReload, "field 'cpbAssetStokProdukReload' and method 'reloadProduk'");
    target.cpbAssetStokProdukReload = Utils.castView(view, R.id.cpbAssetStokProdukReload, "field 'cpbAssetStokProdukReload'", CircularProgressButton.class);
    cpbAssetStokProdukReloadView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before the first has been handled,
    // so a double tap does not enqueue two stock requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadProduk();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSoGudangProduk, "field 'llSoGudangProduk' and method 'openSoGudangProduk'");
    target.llSoGudangProduk = Utils.castView(view, R.id.llSoGudangProduk, "field 'llSoGudangProduk'", LinearLayout.class);
    llSoGudangProdukView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSoGudangProduk();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSoGudangPosm, "field 'llSoGudangPosm' and method 'openSoGudangPosm'");
    target.llSoGudangPosm = Utils.castView(view, R.id.llSoGudangPosm, "field 'llSoGudangPosm'", LinearLayout.class);
    llSoGudangPosmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSoGudangPosm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAssetStokProdukDetail = null;
    target.rvAssetStokProduk = null;
    target.cpbAssetStokProdukReload = null;
    target.llSoGudangProduk = null;
    target.llSoGudangPosm = null;

    // Detaching the listeners drops their captured reference to the fragment, so the released
    // views can no longer call into it.
    cpbAssetStokProdukReloadView.setOnClickListener(null);
    cpbAssetStokProdukReloadView = null;
    llSoGudangProdukView.setOnClickListener(null);
    llSoGudangProdukView = null;
    llSoGudangPosmView.setOnClickListener(null);
    llSoGudangPosmView = null;
  }
}
