/*
 * Feeds a RecyclerView with a list of news items, optionally preceded by one header row.
 * getItemCount and getItemViewType decide each row's kind from hasHead and from how many figures a
 * News has; onCreateViewHolder inflates the matching layout, and onBindViewHolder shifts the
 * position past the header before handing the News to a holder. The header holder fetches banner
 * and count data over HTTP, gated by the shared isLoad flag, and opens activities on banner taps.
 * Both news holders report taps to the OnItemClickListenerSpec given at construction.
 */
package com.dorvero.chain.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvero.chain.R;
import com.dorvero.chain.bean.News;
import com.dorvero.chain.bean.event.ChannelSelectEvent;
import com.dorvero.chain.config.Constants;
import com.dorvero.chain.manager.NewsManager;
import com.dorvero.chain.ui.activity.NewsWebActivity;
import com.dorvero.chain.ui.activity.WebActivity;
import com.dorvero.chain.widget.recylerview.OnItemClickListenerSpec;
import com.imagecache.ImageCache;
import com.imagecache.ImageConsatnts;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.network.HttpResultHandler;
import com.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Row kinds returned by getItemViewType and matched in onCreateViewHolder; they must stay
     * distinct, and an unmatched value falls back to the plain news layout.
     */
    int ITEM_TYPE_HEAD = 0;
    int ITEM_TYPE_NEWS = 1;
    int ITEM_TYPE_NEWS_PICTURE =  2;
    /**
     * When true, row 0 is the header and row n shows newsList entry n-1; every position mapping
     * below depends on this.
     */
    boolean hasHead = false;
    List<News> newsList = new ArrayList<>();
    /**
     * Shared by the adapter and its header holder: once update has issued its requests it sets
     * this, so later header binds skip the network until setLoad(false).
     */
    boolean isLoad = false;

    /**
     * Neither add nor remove notifies the RecyclerView; the caller must signal the change after
     * changing the list.
     */
    public void add(News news){
        newsList.add(news);
    }
    public void remove(){
        newsList.clear();
    }

    public boolean isLoad() {
        return isLoad;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    public void add(List<News> newses){
        newsList.addAll(newses);
    }

    /**
     * The index is into newsList, without the header offset. An index at or past the end yields
     * null; a negative one still throws from List.get.
     */
    public News get(int index){
        if (index >= newsList.size()){
            return null;
        }
        return newsList.get(index);
    }

    /**
     * Returns the live list, so changes made through it alter what the adapter shows.
     */
    public List<News> getData(){
        return newsList;
    }

    public boolean isHasHead() {
        return hasHead;
    }

    public void setHasHead(boolean hasHead) {
        this.hasHead = hasHead;
    }

    /**
     * onItemClickListener may be null; both news holders check it before calling.
     */
    public NewsAdapter(Context context, OnItemClickListenerSpec onItemClickListener){
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEAD){
            return new NewsHeadView(mLayoutInflater.inflate(R.layout.item_news_kuaixun_banner, parent, false));
        }else if (viewType == ITEM_TYPE_NEWS){
            return new NewsHoldView(mLayoutInflater.inflate(R.layout.item_news, parent, false));
        }else if (viewType == ITEM_TYPE_NEWS_PICTURE){
            return new NewsMorePictureHoldView(mLayoutInflater.inflate(R.layout.item_news_pictures, parent, false));
        }
        // Fallback for any unknown view type.
        return new NewsHoldView(mLayoutInflater.inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header is refreshed on every bind, but update returns at once after its first run
        // because of isLoad.
        if (holder instanceof NewsHeadView){
            NewsHeadView newsHeadView = (NewsHeadView) holder;
            newsHeadView.update();
        }
        // Converts the adapter position to a newsList index; for the header this gives -1, which
        // is never used because the header matches neither branch below. With hasHead, position 3
        // reads newsList.get(2).
        if (hasHead)
            position--;
        if (holder instanceof NewsHoldView){
            NewsHoldView newsHoldView = (NewsHoldView) holder;
            newsHoldView.setNews(newsList.get(position));
            newsHoldView.update();
        }else if (holder instanceof NewsMorePictureHoldView){
            NewsMorePictureHoldView newsMorePictureHoldView = (NewsMorePictureHoldView) holder;
            newsMorePictureHoldView.setNews(newsList.get(position));
            newsMorePictureHoldView.update();
        }
    }

    @Override
    public int getItemCount() {
        // Example: 10 news items plus a header give 11 rows.
        return newsList.size() + (hasHead ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHead){
            if (position == 0){
                return ITEM_TYPE_HEAD;
            }else {
                position--;
            }
        }
        News news = newsList.get(position);
        // Two or more figures select the multi-picture row; zero or one, or a null array, keep the
        // single-cover row. For instance 3 figures give type 2 and 1 figure gives type 1.
        if (news.getFigure() != null && news.getFigure().length >= 2){
            return ITEM_TYPE_NEWS_PICTURE;
        }else {
            return ITEM_TYPE_NEWS;
        }
    }

    /**
     * Empty body: a root_view tap routed here by NewsAdapter_ViewBinding has no effect.
     */
    @OnClick(R.id.root_view)
    public void onClick() {
    }

    class NewsFooterView extends RecyclerView.ViewHolder{

        public NewsFooterView(View itemView) {
            super(itemView);

        }
    }

    class AdHoldView extends RecyclerView.ViewHolder{
        public AdHoldView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header row: a banner carousel plus a row showing today's date and three counts; tapping that
     * row posts a ChannelSelectEvent.
     */
    class NewsHeadView extends RecyclerView.ViewHolder{
        @BindView(R.id.banner)
        Banner banner;
        /**
         * Filled only by the HOME_BANNER response; banner click positions index into it.
         */
        List<com.dorvero.chain.bean.Banner> banners;
        @BindView(R.id.root_view)
        LinearLayout recommendView;
        @BindView(R.id.month)
        TextView month;
        @BindView(R.id.day)
        TextView day;
        @BindView(R.id.good_num)
        TextView goodNum;
        @BindView(R.id.normal_num)
        TextView normalNum;
        @BindView(R.id.bad_num)
        TextView badNum;
        View rootView;
        public NewsHeadView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
            // Keeps the banner at 43% of the screen width; a width of 1080 gives 1080*43/100 =
            // 464, since integer division drops the .4.
            int width = Utils.getScreenWidth();
            int height = width * 43 / 100;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            banner.setLayoutParams(params);
            banner.setBannerStyle(5);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position follows the order in which update built the image and title lists
                    // from banners, so it indexes the same entry.
                    com.dorvero.chain.bean.Banner banner = banners.get(position);
                    // in_site 1 opens the news inside the app; any other value opens the banner's
                    // ad_url in WebActivity.
                    if (banner.getIn_site() == 1){
                        News news = NewsManager.getInstance().getNews(banner.getNew_id());
                        // Cache miss: fetch the news by id, store it in NewsManager so a later tap
                        // skips the request, then open it.
                        if (news == null){
                            JSONObject params = new JSONObject();
                            params.put("news_id",banner.getNew_id());
                            HttpResultHandler httpResultHandler = new HttpResultHandler(params, true) {
                                @Override
                                public void onSuccess(Object response) {
                                    JSONObject data = ((JSONObject)response);
                                    News news = JSON.parseObject(data.getString("news"), News.class);
                                    NewsManager.getInstance().push(news);
                                    Intent intent = new Intent(mContext, NewsWebActivity.class);
                                    intent.putExtra(Constants.INTENT_PARAMS_NEWS_OBJECT, news);
                                    mContext.startActivity(intent);
                                }
                            };
                            HttpClient.getInstance().request(HttpConstant.NEWS_INFO,httpResultHandler);
                        }else {
                            Intent intent = new Intent(mContext, NewsWebActivity.class);
                            intent.putExtra(Constants.INTENT_PARAMS_NEWS_OBJECT, news);
                            mContext.startActivity(intent);
                        }
                    }else {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra(Constants.INTENT_PARAMS_AD_URL,  banner.getAd_url());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
        /**
         * Issues two independent requests, banners and daily counts, whose callbacks fill the
         * views when they return; isLoad is set right after the requests go out, not when they
         * succeed.
         */
        public void update(){
            if (isLoad)
                return;
            banner.setImageLoader(new GlideImageLoader());
            HttpResultHandler httpResultHandler = new HttpResultHandler() {
                @Override
                public void onSuccess(Object response) {
                    JSONObject data = (JSONObject) response;
                    // Image URLs and titles are built in the same order as banners, so index i of
                    // each list refers to one banner.
                    banners = JSON.parseArray(data.getString("banner_list"), com.dorvero.chain.bean.Banner.class);
                    List<String> imagUrls = new ArrayList<>();
                    List<String> bannerTitles = new ArrayList<>();
                    for (com.dorvero.chain.bean.Banner banner: banners){
                        imagUrls.add(banner.getPic());
                        bannerTitles.add(banner.getTitle());
                    }
                    banner.setBannerTitles(bannerTitles);
                    banner.setImages(imagUrls);
                    //启动
                    banner.start();
                }
            };
            HttpClient.getInstance().request(HttpConstant.HOME_BANNER,httpResultHandler);
            HttpResultHandler counts = new HttpResultHandler(true) {
                @Override
                public void onSuccess(Object response) {
                    JSONObject object = ((JSONObject)response);
                    // The "nothing_num" value feeds normalNum; fastjson's getIntValue yields 0 for
                    // a missing key.
                    int bad_num = object.getIntValue("bad_num");
                    int good_num = object.getIntValue("good_num");
                    int normal_num = object.getIntValue("nothing_num");
                    object.getString("now_date");
                    // The date comes from the device clock; Calendar.MONTH counts from 0, hence
                    // the +1. On March 7 the views show "03" plus the month string, and "07".
                    int month = Calendar.getInstance().get(Calendar.MONTH)+1;
                    int day = Calendar.getInstance().get(Calendar.DATE);
                    NewsHeadView.this.month.setText((month < 10? "0" + month : month) + mContext.getResources().getString(R.string.month));
                    NewsHeadView.this.day.setText((day < 10? "0" + day : day) + "");
                    goodNum.setText(good_num + "");
                    badNum.setText(bad_num + "");
                    normalNum.setText(normal_num + "");
                }
            };
            HttpClient.getInstance().request(HttpConstant.ALERTS_CATE_INFO, counts);
            isLoad = true;
        }

        @OnClick(R.id.root_view)
        public void onClick(View view) {
            EventBus.getDefault().post(new ChannelSelectEvent(1));
        }

        /**
         * Banner image loader that treats each path as a URL string and loads it through
         * ImageCache.
         */
        class GlideImageLoader extends ImageLoader {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                ImageCache.getInstance().loadImage((String)path, imageView, true, ImageConsatnts.IMAGE_SHADE_TYPE.DEFAULT);
            }
        }
    }

    /**
     * Single-cover news row; fields are bound by id when the holder is created and refreshed from
     * news in update.
     */
    class NewsHoldView extends RecyclerView.ViewHolder{
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.cover)
        ImageView cover;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.tv_daibinum)
        TextView tvdaibinum;
        @BindView(R.id.iv_daibiicon)
        ImageView iv_daibiicon;

        private News news;
        View rootView;

        public News getNews() {
            return news;
        }

        public void setNews(News news) {
            this.news = news;
        }

        public NewsHoldView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
        /**
         * With a null news nothing changes. Each optional view is set visible or gone in both
         * branches because a recycled holder keeps the previous row's visibility.
         */
        public void update(){
            if (news != null){
                title.setText(news.getTitle());
                if (TextUtils.isEmpty(news.getEditor())){
                    author.setVisibility(View.GONE);
                }else {
                    author.setVisibility(View.VISIBLE);
                    author.setText(news.getEditor());
                }
                time.setText(news.getCreate_time());
                // A current_integral of 0 hides both the icon and the number.
                if(news.getCurrent_integral()==0){
                    iv_daibiicon.setVisibility(View.GONE);
                    tvdaibinum.setVisibility(View.GONE);
                }else{
                    iv_daibiicon.setVisibility(View.VISIBLE);
                    tvdaibinum.setVisibility(View.VISIBLE);
                    tvdaibinum.setText(news.getCurrent_integral()+"");
                }
                // Only the first figure is shown; a null or empty array hides the cover.
                if (news.getFigure() == null || news.getFigure().length == 0){
                    cover.setVisibility(View.GONE);
                }else {
                    cover.setVisibility(View.VISIBLE);
                    String url = news.getFigure()[0];
                    ImageCache.getInstance().loadImage(url, cover, true, ImageConsatnts.IMAGE_SHADE_TYPE.DEFAULT);
                }
            }
        }
        /**
         * Reports the whole row view with the currently bound news, which is null if setNews was
         * never called.
         */
        @OnClick(R.id.root_view)
        public void onClick() {
            if (onItemClickListener != null){
                onItemClickListener.onItemClick(rootView, news);
            }
        }
    }

    /**
     * Row for news with two or more figures, laying out one image per figure in coverList.
     */
    class NewsMorePictureHoldView extends RecyclerView.ViewHolder{
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.cover_list)
        LinearLayout coverList;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.iv_daibiicon)
        ImageView iv_daibiicon;
        @BindView(R.id.tv_daibinum)
        TextView tv_daibinum;


        private News news;
        View rootView;
        public News getNews() {
            return news;
        }

        public void setNews(News news) {
            this.news = news;
        }

        public NewsMorePictureHoldView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
        public void update(){
            if (news != null){
                title.setText(news.getTitle());
                if (TextUtils.isEmpty(news.getEditor())){
                    author.setVisibility(View.GONE);
                }else {
                    author.setVisibility(View.VISIBLE);
                    author.setText(news.getEditor());
                }
                if(news.getCurrent_integral()==0){
                    iv_daibiicon.setVisibility(View.GONE);
                    tv_daibinum.setVisibility(View.GONE);
                }else{
                    iv_daibiicon.setVisibility(View.VISIBLE);
                    tv_daibinum.setVisibility(View.VISIBLE);
                    tv_daibinum.setText(news.getCurrent_integral()+"");
                }
                // Cleared first because a recycled holder still holds the previous row's images.
                coverList.removeAllViews();
                // getFigure() is non-null here because getItemViewType routes only news with at
                // least two figures to this row type.
                if (news.getFigure().length == 0){
                    coverList.setVisibility(View.GONE);
                }else {
                    coverList.setVisibility(View.VISIBLE);
                    // Example: if totelWidth is 990 and margin 15, itemWidth = (990-30)/3 = 320
                    // and itemHeight = 320*68/110 = 197.
                    int totelWidth = Utils.getScreenWidth() - Utils.dip2px(30);
                    int margin = Utils.dip2px(5);
                    int itemWidth = (totelWidth - margin* 2)/3;
                    int itemHeight = itemWidth * 68 / 110;
                    for (int i = 0; i < news.getFigure().length; i++){
                        String url = news.getFigure()[i];
                        ImageView imageView = new ImageView(mContext);
                        // Each image gets a right margin so neighbours are spaced apart by margin.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
                        params.setMargins(0,0,margin,0);
                        imageView.setLayoutParams(params);
                        coverList.addView(imageView);
                        ImageCache.getInstance().loadImage(url, imageView, true, ImageConsatnts.IMAGE_SHADE_TYPE.DEFAULT);
                    }
                    time.setText(news.getCreate_time());
                }
            }
        }
        /**
         * Same contract as NewsHoldView.onClick: the row view and the bound news go to the
         * listener if one was given.
         */
        @OnClick(R.id.root_view)
        public void onClick() {
            if (onItemClickListener != null){
                onItemClickListener.onItemClick(rootView, news);
            }
        }
    }
    /**
     * Set once by the constructor and read by both news holders' onClick.
     */
    private OnItemClickListenerSpec onItemClickListener;
}
