/*
 * Fills and later clears the five view fields of an OrderInfoAdapter row holder. The constructor
 * finds each view by id in source and stores it on target. unbind nulls those fields and drops
 * target, so each binding can be cleared only once.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class OrderInfoAdapter$MyViewHolder_ViewBinding<T extends OrderInfoAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public OrderInfoAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup throws, naming the field, if source has no such id or the view has another class.
    target.product_pic = finder.findRequiredViewAsType(source, R.id.product_pic, "field 'product_pic'", ImageView.class);
    target.productname = finder.findRequiredViewAsType(source, R.id.productname, "field 'productname'", TextView.class);
    target.standard = finder.findRequiredViewAsType(source, R.id.standard, "field 'standard'", TextView.class);
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.product_num = finder.findRequiredViewAsType(source, R.id.product_num, "field 'product_num'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing a second time finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.product_pic = null;
    target.productname = null;
    target.standard = null;
    target.money = null;
    target.product_num = null;

    this.target = null;
  }
}
