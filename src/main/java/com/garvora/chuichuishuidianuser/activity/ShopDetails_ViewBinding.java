/*
 * Binds eleven views of a ShopDetails layout to its fields and routes clicks on back, brandBtn and
 * shopcart to the lowercase onClick(View). A view that needs a listener is found once, cast only
 * if a field wants it, and kept privately. unbind nulls the fields, detaches the three listeners
 * through those kept views, then drops the target.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class ShopDetails_ViewBinding<T extends ShopDetails> implements Unbinder {
  protected T target;

  private View view2131624149;

  private View view2131624143;

  private View view2131624191;

  public ShopDetails_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // callPhone and seach get fields but no listener here, so taps on them are not routed through
    // this binding.
    target.callPhone = finder.findRequiredViewAsType(source, R.id.callPhone, "field 'callPhone'", ImageView.class);
    target.seach = finder.findRequiredViewAsType(source, R.id.seach, "field 'seach'", ImageView.class);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131624149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.myList = finder.findRequiredViewAsType(source, R.id.myList, "field 'myList'", ListView.class);
    // myRecy must be the support-library RecyclerView, since the cast is checked against that
    // class.
    target.myRecy = finder.findRequiredViewAsType(source, R.id.myRecy, "field 'myRecy'", RecyclerView.class);
    // fgx_ and titleFgx are plain Views with no cast, so a widget of any type at those ids is
    // accepted.
    target.fgx_ = finder.findRequiredView(source, R.id.fgx_, "field 'fgx_'");
    target.titleFgx = finder.findRequiredView(source, R.id.titleFgx, "field 'titleFgx'");
    view = finder.findRequiredView(source, R.id.brandBtn, "field 'brandBtn' and method 'onClick'");
    target.brandBtn = finder.castView(view, R.id.brandBtn, "field 'brandBtn'", TextView.class);
    view2131624143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.product_num = finder.findRequiredViewAsType(source, R.id.product_num, "field 'product_num'", TextView.class);
    // shopcart has a listener but no field; its view is held only in view2131624191 until unbind.
    view = finder.findRequiredView(source, R.id.shopcart, "method 'onClick'");
    view2131624191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call throws here instead of touching
    // detached views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.callPhone = null;
    target.seach = null;
    target.back = null;
    target.title = null;
    target.myList = null;
    target.myRecy = null;
    target.fgx_ = null;
    target.titleFgx = null;
    target.brandBtn = null;
    target.money = null;
    target.product_num = null;

    view2131624149.setOnClickListener(null);
    view2131624149 = null;
    view2131624143.setOnClickListener(null);
    view2131624143 = null;
    view2131624191.setOnClickListener(null);
    view2131624191 = null;

    this.target = null;
  }
}
