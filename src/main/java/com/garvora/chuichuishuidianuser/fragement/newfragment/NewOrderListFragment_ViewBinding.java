/*
 * Fills the three view fields of a NewOrderListFragment from its layout and clears them on unbind.
 * Each lookup is required, so a layout without xrefreshview, recycler_list or rl_nodata fails
 * during binding with a message naming the field.
 */
package com.garvora.chuichuishuidianuser.fragement.newfragment;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.R;

public class NewOrderListFragment_ViewBinding<T extends NewOrderListFragment> implements Unbinder {
  protected T target;

  public NewOrderListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.xRefreshView = finder.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
    target.rl_nodata = finder.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xRefreshView = null;
    target.recyclerView = null;
    target.rl_nodata = null;

    this.target = null;
  }
}
