/*
 * Finds the header's five shortcut LinearLayouts and its ImageCycleView carousel in source and
 * assigns them to the TopViewHolder's fields. unbind reverses this by nulling them. Click
 * listeners for these views are set by the adapter, not here, so unbinding leaves them in place. A
 * missing or wrongly typed view makes the constructor throw.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.view.ImageCycleView;

public class First_Shoper_Adapter$TopViewHolder_ViewBinding<T extends First_Shoper_Adapter.TopViewHolder> implements Unbinder {
  protected T target;

  public First_Shoper_Adapter$TopViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.zzbz = finder.findRequiredViewAsType(source, R.id.zzbz, "field 'zzbz'", LinearLayout.class);
    target.gyxc = finder.findRequiredViewAsType(source, R.id.gyxc, "field 'gyxc'", LinearLayout.class);
    target.jdxc = finder.findRequiredViewAsType(source, R.id.jdxc, "field 'jdxc'", LinearLayout.class);
    target.zxhd = finder.findRequiredViewAsType(source, R.id.zxhd, "field 'zxhd'", LinearLayout.class);
    target.yq_first_view = finder.findRequiredViewAsType(source, R.id.yq_first_view, "field 'yq_first_view'", ImageCycleView.class);
    target.integral = finder.findRequiredViewAsType(source, R.id.integral, "field 'integral'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target was set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zzbz = null;
    target.gyxc = null;
    target.jdxc = null;
    target.zxhd = null;
    target.yq_first_view = null;
    target.integral = null;

    this.target = null;
  }
}
