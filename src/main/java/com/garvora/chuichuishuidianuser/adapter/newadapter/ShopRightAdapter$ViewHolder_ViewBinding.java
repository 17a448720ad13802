/*
 * Fills a ShopRightAdapter view holder's image and text fields by finding their ids in the source
 * view, and sets them back to null on unbind. The constructor does the lookup, so it must run
 * before the holder's fields are read.
 */
package com.garvora.chuichuishuidianuser.adapter.newadapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class ShopRightAdapter$ViewHolder_ViewBinding<T extends ShopRightAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ShopRightAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_product = finder.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.des = finder.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_product = null;
    target.des = null;

    this.target = null;
  }
}
