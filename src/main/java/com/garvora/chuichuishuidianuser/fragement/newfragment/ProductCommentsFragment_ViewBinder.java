/*
 * Butter Knife binder for ProductCommentsFragment. bind creates a
 * ProductCommentsFragment_ViewBinding, which looks up the views at once and is returned as the
 * Unbinder.
 */
package com.garvora.chuichuishuidianuser.fragement.newfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductCommentsFragment_ViewBinder implements ViewBinder<ProductCommentsFragment> {
  @Override public Unbinder bind(Finder finder, ProductCommentsFragment target, Object source) {
    return new ProductCommentsFragment_ViewBinding<>(target, finder, source);
  }
}
