/*
 * Tells ButterKnife how to bind NewOrderSubmitActivity: each bind call builds a
 * NewOrderSubmitActivity_ViewBinding for the given target and source.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewOrderSubmitActivity_ViewBinder implements ViewBinder<NewOrderSubmitActivity> {
  @Override public Unbinder bind(Finder finder, NewOrderSubmitActivity target, Object source) {
    return new NewOrderSubmitActivity_ViewBinding<>(target, finder, source);
  }
}
