/*
 * Connects a MySalesActivity to its layout. The constructor finds the title, refresh, list and
 * empty-state views by id and stores them on the target. It routes clicks on the more_func and
 * back views to the target's OnClick through debouncing listeners. unbind undoes this once, and
 * the two private view fields keep the clicked views so their listeners can be removed.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.R;

public class MySalesActivity_ViewBinding<T extends MySalesActivity> implements Unbinder {
  protected T target;

  private View view2131624670;

  private View view2131624149;

  public MySalesActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tittle = finder.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.xRefreshView = finder.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.rl_nodata = finder.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    // more_func is found once and serves both as a field and as a click source.
    view = finder.findRequiredView(source, R.id.more_func, "field 'more_func' and method 'OnClick'");
    target.more_func = finder.castView(view, R.id.more_func, "field 'more_func'", TextView.class);
    view2131624670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131624149 = view;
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
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tittle = null;
    target.xRefreshView = null;
    target.recyclerView = null;
    target.rl_nodata = null;
    target.more_func = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // released activity.
    view2131624670.setOnClickListener(null);
    view2131624670 = null;
    view2131624149.setOnClickListener(null);
    view2131624149 = null;

    this.target = null;
  }
}
