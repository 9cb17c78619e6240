/*
 * Lists wallet currencies with their name, amount and logo, and opens MyWalletMoneyAct for the
 * tapped one. Callers fill walletList with add(). onBindViewHolder() stores each MyWalletVo in its
 * holder and fills the views. The click listener, set once in the holder's constructor, reads that
 * stored item when the row is tapped.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvero.chain.R;
import com.dorvero.chain.bean.MyWalletVo;
import com.dorvero.chain.ui.activity.MyWalletMoneyAct;
import com.imagecache.ImageCache;
import com.imagecache.ImageConsatnts;
import com.utils.DataNumFormate;

import java.util.ArrayList;
import java.util.List;

public class MyWalletAdp extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<MyWalletVo> walletList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public MyWalletAdp(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Appends without notifying the RecyclerView, so the caller must call a notify method for new
     * rows to show.
     */
    public void add(List<MyWalletVo> list) {
        walletList.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyWalletHoldView(mLayoutInflater.inflate(R.layout.item_mywallet, parent, false));
     }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(holder instanceof MyWalletHoldView){
                MyWalletHoldView myWalletHoldView = (MyWalletHoldView) holder;
                MyWalletVo myWalletVo = walletList.get(position);
                // The holder keeps the item because its click listener is set only once and must
                // open whichever item was bound last.
                myWalletHoldView.setmyWalletVo(myWalletVo);
                myWalletHoldView.tvMoneyname.setText(myWalletVo.getName());
                // getValuta() returns a string that is parsed as a double. A non-numeric value
                // throws NumberFormatException, and null throws NullPointerException.
                myWalletHoldView.tvMoneynum.setText(DataNumFormate.formatDoubleValue(Double.parseDouble(myWalletVo.getValuta()) ,"0.######"));
                // A logo whose string form is empty is treated like a null one and falls back to
                // the local mywallet_icon drawable.
                if(myWalletVo.getLogo() != null && !TextUtils.isEmpty(myWalletVo.getLogo().toString()))
                {
                    ImageCache.getInstance().loadImage(myWalletVo.getLogo().toString(), myWalletHoldView.ivWallettag, true, ImageConsatnts.IMAGE_SHADE_TYPE.DEFAULT);
                }else{
                    // Both branches load an image into the same view, because rows are reused and
                    // each bind must set its own logo.
                    ImageCache.getInstance().loadImage(R.drawable.mywallet_icon, myWalletHoldView.ivWallettag, ImageConsatnts.IMAGE_SHADE_TYPE.DEFAULT);
                }

            }
    }

    @Override
    public int getItemCount() {
        return walletList.size();
    }

    class MyWalletHoldView extends  RecyclerView.ViewHolder {


        @BindView(R.id.iv_wallettag)
        ImageView ivWallettag;
        @BindView(R.id.tv_moneyname)
        TextView tvMoneyname;

        @BindView(R.id.iv_walletraw)
        ImageView ivWalletraw;
        @BindView(R.id.tv_moneynum)
        TextView tvMoneynum;
        MyWalletVo myWalletVo;
        View rootView;

        public void setmyWalletVo(MyWalletVo myWalletVo) {
            this.myWalletVo = myWalletVo;
        }

        public MyWalletHoldView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
            // The listener is set once per holder, not once per bind, and reads the myWalletVo
            // field at tap time.
            this.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MyWalletMoneyAct.class);
                    // MyWalletVo travels in the Intent as an extra under the key "myWalletVo", so
                    // it must be Serializable or Parcelable.
                    intent.putExtra("myWalletVo",myWalletVo);
                    mContext.startActivity(intent);
                }
            });


        }
    }


}
