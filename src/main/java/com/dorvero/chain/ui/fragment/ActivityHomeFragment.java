/*
 * Loads activity topics and per-category activity lists from the server into one adapter, and
 * opens a tapped activity's URL in WebActivity. onReloadView starts a chain: requestTopic fetches
 * the topics, gives them to the adapter, attaches the adapter to the RecyclerView and then calls
 * requestList for the current category. The adapter holds the shared state (topics, the chosen
 * category and a page number for each category), which the click listener reads and updates before
 * it asks for more data. The list gets its adapter only after the topic reply arrives, so nothing
 * is shown before then.
 */
package com.dorvero.chain.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvero.chain.R;
import com.dorvero.chain.bean.Activity;
import com.dorvero.chain.bean.ActivityTopic;
import com.dorvero.chain.config.Constants;
import com.dorvero.chain.ui.activity.WebActivity;
import com.dorvero.chain.ui.adapter.ActivityAdapter;
import com.dorvero.chain.ui.base.AbstractFragment;
import com.dorvero.chain.widget.recylerview.OnItemClickListenerWithLoadMore;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.network.HttpResultHandler;

import java.util.List;

public class ActivityHomeFragment extends AbstractFragment {

    @BindView(R.id.activity_main_recycler_view)
    RecyclerView swipeTarget;

    Unbinder unbinder;

    ActivityAdapter activityAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initializeContentView(inflater, R.layout.fragment_activity, null);
        unbinder = ButterKnife.bind(this, view);
        // initView uses swipeTarget, so it must run after the bind.
        this.initView();
        return view;
    }

    @Override
    public void onReloadView() {
        this.requestTopic();
    }

    private void initView() {

        OnItemClickListenerWithLoadMore onItemClickListener = new OnItemClickListenerWithLoadMore() {
            @Override
            public void onCategoryClick(int type) {
                // With two or fewer adapter items, a request for the chosen category is sent;
                // otherwise the list is only redrawn from what the adapter already holds.
                if (activityAdapter.getItemCount() <= 2) {
                    requestList();
                } else {
                    activityAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLoadMore(int loadType) {
                // The page for loadType goes up by one before requestList runs, and requestList
                // sends the page of the adapter's current category as index; for example, page 1
                // becomes 2 and index 2 is requested when loadType is that category.
                int page = activityAdapter.getPage(loadType);
                activityAdapter.updatePage(loadType, page + 1);
                requestList();
            }

            @Override
            public void onItemClick(View view, int position) {
                // position is looked up within the currently chosen category, not across all
                // adapter rows.
                Activity activity = activityAdapter.get(position, activityAdapter.getCategoryType());
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // WebActivity receives the URL under Constants.INTENT_PARAMS_AD_URL.
                intent.putExtra(Constants.INTENT_PARAMS_AD_URL, activity.getUrl());
                ActivityHomeFragment.this.startActivity(intent);

            }

            @Override
            public void onRecommendItemClick(View view, int position) {

            }
        };
        activityAdapter = new ActivityAdapter(getContext(), onItemClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // No adapter is set here; requestTopic attaches it once the topics arrive.
        swipeTarget.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    private void requestList() {
        // typeId is read once, before sending, and the same value is used as the request's
        // type_id, as the key for the page index and when the reply is stored.
        int typeId = activityAdapter.getCategoryType();
        JSONObject reqObj = new JSONObject();
        reqObj.put("type_id", typeId);
        // index is the page number that the adapter holds for this category, which onLoadMore
        // raises before calling here.
        reqObj.put("index", activityAdapter.getPage(typeId));
        HttpResultHandler handler = new HttpResultHandler(reqObj, true) {
            @Override
            public void onSuccess(Object result) {
                JSONObject jsonObject = (JSONObject) result;
                // The reply's activity_list field is parsed by fastjson into Activity objects.
                List<Activity> activities = JSON.parseArray(jsonObject.getString("activity_list"), Activity.class);
                // Results are stored under the category they were asked for, even if another
                // category was chosen while waiting.
                activityAdapter.add(activities, typeId);
                activityAdapter.notifyDataSetChanged();
            }
        };
        // The reply comes back later through onSuccess; only the success path is handled in this
        // class.
        HttpClient.getInstance().request(HttpConstant.ACTIVITY_LIST, handler);

    }

    /**
     * Runs on each onReloadView, so every reload fetches the topics again and then requests the
     * current category's list again.
     */
    private void requestTopic() {
        HttpResultHandler handler = new HttpResultHandler(true) {
            @Override
            public void onSuccess(Object result) {
                // The page may have been destroyed, and its views unbound, before the reply.
                if (swipeTarget == null) {
                    return;
                }
                JSONObject jsonObject = (JSONObject) result;
                List<ActivityTopic> topics = JSON.parseArray(jsonObject.getString("topic_list"), ActivityTopic.class);
                activityAdapter.setActivityTopics(topics);
                // The same adapter is attached again on later reloads, so the list is only shown
                // once topics are in place.
                swipeTarget.setAdapter(activityAdapter);
                // The first list request is sent only after the topics have been handed to the
                // adapter.
                requestList();
            }
        };
        HttpClient.getInstance().request(HttpConstant.ACTIVITY_TOPIC, handler);
    }
}
