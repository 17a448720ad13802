/*
 * Binds a ProductCommentsFragment's refresh view and list by id from the given source into its
 * fields. findRequiredViewAsType throws if either view is missing or has another type. unbind
 * nulls those fields and drops the target, so a second unbind call throws.
 */
package com.garvora.chuichuishuidianuser.fragement.newfragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.R;

public class ProductCommentsFragment_ViewBinding<T extends ProductCommentsFragment> implements Unbinder {
  protected T target;

  public ProductCommentsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.xRefreshView = finder.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recycle = finder.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xRefreshView = null;
    target.recycle = null;

    this.target = null;
  }
}
