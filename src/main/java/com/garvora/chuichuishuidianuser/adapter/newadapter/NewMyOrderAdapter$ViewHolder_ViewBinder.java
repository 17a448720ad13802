/*
 * Connects a NewMyOrderAdapter.ViewHolder to its views for ButterKnife: bind creates a
 * NewMyOrderAdapter$ViewHolder_ViewBinding, which does the lookups and is returned as the
 * Unbinder.
 */
package com.garvora.chuichuishuidianuser.adapter.newadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewMyOrderAdapter$ViewHolder_ViewBinder implements ViewBinder<NewMyOrderAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NewMyOrderAdapter.ViewHolder target, Object source) {
    return new NewMyOrderAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
