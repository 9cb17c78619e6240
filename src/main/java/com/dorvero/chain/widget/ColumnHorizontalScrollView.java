/*
 * setParam hands over the tab row and the two shade images; every scroll then compares the offset
 * with the row's and the view's widths to show or hide each shade.
 */
package com.dorvero.chain.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Channel tab strip that shows the edge shades while more tabs lie beyond either edge.
 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {

    private LinearLayout content;
    private ImageView shadeLeft;
    private ImageView shadeRight;

    public ColumnHorizontalScrollView(Context context) {
        super(context);
    }

    public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColumnHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Must run before the shades react; shadeLeft and shadeRight must be non-null whenever content
     * is, since onScrollChanged uses them without a check.
     */
    public void setParam(Activity activity, int screenWidth, LinearLayout content, ImageView shadeLeft,
                         ImageView shadeRight, LinearLayout moreColumns, RelativeLayout column) {
        this.content = content;
        this.shadeLeft = shadeLeft;
        this.shadeRight = shadeRight;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Scrolls before setParam change nothing.
        if (content == null) {
            return;
        }
        int contentWidth = content.getWidth();
        int visibleWidth = getWidth();
        shadeLeft.setVisibility(l > 0 ? View.VISIBLE : View.GONE);
        // Example: a 900 px row in a 360 px view shows the right shade until l reaches 540, where
        // 540 + 360 = 900; a row no wider than the view never shows it.
        shadeRight.setVisibility(contentWidth > visibleWidth && l + visibleWidth < contentWidth ? View.VISIBLE : View.GONE);
    }
}
