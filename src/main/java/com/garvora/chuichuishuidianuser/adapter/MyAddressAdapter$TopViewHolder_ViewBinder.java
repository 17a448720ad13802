/*
 * Connects ButterKnife to TopViewHolder: bind creates the binding that fills the holder's view
 * fields from source and returns it as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAddressAdapter$TopViewHolder_ViewBinder implements ViewBinder<MyAddressAdapter.TopViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyAddressAdapter.TopViewHolder target, Object source) {
    return new MyAddressAdapter$TopViewHolder_ViewBinding<>(target, finder, source);
  }
}
