/*
 * Presents a menu screen whose four cards toggle the theme, open a share dialog, open
 * BookCacheActivity and open SettingActivity, with a back arrow in its caption bar. bindEvent
 * attaches the click handlers, and tintNavigationIcon fills in the version label, hides the
 * caption title, picks the theme icon and gives each card the same themed background. Both
 * launches pair their start call with a right-to-left slide, and the caption arrow goes through
 * onBackPressed so it plays the same reverse slide as system back.
 */
package com.wd.shucn.activity

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.hy.shucn.DensityUtils
import com.hy.shucn.DrawableUtils
import com.hy.shucn.Presenter
import com.hy.shucn.ShareHelper
import com.hy.shucn.ThemeUtils
import com.wd.shucn.MApp
import com.wd.shucn.R
import com.wd.shucn.activity.book.BookCacheActivity
import com.wd.shucn.activity.setting.SettingActivity

class FunctionActivity : ActivityEx<Presenter>() {

    override fun onCreateActivity() {
        setContentView(R.layout.activity_functions)
    }

    override fun initInjector() {

    }

    override fun bindEvent() {
        super.bindEvent()
        // The arrow is looked up inside the caption view rather than the whole layout, so only the
        // caption's navigation_icon gets this handler.
        findViewById<View>(R.id.caption).findViewById<AppCompatImageView>(R.id.navigation_icon)
            .setOnClickListener {
                onBackPressed()
        }

        findViewById<CardView>(R.id.ll_night).setOnClickListener {
            toggleTheme()
        }

        findViewById<CardView>(R.id.ll_share).setOnClickListener {
            ShareHelper.showShareDialog(
                this@FunctionActivity.supportFragmentManager, this@FunctionActivity, null
            )
        }

        findViewById<CardView>(R.id.ll_download).setOnClickListener {
            // The slide is set right after the start call so it applies to this launch, and
            // onBackPressed uses the mirrored pair.
            BookCacheActivity.start(this@FunctionActivity);
            overridePendingTransition(R.anim.trans_in_right, R.anim.trans_out_left)
        }

        findViewById<CardView>(R.id.ll_setting).setOnClickListener {
            SettingActivity.start(this@FunctionActivity);
            overridePendingTransition(R.anim.trans_in_right, R.anim.trans_out_left)
        }
    }

    /**
     * Returns null, and nothing in this class reaches a presenter.
     */
    override fun createPresenter(): Presenter? {
        return null
    }

    override fun tintNavigationIcon() {
        super.tintNavigationIcon()
        // The label is "V" followed by the version name, so 1.4.2 shows as V1.4.2.
        findViewById<TextView>(R.id.version).text = "V" + MApp.getVersionName()
        findViewById<View>(R.id.caption).findViewById<View>(R.id.title).visibility = View.GONE

        findViewById<View>(R.id.caption).findViewById<AppCompatImageView>(R.id.navigation_icon)
            .setImageResource(R.drawable.ic_arrow_left)

        // The night card's icon follows isPolarTheme, using ic_brightness when it is true and
        // ic_daytime_24dp otherwise.
        if (isPolarTheme) {
            findViewById<AppCompatImageView>(R.id.ic_night).setImageResource(R.drawable.ic_brightness)
        } else {
            findViewById<AppCompatImageView>(R.id.ic_night).setImageResource(R.drawable.ic_daytime_24dp)
        }

        // All four cards get the same DrawableUtils background, built from two transparent colors,
        // this activity's resolved colorCardBg and rippleColor, and 12dp converted to pixels, so a
        // change to one card's look has to be repeated on the other three.
        findViewById<CardView>(R.id.ll_night).background = DrawableUtils.createCardBackground(
            Color.TRANSPARENT, Color.TRANSPARENT,
            ThemeUtils.resolveColorAttr(this, R.attr.colorCardBg),
            ThemeUtils.resolveColorAttr(this, R.attr.rippleColor),
            DensityUtils.dpToPx(12f)
        )

        findViewById<CardView>(R.id.ll_share).background = DrawableUtils.createCardBackground(
            Color.TRANSPARENT, Color.TRANSPARENT,
            ThemeUtils.resolveColorAttr(this, R.attr.colorCardBg),
            ThemeUtils.resolveColorAttr(this, R.attr.rippleColor),
            DensityUtils.dpToPx(12f)
        )
        findViewById<CardView>(R.id.ll_download).background = DrawableUtils.createCardBackground(
            Color.TRANSPARENT, Color.TRANSPARENT,
            ThemeUtils.resolveColorAttr(this, R.attr.colorCardBg),
            ThemeUtils.resolveColorAttr(this, R.attr.rippleColor),
            DensityUtils.dpToPx(12f)
        )
        findViewById<CardView>(R.id.ll_setting).background = DrawableUtils.createCardBackground(
            Color.TRANSPARENT, Color.TRANSPARENT,
            ThemeUtils.resolveColorAttr(this, R.attr.colorCardBg),
            ThemeUtils.resolveColorAttr(this, R.attr.rippleColor),
            DensityUtils.dpToPx(12f)
        )
    }

    /**
     * Uses a transition pair that runs opposite to the forward navigations.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.trans_in_left, R.anim.trans_out_right)
    }
}
