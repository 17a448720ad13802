/*
 * Implements ButterKnife's ViewBinder for EvaluateActivity: bind passes target, finder and source
 * to a new EvaluateActivity_ViewBinding and returns that as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvaluateActivity_ViewBinder implements ViewBinder<EvaluateActivity> {
  @Override public Unbinder bind(Finder finder, EvaluateActivity target, Object source) {
    return new EvaluateActivity_ViewBinding<>(target, finder, source);
  }
}
