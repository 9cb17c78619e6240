/*
 * Shows a news list with pull-to-refresh and load-more. In home mode it fetches the recommended
 * list; otherwise it fetches the news for topicId. The page field is the index sent with each
 * request: a refresh resets it to 0, and load-more increments it. onResume copies page into
 * oldpage and re-requests that page, so the reply replaces the newest items instead of adding them
 * twice. Both reply handlers return early once onDestroyView has unbound the views.
 */
package com.dorvero.chain.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvero.chain.R;
import com.dorvero.chain.bean.News;
import com.dorvero.chain.config.Constants;
import com.dorvero.chain.ui.activity.NewsWebActivity;
import com.dorvero.chain.ui.adapter.NewsAdapter;
import com.dorvero.chain.ui.base.AbstractFragment;
import com.dorvero.chain.ui.base.SpaceItemDecoration;
import com.dorvero.chain.widget.LoadMoreFooterView;
import com.dorvero.chain.widget.RefreshHeaderView;
import com.dorvero.chain.widget.recylerview.OnItemClickListenerSpec;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.network.HttpResultHandler;
import com.utils.Utils;

import java.util.List;

public class NewsFragment extends AbstractFragment {
    LinearLayoutManager requireLinearManager;
    private NewsAdapter newsAdapter;
    /**
     * Assigned in onCreateView and released in onDestroyView; after unbind, swipeToLoadLayout is
     * null, which is what the reply handlers test.
     */
    Unbinder unbinder;
    @BindView(R.id.swipe_target)
    RecyclerView newsRecyclerView;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Sent as topic_id only by non-home requests, and read when the request is built, so a change
     * takes effect on the next load.
     */
    private int topicId = 0;

    /**
     * A zero-based page index; three pages loaded means page == 2.
     */
    int page = 0; // 请求列表更新参数，用于列表刷新
    /**
     * Read once in initView to configure the adapter head, so setHome must run before the view is
     * created for the head to match the mode.
     */
    private boolean isHome = false;    // 只有主界面才有首页＋推荐

    public boolean isHome() {
        return isHome;
    }

    public void setHome(boolean home) {
        isHome = home;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initializeContentView(inflater, R.layout.fragment_news, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Re-requests the current page without touching oldpage, so the reply follows whichever branch
     * page and oldpage select at that moment.
     */
    @Override
    public void onReloadView() {
        requestNewsList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Happens before unbind, which also nulls newsRecyclerView; the null check keeps a second
        // teardown from calling into a released view.
        if (newsRecyclerView != null) {
            newsRecyclerView.destroyDrawingCache();
            newsRecyclerView = null;
        }
        unbinder.unbind();
    }

    public void initView() {
        requireLinearManager = new LinearLayoutManager(getActivity());
        // The adapter passes the tapped item as object; it is sent to NewsWebActivity as an extra
        // under the shared constant key.
        OnItemClickListenerSpec itemClickListener = new OnItemClickListenerSpec() {
            @Override
            public void onItemClick(View view, Object object) {
                News news = (News) object;
                Intent intent = new Intent(getActivity(), NewsWebActivity.class);
                intent.putExtra(Constants.INTENT_PARAMS_NEWS_OBJECT, news);
                startActivity(intent);
            }

        };
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        newsAdapter = new NewsAdapter(getActivity(), itemClickListener);
        // Uses isHome at this moment only; a later setHome does not reconfigure the adapter.
        newsAdapter.setHasHead(isHome);
        newsRecyclerView.setLayoutManager(requireLinearManager);
        newsRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.dip2px(1)));
        newsRecyclerView.setAdapter(newsAdapter);
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        // Because oldpage only equals page right after onResume, the incremented page differs from
        // it, so the reply is appended. For example, resume at page 2 gives oldpage 2, load-more
        // gives page 3, and the reply appends.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                requestNewsList();
            }
        });
        // page 0 with oldpage -1 forces the reply into the clearing branch. In home mode
        // setLoad(false) is called on the adapter before the request.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                oldpage = -1;
                if (isHome) {
                    newsAdapter.setLoad(false);
                }
                requestNewsList();
            }
        });
    }

    /**
     * -1 means there is no page to replace. A value equal to page makes the next reply overwrite
     * the newest items rather than append.
     */
    private int oldpage = -1;

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume both values are 0. The reply then takes the replace branch with an
        // empty adapter: the removal loop breaks at once and the whole list is added.
        oldpage = page;
        requestNewsList();
    }

    public void requestNewsList() { // 新闻列表
        // Home mode sends neither topic_id nor a separate news request.
        if (isHome) { // 主页请求推荐列表
            requestRecommandList();
            return;
        }
        JSONObject request = new JSONObject();
        request.put("index", page);
        request.put("topic_id", topicId);
        HttpResultHandler newsHandler = new HttpResultHandler(request, false) {
            @Override
            public void onSuccess(Object result) {
                // The page may have been destroyed, and its views unbound, before the reply.
                if (swipeToLoadLayout == null) {
                    return;
                }
                JSONObject json = JSON.parseObject(result.toString());
                // The reply text is parsed as JSON and its news_list field is read as an array of
                // News.
                List<News> newsList = JSONArray.parseArray(json.getString("news_list"), News.class);
                // Example: the adapter holds 25 items and the re-requested page returns 5. The
                // loop removes the last 5 items, leaving 20, then adds 5, giving 25 again rather
                // than 30.
                if (oldpage == page) { // 重复页请求，替换末尾的旧数据
                    for (News news : newsList) {
                        if (newsAdapter.getData().size() <= 0) {
                            break;
                        }
                        // Removes one trailing item per returned item directly from the adapter's
                        // list, and stops early if the list empties.
                        newsAdapter.getData().remove(newsAdapter.getData().size() - 1);
                    }
                    newsAdapter.add(newsList);
                } else { // 刷新或加载更多
                    // Outside the replace case, page 0 means a refresh, so old items are cleared
                    // before adding; any other page appends.
                    if (page == 0) {
                        newsAdapter.remove();
                    }
                    newsAdapter.add(newsList);
                }
                // One notify covers every path, and both indicators are stopped because either a
                // refresh or a load-more may have started this request.
                newsAdapter.notifyDataSetChanged();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }
        };
        HttpClient.getInstance().request(HttpConstant.NEWS_LIST, newsHandler);
    }

    /**
     * Mirrors requestNewsList's reply handling, but sends only index, reads recommend_list and
     * calls the recommend endpoint.
     */
    public void requestRecommandList() { // 推荐列表
        JSONObject request = new JSONObject();
        request.put("index", page);
        HttpResultHandler recommandHandler = new HttpResultHandler(request, false) {
            @Override
            public void onSuccess(Object result) {
                // The page may have been destroyed, and its views unbound, before the reply.
                if (swipeToLoadLayout == null) {
                    return;
                }
                JSONObject json = JSON.parseObject(result.toString());
                List<News> newsList = JSONArray.parseArray(json.getString("recommend_list"), News.class);
                if (oldpage == page) { // 重复页请求，替换末尾的旧数据
                    for (News news : newsList) {
                        if (newsAdapter.getData().size() <= 0) {
                            break;
                        }
                        newsAdapter.getData().remove(newsAdapter.getData().size() - 1);
                    }
                    newsAdapter.add(newsList);
                } else {
                    if (page == 0) {
                        newsAdapter.remove();
                    }
                    newsAdapter.add(newsList);
                }
                newsAdapter.notifyDataSetChanged();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }
        };
        HttpClient.getInstance().request(HttpConstant.RECOMMEND_LIST, recommandHandler);
    }
}
