/*
 * Binds JifenDetailActivity's refresh view, list and total text by id. Clicks on the back view go
 * to target.OnClick through a debouncing listener. unbind clears the three fields, removes that
 * listener and drops target, and throws IllegalStateException if called twice.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.R;

public class JifenDetailActivity_ViewBinding<T extends JifenDetailActivity> implements Unbinder {
  protected T target;

  private View backView;

  public JifenDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.xRefreshView = finder.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
    target.jifen = finder.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    // The back view is looked up only for its click handler, so it is not cast or stored on the
    // target, only in backView for unbind.
    view = finder.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xRefreshView = null;
    target.recyclerView = null;
    target.jifen = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
