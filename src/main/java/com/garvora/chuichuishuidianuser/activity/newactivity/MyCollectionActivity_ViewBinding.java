/*
 * Binds MyCollectionActivity's five view fields by id and routes taps on more_func and back to the
 * activity's OnClick. The two tapped views are kept in fields so that unbind can remove their
 * listeners after it nulls the activity's fields.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.R;

public class MyCollectionActivity_ViewBinding<T extends MyCollectionActivity> implements Unbinder {
  protected T target;

  /**
   * The more_func view, kept so unbind can detach its listener.
   */
  private View view2131624670;

  /**
   * The back view, kept for the same reason; it has no matching field on the activity.
   */
  private View view2131624149;

  public MyCollectionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.xRefreshView = finder.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recycle = finder.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.rl_nodata = finder.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.tittle = finder.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    // more_func is needed both as a field and as a click source, so it is looked up once as a View
    // and then cast to TextView.
    view = finder.findRequiredView(source, R.id.more_func, "field 'more_func' and method 'OnClick'");
    target.more_func = finder.castView(view, R.id.more_func, "field 'more_func'", TextView.class);
    view2131624670 = view;
    // ButterKnife's debouncing listener ignores a second tap that comes in quick succession, so a
    // double tap runs OnClick only once.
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
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xRefreshView = null;
    target.recycle = null;
    target.rl_nodata = null;
    target.tittle = null;
    target.more_func = null;

    view2131624670.setOnClickListener(null);
    view2131624670 = null;
    view2131624149.setOnClickListener(null);
    view2131624149 = null;

    this.target = null;
  }
}
