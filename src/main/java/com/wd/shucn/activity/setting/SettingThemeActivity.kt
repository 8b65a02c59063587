/*
 * Lets the user pick one of three app themes and shows three preview tiles sized to fit the
 * screen. initData builds a ThemeAdapter over ThemeLight, ThemeDeep and ThemePolar with a click
 * listener. tintNavigationIcon sets the title, attaches that adapter to a non-scrolling list and
 * waits for the first layout to size and fill the tiles. A click on a different theme applies it
 * while holding the write lock of ThemeCheckService.themeLock. The activity registers itself as
 * the recreate callback, so a theme change restarts it with a fade instead of a plain recreate.
 */
package com.wd.shucn.activity.setting

import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.hy.shucn.ColorUtils
import com.hy.shucn.DensityUtils
import com.hy.shucn.OnItemClickListener
import com.hy.shucn.Presenter
import com.hy.shucn.ReadBookControl
import com.hy.shucn.ThemeUtils
import com.wd.shucn.R
import com.wd.shucn.activity.ActivityEx
import com.wd.shucn.activity.ScrollDownExitActivity
import com.wd.shucn.adapter.ThemeAdapter
import com.wd.shucn.service.ThemeCheckService
import com.wd.shucn.widget.blur.BlurringConstrainLayout
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugLinearLayoutManager
import kotlin.concurrent.withLock

class SettingThemeActivity : ScrollDownExitActivity<Presenter>(), ActivityEx.RecreateCallback {

    /**
     * Height-to-width ratio of each preview tile: height is twice the width.
     */
    val hwRate = 2f
    /**
     * Spacing unit for the tile width; four of these gaps are taken out of the row width.
     */
    val imgGap = DensityUtils.dp2px(20f)

    private var themeAdapter: ThemeAdapter? = null

    override fun onRecreate() {
        // Starts a fresh copy of this screen and finishes the current one, so the new copy is
        // built under the newly applied theme.
        startActivity(Intent(this, SettingThemeActivity::class.java))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    override fun bindEvent() {
        super.bindEvent()
        // Makes onRecreate the handler for ActivityEx's recreate requests.
        setRecreateCallback(this)
    }

    override fun tintNavigationIcon() {
        super.tintNavigationIcon()

        findViewById<View>(R.id.caption).findViewById<AppCompatTextView>(R.id.title).text = "主题"

        findViewById<NestedScrollView>(R.id.scroll_area).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the sizing runs only on the first layout pass, when the scroll
                // area width is known.
                findViewById<NestedScrollView>(R.id.scroll_area).viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Splits the row width minus four gaps into three tiles; for example, a 1080 px
                // width with a 60 px gap gives (1080 - 180 - 60) / 3 = 280 px wide and 560 px
                // high.
                val w = ((findViewById<NestedScrollView>(R.id.scroll_area).width - 3 * imgGap - 1f * imgGap) / 3f).toInt()
                val h = (hwRate * w).toInt()

                findViewById<View>(R.id.item1).let { view ->
                    val lp = view.layoutParams
                    lp.width = w
                    lp.height = h
                    // Reassigning layoutParams triggers a new layout with the new size.
                    view.layoutParams = lp
                }

                findViewById<View>(R.id.item2).let { view ->
                    val lp = view.layoutParams
                    lp.width = w
                    lp.height = h
                    view.layoutParams = lp
                }

                findViewById<View>(R.id.item3).let { view ->
                    val lp = view.layoutParams
                    lp.width = w
                    lp.height = h
                    view.layoutParams = lp
                }

                // Filled after sizing, so each blur layout works on an image view that already has
                // its final size.
                setThemeItem1()
                setThemeItem2()
                setThemeItem3()
            }
        })

        // Both scroll directions are off, so the list never scrolls on its own.
        object : RecyclerViewNoBugLinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }

            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }.apply {
            orientation = RecyclerView.VERTICAL
            findViewById<RecyclerView>(R.id.themeList).layoutManager = this
        }
        // Uses the adapter created in initData.
        val themeAdapter = themeAdapter
        findViewById<RecyclerView>(R.id.themeList).adapter = themeAdapter
    }

    override fun initData() {
        themeAdapter = ThemeAdapter(this)
        themeAdapter?.setThemeIds(listOf(R.style.ThemeLight, R.style.ThemeDeep, R.style.ThemePolar))
        themeAdapter?.setClickListener(object : OnItemClickListener {
            override fun onClick(view: View?, position: Int) {
                // Clicking the theme already in use does nothing.
                val target = themeAdapter?.getItem(position)
                val current = themeId
                if (current == target) {
                    return
                }

                // The theme change runs under the write lock, so other holders of themeLock cannot
                // run at the same time.
                ThemeCheckService.themeLock.writeLock().withLock {
                    // Only ThemePolar counts as night; choosing it first turns off the reader's
                    // own night mode.
                    val isNight = (target == R.style.ThemePolar)
                    if (isNight) {
                        ReadBookControl.getInstance().setNightMode(false)
                    }
                    applyNightModeWithTheme(isNight, target!!)
                }
            }

            override fun onLongClick(view: View?, position: Int) {

            }
        })
    }

    override fun createPresenter(): Presenter? {
        return null
    }

    override fun onCreateActivity() {
        setContentView(R.layout.activity_setting_theme)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, R.anim.trans_out_bottom)
    }

    /**
     * Tile 1 shows the current colorBg behind a blur layer tinted with the window background at
     * 95% alpha.
     */
    fun setThemeItem1() {
        findViewById<AppCompatImageView>(R.id.itemimg1).setBackgroundColor(ThemeUtils.resolveColorAttr(this, R.attr.colorBg))
        findViewById<BlurringConstrainLayout>(R.id.itemblur1).setOverlayColor(ColorUtils.adjustAlpha(ThemeUtils.getWindowBackgroundColor(this), .95f))
        findViewById<BlurringConstrainLayout>(R.id.itemblur1).setBlurredView(findViewById(R.id.itemimg1))
    }

    /**
     * Same as tile 1, but the overlay alpha is 85%.
     */
    fun setThemeItem2() {
        findViewById<AppCompatImageView>(R.id.itemimg2).setBackgroundColor(ThemeUtils.resolveColorAttr(this, R.attr.colorBg))
        findViewById<BlurringConstrainLayout>(R.id.itemblur2).setOverlayColor(ColorUtils.adjustAlpha(ThemeUtils.getWindowBackgroundColor(this), .85f))
        findViewById<BlurringConstrainLayout>(R.id.itemblur2).setBlurredView(findViewById(R.id.itemimg2))
    }

    /**
     * Same as tile 2, with the third image and blur layout.
     */
    fun setThemeItem3() {
        findViewById<AppCompatImageView>(R.id.itemimg3).setBackgroundColor(ThemeUtils.resolveColorAttr(this, R.attr.colorBg))
        findViewById<BlurringConstrainLayout>(R.id.itemblur3).setOverlayColor(ColorUtils.adjustAlpha(ThemeUtils.getWindowBackgroundColor(this), .85f))
        findViewById<BlurringConstrainLayout>(R.id.itemblur3).setBlurredView(findViewById(R.id.itemimg3))
    }
}
