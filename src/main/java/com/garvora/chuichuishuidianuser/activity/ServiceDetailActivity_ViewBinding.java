/*
 * Wires the views of a ServiceDetailActivity layout into the activity's fields and routes six
 * clickable views to its single OnClick(View) handler. The constructor looks up each view by id in
 * source through the Finder. It casts a view where a typed field needs one, and keeps a private
 * reference to every view it gives a listener. unbind reverses this: it nulls the same fields on
 * the activity, removes each listener through the kept references, then drops its own target, so a
 * second call fails.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.view.ScrollGridView;

public class ServiceDetailActivity_ViewBinding<T extends ServiceDetailActivity> implements Unbinder {
  /**
   * Activity receiving the bindings; set in the constructor and nulled as the last step of unbind,
   * which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * References to the six views given click listeners, kept only so unbind can remove those
   * listeners; the activity's own fields are cleared separately.
   */
  private View view2131624149;

  private View view2131624281;

  private View view2131624187;

  private View view2131624404;

  private View view2131624405;

  private View view2131624406;

  /**
   * Every lookup is required: a missing id makes the Finder throw, with the quoted description
   * naming the field or method in the message, so the layout in source must contain all of these
   * ids.
   */
  public ServiceDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // fgx is taken as a plain View, so no cast is done and a widget of any type with that id is
    // accepted.
    target.fgx = finder.findRequiredView(source, R.id.fgx, "field 'fgx'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131624149 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier debounced click is still
    // pending, so a double tap reaches OnClick once; all six listeners forward to the same method,
    // which must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The field tittle is filled from the view with id title; findRequiredViewAsType combines the
    // lookup and the cast, throwing if the view is not a TextView.
    target.tittle = finder.findRequiredViewAsType(source, R.id.title, "field 'tittle'", TextView.class);
    target.servicetype = finder.findRequiredViewAsType(source, R.id.servicetype, "field 'servicetype'", TextView.class);
    target.gridView = finder.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", ScrollGridView.class);
    target.remark = finder.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.serviceaddress = finder.findRequiredViewAsType(source, R.id.serviceaddress, "field 'serviceaddress'", TextView.class);
    target.urgent = finder.findRequiredViewAsType(source, R.id.urgent, "field 'urgent'", TextView.class);
    target.arrivetime = finder.findRequiredViewAsType(source, R.id.arrivetime, "field 'arrivetime'", TextView.class);
    target.rl_master = finder.findRequiredViewAsType(source, R.id.rl_master, "field 'rl_master'", RelativeLayout.class);
    // masterphone, like back, cancel, pass, evaluate and pay, needs both a field and a listener,
    // so the view is found once, cast for the field, and the uncast reference kept for unbind.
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
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'OnClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view2131624187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pass, "field 'pass' and method 'OnClick'");
    target.pass = finder.castView(view, R.id.pass, "field 'pass'", TextView.class);
    view2131624404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate, "field 'evaluate' and method 'OnClick'");
    target.evaluate = finder.castView(view, R.id.evaluate, "field 'evaluate'", TextView.class);
    view2131624405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay, "field 'pay' and method 'OnClick'");
    target.pay = finder.castView(view, R.id.pay, "field 'pay'", TextView.class);
    view2131624406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rl_mastergrade = finder.findRequiredViewAsType(source, R.id.rl_mastergrade, "field 'rl_mastergrade'", RelativeLayout.class);
    target.stars = finder.findRequiredViewAsType(source, R.id.stars, "field 'stars'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run once per binding; the target is nulled at the end, so a second call lands
    // here instead of touching views that were already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.cancel = null;
    target.pass = null;
    target.evaluate = null;
    target.pay = null;
    target.rl_mastergrade = null;
    target.stars = null;

    // Listeners are removed through the kept view references because the matching fields on the
    // target were already nulled above.
    view2131624149.setOnClickListener(null);
    view2131624149 = null;
    view2131624281.setOnClickListener(null);
    view2131624281 = null;
    view2131624187.setOnClickListener(null);
    view2131624187 = null;
    view2131624404.setOnClickListener(null);
    view2131624404 = null;
    view2131624405.setOnClickListener(null);
    view2131624405 = null;
    view2131624406.setOnClickListener(null);
    view2131624406 = null;

    // Dropping the target last releases the activity from this object and arms the check at the
    // top of unbind.
    this.target = null;
  }
}
