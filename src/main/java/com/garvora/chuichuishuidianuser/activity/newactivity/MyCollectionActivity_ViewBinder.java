/*
 * Lets ButterKnife bind a MyCollectionActivity by passing the target, finder and source to a new
 * MyCollectionActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionActivity_ViewBinder implements ViewBinder<MyCollectionActivity> {
  @Override public Unbinder bind(Finder finder, MyCollectionActivity target, Object source) {
    return new MyCollectionActivity_ViewBinding<>(target, finder, source);
  }
}
