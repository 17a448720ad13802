/*
 * Lets ButterKnife bind a HomeRecommendItemAdapter.ViewHolder by creating a matching
 * HomeRecommendItemAdapter$ViewHolder_ViewBinding.
 */
package com.garvora.chuichuishuidianuser.adapter.newadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeRecommendItemAdapter$ViewHolder_ViewBinder
    implements ViewBinder<HomeRecommendItemAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeRecommendItemAdapter.ViewHolder target, Object source) {
    return new HomeRecommendItemAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
