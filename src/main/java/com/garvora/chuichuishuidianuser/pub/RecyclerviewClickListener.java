/*
 * Callback that reports which item view was clicked and its list position.
 */
package com.garvora.chuichuishuidianuser.pub;

import android.view.View;

public interface RecyclerviewClickListener {
    void OnItemClick(View v,int position);
}
