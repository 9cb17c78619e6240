/*
 * Shows market flash items as a flat, numbered list. Callers fill or empty marketList through
 * add() and remove(). onBindViewHolder() stores each Market in its holder, writes the 1-based rank
 * and calls update(). update() shows the title in bold black followed by the content, then the
 * create time and an icon picked by flash type.
 */
package com.dorvero.chain.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvero.chain.R;
import com.dorvero.chain.bean.Market;

import java.util.ArrayList;
import java.util.List;

public class MarketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<Market> marketList = new ArrayList<>();

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    /**
     * Every row has this one type, so onCreateViewHolder() ignores viewType.
     */
    int ITEM_TYPE_CELL = 0;

    public MarketAdapter(Context context) {
        mContext = context;

        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Neither add() nor remove() notifies the RecyclerView; callers must do that after changing
     * the list.
     */
    public void add(List<Market> list) {
        marketList.addAll(list);
    }

    // 清空数据
    public void remove() {
        marketList.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MarketHoldView(mLayoutInflater.inflate(R.layout.item_market, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MarketHoldView) {
            MarketHoldView marketHoldView = (MarketHoldView) holder;
            marketHoldView.setMarket(marketList.get(position));
            // Java adds position + 1 before joining the empty string, so position 4 shows "5", not
            // "41".
            marketHoldView.num.setText(position + 1 + "");
            marketHoldView.update();
        }
    }

    @Override
    public int getItemCount() {
        return marketList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_CELL;
    }

    /**
     * update() reads the market stored by setMarket(), so onBindViewHolder() must call setMarket()
     * first.
     */
    class MarketHoldView extends RecyclerView.ViewHolder {
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.market_type)
        ImageView marketType;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.text)
        TextView text;
        Market market;

        public Market getMarket() {
            return market;
        }

        public void setMarket(Market market) {
            this.market = market;
        }

        public MarketHoldView(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void update() {
            // Title and content are joined with no separator, so the bold span can end exactly at
            // the title's length. For example, title "BTC" with content "up" gives "BTCup", with
            // characters 0 to 3 bold.
            String titleAndContent = market.getTitle() + market.getContent();
            SpannableStringBuilder builder = new SpannableStringBuilder(titleAndContent);
            ColorStateList blackColorStateList = ColorStateList.valueOf(Color.BLACK);
            // A text size of 0 leaves the size unchanged, so the span changes only weight and
            // colour.
            TextAppearanceSpan blackSpanBold = new TextAppearanceSpan(null, Typeface.BOLD, 0, blackColorStateList, null);
            builder.setSpan(blackSpanBold, 0, market.getTitle().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            text.setText(builder);

            time.setText(market.getCreate_time());

            // 1 利好 2 利空 3 一般
            if (market.getFlash_type() == 1) {
                // This branch is taken for flash type 1. Types 3 and 2 below each pick their own
                // drawable, and any other value sets no image in this call.
                marketType.setImageResource(R.drawable.green_good);
            } else if (market.getFlash_type() == 3) {
                marketType.setImageResource(R.drawable.yellow_normal);
            } else if (market.getFlash_type() == 2) {
                marketType.setImageResource(R.drawable.red_bad);
            }
        }
    }

    class MarketFooterView extends RecyclerView.ViewHolder {

        public MarketFooterView(View itemView) {
            super(itemView);
        }
    }
}
