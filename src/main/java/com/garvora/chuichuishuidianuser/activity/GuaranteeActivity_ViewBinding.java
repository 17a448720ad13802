/*
 * Connects GuaranteeActivity to its layout. The constructor looks up each view by id in source and
 * stores it in the matching target field. It also gives the back button and the four tab
 * containers debouncing click listeners that forward to target.onClick. unbind reverses this: it
 * nulls the fields, detaches those five listeners and drops target. Calling unbind a second time
 * throws IllegalStateException.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.R;

public class GuaranteeActivity_ViewBinding<T extends GuaranteeActivity> implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Views that got click listeners are kept in these fields so unbind can detach the listeners
   * after the target's fields are cleared.
   */
  private View backView;

  private View zzbzView;

  private View gyxcView;

  private View jdxcView;

  private View gyhdView;

  public GuaranteeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout. The
    // view is then cast to ImageView for the field and also kept for its listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches onClick once.
    // All five clickable views go to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener are looked up and cast in a single step.
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.xrefreshview = finder.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.recycle = finder.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.zzbz, "field 'zzbz' and method 'onClick'");
    target.zzbz = finder.castView(view, R.id.zzbz, "field 'zzbz'", LinearLayout.class);
    zzbzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gyxc, "field 'gyxc' and method 'onClick'");
    target.gyxc = finder.castView(view, R.id.gyxc, "field 'gyxc'", LinearLayout.class);
    gyxcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jdxc, "field 'jdxc' and method 'onClick'");
    target.jdxc = finder.castView(view, R.id.jdxc, "field 'jdxc'", LinearLayout.class);
    jdxcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gyhd, "field 'gyhd' and method 'onClick'");
    target.gyhd = finder.castView(view, R.id.gyhd, "field 'gyhd'", LinearLayout.class);
    gyhdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // Indicator views are bound as plain View, so no cast is made.
    target.color1 = finder.findRequiredView(source, R.id.color1, "field 'color1'");
    target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.color2 = finder.findRequiredView(source, R.id.color2, "field 'color2'");
    target.tv3 = finder.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.color3 = finder.findRequiredView(source, R.id.color3, "field 'color3'");
    target.tv4 = finder.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.color4 = finder.findRequiredView(source, R.id.color4, "field 'color4'");
    target.fgx = finder.findRequiredView(source, R.id.fgx, "field 'fgx'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.xrefreshview = null;
    target.recycle = null;
    target.zzbz = null;
    target.gyxc = null;
    target.jdxc = null;
    target.gyhd = null;
    target.tv1 = null;
    target.color1 = null;
    target.tv2 = null;
    target.color2 = null;
    target.tv3 = null;
    target.color3 = null;
    target.tv4 = null;
    target.color4 = null;
    target.fgx = null;

    // Removing the listeners drops the references they hold to the activity through the captured
    // target.
    backView.setOnClickListener(null);
    backView = null;
    zzbzView.setOnClickListener(null);
    zzbzView = null;
    gyxcView.setOnClickListener(null);
    gyxcView = null;
    jdxcView.setOnClickListener(null);
    jdxcView = null;
    gyhdView.setOnClickListener(null);
    gyhdView = null;

    this.target = null;
  }
}
