/*
 * Receives a load's lifecycle: started with a placeholder, then ready with the resource and an
 * optional transition, failed with an error drawable, or cleared. It also holds its current
 * request and reports its size through listeners.
 */
package com.hy.shucn;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 接收加载完成的资源及加载过程回调的目标。
 *
 * <p>Type is the type of resource that this object can display.
 */
public interface ResourceTarget<R> extends LifecycleAware {
  int SIZE_ORIGINAL = Integer.MIN_VALUE;

  void addSizeCallback(@NonNull SizeReadyListener cb);

  void setRequest(@Nullable LoadRequest request);

  void onResourceReady(@NonNull R resource, @Nullable ResourceTransition<? super R> transition);

  @Nullable
  LoadRequest getRequest();

  void onLoadFailed(@Nullable Drawable errorDrawable);

  void removeSizeCallback(@NonNull SizeReadyListener cb);

  void onLoadStarted(@Nullable Drawable placeholderDrawable);

  void onLoadCleared(@Nullable Drawable placeholderDrawable);

}
