/*
 * Keeps a static list of activities with the most recently pushed at index 0, so getTopActivity
 * and getCurContext return the newest one, or null when none are tracked. Callers must push and
 * remove activities themselves; destroyAllActivities finishes every tracked one.
 */
package com.dorvero.chain.ui.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * activity 栈管理
 */
public class ActivityManager {
    //Activity的引用栈
    static List<Activity> activities = new ArrayList<Activity>();

    public static void destroyAllActivities() {
        // Copies and clears the list before finishing, so removeActivity calls made while
        // activities finish do not change a list that is still being iterated.
        List<Activity> tempList = new ArrayList<Activity>();
        for(Activity activity : activities){
            tempList.add(activity);
        }
        activities.clear();

        for(Activity activity : tempList){
            activity.finish();
        }
    }

    public static void pushActivity(Activity activity) {
        activities.add(0,activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Removes by index; an out-of-range position throws IndexOutOfBoundsException.
     */
    public static void removeActivity(int activityPosition) {
        activities.remove(activityPosition);
    }

    public static Activity getTopActivity(){
        if(activities == null || activities.size() == 0){
            return null;
        }
        return activities.get(0);
    }

    public static Context getCurContext(){
        if(activities == null || activities.size() == 0){
            return null;
        }
        return activities.get(0);
    }

}
