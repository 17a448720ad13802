/*
 * Butter Knife binder that builds a NewShopFragment_ViewBinding for the target and source and
 * returns it as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.fragement.newfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewShopFragment_ViewBinder implements ViewBinder<NewShopFragment> {
  @Override
  public Unbinder bind(Finder finder, NewShopFragment target, Object source) {
    return new NewShopFragment_ViewBinding<>(target, finder, source);
  }
}
