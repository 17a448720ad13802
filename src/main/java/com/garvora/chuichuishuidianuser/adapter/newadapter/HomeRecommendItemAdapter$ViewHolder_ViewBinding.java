/*
 * Fills each view field of a HomeRecommendItemAdapter.ViewHolder by looking up its id in the
 * source view, then clears those fields on unbind. It keeps the target so that unbind can null
 * exactly the fields it set, and it refuses a second unbind.
 */
package com.garvora.chuichuishuidianuser.adapter.newadapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class HomeRecommendItemAdapter$ViewHolder_ViewBinding<T extends HomeRecommendItemAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public HomeRecommendItemAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is missing or has a different
    // view class. The quoted field name is used in that error message.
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
    // A second unbind call reaches this check, because the first call ends by nulling target.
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

    // Releases the holder so this binding no longer keeps its views reachable, and it marks the
    // binding as cleared.
    this.target = null;
  }
}
