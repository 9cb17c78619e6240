/*
 * Click callback that gets the clicked view and an int position.
 */
package com.dorvero.chain.widget.recylerview;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
