/*
 * Lists a fixed set of entries built from parallel string arrays. groupNames sets the row count,
 * titles fills each row's title, and the optional subtitles fill a secondary text view. Taps and
 * long presses on that secondary view go to the OnItemClickListener with the row index.
 */
package com.wd.shucn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.OnItemClickListener;
import com.wd.shucn.R;

public class JoinQQGroupAdapter extends RecyclerView.Adapter<JoinQQGroupAdapter.QQGroupViewHolder> {
        public String[] groupNames;
        public String[] titles;
        public String[] subtitles;
        public OnItemClickListener listener;
        public Context context;
        /**
         * subtitles is varargs, so leaving it out gives an empty array, which hides the secondary
         * text on every row.
         */
        public JoinQQGroupAdapter(Context context, String[] groupNames, String[] titles, OnItemClickListener listener,
                                  String ...subtitles){
            this.groupNames = groupNames;
            this.titles = titles;
            this.subtitles = subtitles;
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull QQGroupViewHolder qqGroupViewHolder, int i) {
            // Rows past the end of titles are not bound; for example, 4 group names with 3 titles
            // leave the fourth row unfilled.
            if (i > titles.length-1){
                return;
            }
            qqGroupViewHolder.titleView.setText(titles[i]);
            if (qqGroupViewHolder.extraView!=null){
                if (subtitles!=null && subtitles.length>0){
                    qqGroupViewHolder.extraView.setVisibility(View.VISIBLE);
                    try{
                        qqGroupViewHolder.extraView.setText(subtitles[i]);
                    }catch (Exception e){
                        // When there are fewer subtitles than rows, the index error is caught and
                        // the last subtitle is reused; for example, one subtitle on three rows
                        // shows it on all three.
                        qqGroupViewHolder.extraView.setText(subtitles[subtitles.length-1]);
                    }
                    }else{
                    qqGroupViewHolder.extraView.setVisibility(View.GONE);
                }
            }
            // Listeners are set only on the secondary view, so tapping the title alone triggers
            // nothing from this adapter.
            if (qqGroupViewHolder.extraView!=null){
                qqGroupViewHolder.extraView.setOnClickListener((v) -> listener.onClick(v, i));
                qqGroupViewHolder.extraView.setOnLongClickListener((v)->{
                    listener.onLongClick(v, i);
                    return true;
                });
            }
        }

        @Override
        public int getItemCount() {
            return groupNames.length;
        }

        @NonNull
        @Override
        public QQGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View viewRoot = LayoutInflater.from(context).inflate(R.layout.item_join_qq_grp, parent, false);
            return new QQGroupViewHolder(viewRoot);
        }

        public static class QQGroupViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView extraView;
            public QQGroupViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.title);
                try {
                    // findViewById returns null for a layout without extraTxt, and
                    // onBindViewHolder checks for that null.
                    extraView = itemView.findViewById(R.id.extraTxt);
                }catch (Exception e){

                }
            }
        }

}
