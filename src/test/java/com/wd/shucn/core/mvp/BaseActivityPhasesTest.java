/*
 * Builds two small BaseActivity subclasses under Robolectric whose overridden hooks only append
 * their names to a list. After the activity is set up and the main looper idled, that list is
 * compared with the expected order. PhaseActivity also keeps a field its own onCreate sets after
 * super.onCreate, plus what initData saw of it, to show when initData runs. RecordingPresenter
 * keeps the view it was attached to. FinishingActivity calls finish() from onPreCreate to check
 * which hooks still run.
 */
package com.wd.shucn.core.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.hy.shucn.Presenter;
import com.wd.shucn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The set-up phases of a screen: each hook that the screen overrides runs once, content view and
 * presenter first, then data before views before listeners, and the data hook sees what the
 * screen's own onCreate set after super.onCreate.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityPhasesTest {

    static final class RecordingPresenter implements Presenter {
        /**
         * The view passed to attachView; the test checks that it is the activity itself.
         */
        Object view;

        @Override
        public void attachView(Object view) {
            this.view = view;
        }
    }

    public static class PhaseActivity extends BaseActivity<RecordingPresenter> {
        final List<String> calls = new ArrayList<>();
        String restored;
        String seenByData;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.ThemeLight);
            super.onCreate(savedInstanceState);
            // Set after super.onCreate, as a screen restoring its state does.
            restored = "restored";
        }

        @Override
        public void onCreateActivity() {
            calls.add("content");
            // A plain FrameLayout gives the screen a content view without needing a layout
            // resource.
            setContentView(new FrameLayout(this));
        }

        @Override
        public RecordingPresenter createPresenter() {
            calls.add("presenter");
            return new RecordingPresenter();
        }

        @Override
        public void initData() {
            calls.add("data");
            seenByData = restored;
        }

        @Override
        public void loadData() {
            calls.add("loadData");
        }

        @Override
        public void initView() {
            calls.add("view");
        }

        @Override
        public void tintNavigationIcon() {
            calls.add("tint");
        }

        @Override
        public void bindEvent() {
            calls.add("listeners");
        }

        @Override
        public void setupListeners() {
            calls.add("setupListeners");
        }

        @Override
        public void onShowPostActions() {
            calls.add("afterShow");
        }

        /**
         * These are left empty so the base behaviours do nothing in the test and add no entries to
         * calls.
         */
        @Override
        public void applySystemBars() {
        }

        @Override
        public void dismissLoadingDialog() {
        }

        @Override
        public void toggleTheme() {
        }

        @Override
        public void showSnackbar(View view, String msg) {
        }
    }

    public static class FinishingActivity extends PhaseActivity {
        @Override
        public void onPreCreate() {
            calls.add("pre");
            finish();
        }
    }

    @Test
    public void hooksRunOnceInPhaseOrder() {
        PhaseActivity activity = Robolectric.buildActivity(PhaseActivity.class).setup().get();
        // Idling runs anything the base class posted to the main looper before the list is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("content", "presenter", "data", "loadData", "view", "tint",
                "listeners", "setupListeners", "afterShow"), activity.calls);
        for (String call : activity.calls) {
            // A frequency of 1 for each name catches a hook that runs twice, even when the order
            // looks right.
            assertEquals(call, 1, Collections.frequency(activity.calls, call));
        }
        // "restored" is set only after super.onCreate returns, so initData seeing it shows the
        // data phase runs after the screen's own onCreate.
        assertEquals("restored", activity.seenByData);
        assertSame(activity, activity.presenter.view);
    }

    @Test
    public void screenFinishedWhileCreatingSkipsTheLaterPhases() {
        PhaseActivity activity = Robolectric.buildActivity(FinishingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Content view and presenter are still made after the finish in onPreCreate, but data,
        // views, listeners and the after-show step are skipped.
        assertEquals(Arrays.asList("pre", "content", "presenter"), activity.calls);
    }
}
