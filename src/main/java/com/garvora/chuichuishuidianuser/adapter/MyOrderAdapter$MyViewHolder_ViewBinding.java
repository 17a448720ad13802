/*
 * Wires the fourteen views of one order row into a MyOrderAdapter.MyViewHolder and later clears
 * them. The constructor resolves each view id against the source and writes it into the holder's
 * package-private fields. unbind nulls the same fields and drops the holder reference, so each
 * instance is bound once and unbound at most once.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class MyOrderAdapter$MyViewHolder_ViewBinding<T extends MyOrderAdapter.MyViewHolder> implements Unbinder {
  /**
   * Holder being filled; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  protected T target;

  public MyOrderAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated row or the view is not
    // of the given class, so every one of these ids must exist in the row layout; the quoted field
    // name only appears in that error message.
    target.confirm = finder.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.cancel_order = finder.findRequiredViewAsType(source, R.id.cancel_order, "field 'cancel_order'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.store_pic = finder.findRequiredViewAsType(source, R.id.store_pic, "field 'store_pic'", ImageView.class);
    target.storename = finder.findRequiredViewAsType(source, R.id.storename, "field 'storename'", TextView.class);
    target.amount = finder.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.rl_pay = finder.findRequiredViewAsType(source, R.id.rl_pay, "field 'rl_pay'", RelativeLayout.class);
    target.rl_confirm = finder.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rl_confirm'", RelativeLayout.class);
    target.evaluate = finder.findRequiredViewAsType(source, R.id.evaluate, "field 'evaluate'", TextView.class);
    target.rl_evaluate = finder.findRequiredViewAsType(source, R.id.rl_evaluate, "field 'rl_evaluate'", RelativeLayout.class);
    target.rl_cancle = finder.findRequiredViewAsType(source, R.id.rl_cancle, "field 'rl_cancle'", RelativeLayout.class);
    target.gotopay = finder.findRequiredViewAsType(source, R.id.gotopay, "field 'gotopay'", TextView.class);
    target.ll_changestatus = finder.findRequiredViewAsType(source, R.id.ll_changestatus, "field 'll_changestatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.confirm = null;
    target.cancel_order = null;
    target.time = null;
    target.status = null;
    target.store_pic = null;
    target.storename = null;
    target.amount = null;
    target.rl_pay = null;
    target.rl_confirm = null;
    target.evaluate = null;
    target.rl_evaluate = null;
    target.rl_cancle = null;
    target.gotopay = null;
    target.ll_changestatus = null;

    // Clearing the holder reference makes any later unbind hit the exception above.
    this.target = null;
  }
}
