/*
 * Binds back, title, fgx_2 and content of a ContractActivity to its fields, and routes back clicks
 * to onClick through a debouncing listener. unbind clears the four fields, detaches the listener
 * and drops the target; calling it again throws IllegalStateException.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class ContractActivity_ViewBinding<T extends ContractActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.back so the listener can still be removed after that field has been
   * nulled.
   */
  private View backView;

  public ContractActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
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
    // An untyped lookup: unlike the typed lookups around it, no class check is made for this view.
    target.fgx_2 = finder.findRequiredView(source, R.id.fgx_2, "field 'fgx_2'");
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target doubles as a bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.fgx_2 = null;
    target.content = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
