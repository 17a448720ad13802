/*
 * Lets ButterKnife bind a BannerDetailActivity by passing the target, finder and source to a new
 * BannerDetailActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BannerDetailActivity_ViewBinder implements ViewBinder<BannerDetailActivity> {
  @Override public Unbinder bind(Finder finder, BannerDetailActivity target, Object source) {
    return new BannerDetailActivity_ViewBinding<>(target, finder, source);
  }
}
