/*
 * Binder factory for AddressSelect: bind returns an AddressSelect_ViewBinding that ties the target
 * to the views found in source.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressSelect_ViewBinder implements ViewBinder<AddressSelect> {
  @Override public Unbinder bind(Finder finder, AddressSelect target, Object source) {
    return new AddressSelect_ViewBinding<>(target, finder, source);
  }
}
