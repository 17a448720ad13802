/*
 * Callback that receives each TextView as ADTextView shows it, so the caller can restyle it.
 */
package com.garvora.chuichuishuidianuser.view.verticalbanner;

import android.widget.TextView;

public interface OnAdChangeListener {
    void DiyTextView(TextView textView);
}
