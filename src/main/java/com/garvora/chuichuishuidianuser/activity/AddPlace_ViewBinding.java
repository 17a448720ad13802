/*
 * Connects AddPlace to its layout. The constructor finds each bound view in source, casts it to
 * the field's type and assigns it to the target. It gives the three clickable views a debounced
 * listener that forwards to target.onClick. unbind reverses this by clearing the fields and
 * listeners, and calling it a second time throws.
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

public class AddPlace_ViewBinding<T extends AddPlace> implements Unbinder {
  protected T target;

  /**
   * These hold the clickable views so that unbind can remove their listeners; the back view is
   * also the target's field, but rl_chooseaddress has no field.
   */
  private View view2131624149;

  private View view2131624670;

  private View view2131624094;

  public AddPlace_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is not in the layout, so a
    // renamed layout id shows up at bind time.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131624149 = view;
    // DebouncingOnClickListener lets one tap through and drops taps that come straight after it,
    // so a double tap on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.tittle, "field 'title'", TextView.class);
    target.userAddress = finder.findRequiredViewAsType(source, R.id.userAddress, "field 'userAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.more_func, "field 'more_func' and method 'onClick'");
    target.more_func = finder.castView(view, R.id.more_func, "field 'more_func'", TextView.class);
    view2131624670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userName = finder.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    target.userPhone = finder.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", EditText.class);
    target.userDesc = finder.findRequiredViewAsType(source, R.id.userDesc, "field 'userDesc'", EditText.class);
    target.fgx_bottom = finder.findRequiredView(source, R.id.fgx_bottom, "field 'fgx_bottom'");
    // This row is looked up only to attach a click listener; it is not stored on the target.
    view = finder.findRequiredView(source, R.id.rl_chooseaddress, "method 'onClick'");
    view2131624094 = view;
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
    // The target is cleared at the end of unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.userAddress = null;
    target.more_func = null;
    target.userName = null;
    target.userPhone = null;
    target.userDesc = null;
    target.fgx_bottom = null;

    view2131624149.setOnClickListener(null);
    view2131624149 = null;
    view2131624670.setOnClickListener(null);
    view2131624670 = null;
    view2131624094.setOnClickListener(null);
    view2131624094 = null;

    this.target = null;
  }
}
