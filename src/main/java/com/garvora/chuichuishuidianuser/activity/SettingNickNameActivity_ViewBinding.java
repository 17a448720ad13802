/*
 * Fills the tittle, more_func and nickname fields of SettingNickNameActivity from source and sends
 * clicks on more_func and back to its OnClick(View), which switches on those two ids. unbind nulls
 * the fields, detaches both listeners and drops the target, so calling it twice throws.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class SettingNickNameActivity_ViewBinding<T extends SettingNickNameActivity> implements Unbinder {
  protected T target;

  private View view2131624670;

  private View view2131624149;

  public SettingNickNameActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not a TextView.
    target.tittle = finder.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    view = finder.findRequiredView(source, R.id.more_func, "field 'more_func' and method 'OnClick'");
    target.more_func = finder.castView(view, R.id.more_func, "field 'more_func'", TextView.class);
    view2131624670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.nickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    // back gets only a listener and no field, so its view is kept solely in this binding for
    // unbind to detach.
    view = finder.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131624149 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tittle = null;
    target.more_func = null;
    target.nickname = null;

    view2131624670.setOnClickListener(null);
    view2131624670 = null;
    view2131624149.setOnClickListener(null);
    view2131624149 = null;

    this.target = null;
  }
}
