/*
 * Shows the font files from the reader's font directory in a three-column grid and lets the user
 * pick one, reset to the default font, or open a dialog about adding fonts. bindView sets up the
 * grid, item spacing and adapter, then calls updateFontV. updateFontV builds the list as a reset
 * entry, one entry per font file, then an add entry, and scrolls to the font in use. A choice
 * writes fontPath on the ReadBookControl singleton and posts "READ_BOOK_REFRESH_PAGE" on RxBus so
 * the reader redraws.
 */
package com.wd.shucn.activity.setting

import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.hwangjr.rxbus.RxBus
import com.hy.shucn.DensityUtils
import com.hy.shucn.DrawableUtils
import com.hy.shucn.Presenter
import com.hy.shucn.ReadBookControl
import com.hy.shucn.ThemeUtils
import com.wd.shucn.R
import com.wd.shucn.activity.ActivityEx
import com.wd.shucn.adapter.readstyle.FontRvAdapter
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugGirdLayoutManager
import com.wd.shucn.widget.views.UIRecyclerView
import java.io.File

class SettingFontsActivity : ActivityEx<Presenter?>() {

    /**
     * Assigned in bindView before updateFontV runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fontRvAdapter: FontRvAdapter

    private fun showAddFontDlg() {
        val mDlg = arrayOfNulls<Dialog>(1)

        val rv: View = layoutInflater.inflate(R.layout.dialog_normal_confirm, null, false)
        rv.background = DrawableUtils.roundRectDrawable(
            0,
            resources.getDimensionPixelSize(R.dimen.pop_dlg_radius).toFloat(),
            0,
            DrawableUtils.getDialogBackgroundColor(context)
        )
        val title: TextView = rv.findViewById(R.id.title)
        val msg: TextView = rv.findViewById(R.id.msg_tv)
        val cancel: TextView = rv.findViewById(R.id.cancel)
        val confirm: TextView = rv.findViewById(R.id.confirm)

        title.setText(R.string.add_fonts)
        val str = resources.getString(R.string.add_font_tip)
        val url = resources.getString(R.string.font_suggest_url)
        val style = SpannableString(str)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            }
        }
        // The link span covers the first occurrence of url inside the tip text, so the tip string
        // must contain url; otherwise indexOf gives -1 and setSpan throws.
        style.setSpan(
            clickableSpan,
            str.indexOf(url),
            str.indexOf(url) + url.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView never passes taps to the ClickableSpan.
        msg.movementMethod = LinkMovementMethod.getInstance()
        msg.text = style

        // INVISIBLE keeps the cancel button's space in the layout but hides it, so only confirm
        // can be tapped; both buttons just dismiss.
        cancel.visibility = View.INVISIBLE
        confirm.setText(R.string.know_it)
        cancel.setOnClickListener {
            mDlg[0]!!.dismiss()
        }
        confirm.setOnClickListener {
            mDlg[0]!!.dismiss()
        }
        confirm.background = DrawableUtils.roundRectSelector(
            0,
            0,
            ThemeUtils.resolveColorAttr(context, R.attr.colorBg),
            ThemeUtils.resolveColorAttr(context, R.attr.colorCtlActivated),
            DensityUtils.dpToPx(20f)
        )

        // show() returns the dialog, which the listeners above dismiss.
        mDlg[0] = AlertDialog.Builder(this@SettingFontsActivity, R.style.alertDialogTheme)
            .setView(rv).show()
    }

    /**
     * 更新字体列表
     */
    private fun updateFontV() {
        val path = ReadBookControl.getInstance().fontDirPath
        val directory = File(path)
        val rf = ArrayList<FontRvAdapter.FontItem>()
        // fontFiles is read only when the directory exists; otherwise the list ends up holding
        // just the reset and add entries.
        val files = if (directory.exists() && directory.isDirectory) {
            ReadBookControl.getInstance().fontFiles
        } else {
            emptyArray()
        }
        // A null fontFiles returns early, leaving the adapter with the empty array it was built
        // with.
        files ?: return

        // 插入 重置按钮
        rf.add(FontRvAdapter.FontItem(FontRvAdapter.FontType.resetFont, null))
        files.forEach {
            rf.add(FontRvAdapter.FontItem(FontRvAdapter.FontType.setFont, it))
        }
        // 插入 添加按钮
        rf.add(FontRvAdapter.FontItem(FontRvAdapter.FontType.addFont, null))

        // setFonts takes an array of nullable items, so the list is copied into one.
        val fonts: Array<FontRvAdapter.FontItem?> = arrayOfNulls(rf.size)
        for (i in rf.indices) fonts[i] = rf[i]
        fontRvAdapter.setFonts(fonts)
        // 滚动到当前选择位置
        var index = -1
        val filePath = ReadBookControl.getInstance().fontPath
        // Finds the first entry whose absolute path equals the saved font path; reset and add
        // entries have no file and are skipped. With two fonts and the second chosen, index is 2,
        // because the reset entry sits at 0. No saved path or no match means no scroll.
        for (i in fonts.indices) {
            val file = fonts[i]?.file
            if (filePath == null || file == null) {
                continue
            }
            if (file.absolutePath.compareTo(File(filePath).absolutePath) == 0) {
                index = i
                break
            }
        }
        if (index != -1) {
            findViewById<UIRecyclerView>(R.id.recycler_view).scrollToPosition(index)
        }
    }

