/*
 * Gives Butter Knife the bind step for ChangePassActivity: it returns a
 * ChangePassActivity_ViewBinding whose unbind later releases the views.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePassActivity_ViewBinder implements ViewBinder<ChangePassActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePassActivity target, Object source) {
    return new ChangePassActivity_ViewBinding<>(target, finder, source);
  }
}
