/*
 * Binds the five views of a shop row holder from its inflated layout and clears them on unbind.
 * Every lookup is required, so a layout without one of these ids fails when the holder is
 * constructed.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class ShopFragementAdapter$ItemViewHolder_ViewBinding<T extends ShopFragementAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public ShopFragementAdapter$ItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field-name string is used to report a view that is missing or of the wrong type.
    target.myLin = finder.findRequiredViewAsType(source, R.id.myLin, "field 'myLin'", LinearLayout.class);
    target.itemImg = finder.findRequiredViewAsType(source, R.id.itemImg, "field 'itemImg'", ImageView.class);
    target.itenName = finder.findRequiredViewAsType(source, R.id.itenName, "field 'itenName'", TextView.class);
    target.itemAddress = finder.findRequiredViewAsType(source, R.id.itemAddress, "field 'itemAddress'", TextView.class);
    target.itemDesc = finder.findRequiredViewAsType(source, R.id.itemDesc, "field 'itemDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null after the first unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myLin = null;
    target.itemImg = null;
    target.itenName = null;
    target.itemAddress = null;
    target.itemDesc = null;

    // Clearing the reference ends the binding and releases the holder.
    this.target = null;
  }
}
