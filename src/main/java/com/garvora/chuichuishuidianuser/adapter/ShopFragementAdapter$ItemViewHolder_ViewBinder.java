/*
 * A ButterKnife view binder that creates the binding for the shop row holder of the fragment
 * adapter and returns it as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopFragementAdapter$ItemViewHolder_ViewBinder implements ViewBinder<ShopFragementAdapter.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShopFragementAdapter.ItemViewHolder target, Object source) {
    return new ShopFragementAdapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
