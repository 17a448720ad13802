/*
 * Each view is looked up by resource id in source through the Finder, cast to the type of its
 * field and stored on target. For the back, btn, checkAddress, shopInfo and cancel views, the
 * uncast view is also kept in a private field. That lets unbind find each listener again, because
 * none of these views is reachable from target once its field is nulled. The constructor has to
 * finish before unbind is called, since unbind dereferences those five fields without null checks.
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
 * Binds the views of a JifenOrderDetailActivity to its fields and sends five clicks to
 * target.OnClick. unbind() undoes both and may run only once.
 */
public class JifenOrderDetailActivity_ViewBinding<T extends JifenOrderDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. Its null state after unbind is the only record that
   * clearing has already happened.
   */
  protected T target;

  /**
   * Holds the back view so unbind can remove its listener. The next four fields do the same for
   * btn, checkAddress, shopInfo and cancel, in that order.
   */
  private View view2131624149;

  private View view2131624119;

  private View view2131624102;

  private View view2131624157;

  private View view2131624489;

  public JifenOrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class. The quoted text names the field in that error.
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
    // fgx is stored as a plain View, so only its presence in the layout is required and no cast is
    // checked.
    target.fgx = finder.findRequiredView(source, R.id.fgx, "field 'fgx'");
    // For a clickable view, lookup and cast are split. The uncast View is kept for the listener
    // and for unbind, while the cast ImageView goes to target.back.
    View view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131624149 = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All five listeners pass the tapped view
    // to the same target.OnClick, so any per-button behaviour has to come from inspecting that
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The layout id is title but the field is tittle. The quoted text names the field, so a
    // missing view is reported as field 'tittle'.
    target.tittle = finder.findRequiredViewAsType(source, R.id.title, "field 'tittle'", TextView.class);
    // The local view is reused for every clickable lookup. It is copied into its own field before
    // being overwritten, or the earlier listener could not be detached.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'OnClick'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'", TextView.class);
    view2131624119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.checkAddress, "field 'checkAddress' and method 'OnClick'");
    target.checkAddress = finder.castView(view, R.id.checkAddress, "field 'checkAddress'", RelativeLayout.class);
    view2131624102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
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
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.rea_zp = finder.findRequiredViewAsType(source, R.id.rea_zp, "field 'rea_zp'", RelativeLayout.class);
    target.product_pic = finder.findRequiredViewAsType(source, R.id.product_pic, "field 'product_pic'", ImageView.class);
    target.productname = finder.findRequiredViewAsType(source, R.id.productname, "field 'productname'", TextView.class);
    target.standard = finder.findRequiredViewAsType(source, R.id.standard, "field 'standard'", TextView.class);
    target.product_num = finder.findRequiredViewAsType(source, R.id.product_num, "field 'product_num'", TextView.class);
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'OnClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view2131624489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local so the check and the clearing below work on one reference.
    T target = this.target;
    // The check runs before any field is touched, so a repeat call changes nothing on the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 32 fields set by the constructor are nulled here. Rebinding needs a new binding object.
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

    // The anonymous listeners capture target, so detaching them removes the views' path back to
    // the activity.
    view2131624149.setOnClickListener(null);
    view2131624149 = null;
    view2131624119.setOnClickListener(null);
    view2131624119 = null;
    view2131624102.setOnClickListener(null);
    view2131624102 = null;
    view2131624157.setOnClickListener(null);
    view2131624157 = null;
    view2131624489.setOnClickListener(null);
    view2131624489 = null;

    // Cleared last, after every step that uses it, which arms the null check above for any later
    // call.
    this.target = null;
  }
}
