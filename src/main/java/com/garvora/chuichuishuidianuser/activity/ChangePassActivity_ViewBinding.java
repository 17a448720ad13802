/*
 * Connects ChangePassActivity's views to its fields and routes clicks on back, sendverycode and
 * button to target.onClick. Each required view is looked up in source by id and cast to its field
 * type, and Butter Knife's finder throws if one is absent or has the wrong type. The three clicked
 * views are kept in private fields so unbind can remove their listeners after nulling the target's
 * fields. unbind then clears target, so calling it twice throws IllegalStateException.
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

public class ChangePassActivity_ViewBinding<T extends ChangePassActivity> implements Unbinder {
  protected T target;

  private View view2131624149;

  private View view2131624112;

  private View view2131624114;

  public ChangePassActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131624149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tittle = finder.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    // et_newphone is cast to TextView here to match the activity's field type.
    target.et_newphone = finder.findRequiredViewAsType(source, R.id.et_newphone, "field 'et_newphone'", TextView.class);
    target.et_pass = finder.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
    view = finder.findRequiredView(source, R.id.sendverycode, "field 'sendverycode' and method 'onClick'");
    target.sendverycode = finder.castView(view, R.id.sendverycode, "field 'sendverycode'", TextView.class);
    view2131624112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_verycode = finder.findRequiredViewAsType(source, R.id.ed_verycode, "field 'ed_verycode'", EditText.class);
    // fgx is bound as a plain View, so no cast is needed.
    target.fgx = finder.findRequiredView(source, R.id.fgx, "field 'fgx'");
    // button has no field on the activity; it is looked up only to attach the click listener and
    // is kept in view2131624114 so unbind can detach it.
    view = finder.findRequiredView(source, R.id.button, "method 'onClick'");
    view2131624114 = view;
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
    target.tittle = null;
    target.et_newphone = null;
    target.et_pass = null;
    target.sendverycode = null;
    target.ed_verycode = null;
    target.fgx = null;

    view2131624149.setOnClickListener(null);
    view2131624149 = null;
    view2131624112.setOnClickListener(null);
    view2131624112 = null;
    view2131624114.setOnClickListener(null);
    view2131624114 = null;

    this.target = null;
  }
}
