/*
 * Hands a ShopProductAdapter.ViewHolder to ShopProductAdapter$ViewHolder_ViewBinding, which looks
 * up its views from the given source; the returned Unbinder clears them again.
 */
package com.garvora.chuichuishuidianuser.adapter.newadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopProductAdapter$ViewHolder_ViewBinder implements ViewBinder<ShopProductAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShopProductAdapter.ViewHolder target, Object source) {
    return new ShopProductAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
