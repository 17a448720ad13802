/*
 * Connects ButterKnife to MyEventAdapter.MyViewHolder: bind creates the binding that fills the
 * holder's picture, star bar and text fields and returns it as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyEventAdapter$MyViewHolder_ViewBinder implements ViewBinder<MyEventAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyEventAdapter.MyViewHolder target, Object source) {
    return new MyEventAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
