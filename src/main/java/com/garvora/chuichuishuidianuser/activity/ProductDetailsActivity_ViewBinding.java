/*
 * Connects ProductDetailsActivity's view fields to views looked up through a Finder, and sends
 * clicks on submit, back and shopcart to the activity's OnClick. The constructor does every lookup
 * and listener hookup at once. unbind reverses this by nulling the fields and detaching the
 * listeners, and it may run only once.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class ProductDetailsActivity_ViewBinding<T extends ProductDetailsActivity> implements Unbinder {
  protected T target;

  private View view2131624190;

  private View view2131624149;

  private View view2131624191;

  public ProductDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id. The raw View is kept so its listener can
    // be detached in unbind.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'OnClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131624190 = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double tap
    // calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131624149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // money and product_num get no listener, so they are found and cast in one step and no View is
    // stored for them.
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.product_num = finder.findRequiredViewAsType(source, R.id.product_num, "field 'product_num'", TextView.class);
    view = finder.findRequiredView(source, R.id.shopcart, "field 'shopcart' and method 'OnClick'");
    target.shopcart = finder.castView(view, R.id.shopcart, "field 'shopcart'", ImageView.class);
    view2131624191 = view;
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
    // target acts as the bound flag, so a second unbind throws here instead of reaching the
    // already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.submit = null;
    target.back = null;
    target.money = null;
    target.product_num = null;
    target.shopcart = null;

    // The anonymous listeners capture target, so detaching them releases their hold on the
    // activity.
    view2131624190.setOnClickListener(null);
    view2131624190 = null;
    view2131624149.setOnClickListener(null);
    view2131624149 = null;
    view2131624191.setOnClickListener(null);
    view2131624191 = null;

    // This is cleared last so that any later unbind call fails the check above.
    this.target = null;
  }
}
