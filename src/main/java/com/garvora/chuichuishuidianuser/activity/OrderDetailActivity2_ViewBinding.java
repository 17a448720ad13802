/*
 * Binds the annotated fields of OrderDetailActivity2 to views from the given source and routes
 * clicks on four of them to the activity's OnClick. The constructor looks up every view, casting
 * it to the field type, and keeps each click-bound view so unbind can later detach its listener.
 * unbind reverses this: it nulls every field, clears the four listeners and drops the target, so a
 * second call throws.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class OrderDetailActivity2_ViewBinding<T extends OrderDetailActivity2> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the three fields below serve the
   * same purpose for their views.
   */
  private View view2131624174;

  private View view2131624149;

  private View view2131624102;

  private View view2131624157;

  /**
   * Every lookup is required: findRequiredView and findRequiredViewAsType fail when the id is
   * absent from the source, so the layout must contain each id used below.
   */
  public OrderDetailActivity2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.reaBtn, "field 'reaBtn' and method 'OnClick'");
    target.reaBtn = finder.castView(view, R.id.reaBtn, "field 'reaBtn'", RelativeLayout.class);
    view2131624174 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // post, then forwards the accepted click with the clicked view to OnClick; the other three
    // listeners work the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linfah = finder.findRequiredViewAsType(source, R.id.linfah, "field 'linfah'", LinearLayout.class);
    target.linPay = finder.findRequiredViewAsType(source, R.id.linPay, "field 'linPay'", LinearLayout.class);
    target.linTime = finder.findRequiredViewAsType(source, R.id.linTime, "field 'linTime'", LinearLayout.class);
    target.linOd = finder.findRequiredViewAsType(source, R.id.linOd, "field 'linOd'", LinearLayout.class);
    target.reaYf = finder.findRequiredViewAsType(source, R.id.reaYf, "field 'reaYf'", RelativeLayout.class);
    target.reaFk = finder.findRequiredViewAsType(source, R.id.reaFk, "field 'reaFk'", RelativeLayout.class);
    target.orderDesc = finder.findRequiredViewAsType(source, R.id.orderDesc, "field 'orderDesc'", TextView.class);
    target.develTime = finder.findRequiredViewAsType(source, R.id.develTime, "field 'develTime'", TextView.class);
    target.payTime = finder.findRequiredViewAsType(source, R.id.payTime, "field 'payTime'", TextView.class);
    target.createTime = finder.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.orderNo = finder.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.allMoney = finder.findRequiredViewAsType(source, R.id.allMoney, "field 'allMoney'", TextView.class);
    target.yunfeiMoney = finder.findRequiredViewAsType(source, R.id.yunfeiMoney, "field 'yunfeiMoney'", TextView.class);
    // fgx is declared as a plain View, so no cast is needed.
    target.fgx = finder.findRequiredView(source, R.id.fgx, "field 'fgx'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131624149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tittle = finder.findRequiredViewAsType(source, R.id.title, "field 'tittle'", TextView.class);
    target.btn = finder.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    view = finder.findRequiredView(source, R.id.checkAddress, "field 'checkAddress' and method 'OnClick'");
    target.checkAddress = finder.castView(view, R.id.checkAddress, "field 'checkAddress'", RelativeLayout.class);
    view2131624102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.addressValue = finder.findRequiredViewAsType(source, R.id.addressValue, "field 'addressValue'", TextView.class);
    target.storename = finder.findRequiredViewAsType(source, R.id.storename, "field 'storename'", TextView.class);
    target.transportfee = finder.findRequiredViewAsType(source, R.id.transportfee, "field 'transportfee'", TextView.class);
    target.realmoney = finder.findRequiredViewAsType(source, R.id.realmoney, "field 'realmoney'", TextView.class);
    target.recycler_list = finder.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.shopInfo, "field 'shopInfo' and method 'OnClick'");
    target.shopInfo = finder.castView(view, R.id.shopInfo, "field 'shopInfo'", RelativeLayout.class);
    view2131624157 = view;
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reaBtn = null;
    target.linfah = null;
    target.linPay = null;
    target.linTime = null;
    target.linOd = null;
    target.reaYf = null;
    target.reaFk = null;
    target.orderDesc = null;
    target.develTime = null;
    target.payTime = null;
    target.createTime = null;
    target.orderNo = null;
    target.allMoney = null;
    target.yunfeiMoney = null;
    target.fgx = null;
    target.back = null;
    target.tittle = null;
    target.btn = null;
    target.checkAddress = null;
    target.name = null;
    target.phone = null;
    target.addressValue = null;
    target.storename = null;
    target.transportfee = null;
    target.realmoney = null;
    target.recycler_list = null;
    target.shopInfo = null;

    // Listeners are detached so the views no longer hold the anonymous listeners that capture the
    // activity.
    view2131624174.setOnClickListener(null);
    view2131624174 = null;
    view2131624149.setOnClickListener(null);
    view2131624149 = null;
    view2131624102.setOnClickListener(null);
    view2131624102 = null;
    view2131624157.setOnClickListener(null);
    view2131624157 = null;

    this.target = null;
  }
}
