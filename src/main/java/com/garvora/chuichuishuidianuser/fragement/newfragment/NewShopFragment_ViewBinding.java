/*
 * Fills NewShopFragment's three view fields from the source and routes clicks on the search row to
 * its OnClick through a debouncing listener; unbind reverses both.
 */
package com.garvora.chuichuishuidianuser.fragement.newfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class NewShopFragment_ViewBinding<T extends NewShopFragment> implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  protected T target;

  private View rlSearchView;

  public NewShopFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.myList = finder.findRequiredViewAsType(source, R.id.myList, "field 'myList'", ListView.class);
    target.myRecy = finder.findRequiredViewAsType(source, R.id.myRecy, "field 'myRecy'", RecyclerView.class);
    target.rl_nodata = finder.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    // Kept in a field so unbind can detach its listener.
    rlSearchView = finder.findRequiredView(source, R.id.rl_search, "method 'OnClick'");
    rlSearchView.setOnClickListener(new DebouncingOnClickListener() {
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

    target.myList = null;
    target.myRecy = null;
    target.rl_nodata = null;

    rlSearchView.setOnClickListener(null);
    rlSearchView = null;

    this.target = null;
  }
}
