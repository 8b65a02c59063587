/*
 * Shows a subscription screen with a fixed set of order options in a two-column grid. initView
 * sets the window background, inflates the layout, binds the views through ButterKnife, installs
 * the toolbar as the action bar and titles it. tintNavigationIcon then gives the bound recycler
 * view a grid layout manager and a SubscriptionOrderAdapter over eight hard-coded
 * SubscriptionOrderBean entries. recyclerView is only assigned by the binding in initView, so
 * tintNavigationIcon must run after initView. The up arrow enabled by setActionBarTitle is handled
 * in onOptionsItemSelected as a back press.
 */
package com.wd.shucn.activity.subscribe;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hy.shucn.SubscriptionContract;
import com.hy.shucn.ThemeUtils;
import com.wd.shucn.R;
import com.wd.shucn.activity.ActivityEx;
import com.wd.shucn.adapter.SubscriptionOrderAdapter;
import com.wd.shucn.bean.SubscriptionOrderBean;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugGirdLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionActivity extends ActivityEx<SubscriptionContract.Presenter> implements SubscriptionContract.SubscriptionView {
    @BindView(com.wd.shucn.R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SubscriptionActivity.class));
    }

    @Override
    public SubscriptionContract.Presenter getPresenter() {
        return null;
    }

    @Override
    public void applySystemBars() {
        super.applySystemBars();
    }

    /**
     * Returns quietly when there is no action bar, for example when it is called before
     * setSupportActionBar. Otherwise it enables the up arrow, which onOptionsItemSelected turns
     * into a back press.
     */
    public void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(title);
    }

    @Override
    public void tintNavigationIcon() {
        super.tintNavigationIcon();
        // The span count of 2 makes the eight orders below fill four rows of two.
        recyclerView.setLayoutManager(new RecyclerViewNoBugGirdLayoutManager(this, 2));
        List<SubscriptionOrderBean> orders = new ArrayList<>();
        orders.add(new SubscriptionOrderBean("1个月", "", "解锁全部", true, false, 18f));
        // Only the first order, the one-month entry, starts checked.
        orders.get(0).setChecked(true);
        orders.add(new SubscriptionOrderBean("3个月", "", "解锁全部", true, false, 48f));
        orders.add(new SubscriptionOrderBean("每月", "", "", false, true, 7f, 6185, 2915));
        orders.add(new SubscriptionOrderBean("每季度", "", "", false, true, 20f, 13000, 15000));
        orders.add(new SubscriptionOrderBean("每年", "", "", false, true, 60f, 39000, 49000));

        orders.add(new SubscriptionOrderBean("每月", "", "", false, false, 13f, 10415, 6485));
        orders.add(new SubscriptionOrderBean("每季度", "", "", false, false, 38f, 26000, 27300));
        orders.add(new SubscriptionOrderBean("每年", "", "", false, false, 98f, 65000, 97175));

        SubscriptionOrderAdapter adapter = new SubscriptionOrderAdapter(this, orders);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {
        getWindow().getDecorView().setBackgroundColor(ThemeUtils.getWindowBackgroundColor(this));
        setContentView(com.wd.shucn.R.layout.activity_subscription_currentnone);
        ButterKnife.bind(this);
        // The toolbar must be installed before setActionBarTitle, because getSupportActionBar
        // returns null until an action bar is set.
        setSupportActionBar(toolbar);
        setActionBarTitle("订阅");
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void hideEmpty() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A tap on the home (up) item triggers a back press, and the item is then still passed on
        // to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
