/*
 * Butter Knife binder for ProductDescriptionFragment. bind creates a
 * ProductDescriptionFragment_ViewBinding, which looks up the views at once and is returned as the
 * Unbinder.
 */
package com.garvora.chuichuishuidianuser.fragement.newfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductDescriptionFragment_ViewBinder implements ViewBinder<ProductDescriptionFragment> {
  @Override public Unbinder bind(Finder finder, ProductDescriptionFragment target, Object source) {
    return new ProductDescriptionFragment_ViewBinding<>(target, finder, source);
  }
}
