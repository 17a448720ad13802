/*
 * Binds SearchActivity's six view fields and sends clicks on deleteIcon and escBtn to its onClick
 * through debouncing listeners. unbind nulls those fields, removes both listeners and forgets the
 * target, so it works once and throws on any later call.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * view2131624320 keeps deleteIcon and view2131624317 keeps escBtn, the only two views given
   * listeners, so unbind can detach them.
   */
  private View view2131624320;

  private View view2131624317;

  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.deleteIcon, "field 'deleteIcon' and method 'onClick'");
    target.deleteIcon = finder.castView(view, R.id.deleteIcon, "field 'deleteIcon'", ImageView.class);
    view2131624320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // editext, fgx, hintTv and MyList are bound as fields only; SearchActivity wires its own text
    // and item listeners onto them.
    target.editext = finder.findRequiredViewAsType(source, R.id.editext, "field 'editext'", EditText.class);
    target.fgx = finder.findRequiredViewAsType(source, R.id.fgx, "field 'fgx'", ImageView.class);
    target.hintTv = finder.findRequiredViewAsType(source, R.id.hintTv, "field 'hintTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.escBtn, "field 'escBtn' and method 'onClick'");
    target.escBtn = finder.castView(view, R.id.escBtn, "field 'escBtn'", TextView.class);
    view2131624317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.MyList = finder.findRequiredViewAsType(source, R.id.MyList, "field 'MyList'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.deleteIcon = null;
    target.editext = null;
    target.fgx = null;
    target.hintTv = null;
    target.escBtn = null;
    target.MyList = null;

    view2131624320.setOnClickListener(null);
    view2131624320 = null;
    view2131624317.setOnClickListener(null);
    view2131624317 = null;

    this.target = null;
  }
}
