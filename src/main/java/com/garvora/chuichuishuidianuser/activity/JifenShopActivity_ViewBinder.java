/*
 * Lets ButterKnife bind a JifenShopActivity by constructing a JifenShopActivity_ViewBinding, which
 * is returned as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JifenShopActivity_ViewBinder implements ViewBinder<JifenShopActivity> {
  @Override
  public Unbinder bind(Finder finder, JifenShopActivity target, Object source) {
    return new JifenShopActivity_ViewBinding<>(target, finder, source);
  }
}
