/*
 * Connects a NewProductDetailsFragment to its layout. Required lookups fill twenty-one fragment
 * fields, and nine clickable views get a debounced listener that passes the clicked view to the
 * fragment's single OnClick method. ll_pull_up and fab_up_slide are both assigned to fragment
 * fields and wired for clicks. The other seven clickable views are wired but stored only in
 * private fields here. unbind reverses all of it: it nulls the fragment's fields, detaches each
 * listener and drops the held views, and it refuses to run a second time.
 */
package com.garvora.chuichuishuidianuser.fragement.newfragment;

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

public class NewProductDetailsFragment_ViewBinding<T extends NewProductDetailsFragment> implements Unbinder {
  protected T target;

  /**
   * Each clicked view is kept so unbind can remove its listener; seven of them have no field in
   * the fragment.
   */
  private View llPullUpView;

  private View fabUpSlideView;

  private View backView;

  private View llGoodsDetailView;

  private View llGoodsConfigView;

  private View rlContactmerchantView;

  private View rlCollectView;

  private View rlAddcartView;

  private View rlPrecontactView;

  /**
   * target is final because every anonymous listener captures it. Each listener hands OnClick the
   * view that fired, so one method serves all nine.
   */
  public NewProductDetailsFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable lookup before it is cast, stored and given a listener.
    View view;
    target.sv_switch = finder.findRequiredViewAsType(source, R.id.sv_switch, "field 'sv_switch'", SlideDetailsLayout.class);
    target.sv_goods_info = finder.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'sv_goods_info'", ScrollView.class);
    target.yq_first_view = finder.findRequiredViewAsType(source, R.id.yq_first_view, "field 'yq_first_view'", ImageCycleView.class);
    target.tv_goods_title = finder.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    // The raw view comes first because it gets the listener and the private field, while castView
    // checks the type for the fragment field and names that field in any error.
    view = finder.findRequiredView(source, R.id.ll_pull_up, "field 'll_pull_up' and method 'OnClick'");
    target.ll_pull_up = finder.castView(view, R.id.ll_pull_up, "field 'll_pull_up'", LinearLayout.class);
    llPullUpView = view;
    // The debouncing listener ignores further clicks on any debounced view until the current click
    // has been handled, so a quick double tap reaches OnClick once.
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
    // Bound as a plain View, so no cast or type check is made.
    target.rl_cursor = finder.findRequiredView(source, R.id.rl_cursor, "field 'rl_cursor'");
    target.tv_goods_detail = finder.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'tv_goods_detail'", TextView.class);
    target.tv_goods_config = finder.findRequiredViewAsType(source, R.id.tv_goods_config, "field 'tv_goods_config'", TextView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv_collect = finder.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    // These views are looked up only for their click, so the error text names the method and no
    // fragment field is assigned.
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
    rlContactmerchantView = view;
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
    rlAddcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_precontact, "method 'OnClick'");
    rlPrecontactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * The null check has to run first; otherwise a repeated unbind would reach setOnClickListener on
   * private fields that the first call already nulled.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Removing each listener drops that view's reference to the captured target, so a view that
    // outlives the fragment does not keep it reachable.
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
    rlContactmerchantView.setOnClickListener(null);
    rlContactmerchantView = null;
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;
    rlAddcartView.setOnClickListener(null);
    rlAddcartView = null;
    rlPrecontactView.setOnClickListener(null);
    rlPrecontactView = null;

    // Clearing target last marks this binding as spent for the guard above.
    this.target = null;
  }
}
