/*
 * Binds a DistrictChoiceActivity by creating a DistrictChoiceActivity_ViewBinding from the Finder
 * and source; the returned Unbinder undoes the binding.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DistrictChoiceActivity_ViewBinder implements ViewBinder<DistrictChoiceActivity> {
  @Override
  public Unbinder bind(Finder finder, DistrictChoiceActivity target, Object source) {
    return new DistrictChoiceActivity_ViewBinding<>(target, finder, source);
  }
}
