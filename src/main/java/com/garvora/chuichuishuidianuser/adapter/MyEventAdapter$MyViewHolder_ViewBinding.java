/*
 * Fills a MyViewHolder's picture, rating and text fields from its row layout and clears them on
 * unbind; unbinding twice throws.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.view.StarBarCanEvent;

public class MyEventAdapter$MyViewHolder_ViewBinding<T extends MyEventAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public MyEventAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.product_pic = finder.findRequiredViewAsType(source, R.id.product_pic, "field 'product_pic'", ImageView.class);
    // shopAddress is looked up as a StarBarCanEvent, whose star mark MyEventAdapter reads and
    // restores as the row's rating; product_num is an EditText holding the comment text.
    target.shopAddress = finder.findRequiredViewAsType(source, R.id.shopAddress, "field 'shopAddress'", StarBarCanEvent.class);
    target.product_num = finder.findRequiredViewAsType(source, R.id.product_num, "field 'product_num'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.product_pic = null;
    target.shopAddress = null;
    target.product_num = null;

    this.target = null;
  }
}
