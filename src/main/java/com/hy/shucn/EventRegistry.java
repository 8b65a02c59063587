package com.hy.shucn;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.lang.ref.WeakReference;

/**
 * Hands the shelf-group events of the bus to the main screen: UPDATE_GROUP selects a group,
 * ON_GROUP_DELETED deletes one, GROUP_INFO_CHANGED shows an edited or new one.
 */
public class EventRegistry {
    private static EventRegistry instance;
    private WeakReference<MainContract.MainView> view = new WeakReference<>(null);

    public static synchronized EventRegistry getInstance() {
        if (instance == null) {
            instance = new EventRegistry();
            RxBus.get().register(instance);
        }
        return instance;
    }

    /**
     * The latest main screen registered gets the events.
     */
    public void register(MainContract.MainView view) {
        this.view = new WeakReference<>(view);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("UPDATE_GROUP")})
    public void onUpdateGroup(Integer groupVal) {
        MainContract.MainView v = view.get();
        if (v != null) v.onBookGroupSelected(groupVal);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("ON_GROUP_DELETED")})
    public void onGroupDeleted(Integer groupVal) {
        MainContract.MainView v = view.get();
        if (v != null) v.onBookGroupDeleted(groupVal);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("GROUP_INFO_CHANGED")})
    public void onGroupInfoChanged(Integer groupVal) {
        MainContract.MainView v = view.get();
        if (v != null) v.onBookGroupChanged(groupVal);
    }
}
