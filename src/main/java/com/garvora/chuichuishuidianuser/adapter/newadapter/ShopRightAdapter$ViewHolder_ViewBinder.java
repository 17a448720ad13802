/*
 * Butter Knife hook for the ShopRightAdapter view holder: bind passes the target and view source
 * to a new binding, which it returns as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.adapter.newadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopRightAdapter$ViewHolder_ViewBinder
    implements ViewBinder<ShopRightAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShopRightAdapter.ViewHolder target, Object source) {
    return new ShopRightAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
