/*
 * Creates a JifenOrderActivity_ViewBinding for the given target, finder and source, and returns it
 * as the Unbinder that later releases the bindings.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JifenOrderActivity_ViewBinder implements ViewBinder<JifenOrderActivity> {
  @Override public Unbinder bind(Finder finder, JifenOrderActivity target, Object source) {
    return new JifenOrderActivity_ViewBinding<>(target, finder, source);
  }
}
