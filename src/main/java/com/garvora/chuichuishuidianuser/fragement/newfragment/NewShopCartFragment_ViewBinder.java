/*
 * Butter Knife binder that passes the target fragment and view source to a new
 * NewShopCartFragment_ViewBinding and returns it as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.fragement.newfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewShopCartFragment_ViewBinder implements ViewBinder<NewShopCartFragment> {
  @Override
  public Unbinder bind(Finder finder, NewShopCartFragment target, Object source) {
    return new NewShopCartFragment_ViewBinding<>(target, finder, source);
  }
}
