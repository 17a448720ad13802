/*
 * Turns an HTML string into a Spanned for the given TextView. It first makes the view's links
 * clickable, then passes a URLImageGetter built from that view to handle image tags.
 */
package com.garvora.chuichuishuidianuser.view.html.html;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class HtmlUtils {
    public static Spanned getHtml(Context context, TextView textView, String html) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return Html.fromHtml(html,  new URLImageGetter(textView,context), null);
    }
}
