/*
 * Binds a NewGuaranteeActivity: bind just creates a NewGuaranteeActivity_ViewBinding, which does
 * the view lookups and serves as the returned Unbinder.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewGuaranteeActivity_ViewBinder implements ViewBinder<NewGuaranteeActivity> {
  @Override
  public Unbinder bind(Finder finder, NewGuaranteeActivity target, Object source) {
    return new NewGuaranteeActivity_ViewBinding<>(target, finder, source);
  }
}
