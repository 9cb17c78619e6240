/*
 * Fills a RecyclerView with one header row showing a wallet's currency name, logo and balance from
 * a MyWalletVo, followed by one row per MyWalletMoneyVo record. Adapter position 0 is always the
 * header, and position p from 1 on maps to walletList index p - 1. getItemCount, getItemViewType
 * and onBindViewHolder must keep that offset in step. Records arrive through add() and clear(),
 * which do not notify the RecyclerView themselves. Tapping a record row opens TradeDetailAct with
 * that record.
 */
package com.dorvero.chain.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvero.chain.R;
import com.dorvero.chain.bean.MyWalletMoneyVo;
import com.dorvero.chain.bean.MyWalletVo;
import com.dorvero.chain.ui.activity.TradeDetailAct;
import com.imagecache.ImageCache;
import com.imagecache.ImageConsatnts;
import com.utils.DataNumFormate;

import java.util.ArrayList;
import java.util.List;

public class MyWalletMoneyAdp extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Holds only the records; the header is not stored here.
     */
    List<MyWalletMoneyVo> walletList = new ArrayList<>();

    private LayoutInflater mLayoutInflater;

    /**
     * getItemViewType returns these values and onCreateViewHolder matches on them.
     */
    int ITEM_TYPE_HEAD = 0;
    int ITEM_TYPE_NOMAL = 1;
    private MyWalletVo myWalletVo;

    /**
     * myWalletVo feeds the header row and supplies the name copied into a record when it is
     * tapped.
     */
    public MyWalletMoneyAdp(Context context, MyWalletVo myWalletVo) {
        this.mContext = context;
        this.myWalletVo = myWalletVo;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Appends after the existing records; passing null makes ArrayList.addAll throw.
     */
    public void add(List<MyWalletMoneyVo> list) {
        walletList.addAll(list);
    }

    public void clear() {
        walletList.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the header value gets the record layout.
        if (ITEM_TYPE_HEAD == viewType) {
            return new HeadViewHoldView(mLayoutInflater.inflate(R.layout.item_mywalletmoneyhead, parent, false));
        } else {
            return new MyWalletMoneyHoldView(mLayoutInflater.inflate(R.layout.item_mywalletmoney, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof MyWalletMoneyHoldView) {
            MyWalletMoneyHoldView myWalletMoneyHoldView = (MyWalletMoneyHoldView) viewHolder;
            // The header takes position 0, so position 1 reads walletList[0] and position 3 reads
            // walletList[2].
            MyWalletMoneyVo myWalletMoneyVo = walletList.get(position - 1);
            myWalletMoneyHoldView.setMyWalletMoneyVo(myWalletMoneyVo);
            myWalletMoneyHoldView.tvType.setText(myWalletMoneyVo.getOperation_type());
            myWalletMoneyHoldView.tvTime.setText(myWalletMoneyVo.getCreate_time());
            // Zero or negative amounts, e.g. "-2.5" or "0", get the first color; positive ones
            // such as "3" get the second. parseDouble throws on a null or non-numeric valuta
            // string.
            if (Double.parseDouble(myWalletMoneyVo.getValuta()) <= 0) {
                myWalletMoneyHoldView.tvIssuccess.setTextColor(Color.parseColor("#ca521c"));
                myWalletMoneyHoldView.tvNumber.setTextColor(Color.parseColor("#ca521c"));
            } else {
                myWalletMoneyHoldView.tvIssuccess.setTextColor(Color.parseColor("#82c36f"));
                myWalletMoneyHoldView.tvNumber.setTextColor(Color.parseColor("#82c36f"));
            }
            // The amount string is parsed again here and formatted with up to six fractional
            // digits.
            myWalletMoneyHoldView.tvNumber.setText(DataNumFormate.formatDoubleValue(Double.parseDouble(myWalletMoneyVo.getValuta()), "0.######"));
            myWalletMoneyHoldView.tvIssuccess.setText(myWalletMoneyVo.getState());
        } else if (viewHolder instanceof HeadViewHoldView) {
            HeadViewHoldView headViewHoldView = (HeadViewHoldView) viewHolder;
            headViewHoldView.tvMoneyname.setText(myWalletVo.getName()); // 币种名称

            // The logo URL is used only when it is non-null and its text is non-empty; otherwise
            // the bundled wallet drawable is shown.
            if (myWalletVo.getLogo() != null && !TextUtils.isEmpty(myWalletVo.getLogo().toString())) {
                ImageCache.getInstance().loadImage(myWalletVo.getLogo().toString(),
                        headViewHoldView.iv_money_icon, true, ImageConsatnts.IMAGE_SHADE_TYPE.DEFAULT);
            } else {
                ImageCache.getInstance().loadImage(R.drawable.mywallet_icon,
                        headViewHoldView.iv_money_icon, ImageConsatnts.IMAGE_SHADE_TYPE.DEFAULT);
            }
            headViewHoldView.tvMoneyname.setText(myWalletVo.getName()); // 币种名称
            // The header balance also goes through parseDouble, so a non-numeric wallet valuta
            // throws during binding.
            headViewHoldView.tvMoneynum.setText(DataNumFormate.formatDoubleValue(Double.parseDouble(myWalletVo.getValuta()), "0.######"));// 币种数量
        }
    }

    @Override
    public int getItemCount() {
        return walletList.size() + 1;// +1 为了适配headView
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, so the list always shows it, even when walletList is
        // empty.
        if (position == 0) {
            return ITEM_TYPE_HEAD;
        } else {
            return ITEM_TYPE_NOMAL;
        }
    }

    /**
     * Keeps the record it was last bound to, because recycled holders are rebound to different
     * positions.
     */
    class MyWalletMoneyHoldView extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_issuccess)
        TextView tvIssuccess;

        private MyWalletMoneyVo myWalletMoneyVo;

        /**
         * onBindViewHolder calls this on every bind, so onClick always sees the record currently
         * shown.
         */
        public void setMyWalletMoneyVo(MyWalletMoneyVo myWalletMoneyVo) {
            this.myWalletMoneyVo = myWalletMoneyVo;
        }

        View rootView;

        public MyWalletMoneyHoldView(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
            // The whole row is clickable, not just one field.
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(mContext, TradeDetailAct.class);
            // This writes the wallet's name into the shared record object in walletList, not into
            // a copy.
            myWalletMoneyVo.setName(myWalletVo.getName());
            intent.putExtra("myWalletMoneyVo", myWalletMoneyVo);
            mContext.startActivity(intent);
        }
    }


    /**
     * Holder for the single header row at position 0.
     */
    class HeadViewHoldView extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_money_icon)
        ImageView iv_money_icon;
        @BindView(R.id.tv_moneyname)
        TextView tvMoneyname;
        @BindView(R.id.tv_moneynum)
        TextView tvMoneynum;

        public HeadViewHoldView(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields here through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

}
