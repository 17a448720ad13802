/*
 * ButterKnife calls this entry point to bind a TopViewHolder; bind only constructs the matching
 * view binding, which performs the lookups and is returned as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class First_Shoper_Adapter$TopViewHolder_ViewBinder implements ViewBinder<First_Shoper_Adapter.TopViewHolder> {
      @Override
      public Unbinder bind(Finder finder, First_Shoper_Adapter.TopViewHolder target, Object source) {
        return new First_Shoper_Adapter$TopViewHolder_ViewBinding<>(target, finder, source);
      }
    }
