/*
 * Fills an ItemViewHolder's six view fields from the row layout given as source, and clears them
 * on unbind so the holder no longer refers to those views. The constructor does every lookup at
 * once, and unbind may run only once, because a second call finds target already null and throws.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class MyAddressAdapter$ItemViewHolder_ViewBinding<T extends MyAddressAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public MyAddressAdapter$ItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent from source or the view is not of
    // the named class; here imgEdite must be a LinearLayout.
    target.imgEdite = finder.findRequiredViewAsType(source, R.id.imgEdite, "field 'imgEdite'", LinearLayout.class);
    target.layDelete = finder.findRequiredViewAsType(source, R.id.layDelete, "field 'layDelete'", LinearLayout.class);
    target.imgSelect = finder.findRequiredViewAsType(source, R.id.imgSelect, "field 'imgSelect'", ImageView.class);
    target.userName = finder.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userTel = finder.findRequiredViewAsType(source, R.id.userTel, "field 'userTel'", TextView.class);
    target.userAddress = finder.findRequiredViewAsType(source, R.id.userAddress, "field 'userAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgEdite = null;
    target.layDelete = null;
    target.imgSelect = null;
    target.userName = null;
    target.userTel = null;
    target.userAddress = null;

    this.target = null;
  }
}
