package com.wd.shucn.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hy.shucn.Presenter;
import com.wd.shucn.MApp;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments. onCreateView inflates getLayoutId and binds the @BindView fields through
 * ButterKnife; onViewCreated then runs initData, bindView and the listeners (setupListeners, once
 * per view: a subclass may bind them earlier from bindView through bindEvents).
 */
public abstract class FragmentEx<P extends Presenter> extends Fragment {

    public P presenter;
    public SharedPreferences preferences;
    /**
     * The state this fragment was created from; null on a first start.
     */
    public Bundle savedState;
    private Unbinder unbinder;
    private boolean eventsBound;

    public abstract int getLayoutId();

    public P createPresenter() {
        return null;
    }

    public void initData() {
    }

    public void bindView() {
    }

    public void setupListeners() {
    }

    /**
     * Binds the listeners of the current views, once per view.
     */
    public void bindEvents() {
        if (!eventsBound) {
            eventsBound = true;
            setupListeners();
        }
    }

    /**
     * Called after a subclass rebuilt part of its views.
     */
    public void onViewsRebuilt() {
    }

    /**
     * Called when a load this fragment started has ended, with or without data.
     */
    public void finishLoading() {
    }

    public void startActivityWithAnim(Intent intent, int enterAnim, int exitAnim) {
        startActivity(intent);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.overridePendingTransition(enterAnim, exitAnim);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        preferences = MApp.getPreferences();
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        eventsBound = false;
        initData();
        bindView();
        bindEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
