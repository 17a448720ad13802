/*
 * Butter Knife's entry point for ReleaseActivity: bind passes the finder, target and source to a
 * new ReleaseActivity_ViewBinding and returns it as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReleaseActivity_ViewBinder implements ViewBinder<ReleaseActivity> {
  @Override
  public Unbinder bind(Finder finder, ReleaseActivity target, Object source) {
    return new ReleaseActivity_ViewBinding<>(target, finder, source);
  }
}
