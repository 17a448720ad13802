/*
 * Binds the image cycle view of the top holder from its layout, and releases it on unbind. Unbind
 * can run only once.
 */
package com.garvora.chuichuishuidianuser.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.view.ImageCycleView;

public class Scond_Shoper_Adapter$TopViewHolder_ViewBinding<T extends Scond_Shoper_Adapter.TopViewHolder> implements Unbinder {
  protected T target;

  public Scond_Shoper_Adapter$TopViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.yq_first_view = finder.findRequiredViewAsType(source, R.id.yq_first_view, "field 'yq_first_view'", ImageCycleView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null target left by an earlier unbind is what makes a repeated call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yq_first_view = null;

    this.target = null;
  }
}
