/*
 * Looks up a JifenShopActivity's views in source and stores each on the matching field, casting
 * where the field has a concrete widget type. Only back and brandBtn get debounced click
 * listeners, and both pass the tapped view to target.onClick. Other views such as shopcart,
 * callPhone and seach are stored but given no listener here. unbind clears all twelve fields,
 * detaches the two listeners and then clears target, and it throws if called again.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class JifenShopActivity_ViewBinding<T extends JifenShopActivity> implements Unbinder {
  protected T target;

  /**
   * Keep back and brandBtn, in that order, so unbind can remove their listeners.
   */
  private View view2131624149;

  private View view2131624143;

  public JifenShopActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.callPhone = finder.findRequiredViewAsType(source, R.id.callPhone, "field 'callPhone'", ImageView.class);
    target.seach = finder.findRequiredViewAsType(source, R.id.seach, "field 'seach'", ImageView.class);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131624149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This binding calls lower-case onClick on the target. Renaming that method means changing
        // both listeners here.
        target.onClick(v);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.myList = finder.findRequiredViewAsType(source, R.id.myList, "field 'myList'", ListView.class);
    target.myRecy = finder.findRequiredViewAsType(source, R.id.myRecy, "field 'myRecy'", RecyclerView.class);
    // fgx_ and titleFgx stay plain View fields, so only their presence in the layout is checked,
    // not their type.
    target.fgx_ = finder.findRequiredView(source, R.id.fgx_, "field 'fgx_'");
    target.titleFgx = finder.findRequiredView(source, R.id.titleFgx, "field 'titleFgx'");
    view = finder.findRequiredView(source, R.id.brandBtn, "field 'brandBtn' and method 'onClick'");
    target.brandBtn = finder.castView(view, R.id.brandBtn, "field 'brandBtn'", TextView.class);
    view2131624143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopcart = finder.findRequiredViewAsType(source, R.id.shopcart, "field 'shopcart'", ImageView.class);
    target.rl_shopcart = finder.findRequiredViewAsType(source, R.id.rl_shopcart, "field 'rl_shopcart'", RelativeLayout.class);
    target.rl_nodata = finder.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeat call because the first call ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.callPhone = null;
    target.seach = null;
    target.back = null;
    target.title = null;
    target.myList = null;
    target.myRecy = null;
    target.fgx_ = null;
    target.titleFgx = null;
    target.brandBtn = null;
    target.shopcart = null;
    target.rl_shopcart = null;
    target.rl_nodata = null;

    // These fields are non-null only if the constructor completed, so unbind must follow a
    // successful bind.
    view2131624149.setOnClickListener(null);
    view2131624149 = null;
    view2131624143.setOnClickListener(null);
    view2131624143 = null;

    this.target = null;
  }
}
