/*
 * Binds the mo_dialog_text_large layout: a ScrollView root holding one TextView. inflate loads the
 * layout and calls bind, which requires tv_can_copy to be present and the root to be a ScrollView.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

/**
 * 数据绑定类，用于绑定mo_dialog_text_large.xml布局文件中的视图组件
 */
public final class MoDialogTextLargeBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;  // 布局的根视图

  /**
   * 可复制的文本视图
   */
  @NonNull
  public final TextView tvCanCopy;

  /**
   * Stores both views as given, with no checks; bind is the path that verifies them.
   */
  public MoDialogTextLargeBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvCanCopy) {
    this.rootView = rootView;
    this.tvCanCopy = tvCanCopy;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {   // 获取布局的根视图
    return rootView;
  }

  /**
   * 用于创建视图组件的工厂方法
   *
   * @param inflater 布局加载器
   * @return 布局根视图对象
   */
  @NonNull
  public static MoDialogTextLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * 用于创建视图组件的工厂方法
   *
   * @param inflater 布局加载器
   * @param parent 父视图组
   * @param attachToParent 是否将生成的视图组件添加到父视图组中
   * @return 布局根视图对象
   */
  @NonNull
  public static MoDialogTextLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so it returns the ScrollView root, and bind receives
    // that root.
    View root = inflater.inflate(R.layout.mo_dialog_text_large, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 通过绑定根视图来创建数据绑定实例对象
   *
   * @param rootView 布局根视图
   * @return 数据绑定实例对象
   */
  @NonNull
  public static MoDialogTextLargeBinding bind(@NonNull View rootView) {
    // 根据textView的xml id来获取对应的视图组件
    TextView tvCanCopy = rootView.findViewById(R.id.tv_can_copy);
    if (tvCanCopy == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvCanCopy"));
    }

    // The cast runs after the lookup, so a root that is not a ScrollView passes the ID check and
    // then throws ClassCastException.
    return new MoDialogTextLargeBinding((ScrollView) rootView, tvCanCopy);
  }
}
