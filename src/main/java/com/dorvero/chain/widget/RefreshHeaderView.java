/*
 * A pull-to-refresh header for the SwipeToLoadLayout library that inflates a layout with a text
 * label and a progress bar. It then switches the label's string and the bar's visibility as the
 * layout calls the trigger callbacks. onPrepare puts back the release prompt with the bar gone,
 * onRefresh shows the refreshing text with the bar visible, and onComplete shows the success text
 * and hides the bar. The move, release and reset callbacks are empty, so the header keeps whatever
 * state the last of those three calls set.
 */
package com.dorvero.chain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.dorvero.chain.R;

public class RefreshHeaderView extends LinearLayout implements SwipeRefreshTrigger, SwipeTrigger {

    private TextView textView;
    private ProgressBar progressBar;
    /**
     * Kept so that init and the callbacks can resolve string resources after construction.
     */
    private Context context;

    public RefreshHeaderView(Context context) {
        super(context);
        this.context=context;
        init();
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        init();
    }

    /**
     * Every constructor stores the context before calling this method, because this method reads
     * it.
     */
    private void init() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The layout is inflated with no parent and then added as a child, so its views live
        // inside this LinearLayout.
        View view = inflate(context,R.layout.item_refresh_header,null);
        addView(view);
        textView = (TextView)view.findViewById(R.id.refresh_text);
        progressBar = (ProgressBar)view.findViewById(R.id.refresh_progress_bar);
        // Starts on the release prompt, so the header shows that text even before the first
        // onPrepare.
        textView.setText(context.getString(R.string.release_refresh));
    }

    @Override
    public void onRefresh() {
        textView.setText(context.getString(R.string.refresh_hard));
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onPrepare() {
        progressBar.setVisibility(GONE);
        textView.setText(context.getString(R.string.release_refresh));
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        textView.setText(context.getString(R.string.refresh_success));
        progressBar.setVisibility(GONE);
    }

    @Override
    public void onReset() {
    }
}
