/*
 * Fills and later clears the seven view fields of a MyServiceAdapter row holder. The constructor
 * looks up each view by id in source and stores it on target. unbind sets the same fields back to
 * null and drops target, so each binding can be cleared only once.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class MyServiceAdapter$MyViewHolder_ViewBinding<T extends MyServiceAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public MyServiceAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws an exception naming the field, such as field 'icon_flag', when source has
    // no view with that id or the view is not of the given class.
    target.icon_flag = finder.findRequiredViewAsType(source, R.id.icon_flag, "field 'icon_flag'", ImageView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.servicename = finder.findRequiredViewAsType(source, R.id.servicename, "field 'servicename'", TextView.class);
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.distance = finder.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon_flag = null;
    target.status = null;
    target.servicename = null;
    target.money = null;
    target.address = null;
    target.time = null;
    target.distance = null;

    this.target = null;
  }
}
