/*
 * Lets ButterKnife bind an OrderInfoAdapter row holder: bind builds a MyViewHolder_ViewBinding,
 * which looks up the views, and returns it as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderInfoAdapter$MyViewHolder_ViewBinder implements ViewBinder<OrderInfoAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderInfoAdapter.MyViewHolder target, Object source) {
    return new OrderInfoAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
