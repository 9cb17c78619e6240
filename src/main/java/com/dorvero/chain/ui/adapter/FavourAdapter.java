/*
 * Lists saved favourite news items and opens one when its row is tapped. Callers fill or empty
 * favourList with add() and remove(). onBindViewHolder() hands each Favour to its holder and calls
 * update() to fill the views. A tap looks the news up in NewsManager by id; on a miss it fetches
 * the item from the server and caches it. Either way it then starts NewsWebActivity with the News
 * object.
 */
package com.dorvero.chain.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvero.chain.R;
import com.dorvero.chain.bean.Favour;
import com.dorvero.chain.bean.News;
import com.dorvero.chain.config.Constants;
import com.dorvero.chain.manager.NewsManager;
import com.dorvero.chain.ui.activity.NewsWebActivity;
import com.imagecache.ImageCache;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.network.HttpResultHandler;

import java.util.ArrayList;
import java.util.List;

public class FavourAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<Favour> favourList = new ArrayList<>();

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public FavourAdapter(Context context) {
        mContext = context;

        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Neither add() nor remove() notifies the RecyclerView; the caller must do that after changing
     * the list.
     */
    public void add(List<Favour> list) {
        favourList.addAll(list);
    }

    // 清空数据
    public void remove() {
        favourList.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavourHoldView(mLayoutInflater.inflate(R.layout.item_favour, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FavourHoldView) {
            FavourHoldView favourHoldView = (FavourHoldView) holder;
            // setFavour() must run before update(), which reads the stored favour. A later click
            // also uses the favour from the last bind.
            favourHoldView.setFavour(favourList.get(position));
            favourHoldView.update();
        }
    }

    @Override
    public int getItemCount() {
        return favourList.size();
    }

    class FavourHoldView extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.cover)
        ImageView cover;
        @BindView(R.id.time)
        TextView time;
        Favour favour;

        public void setFavour(Favour favour) {
            this.favour = favour;
        }

        public FavourHoldView(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void update() {
            time.setText(favour.getCreate_time());
            title.setText(favour.getNew_title());
            // Only the first figure is used as the cover, so getNew_figure() must have at least
            // one entry.
            ImageCache.getInstance().loadImage(favour.getNew_figure()[0], cover);
            desc.setText(favour.getNew_subhead());
        }

        @OnClick(R.id.root_view)
        public void onViewClicked() {
            // 检查是否已经有数据
            News news = NewsManager.getInstance().getNews(favour.getNew_id());
            // A null result means the news is not cached yet, so it is fetched before the page
            // opens.
            if (news == null) {
                // 调用接口
                JSONObject jsonObject = new JSONObject();
                // The request body carries only the news id, under the key news_id.
                jsonObject.put("news_id", favour.getNew_id());
                HttpResultHandler httpResultHandler = new HttpResultHandler(jsonObject, true) {
                    @Override
                    public void onSuccess(Object object) {
                        JSONObject jsonObject = (JSONObject) object;

                        // The response's news field holds the item as a JSON string, which is
                        // parsed a second time into a News.
                        String newsString = jsonObject.getString("news");
                        News news = JSON.parseObject(newsString, News.class);
                        // Caching the fetched item lets a later tap on the same favourite skip the
                        // request and take the else branch.
                        NewsManager.getInstance().push(news);

                        Intent intent = new Intent(mContext, NewsWebActivity.class);
                        // The News object travels in the Intent as an extra, so it must be
                        // Serializable or Parcelable.
                        intent.putExtra(Constants.INTENT_PARAMS_NEWS_OBJECT, news);
                        mContext.startActivity(intent);
                    }
                };
                HttpClient.getInstance().request(HttpConstant.NEWS_INFO, httpResultHandler);
            } else {
                Intent intent = new Intent(mContext, NewsWebActivity.class);
                intent.putExtra(Constants.INTENT_PARAMS_NEWS_OBJECT, news);
                mContext.startActivity(intent);
            }
        }
    }
}