    private fun clearFontPath() {
        // A null path means the default font; the event makes the reading page redraw with it.
        ReadBookControl.getInstance().fontPath = null
        RxBus.get().post("READ_BOOK_REFRESH_PAGE", true)
    }

    fun setReadFonts(path: String?) {
        ReadBookControl.getInstance().fontPath = path
        RxBus.get().post("READ_BOOK_REFRESH_PAGE", true)
    }

    override fun bindEvent() {
        super.bindEvent()
        val caption = findViewById<View>(R.id.caption)
        // The navigation icon goes through onBackPressed, so it gets the same exit animation as
        // the back key.
        caption.findViewById<View>(R.id.navigation_icon).setOnClickListener {
            onBackPressed()
        }
    }

    override fun initData() {
    }

    override fun bindView() {
        super.bindView()
        val caption = findViewById<View>(R.id.caption)
        val nvLayout: View = caption.findViewById(R.id.navigation_icon)
        nvLayout.background = DrawableUtils.getIconBackground(this, 0)

        val title = caption.findViewById<View>(R.id.title)
        (title as AppCompatTextView).text = "字体"

        val manager = RecyclerViewNoBugGirdLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = manager
        // Column is position % 3: column 0 gets a 16dp left inset, column 2 a 16dp right inset,
        // column 1 none. Position 4 is column 1, so it gets no side inset. Only the first row gets
        // a 10dp top gap, and every item gets a 24dp bottom gap.
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View,
                parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                if (position % manager.spanCount == 0) {
                    outRect.left = DensityUtils.dpToPx(16F)
                    outRect.right = 0
                } else if (position % manager.spanCount == manager.spanCount - 1) {
                    outRect.right = DensityUtils.dpToPx(16F)
                    outRect.left = 0
                } else {
                    outRect.left = 0
                    outRect.right = 0
                }
                if (position < manager.spanCount) {
                    outRect.top = DensityUtils.dpToPx(10F)
                }
                outRect.bottom = DensityUtils.dpToPx(24F)
            }
        })

        // setFont and resetFont change the stored path, then refresh the whole list so the
        // selection mark moves. addFont only opens the dialog. Every click then scrolls to the
        // tapped item.
        fontRvAdapter = FontRvAdapter(this, emptyArray())
            .setOnFontClickListener(object : FontRvAdapter.OnFontClickListener {
                override fun onFontClick(fontFile: FontRvAdapter.FontItem, position: Int) {
                    when (fontFile.type) {
                        FontRvAdapter.FontType.setFont -> {
                            setReadFonts(fontFile.file.absolutePath)
                            fontRvAdapter.notifyDataSetChanged()
                        }

                        FontRvAdapter.FontType.resetFont -> {
                            clearFontPath()
                            fontRvAdapter.notifyDataSetChanged()
                        }

                        FontRvAdapter.FontType.addFont -> {
                            showAddFontDlg()
                        }

                        else -> {}
                    }
                    findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(position)
                }

            })

        findViewById<RecyclerView>(R.id.recycler_view).adapter = fontRvAdapter
        // Must run after the adapter is set, since it fills fontRvAdapter and scrolls the same
        // RecyclerView.
        updateFontV()
    }

    override fun createPresenter(): Presenter? {
        // This screen uses no presenter.
        return null
    }

    override fun onCreateActivity() {
        setContentView(R.layout.activity_setting_fonts)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the slide-out-right exit animation with no enter animation for the screen below.
        overridePendingTransition(0, R.anim.trans_out_right)
    }

}
