/*
 * Fills the view fields of a NewMyOrderAdapter.ViewHolder from its row layout and clears them
 * again later. The constructor uses the Finder to look up each of the 24 views in source by
 * resource id. It casts each view to its field's type and stores it on the target, and the new
 * object itself is the Unbinder returned to ButterKnife. unbind sets the same fields and the
 * stored target to null, and each binding accepts only one unbind call.
 */
package com.garvora.chuichuishuidianuser.adapter.newadapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class NewMyOrderAdapter$ViewHolder_ViewBinding<T extends NewMyOrderAdapter.ViewHolder>
    implements Unbinder {
  /**
   * Holds the bound holder until unbind; null marks a binding that has already been cleared.
   */
  protected T target;

  /**
   * Runs once per holder, through the ViewBinder; source is the row view whose children are
   * searched.
   */
  public NewMyOrderAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.des_time = finder.findRequiredViewAsType(source, R.id.des_time, "field 'des_time'", TextView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.store_pic = finder.findRequiredViewAsType(source, R.id.store_pic, "field 'store_pic'", ImageView.class);
    target.storename = finder.findRequiredViewAsType(source, R.id.storename, "field 'storename'", TextView.class);
    target.amount = finder.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    // rv_product and rv_product_child must be RecyclerViews in the layout, because the adapter
    // sets layout managers and adapters on them.
    target.rv_product = finder.findRequiredViewAsType(source, R.id.rv_product, "field 'rv_product'", RecyclerView.class);
    target.pay_money = finder.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'", TextView.class);
    target.rl_pay = finder.findRequiredViewAsType(source, R.id.rl_pay, "field 'rl_pay'", RelativeLayout.class);
    target.rl_confirm = finder.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rl_confirm'", RelativeLayout.class);
    target.rl_store_info_single = finder.findRequiredViewAsType(source, R.id.rl_store_info_single, "field 'rl_store_info_single'", RelativeLayout.class);
    target.rl_store_info_multi = finder.findRequiredViewAsType(source, R.id.rl_store_info_multi, "field 'rl_store_info_multi'", RelativeLayout.class);
    target.ll_changestatus = finder.findRequiredViewAsType(source, R.id.ll_changestatus, "field 'll_changestatus'", LinearLayout.class);
    target.rl_childorder = finder.findRequiredViewAsType(source, R.id.rl_childorder, "field 'rl_childorder'", RelativeLayout.class);
    target.status_child = finder.findRequiredViewAsType(source, R.id.status_child, "field 'status_child'", TextView.class);
    target.rl_store_info_single_child = finder.findRequiredViewAsType(source, R.id.rl_store_info_single_child, "field 'rl_store_info_single_child'", RelativeLayout.class);
    target.store_pic_child = finder.findRequiredViewAsType(source, R.id.store_pic_child, "field 'store_pic_child'", ImageView.class);
    target.storename_child = finder.findRequiredViewAsType(source, R.id.storename_child, "field 'storename_child'", TextView.class);
    target.rl_store_info_multi_child = finder.findRequiredViewAsType(source, R.id.rl_store_info_multi_child, "field 'rl_store_info_multi_child'", RelativeLayout.class);
    target.rv_product_child = finder.findRequiredViewAsType(source, R.id.rv_product_child, "field 'rv_product_child'", RecyclerView.class);
    target.pay_money_child = finder.findRequiredViewAsType(source, R.id.pay_money_child, "field 'pay_money_child'", TextView.class);
    target.ll_changestatus_child = finder.findRequiredViewAsType(source, R.id.ll_changestatus_child, "field 'll_changestatus_child'", LinearLayout.class);
    target.rl_pay_child = finder.findRequiredViewAsType(source, R.id.rl_pay_child, "field 'rl_pay_child'", RelativeLayout.class);
    target.rl_confirm_child = finder.findRequiredViewAsType(source, R.id.rl_confirm_child, "field 'rl_confirm_child'", RelativeLayout.class);
    target.rl_money = finder.findRequiredViewAsType(source, R.id.rl_money, "field 'rl_money'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local so that the null check and the clearing below work on one
    // reference.
    T target = this.target;
    // A second unbind call stops here, because the last step below sets the stored target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping every view reference means the holder no longer keeps those views reachable through
    // these fields once the layout is released.
    target.des_time = null;
    target.status = null;
    target.store_pic = null;
    target.storename = null;
    target.amount = null;
    target.rv_product = null;
    target.pay_money = null;
    target.rl_pay = null;
    target.rl_confirm = null;
    target.rl_store_info_single = null;
    target.rl_store_info_multi = null;
    target.ll_changestatus = null;
    target.rl_childorder = null;
    target.status_child = null;
    target.rl_store_info_single_child = null;
    target.store_pic_child = null;
    target.storename_child = null;
    target.rl_store_info_multi_child = null;
    target.rv_product_child = null;
    target.pay_money_child = null;
    target.ll_changestatus_child = null;
    target.rl_pay_child = null;
    target.rl_confirm_child = null;
    target.rl_money = null;

    this.target = null;
  }
}
