/*
 * Binds a MyServiceActivity to its layout. The constructor stores the fgx, back and title views on
 * the target and forwards debounced clicks on back to the target's OnClick. unbind clears those
 * fields and detaches the listener, and it throws if called a second time.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class MyServiceActivity_ViewBinding<T extends MyServiceActivity> implements Unbinder {
  protected T target;

  private View view2131624149;

  public MyServiceActivity_ViewBinding(final T target, Finder finder, Object source) {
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
    // The tittle field is looked up under R.id.title, so the layout's title view fills it.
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
