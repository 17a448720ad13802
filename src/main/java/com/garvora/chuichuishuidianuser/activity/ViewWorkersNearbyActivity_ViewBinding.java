/*
 * Binds the AMap MapView and two image buttons of ViewWorkersNearbyActivity, forwarding taps on
 * publishservice and back to its OnClick(View). unbind nulls the three fields, removes both
 * listeners and drops the target, so it works once per binding.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.garvora.chuichuishuidianuser.R;

public class ViewWorkersNearbyActivity_ViewBinding<T extends ViewWorkersNearbyActivity> implements Unbinder {
  protected T target;

  private View view2131624410;

  private View view2131624149;

  public ViewWorkersNearbyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // mMapView is filled from id map; this binding calls no MapView methods, so the map's
    // lifecycle is left to the activity.
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = finder.findRequiredView(source, R.id.publishservice, "field 'publishservice' and method 'OnClick'");
    target.publishservice = finder.castView(view, R.id.publishservice, "field 'publishservice'", ImageView.class);
    view2131624410 = view;
    // Both listeners forward to the same OnClick, which has to tell publishservice from back by
    // id; the debouncing listener drops a repeat click that arrives before the pending one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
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

    target.mMapView = null;
    target.publishservice = null;
    target.back = null;

    view2131624410.setOnClickListener(null);
    view2131624410 = null;
    view2131624149.setOnClickListener(null);
    view2131624149 = null;

    this.target = null;
  }
}
