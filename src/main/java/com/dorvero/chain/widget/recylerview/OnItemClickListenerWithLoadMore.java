/*
 * Callbacks for item clicks, a load-more request, recommended-item clicks and category clicks,
 * each identified by an int position.
 */
package com.dorvero.chain.widget.recylerview;

import android.view.View;

public interface OnItemClickListenerWithLoadMore {
    void onItemClick(View view, int position);

    void onLoadMore(int position);

    void onRecommendItemClick(View view, int position);

    void onCategoryClick(int position);
}
