/*
 * Gives Butter Knife the bind step for ChangePhoneActivity: it returns a
 * ChangePhoneActivity_ViewBinding whose unbind later releases the views.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePhoneActivity_ViewBinder implements ViewBinder<ChangePhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePhoneActivity target, Object source) {
    return new ChangePhoneActivity_ViewBinding<>(target, finder, source);
  }
}
