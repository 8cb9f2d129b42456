/*
 * Connects the views of one request-history row to the fields of RiwayatRequestAdapter.ViewHolder.
 * ButterKnife.bind in that holder's constructor finds this class by its name and runs the
 * constructor, which fills all seven fields from the row's view. unbind later clears those fields.
 * The class name must match the holder's binary name for that lookup to succeed.
 */
package com.obberel.warehouseman.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obberel.warehouseman.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class RiwayatRequestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RiwayatRequestAdapter.ViewHolder target;

  @UiThread
  public RiwayatRequestAdapter$ViewHolder_ViewBinding(RiwayatRequestAdapter.ViewHolder target,
      View source) {
    // The target is kept so that unbind can reach the same holder; a null target later marks the
    // bindings as cleared.
    this.target = target;

    // Each lookup searches source by id and casts the view to the given type. A missing or wrongly
    // typed view throws, and the quoted field text names the field in that error.
    target.llKonten = Utils.findRequiredViewAsType(source, R.id.llKonten, "field 'llKonten'", LinearLayout.class);
    target.tvJudulKonten = Utils.findRequiredViewAsType(source, R.id.tvJudulKonten, "field 'tvJudulKonten'", TextView.class);
    target.tvKonten = Utils.findRequiredViewAsType(source, R.id.tvKonten, "field 'tvKonten'", TextView.class);
    target.tvKonten2 = Utils.findRequiredViewAsType(source, R.id.tvKonten2, "field 'tvKonten2'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.elDetailKonten = Utils.findRequiredViewAsType(source, R.id.elDetailKonten, "field 'elDetailKonten'", ExpandableLayout.class);
    target.rvDetailKonten = Utils.findRequiredViewAsType(source, R.id.rvDetailKonten, "field 'rvDetailKonten'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiwayatRequestAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llKonten = null;
    target.tvJudulKonten = null;
    target.tvKonten = null;
    target.tvKonten2 = null;
    target.llBottom = null;
    target.elDetailKonten = null;
    target.rvDetailKonten = null;
  }
}
