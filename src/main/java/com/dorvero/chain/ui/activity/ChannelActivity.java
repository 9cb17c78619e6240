/*
 * Edits which channels the home screen shows. On create it copies the user's channels from
 * ChannelManager into one list and every other known channel, matched by id, into a second list.
 * Each list backs an ArrayAdapter on its own grid. A tap moves an item to the end of the other
 * list and marks the screen changed, except for the first two user channels. On pause, if anything
 * changed, each user channel gets its position as order id and the list is handed back to
 * ChannelManager with a change flag.
 */
package com.dorvero.chain.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvero.chain.R;
import com.dorvero.chain.bean.ChannelItem;
import com.dorvero.chain.manager.ChannelManager;
import com.dorvero.chain.ui.base.AbstractAppCompatActivity;
import com.dorvero.chain.widget.OtherGridView;
import com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道管理: a tap moves a channel between "我的频道" and "更多频道"; the user's list is saved on leaving.
 */
public class ChannelActivity extends AbstractAppCompatActivity {

    /**
     * Channels 0 (recommend) and 1 (market) back fixed home pages (see HomeFragment), so they stay.
     */
    private static final int FIXED_CHANNELS = 2;

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.gv_userchannel)
    OtherGridView gvUserchannel;
    @BindView(R.id.gv_otherchannel)
    OtherGridView gvOtherchannel;
    Unbinder unbinder;

    /**
     * The adapters wrap these lists directly, so moving items here and calling
     * notifyDataSetChanged is how the grids update.
     */
    private List<ChannelItem> userChannels = new ArrayList<>();
    private List<ChannelItem> otherChannels = new ArrayList<>();
    private ArrayAdapter<ChannelItem> userAdapter;
    private ArrayAdapter<ChannelItem> otherAdapter;
    /**
     * Set by every move and cleared after saving, so pausing without edits writes nothing.
     */
    private boolean isChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_channel);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setStatusBarUpper();
        unbinder = ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        barTitle.setText("频道管理");
        // Copies: ChannelManager.resetUserChannels clears its old list before taking the new one.
        userChannels.addAll(ChannelManager.getInstance().getUserChannels());
        // A channel whose id is absent from the user list goes to the other list. Two objects with
        // the same id count as one channel.
        for (ChannelItem channel : ChannelManager.getInstance().getChannels()) {
            if (!isUserChannel(channel)) {
                otherChannels.add(channel);
            }
        }
        userAdapter = newAdapter(userChannels);
        otherAdapter = newAdapter(otherChannels);
        gvUserchannel.setAdapter(userAdapter);
        gvOtherchannel.setAdapter(otherAdapter);
        gvUserchannel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 1 are ignored, so the fixed channels cannot be dropped. A tap at
                // position 2, for example, moves the third channel out.
                if (position < FIXED_CHANNELS) {
                    return;
                }
                // remove(position) returns the removed channel, which is appended to the end of
                // the other list.
                otherChannels.add(userChannels.remove(position));
                onChannelMoved();
            }
        });
        gvOtherchannel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Appended at the end, so positions 0 and 1 still hold the fixed channels after
                // any number of additions.
                userChannels.add(otherChannels.remove(position));
                onChannelMoved();
            }
        });
    }

    private ArrayAdapter<ChannelItem> newAdapter(List<ChannelItem> channels) {
        return new ArrayAdapter<ChannelItem>(this, R.layout.item_channel, channels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The row layout must be a TextView for this cast. Its text is replaced by the
                // channel name instead of the item's toString().
                TextView textView = (TextView) super.getView(position, convertView, parent);
                textView.setText(getItem(position).getName());
                return textView;
            }
        };
    }

    private boolean isUserChannel(ChannelItem channel) {
        for (ChannelItem userChannel : userChannels) {
            // Matches on id rather than object identity, since the two lists are built from
            // separate ChannelManager calls. The scan is linear.
            if (userChannel.getId() == channel.getId()) {
                return true;
            }
        }
        return false;
    }

    private void onChannelMoved() {
        isChange = true;
        // Both lists changed, so both grids are refreshed.
        userAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();
    }

    /**
     * Saves the user's channels when they changed, on every way out (arrow or back key), before
     * HomeFragment rebuilds its tabs on resume.
     */
    @Override
    protected void onPause() {
        if (isChange) {
            // Order ids follow grid position, so user channels A, B, D get 0, 1 and 2.
            for (int i = 0; i < userChannels.size(); i++) {
                userChannels.get(i).setOrderId(i);
            }
            ChannelManager.getInstance().resetUserChannels(userChannels);
            // This flag is what tells the home screen its tabs are stale.
            ChannelManager.getInstance().setUserChannelChange(true);
            // Reset so that a later pause without new edits does not save again.
            isChange = false;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
