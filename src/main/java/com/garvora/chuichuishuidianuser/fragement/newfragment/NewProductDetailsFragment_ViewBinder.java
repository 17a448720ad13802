/*
 * Lets ButterKnife bind a NewProductDetailsFragment; the returned object removes those bindings
 * when unbind is called.
 */
package com.garvora.chuichuishuidianuser.fragement.newfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewProductDetailsFragment_ViewBinder implements ViewBinder<NewProductDetailsFragment> {
  @Override public Unbinder bind(Finder finder, NewProductDetailsFragment target, Object source) {
    return new NewProductDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
