/*
 * Connects the order-submit screen's views to the fields of the target activity, and sends clicks
 * on six views to its single OnClick method. The constructor finds each view in source through the
 * Finder and casts it to the field's type. For each clickable view it also keeps the View in a
 * private field, so unbind can detach the listener later. Call unbind once, after construction. It
 * clears both the target's fields and the listeners, and a second call throws.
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

public class OrderSubmitImmediateActivity_ViewBinding<T extends OrderSubmitImmediateActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener; the other five View fields below serve
   * the same purpose.
   */
  private View view2131624220;

  private View view2131624222;

  private View view2131624149;

  private View view2131624102;

  private View view2131624225;

  private View view2131624228;

  public OrderSubmitImmediateActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so the layout must contain every id bound here.
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // A single lookup serves both the field and the click binding; the description string names
    // both so a failure message points at each use.
    view = finder.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'OnClick'");
    target.rl_submit = finder.castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    view2131624220 = view;
    // Each clickable view forwards the clicked view to target.OnClick(p0), so OnClick must tell
    // the six sources apart by the view itself, for example by its id; the debouncing listener
    // drops repeat clicks that arrive before the first one has been handled.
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
    view2131624222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.des_viewall = finder.findRequiredViewAsType(source, R.id.des_viewall, "field 'des_viewall'", TextView.class);
    target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_quan = finder.findRequiredViewAsType(source, R.id.tv_quan, "field 'tv_quan'", TextView.class);
    // Bound as an EditText, unlike the other text fields, so the activity's tv_remark field must
    // be declared as EditText or a supertype of it.
    target.tv_remark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", EditText.class);
    target.product_money = finder.findRequiredViewAsType(source, R.id.product_money, "field 'product_money'", TextView.class);
    target.benefit_money = finder.findRequiredViewAsType(source, R.id.benefit_money, "field 'benefit_money'", TextView.class);
    target.iv_arrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131624149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // checkAddress, rl_time and rl_benefit have only a click binding and no field on the target,
    // so they are looked up with findRequiredView and no cast.
    view = finder.findRequiredView(source, R.id.checkAddress, "method 'OnClick'");
    view2131624102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_time, "method 'OnClick'");
    view2131624225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_benefit, "method 'OnClick'");
    view2131624228 = view;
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
    // Guards against a second unbind, which would otherwise call setOnClickListener on the View
    // fields already set to null.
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

    // Removing the listeners matters because each anonymous listener captures target, and would
    // otherwise keep the activity reachable through its views.
    view2131624220.setOnClickListener(null);
    view2131624220 = null;
    view2131624222.setOnClickListener(null);
    view2131624222 = null;
    view2131624149.setOnClickListener(null);
    view2131624149 = null;
    view2131624102.setOnClickListener(null);
    view2131624102 = null;
    view2131624225.setOnClickListener(null);
    view2131624225 = null;
    view2131624228.setOnClickListener(null);
    view2131624228 = null;

    // Cleared last, which arms the guard at the top of this method.
    this.target = null;
  }
}
