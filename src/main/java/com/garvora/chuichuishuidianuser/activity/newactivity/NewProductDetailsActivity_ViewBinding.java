/*
 * Connects the product-details activity to its layout. The constructor finds each required view in
 * source, casts it to the field's type and stores it on the target. It also wires eight clickable
 * views to the activity's single OnClick through debouncing listeners. The binding keeps its own
 * references to those eight views so that unbind can detach their listeners. unbind may run only
 * once, because it clears the target and a second call throws.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.view.ImageCycleView;
import com.garvora.chuichuishuidianuser.view.MyListView;
import com.garvora.chuichuishuidianuser.view.SlideDetailsLayout;

public class NewProductDetailsActivity_ViewBinding<T extends NewProductDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  protected T target;

  /**
   * Each of the eight private View fields holds a clickable view only so that unbind can remove
   * its listener. Six of them have no matching field on the activity, so this is the binding's
   * only reference to those views.
   */
  private View llPullUpView;

  private View fabUpSlideView;

  private View backView;

  private View llGoodsDetailView;

  private View llGoodsConfigView;

  private View rlContactMerchantView;

  private View rlCollectView;

  private View rlAddCartView;

  /**
   * target is final because every anonymous listener below captures it, so the views keep the
   * activity reachable until unbind detaches them. A missing or wrongly typed view throws out of
   * the constructor with the description string in its message, and by then the earlier fields and
   * listeners are already set.
   */
  public NewProductDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.sv_switch = finder.findRequiredViewAsType(source, R.id.sv_switch, "field 'sv_switch'", SlideDetailsLayout.class);
    target.sv_goods_info = finder.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'sv_goods_info'", ScrollView.class);
    target.yq_first_view = finder.findRequiredViewAsType(source, R.id.yq_first_view, "field 'yq_first_view'", ImageCycleView.class);
    target.tv_goods_title = finder.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    // The description names both the field and the OnClick method because this one view serves
    // both. findRequiredView checks that it exists and castView below checks its type.
    view = finder.findRequiredView(source, R.id.ll_pull_up, "field 'll_pull_up' and method 'OnClick'");
    target.ll_pull_up = finder.castView(view, R.id.ll_pull_up, "field 'll_pull_up'", LinearLayout.class);
    llPullUpView = view;
    // Butter Knife's debouncing listener drops a click that comes before the previous click has
    // finished, so a fast double tap reaches OnClick once. Every listener passes the clicked view,
    // which is all OnClick receives to tell the eight sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_up_slide, "field 'fab_up_slide' and method 'OnClick'");
    target.fab_up_slide = finder.castView(view, R.id.fab_up_slide, "field 'fab_up_slide'", FloatingActionButton.class);
    fabUpSlideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.soldcount = finder.findRequiredViewAsType(source, R.id.soldcount, "field 'soldcount'", TextView.class);
    target.tv_new_price = finder.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tv_new_price'", TextView.class);
    target.ll_relativeproduct = finder.findRequiredViewAsType(source, R.id.ll_relativeproduct, "field 'll_relativeproduct'", LinearLayout.class);
    target.lv_remommendproduct = finder.findRequiredViewAsType(source, R.id.lv_remommendproduct, "field 'lv_remommendproduct'", MyListView.class);
    target.ll_nearstation = finder.findRequiredViewAsType(source, R.id.ll_nearstation, "field 'll_nearstation'", LinearLayout.class);
    target.iv_station = finder.findRequiredViewAsType(source, R.id.iv_station, "field 'iv_station'", ImageView.class);
    target.tv_station_name = finder.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tv_station_name'", TextView.class);
    target.commentsandorders = finder.findRequiredViewAsType(source, R.id.commentsandorders, "field 'commentsandorders'", TextView.class);
    target.station_address = finder.findRequiredViewAsType(source, R.id.station_address, "field 'station_address'", TextView.class);
    target.fl_content = finder.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    // rl_cursor is fetched without a cast, so any View type in the layout satisfies it.
    target.rl_cursor = finder.findRequiredView(source, R.id.rl_cursor, "field 'rl_cursor'");
    target.tv_goods_detail = finder.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'tv_goods_detail'", TextView.class);
    target.tv_goods_config = finder.findRequiredViewAsType(source, R.id.tv_goods_config, "field 'tv_goods_config'", TextView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv_collect = finder.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    // From here on, views are found only for their click handlers, so the description mentions
    // just the method and nothing is stored on the activity.
    view = finder.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_goods_detail, "method 'OnClick'");
    llGoodsDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_goods_config, "method 'OnClick'");
    llGoodsConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_contactmerchant, "method 'OnClick'");
    rlContactMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_collect, "method 'OnClick'");
    rlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_addcart, "method 'OnClick'");
    rlAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because the first call nulls the target reference at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's view fields are cleared first. Removing the listeners afterwards still works
    // because it uses the binding's own references, not these fields.
    target.sv_switch = null;
    target.sv_goods_info = null;
    target.yq_first_view = null;
    target.tv_goods_title = null;
    target.ll_pull_up = null;
    target.fab_up_slide = null;
    target.soldcount = null;
    target.tv_new_price = null;
    target.ll_relativeproduct = null;
    target.lv_remommendproduct = null;
    target.ll_nearstation = null;
    target.iv_station = null;
    target.tv_station_name = null;
    target.commentsandorders = null;
    target.station_address = null;
    target.fl_content = null;
    target.rl_cursor = null;
    target.tv_goods_detail = null;
    target.tv_goods_config = null;
    target.title = null;
    target.iv_collect = null;

    // Setting each listener to null breaks the path from the views back to the activity captured
    // inside the anonymous listeners.
    llPullUpView.setOnClickListener(null);
    llPullUpView = null;
    fabUpSlideView.setOnClickListener(null);
    fabUpSlideView = null;
    backView.setOnClickListener(null);
    backView = null;
    llGoodsDetailView.setOnClickListener(null);
    llGoodsDetailView = null;
    llGoodsConfigView.setOnClickListener(null);
    llGoodsConfigView = null;
    rlContactMerchantView.setOnClickListener(null);
    rlContactMerchantView = null;
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;
    rlAddCartView.setOnClickListener(null);
    rlAddCartView = null;

    // The target is dropped last, which marks the binding as released for the check above.
    this.target = null;
  }
}
