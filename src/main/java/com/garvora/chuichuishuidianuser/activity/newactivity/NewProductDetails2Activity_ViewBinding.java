/*
 * Looks up the required vp_content view in source, checks that it is a NoScrollViewPager and
 * stores it on the target activity. unbind clears that field and then the target reference, so a
 * second call to unbind throws.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.view.NoScrollViewPager;

public class NewProductDetails2Activity_ViewBinding<T extends NewProductDetails2Activity> implements Unbinder {
  protected T target;

  public NewProductDetails2Activity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.vp_content = finder.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vp_content = null;

    this.target = null;
  }
}
