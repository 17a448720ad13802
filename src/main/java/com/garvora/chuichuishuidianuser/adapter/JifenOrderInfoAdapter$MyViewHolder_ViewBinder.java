/*
 * Butter Knife entry point that binds a MyViewHolder by handing it to a new
 * MyViewHolder_ViewBinding, which finds the views and later clears them.
 */
package com.garvora.chuichuishuidianuser.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JifenOrderInfoAdapter$MyViewHolder_ViewBinder implements ViewBinder<JifenOrderInfoAdapter.MyViewHolder> {
  @Override public Unbinder bind(Finder finder, final JifenOrderInfoAdapter.MyViewHolder target, Object source) {
    return new JifenOrderInfoAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
