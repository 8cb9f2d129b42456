/*
 * Connects a RequestFragment to its inflated layout. The constructor finds both timelines and both
 * reload buttons by id, stores them in the fragment's fields and wires each button to its load
 * method through a debouncing click listener. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may be called only once.
 */
package com.obberel.warehouseman.ui.main;

import android.view.View;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obberel.warehouseman.R;

import xyz.sangcomz.stickytimelineview.TimeLineRecyclerView;

public class RequestFragment_ViewBinding implements Unbinder {
  private RequestFragment target;

  /**
   * Kept so that unbind can still detach the listener after the fragment's field has been cleared.
   */
  private View cpbReloadView;

  private View cpbReloadReturView;

  public RequestFragment_ViewBinding(final RequestFragment target, View source) {
    this.target = target;

    View view;
    target.tlrvRequestOrder = Utils.findRequiredViewAsType(source, R.id.tlrvRequestOrder, "field 'tlrvRequestOrder'", TimeLineRecyclerView.class);
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field and the method in the error.
    view = Utils.findRequiredView(source, R.id.cpbReload, "field 'cpbReload' and method 'loadSalesmanRequest'");
    target.cpbReload = Utils.castView(view, R.id.cpbReload, "field 'cpbReload'", CircularProgressButton.class);
    cpbReloadView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not start
    // two overlapping loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadSalesmanRequest();
      }
    });
    target.tlrvRequestRetur = Utils.findRequiredViewAsType(source, R.id.tlrvRequestRetur, "field 'tlrvRequestRetur'", TimeLineRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cpbReloadRetur, "field 'cpbReloadRetur' and method 'loadSalesmanRequestRetur'");
    target.cpbReloadRetur = Utils.castView(view, R.id.cpbReloadRetur, "field 'cpbReloadRetur'", CircularProgressButton.class);
    cpbReloadReturView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadSalesmanRequestRetur();
      }
    });
  }

  @Override
  public void unbind() {
    RequestFragment target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlrvRequestOrder = null;
    target.cpbReload = null;
    target.tlrvRequestRetur = null;
    target.cpbReloadRetur = null;

    // Removing the listeners releases the references they hold to the fragment.
    cpbReloadView.setOnClickListener(null);
    cpbReloadView = null;
    cpbReloadReturView.setOnClickListener(null);
    cpbReloadReturView = null;
  }
}
