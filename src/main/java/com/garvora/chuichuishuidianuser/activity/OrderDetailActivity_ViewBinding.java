/*
 * Looks up the views of an order-detail screen in a layout source and stores them in fields of the
 * given activity, then wires five of them so that their clicks go to the activity's single OnClick
 * method. The constructor does all lookups and listener setup at once. unbind reverses this: it
 * nulls the activity's fields, detaches the five listeners and drops the target. Binding must
 * happen before the activity reads any of these fields, and each binding object can be unbound
 * only once.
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

/**
 * Holds the bound activity and the five clickable views so that unbind can undo exactly what the
 * constructor set up.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and relies on that null to
   * detect a second call.
   */
  protected T target;

  /**
   * Each of these five fields keeps a view whose click listener was set in the constructor, so
   * that unbind can clear that listener.
   */
  private View view2131624149;

  private View view2131624119;

  private View view2131624102;

  private View view2131624157;

  private View view2131624187;

  /**
   * Every lookup is required. If the source has no view with the given id, or the view is of the
   * wrong type, Finder throws and binding stops there, while fields set before that point stay
   * set. The quoted description names the field in that error message.
   */
  public OrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.linJJ = finder.findRequiredViewAsType(source, R.id.linJJ, "field 'linJJ'", LinearLayout.class);
    target.orderJJ = finder.findRequiredViewAsType(source, R.id.orderJJ, "field 'orderJJ'", TextView.class);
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
    // fgx is kept as a plain View, so no type cast is checked for it.
    target.fgx = finder.findRequiredView(source, R.id.fgx, "field 'fgx'");
    // A clickable view is fetched once as a plain View and then cast for its field, so the same
    // reference can get a listener and be stored for unbind.
    View view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131624149 = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs on the
    // main thread, so a quick double tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The field tittle is bound to the id title. Because the names differ, a rename on either side
    // must keep this pairing.
    target.tittle = finder.findRequiredViewAsType(source, R.id.title, "field 'tittle'", TextView.class);
    // btn, checkAddress, shopInfo and cancel share the same OnClick as back, so that method must
    // tell them apart by the view passed in, for example by its id.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'OnClick'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'", TextView.class);
    view2131624119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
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
    target.rea_zp = finder.findRequiredViewAsType(source, R.id.rea_zp, "field 'rea_zp'", RelativeLayout.class);
    target.product_pic = finder.findRequiredViewAsType(source, R.id.product_pic, "field 'product_pic'", ImageView.class);
    target.productname = finder.findRequiredViewAsType(source, R.id.productname, "field 'productname'", TextView.class);
    target.standard = finder.findRequiredViewAsType(source, R.id.standard, "field 'standard'", TextView.class);
    target.product_num = finder.findRequiredViewAsType(source, R.id.product_num, "field 'product_num'", TextView.class);
    // cancel is the last lookup. If it fails, the four earlier listeners are already attached.
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'OnClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view2131624187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local so that the check and the nulling below both work on one reference.
    T target = this.target;
    // A second unbind finds target null, because the last step of this method nulls it, so the
    // call throws here instead of failing on the already-cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields lets the activity drop its references to the layout's views.
    target.linJJ = null;
    target.orderJJ = null;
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
    target.recycler_list = null;
    target.shopInfo = null;
    target.rea_zp = null;
    target.product_pic = null;
    target.productname = null;
    target.standard = null;
    target.product_num = null;
    target.cancel = null;

    // Each anonymous listener captures target, so clearing it stops the view from keeping the
    // activity reachable after unbind.
    view2131624149.setOnClickListener(null);
    view2131624149 = null;
    view2131624119.setOnClickListener(null);
    view2131624119 = null;
    view2131624102.setOnClickListener(null);
    view2131624102 = null;
    view2131624157.setOnClickListener(null);
    view2131624157 = null;
    view2131624187.setOnClickListener(null);
    view2131624187 = null;

    // Marks this binding as cleared, which is the state the check at the top tests for.
    this.target = null;
  }
}
