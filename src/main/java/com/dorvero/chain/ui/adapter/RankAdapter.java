/*
 * Shows a ranked list of Rank items in a RecyclerView, numbering rows from 1 and giving the first
 * three rows their own colors and a larger name size. Every row is one type, inflated from
 * item_rank and held by RankHoldView, whose text fields ButterKnife fills. Data only enters
 * through add, which appends without calling any notify method, so new rows appear only after the
 * caller triggers a refresh.
 */
package com.dorvero.chain.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvero.chain.R;
import com.dorvero.chain.bean.Rank;

import java.util.ArrayList;
import java.util.List;

public class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Grows only through add and is never cleared here, so calling add twice with the same list
     * shows every rank twice.
     */
    List<Rank> rankList = new ArrayList<>();

    public RankAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    /**
     * Appends rather than replaces; a null list makes addAll throw NullPointerException.
     */
    public void add(List<Rank> rankList) {
        this.rankList.addAll(rankList);
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = mLayoutInflater.inflate(R.layout.item_rank, parent, false);
        return new RankHoldView(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only returns RankHoldView, so this check passes for every holder this
        // adapter creates.
        if (holder instanceof RankHoldView) {
            RankHoldView rankHoldView = (RankHoldView) holder;
            Rank rank = rankList.get(position);
            rankHoldView.name.setText(rank.getName());
            // The shown rank is one-based: position 0 displays "1", position 3 displays "4".
            rankHoldView.number.setText(String.valueOf(position + 1));
            rankHoldView.price.setText(rank.getVolume());
            // Every branch sets all three colors and the name size because holders are recycled; a
            // holder styled for row 0 with size 17 that is reused for row 5 gets the light color
            // and size 15 back from the else branch.
            if(position == 0){
                rankHoldView.number.setTextColor(mContext.getResources().getColor(R.color.rank_item_first));
                rankHoldView.name.setTextColor(mContext.getResources().getColor(R.color.rank_item_first));
                rankHoldView.price.setTextColor(mContext.getResources().getColor(R.color.rank_item_first));
                // The int overload of setTextSize takes scaled pixels.
                rankHoldView.name.setTextSize(17);
            }else if(position == 1){
                rankHoldView.number.setTextColor(mContext.getResources().getColor(R.color.rank_item_second));
                rankHoldView.name.setTextColor(mContext.getResources().getColor(R.color.rank_item_second));
                rankHoldView.price.setTextColor(mContext.getResources().getColor(R.color.rank_item_second));
                rankHoldView.name.setTextSize(17);
            }else if(position == 2){
                rankHoldView.number.setTextColor(mContext.getResources().getColor(R.color.rank_item_third));
                rankHoldView.name.setTextColor(mContext.getResources().getColor(R.color.rank_item_third));
                rankHoldView.price.setTextColor(mContext.getResources().getColor(R.color.rank_item_third));
                rankHoldView.name.setTextSize(17);
            }else{
                rankHoldView.number.setTextColor(mContext.getResources().getColor(R.color.text_color_light));
                rankHoldView.name.setTextColor(mContext.getResources().getColor(R.color.text_color_light));
                rankHoldView.price.setTextColor(mContext.getResources().getColor(R.color.text_color_light));
                rankHoldView.name.setTextSize(15);
            }
        }
    }

    @Override
    public int getItemCount() {
        return rankList.size();
    }

    /**
     * Non-static inner class; its fields stay null until ButterKnife.bind runs in the constructor.
     */
    class RankHoldView extends RecyclerView.ViewHolder {
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price)
        TextView price;

        public RankHoldView(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }
}
