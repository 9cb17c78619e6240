/*
 * Feeds a RecyclerView with one topic's activities at a time. Position 0 is a header holding an
 * image banner and a row of topic tabs, positions 1 to n show the selected topic's activities from
 * integerListMap, and position n+1 is a load-more footer. categoryType holds the selected topic
 * id, and getItemCount, getItemViewType and onBindViewHolder all read it to choose the list.
 * setActivityTopics must run before the header is bound; the header's update then creates an empty
 * list for each topic, which add and get depend on. Item clicks, tab changes and load-more taps
 * are forwarded to the OnItemClickListenerWithLoadMore.
 */
package com.dorvero.chain.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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
import com.dorvero.chain.bean.Activity;
import com.dorvero.chain.bean.ActivityTopic;
import com.dorvero.chain.bean.News;
import com.dorvero.chain.config.Constants;
import com.dorvero.chain.manager.NewsManager;
import com.dorvero.chain.ui.activity.NewsWebActivity;
import com.dorvero.chain.ui.activity.WebActivity;
import com.dorvero.chain.widget.recylerview.OnItemClickListenerWithLoadMore;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private LayoutInflater mLayoutInflater;

  /**
   * View type ids compared in onCreateViewHolder; getItemViewType only ever returns ITEM_HEADER,
   * ITEM_LIST_CELL or ITEM_LIST_CELL_MORE.
   */
  int ITEM_HEADER = 0;
  int ITEM_LIST_CELL = 1;
  int ITEM_LIST_RECOMMEND = 2;
  int ITEM_LIST_CELL_MORE = 3;
  int ITEM_LIST_RECOMMEND_TITLE = 4;
  int ITEM_LIST_RECOMMEND_MORE = 5;
  private Context mContext;
  /**
   * Activity lists keyed by topic id; each topic's list is created empty by the header's update
   * and filled through add.
   */
  Map<Integer, List<Activity>> integerListMap = new HashMap<>();
  /**
   * Page number per topic id, seeded with 0 by setActivityTopics and changed through updatePage.
   */
  Map<Integer, Integer> pages = new HashMap<>();
  /**
   * Topic id of the selected tab; it starts at 0 until setActivityTopics sets it to the first
   * topic.
   */
  int categoryType = 0;
  List<ActivityTopic> activityTopics;
  List<Activity> recommendList = new ArrayList<>();
  private OnItemClickListenerWithLoadMore onItemClickListener;

  class ActivityHeadHolderView extends RecyclerView.ViewHolder {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.activity_tab_view)
    LinearLayout activityTabView;

    /**
     * Set at the end of the first update, so rebinding the header neither refetches banners nor
     * rebuilds the tabs.
     */
    boolean isLoad = false;
    View rootView;

    /**
     * Filled by the banner request; OnBannerClick indexes it by the clicked position, so it has to
     * stay in the same order as the images given to the banner.
     */
    List<com.dorvero.chain.bean.Banner> banners;

    public ActivityHeadHolderView(View itemView) {
      super(itemView);
      rootView = itemView;
      ButterKnife.bind(this, itemView);

      // The banner height is 61% of the screen width with integer division, e.g. a 1080 px width
      // gives 1080 * 61 / 100 = 658 px.
      int width = Utils.getScreenWidth();
      int height = width * 61 / 100;
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);//创建宽高
      banner.setLayoutParams(params);//设置宽高
      //设置轮播样式
      banner.setBannerStyle(5);
      //设置点击监听事件
      banner.setOnBannerListener(new OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {
          com.dorvero.chain.bean.Banner banner = banners.get(position);
          // When in_site is 1, the banner opens a News in NewsWebActivity; any other value opens
          // the banner's ad_url in WebActivity.
          if (banner.getIn_site() == 1){
            // NewsManager is checked for this news id first; NEWS_INFO is requested with news_id
            // only when it returns null.
            News news = NewsManager.getInstance().getNews(banner.getNew_id());
            if (news == null){
              JSONObject param = new JSONObject();
              param.put("news_id",banner.getNew_id());
              HttpResultHandler httpResultHandler = new HttpResultHandler(param,true) {
                @Override
                public void onSuccess(Object result) {
                  // The response's news field holds the News as a JSON string; it is parsed,
                  // pushed to NewsManager, and then passed to NewsWebActivity.
                  JSONObject recordsObject  = (JSONObject) result;
                  News  news = JSON.parseObject(recordsObject.getString("news"),News.class);
                  NewsManager.getInstance().push(news);
                  Intent intent1 = new Intent(mContext, NewsWebActivity.class);
                  intent1.putExtra(Constants.INTENT_PARAMS_NEWS_OBJECT, news);
                  mContext.startActivity(intent1);
                }
              };
              HttpClient.getInstance().request(HttpConstant.NEWS_INFO,httpResultHandler);

            }else{
              Intent intent = new Intent(mContext, NewsWebActivity.class);
              intent.putExtra(Constants.INTENT_PARAMS_NEWS_OBJECT, news);
              mContext.startActivity(intent);
            }

          }else{
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra(Constants.INTENT_PARAMS_AD_URL, banner.getAd_url());
            mContext.startActivity(intent);
          }

        }
      });
    }

    /**
     * Starts the banner request and builds one tab per topic. activityTopics must already be set
     * through setActivityTopics when the header is first bound.
     */
    public void update() {
      if (isLoad) {
        return;
      }
      //设置图片加载器
      banner.setImageLoader(new GlideImageLoader());
      // The banner is filled asynchronously once ACTIVITY_BANNER answers; titles and images are
      // built in the order of banners so that a click position maps back to the right entry.
      HttpResultHandler httpResultHandler = new HttpResultHandler() {
        @Override
        public void onSuccess(Object result) {
          JSONObject recordsObject = (JSONObject) result;

          banners = JSON.parseArray(recordsObject.getString("banner_list"),
              com.dorvero.chain.bean.Banner.class);
          List<String> images = new ArrayList<>();
          List<String> titles = new ArrayList<>();
          for (com.dorvero.chain.bean.Banner banner : banners) {
            images.add(banner.getPic());
            titles.add(banner.getTitle());
          }
          banner.setBannerTitles(titles);
          banner.setImages(images);
          banner.start();
        }
      };
      HttpClient.getInstance().request(HttpConstant.ACTIVITY_BANNER, httpResultHandler);

      activityTabView.removeAllViews();
      for (int i = 0; i < activityTopics.size(); i++) {
        ActivityTopic activityTopic = activityTopics.get(i);
        // Creates the empty list for each topic; before this runs, add(Activity, int) finds no
        // list and getItemCount falls back to 2.
        integerListMap.put(activityTopic.getTopic_id(), new ArrayList<Activity>());
        String tab = activityTopic.getName();
        TextView textView = new TextView(mContext);
        textView.setText(tab);
        textView.setTextColor(mContext.getResources().getColor(R.color.text_black_color_dark));
        textView.setBackgroundResource(R.color.white);
        textView.setGravity(Gravity.CENTER);
        // Every tab has weight 1 in the row, so tabs share the width evenly, e.g. four topics take
        // a quarter each.
        textView.setLayoutParams(
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1));

        // The topic id is stored as the tag so that the click handler and selectTab can map a tab
        // back to its topic.
        textView.setTag(activityTopic.getTopic_id());
        textView.setTextSize(16);
        activityTabView.addView(textView);
        textView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // onCategoryClick(0) is reported only when the topic actually changes; tapping the
            // selected tab just restyles the tabs.
            int preType = categoryType;
            categoryType = (int) view.getTag();
            selectTab(categoryType);
            if (preType != categoryType && onItemClickListener != null) {
              onItemClickListener.onCategoryClick(0);
            }
          }
        });
      }
      // Highlights the first topic at the start, matching the default that setActivityTopics gives
      // categoryType.
      if (activityTopics != null && activityTopics.size() > 0) {
        selectTab(activityTopics.get(0).getTopic_id());
      }
      isLoad = true;
    }

    /**
     * Gives the tab whose tag equals topicId the chosen style and resets every other tab to the
     * plain style. Each child must be a TextView with an Integer tag, which is how update builds
     * them.
     */
    private void selectTab(int topicId) {
      int count = activityTabView.getChildCount();
      for (int i = 0; i < count; i++) {
        TextView child = (TextView) activityTabView.getChildAt(i);
        int tag = (int) child.getTag();
        if (tag == topicId) {
          child.setBackgroundResource(R.drawable.separate_white_bg_bottom_choose_line);
          child.setTextColor(mContext.getResources().getColor(R.color.rank_item_first));
        } else {
          child.setBackgroundResource(R.color.white);
          child.setTextColor(mContext.getResources().getColor(R.color.text_black_color_dark));
        }
      }
    }

    class GlideImageLoader extends ImageLoader {

      /**
       * Banner passes each entry of the images list as path, and those entries are Strings, so the
       * cast holds.
       */
      @Override
      public void displayImage(Context context, Object path, ImageView imageView) {
        ImageCache.getInstance()
            .loadImage((String) path, imageView, true, ImageConsatnts.IMAGE_SHADE_TYPE.DEFAULT);
      }
    }
  }

  class ActivityHolderView extends RecyclerView.ViewHolder {
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.people)
    TextView people;
    @BindView(R.id.detail)
    LinearLayout detail;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.sign_up)
    TextView signUp;

    View rootView;

    /**
     * Set by onBindViewHolder through setActivity before update reads it.
     */
    Activity activity;

    public Activity getActivity() {
      return activity;
    }

    public void setActivity(Activity activity) {
      this.activity = activity;
    }

    public ActivityHolderView(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      rootView = itemView;
    }

    public void update() {
      title.setText(activity.getTitle());
      desc.setText(activity.getAddress());
      // getFinished 0 gives the running state with the common_bt_selector background; any other
      // value gives the finished text and the common_bt_disable background.
      if (activity.getFinished() == 0) {//进行中
        state.setText("线上进行中");
        signUp.setText(mContext.getString(R.string.sign_up));
        signUp.setBackgroundResource(R.drawable.common_bt_selector);
      } else {
        state.setText("活动已结束");
        signUp.setText(mContext.getString(R.string.sign_up_finished));
        signUp.setBackgroundResource(R.drawable.common_bt_disable);
      }
      people.setText("" + activity.getJoined_member());
      price.setText("" + activity.getAmount());
      ImageCache.getInstance().loadImage(activity.getActivity_poster(), cover);
    }

    /**
     * The sign-up button and the whole row both report the row. The position is reduced by 1
     * because adapter position 0 is the header, e.g. adapter position 3 is reported as index 2.
     */
    @OnClick({R.id.sign_up, R.id.root_view})
    public void onClick(View view) {
      if (onItemClickListener != null) {
        onItemClickListener.onItemClick(rootView, getAdapterPosition() - 1);
      }
    }
  }

  class ActivityRecommendView extends RecyclerView.ViewHolder {
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.people)
    TextView people;
    @BindView(R.id.detail)
    LinearLayout detail;
    @BindView(R.id.price)
    TextView price;

    View rootView;

    public ActivityRecommendView(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      rootView = itemView;
    }

    public void update() {

    }

    @OnClick(R.id.sign_up)
    public void onViewClicked() {
    }
  }

  /**
   * The listener may be null; every use of it in this class checks for null first.
   */
  public ActivityAdapter(Context context, OnItemClickListenerWithLoadMore onItemClickListener) {
    mContext = context;
    mLayoutInflater = LayoutInflater.from(mContext);
    this.onItemClickListener = onItemClickListener;
  }

  /**
   * Unboxes the stored page, so categoryType must be a topic id that setActivityTopics seeded.
   */
  public int getPage(int categoryType) {
    return pages.get(categoryType);
  }

  public List<ActivityTopic> getActivityTopics() {
    return activityTopics;
  }

  /**
   * activityTopics must be non-empty: its first topic becomes the selected category and every
   * topic's page starts at 0. The per-topic lists in integerListMap are not created here but by
   * the header's update.
   */
  public void setActivityTopics(List<ActivityTopic> activityTopics) {
    this.activityTopics = activityTopics;
    this.categoryType = activityTopics.get(0).getTopic_id();
    for (int i = 0; i < activityTopics.size(); i++) {
      pages.put(activityTopics.get(i).getTopic_id(), 0);
    }
  }

  /**
   * Map.put returns the page previously stored for that topic, e.g. updatePage(id, 2) right after
   * seeding returns 0; the topic must already have an entry.
   */
  public int updatePage(int categoryType, int page) {
    return pages.put(categoryType, page);
  }

  /**
   * Throws NullPointerException when no list exists for categoryType, unlike the list overload
   * below, which ignores unknown topics.
   */
  public void add(Activity activity, int categoryType) {
    List<Activity> records = integerListMap.get(categoryType);
    records.add(activity);
  }

  /**
   * Empties a topic's list in place; unknown topics are ignored.
   */
  public void remove(int categoryType) {
    List<Activity> records = integerListMap.get(categoryType);
    if (records != null) {
      records.clear();
    }
  }

  public void add(List<Activity> record, int categoryType) {
    List<Activity> records = integerListMap.get(categoryType);
    if (records != null) {
      records.addAll(record);
    }
  }

  /**
   * Returns null for an unknown topic or for a position at or past the end; a negative position
   * still throws from List.get.
   */
  public Activity get(int position, int categoryType) {
    List<Activity> records = integerListMap.get(categoryType);
    if (records != null) {
      if (position >= records.size()) {
        return null;
      }
      return records.get(position);
    }

    return null;
  }

  public int getCategoryType() {
    return categoryType;
  }

  public void setCategoryType(int categoryType) {
    this.categoryType = categoryType;
  }

  /**
   * ITEM_LIST_CELL_MORE and ITEM_LIST_RECOMMEND_MORE both create the footer holder; any type not
   * matched, including ITEM_LIST_RECOMMEND, creates an ActivityRecommendView on the item_activity
   * layout.
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == ITEM_HEADER) {
      return new ActivityHeadHolderView(
          mLayoutInflater.inflate(R.layout.item_fragment_activity_head, parent, false));
    } else if (viewType == ITEM_LIST_CELL_MORE) {
      return new ActivityCellMoreView(
          mLayoutInflater.inflate(R.layout.item_activity_footer, parent, false));
    } else if (viewType == ITEM_LIST_RECOMMEND_MORE) {
      return new ActivityCellMoreView(
          mLayoutInflater.inflate(R.layout.item_activity_footer, parent, false));
    } else if (viewType == ITEM_LIST_RECOMMEND_TITLE) {
      return new ActivityRecommendTitleView(
          mLayoutInflater.inflate(R.layout.item_activity_recommend_title, parent, false));
    } else if (viewType == ITEM_LIST_CELL) {
      return new ActivityHolderView(mLayoutInflater.inflate(R.layout.item_activity, parent, false));
    } else {
      return new ActivityRecommendView(mLayoutInflater.inflate(R.layout.item_activity, parent, false));
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Reads the selected topic's list once for every row type; cell and footer rows need it to
    // exist.
    List<Activity> activities = integerListMap.get(categoryType);
    if (holder instanceof ActivityHeadHolderView) {
      ActivityHeadHolderView headHolderView = (ActivityHeadHolderView) holder;
      headHolderView.update();
    } else if (holder instanceof ActivityHolderView) {
      ActivityHolderView activityHolderView = (ActivityHolderView) holder;
      // Subtracting one skips the header, e.g. position 1 binds the first activity.
      Activity activity = activities.get(position - 1);
      activityHolderView.setActivity(activity);
      activityHolderView.update();
    } else if (holder instanceof ActivityCellMoreView) {
      ActivityCellMoreView activityCellMoreView = (ActivityCellMoreView) holder;
      // The footer shows no more data when the list length is not a multiple of 10, e.g. 25 items
      // means the last page came back short. Lengths of 0 or 20 keep the load-more prompt.
      if (activities.size() % 10 != 0) {
        activityCellMoreView.setLoadFinish(true);
      } else {
        activityCellMoreView.setLoadFinish(false);
      }
    }
  }

  /**
   * Counts the header, the footer and one row per activity, e.g. 8 activities give 10 items; with
   * no list yet, only the header and footer are counted.
   */
  @Override
  public int getItemCount() {
    List<Activity> activities = integerListMap.get(categoryType);
    if (activities != null) {
      return activities.size() + 2;
    }
    return 2;
  }

  /**
   * Row 0 is the header and the row right after the last activity is the footer, e.g. with 8
   * activities, positions 1 to 8 are cells and position 9 is the footer.
   */
  @Override
  public int getItemViewType(int position) {
    List<Activity> activities = integerListMap.get(categoryType);
    if (position == 0) {
      return ITEM_HEADER;
    }
    if (position == activities.size() + 1) {
      return ITEM_LIST_CELL_MORE;
    } else {
      return ITEM_LIST_CELL;
    }
  }

  class ActivityCellMoreView extends RecyclerView.ViewHolder {
    @BindView(R.id.click_text)
    TextView clickText;
    @BindView(R.id.more_img)
    ImageView moreImg;

    public ActivityCellMoreView(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * Asks the listener for the next page of the topic selected at the moment of the tap.
     */
    @OnClick(R.id.click_text)
    public void onViewClicked() {
      if (onItemClickListener != null) {
        onItemClickListener.onLoadMore(getCategoryType());
      }
    }

    /**
     * true shows the no-more-data text and hides the arrow with INVISIBLE, which keeps the image's
     * space in the layout; false restores the expand prompt and the arrow.
     */
    public void setLoadFinish(boolean isFinish) {
      if (isFinish) {
        clickText.setText(mContext.getString(R.string.no_more_data));
        moreImg.setVisibility(View.INVISIBLE);
      } else {
        clickText.setText(mContext.getString(R.string.expand_more_info));
        moreImg.setVisibility(View.VISIBLE);
      }
    }
  }

  class ActivityRecommendMoreView extends RecyclerView.ViewHolder {
    public ActivityRecommendMoreView(View itemView) {
      super(itemView);
    }

    /**
     * Reads categoryType directly, so the load-more request is for whichever topic is selected at
     * the time of the click.
     */
    @OnClick(R.id.click_text)
    public void onViewClicked() {
      if (onItemClickListener != null) {
        onItemClickListener.onLoadMore(categoryType);
      }
    }
  }

  class ActivityRecommendTitleView extends RecyclerView.ViewHolder {
    public ActivityRecommendTitleView(View itemView) {
      super(itemView);
    }

    @OnClick(R.id.click_text)
    public void onViewClicked() {

    }
  }

}
