/*
 * Caches News objects in memory by their news id through a lazily created singleton. push replaces
 * any entry with the same id, and getNews returns null for an id that was never pushed.
 */
package com.dorvero.chain.manager;

import android.app.Activity;

import com.dorvero.chain.bean.News;
import com.dorvero.chain.bean.User;

import java.util.HashMap;
import java.util.Map;

public class NewsManager extends Activity{
    Map<Integer,News> newsList =new HashMap<>();
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance.
     */
    static volatile NewsManager singleton = null;
    User user = null;

    public static NewsManager getInstance(){
        if (singleton == null) {
            synchronized (NewsManager.class) {
                if (singleton == null) {
                    singleton = new NewsManager();
                }
            }
        }
        return singleton;
    }

    public News getNews(int id) {
        return newsList.get(id);
    }

    public void push(News news) {
        newsList.put(news.getNews_id(), news);
    }
}
