/*
 * Supplies images for Html.fromHtml. getDrawable returns an empty placeholder at once and starts a
 * Picasso load. When the bitmap arrives, it is put into the placeholder and the TextView's text is
 * set again, so the span is laid out at the new size.
 */
package com.garvora.chuichuishuidianuser.view.html.html;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * Html中的图片用Picasso异步加载，加载完按TextView宽度缩放后刷新文字
 */
public class URLImageGetter implements Html.ImageGetter {
    private final TextView textView;
    private final Context context;
    // Picasso只弱引用Target，加载期间由这里持有
    private final List<Target> targets = new ArrayList<>();

    public URLImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                // This is the TextView's content width. A wider bitmap is scaled to it with the
                // ratio kept: 1200x800 into 600 gives 600x400. If the view has no width yet, the
                // image keeps its own size.
                int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (max > 0 && w > max) {
                    h = h * max / w;
                    w = max;
                }
                urlDrawable.drawable = new BitmapDrawable(context.getResources(), bitmap);
                urlDrawable.drawable.setBounds(0, 0, w, h);
                urlDrawable.setBounds(0, 0, w, h);
                // Setting the same text again makes the TextView measure its image spans anew with
                // the updated bounds.
                textView.setText(textView.getText());
                targets.remove(this);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                targets.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        targets.add(target);
        Picasso.with(context).load(source).into(target);
        return urlDrawable;
    }

    private static class UrlDrawable extends BitmapDrawable {
        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            // Until the load finishes, the placeholder draws nothing and keeps its initial empty
            // bounds.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
