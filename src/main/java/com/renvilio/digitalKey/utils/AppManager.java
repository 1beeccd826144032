/*
 * Keeps one process-wide stack of Activities so that any one of them, or all of them, can be
 * finished from anywhere. The static stack is created on the first add, and both finish methods do
 * nothing until then.
 */
package com.renvilio.digitalKey.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 管理类
 */
public class AppManager {
    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加 Activity 到堆栈
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // Duplicates are kept: adding the same Activity twice stores two entries, and
        // finishActivity removes only the first of them.
        activityStack.add(activity);
    }

    /**
     * 结束指定的 Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null && activityStack != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束所有 Activity
     */
    public void finishAllActivity() {
        if (activityStack == null) {
            return;
        }
        for (Activity activity : activityStack) {
            if (activity != null) {
                activity.finish();
            }
        }
        // Cleared only after every entry has been asked to finish, so the loop never runs over a
        // changing stack.
        activityStack.clear();
    }
}
