/*
 * Lets ButterKnife bind a JoinActivity: bind constructs a JoinActivity_ViewBinding and returns it
 * as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JoinActivity_ViewBinder implements ViewBinder<JoinActivity> {
  @Override
  public Unbinder bind(Finder finder, JoinActivity target, Object source) {
    return new JoinActivity_ViewBinding<>(target, finder, source);
  }
}
