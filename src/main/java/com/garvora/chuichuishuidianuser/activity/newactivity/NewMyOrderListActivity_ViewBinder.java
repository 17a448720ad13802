/*
 * Lets ButterKnife bind a NewMyOrderListActivity by passing the target, finder and source to a new
 * NewMyOrderListActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewMyOrderListActivity_ViewBinder implements ViewBinder<NewMyOrderListActivity> {
  @Override public Unbinder bind(Finder finder, NewMyOrderListActivity target, Object source) {
    return new NewMyOrderListActivity_ViewBinding<>(target, finder, source);
  }
}
