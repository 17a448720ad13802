/*
 * Connects the order-details activity's fields to views found in its layout and wires six of those
 * views to the activity's single OnClick handler. The constructor looks up every view through the
 * given Finder, stores each in the target's field, and keeps its own reference to each clickable
 * view. unbind reverses this: it nulls the target's fields, removes the click listeners from the
 * kept views and drops the target, so it can run only once per binding. Each lookup is required,
 * so a layout that lacks any of these ids fails during construction rather than at first use.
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
import com.garvora.chuichuishuidianuser.view.ScrollGridView;

public class NewServiceOrderDetailsActivity_ViewBinding<T extends NewServiceOrderDetailsActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it is null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of these six fields keeps one view that got a click listener, so unbind can detach the
   * listener even after the activity's own field is cleared.
   */
  private View view2131624149;

  private View view2131624281;

  private View view2131624312;

  private View view2131624313;

  private View view2131624315;

  private View view2131624316;

  /**
   * Fills the target's fields from source in the order they are declared. The Finder decides how
   * ids are resolved against source, and any id that is absent or of the wrong view type throws
   * here, with the field named in the message.
   */
  public NewServiceOrderDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.fgx = finder.findRequiredView(source, R.id.fgx, "field 'fgx'");
    // Views that also take clicks are fetched untyped first, then cast into the field, kept in a
    // private field and given a listener. The same four steps repeat for the other five clickable
    // views.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131624149 = view;
    // The listener forwards the tapped view to target.OnClick, so that handler has to tell the six
    // sources apart by view id. The debouncing base class drops further taps that arrive before
    // the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tittle = finder.findRequiredViewAsType(source, R.id.title, "field 'tittle'", TextView.class);
    target.servicetype = finder.findRequiredViewAsType(source, R.id.servicetype, "field 'servicetype'", TextView.class);
    target.gridView = finder.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", ScrollGridView.class);
    target.remark = finder.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.serviceaddress = finder.findRequiredViewAsType(source, R.id.serviceaddress, "field 'serviceaddress'", TextView.class);
    target.urgent = finder.findRequiredViewAsType(source, R.id.urgent, "field 'urgent'", TextView.class);
    target.arrivetime = finder.findRequiredViewAsType(source, R.id.arrivetime, "field 'arrivetime'", TextView.class);
    target.rl_master = finder.findRequiredViewAsType(source, R.id.rl_master, "field 'rl_master'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.masterphone, "field 'masterphone' and method 'OnClick'");
    target.masterphone = finder.castView(view, R.id.masterphone, "field 'masterphone'", TextView.class);
    view2131624281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.name_shifu = finder.findRequiredViewAsType(source, R.id.name_shifu, "field 'name_shifu'", TextView.class);
    target.stars = finder.findRequiredViewAsType(source, R.id.stars, "field 'stars'", TextView.class);
    target.ordernum = finder.findRequiredViewAsType(source, R.id.ordernum, "field 'ordernum'", TextView.class);
    target.ordertime = finder.findRequiredViewAsType(source, R.id.ordertime, "field 'ordertime'", TextView.class);
    target.master_ordernum = finder.findRequiredViewAsType(source, R.id.master_ordernum, "field 'master_ordernum'", TextView.class);
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.coupon = finder.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    target.realmoney = finder.findRequiredViewAsType(source, R.id.realmoney, "field 'realmoney'", TextView.class);
    target.ll_childorder = finder.findRequiredViewAsType(source, R.id.ll_childorder, "field 'll_childorder'", LinearLayout.class);
    target.status_child = finder.findRequiredViewAsType(source, R.id.status_child, "field 'status_child'", TextView.class);
    target.lv_childorder = finder.findRequiredViewAsType(source, R.id.lv_childorder, "field 'lv_childorder'", MyListView.class);
    target.rl_needpay = finder.findRequiredViewAsType(source, R.id.rl_needpay, "field 'rl_needpay'", RelativeLayout.class);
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
    view = finder.findRequiredView(source, R.id.rl_cancle_child, "field 'rl_cancle_child' and method 'OnClick'");
    target.rl_cancle_child = finder.castView(view, R.id.rl_cancle_child, "field 'rl_cancle_child'", RelativeLayout.class);
    view2131624313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Unlike its neighbours, rl_pay gets no listener, so taps on it never reach OnClick.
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
  }

  /**
   * Must not run twice: the target check at the top throws IllegalStateException on a repeat call.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Field clearing comes first and uses the local copy of target; the view references kept by
    // this binding are released afterwards.
    target.fgx = null;
    target.back = null;
    target.tittle = null;
    target.servicetype = null;
    target.gridView = null;
    target.remark = null;
    target.serviceaddress = null;
    target.urgent = null;
    target.arrivetime = null;
    target.rl_master = null;
    target.masterphone = null;
    target.name_shifu = null;
    target.stars = null;
    target.ordernum = null;
    target.ordertime = null;
    target.master_ordernum = null;
    target.money = null;
    target.coupon = null;
    target.realmoney = null;
    target.ll_childorder = null;
    target.status_child = null;
    target.lv_childorder = null;
    target.rl_needpay = null;
    target.needpay = null;
    target.rl_cancle = null;
    target.rl_cancle_child = null;
    target.rl_pay = null;
    target.rl_confirm = null;
    target.rl_evaluate = null;

    // Removing each listener matters because the anonymous listener holds the final target
    // parameter, so a view that outlives the activity would otherwise keep it reachable.
    view2131624149.setOnClickListener(null);
    view2131624149 = null;
    view2131624281.setOnClickListener(null);
    view2131624281 = null;
    view2131624312.setOnClickListener(null);
    view2131624312 = null;
    view2131624313.setOnClickListener(null);
    view2131624313 = null;
    view2131624315.setOnClickListener(null);
    view2131624315 = null;
    view2131624316.setOnClickListener(null);
    view2131624316 = null;

    // Clearing target last is what the null check above relies on to reject a second unbind.
    this.target = null;
  }
}
