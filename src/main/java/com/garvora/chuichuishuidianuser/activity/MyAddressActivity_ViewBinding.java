/*
 * Looks up each view of MyAddressActivity by id and stores it in the activity's matching field. It
 * also wires the back and linAddress views to the activity's onClick through debouncing listeners.
 * unbind reverses this: it clears every field, detaches both listeners and drops the target, so a
 * second unbind throws.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.R;

public class MyAddressActivity_ViewBinding<T extends MyAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so unbind can still detach its listener after the activity's field is
   * cleared.
   */
  private View view2131624149;

  /**
   * Holds the linAddress view for the same reason.
   */
  private View view2131624215;

  public MyAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the given description, when the id is not found in the source,
    // so every bound id must exist in the layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131624149 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too closely, so
    // a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.tittle, "field 'title'", TextView.class);
    target.xRefreshView = finder.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recycler_list = finder.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.fgx = finder.findRequiredView(source, R.id.fgx, "field 'fgx'");
    view = finder.findRequiredView(source, R.id.linAddress, "field 'linAddress' and method 'onClick'");
    target.linAddress = finder.castView(view, R.id.linAddress, "field 'linAddress'", LinearLayout.class);
    view2131624215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_nodata = finder.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.xRefreshView = null;
    target.recycler_list = null;
    target.fgx = null;
    target.linAddress = null;
    target.rl_nodata = null;

    view2131624149.setOnClickListener(null);
    view2131624149 = null;
    view2131624215.setOnClickListener(null);
    view2131624215 = null;

    this.target = null;
  }
}
