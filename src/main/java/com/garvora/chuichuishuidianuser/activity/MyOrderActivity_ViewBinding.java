/*
 * Binds MyOrderActivity's fgx, back and tittle fields from the given source. Clicks on back go to
 * the activity's OnClick through a debouncing listener. unbind clears those fields and the
 * listener, and throws if called a second time.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back view's listener.
   */
  private View view2131624149;

  public MyOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.fgx = finder.findRequiredView(source, R.id.fgx, "field 'fgx'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131624149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The field tittle is filled from the id R.id.title, so the bound layout must contain that id.
    target.tittle = finder.findRequiredViewAsType(source, R.id.title, "field 'tittle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fgx = null;
    target.back = null;
    target.tittle = null;

    view2131624149.setOnClickListener(null);
    view2131624149 = null;

    this.target = null;
  }
}
