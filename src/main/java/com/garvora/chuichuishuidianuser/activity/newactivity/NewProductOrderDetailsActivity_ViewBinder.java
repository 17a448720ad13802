/*
 * ButterKnife binder for NewProductOrderDetailsActivity: each bind call creates a
 * NewProductOrderDetailsActivity_ViewBinding from the target, finder and source and returns it as
 * the Unbinder.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewProductOrderDetailsActivity_ViewBinder implements ViewBinder<NewProductOrderDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, NewProductOrderDetailsActivity target, Object source) {
    return new NewProductOrderDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
