/*
 * Connects a NewShopCartFragment's layout views to its fields and sends clicks to it. The
 * constructor finds six views by id and stores them in the target's fields. For chooseall,
 * ordersubmit and shoperEdit it also installs listeners that pass each click to target.OnClick.
 * unbind runs once after that and clears the fields and listeners, so neither side keeps the
 * other's views.
 */
package com.garvora.chuichuishuidianuser.fragement.newfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class NewShopCartFragment_ViewBinding<T extends NewShopCartFragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here so unbind can still detach their listeners after the
   * target's fields are cleared.
   */
  private View chooseallView;

  private View ordersubmitView;

  private View shoperEditView;

  public NewShopCartFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the text names the field and method for that error
    // message.
    view = finder.findRequiredView(source, R.id.chooseall, "field 'chooseall' and method 'OnClick'");
    target.chooseall = finder.castView(view, R.id.chooseall, "field 'chooseall'", ImageView.class);
    chooseallView = view;
    // The debouncing listener ignores further clicks until the previous one has been handled on
    // the main thread, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ordersubmit, "field 'ordersubmit' and method 'OnClick'");
    target.ordersubmit = finder.castView(view, R.id.ordersubmit, "field 'ordersubmit'", TextView.class);
    ordersubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = finder.findRequiredView(source, R.id.shoperEdit, "field 'shoperEdit' and method 'OnClick'");
    target.shoperEdit = finder.castView(view, R.id.shoperEdit, "field 'shoperEdit'", TextView.class);
    shoperEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.noCar = finder.findRequiredViewAsType(source, R.id.noCar, "field 'noCar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chooseall = null;
    target.ordersubmit = null;
    target.recyclerView = null;
    target.money = null;
    target.shoperEdit = null;
    target.noCar = null;

    chooseallView.setOnClickListener(null);
    chooseallView = null;
    ordersubmitView.setOnClickListener(null);
    ordersubmitView = null;
    shoperEditView.setOnClickListener(null);
    shoperEditView = null;

    this.target = null;
  }
}
