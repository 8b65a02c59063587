/*
 * Lists font choices as rows, each with an "A" preview in that font and a name label, plus a row
 * to reset to the default font and a row to add fonts, picked by each item's FontType. On each
 * bind, the row matching the current font from ReadBookControl gets the accent background and
 * colours. That is the reset row when no font path is stored, and otherwise the setFont row whose
 * file has the same absolute path. All other rows get the plain style, with theme colours resolved
 * once in the constructor.
 */
package com.wd.shucn.adapter.readstyle;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.ThemeUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.ReadBookControl;
import com.wd.shucn.R;

import java.io.File;

public class FontRvAdapter extends RecyclerView.Adapter<FontRvAdapter.VHolder> {
    public Context context;
    public FontItem[] fonts;
    public ReadBookControl readConfig;
    public OnFontClickListener listener;
    /**
     * secondaryTint and secondaryTextColor both resolve colorWidgetSecond, so plain rows use one
     * colour for both the preview and the label.
     */
    public int secondaryTint;
    public int accentColor;
    public int secondaryTextColor;
    public int reverseTextColor;

    public FontRvAdapter(Context context, @NonNull FontItem[] fonts) {
        this.context = context;
        this.fonts = fonts;
        readConfig = ReadBookControl.getInstance();
        secondaryTint = ThemeUtils.resolveColorAttr(context, R.attr.colorWidgetSecond);
        accentColor = ThemeUtils.resolveColorAttr(context, R.attr.colorCtlActivated);
        secondaryTextColor = ThemeUtils.resolveColorAttr(context, R.attr.colorWidgetSecond);
        reverseTextColor = ThemeUtils.resolveColorAttr(context, R.attr.colorWidgetDefaultReverse);
    }

    public FontRvAdapter setOnFontClickListener(OnFontClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    /**
     * Replaces the array and redraws all rows, which keep the array's order.
     */
    public void setFonts(FontItem[] fonts) {
        this.fonts = fonts;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public VHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_font_rv, parent, false);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VHolder holder, int position) {
        // position indexes the array directly, so a null element would throw on item.type.
        FontItem item = fonts[position];
        // setFont rows need a non-null file. The label is the file name up to the first dot, so
        // "Noto.Sans.ttf" shows "Noto". A name with no dot is shown in full, and a font that
        // fails to load falls back to the default typeface.
        if (item.type == FontType.setFont) {
            String fileName = item.file.getName();
            int dot = fileName.indexOf(".");
            holder.previewText.setText("A");
            holder.nameText.setText(dot >= 0 ? fileName.substring(0, dot) : fileName);
            try {
                Typeface typeface = Typeface.createFromFile(item.file);
                holder.previewText.setTypeface(typeface);
            } catch (Exception ignore) {
                holder.previewText.setTypeface(Typeface.DEFAULT);
            }
        } else if (item.type == FontType.resetFont) {
            holder.previewText.setText("A");
            holder.nameText.setText(
                context.getResources().getString(R.string.default_font));
            holder.previewText.setTypeface(Typeface.DEFAULT);
        } else {
            holder.previewText.setText("+");
            holder.nameText.setText(
                context.getResources().getString(R.string.add_fonts));
            holder.previewText.setTypeface(Typeface.DEFAULT);
        }
        // The listener is called without a null check, so setOnFontClickListener must run before
        // rows can be tapped. Only the preview text takes the click, not the whole row.
        holder.previewText.setOnClickListener((v) -> {
            listener.onFontClick(item, position);
        });
        // With no stored font path the default font is in use, so the reset row is the one
        // highlighted.
        if (readConfig.getFontFilePath() == null) {
            if (item.type == FontType.resetFont) {
                holder.previewText.setBackground(DrawableUtils.getAccentBackground(context));
                holder.previewText.setTextColor(reverseTextColor);
                holder.nameText.setTextColor(accentColor);
            } else {
                holder.previewText.setBackground(DrawableUtils.getPlainBackground(context));
                holder.previewText.setTextColor(secondaryTextColor);
                holder.nameText.setTextColor(secondaryTint);
            }
        } else {
            // Both sides go through getAbsolutePath, so a relative stored path is resolved before
            // the strings are compared, and compareTo returning 0 means they are equal. An add row
            // never matches, and the reset row stays plain in this branch.
            if (item.type == FontType.setFont &&
                new File(readConfig.getFontFilePath())
                    .getAbsolutePath().compareTo(item.file.getAbsolutePath()) == 0) {
                holder.previewText.setBackground(DrawableUtils.getAccentBackground(context));
                holder.previewText.setTextColor(reverseTextColor);
                holder.nameText.setTextColor(accentColor);
            } else {
                holder.previewText.setBackground(DrawableUtils.getPlainBackground(context));
                holder.previewText.setTextColor(secondaryTextColor);
                holder.nameText.setTextColor(secondaryTint);
            }
        }
    }

    public static class VHolder extends RecyclerView.ViewHolder {
        public TextView previewText;
        public TextView nameText;

        public VHolder(@NonNull View itemView) {
            super(itemView);
            previewText = itemView.findViewById(R.id.font_eg);
            nameText = itemView.findViewById(R.id.font_txt);
        }
    }

    public interface OnFontClickListener {
        void onFontClick(FontItem item, int pos);
    }

    /**
     * Pairs a row kind with its font file, and the file is read only for setFont rows.
     */
    public static class FontItem {
        public FontType type;
        public File file;

        public FontItem(FontType type, File file) {
            this.type = type;
            this.file = file;
        }
    }

    /**
     * setFont is a row for one font file, resetFont is the default-font row and addFont is the row
     * for adding fonts.
     */
    public enum FontType {
        setFont,
        resetFont,
        addFont
    }

}
