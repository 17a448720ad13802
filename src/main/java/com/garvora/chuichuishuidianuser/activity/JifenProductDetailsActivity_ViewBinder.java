/*
 * Lets ButterKnife bind a JifenProductDetailsActivity by constructing a
 * JifenProductDetailsActivity_ViewBinding and returning it as the Unbinder that later clears it.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JifenProductDetailsActivity_ViewBinder implements ViewBinder<JifenProductDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, JifenProductDetailsActivity target, Object source) {
    return new JifenProductDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
