/*
 * Connects DistrictChoiceActivity's map, title, address and confirm views from a layout source,
 * and sends clicks on the confirm and back views to the activity's OnClick(View). Both clickable
 * views are kept here so that unbind() can remove their listeners. unbind() also nulls the four
 * target fields, and it throws if called again.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.garvora.chuichuishuidianuser.R;

public class DistrictChoiceActivity_ViewBinding<T extends DistrictChoiceActivity> implements Unbinder {
  protected T target;

  private View moreFuncView;

  private View backView;

  public DistrictChoiceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or has a different type, so the layout
    // must hold a MapView and TextViews at these ids.
    target.map = finder.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.tittle = finder.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.district = finder.findRequiredViewAsType(source, R.id.district, "field 'district'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.more_func, "field 'more_func' and method 'OnClick'");
    target.more_func = finder.castView(view, R.id.more_func, "field 'more_func'", TextView.class);
    moreFuncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Back gets only a click handler and no field on the target, so unbind() clears just its
    // listener.
    view = finder.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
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

    target.map = null;
    target.tittle = null;
    target.district = null;
    target.more_func = null;

    moreFuncView.setOnClickListener(null);
    moreFuncView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
