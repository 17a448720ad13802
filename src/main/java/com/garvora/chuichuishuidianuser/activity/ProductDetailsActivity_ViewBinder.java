/*
 * Serves as the ViewBinder for ProductDetailsActivity. Each bind call wraps the target, finder and
 * source in a new ProductDetailsActivity_ViewBinding, which performs all the view lookups.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductDetailsActivity_ViewBinder implements ViewBinder<ProductDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductDetailsActivity target, Object source) {
    return new ProductDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
