/*
 * Records page-view sessions from activity lifecycle callbacks, keeping most state in static
 * fields shared across instances. On resume it opens a session, using the previous page's name as
 * referrer, and hands it to EventTracker. On pause it records a timed copy and keeps the page name
 * for the next referrer. A set of activity hash codes separates a first resume after creation from
 * a return. A started-activity counter shows the picker on the first start and hides it when the
 * count drops to zero or below.
 */
package com.hy.shucn;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.embedapplog.IPicker;

import java.util.HashSet;

public class ActivityTracker2 implements android.app.Application.ActivityLifecycleCallbacks {
    public static PageSession lastSession;
    public static Object pendingSession;
    public static Object currentActivity;
    public static String lastPageName;
    public static String lastPageRef;
    public static long resumedDuration;
    public static long lastPausedTime;
    public static PageSession currentPage;
    /**
     * Hash of the resumed top-level activity's decor view; -1 while none is recorded.
     */
    public static int currentDecorViewHash = -1;
    /**
     * Hash codes of activities created but not yet resumed or destroyed; initial capacity 8.
     */
    public static final HashSet<Integer> resumedActivityHashes = new HashSet<Integer>(8);
    public static int startedCount;
    public final IPicker picker;

    public ActivityTracker2(IPicker picker) {
        super();

        this.picker = picker;
    }

    /**
     * A non-empty fragment name is appended after a colon, e.g. "Main" and "List" give
     * "Main:List". Duration starts at -1, and finishSession records the measured one on a copy.
     */
    public static PageSession createSession(String activity, String fragment, long now, String referrer) {
        PageSession session = new PageSession();

        if(!TextUtils.isEmpty(fragment)) {
            session.pageName = activity + ":" + fragment;
        } else {
            session.pageName = activity;
        }

        session.timestamp = now;
        session.duration = -1L;
        session.referrer = referrer == null ? "" : referrer;

        EventTracker.addEvent(session);

        return session;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        resumedActivityHashes.add(activity.hashCode());
    }

    @Override
    public void onActivitySaveInstanceState(Activity paramActivity, Bundle paramBundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        resumedActivityHashes.remove(activity.hashCode());
    }

    public static void consume(Object fragmentSession) {
    }

    /**
     * Works on a copy, so the open session keeps its start time. Example: a session started at
     * 1000 and finished at 4500 gets timestamp 4500 and duration 3500. A negative span does not
     * set the duration.
     */
    public static PageSession finishSession(PageSession session, long now) {
        PageSession finished = (PageSession)session.copy();
        finished.timestamp = now;

        long duration = now - session.timestamp;

        if(duration >= 0L) {
            finished.duration = duration;
        } else {
            Logger2.log(null);
        }

        EventTracker.addEvent(finished);
        return finished;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if(lastSession != null) {
            consume(pendingSession);
        }

        // Only a page opened by onActivityResumed is finished here, and its name becomes the
        // referrer of the next resumed page.
        if(currentPage != null) {
            lastPageName = currentPage.pageName;
            lastPausedTime = System.currentTimeMillis();

            finishSession(currentPage, lastPausedTime);

            currentPage = null;

            // Child activities leave the recorded decor hash and activity reference in place.
            if(!activity.isChild()) {
                currentDecorViewHash = -1;
                currentActivity = null;
            } 
        } 
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentPage = createSession(activity.getClass().getName(), "", System.currentTimeMillis(), lastPageName);
        // remove returns true only for the first resume after onActivityCreated, so backFlag is 0
        // then and 1 on every later resume of that activity.
        currentPage.backFlag = resumedActivityHashes.remove(activity.hashCode()) ? 0 : 1;

        if(!activity.isChild()) {
            try {
                currentDecorViewHash = activity.getWindow().getDecorView().hashCode();
                currentActivity = activity;
            } catch(Exception e) {
                Logger2.log(e);
            }
        } 
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The picker is shown when the count goes from 0 to 1, i.e. on the first started activity.
        if((++startedCount) == 1 && (picker != null)) {
            picker.show(true);
        } 
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Short-circuit evaluation means the counter is decremented only while lastPageName is
        // set. Reaching zero or below clears the referrer state and hides the picker.
        if(lastPageName != null && (--startedCount) <= 0) {
            lastPageName = null;
            lastPageRef = null;
            resumedDuration = 0L;
            lastPausedTime = 0L;

            if(picker != null) {
                picker.show(false);
            } 
        } 
    }
}
