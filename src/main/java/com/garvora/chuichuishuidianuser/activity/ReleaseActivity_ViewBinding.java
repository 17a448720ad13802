/*
 * Binds the views of a ReleaseActivity layout into the activity's fields through ButterKnife's
 * Finder, and routes nine clickable views to the activity's single onClick(View) handler. All
 * lookups happen once in the constructor, and each required lookup fails with the given
 * description if the id is missing or the cast does not match. The clickable views are also kept
 * in private fields so that unbind can take their listeners off again. unbind is meant to run
 * once: it nulls every bound field on the activity, clears the listeners and then forgets the
 * target, so a second call throws.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.view.ScrollGridView;

public class ReleaseActivity_ViewBinding<T extends ReleaseActivity> implements Unbinder {
  /**
   * Held so unbind can null the activity's fields; set to null at the end of unbind, which is how
   * a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each private View field here keeps one view that got a click listener, so unbind can detach
   * it; view2131624149 holds back.
   */
  private View view2131624149;

  private View view2131624379;

  private View view2131624381;

  private View view2131624395;

  private View view2131624119;

  private View view2131624374;

  private View view2131624384;

  private View view2131624375;

  private View view2131624391;

  /**
   * For each clickable view the steps are find, cast into the target field, remember in a private
   * field, then attach a DebouncingOnClickListener that forwards to target.onClick, which
   * ButterKnife uses to drop rapid repeat clicks.
   */
  public ReleaseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string only feeds the error message when the view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131624149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // fgx is stored as a plain View, so no cast is checked for it.
    target.fgx = finder.findRequiredView(source, R.id.fgx, "field 'fgx'");
    view = finder.findRequiredView(source, R.id.addImg, "field 'addImg' and method 'onClick'");
    target.addImg = finder.castView(view, R.id.addImg, "field 'addImg'", ImageView.class);
    view2131624379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ReaType, "field 'ReaType' and method 'onClick'");
    target.ReaType = finder.castView(view, R.id.ReaType, "field 'ReaType'", RelativeLayout.class);
    view2131624381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reaTea, "field 'reaTea' and method 'onClick'");
    target.reaTea = finder.castView(view, R.id.reaTea, "field 'reaTea'", RelativeLayout.class);
    view2131624395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jiaji = finder.findRequiredViewAsType(source, R.id.jiaji, "field 'jiaji'", TextView.class);
    target.shifu = finder.findRequiredViewAsType(source, R.id.shifu, "field 'shifu'", TextView.class);
    target.teaPhone = finder.findRequiredViewAsType(source, R.id.teaPhone, "field 'teaPhone'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'", Button.class);
    view2131624119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selectaddress, "field 'selectaddress' and method 'onClick'");
    target.selectaddress = finder.castView(view, R.id.selectaddress, "field 'selectaddress'", TextView.class);
    view2131624374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_choosetime, "field 'rl_choosetime' and method 'onClick'");
    target.rl_choosetime = finder.castView(view, R.id.rl_choosetime, "field 'rl_choosetime'", RelativeLayout.class);
    view2131624384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeSelect = finder.findRequiredViewAsType(source, R.id.timeSelect, "field 'timeSelect'", TextView.class);
    target.typename = finder.findRequiredViewAsType(source, R.id.typename, "field 'typename'", TextView.class);
    target.gridView = finder.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", ScrollGridView.class);
    target.remark = finder.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.teaTime = finder.findRequiredViewAsType(source, R.id.teaTime, "field 'teaTime'", TextView.class);
    target.input_masterphone = finder.findRequiredViewAsType(source, R.id.input_masterphone, "field 'input_masterphone'", EditText.class);
    target.choosebenifit = finder.findRequiredViewAsType(source, R.id.choosebenifit, "field 'choosebenifit'", TextView.class);
    target.precontact_money = finder.findRequiredViewAsType(source, R.id.precontact_money, "field 'precontact_money'", TextView.class);
    // rl_worktype and rl_choosebenifit get no field on the target; they are looked up only to
    // carry a click listener, and unbind only removes that listener.
    view = finder.findRequiredView(source, R.id.rl_worktype, "method 'onClick'");
    view2131624375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_choosebenifit, "method 'onClick'");
    view2131624391 = view;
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
    // Calling unbind a second time lands here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.fgx = null;
    target.addImg = null;
    target.ReaType = null;
    target.reaTea = null;
    target.jiaji = null;
    target.shifu = null;
    target.teaPhone = null;
    target.btn = null;
    target.selectaddress = null;
    target.rl_choosetime = null;
    target.timeSelect = null;
    target.typename = null;
    target.gridView = null;
    target.remark = null;
    target.teaTime = null;
    target.input_masterphone = null;
    target.choosebenifit = null;
    target.precontact_money = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    view2131624149.setOnClickListener(null);
    view2131624149 = null;
    view2131624379.setOnClickListener(null);
    view2131624379 = null;
    view2131624381.setOnClickListener(null);
    view2131624381 = null;
    view2131624395.setOnClickListener(null);
    view2131624395 = null;
    view2131624119.setOnClickListener(null);
    view2131624119 = null;
    view2131624374.setOnClickListener(null);
    view2131624374 = null;
    view2131624384.setOnClickListener(null);
    view2131624384 = null;
    view2131624375.setOnClickListener(null);
    view2131624375 = null;
    view2131624391.setOnClickListener(null);
    view2131624391 = null;

    this.target = null;
  }
}
