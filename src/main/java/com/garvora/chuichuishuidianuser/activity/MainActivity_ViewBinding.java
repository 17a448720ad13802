/*
 * Binds the four tab labels of a MainActivity to tab_home, tab_shop, tab_cart and tab_mine. Each
 * label's clicks are routed to the activity's OnClick method through a debouncing listener. unbind
 * clears the four fields, takes the listeners off the held views and drops the target. Calling it
 * twice throws IllegalStateException.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from the target field so unbind can still reach the view after tab_home is cleared.
   */
  private View tabHomeView;

  private View tabShopView;

  private View tabCartView;

  private View tabMineView;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Fails with this description if the layout has no such id, so all four tab ids must exist.
    view = finder.findRequiredView(source, R.id.tab_home, "field 'tab_home' and method 'OnClick'");
    target.tab_home = finder.castView(view, R.id.tab_home, "field 'tab_home'", TextView.class);
    tabHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler is OnClick with a capital O, matching the method on MainActivity. The
        // clicked view is passed to it so it can switch on the id.
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_shop, "field 'tab_shop' and method 'OnClick'");
    target.tab_shop = finder.castView(view, R.id.tab_shop, "field 'tab_shop'", TextView.class);
    tabShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_cart, "field 'tab_cart' and method 'OnClick'");
    target.tab_cart = finder.castView(view, R.id.tab_cart, "field 'tab_cart'", TextView.class);
    tabCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_mine, "field 'tab_mine' and method 'OnClick'");
    target.tab_mine = finder.castView(view, R.id.tab_mine, "field 'tab_mine'", TextView.class);
    tabMineView = view;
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
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab_home = null;
    target.tab_shop = null;
    target.tab_cart = null;
    target.tab_mine = null;

    // Detaching the listeners stops the views from calling into the target after unbind.
    tabHomeView.setOnClickListener(null);
    tabHomeView = null;
    tabShopView.setOnClickListener(null);
    tabShopView = null;
    tabCartView.setOnClickListener(null);
    tabCartView = null;
    tabMineView.setOnClickListener(null);
    tabMineView = null;

    this.target = null;
  }
}
