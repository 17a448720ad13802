/*
 * Fills the five view fields of an item row holder from its layout and clears them again on
 * unbind. Each lookup is required, so a layout without one of these ids fails while the holder is
 * being created, not later while data is being bound.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class Scond_Shoper_Adapter$ItemViewHolder_ViewBinding<T extends Scond_Shoper_Adapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public Scond_Shoper_Adapter$ItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The string names the field so that a missing or wrongly typed view can be reported.
    target.myLin = finder.findRequiredViewAsType(source, R.id.myLin, "field 'myLin'", LinearLayout.class);
    target.itemImg = finder.findRequiredViewAsType(source, R.id.itemImg, "field 'itemImg'", ImageView.class);
    target.itenName = finder.findRequiredViewAsType(source, R.id.itenName, "field 'itenName'", TextView.class);
    target.itemAddress = finder.findRequiredViewAsType(source, R.id.itemAddress, "field 'itemAddress'", TextView.class);
    target.itemDesc = finder.findRequiredViewAsType(source, R.id.itemDesc, "field 'itemDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myLin = null;
    target.itemImg = null;
    target.itenName = null;
    target.itemAddress = null;
    target.itemDesc = null;

    // Dropping the target reference marks this binding as used and stops it from keeping the
    // holder alive.
    this.target = null;
  }
}
