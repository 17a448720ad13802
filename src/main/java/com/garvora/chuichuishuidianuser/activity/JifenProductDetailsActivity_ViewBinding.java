/*
 * Stores a JifenProductDetailsActivity's submit, back, shopcart, money and product_num views on
 * the activity's fields, casting each to its field type. The three clickable views also get a
 * debounced listener that calls target.OnClick with the tapped view, and each is kept in a private
 * field so unbind can detach it. unbind nulls the five fields, removes the three listeners and
 * then clears target.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class JifenProductDetailsActivity_ViewBinding<T extends JifenProductDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Hold submit, back and shopcart, in that order. Each is non-null from construction until
   * unbind.
   */
  private View view2131624190;

  private View view2131624149;

  private View view2131624191;

  public JifenProductDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id, so a layout without submit fails at bind
    // time rather than later on a null field.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'OnClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131624190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131624149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.product_num = finder.findRequiredViewAsType(source, R.id.product_num, "field 'product_num'", TextView.class);
    view = finder.findRequiredView(source, R.id.shopcart, "field 'shopcart' and method 'OnClick'");
    target.shopcart = finder.castView(view, R.id.shopcart, "field 'shopcart'", ImageView.class);
    view2131624191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is null only after an earlier unbind, so a second call
    // throws before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.submit = null;
    target.back = null;
    target.money = null;
    target.product_num = null;
    target.shopcart = null;

    // Removing the listeners drops the anonymous objects that capture target.
    view2131624190.setOnClickListener(null);
    view2131624190 = null;
    view2131624149.setOnClickListener(null);
    view2131624149 = null;
    view2131624191.setOnClickListener(null);
    view2131624191 = null;

    this.target = null;
  }
}
