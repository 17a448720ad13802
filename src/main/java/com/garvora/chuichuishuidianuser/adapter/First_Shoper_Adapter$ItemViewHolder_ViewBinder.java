/*
 * ButterKnife calls this entry point to bind an ItemViewHolder; bind only constructs the matching
 * view binding, which performs the lookups and is returned as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class First_Shoper_Adapter$ItemViewHolder_ViewBinder implements ViewBinder<First_Shoper_Adapter.ItemViewHolder> {
      @Override
      public Unbinder bind(Finder finder, First_Shoper_Adapter.ItemViewHolder target, Object source) {
        return new First_Shoper_Adapter$ItemViewHolder_ViewBinding<>(target, finder, source);
      }
    }
