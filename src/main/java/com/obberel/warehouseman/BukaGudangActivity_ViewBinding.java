/*
 * Wires BukaGudangActivity's loading button from a view hierarchy and routes its clicks to
 * prosesBuka. ButterKnife.bind(activity) creates it using the window's decor view, and unbind
 * clears the references it set.
 */
package com.obberel.warehouseman;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BukaGudangActivity_ViewBinding implements Unbinder {
  private BukaGudangActivity target;

  private View cpbBukaGudangView;

  @UiThread
  public BukaGudangActivity_ViewBinding(BukaGudangActivity target) {
    // Uses the window's decor view as the root from which the button is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BukaGudangActivity_ViewBinding(final BukaGudangActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no cpbBukaGudang; the description names the field and method in the
    // error.
    view = Utils.findRequiredView(source, R.id.cpbBukaGudang, "field 'cpbBukaGudang' and method 'prosesBuka'");
    target.cpbBukaGudang = Utils.castView(view, R.id.cpbBukaGudang, "field 'cpbBukaGudang'", CircularProgressButton.class);
    cpbBukaGudangView = view;
    // A debouncing listener ignores a second tap until the first one's reset is posted, so a quick
    // double tap starts only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prosesBuka();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BukaGudangActivity target = this.target;
    // A second unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpbBukaGudang = null;

    cpbBukaGudangView.setOnClickListener(null);
    cpbBukaGudangView = null;
  }
}
