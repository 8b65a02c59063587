/*
 * Holds typed references to the views of the mo_dialog_input layout: an autocomplete input field,
 * a content container, an OK text view and a title, all under a LinearLayout root. Either inflate
 * overload loads the layout and hands its root to bind. bind looks up each child by ID and throws
 * a NullPointerException naming the first one that is absent. The constructor then stores the
 * views in final fields, so a binding never changes which views it points to.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

/**
 * 数据绑定类，用于绑定mo_dialog_input.xml布局中的视图组件
 */
public final class MoDialogInputBinding implements ViewBinding {
  /**
   * 布局的根视图，即LinearLayout
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * 布局中输入文本的EditText视图
   */
  @NonNull
  public final AutoCompleteTextView etInput;

  /**
   * 包含内容的LinearLayout视图
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * 确定按钮的TextView视图
   */
  @NonNull
  public final TextView tvOk;

  /**
   * 标题的TextView视图
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * 构造函数，用于初始化数据绑定所需的所有视图组件
   * @param rootView 布局的根视图
   * @param etInput 输入文本的EditText视图
   * @param llContent 包含内容的LinearLayout视图
   * @param tvOk 确定按钮的TextView视图
   * @param tvTitle 标题的TextView视图
   */
  public MoDialogInputBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView etInput,
      @NonNull LinearLayout llContent, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    // All fields are set once here with no lookup or checking, so a caller that skips bind must
    // pass matching views itself.
    this.rootView = rootView;
    this.etInput = etInput;
    this.llContent = llContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  /**
   * 获取布局的根视图
   * @return 布局的根视图
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 用于生成MoDialogInputBinding实例的静态方法
   * @param inflater LayoutInflater实例，用于加载布局
   * @return 生成的MoDialogInputBinding实例
   */
  @NonNull
  public static MoDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against, so those attributes are dropped; use the three-argument form when the parent is
    // known.
    return inflate(inflater, null, false);
  }

  /**
   * 用于生成MoDialogInputBinding实例的静态方法，允许指定父容器和是否添加到父容器中
   * @param inflater LayoutInflater实例，用于加载布局
   * @param parent 指定的父容器
   * @param attachToParent true表示将生成的实例添加到父容器中，false表示只返回生成的实例
   * @return 生成的MoDialogInputBinding实例
   */
  @NonNull
  public static MoDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, even when attaching, so the inflater returns the layout root
    // rather than the parent. A non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.mo_dialog_input, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将视图绑定到数据绑定类中
   * @param rootView 布局的根视图
   * @return 生成的MoDialogInputBinding实例
   */
  @NonNull
  public static MoDialogInputBinding bind(@NonNull View rootView) {
    // 通过ID找到EditText视图
    AutoCompleteTextView etInput = rootView.findViewById(R.id.et_input);
    // The checks run in field order, so when several IDs are missing the message names etInput
    // first. A root that is not a LinearLayout passes every check and then throws
    // ClassCastException at the final cast.
    if (etInput == null) {
      // 如果找不到EditText视图，则抛出NullPointerException异常
      throw new NullPointerException("Missing required view with ID: ".concat("etInput"));
    }

    // 通过ID找到LinearLayout视图
    LinearLayout llContent = rootView.findViewById(R.id.ll_content);
    if (llContent == null) {
      // 如果找不到LinearLayout视图，则抛出NullPointerException异常
      throw new NullPointerException("Missing required view with ID: ".concat("llContent"));
    }

    // 通过ID找到确定按钮的TextView
    TextView tvOk = rootView.findViewById(R.id.tv_ok);
    if (tvOk == null) {
      // 如果找不到确定按钮的TextView，则抛出NullPointerException异常
      throw new NullPointerException("Missing required view with ID: ".concat("tvOk"));
    }

    // 通过ID找到标题的TextView
    TextView tvTitle = rootView.findViewById(R.id.tv_title);
    if (tvTitle == null) {
      // 如果找不到标题的TextView，则抛出NullPointerException异常
      throw new NullPointerException("Missing required view with ID: ".concat("tvTitle"));
    }

    // 将所有视图组件封装为MoDialogInputBinding实例并返回
    return new MoDialogInputBinding((LinearLayout) rootView, etInput, llContent, tvOk, tvTitle);
  }
}
