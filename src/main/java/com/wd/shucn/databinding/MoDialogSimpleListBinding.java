/*
 * Wraps the mo_dialog_simple_list layout, whose root is a UIRecyclerView, in a binding with two
 * UIRecyclerView fields. inflate loads the layout and passes the root to bind. bind looks up
 * rv_list, throws a NullPointerException if it is absent, and then casts the root to
 * UIRecyclerView.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UIRecyclerView;

/**
 * 数据绑定类，用于将MoDialogSimpleListBinding布局中的视图组件绑定到变量中方便进行操作或修改
 */
public final class MoDialogSimpleListBinding implements ViewBinding {
  /**
   * This is what getRoot returns. bind casts the passed view to UIRecyclerView, so a root of any
   * other type throws ClassCastException.
   */
  @NonNull
  public final UIRecyclerView rootView;

  /**
   * View.findViewById checks the view itself before its children. If the root carries the id
   * rv_list, this field and rootView are the same object.
   */
  @NonNull
  public final UIRecyclerView rvList;

  /**
   * 构造函数，初始化根视图和列表视图对象
   * @param rootView 根布局对应的视图组件
   * @param rvList 列表视图组件
   */
  public MoDialogSimpleListBinding(@NonNull UIRecyclerView rootView,
      @NonNull UIRecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  /**
   * 获取根视图视图对象
   * @return 根视图视图对象
   */
  @Override
  @NonNull
  public UIRecyclerView getRoot() {
    return rootView;
  }

  /**
   * 使用给定的LayoutInflater对象创建MoDialogSimpleListBinding实例
   * @param inflater LayoutInflater对象
   * @return MoDialogSimpleListBinding实例
   */
  @NonNull
  public static MoDialogSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * 使用给定的LayoutInflater对象和父布局ViewGroup创建MoDialogSimpleListBinding实例
   * @param inflater LayoutInflater对象
   * @param parent 父布局ViewGroup对象
   * @param attachToParent 是否将ViewBinding实例添加到父布局中
   * @return MoDialogSimpleListBinding实例
   */
  @NonNull
  public static MoDialogSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below, so the inflater returns the root itself and not
    // the parent.
    View root = inflater.inflate(R.layout.mo_dialog_simple_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 使用给定的View对象绑定ViewBinding对象，返回MoDialogSimpleListBinding实例
   * @param rootView 根布局对应的视图组件
   * @return MoDialogSimpleListBinding实例
   */
  @NonNull
  public static MoDialogSimpleListBinding bind(@NonNull View rootView) {
    // 从布局中获取列表视图组件的对象
    UIRecyclerView rvList = rootView.findViewById(R.id.rv_list);
    if (rvList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("rvList"));
    }

    // 创建MoDialogSimpleListBinding实例并赋值到对应的成员变量中
    return new MoDialogSimpleListBinding((UIRecyclerView) rootView, rvList);
  }
}
