/*
 * Keeps one process-wide list of live activities so screens can be finished by class from
 * anywhere; it stays accurate only if each activity pushes itself when created and pops itself
 * when torn down.
 */
package com.selnolin.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live screens, oldest first.
 */
public class ActivityStack {
    private static ActivityStack instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityStack getScreenManager() {
        if (instance == null) instance = new ActivityStack();
        return instance;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public void popActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes the open screens of that class. */
    public void popOneActivity(Class<?> cls) {
        // The loop walks a copy because it removes from the list as it goes, and removing from the
        // list being iterated would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    /** Finishes every open screen except those of that class. */
    public void popAllActivityExceptOne(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().equals(cls)) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }
}
