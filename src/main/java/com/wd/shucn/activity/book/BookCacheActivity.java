/*
 * Shows the book download queue as a list and keeps it in step with a download service through
 * broadcasts. loadData registers an ActionReceiver for five download actions, and
 * tintNavigationIcon builds the adapter, asks the service for the current list and sets up the
 * empty view. Each later broadcast adds, removes, updates or replaces adapter items and then
 * refreshes the empty view. The cancel button asks the service to cancel downloads, and a data
 * observer ties its visibility to the adapter's item count. The adapter field is shared by the
 * activity, the observer and the receiver, and it stays null until setupRecyclerView runs.
 */
package com.wd.shucn.activity.book;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hy.shucn.Presenter;
import com.hy.shucn.ThemeUtils;
import com.hy.shucn.DrawableUtils;
import com.wd.shucn.R;
import com.wd.shucn.activity.ActivityEx;
import com.wd.shucn.adapter.DownloadAdapter;
import com.wd.shucn.bean.DownloadBookBean;
import com.wd.shucn.service.DownloadService;
import com.wd.shucn.widget.decorations.BottomGapDecoration;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugLinearLayoutManager;

import java.lang.ref.WeakReference;
import java.util.List;

public class BookCacheActivity extends ActivityEx {

    /**
     * The fields below are filled by ButterKnife.bind in bindLayout through
     * BookCacheActivity_ViewBinding. They are null before that call and after unbind.
     */
    @BindView(R.id.navigation_icon)
    public View backV;
    @BindView(R.id.action1)
    public ImageView cancelV;
    @BindView(2131296457)
    public View caption;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.ll_content)
    public ConstraintLayout llContent;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;
    @BindView(R.id.rl_empty_view)
    public RelativeLayout rlEmptyView;
    @BindView(R.id.empty_img)
    public ImageView emptyImg;

    /**
     * Created in setupRecyclerView; until then the receiver ignores every broadcast because
     * getAdapter returns null.
     */
    public DownloadAdapter adapter;
    /**
     * Registered in loadData and unregistered in onDestroy.
     */
    public ActionReceiver receiver;

    /**
     * Takes an Activity context, so the intent needs no new-task flag.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, BookCacheActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void bindLayout() {
        getWindow().getDecorView().setBackgroundColor(ThemeUtils.getWindowBackgroundColor(this));// 系统窗口背景色
        setContentView(R.layout.activity_recycler_vew);
        ButterKnife.bind(this);// 注解绑定
    }

    @Override
    public Presenter getActivityStyle() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadData() {
        // The receiver holds the activity only weakly, so the registered receiver does not keep a
        // finished activity in memory.
        receiver = new ActionReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        // These action strings must match the cases in ActionReceiver.onReceive. An action added
        // only here is still received, but it only refreshes the empty view.
        intentFilter.addAction("addDownload");
        intentFilter.addAction("removeDownloadAction");
        intentFilter.addAction("progressDownloadAction");
        intentFilter.addAction("obtainDownloadListAction");
        intentFilter.addAction("finishDownloadAction");
        registerReceiver(receiver, intentFilter);
    }

    @Override
    public void tintNavigationIcon() {
        super.tintNavigationIcon();
        // setupRecyclerView must run before updateEmptyView, which reads adapter.getItemCount()
        // and needs a non-null adapter.
        setupRecyclerView();
        updateEmptyView();
        backV.setBackground(DrawableUtils.getBackgroundDrawable(this, 0));
        cancelV.setImageResource(R.drawable.ic_stop);
        // Starts INVISIBLE, keeping its layout space, when the list is empty. The observer later
        // switches it between VISIBLE and GONE.
        cancelV.setVisibility(adapter != null && adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        ((TextView) caption.findViewById(R.id.title)).setText(getResources().getString(R.string.download_offline));
    }

    @Override
    public void applySystemBars() {
        super.applySystemBars();
        statusBar.setStatusBarColor(0);// bar色
        statusBar.apply();
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        backV.setOnClickListener(v -> onBackPressed());
        // Cancelling goes through DownloadService; the list here changes only through the
        // receiver.
        cancelV.setOnClickListener(v -> DownloadService.cancelDownload(BookCacheActivity.this));
    }

    /**
     * 设置RecyclerView的LayoutManager，并且禁用默认的item动画
     **/
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        recyclerView.addItemDecoration(BottomGapDecoration.newInstance(142.0F));
        adapter = new DownloadAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
        // Every notify variant recomputes the same rule: VISIBLE with at least one item, GONE with
        // none. For example, removing the last of three items hides the cancel button.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                super.onChanged();
                cancelV.setVisibility(adapter != null && adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                cancelV.setVisibility(adapter != null && adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                cancelV.setVisibility(adapter != null && adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                cancelV.setVisibility(adapter != null && adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                cancelV.setVisibility(adapter != null && adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                super.onItemRangeChanged(positionStart, itemCount, payload);
                cancelV.setVisibility(adapter != null && adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // The receiver's obtainDownloadListAction case fills the adapter from the downloadBooks
        // extra.
        DownloadService.obtainDownloadList(this);
    }

    /**
     * Requires a non-null adapter. With items it hides the whole empty container; with none it
     * shows the image and the no-tasks text.
     */
    private void updateEmptyView() {
        if (adapter.getItemCount() > 0) {
            rlEmptyView.setVisibility(View.GONE);
        } else {
            emptyImg.setVisibility(View.VISIBLE);
            tvEmpty.setText(R.string.download_task_none);
            rlEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static helpers that let the nested receiver reach the activity's adapter and empty view.
     */
    public static DownloadAdapter getAdapter(BookCacheActivity activity) {
        return activity.adapter;
    }

    public static void refreshEmptyView(BookCacheActivity activity) {
        activity.updateEmptyView();
    }

    /**
     * 接收下载服务的广播，用于更新ui
     */
    public static class ActionReceiver extends BroadcastReceiver {

        /**
         * Held weakly so the registered receiver does not hold the activity; get() returns null
         * once the activity has been collected.
         */
        public WeakReference<BookCacheActivity> activityRef;

        public ActionReceiver(BookCacheActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadAdapter adapter = getAdapter(activityRef.get());

            // Broadcasts that arrive before setupRecyclerView has created the adapter are dropped.
            if (adapter == null || intent == null) {
                return;
            }
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    // Each single-item action reads one DownloadBookBean from the downloadBook
                    // extra; the list action reads an ArrayList from downloadBooks.
                    case "addDownload":
                        adapter.addItem((DownloadBookBean) intent.getParcelableExtra("downloadBook"));
                        break;
                    case "removeDownloadAction":
                        adapter.removeItem((DownloadBookBean) intent.getParcelableExtra("downloadBook"));
                        break;
                    case "progressDownloadAction":
                        adapter.updateItem((DownloadBookBean) intent.getParcelableExtra("downloadBook"));
                        break;
                    case "finishDownloadAction":
                        adapter.setItems((List<DownloadBookBean>) null);
                        break;
                    case "obtainDownloadListAction":
                        adapter.setItems(intent.getParcelableArrayListExtra("downloadBooks"));
                        break;
                }
            }

            // Runs after every broadcast that passed the null checks, including unknown actions,
            // and is skipped once the activity is destroyed.
            BookCacheActivity activity = activityRef.get();
            if (activity != null && !activity.isDestroyed()) {
                BookCacheActivity.refreshEmptyView(activity);
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called right after super.onBackPressed so that this closing uses the given animations
        // instead of the default ones.
        overridePendingTransition(R.anim.trans_in_left, R.anim.trans_out_right);
    }

    /**
     * 释放
     **/
    @Override
    public void onDestroy() {
        // The receiver is null if loadData never ran. Unregistering before super.onDestroy stops
        // broadcasts from reaching a destroyed activity.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

}
