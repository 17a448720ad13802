/*
 * Binder factory for ArticleActivity: bind returns an ArticleActivity_ViewBinding that ties the
 * target to the views found in source.
 */
package com.garvora.chuichuishuidianuser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ArticleActivity_ViewBinder implements ViewBinder<ArticleActivity> {
  @Override public Unbinder bind(Finder finder, ArticleActivity target, Object source) {
    return new ArticleActivity_ViewBinding<>(target, finder, source);
  }
}
