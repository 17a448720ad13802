/*
 * Finds the five item views of a MyViewHolder by resource id when constructed and assigns them to
 * its fields. unbind() later nulls those fields and drops the holder reference, so a binding can
 * be released only once.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class JifenOrderInfoAdapter$MyViewHolder_ViewBinding<T extends JifenOrderInfoAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public JifenOrderInfoAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: if source has no view with that id, or the view is of another type,
    // Finder fails with a message built from the quoted field description.
    target.product_pic = finder.findRequiredViewAsType(source, R.id.product_pic, "field 'product_pic'", ImageView.class);
    target.productname = finder.findRequiredViewAsType(source, R.id.productname, "field 'productname'", TextView.class);
    target.standard = finder.findRequiredViewAsType(source, R.id.standard, "field 'standard'", TextView.class);
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.product_num = finder.findRequiredViewAsType(source, R.id.product_num, "field 'product_num'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.product_pic = null;
    target.productname = null;
    target.standard = null;
    target.money = null;
    target.product_num = null;

    this.target = null;
  }
}
