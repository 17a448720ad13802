/*
 * Lets ButterKnife bind a MyAddressActivity by creating a MyAddressActivity_ViewBinding for the
 * given finder and source.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAddressActivity_ViewBinder implements ViewBinder<MyAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, MyAddressActivity target, Object source) {
    return new MyAddressActivity_ViewBinding<>(target, finder, source);
  }
}
