/*
 * Binds a ContractActivity by creating a ContractActivity_ViewBinding from the Finder and source;
 * the returned Unbinder undoes the binding.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContractActivity_ViewBinder implements ViewBinder<ContractActivity> {
  @Override
  public Unbinder bind(Finder finder, ContractActivity target, Object source) {
    return new ContractActivity_ViewBinding<>(target, finder, source);
  }
}
