/*
 * Butter Knife entry point: bind creates the HomeFragment_ViewBinding that wires the fragment and
 * later acts as its Unbinder.
 */
package com.garvora.chuichuishuidianuser.fragement.newfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment_ViewBinder implements ViewBinder<HomeFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    return new HomeFragment_ViewBinding<>(target, finder, source);
  }
}
