/*
 * Binds NewMyOrderListActivity's fgx, back and tittle views and routes back taps to the activity's
 * OnClick. unbind nulls those fields and removes the listener.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class NewMyOrderListActivity_ViewBinding<T extends NewMyOrderListActivity> implements Unbinder {
  protected T target;

  /**
   * The back view, kept so unbind can remove its click listener.
   */
  private View view2131624149;

  public NewMyOrderListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.fgx = finder.findRequiredView(source, R.id.fgx, "field 'fgx'");
    // back is needed both as a field and as a click source, so it is looked up once and then cast
    // to ImageView.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131624149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The tittle field is filled from the view whose id is R.id.title.
    target.tittle = finder.findRequiredViewAsType(source, R.id.title, "field 'tittle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fgx = null;
    target.back = null;
    target.tittle = null;

    view2131624149.setOnClickListener(null);
    view2131624149 = null;

    this.target = null;
  }
}
