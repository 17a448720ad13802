/*
 * Butter Knife binding for HomeFragment. The constructor looks up the refresh view, the list and
 * the city label in the source, assigns them to the fragment's fields, and routes clicks on the
 * search and city rows to its OnClick method. unbind reverses all of this and can run only once.
 */
package com.garvora.chuichuishuidianuser.fragement.newfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View rlSearchView;

  private View rlCityView;

  /**
   * Each findRequired lookup throws if its id is absent from the source, so the layout must
   * contain all five ids.
   */
  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.xRefreshView = finder.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recycle = finder.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tv_city = finder.findRequiredViewAsType(source, R.id.city, "field 'tv_city'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.rl_search, "method 'OnClick'");
    rlSearchView = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap opens the search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_city, "method 'OnClick'");
    rlCityView = view;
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.xRefreshView = null;
    target.recycle = null;
    target.tv_city = null;

    // Listeners are removed so the released views no longer call back into the fragment.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;

    this.target = null;
  }
}
