/*
 * ButterKnife binding for MainActivity: the constructor looks up the nav bar, option button and
 * loading layout by id in the given root, the window decor view by default, and assigns them to
 * the activity's fields, failing if any is absent or of the wrong type. unbind nulls those fields
 * and may run only once.
 */
package com.obberel.warehouseman;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ismaeldivita.chipnavigation.ChipNavigationBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.cnbTopNav = Utils.findRequiredViewAsType(source, R.id.cnbTopNav, "field 'cnbTopNav'", ChipNavigationBar.class);
    target.ibOption = Utils.findRequiredViewAsType(source, R.id.ibOption, "field 'ibOption'", ImageButton.class);
    target.llLoad = Utils.findRequiredViewAsType(source, R.id.llLoad, "field 'llLoad'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cnbTopNav = null;
    target.ibOption = null;
    target.llLoad = null;
  }
}
