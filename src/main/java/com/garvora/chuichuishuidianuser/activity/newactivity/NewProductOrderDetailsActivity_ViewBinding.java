/*
 * Binds the order-details activity's views and click handlers to the fields and the OnClick method
 * of a NewProductOrderDetailsActivity (or subclass) instance. The constructor looks up each view
 * by id in source, casts it to the field's type, and for clickable views attaches a debouncing
 * listener that forwards to target.OnClick. The clickable views are also kept in this object's own
 * fields so unbind can later detach their listeners. unbind then clears the target's fields and
 * listeners and drops target, so a second call throws instead of running twice.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.view.MyListView;

/**
 * The type parameter lets one binding class serve the activity and any subclass of it, since every
 * access goes through fields and methods declared on NewProductOrderDetailsActivity.
 */
public class NewProductOrderDetailsActivity_ViewBinding<T extends NewProductOrderDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards is the marker that bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Each of the six view fields below holds one clickable view, so unbind can remove its listener
   * even after the target's own field has been nulled.
   */
  private View view2131624149;

  private View view2131624312;

  private View view2131624315;

  private View view2131624316;

  private View view2131624313;

  private View view2131624279;

  public NewProductOrderDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Lookup and cast are split here, unlike the single findRequiredViewAsType calls, because the
    // same view is needed both as a typed field and as the listener source; the description string
    // is used in the failure message when the id is missing.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131624149 = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views that only need a field and no click handler are fetched and cast in one step.
    target.tittle = finder.findRequiredViewAsType(source, R.id.title, "field 'tittle'", TextView.class);
    target.ordernum = finder.findRequiredViewAsType(source, R.id.ordernum, "field 'ordernum'", TextView.class);
    target.ordertime = finder.findRequiredViewAsType(source, R.id.ordertime, "field 'ordertime'", TextView.class);
    target.servicetype = finder.findRequiredViewAsType(source, R.id.servicetype, "field 'servicetype'", TextView.class);
    target.rl_master = finder.findRequiredViewAsType(source, R.id.rl_master, "field 'rl_master'", RelativeLayout.class);
    target.name_shifu = finder.findRequiredViewAsType(source, R.id.name_shifu, "field 'name_shifu'", TextView.class);
    target.lv_mainorder = finder.findRequiredViewAsType(source, R.id.lv_mainorder, "field 'lv_mainorder'", MyListView.class);
    target.serviceaddress = finder.findRequiredViewAsType(source, R.id.serviceaddress, "field 'serviceaddress'", TextView.class);
    target.servicetime = finder.findRequiredViewAsType(source, R.id.servicetime, "field 'servicetime'", TextView.class);
    target.quan = finder.findRequiredViewAsType(source, R.id.quan, "field 'quan'", TextView.class);
    target.totalmoney = finder.findRequiredViewAsType(source, R.id.totalmoney, "field 'totalmoney'", TextView.class);
    target.yhq = finder.findRequiredViewAsType(source, R.id.yhq, "field 'yhq'", TextView.class);
    target.needpay = finder.findRequiredViewAsType(source, R.id.needpay, "field 'needpay'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_cancle, "field 'rl_cancle' and method 'OnClick'");
    target.rl_cancle = finder.castView(view, R.id.rl_cancle, "field 'rl_cancle'", RelativeLayout.class);
    view2131624312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // rl_pay gets a field but no click listener, unlike the neighbouring rl_cancle and rl_confirm.
    target.rl_pay = finder.findRequiredViewAsType(source, R.id.rl_pay, "field 'rl_pay'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.rl_confirm, "field 'rl_confirm' and method 'OnClick'");
    target.rl_confirm = finder.castView(view, R.id.rl_confirm, "field 'rl_confirm'", RelativeLayout.class);
    view2131624315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_evaluate, "field 'rl_evaluate' and method 'OnClick'");
    target.rl_evaluate = finder.castView(view, R.id.rl_evaluate, "field 'rl_evaluate'", RelativeLayout.class);
    view2131624316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.realmoney = finder.findRequiredViewAsType(source, R.id.realmoney, "field 'realmoney'", TextView.class);
    target.ll_childorder = finder.findRequiredViewAsType(source, R.id.ll_childorder, "field 'll_childorder'", LinearLayout.class);
    target.status_child = finder.findRequiredViewAsType(source, R.id.status_child, "field 'status_child'", TextView.class);
    target.lv_childorder = finder.findRequiredViewAsType(source, R.id.lv_childorder, "field 'lv_childorder'", MyListView.class);
    target.rl_needpay = finder.findRequiredViewAsType(source, R.id.rl_needpay, "field 'rl_needpay'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.rl_cancle_child, "field 'rl_cancle_child' and method 'OnClick'");
    target.rl_cancle_child = finder.castView(view, R.id.rl_cancle_child, "field 'rl_cancle_child'", RelativeLayout.class);
    view2131624313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // rl_callphone is bound for its click only; the activity has no field for it, so this
    // binding's field is the only reference kept for it here.
    view = finder.findRequiredView(source, R.id.rl_callphone, "method 'OnClick'");
    view2131624279 = view;
    // All six listeners call the same OnClick, passing the clicked view as the argument to tell
    // them apart.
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
    // Guards against a second unbind: target is nulled at the end of the first call, so a repeat
    // fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tittle = null;
    target.ordernum = null;
    target.ordertime = null;
    target.servicetype = null;
    target.rl_master = null;
    target.name_shifu = null;
    target.lv_mainorder = null;
    target.serviceaddress = null;
    target.servicetime = null;
    target.quan = null;
    target.totalmoney = null;
    target.yhq = null;
    target.needpay = null;
    target.rl_cancle = null;
    target.rl_pay = null;
    target.rl_confirm = null;
    target.rl_evaluate = null;
    target.realmoney = null;
    target.ll_childorder = null;
    target.status_child = null;
    target.lv_childorder = null;
    target.rl_needpay = null;
    target.rl_cancle_child = null;

    // Listeners are removed after the fields are cleared; without this the views would still hold
    // the captured activity through the listener objects.
    view2131624149.setOnClickListener(null);
    view2131624149 = null;
    view2131624312.setOnClickListener(null);
    view2131624312 = null;
    view2131624315.setOnClickListener(null);
    view2131624315 = null;
    view2131624316.setOnClickListener(null);
    view2131624316 = null;
    view2131624313.setOnClickListener(null);
    view2131624313 = null;
    view2131624279.setOnClickListener(null);
    view2131624279 = null;

    // Dropping target last makes any later unbind hit the IllegalStateException above.
    this.target = null;
  }
}
