/*
 * Looks up every view that NewOrderSubmitActivity binds, and routes clicks on six of them to its
 * OnClick. The constructor resolves each view from source through the Finder, which fails with the
 * given description if a required view is missing or has the wrong type. It also keeps the
 * clickable views so that unbind can detach their listeners. unbind nulls the activity's view
 * fields and the listener references, and can succeed only once.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.view.MyListView;

public class NewOrderSubmitActivity_ViewBinding<T extends NewOrderSubmitActivity> implements Unbinder {
  /**
   * Activity whose fields are set; it becomes null at the end of unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Clickable views held only so unbind can remove their listeners.
   */
  private View rlSubmitView;

  private View rlViewallView;

  private View backView;

  private View checkAddressView;

  private View rlTimeView;

  private View rlBenefitView;

  public NewOrderSubmitActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // rl_submit, rl_viewall and back are both fields and click targets, so each is found once,
    // cast, stored and given a listener.
    view = finder.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'OnClick'");
    target.rl_submit = finder.castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    rlSubmitView = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable runs on the
    // main thread, so a fast double tap on submit calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.addressValue = finder.findRequiredViewAsType(source, R.id.addressValue, "field 'addressValue'", TextView.class);
    target.myList = finder.findRequiredViewAsType(source, R.id.myList, "field 'myList'", MyListView.class);
    view = finder.findRequiredView(source, R.id.rl_viewall, "field 'rl_viewall' and method 'OnClick'");
    target.rl_viewall = finder.castView(view, R.id.rl_viewall, "field 'rl_viewall'", RelativeLayout.class);
    rlViewallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.des_viewall = finder.findRequiredViewAsType(source, R.id.des_viewall, "field 'des_viewall'", TextView.class);
    target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_quan = finder.findRequiredViewAsType(source, R.id.tv_quan, "field 'tv_quan'", TextView.class);
    target.tv_remark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", EditText.class);
    target.product_money = finder.findRequiredViewAsType(source, R.id.product_money, "field 'product_money'", TextView.class);
    target.benefit_money = finder.findRequiredViewAsType(source, R.id.benefit_money, "field 'benefit_money'", TextView.class);
    target.iv_arrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // checkAddress, rl_time and rl_benefit have no field in the activity; only their listeners are
    // set.
    view = finder.findRequiredView(source, R.id.checkAddress, "method 'OnClick'");
    checkAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_time, "method 'OnClick'");
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_benefit, "method 'OnClick'");
    rlBenefitView = view;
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
    // A second call throws, because the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.money = null;
    target.rl_submit = null;
    target.name = null;
    target.phone = null;
    target.addressValue = null;
    target.myList = null;
    target.rl_viewall = null;
    target.des_viewall = null;
    target.tv_time = null;
    target.tv_quan = null;
    target.tv_remark = null;
    target.product_money = null;
    target.benefit_money = null;
    target.iv_arrow = null;
    target.back = null;
    target.title = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture target.
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
    rlViewallView.setOnClickListener(null);
    rlViewallView = null;
    backView.setOnClickListener(null);
    backView = null;
    checkAddressView.setOnClickListener(null);
    checkAddressView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlBenefitView.setOnClickListener(null);
    rlBenefitView = null;

    this.target = null;
  }
}
