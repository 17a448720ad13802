/*
 * A ButterKnife view binder that creates the binding for the top holder and returns it so that the
 * caller can unbind it later.
 */
package com.garvora.chuichuishuidianuser.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Scond_Shoper_Adapter$TopViewHolder_ViewBinder implements ViewBinder<Scond_Shoper_Adapter.TopViewHolder> {
  @Override
  public Unbinder bind(Finder finder, Scond_Shoper_Adapter.TopViewHolder target, Object source) {
    return new Scond_Shoper_Adapter$TopViewHolder_ViewBinding<>(target, finder, source);
  }
}
