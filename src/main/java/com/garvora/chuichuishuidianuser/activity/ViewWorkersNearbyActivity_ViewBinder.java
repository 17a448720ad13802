/*
 * Binder entry point for ViewWorkersNearbyActivity: creates a
 * ViewWorkersNearbyActivity_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ViewWorkersNearbyActivity_ViewBinder implements ViewBinder<ViewWorkersNearbyActivity> {
  @Override
  public Unbinder bind(Finder finder, ViewWorkersNearbyActivity target, Object source) {
    return new ViewWorkersNearbyActivity_ViewBinding<>(target, finder, source);
  }
}
