/*
 * Butter Knife binder that passes each bind call to a new ProductListActivity_ViewBinding for the
 * given target, finder and source.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductListActivity_ViewBinder implements ViewBinder<ProductListActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductListActivity target, Object source) {
    return new ProductListActivity_ViewBinding<>(target, finder, source);
  }
}
