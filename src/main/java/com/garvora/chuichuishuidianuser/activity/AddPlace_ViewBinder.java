/*
 * Binder factory for AddPlace: bind wraps the target in an AddPlace_ViewBinding that finds its
 * views and wires their clicks.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddPlace_ViewBinder implements ViewBinder<AddPlace> {
  @Override public Unbinder bind(Finder finder, AddPlace target, Object source) {
    return new AddPlace_ViewBinding<>(target, finder, source);
  }
}
