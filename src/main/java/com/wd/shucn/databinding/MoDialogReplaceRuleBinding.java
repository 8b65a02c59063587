/*
 * Gives typed access to the views of the mo_dialog_replace_rule layout under a ConstraintLayout
 * root: a regex check box, four editable text fields each paired with a TextInputLayout, two text
 * views and a ConstraintLayout content area. inflate loads the layout and defers to bind, which
 * looks up the twelve child views by ID. Instead of a separate throw for each view, bind records
 * the name of the view being looked up. It breaks out of a labeled block at the first miss and
 * throws one NullPointerException after the block.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.wd.shucn.R;

/**
 * 数据绑定类，用于绑定替换规则对话框中的视图组件
 */
public final class MoDialogReplaceRuleBinding implements ViewBinding {
  /**
   * This is the view getRoot returns. bind accepts only a ConstraintLayout here, because it casts
   * the passed view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * 是否使用正则表达式替换的选项框
   */
  @NonNull
  public final AppCompatCheckBox cbUseRegex;

  /**
   * 包含替换规则输入框的内容布局
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final TextView text1;

  /**
   * 替换规则定义的输入框
   */
  @NonNull
  public final AppCompatEditText tieReplaceRule;

  /**
   * 替换规则说明的输入框
   */
  @NonNull
  public final AppCompatEditText tieReplaceSummary;

  /**
   * 替换规则输出的输入框
   */
  @NonNull
  public final AppCompatEditText tieReplaceTo;

  /**
   * 替换规则作用范围的输入框
   */
  @NonNull
  public final AppCompatEditText tieUseTo;

  /**
   * 输入替换规则输入框的输入布局
   */
  @NonNull
  public final TextInputLayout tilReplaceRule;

  /**
   * 输入替换规则说明的输入布局
   */
  @NonNull
  public final TextInputLayout tilReplaceSummary;

  /**
   * 输入替换规则输出框的输入布局
   */
  @NonNull
  public final TextInputLayout tilReplaceTo;

  /**
   * 替换规则作用范围的输入布局
   */
  @NonNull
  public final TextInputLayout tilUseTo;

  /**
   * 对话框的确定按钮
   */
  @NonNull
  public final TextView tvOk;

  /**
   * Takes the root and all twelve children by position. Four parameters are AppCompatEditText and
   * four are TextInputLayout, so swapping two of the same type would compile without error; the
   * argument order must match the field list.
   */
  public MoDialogReplaceRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbUseRegex, @NonNull ConstraintLayout llContent,
      @NonNull TextView text1, @NonNull AppCompatEditText tieReplaceRule,
      @NonNull AppCompatEditText tieReplaceSummary, @NonNull AppCompatEditText tieReplaceTo,
      @NonNull AppCompatEditText tieUseTo, @NonNull TextInputLayout tilReplaceRule,
      @NonNull TextInputLayout tilReplaceSummary, @NonNull TextInputLayout tilReplaceTo,
      @NonNull TextInputLayout tilUseTo, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.cbUseRegex = cbUseRegex;
    this.llContent = llContent;
    this.text1 = text1;
    this.tieReplaceRule = tieReplaceRule;
    this.tieReplaceSummary = tieReplaceSummary;
    this.tieReplaceTo = tieReplaceTo;
    this.tieUseTo = tieUseTo;
    this.tilReplaceRule = tilReplaceRule;
    this.tilReplaceSummary = tilReplaceSummary;
    this.tilReplaceTo = tilReplaceTo;
    this.tilUseTo = tilUseTo;
    this.tvOk = tvOk;
  }

  /**
   * 获取根视图组件
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 创建替换规则对话框中的视图组件
   */
  @NonNull
  public static MoDialogReplaceRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * 创建替换规则对话框中的视图组件
   */
  @NonNull
  public static MoDialogReplaceRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root. A non-null parent still
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.mo_dialog_replace_rule, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 获取替换规则对话框中各个视图组件
   */
  @NonNull
  public static MoDialogReplaceRuleBinding bind(@NonNull View rootView) {
    // 记录最近查找的视图名称，查找失败时用于异常信息
    String missingId;
    // The labeled block is the single exit for failures. Each lookup either succeeds and falls
    // through to the next one, or breaks to the throw below. The return inside the block is
    // reached only when every view was found.
    missing: {
      // missingId is assigned before each lookup so that, after a break, it holds the name of the
      // view that failed. For example, if cb_use_regex and ll_content resolve but text1 does not,
      // missingId stays "text1" and the message reads "Missing required view with ID: text1".
      missingId = "cbUseRegex";
      AppCompatCheckBox cbUseRegex = rootView.findViewById(R.id.cb_use_regex);
      if (cbUseRegex == null) {
        break missing;
      }

      missingId = "llContent";
      ConstraintLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missing;
      }

      missingId = "text1";
      TextView text1 = rootView.findViewById(R.id.text1);
      if (text1 == null) {
        break missing;
      }

      missingId = "tieReplaceRule";
      AppCompatEditText tieReplaceRule = rootView.findViewById(R.id.tie_replace_rule);
      if (tieReplaceRule == null) {
        break missing;
      }

      missingId = "tieReplaceSummary";
      AppCompatEditText tieReplaceSummary = rootView.findViewById(R.id.tie_replace_summary);
      if (tieReplaceSummary == null) {
        break missing;
      }

      missingId = "tieReplaceTo";
      AppCompatEditText tieReplaceTo = rootView.findViewById(R.id.tie_replace_to);
      if (tieReplaceTo == null) {
        break missing;
      }

      missingId = "tieUseTo";
      AppCompatEditText tieUseTo = rootView.findViewById(R.id.tie_use_to);
      if (tieUseTo == null) {
        break missing;
      }

      missingId = "tilReplaceRule";
      TextInputLayout tilReplaceRule = rootView.findViewById(R.id.til_replace_rule);
      if (tilReplaceRule == null) {
        break missing;
      }

      missingId = "tilReplaceSummary";
      TextInputLayout tilReplaceSummary = rootView.findViewById(R.id.til_replace_summary);
      if (tilReplaceSummary == null) {
        break missing;
      }

      missingId = "tilReplaceTo";
      TextInputLayout tilReplaceTo = rootView.findViewById(R.id.til_replace_to);
      if (tilReplaceTo == null) {
        break missing;
      }

      missingId = "tilUseTo";
      TextInputLayout tilUseTo = rootView.findViewById(R.id.til_use_to);
      if (tilUseTo == null) {
        break missing;
      }

      missingId = "tvOk";
      TextView tvOk = rootView.findViewById(R.id.tv_ok);
      if (tvOk == null) {
        break missing;
      }

      // The cast of rootView happens only after all twelve lookups pass. A root of the wrong type
      // therefore throws ClassCastException rather than the missing-view message.
      return new MoDialogReplaceRuleBinding((ConstraintLayout) rootView, cbUseRegex, llContent,
          text1, tieReplaceRule, tieReplaceSummary, tieReplaceTo, tieUseTo, tilReplaceRule,
          tilReplaceSummary, tilReplaceTo, tilUseTo, tvOk);
    }
    // Reached only through a break. missingId is definitely assigned here because every break
    // follows an assignment to it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
