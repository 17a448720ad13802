/*
 * Fills the ten view fields of a ShopProductAdapter.ViewHolder from the source view by resource
 * id, and clears them again on unbind. The constructor does every lookup at once. Each lookup is
 * required and typed, so a missing id or a wrong view class fails at binding time rather than on
 * first use. unbind may run only once: it nulls every field and then its own target, so a second
 * call throws IllegalStateException.
 */
package com.garvora.chuichuishuidianuser.adapter.newadapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class ShopProductAdapter$ViewHolder_ViewBinding<T extends ShopProductAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ShopProductAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name appears in the error message if this lookup fails.
    target.iv_product = finder.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.star1 = finder.findRequiredViewAsType(source, R.id.star1, "field 'star1'", ImageView.class);
    target.star2 = finder.findRequiredViewAsType(source, R.id.star2, "field 'star2'", ImageView.class);
    target.star3 = finder.findRequiredViewAsType(source, R.id.star3, "field 'star3'", ImageView.class);
    target.star4 = finder.findRequiredViewAsType(source, R.id.star4, "field 'star4'", ImageView.class);
    target.star5 = finder.findRequiredViewAsType(source, R.id.star5, "field 'star5'", ImageView.class);
    target.tittle = finder.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.tv_star = finder.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
    target.sellcount = finder.findRequiredViewAsType(source, R.id.sellcount, "field 'sellcount'", TextView.class);
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_product = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.tittle = null;
    target.tv_star = null;
    target.sellcount = null;
    target.money = null;

    // Dropping the target afterwards is what makes a repeated unbind detectable.
    this.target = null;
  }
}
