package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

/**
 * 数据绑定类，用于绑定 mo_dialog_two.xml 布局文件中的视图组件
 */
public final class MoDialogTwoBinding implements ViewBinding {
  /**
   * 根视图的卡片视图
   */
  @NonNull
  public final CardView rootView;

  /**
   * 包含内容的线性布局视图
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * 取消按钮视图
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * 完成按钮视图
   */
  @NonNull
  public final TextView tvDone;

  /**
   * 消息文本视图
   */
  @NonNull
  public final TextView tvMsg;

  /**
   * Fields are stored without checks. bind() is the path that guarantees each view was found.
   */
  public MoDialogTwoBinding(@NonNull CardView rootView, @NonNull LinearLayout llContent,
      @NonNull TextView tvCancel, @NonNull TextView tvDone, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvMsg = tvMsg;
  }

  /**
   * 返回根视图的卡片视图
   *
   * @return 根视图的卡片视图
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * 返回 MoDialogTwoBinding 的静态方法，用于创建新的视图组件绑定实例
   *
   * @param inflater 视图组件的加载器
   * @return MoDialogTwoBinding 的实例
   */
  @NonNull
  public static MoDialogTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * 返回 MoDialogTwoBinding 的静态方法，用于创建新的视图组件绑定实例
   *
   * @param inflater 视图组件的加载器
   * @param parent 视图组件的父级容器
   * @param attachToParent 是否将视图组件添加到父级容器中
   * @return MoDialogTwoBinding 的实例
   */
  @NonNull
  public static MoDialogTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the CardView as the root handed to bind().
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.mo_dialog_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 返回 MoDialogTwoBinding 的静态方法，用于将现有的视图组件绑定到 MoDialogTwoBinding 实例中
   *
   * @param rootView 根视图的卡片视图
   * @return MoDialogTwoBinding 的实例
   */
  @NonNull
  public static MoDialogTwoBinding bind(@NonNull View rootView) {
    // 查找 llContent 视图组件
    LinearLayout llContent = rootView.findViewById(R.id.ll_content);
    // Checks run in field order, and only the first missing view is reported, by field name. E.g.
    // the message is "Missing required view with ID: llContent" rather than ll_content.
    if (llContent == null) {
      // 如果找不到 llContent 视图组件则报空指针异常
      throw new NullPointerException("Missing required view with ID: ".concat("llContent"));
    }

    // 查找 tvCancel 视图组件
    TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
    if (tvCancel == null) {
      // 如果找不到 tvCancel 视图组件则报空指针异常
      throw new NullPointerException("Missing required view with ID: ".concat("tvCancel"));
    }

    // 查找 tvDone 视图组件
    TextView tvDone = rootView.findViewById(R.id.tv_done);
    if (tvDone == null) {
      // 如果找不到 tvDone 视图组件则报空指针异常
      throw new NullPointerException("Missing required view with ID: ".concat("tvDone"));
    }

    // 查找 tvMsg 视图组件
    TextView tvMsg = rootView.findViewById(R.id.tv_msg);
    // After this last check the root is cast to CardView, which throws ClassCastException for any
    // other root type.
    if (tvMsg == null) {
      // 如果找不到 tvMsg 视图组件则报空指针异常
      throw new NullPointerException("Missing required view with ID: ".concat("tvMsg"));
    }

    // 返回新的 MoDialogTwoBinding 实例
    return new MoDialogTwoBinding((CardView) rootView, llContent, tvCancel, tvDone, tvMsg);
  }
}
