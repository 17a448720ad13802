/*
 * Lets ButterKnife bind an OrderInfoAdapter2 row holder: bind builds a MyViewHolder_ViewBinding,
 * which looks up the views, and returns it as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderInfoAdapter2$MyViewHolder_ViewBinder implements ViewBinder<OrderInfoAdapter2.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderInfoAdapter2.MyViewHolder target, Object source) {
    return new OrderInfoAdapter2$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
