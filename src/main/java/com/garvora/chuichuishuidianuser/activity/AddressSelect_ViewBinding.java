/*
 * Binds the back image, title text and checkAddress layout of an AddressSelect to its fields, and
 * sends clicks on back and checkAddress to its onClick through debouncing listeners. unbind
 * reverses all of this once: it clears the fields, detaches both listeners and drops the target. A
 * second call throws IllegalStateException.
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

public class AddressSelect_ViewBinding<T extends AddressSelect> implements Unbinder {
  protected T target;

  /**
   * The binding keeps its own reference to this clickable view so that unbind can still remove its
   * listener after target.back has been cleared.
   */
  private View backView;

  private View checkAddressView;

  public AddressSelect_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description text when the id is absent, so the layout must
    // contain every bound id.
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
    view = finder.findRequiredView(source, R.id.checkAddress, "field 'checkAddress' and method 'onClick'");
    target.checkAddress = finder.castView(view, R.id.checkAddress, "field 'checkAddress'", RelativeLayout.class);
    checkAddressView = view;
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
    target.checkAddress = null;

    backView.setOnClickListener(null);
    backView = null;
    checkAddressView.setOnClickListener(null);
    checkAddressView = null;

    this.target = null;
  }
}
