/*
 * Lists game banners in a RecyclerView, one image row per SweetGameVo, scaled to the screen width.
 * A tap on an image runs GameHoldView.onClick: with no app token it posts MainChooseEvent(3) on
 * EventBus; with no stored authorize token it fetches one through HttpClient, saves it and then
 * opens WebActivity; otherwise it opens WebActivity with the item's ad url and title at once. add,
 * remove and get change or read the list without notifying the view, so callers refresh it
 * themselves.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dorvero.chain.R;
import com.dorvero.chain.bean.AuthrizeVO;
import com.dorvero.chain.bean.SweetGameVo;
import com.dorvero.chain.bean.event.MainChooseEvent;
import com.dorvero.chain.config.Constants;
import com.dorvero.chain.ui.activity.WebActivity;
import com.dorvero.chain.utils.AppUtils;
import com.imagecache.ImageCache;
import com.imagecache.ImageConsatnts;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.network.HttpResultHandler;
import com.utils.LocalStoreKeeper;
import com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SweetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    int ITEM_TYPE_HEAD = 0;
    int ITEM_TYPE_NEWS = 1;
    int ITEM_TYPE_NEWS_PICTURE = 2;
    List<SweetGameVo> sweetGameVos = new ArrayList<SweetGameVo>();

    public SweetAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    public void add(SweetGameVo sweetGameVo) {
        this.sweetGameVos.add(sweetGameVo);
    }

    /**
     * Clears every item; it takes no argument and removes nothing selectively.
     */
    public void remove(){
        sweetGameVos.clear();
    }

    public void add(List<SweetGameVo> sweetGameVos) {
        this.sweetGameVos.addAll(sweetGameVos);
    }

    /**
     * Returns null for a position past the end; a negative position still throws from List.get.
     */
    public SweetGameVo get(int position){
        if(position >= sweetGameVos.size()){
            return null;
        }
        return sweetGameVos.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.item_game, parent, false);
        return new GameHoldView(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameHoldView) {
            GameHoldView gameHoldView = (GameHoldView) holder;
            // The holder keeps the item so that a later tap can read its url and title.
            gameHoldView.setGameVo(sweetGameVos.get(position));
            gameHoldView.update();
        }
    }

    @Override
    public int getItemCount() {
        return sweetGameVos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The default implementation returns 0 for every position, so all rows share one view
        // type.
        return super.getItemViewType(position);
    }

    class GameHoldView extends RecyclerView.ViewHolder {
        private SweetGameVo gameVo;
        View rootView;
        @BindView(R.id.iv_gamepic)
        ImageView ivGamepic;

        public SweetGameVo getGameVo() {
            return gameVo;
        }

        public void setGameVo(SweetGameVo gameVo) {
            this.gameVo = gameVo;
        }

        public GameHoldView(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
        }

        /**
         * Width is the screen width minus 32dp of margin and height keeps a 330:160 ratio with
         * integer division; for a 1080px screen at density 3, width is 1080 - 96 = 984 and height
         * is 984 * 160 / 330 = 477.
         */
        public void update() {
            ViewGroup.LayoutParams layoutParams = ivGamepic.getLayoutParams();
            layoutParams.width = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 32);
            layoutParams.height = layoutParams.width * 160 / 330;
            ivGamepic.setLayoutParams(layoutParams);
            if (gameVo != null && TextUtils.isEmpty(gameVo.getPic())) {
                ImageCache.getInstance().loadImage(gameVo.getPic(), ivGamepic, true, ImageConsatnts.IMAGE_SHADE_TYPE.ROUNDRECT);
            } else {
                ImageCache.getInstance().loadImage(gameVo.getPic(), ivGamepic, true, ImageConsatnts.IMAGE_SHADE_TYPE.ROUNDRECT);
            }
        }

        /**
         * Checks run in order: no item does nothing, no app token posts the event and stops, and
         * only a logged-in user reaches the authorize token check.
         */
        @OnClick(R.id.iv_gamepic)
        public void onClick() {
            if (gameVo == null) {
                return;
            }

            if(TextUtils.isEmpty(AppUtils.getAppToken())){
                EventBus.getDefault().post(new MainChooseEvent(3));
                return;
            }
            // The authorize token is read from local storage with an empty default, so a missing
            // entry counts as absent.
            if(TextUtils.isEmpty(LocalStoreKeeper.getInfo(Constants.STORE_APP_AUTHORIZE_TOKEN,""))){
                requestAuthorizeToken();
            }else {
                toNext();
            }
        }

        /**
         * Passes the ad url under INTENT_PARAMS_AD_URL and the title under the "title" key.
         */
        private void toNext(){
            String url = gameVo.getAd_url();
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra(Constants.INTENT_PARAMS_AD_URL,url);
            intent.putExtra("title",gameVo.getTitle());
            mContext.startActivity(intent);
        }

        private void requestAuthorizeToken(){
            if(TextUtils.isEmpty(AppUtils.getAppToken())){
                return;
            }
            HttpResultHandler httpResultHandler = new HttpResultHandler() {
                @Override
                public void onSuccess(Object data) {
                    // The response is re-parsed into AuthrizeVO and its auth_token is saved before
                    // toNext, so later taps find the stored token and skip this request.
                    JSONObject jsonObject = (JSONObject) data;
                    AuthrizeVO authrizeVO = JSONObject.parseObject(jsonObject.toString(),AuthrizeVO.class);
                    LocalStoreKeeper.saveInfo(Constants.STORE_APP_AUTHORIZE_TOKEN,authrizeVO.getAuth_token());
                    toNext();
                }
            };
            HttpClient.getInstance().request2(HttpConstant.AUTHORIZE_TOKEN,httpResultHandler);
        }
    }
}
