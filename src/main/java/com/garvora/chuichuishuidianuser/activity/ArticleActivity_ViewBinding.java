/*
 * Wires an ArticleActivity's views into its fields when constructed, and undoes that in unbind.
 * The constructor looks up each required view in source by resource id, casts it to the field's
 * declared type and stores it on target. The back button also gets a debounced click listener that
 * forwards to target.onClick. unbind nulls every field, detaches that listener and clears target,
 * so a second unbind call throws.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garvora.chuichuishuidianuser.R;

public class ArticleActivity_ViewBinding<T extends ArticleActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view only so unbind can remove the click listener attached in the constructor.
   */
  private View view2131624149;

  public ArticleActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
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
    target.articletittle = finder.findRequiredViewAsType(source, R.id.articletittle, "field 'articletittle'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.pic1 = finder.findRequiredViewAsType(source, R.id.pic1, "field 'pic1'", ImageView.class);
    target.pic2 = finder.findRequiredViewAsType(source, R.id.pic2, "field 'pic2'", ImageView.class);
    target.pic3 = finder.findRequiredViewAsType(source, R.id.pic3, "field 'pic3'", ImageView.class);
    target.newscontent = finder.findRequiredViewAsType(source, R.id.newscontent, "field 'newscontent'", TextView.class);
    // The layout id wv fills the field named wv_detail, so the id and field names differ here.
    target.wv_detail = finder.findRequiredViewAsType(source, R.id.wv, "field 'wv_detail'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.articletittle = null;
    target.time = null;
    target.pic1 = null;
    target.pic2 = null;
    target.pic3 = null;
    target.newscontent = null;
    target.wv_detail = null;

    view2131624149.setOnClickListener(null);
    view2131624149 = null;

    this.target = null;
  }
}
