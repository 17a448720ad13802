/*
 * Gives Butter Knife a binder for NewProductDetails2Activity that builds and returns its binding
 * object, whose unbind later releases the bound view.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewProductDetails2Activity_ViewBinder implements
    ViewBinder<NewProductDetails2Activity> {
  @Override
  public Unbinder bind(Finder finder, NewProductDetails2Activity target, Object source) {
    return new NewProductDetails2Activity_ViewBinding<>(target, finder, source);
  }
}
