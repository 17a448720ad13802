/*
 * Connects a product-list layout to its activity for Butter Knife: the constructor finds each
 * required view by id, casts it to its widget type and stores it in the target's fields. Four
 * RelativeLayouts (back, right, middle and left) get click listeners, and every one of them calls
 * the target's single OnClick, which tells them apart by the view passed in. The four clickable
 * views are also kept here, so unbind can remove their listeners after it has already nulled the
 * matching target fields. unbind works only once, because it clears target last and a second call
 * finds it null.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.R;

public class ProductListActivity_ViewBinding<T extends ProductListActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value is how unbind knows the
   * bindings were already released.
   */
  protected T target;

  /**
   * Kept apart from target.rl_back because unbind nulls that field before it detaches listeners;
   * the same holds for the other three saved views.
   */
  private View viewRlBack;

  private View viewRlRight;

  private View viewRlMiddle;

  private View viewRlLeft;

  public ProductListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    viewRlBack = view;
    // The debouncing listener passes the tapped view to doClick, so the target's OnClick receives
    // the RelativeLayout itself and can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.xRefreshView = finder.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recycle = finder.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.rl_nodata = finder.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rl_right' and method 'OnClick'");
    target.rl_right = finder.castView(view, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    viewRlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_right = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_middle, "field 'rl_middle' and method 'OnClick'");
    target.rl_middle = finder.castView(view, R.id.rl_middle, "field 'rl_middle'", RelativeLayout.class);
    viewRlMiddle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_middle = finder.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    target.rl_left = finder.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_left = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.editext = finder.findRequiredViewAsType(source, R.id.editext, "field 'editext'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind call, which would otherwise dereference null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_back = null;
    target.xRefreshView = null;
    target.recycle = null;
    target.rl_nodata = null;
    target.rl_right = null;
    target.tv_right = null;
    target.rl_middle = null;
    target.tv_middle = null;
    target.rl_left = null;
    target.tv_left = null;
    target.editext = null;

    // Clearing each listener drops the anonymous class that captured target, so the detached view
    // no longer holds the activity.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRlRight.setOnClickListener(null);
    viewRlRight = null;
    viewRlMiddle.setOnClickListener(null);
    viewRlMiddle = null;
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;

    this.target = null;
  }
}
