/*
 * Lets ButterKnife bind a MySalesActivity by creating a MySalesActivity_ViewBinding for the given
 * finder and source.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySalesActivity_ViewBinder implements ViewBinder<MySalesActivity> {
  @Override
  public Unbinder bind(Finder finder, MySalesActivity target, Object source) {
    return new MySalesActivity_ViewBinding<>(target, finder, source);
  }
}
