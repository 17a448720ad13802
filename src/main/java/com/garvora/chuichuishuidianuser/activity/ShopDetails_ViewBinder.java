/*
 * Binder entry point for ShopDetails: returns a new ShopDetails_ViewBinding, which performs the
 * view lookups and later serves as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopDetails_ViewBinder implements ViewBinder<ShopDetails> {
  @Override
  public Unbinder bind(Finder finder, ShopDetails target, Object source) {
    return new ShopDetails_ViewBinding<>(target, finder, source);
  }
}
