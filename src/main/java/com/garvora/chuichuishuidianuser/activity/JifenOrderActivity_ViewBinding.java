/*
 * Connects JifenOrderActivity's view fields to the views found in source by resource id, and
 * routes clicks on reaBtn, back, checkAddress and shopInfo to the activity's OnClick. The
 * constructor does all lookups at once. unbind reverses them by nulling every field, detaching the
 * four click listeners and dropping the target. The four viewSource fields let unbind reach the
 * clickable views after the activity's fields are cleared.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class JifenOrderActivity_ViewBinding<T extends JifenOrderActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners: viewSource is
   * shopInfo, viewSource1 is reaBtn, viewSource2 is back and viewSource3 is checkAddress.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  public JifenOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from source, so
    // each view bound here must exist in the layout. For click targets the view is found once,
    // then cast for the field and reused for the listener.
    view = finder.findRequiredView(source, R.id.reaBtn, "field 'reaBtn' and method 'OnClick'");
    target.reaBtn = finder.castView(view, R.id.reaBtn, "field 'reaBtn'", RelativeLayout.class);
    viewSource1 = view;
    // DebouncingOnClickListener filters rapid repeat taps before they reach OnClick, which matters
    // for reaBtn because each pass through OnClick can submit an order.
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
    // fgx is declared as a plain View, so it is bound without a cast.
    target.fgx = finder.findRequiredView(source, R.id.fgx, "field 'fgx'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The field tittle is bound to R.id.title, so the field name and the id differ.
    target.tittle = finder.findRequiredViewAsType(source, R.id.title, "field 'tittle'", TextView.class);
    target.btn = finder.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    view = finder.findRequiredView(source, R.id.checkAddress, "field 'checkAddress' and method 'OnClick'");
    target.checkAddress = finder.castView(view, R.id.checkAddress, "field 'checkAddress'", RelativeLayout.class);
    viewSource3 = view;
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
    target.product_pic = finder.findRequiredViewAsType(source, R.id.product_pic, "field 'product_pic'", ImageView.class);
    target.productname = finder.findRequiredViewAsType(source, R.id.productname, "field 'productname'", TextView.class);
    target.standard = finder.findRequiredViewAsType(source, R.id.standard, "field 'standard'", TextView.class);
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.product_num = finder.findRequiredViewAsType(source, R.id.product_num, "field 'product_num'", TextView.class);
    view = finder.findRequiredView(source, R.id.shopInfo, "field 'shopInfo' and method 'OnClick'");
    target.shopInfo = finder.castView(view, R.id.shopInfo, "field 'shopInfo'", RelativeLayout.class);
    viewSource = view;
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
    // A second call to unbind throws instead of quietly doing nothing.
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
    target.product_pic = null;
    target.productname = null;
    target.standard = null;
    target.money = null;
    target.product_num = null;
    target.shopInfo = null;

    // Listeners are removed through the stored views, because the matching target fields were
    // nulled just above.
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource.setOnClickListener(null);
    viewSource = null;

    // Clearing target last marks the binding as released for the check at the top of unbind.
    this.target = null;
  }
}
