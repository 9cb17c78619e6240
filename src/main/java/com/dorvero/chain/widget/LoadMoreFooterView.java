/*
 * Footer view for SwipeToLoadLayout's load-more gesture that reuses the refresh-header layout,
 * with one text line and a progress bar. onPrepare shows the pull prompt and hides the bar,
 * onLoadMore shows the bar with the loading text, and onComplete shows the success text and hides
 * the bar. onMove, onRelease and onReset leave the view as it is, so the completion text stays
 * until the next onPrepare.
 */
package com.dorvero.chain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.dorvero.chain.R;

public class LoadMoreFooterView extends LinearLayout implements SwipeLoadMoreTrigger, SwipeTrigger{

	/**
	 * Kept so that the trigger callbacks can look up string resources.
	 */
	private Context context;
	
	private TextView textView;
	private ProgressBar progressBar;

	public LoadMoreFooterView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public LoadMoreFooterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		init();
	}

	private void init() {
		// Inflating with a null parent ignores the layout_ attributes of the XML root, so the
		// inflated view gets default layout parameters when it is added.
		View root = View.inflate(context, R.layout.item_refresh_header, null);
		this.addView(root);
		textView = (TextView) root.findViewById(R.id.refresh_text);
		progressBar = (ProgressBar) root.findViewById(R.id.refresh_progress_bar);

		// The same prompt is set again in onPrepare; this line covers the time before the first
		// gesture.
		textView.setText(context.getString(R.string.pull_load_more));
	}

	@Override
	public void onLoadMore() {
		progressBar.setVisibility(View.VISIBLE);
		textView.setText(context.getString(R.string.refresh_hard));
	}

	@Override
	public void onPrepare() {
		textView.setText(context.getString(R.string.pull_load_more));
		progressBar.setVisibility(View.GONE);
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
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onReset() {

	}

}
