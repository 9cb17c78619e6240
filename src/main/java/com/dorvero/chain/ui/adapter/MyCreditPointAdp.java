/*
 * Feeds a RecyclerView with one head row showing a points string fixed at construction, followed
 * by one row per MyCreditPointVo. getItemViewType marks position 0 as the head, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills the head or, for later positions, the
 * list entry one index lower. getItemCount is always one more than the list size, so the head
 * shows even with no tasks.
 */
package com.dorvero.chain.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvero.chain.R;
import com.dorvero.chain.bean.MyCreditPointVo;

import java.util.ArrayList;
import java.util.List;

/**
 * A head row with the user's points at position 0, then one row per points task.
 */
public class MyCreditPointAdp extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Task rows only; the head row is not in this list, hence the position - 1 offset when
     * binding.
     */
    List<MyCreditPointVo> creditPointList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Set once in the constructor; the adapter has no way to change it later.
     */
    private String points;
    /**
     * View-type ids: 0 marks the head row, and any other value makes onCreateViewHolder build a
     * task row.
     */
    int ITEM_TYPE_HEAD = 0;
    int ITEM_TYPE_NOMAL = 1;

    public MyCreditPointAdp(Context context, String points) {
        mContext = context;
        this.points = points;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Only appends; the caller notifies the adapter.
     */
    public void add(List<MyCreditPointVo> list) {
        // Appends without deduplication; nothing redraws until the caller notifies, e.g.
        // notifyDataSetChanged().
        creditPointList.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the head layout; every other type falls to the task layout.
        if (ITEM_TYPE_HEAD == viewType) {
            return new HeadViewHoldView(mLayoutInflater.inflate(R.layout.item_mycreditpointhead, parent, false));
        } else {
            return new MyCreditPointHoldView(mLayoutInflater.inflate(R.layout.item_mycreditpoint, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not position; a task row at position 3 reads list index 2.
        if (holder instanceof MyCreditPointHoldView) {
            MyCreditPointHoldView myCreditPointHoldView = (MyCreditPointHoldView) holder;
            // position 0 is the head row
            MyCreditPointVo myCreditPointVo = creditPointList.get(position - 1);
            // getImgid() must be a drawable resource id, since setImageResource loads it directly.
            myCreditPointHoldView.ivTaskicon.setImageResource(myCreditPointVo.getImgid());
            myCreditPointHoldView.tvTitle.setText(myCreditPointVo.getTitle());
            myCreditPointHoldView.tvDesc.setText(myCreditPointVo.getDesc());
            // The point value gets a plus sign, so a point of 10 shows as "+10".
            myCreditPointHoldView.tvPoint.setText("+" + myCreditPointVo.getPoint());
        } else if (holder instanceof HeadViewHoldView) {
            ((HeadViewHoldView) holder).tvCreditpoint.setText(points);
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the head row: an empty list still gives 1 item, three tasks give 4.
        return creditPointList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the head; every later position is a task row.
        if (position == 0) {
            return ITEM_TYPE_HEAD;
        } else {
            return ITEM_TYPE_NOMAL;
        }
    }

    /**
     * Task row holder; ButterKnife.bind fills its four fields from the row view at construction.
     */
    class MyCreditPointHoldView extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_taskicon)
        ImageView ivTaskicon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_point)
        TextView tvPoint;

        public MyCreditPointHoldView(View itemView) {
            super(itemView);
            // Binding in the constructor means the fields are ready before onBindViewHolder first
            // uses them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Head row holder with the single points text view, bound in its constructor.
     */
    class HeadViewHoldView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_creditpoint)
        TextView tvCreditpoint;

        public HeadViewHoldView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
