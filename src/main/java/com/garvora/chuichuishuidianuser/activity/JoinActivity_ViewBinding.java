/*
 * Binds the three text inputs, three check images, title and back of a JoinActivity. It also
 * routes clicks to the activity's onClick from back, from three rows that have no field
 * (ll_changshang, ll_jinxiao, ll_fenxiao), and from submit. Every click passes through a
 * debouncing listener, so repeat taps arriving before the main thread handles the first are
 * dropped. unbind clears the eight fields, detaches the five listeners and drops the target, and
 * it may run only once.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class JoinActivity_ViewBinding<T extends JoinActivity> implements Unbinder {
  protected T target;

  private View backView;

  /**
   * Only the binding holds this row, because the target has no field for it. unbind needs this
   * reference to remove the listener.
   */
  private View llChangshangView;

  private View llJinxiaoView;

  private View llFenxiaoView;

  private View submitView;

  public JoinActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.userName = finder.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    target.userphone = finder.findRequiredViewAsType(source, R.id.userphone, "field 'userphone'", EditText.class);
    target.remark = finder.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.check_changshang = finder.findRequiredViewAsType(source, R.id.check_changshang, "field 'check_changshang'", ImageView.class);
    target.check_jinxiaoshang = finder.findRequiredViewAsType(source, R.id.check_jinxiaoshang, "field 'check_jinxiaoshang'", ImageView.class);
    target.check_fenxiao = finder.findRequiredViewAsType(source, R.id.check_fenxiao, "field 'check_fenxiao'", ImageView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up for its click alone, so the description names only the method. That text appears
    // in the error if the id is missing.
    view = finder.findRequiredView(source, R.id.ll_changshang, "method 'onClick'");
    llChangshangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jinxiao, "method 'onClick'");
    llJinxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fenxiao, "method 'onClick'");
    llFenxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // submit has no field either. The clicked view is passed on, so a single onClick serves all
    // five clickable views.
    view = finder.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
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
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userName = null;
    target.userphone = null;
    target.remark = null;
    target.check_changshang = null;
    target.check_jinxiaoshang = null;
    target.check_fenxiao = null;
    target.title = null;
    target.back = null;

    // The listener is removed through backView, because target.back was nulled just above.
    backView.setOnClickListener(null);
    backView = null;
    llChangshangView.setOnClickListener(null);
    llChangshangView = null;
    llJinxiaoView.setOnClickListener(null);
    llJinxiaoView = null;
    llFenxiaoView.setOnClickListener(null);
    llFenxiaoView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
