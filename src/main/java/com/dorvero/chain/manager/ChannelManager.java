/*
 * Keeps two channel lists in static fields, all channels and the user's chosen channels, backed by
 * local storage and refreshed from the server. initChannel must run first: it restores both lists
 * from storage, or creates empty ones, and then calls requestChannels. The response handler of
 * requestChannels writes into those lists and would fail on null ones. A server response replaces
 * the full list, and it fills the user list only when that list is empty, posting a ChannelEvent.
 * The resetUserChannels and saveUserChannel methods write the edited user list back to storage.
 */
package com.dorvero.chain.manager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvero.chain.bean.ChannelItem;
import com.dorvero.chain.bean.event.ChannelEvent;
import com.dorvero.chain.config.Constants;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.network.HttpResultHandler;
import com.utils.LocalStoreKeeper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChannelManager {

    /**
     * Static so the static requestChannels handler can reach them; getUserChannels and getChannels
     * hand out these same list objects, not copies.
     */
    private static List<ChannelItem> defaultUserChannels;
    private static List<ChannelItem> defaultChannels;
    private static ChannelManager channelManager;
    /**
     * Nothing in this class changes it except setUserChannelChange.
     */
    private boolean isUserChannelChange = false ;

    public static ChannelManager getInstance() {
        if (channelManager == null) {
            synchronized (ChannelManager.class) {
                if (channelManager == null) {
                    channelManager = new ChannelManager();
                }
            }
        }
        return channelManager;
    }

    public boolean isUserChannelChange() {
        return isUserChannelChange;
    }

    public void setUserChannelChange(boolean userChannelChange) {
        isUserChannelChange = userChannelChange;
    }

    public void initChannel() {
        String localUserChannel = LocalStoreKeeper.getInfo(Constants.STORE_APP_LOCAL_USER_TOPIC, null);
        if (localUserChannel != null) {
            defaultUserChannels = JSON.parseArray(localUserChannel, ChannelItem.class);
            // Posted only when a stored user list exists, with the local flag false because the
            // list came from storage.
            EventBus.getDefault().post(new ChannelEvent(false, true));
        } else {
            defaultUserChannels = new ArrayList<>();
        }

        String localTopic = LocalStoreKeeper.getInfo(Constants.STORE_APP_LOCAL_TOPIC, null);
        if (localTopic != null) {
            defaultChannels = JSON.parseArray(localTopic, ChannelItem.class);
        } else {
            defaultChannels = new ArrayList<>();
        }

        requestChannels();
    }

    public static void requestChannels() {
        HttpResultHandler httpResultHandler = new HttpResultHandler() {
            @Override
            public void onSuccess(Object object) {
                JSONObject jsonObject = JSON.parseObject(object.toString());
                jsonObject.getJSONArray("topic_list");
                List<ChannelItem> topics = JSONArray.parseArray(jsonObject.getString("topic_list"), ChannelItem.class);
                Collections.sort(topics);
                // Cleared and refilled in place, so code holding the list from getChannels sees
                // the new channels.
                defaultChannels.clear();
                for (int i = 0; i < topics.size(); i++){
                    ChannelItem channelItem = topics.get(i);
                    channelItem.setSelected(1);
                    // orderId is the position after sorting; with server types [1, 2], the type-2
                    // channel comes first and gets orderId 0.
                    channelItem.setOrderId(i);
                    defaultChannels.add(channelItem);
                }
                // Saved after the loop, so the stored JSON includes selected = 1 and the new
                // orderId values.
                LocalStoreKeeper.saveInfo(Constants.STORE_APP_LOCAL_TOPIC, JSON.toJSONString(topics));
                // First run: the user's channels default to all channels
                if(defaultUserChannels.size()==0){
                    // Adds the same objects the full list holds, so both lists share ChannelItem
                    // instances and a change to one item shows in both.
                    for (int i =0;i<topics.size();i++){
                        ChannelItem channelItem = topics.get(i);
                        channelItem.setSelected(1);
                        channelItem.setOrderId(i);
                        defaultUserChannels.add(channelItem);
                    }
                    LocalStoreKeeper.saveInfo(Constants.STORE_APP_LOCAL_USER_TOPIC, JSON.toJSONString(defaultUserChannels));
                    // No event is posted when the user list already had entries; that list is left
                    // as it was.
                    EventBus.getDefault().post(new ChannelEvent(true, true));
                }
            }
        };
        HttpClient.getInstance().request(HttpConstant.TOPIC_LIST, httpResultHandler);
    }

    public List<ChannelItem> getUserChannels() {
        return defaultUserChannels;
    }
    public List<ChannelItem> getChannels() {
        return defaultChannels;
    }

    public void resetUserChannels(String userChannelsText) {
        if (userChannelsText != null) {
            // The old list is emptied in place before it is replaced, so anyone still holding it
            // sees it empty; null text leaves everything unchanged.
            if (defaultUserChannels != null) defaultUserChannels.clear();
            defaultUserChannels = JSON.parseArray(userChannelsText, ChannelItem.class);
            // The raw text is stored exactly as given, not re-serialised from the parsed list.
            LocalStoreKeeper.saveInfo(Constants.STORE_APP_LOCAL_USER_TOPIC, userChannelsText);
        }
    }

    /**
     * Only writes to storage; the in-memory user list is not touched, so the two differ until
     * resetUserChannels or initChannel runs.
     */
    public void saveUserChannel(List<ChannelItem> userItems) {
        if(userItems != null){
            LocalStoreKeeper.saveInfo(Constants.STORE_APP_LOCAL_USER_TOPIC, JSON.toJSONString(userItems));
        }
    }

    /**
     * Keeps the caller's list as the new user list instead of copying it. The old list is cleared
     * unless it is the one passed in.
     */
    public void resetUserChannels(List<ChannelItem> userItems) {
        if (userItems != null) {
            if (defaultUserChannels != null && defaultUserChannels != userItems) defaultUserChannels.clear();
            defaultUserChannels = userItems;
            LocalStoreKeeper.saveInfo(Constants.STORE_APP_LOCAL_USER_TOPIC, JSON.toJSONString(userItems));
        }
    }

    public void clear() {
        // Only storage is cleared; the in-memory lists keep their contents until initChannel reads
        // storage again.
        LocalStoreKeeper.saveInfo(Constants.STORE_APP_LOCAL_TOPIC, null);
        LocalStoreKeeper.saveInfo(Constants.STORE_APP_LOCAL_USER_TOPIC, null);
    }
}
