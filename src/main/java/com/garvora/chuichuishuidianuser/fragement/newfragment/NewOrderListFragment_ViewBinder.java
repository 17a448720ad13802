/*
 * Lets ButterKnife bind a NewOrderListFragment by returning a binding whose unbind later clears
 * the fragment's view fields.
 */
package com.garvora.chuichuishuidianuser.fragement.newfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewOrderListFragment_ViewBinder implements ViewBinder<NewOrderListFragment> {
  @Override public Unbinder bind(Finder finder, NewOrderListFragment target, Object source) {
    return new NewOrderListFragment_ViewBinding<>(target, finder, source);
  }
}
