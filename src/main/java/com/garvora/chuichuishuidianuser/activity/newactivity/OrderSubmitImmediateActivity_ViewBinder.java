/*
 * Builds the binding that fills an OrderSubmitImmediateActivity's views from the given source and
 * returns it as that activity's Unbinder.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderSubmitImmediateActivity_ViewBinder implements ViewBinder<OrderSubmitImmediateActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderSubmitImmediateActivity target, Object source) {
    return new OrderSubmitImmediateActivity_ViewBinding<>(target, finder, source);
  }
}
