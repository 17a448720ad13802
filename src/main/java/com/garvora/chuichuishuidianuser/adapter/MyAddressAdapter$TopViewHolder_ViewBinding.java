/*
 * Fills a TopViewHolder's five view fields from its row layout and sets them to null on unbind,
 * after which the binding holds no target. A second unbind throws, since target is already null.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class MyAddressAdapter$TopViewHolder_ViewBinding<T extends MyAddressAdapter.TopViewHolder> implements Unbinder {
  protected T target;

  public MyAddressAdapter$TopViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The same id imgEdite is looked up as an ImageView here but as a LinearLayout for
    // ItemViewHolder, so each row layout must use the matching view class.
    target.imgEdite = finder.findRequiredViewAsType(source, R.id.imgEdite, "field 'imgEdite'", ImageView.class);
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
    target.imgSelect = null;
    target.userName = null;
    target.userTel = null;
    target.userAddress = null;

    this.target = null;
  }
}
