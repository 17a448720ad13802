/*
 * Implements ButterKnife's ViewBinder for GuaranteeActivity: bind passes target, finder and source
 * to a new GuaranteeActivity_ViewBinding and returns that as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuaranteeActivity_ViewBinder implements ViewBinder<GuaranteeActivity> {
  @Override public Unbinder bind(Finder finder, GuaranteeActivity target, Object source) {
    return new GuaranteeActivity_ViewBinding<>(target, finder, source);
  }
}
