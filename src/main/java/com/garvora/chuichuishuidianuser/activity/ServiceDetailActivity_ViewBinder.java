/*
 * Connects ServiceDetailActivity's bound views and click handlers by returning a
 * ServiceDetailActivity_ViewBinding built from the target, finder and source.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceDetailActivity_ViewBinder implements ViewBinder<ServiceDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ServiceDetailActivity target, Object source) {
    return new ServiceDetailActivity_ViewBinding<>(target, finder, source);
  }
}
