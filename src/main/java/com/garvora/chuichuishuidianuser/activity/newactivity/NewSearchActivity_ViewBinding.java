/*
 * Connects NewSearchActivity's fields to views found by id in source and sends clicks on escBtn,
 * deleteIcon and back to the activity's OnClick through debouncing listeners. The three clickable
 * views are kept in this object's fields so unbind can detach their listeners after clearing the
 * activity's fields. unbind also drops target, so a second call throws.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NewSearchActivity_ViewBinding<T extends NewSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views kept here so unbind can remove their listeners even after the activity's
   * fields are nulled.
   */
  private View view2131624317;

  private View view2131624320;

  private View view2131624149;

  public NewSearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.editext = finder.findRequiredViewAsType(source, R.id.editext, "field 'editext'", EditText.class);
    target.fgx = finder.findRequiredViewAsType(source, R.id.fgx, "field 'fgx'", ImageView.class);
    target.hintTv = finder.findRequiredViewAsType(source, R.id.hintTv, "field 'hintTv'", TextView.class);
    // escBtn is looked up once and used both as a typed field and as the click source; its
    // listener captures target until unbind removes it.
    view = finder.findRequiredView(source, R.id.escBtn, "field 'escBtn' and method 'OnClick'");
    target.escBtn = finder.castView(view, R.id.escBtn, "field 'escBtn'", TextView.class);
    view2131624317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.xRefreshView = finder.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recycle = finder.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.myFlow2 = finder.findRequiredViewAsType(source, R.id.myFlow2, "field 'myFlow2'", TagFlowLayout.class);
    view = finder.findRequiredView(source, R.id.deleteIcon, "field 'deleteIcon' and method 'OnClick'");
    target.deleteIcon = finder.castView(view, R.id.deleteIcon, "field 'deleteIcon'", ImageView.class);
    view2131624320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rl_nodata = finder.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    // back is bound for its click only, because the activity has no field for it; a layout without
    // this id still fails the required lookup.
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

    target.editext = null;
    target.fgx = null;
    target.hintTv = null;
    target.escBtn = null;
    target.xRefreshView = null;
    target.recycle = null;
    target.myFlow2 = null;
    target.deleteIcon = null;
    target.rl_nodata = null;

    // Removing the listeners drops the captured activity reference held by each view.
    view2131624317.setOnClickListener(null);
    view2131624317 = null;
    view2131624320.setOnClickListener(null);
    view2131624320 = null;
    view2131624149.setOnClickListener(null);
    view2131624149 = null;

    // Nulling target last makes any later unbind fail at the check above.
    this.target = null;
  }
}
