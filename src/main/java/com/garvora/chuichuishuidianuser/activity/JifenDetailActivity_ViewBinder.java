/*
 * Implements ButterKnife's ViewBinder for JifenDetailActivity: bind passes target, finder and
 * source to a new JifenDetailActivity_ViewBinding and returns that as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JifenDetailActivity_ViewBinder implements ViewBinder<JifenDetailActivity> {
  @Override public Unbinder bind(Finder finder, JifenDetailActivity target, Object source) {
    return new JifenDetailActivity_ViewBinding<>(target, finder, source);
  }
}
