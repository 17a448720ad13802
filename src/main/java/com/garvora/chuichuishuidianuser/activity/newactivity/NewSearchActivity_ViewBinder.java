/*
 * Builds a NewSearchActivity_ViewBinding for the given target and view source and returns it as
 * the Unbinder that later releases those bindings.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewSearchActivity_ViewBinder implements ViewBinder<NewSearchActivity> {
  @Override
  public Unbinder bind(Finder finder, NewSearchActivity target, Object source) {
    return new NewSearchActivity_ViewBinding<>(target, finder, source);
  }
}
