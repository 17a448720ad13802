/*
 * Creates a NewServiceOrderDetailsActivity_ViewBinding over the given target and source and
 * returns it as the Unbinder the caller uses later to release the bindings.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewServiceOrderDetailsActivity_ViewBinder implements ViewBinder<NewServiceOrderDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, NewServiceOrderDetailsActivity target, Object source) {
    return new NewServiceOrderDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
