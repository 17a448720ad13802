/*
 * Binder entry point for SettingNickNameActivity: builds a SettingNickNameActivity_ViewBinding,
 * which does the lookups and is returned as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingNickNameActivity_ViewBinder implements ViewBinder<SettingNickNameActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingNickNameActivity target, Object source) {
    return new SettingNickNameActivity_ViewBinding<>(target, finder, source);
  }
}
