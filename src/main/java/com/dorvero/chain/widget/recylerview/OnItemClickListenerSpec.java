/*
 * Click callback variant that passes an Object instead of an int position.
 */
package com.dorvero.chain.widget.recylerview;

import android.view.View;

public interface OnItemClickListenerSpec {
    void onItemClick(View view, Object obj);
}
