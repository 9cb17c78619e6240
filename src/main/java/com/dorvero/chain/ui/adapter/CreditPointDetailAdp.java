/*
 * Shows a credit point history in a RecyclerView, with one header row on top. Callers fill
 * creditPointDetailList through add(). getItemCount() and getItemViewType() shift every entry down
 * by one row, and onCreateViewHolder() picks the header or entry layout by that type.
 * onBindViewHolder() fills only entry rows and maps the row position back to a list index. Each
 * entry shows its create time and its signed amount, coloured by sign.
 */
package com.dorvero.chain.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvero.chain.R;
import com.dorvero.chain.bean.CreditPointDetailVo;
import com.utils.DataNumFormate;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with a header row at position 0, followed by one row for each entry in
 * creditPointDetailList.
 */
public class CreditPointDetailAdp   extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows read this list directly; in this class it is only appended to, never replaced or
     * cleared.
     */
    List<CreditPointDetailVo> creditPointDetailList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * View type codes: getItemViewType() returns ITEM_TYPE_HEAD only for position 0 and
     * ITEM_TYPE_NOMAL for every other row.
     */
    int ITEM_TYPE_HEAD = 0;
    int ITEM_TYPE_NOMAL = 1;
    public CreditPointDetailAdp(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Appends without notifying the RecyclerView, so the caller must call a notify method for the
     * new rows to appear.
     */
    public void add(List<CreditPointDetailVo> list) {
        creditPointDetailList.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than ITEM_TYPE_HEAD gets the entry layout.
        if(ITEM_TYPE_HEAD   == viewType){
            return new HeadViewHoldView(mLayoutInflater.inflate(R.layout.item_creditpointdetailhead, parent, false));
        }else {
            return new MyCreditPoinitHoldView(mLayoutInflater.inflate(R.layout.item_creditpointdetail, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(holder instanceof MyCreditPoinitHoldView){
                MyCreditPoinitHoldView myCreditPoinitHoldView = (MyCreditPoinitHoldView) holder;
                // position 0 is the header row
                CreditPointDetailVo creditPointDetailVo = creditPointDetailList.get(position - 1);
                // The entry at row 1 is list index 0. Negative amounts get no added prefix and one
                // colour, while zero and positive amounts get a "+" prefix and the other colour.
                // Both branches set the colour because holders are reused, and a recycled row
                // would otherwise keep the previous row's colour.
                if(creditPointDetailVo.getValuta() < 0.0){
                    myCreditPoinitHoldView.tvCreditpointnum.setTextColor(Color.parseColor("#ea521c"));
                    myCreditPoinitHoldView.tvCreditpointnum.setText("" + DataNumFormate.formatDoubleValue(creditPointDetailVo.getValuta(),"0"));
                }else{
                    myCreditPoinitHoldView.tvCreditpointnum.setText("+" + DataNumFormate.formatDoubleValue(creditPointDetailVo.getValuta(),"0"));
                    myCreditPoinitHoldView.tvCreditpointnum.setTextColor(Color.parseColor("#82c36f"));

                }

                // The create time is shown as delivered, with no formatting here.
                myCreditPoinitHoldView.tvTime.setText(creditPointDetailVo.getCreate_time());

            }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so the header still shows when creditPointDetailList is
        // empty. Three entries give four rows.
        return creditPointDetailList.size()  + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0)
        {
            return  ITEM_TYPE_HEAD;
        }else {
            return ITEM_TYPE_NOMAL;
        }
    }

    /**
     * Holds the three views of an entry row. ButterKnife fills them in the constructor, so they
     * are ready before onBindViewHolder() reads them.
     */
    class MyCreditPoinitHoldView extends  RecyclerView.ViewHolder {

        @BindView(R.id.iv_creditpoint_tag)
        ImageView ivCreditpointTag;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_creditpointnum)
        TextView tvCreditpointnum;

            public MyCreditPoinitHoldView(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }

    /**
     * The header layout has nothing to bind, so this holder keeps only its view.
     */
    class HeadViewHoldView  extends RecyclerView.ViewHolder {

        public HeadViewHoldView(View itemView) {
            super(itemView);
        }
    }
}
