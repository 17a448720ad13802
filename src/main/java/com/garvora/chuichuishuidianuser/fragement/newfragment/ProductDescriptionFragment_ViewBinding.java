/*
 * Binds ProductDescriptionFragment's wv_detail field to the ItemWebView with that id, and throws
 * if the view is missing or of another type. unbind clears the field and the target, and throws on
 * a second call.
 */
package com.garvora.chuichuishuidianuser.fragement.newfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.view.ItemWebView;

public class ProductDescriptionFragment_ViewBinding<T extends ProductDescriptionFragment> implements Unbinder {
  protected T target;

  public ProductDescriptionFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.wv_detail = finder.findRequiredViewAsType(source, R.id.wv_detail, "field 'wv_detail'", ItemWebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wv_detail = null;

    this.target = null;
  }
}
