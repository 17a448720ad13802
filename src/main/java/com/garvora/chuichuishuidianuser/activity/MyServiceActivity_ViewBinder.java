/*
 * Binds a MyServiceActivity: bind just creates a MyServiceActivity_ViewBinding, which does the
 * view lookups and serves as the returned Unbinder.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyServiceActivity_ViewBinder implements ViewBinder<MyServiceActivity> {
  @Override
  public Unbinder bind(Finder finder, MyServiceActivity target, Object source) {
    return new MyServiceActivity_ViewBinding<>(target, finder, source);
  }
}
