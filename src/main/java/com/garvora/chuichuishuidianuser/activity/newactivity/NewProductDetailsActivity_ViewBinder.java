/*
 * Gives Butter Knife a binder for NewProductDetailsActivity that builds and returns its binding
 * object, whose unbind later clears the views and listeners.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewProductDetailsActivity_ViewBinder implements
    ViewBinder<NewProductDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, NewProductDetailsActivity target, Object source) {
    return new NewProductDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
