/*
 * Binds the phone and password inputs, eyy, changePass, userRegister, button and fgx of a
 * LoginActivity. Clicks on eyy, changePass, userRegister and button go to its onClick through
 * debouncing listeners. unbind clears all seven fields, detaches the four listeners and forgets
 * the target, and it throws IllegalStateException on a second call.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * One view is held per clickable id, because unbind must remove listeners after the matching
   * target fields are nulled.
   */
  private View eyyView;

  private View changePassView;

  private View userRegisterView;

  private View buttonView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_pass = finder.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
    // findRequiredView, then castView: the untyped view is kept for the listener, while the field
    // receives the checked type.
    view = finder.findRequiredView(source, R.id.eyy, "field 'eyy' and method 'onClick'");
    target.eyy = finder.castView(view, R.id.eyy, "field 'eyy'", ImageView.class);
    eyyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onClick can branch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.changePass, "field 'changePass' and method 'onClick'");
    target.changePass = finder.castView(view, R.id.changePass, "field 'changePass'", TextView.class);
    changePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userRegister, "field 'userRegister' and method 'onClick'");
    target.userRegister = finder.castView(view, R.id.userRegister, "field 'userRegister'", TextView.class);
    userRegisterView = view;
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
    // Looked up last and not clickable, so it has no held view and no listener.
    target.fgx = finder.findRequiredView(source, R.id.fgx, "field 'fgx'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Null here means the bindings were cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;
    target.et_pass = null;
    target.eyy = null;
    target.changePass = null;
    target.userRegister = null;
    target.button = null;
    target.fgx = null;

    // Listeners come off through the held views once the fields are gone.
    eyyView.setOnClickListener(null);
    eyyView = null;
    changePassView.setOnClickListener(null);
    changePassView = null;
    userRegisterView.setOnClickListener(null);
    userRegisterView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;

    this.target = null;
  }
}
