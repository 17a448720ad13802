/*
 * Supplies ButterKnife with a factory for MyOrderAdapter.MyViewHolder: bind just constructs the
 * matching ViewBinding, which does the view lookups and returns the Unbinder.
 */
package com.garvora.chuichuishuidianuser.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOrderAdapter$MyViewHolder_ViewBinder
    implements ViewBinder<MyOrderAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyOrderAdapter.MyViewHolder target, Object source) {
    return new MyOrderAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
