/*
 * Binds the phone, password and code inputs, plus getverycode, button, checkbox, userLogin, eyy
 * and fgx, of a RegisterActivity. Clicks on getverycode, button, userLogin, eyy and contract go to
 * its onClick through debouncing listeners. contract is looked up only for its click. unbind
 * clears the nine fields, detaches the five listeners and drops the target, and it throws
 * IllegalStateException if called again.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Five views are held, one per clickable id. unbind needs them because contract has no target
   * field, and the other fields are nulled before the listeners are removed.
   */
  private View getverycodeView;

  private View buttonView;

  private View userLoginView;

  private View eyyView;

  private View contractView;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_pass = finder.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
    // A typed lookup: it fails if the view is missing or is not an EditText.
    target.et_verycode = finder.findRequiredViewAsType(source, R.id.et_verycode, "field 'et_verycode'", EditText.class);
    view = finder.findRequiredView(source, R.id.getverycode, "field 'getverycode' and method 'onClick'");
    target.getverycode = finder.castView(view, R.id.getverycode, "field 'getverycode'", TextView.class);
    getverycodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = finder.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // checkbox gets a field, but no listener is attached to it here.
    target.checkbox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.userLogin, "field 'userLogin' and method 'onClick'");
    target.userLogin = finder.castView(view, R.id.userLogin, "field 'userLogin'", TextView.class);
    userLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.eyy, "field 'eyy' and method 'onClick'");
    target.eyy = finder.castView(view, R.id.eyy, "field 'eyy'", ImageView.class);
    eyyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fgx = finder.findRequiredView(source, R.id.fgx, "field 'fgx'");
    // A click-only binding: the description names just the method, and the view is kept only in
    // contractView.
    view = finder.findRequiredView(source, R.id.contract, "method 'onClick'");
    contractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the same onClick as the other four clickable views; the passed view tells which one
        // was tapped.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;
    target.et_pass = null;
    target.et_verycode = null;
    target.getverycode = null;
    target.button = null;
    target.checkbox = null;
    target.userLogin = null;
    target.eyy = null;
    target.fgx = null;

    getverycodeView.setOnClickListener(null);
    getverycodeView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    userLoginView.setOnClickListener(null);
    userLoginView = null;
    eyyView.setOnClickListener(null);
    eyyView = null;
    // contractView is the binding's only handle on that view, so this is where its listener comes
    // off.
    contractView.setOnClickListener(null);
    contractView = null;

    // After this line, any further unbind call throws.
    this.target = null;
  }
}
