/*
 * Finds the five views of a shop row in source and assigns them to the ItemViewHolder's fields;
 * unbind nulls those fields and the stored target. No click listeners are attached here, so unbind
 * has none to remove. A missing or wrongly typed view makes the constructor throw.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class First_Shoper_Adapter$ItemViewHolder_ViewBinding<T extends First_Shoper_Adapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public First_Shoper_Adapter$ItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.myLin = finder.findRequiredViewAsType(source, R.id.myLin, "field 'myLin'", LinearLayout.class);
    target.itemImg = finder.findRequiredViewAsType(source, R.id.itemImg, "field 'itemImg'", ImageView.class);
    target.itenName = finder.findRequiredViewAsType(source, R.id.itenName, "field 'itenName'", TextView.class);
    target.itemAddress = finder.findRequiredViewAsType(source, R.id.itemAddress, "field 'itemAddress'", TextView.class);
    target.itemDesc = finder.findRequiredViewAsType(source, R.id.itemDesc, "field 'itemDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myLin = null;
    target.itemImg = null;
    target.itenName = null;
    target.itemAddress = null;
    target.itemDesc = null;

    // Nulling target last is what makes the guard above detect a repeated call.
    this.target = null;
  }
}
