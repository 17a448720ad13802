/*
 * Supplies ButterKnife with a factory for MySalesAdapter.MyViewHolder; bind just constructs the
 * ViewBinding that looks up, and later clears, the coupon row views.
 */
package com.garvora.chuichuishuidianuser.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySalesAdapter$MyViewHolder_ViewBinder
    implements ViewBinder<MySalesAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MySalesAdapter.MyViewHolder target, Object source) {
    return new MySalesAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
