/*
 * Connects ButterKnife to ItemViewHolder: bind creates the binding that fills the holder's view
 * fields from source and returns it as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAddressAdapter$ItemViewHolder_ViewBinder implements ViewBinder<MyAddressAdapter.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyAddressAdapter.ItemViewHolder target, Object source) {
    return new MyAddressAdapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
