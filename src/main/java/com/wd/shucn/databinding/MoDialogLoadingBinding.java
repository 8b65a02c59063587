/*
 * Binds the mo_dialog_loading layout into one object with final fields: a LinearLayout root
 * holding a content container, a message text view and a UILoadingView. inflate loads the layout
 * and passes the root to bind. bind resolves each child by ID in turn and throws a
 * NullPointerException naming the first one missing, so any binding it returns holds all three
 * views.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UILoadingView;

/**
 * 数据绑定类，用于绑定 "mo_dialog_loading.xml" 布局文件中的视图组件到相应的变量上以便于访问
 */
public final class MoDialogLoadingBinding implements ViewBinding {
  /**
   * 对应根布局控件
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * 对应内容布局控件
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * 对应消息TextView控件
   */
  @NonNull
  public final TextView msgTv;

  /**
   * 对应加载状态布局控件
   */
  @NonNull
  public final UILoadingView rlLoading;

  /**
   * 构造函数，通过所绑定的视图组件来初始化所有变量
   *
   * @param rootView 根布局控件
   * @param llContent 内容布局控件
   * @param msgTv 消息TextView控件
   * @param rlLoading 加载状态布局控件
   */
  public MoDialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TextView msgTv, @NonNull UILoadingView rlLoading) {
    // Stores the views as given, with no checks; bind is the path that verifies them.
    this.rootView = rootView;
    this.llContent = llContent;
    this.msgTv = msgTv;
    this.rlLoading = rlLoading;
  }

  /**
   * 获取根布局控件
   *
   * @return 根布局控件
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 将绑定类静态方法，用于创建当前布局的视图对象
   *
   * @param inflater LayoutInflater实例
   * @return 当前布局的视图对象
   */
  @NonNull
  public static MoDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * 将绑定类静态方法，用于创建当前布局的视图对象
   *
   * @param inflater LayoutInflater实例
   * @param parent 父容器
   * @param attachToParent 是否将视图添加到父容器中
   * @return 当前布局的视图对象
   */
  @NonNull
  public static MoDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself. A non-null
    // parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.mo_dialog_loading, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps a view that is already inflated. It searches rootView and its descendants for
   * ll_content, msg_tv and rl_loading, in that order, and then casts rootView to LinearLayout. A
   * root of any other type throws ClassCastException only after all three lookups succeed.
   */
  @NonNull
  public static MoDialogLoadingBinding bind(@NonNull View rootView) {
    // 根据id查找内容布局控件视图
    LinearLayout llContent = rootView.findViewById(R.id.ll_content);
    if (llContent == null) {
      // 如果没有找到，则报空指针异常
      throw new NullPointerException("Missing required view with ID: ".concat("llContent"));
    }

    // 根据id查找消息TextView控件视图
    TextView msgTv = rootView.findViewById(R.id.msg_tv);
    if (msgTv == null) {
      // 如果没有找到，则报空指针异常
      throw new NullPointerException("Missing required view with ID: ".concat("msgTv"));
    }

    // 根据id查找加载状态布局控件视图
    UILoadingView rlLoading = rootView.findViewById(R.id.rl_loading);
    if (rlLoading == null) {
      // 如果没有找到，则报空指针异常
      throw new NullPointerException("Missing required view with ID: ".concat("rlLoading"));
    }

    // 将查找到的视图组件传入构造函数，返回一个绑定类实例
    return new MoDialogLoadingBinding((LinearLayout) rootView, llContent, msgTv, rlLoading);
  }
}
