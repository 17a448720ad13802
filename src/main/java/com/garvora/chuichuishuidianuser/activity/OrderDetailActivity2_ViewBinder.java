/*
 * Butter Knife entry point that binds an OrderDetailActivity2 by constructing its
 * OrderDetailActivity2_ViewBinding, returned as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailActivity2_ViewBinder implements ViewBinder<OrderDetailActivity2> {
  @Override public Unbinder bind(Finder finder, OrderDetailActivity2 target, Object source) {
    return new OrderDetailActivity2_ViewBinding<>(target, finder, source);
  }
}
