/*
 * Wires the four coupon-row views into a MySalesAdapter.MyViewHolder and clears them again on
 * unbind. Each lookup throws if its id is missing from the row or the view has the wrong class.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class MySalesAdapter$MyViewHolder_ViewBinding<T extends MySalesAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public MySalesAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.ll_coupon = finder.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    target.des_type = finder.findRequiredViewAsType(source, R.id.des_type, "field 'des_type'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time = null;
    target.money = null;
    target.ll_coupon = null;
    target.des_type = null;

    this.target = null;
  }
}
