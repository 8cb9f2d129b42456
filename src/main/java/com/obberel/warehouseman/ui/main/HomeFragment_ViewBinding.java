/*
 * Connects HomeFragment's fields to the views in fragment_home by id, and sends clicks on
 * cpbReload and cpbReload2 to reloadBelumSO and loadRiwayatRequest. Building it needs the inflated
 * root view, as done by ButterKnife.bind in onCreateView. unbind nulls every field, detaches both
 * click listeners, and throws if it is called a second time.
 */
package com.obberel.warehouseman.ui.main;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obberel.warehouseman.R;
import com.matrixxun.starry.badgetextview.MaterialBadgeTextView;

import xyz.sangcomz.stickytimelineview.TimeLineRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These keep the two button views, so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View viewReloadBelumSO;
  private View viewLoadRiwayatRequest;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    target.cvSo = Utils.findRequiredViewAsType(source, R.id.cvSo, "field 'cvSo'", CardView.class);
    target.rvAntrianSO = Utils.findRequiredViewAsType(source, R.id.rvAntrianSO, "field 'rvAntrianSO'", RecyclerView.class);
    target.mbtBelumSO = Utils.findRequiredViewAsType(source, R.id.mbtBelumSO, "field 'mbtBelumSO'", MaterialBadgeTextView.class);
    // The view is looked up once and used both as the cpbReload field and as the click source. The
    // description names the field and the method, so a missing-id error points to both.
    view = Utils.findRequiredView(source, R.id.cpbReload, "field 'cpbReload' and method 'reloadBelumSO'");
    target.cpbReload = Utils.castView(view, R.id.cpbReload, "field 'cpbReload'", CircularProgressButton.class);
    viewReloadBelumSO = view;
    // The debouncing listener drops a further click that arrives before it resets, so a fast
    // double tap starts the load only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadBelumSO();
      }
    });
    target.tlrvRiwayatRequest = Utils.findRequiredViewAsType(source, R.id.tlrvRiwayatRequest, "field 'tlrvRiwayatRequest'", TimeLineRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cpbReload2, "field 'cpbReload2' and method 'loadRiwayatRequest'");
    target.cpbReload2 = Utils.castView(view, R.id.cpbReload2, "field 'cpbReload2'", CircularProgressButton.class);
    viewLoadRiwayatRequest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadRiwayatRequest();
      }
    });
    target.nvParent = Utils.findRequiredViewAsType(source, R.id.nvParent, "field 'nvParent'", NestedScrollView.class);
    target.cvRiwayat = Utils.findRequiredViewAsType(source, R.id.cvRiwayat, "field 'cvRiwayat'", CardView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvSo = null;
    target.rvAntrianSO = null;
    target.mbtBelumSO = null;
    target.cpbReload = null;
    target.tlrvRiwayatRequest = null;
    target.cpbReload2 = null;
    target.nvParent = null;
    target.cvRiwayat = null;

    // Clearing the listeners removes their hold on the fragment through target.
    viewReloadBelumSO.setOnClickListener(null);
    viewReloadBelumSO = null;
    viewLoadRiwayatRequest.setOnClickListener(null);
    viewLoadRiwayatRequest = null;
  }
}
