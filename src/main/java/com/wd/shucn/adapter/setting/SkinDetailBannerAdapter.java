/*
 * Binds a list of image URLs to rows, one image per row, each loaded centre-cropped into the row's
 * image view with no animation. The list is fixed when the adapter is built, and there is no
 * setter or locking. A null list is treated as empty.
 */
package com.wd.shucn.adapter.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.CacheStrategy;
import com.hy.shucn.ImageLoader;
import com.hy.shucn.ImageOptions;
import com.wd.shucn.R;

import java.util.ArrayList;
import java.util.List;

public class SkinDetailBannerAdapter  extends RecyclerView.Adapter<SkinDetailBannerAdapter.BannerHolder> {

    public Context context;
    public LayoutInflater inflater;
    public List<String> banners;

    public SkinDetailBannerAdapter(Context context, List<String> banners) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.banners = banners;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        if (banners == null) {
            this.banners = new ArrayList<>();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SkinDetailBannerAdapter.BannerHolder holder, int position) {
        String url = banners.get(position);

        // Any exception thrown while starting the load is swallowed, and the row's image stays as
        // it was.
        try {
            ImageLoader.with(context)
                    .load(url)
                    .apply(new ImageOptions().centerCrop().diskCacheStrategy(CacheStrategy.STANDARD).dontAnimate())
                    .into(holder.imageView);
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @NonNull
    @Override
    public SkinDetailBannerAdapter.BannerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_skin_detail_banner, parent, false);
        return new BannerHolder(view);
    }

    public static class BannerHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView imageView;

        public BannerHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
        }
    }
}
