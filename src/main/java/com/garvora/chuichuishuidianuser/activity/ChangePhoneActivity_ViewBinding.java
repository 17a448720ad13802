/*
 * Connects ChangePhoneActivity's view fields to the views in a layout source, and sends clicks on
 * the back, send-code and confirm views to the activity's single onClick(View). The constructor
 * looks up each view by id through the Finder and stores it on the target. It also keeps the three
 * clickable views here so that unbind() can detach their listeners later. unbind() reverses all of
 * this: it nulls the target's fields, removes the listeners and drops the target, and a second
 * call throws.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class ChangePhoneActivity_ViewBinding<T extends ChangePhoneActivity> implements Unbinder {
  /**
   * Holds the target from construction until unbind(); a null here is how unbind() detects that it
   * is being called a second time.
   */
  protected T target;

  private View backView;

  private View sendverycodeView;

  private View buttonView;

  public ChangePhoneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is absent, so the layout must contain
    // every one of these views; the description string names the field and method in that failure
    // message.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.et_newphone = finder.findRequiredViewAsType(source, R.id.et_newphone, "field 'et_newphone'", EditText.class);
    target.et_pass = finder.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
    view = finder.findRequiredView(source, R.id.sendverycode, "field 'sendverycode' and method 'onClick'");
    target.sendverycode = finder.castView(view, R.id.sendverycode, "field 'sendverycode'", TextView.class);
    sendverycodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_verycode = finder.findRequiredViewAsType(source, R.id.ed_verycode, "field 'ed_verycode'", EditText.class);
    target.fgx = finder.findRequiredView(source, R.id.fgx, "field 'fgx'");
    // This view gets no field on the target, only a click handler, so unbind() has nothing to
    // clear on the target for it.
    view = finder.findRequiredView(source, R.id.button, "method 'onClick'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.et_newphone = null;
    target.et_pass = null;
    target.sendverycode = null;
    target.ed_verycode = null;
    target.fgx = null;

    // Removing the listeners stops the kept views from referring to the target through their
    // anonymous handlers.
    backView.setOnClickListener(null);
    backView = null;
    sendverycodeView.setOnClickListener(null);
    sendverycodeView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;

    this.target = null;
  }
}
