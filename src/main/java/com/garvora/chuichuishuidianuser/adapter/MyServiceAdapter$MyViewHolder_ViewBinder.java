/*
 * Lets ButterKnife bind a MyServiceAdapter row holder: bind builds a MyViewHolder_ViewBinding,
 * which looks up the views, and returns it as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyServiceAdapter$MyViewHolder_ViewBinder implements ViewBinder<MyServiceAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyServiceAdapter.MyViewHolder target, Object source) {
    return new MyServiceAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
