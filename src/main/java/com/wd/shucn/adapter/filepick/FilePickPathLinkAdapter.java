/*
 * Shows a path as a row of segments, one per File in pathFiles; tapping a segment passes its File
 * to the FileClickListener. When pathFiles is null, a single row labelled from a string resource
 * is shown with no click action. Text and divider tint come from two theme colors resolved in the
 * constructor and are chosen by whether a selectedIndex was given.
 */
package com.wd.shucn.adapter.filepick;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.FileClickListener;
import com.hy.shucn.ThemeUtils;
import com.hy.shucn.DrawableUtils;
import com.wd.shucn.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class FilePickPathLinkAdapter extends RecyclerView.Adapter<FilePickPathLinkAdapter.PathLinkHolder> {
    public LayoutInflater inflater;
    public Context context;
    // 路径
    public List<File> pathFiles;
    /**
     * -1024 means no index was given. The two-argument constructor leaves it, and binding then
     * uses defaultColor and selector 0.
     */
    public int selectedIndex = -1024;
    // 读写锁
    public ReentrantReadWriteLock dataLock = new ReentrantReadWriteLock();
    public FileClickListener fileClickListener;
    public int defaultColor;
    public int secondColor;
    public FilePickPathLinkAdapter(Context context, ArrayList<File> pathFiles) {
        super();
        this.context = context;
        this.pathFiles = pathFiles;
        this.inflater = LayoutInflater.from(context);
        // Resolved once here from theme attributes and not read again while binding.
        defaultColor = ThemeUtils.resolveColorAttr(context, R.attr.colorWidgetDefault);
        secondColor = ThemeUtils.resolveColorAttr(context, R.attr.colorWidgetSecond);
    }
    public FilePickPathLinkAdapter(Context context, ArrayList<File> pathFiles, int selectedIndex) {
        super();
        this.context = context;
        this.pathFiles = pathFiles;
        this.inflater = LayoutInflater.from(context);
        // Any value other than -1024 switches every row to secondColor and is passed to the
        // selector.
        this.selectedIndex = selectedIndex;
        defaultColor = ThemeUtils.resolveColorAttr(context, R.attr.colorWidgetDefault);
        secondColor = ThemeUtils.resolveColorAttr(context, R.attr.colorWidgetSecond);
    }
    public void setPathFiles(ArrayList<File> pathFiles) {
        try {
            dataLock.writeLock().lock();
            // Accepts null, which switches the adapter to the single label row.
            this.pathFiles = pathFiles;
            notifyDataSetChanged();
        }finally {
            dataLock.writeLock().unlock();
        }
    }

    public File getItem(int position) {
        File file = null;
        try {
            dataLock.readLock().lock();
            // Out-of-range positions give null rather than an exception.
            file = pathFiles.get(position);
        } catch (IndexOutOfBoundsException e) {
        }finally {
            dataLock.readLock().unlock();
        }
        return file;
    }

    @Override
    public int getItemCount() {
        try {
            dataLock.readLock().lock();
            // A null list still yields one row so the label can be shown, while an empty list
            // yields none.
            return pathFiles == null ? 1 : pathFiles.size();
        } finally {
            dataLock.readLock().unlock();
        }
    }


    @NonNull
    @Override
    public PathLinkHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View v;
        v = inflater.inflate(R.layout.item_local_import_path_link, parent, false);
        return new PathLinkHolder(v);
    }

    public void setFileClickListener(FileClickListener listener) {
        this.fileClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull PathLinkHolder h, int i) {
        // The null check reads pathFiles directly; getItem then takes the read lock for the
        // lookup.
        if (pathFiles != null) {
            final File file = getItem(i);
            if (null == file) {
                return;
            }
            h.nameView.setText(file.getName());

            h.contentView.setOnClickListener(v -> {
                if (null != fileClickListener) {
                    fileClickListener.onFileClick(file);
                }
            });
        } else {
            h.nameView.setText(context.getResources().getString(R.string.intelligent_import));
            // Clears any listener a recycled segment holder may still carry, so the label row does
            // nothing when tapped.
            h.contentView.setOnClickListener(null);
        }

        // The choice depends only on whether selectedIndex differs from -1024, not on the row
        // position, so all rows get the same color.
        if (selectedIndex == -1024) {
            h.nameView.setTextColor(defaultColor);
            ImageViewCompat.setImageTintList(h.dividerView, ColorStateList.valueOf(defaultColor));
        } else {
            h.nameView.setTextColor(secondColor);
            ImageViewCompat.setImageTintList(h.dividerView, ColorStateList.valueOf(secondColor));
        }
        // The selector gets 0 for the sentinel and otherwise the selectedIndex value itself.
        h.contentView.setBackground(DrawableUtils.getSelector(context,selectedIndex == -1024 ? 0 : selectedIndex));
    }

    public static class PathLinkHolder extends RecyclerView.ViewHolder {
        public View contentView;
        public TextView nameView;
        public AppCompatImageView dividerView;

        public PathLinkHolder(@NonNull View itemView) {
            super(itemView);

            // Looks up the clickable area, segment name and divider icon once by id.
            contentView = itemView.findViewById(R.id.ll_content);
            nameView = itemView.findViewById(R.id.path_name);
            dividerView = itemView.findViewById(R.id.divider);
        }

    }

}
