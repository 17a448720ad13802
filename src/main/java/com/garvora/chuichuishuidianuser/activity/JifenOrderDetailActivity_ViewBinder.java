/*
 * Creates the ButterKnife binding for JifenOrderDetailActivity. bind passes target, finder and
 * source to a new JifenOrderDetailActivity_ViewBinding and returns it as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JifenOrderDetailActivity_ViewBinder implements ViewBinder<JifenOrderDetailActivity> {
  @Override public Unbinder bind(Finder finder, JifenOrderDetailActivity target, Object source) {
    return new JifenOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
