/*
 * Connects PersonalInfoActivity's annotated fields and its click handler to the inflated views.
 * The constructor finds each required view in source, assigns the activity's fields, and gives
 * five clickable views a DebouncingOnClickListener that forwards to target.onClick, which then
 * switches on the view id. unbind reverses all of this and may run only once.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept in one of these fields so unbind can remove its listener,
   * including the three rows that have no field in the activity.
   */
  private View view2131624149;

  private View view2131624339;

  private View view2131624344;

  private View view2131624341;

  private View view2131624347;

  public PersonalInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the layout lacks the id, so a renamed
    // or removed view fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131624149 = view;
    // The debouncing listener drops a repeated click that arrives before the main thread runs
    // again, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tittle = finder.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.fgx = finder.findRequiredView(source, R.id.fgx, "field 'fgx'");
    target.sex = finder.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.nickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.img = finder.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
    target.district = finder.findRequiredViewAsType(source, R.id.district, "field 'district'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_userhead, "field 'rl_userhead' and method 'onClick'");
    target.rl_userhead = finder.castView(view, R.id.rl_userhead, "field 'rl_userhead'", RelativeLayout.class);
    view2131624339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    view2131624344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_nickname, "method 'onClick'");
    view2131624341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_district, "method 'onClick'");
    view2131624347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tittle = null;
    target.fgx = null;
    target.sex = null;
    target.nickname = null;
    target.img = null;
    target.district = null;
    target.rl_userhead = null;

    // Clearing each listener stops the views from holding listeners that reference target; the
    // view fields are then dropped too.
    view2131624149.setOnClickListener(null);
    view2131624149 = null;
    view2131624339.setOnClickListener(null);
    view2131624339 = null;
    view2131624344.setOnClickListener(null);
    view2131624344 = null;
    view2131624341.setOnClickListener(null);
    view2131624341 = null;
    view2131624347.setOnClickListener(null);
    view2131624347 = null;

    this.target = null;
  }
}
