/*
 * Shows an available app update and drives its download, MD5 check and install from a single card.
 * The activity reads the update info from its launch intent. A presenter runs the download and
 * reports back through the DownloadCallback methods, and each of these redraws the card's label
 * and progress bar. A downloaded APK is installed only when its MD5 equals the one in the update
 * info, and a mismatched file is deleted on setup or on an install attempt. The screen also shows
 * a tip block with clickable link and file spans unless no hack info is found and the build counts
 * as official.
 */
package com.wd.shucn.activity.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hy.shucn.AdSwitchUtil;
import com.hy.shucn.DownloadManager;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.FileHashUtils;
import com.hy.shucn.FileIconResolver;
import com.hy.shucn.FileUtils;
import com.hy.shucn.UpdatePresenter;
import com.wd.shucn.R;
import com.wd.shucn.activity.ActivityEx;
import com.wd.shucn.bean.HackInfoBean;
import com.wd.shucn.bean.UpdateInfoBean;
import com.wd.shucn.widget.views.UIProgressBar;

import java.io.File;

public class UpdateActivity extends ActivityEx<UpdatePresenter>
        implements DownloadManager.DownloadCallback
{
    @BindView(R.id.caption)
    public View caption;
    @BindView(R.id.navigation_icon)
    public View navigation_icon;
    @BindView(R.id.tv_markdown)
    public TextView tvMarkdown;
    @BindView(R.id.ll_content)
    public ConstraintLayout llContent;
    @BindView(R.id.tv_download_progress)
    public TextView tvDownloadProgress;
    @BindView(R.id.pb_download)
    public UIProgressBar progressBar;

    @BindView(R.id.hack_tip_ll)
    public View hackTip_ll;
    @BindView(R.id.tip)
    public TextView tip;
    @BindView(R.id.vdownload)
    public CardView vDownload;

    /**
     * Parcelable read from the launch intent, so it is null when the extra is absent;
     * tintNavigationIcon checks this before reading the detail and MD5.
     */
    public UpdateInfoBean updateInfo;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * 检查下载状态并设置对应展示
     */
    private void refreshDownloadState()
    {
        // The label follows three states: a running download gives cancel, a verified file gives
        // install with a full bar, and anything else gives download with an empty bar.
        if (presenter.isDownloading())
        {
            tvDownloadProgress.setText("取消下载");
        }
        else
        {
            File file = getApkFile();
            // compareTo equal to zero is exact, case-sensitive string equality, so the computed
            // hash and getApkMd5 must use the same letter case.
            if (file.exists() && FileHashUtils.getFileMd5(file).compareTo(updateInfo.getApkMd5()) == 0)
            {
                tvDownloadProgress.setText("安装更新");
                progressBar.setProgress(100);
            }
            else
            {
                tvDownloadProgress.setText("下载更新");
                progressBar.setProgress(0);

                // The message is shown only for a file that exists but failed the MD5 check above.
                if (file.exists())
                {
                    showMessage("文件MD5校验失败，已删除相关文件！请稍后重试。");
                }
            }
        }
    }

    /**
     * Takes everything from the last slash of the URL, the slash included, as the file name: for
     * .../files/app.apk the name passed to getDownloadPath is /app.apk. A URL without a slash
     * gives index -1, and substring then throws StringIndexOutOfBoundsException.
     */
    private File getApkFile()
    {
        String apkUrl = updateInfo.getUrl();
        String apkName = apkUrl.substring(apkUrl.lastIndexOf("/"));
        String apkSavePath = FileUtils.getDownloadPath(apkName);
        return new File(apkSavePath);
    }

    /**
     * If cancelling throws, the card is redrawn from the presenter's real state instead of being
     * forced back to download.
     */
    private void resetDownloadButton()
    {
        try
        {
            presenter.cancelDownload();
            tvDownloadProgress.setText("下载更新");
            progressBar.setProgress(0);
        }
        catch (Exception e)
        {
            showMessage("取消下载失败，请稍后重试");
            refreshDownloadState();
        }
    }

    /**
     * Any running download is cancelled first, and the update info is set on the presenter before
     * startDownload is called. On failure the card falls back to refreshDownloadState.
     */
    private void startDownload()
    {
        try
        {
            if (presenter.isDownloading())
                presenter.cancelDownload();
            presenter.setUpdateInfo(updateInfo);
            presenter.startDownload();

            tvDownloadProgress.setText("取消下载");
            progressBar.setProgress(0);
        }
        catch (Exception e)
        {
            showMessage("下载失败，请稍后重试");
            refreshDownloadState();
        }
    }
    /**
     * Installs only a file whose MD5 matches. Otherwise it deletes any existing file, asks for a
     * new download, and cancels a running download.
     */
    private void openOrInstallApk()
    {
        File file = getApkFile();
        if (file.exists() && FileHashUtils.getFileMd5(file).compareTo(updateInfo.getApkMd5()) == 0)
        {
            FileUtils.getInstance(this).installApk(file);
        }
        else
        {
            if (file.exists())
                file.delete();
            showMessage("文件错误，请重新下载");
            if (presenter.isDownloading())
                resetDownloadButton();
        }
    }

    @Override
    public void onDownloadStart()
    {
        progressBar.setProgress(0);
        // The bar is zeroed here directly, while the label change goes through postTask.
        postTask(this::refreshDownloadState);
    }
    @Override
    public void onProgress(int percent)
    {
        // Example: percent 42 first sets the label to cancel download, then sets the bar to 42;
        // percent 0 leaves the bar as refreshDownloadState left it.
        postTask(() ->
        {
            refreshDownloadState();
            if (percent > 0)
                progressBar.setProgress(percent);
        });
    }
    @Override
    public void onComplete()
    {
        // refreshDownloadState checks the file's MD5, so after completion the label becomes
        // install only for a verified file.
        postTask(this::refreshDownloadState);
    }
    @Override
    public void onCancel()
    {
        postTask(this::refreshDownloadState);
    }
    @Override
    public void initListeners()
    {
        super.initListeners();
        navigation_icon.setOnClickListener(v -> onBackPressed());
        // One card serves three actions: cancel while downloading, verify and install an existing
        // file, or start a new download when no file exists.
        vDownload.setOnClickListener(v ->
        {
            if (presenter.isDownloading())
            {
                resetDownloadButton();
            }
            else
            {
                if (getApkFile().exists())
                    openOrInstallApk();
                else
                    startDownload();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void tintNavigationIcon()
    {
        super.tintNavigationIcon();
        // With null update info, the detail text and the stale-file check are skipped.
        if (updateInfo != null)
        {
            String detail = updateInfo.getDetail();
            tvMarkdown.setText(detail);

            //检查已下载好的文件md5校验失败则删除
            File file = getApkFile();
            // A leftover file with a wrong MD5 is deleted before the state refresh below, so the
            // card then shows download rather than install.
            if (file.exists() && FileHashUtils.getFileMd5(file).compareTo(updateInfo.getApkMd5()) != 0)
            {
                file.delete();
                showMessage("文件MD5校验失败，已删除相关文件！请稍后重试。");
            }
        }

        navigation_icon.setBackground(DrawableUtils.getBackgroundDrawable(this, 0));
        TextView tvTitle = caption.findViewById(R.id.title);
        tvTitle.setText(getResources().getString(R.string.new_version));

        refreshDownloadState();

        HackInfoBean hackInfo = AdSwitchUtil.getHackInfo();
        // The tip block stays hidden only when no hack info was returned and the build counts as
        // official; every other case shows it.
        if (hackInfo == null && AdSwitchUtil.isOfficialApk(this))
        {
            hackTip_ll.setVisibility(View.GONE);
        }
        else
        {
            hackTip_ll.setVisibility(View.VISIBLE);
            // Any exception while building the tip is swallowed, which leaves the block visible
            // with whatever text it already had.
            try
            {
                String hackTips;
                if (hackInfo == null)
                {
                    //未获取到破解信息时使用默认提示
                    hackTips = "\t\t\t\t" + getResources().getString(R.string.hack_apk_found_title)
                            + "\n\t\t\t\t" + getResources().getString(R.string.hack_tip_before_update);
                }
                else
                    hackTips = "\t\t\t\t" + hackInfo.getTip()
                            + "\n\t\t\t\t" + getResources().getString(R.string.hack_tip_before_update);

                // Tabs indent each of the two lines. The text is built as a plain string first so
                // that span positions can be found with indexOf.
                SpannableString spanString = new SpannableString(hackTips);

                //加入点击链接事件
                boolean hasLinks = false;
                String aStr = getResources().getString(R.string.download_url_short);
                // Only the first occurrence of the short download URL string becomes clickable; a
                // tap opens that same string as a URI with ACTION_VIEW.
                if (hackTips.contains(aStr))
                {
                    hasLinks = true;
                    int start = hackTips.indexOf(aStr);
                    ClickableSpan clickableSpan = new ClickableSpan()
                    {
                        @Override
                        public void onClick(@NonNull View widget)
                        {
                            Uri uri = Uri.parse(aStr);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    };
                    spanString.setSpan(clickableSpan, start, start + aStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                //加入点击 打开文件 事件
                String fileStr = getResources().getString(R.string.download_file_path);
                // Same pattern for the file path string, but a tap opens a fixed shucn.apk path
                // under the external Download folder through FileIconResolver.
                if (hackTips.contains(fileStr))
                {
                    hasLinks = true;
                    int start = hackTips.indexOf(fileStr);
                    ClickableSpan clickableSpan = new ClickableSpan()
                    {
                        @Override
                        public void onClick(@NonNull View widget)
                        {
                            String pathStr = Environment.getExternalStorageDirectory().getPath() + File.separator + "Download/shucn.apk";

                            FileIconResolver.openFile(UpdateActivity.this, pathStr);
                        }
                    };
                    spanString.setSpan(clickableSpan, start, start + fileStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // LinkMovementMethod is what lets ClickableSpans receive taps; without links, the
                // plain string is set instead.
                if (hasLinks)
                {
                    tip.setMovementMethod(LinkMovementMethod.getInstance());
                    tip.setText(spanString);
                }
                else
                    tip.setText(hackTips);
            }
            catch (Exception e){
            }
        }
    }

    @Override
    public void initData()
    {
        // The info is stored in FileUtils as well as in this activity.
        updateInfo = getIntent().getParcelableExtra("updateInfo");
        FileUtils.setUpdateInfo(updateInfo);
    }

    @Override
    public void initLayout()
    {
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

        // Runs after super so that leaving the screen uses a fade-in and a slide-to-bottom
        // animation.
        overridePendingTransition(android.R.anim.fade_in, R.anim.trans_out_bottom);
    }

    @Override
    public UpdatePresenter createPresenter()
    {
        return new UpdatePresenter();
    }
}
