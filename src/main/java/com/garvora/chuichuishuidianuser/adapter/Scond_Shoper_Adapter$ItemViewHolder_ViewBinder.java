/*
 * A ButterKnife view binder that builds the binding for the item row holder of the shop list
 * adapter and returns it as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Scond_Shoper_Adapter$ItemViewHolder_ViewBinder implements ViewBinder<Scond_Shoper_Adapter.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, Scond_Shoper_Adapter.ItemViewHolder target, Object source) {
    return new Scond_Shoper_Adapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
