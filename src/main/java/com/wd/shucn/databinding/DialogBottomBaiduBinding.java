/*
 * Holds typed references to the views of the dialog_bottom_baidu layout, so callers reach them
 * without their own lookups. Callers get an instance from either inflate method, which inflates
 * the layout and passes its root to bind, or they call bind on a view tree they already hold. bind
 * finds each of the twenty-four required children by id in a fixed order and throws on the first
 * one absent. Only when all are present does it build the object. After that, no field changes,
 * because each is final and set once in the constructor.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class DialogBottomBaiduBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts whatever view it is given to this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat dat;

  @NonNull
  public final View divider;

  /**
   * The downloadDat*, process* and ttsBaidu* fields come in sets sharing the suffixes Core,
   * Dxiaomei, Dxiaoyao, Dxiaoyu and Dyaya, but this class only stores them and does not link one
   * set to another.
   */
  @NonNull
  public final AppCompatImageView downloadDatCore;

  @NonNull
  public final AppCompatImageView downloadDatDxiaomei;

  @NonNull
  public final AppCompatImageView downloadDatDxiaoyao;

  @NonNull
  public final AppCompatImageView downloadDatDxiaoyu;

  @NonNull
  public final AppCompatImageView downloadDatDyaya;

  @NonNull
  public final LinearLayoutCompat model;

  @NonNull
  public final AppCompatRadioButton onlinePtNansheng;

  @NonNull
  public final AppCompatRadioButton onlinePtNvsheng;

  @NonNull
  public final AppCompatRadioButton onlineQgErtong;

  @NonNull
  public final AppCompatRadioButton onlineQgNansheng;

  /**
   * Looked up by R.id.onlineRgp, a camel-case id, while every other view here uses a snake_case
   * id, so renaming that id in the layout means changing this lookup too.
   */
  @NonNull
  public final RadioGroup onlineRgp;

  @NonNull
  public final AppCompatRadioButton onlineTbNansheng;

  @NonNull
  public final TextView processCore;

  @NonNull
  public final TextView processDxiaomei;

  @NonNull
  public final TextView processDxiaoyao;

  @NonNull
  public final TextView processDxiaoyu;

  @NonNull
  public final TextView processDyaya;

  /**
   * Unlike the other ttsBaidu* fields, which are radio buttons, this one is a text view.
   */
  @NonNull
  public final AppCompatTextView ttsBaiduCore;

  @NonNull
  public final AppCompatRadioButton ttsBaiduDxiaomei;

  @NonNull
  public final AppCompatRadioButton ttsBaiduDxiaoyao;

  @NonNull
  public final AppCompatRadioButton ttsBaiduDxiaoyu;

  @NonNull
  public final AppCompatRadioButton ttsBaiduDyaya;

  public DialogBottomBaiduBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat dat, @NonNull View divider,
      @NonNull AppCompatImageView downloadDatCore,
      @NonNull AppCompatImageView downloadDatDxiaomei,
      @NonNull AppCompatImageView downloadDatDxiaoyao,
      @NonNull AppCompatImageView downloadDatDxiaoyu,
      @NonNull AppCompatImageView downloadDatDyaya, @NonNull LinearLayoutCompat model,
      @NonNull AppCompatRadioButton onlinePtNansheng,
      @NonNull AppCompatRadioButton onlinePtNvsheng,
      @NonNull AppCompatRadioButton onlineQgErtong,
      @NonNull AppCompatRadioButton onlineQgNansheng, @NonNull RadioGroup onlineRgp,
      @NonNull AppCompatRadioButton onlineTbNansheng, @NonNull TextView processCore,
      @NonNull TextView processDxiaomei, @NonNull TextView processDxiaoyao,
      @NonNull TextView processDxiaoyu, @NonNull TextView processDyaya,
      @NonNull AppCompatTextView ttsBaiduCore, @NonNull AppCompatRadioButton ttsBaiduDxiaomei,
      @NonNull AppCompatRadioButton ttsBaiduDxiaoyao, @NonNull AppCompatRadioButton ttsBaiduDxiaoyu,
      @NonNull AppCompatRadioButton ttsBaiduDyaya) {
    this.rootView = rootView;
    this.dat = dat;
    this.divider = divider;
    this.downloadDatCore = downloadDatCore;
    this.downloadDatDxiaomei = downloadDatDxiaomei;
    this.downloadDatDxiaoyao = downloadDatDxiaoyao;
    this.downloadDatDxiaoyu = downloadDatDxiaoyu;
    this.downloadDatDyaya = downloadDatDyaya;
    this.model = model;
    this.onlinePtNansheng = onlinePtNansheng;
    this.onlinePtNvsheng = onlinePtNvsheng;
    this.onlineQgErtong = onlineQgErtong;
    this.onlineQgNansheng = onlineQgNansheng;
    this.onlineRgp = onlineRgp;
    this.onlineTbNansheng = onlineTbNansheng;
    this.processCore = processCore;
    this.processDxiaomei = processDxiaomei;
    this.processDxiaoyao = processDxiaoyao;
    this.processDxiaoyu = processDxiaoyu;
    this.processDyaya = processDyaya;
    this.ttsBaiduCore = ttsBaiduCore;
    this.ttsBaiduDxiaomei = ttsBaiduDxiaomei;
    this.ttsBaiduDxiaoyao = ttsBaiduDxiaoyao;
    this.ttsBaiduDxiaoyu = ttsBaiduDxiaoyu;
    this.ttsBaiduDyaya = ttsBaiduDyaya;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast; it is the
   * same object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container, and nothing is attached,
   * so the caller must place getRoot() into a view hierarchy itself.
   */
  @NonNull
  public static DialogBottomBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static DialogBottomBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching separately below still lets a non-null parent supply layout
    // params for the root, while attachToParent alone decides whether it is added.
    View root = inflater.inflate(R.layout.dialog_bottom_baidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws for a missing view, the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so a child may sit at any depth. The
   * cast to ConstraintLayout happens only after every lookup succeeds, so a root of another type
   * fails with a ClassCastException, not with a missing-view message.
   */
  @NonNull
  public static DialogBottomBaiduBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the name of the first missing one is reported.
    String missingId;
    // Each break jumps past the return straight to the throw after the block, carrying whichever
    // name was stored last.
    missingId: {
      // The name is set before each lookup, so a failed lookup leaves missingId naming it. For
      // example, if every view through downloadDatDyaya is found but R.id.model is not, the block
      // exits with missingId equal to "model".
      missingId = "dat";
      LinearLayoutCompat dat = rootView.findViewById(R.id.dat);
      if (dat == null) {
        break missingId;
      }

      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      // The reported name is the field name, not the resource id: a missing R.id.download_dat_core
      // is reported as "downloadDatCore".
      missingId = "downloadDatCore";
      AppCompatImageView downloadDatCore = rootView.findViewById(R.id.download_dat_core);
      if (downloadDatCore == null) {
        break missingId;
      }

      missingId = "downloadDatDxiaomei";
      AppCompatImageView downloadDatDxiaomei = rootView.findViewById(R.id.download_dat_dxiaomei);
      if (downloadDatDxiaomei == null) {
        break missingId;
      }

      missingId = "downloadDatDxiaoyao";
      AppCompatImageView downloadDatDxiaoyao = rootView.findViewById(R.id.download_dat_dxiaoyao);
      if (downloadDatDxiaoyao == null) {
        break missingId;
      }

      missingId = "downloadDatDxiaoyu";
      AppCompatImageView downloadDatDxiaoyu = rootView.findViewById(R.id.download_dat_dxiaoyu);
      if (downloadDatDxiaoyu == null) {
        break missingId;
      }

      missingId = "downloadDatDyaya";
      AppCompatImageView downloadDatDyaya = rootView.findViewById(R.id.download_dat_dyaya);
      if (downloadDatDyaya == null) {
        break missingId;
      }

      missingId = "model";
      LinearLayoutCompat model = rootView.findViewById(R.id.model);
      if (model == null) {
        break missingId;
      }

      missingId = "onlinePtNansheng";
      AppCompatRadioButton onlinePtNansheng = rootView.findViewById(R.id.online_pt_nansheng);
      if (onlinePtNansheng == null) {
        break missingId;
      }

      missingId = "onlinePtNvsheng";
      AppCompatRadioButton onlinePtNvsheng = rootView.findViewById(R.id.online_pt_nvsheng);
      if (onlinePtNvsheng == null) {
        break missingId;
      }

      missingId = "onlineQgErtong";
      AppCompatRadioButton onlineQgErtong = rootView.findViewById(R.id.online_qg_ertong);
      if (onlineQgErtong == null) {
        break missingId;
      }

      missingId = "onlineQgNansheng";
      AppCompatRadioButton onlineQgNansheng = rootView.findViewById(R.id.online_qg_nansheng);
      if (onlineQgNansheng == null) {
        break missingId;
      }

      missingId = "onlineRgp";
      RadioGroup onlineRgp = rootView.findViewById(R.id.onlineRgp);
      if (onlineRgp == null) {
        break missingId;
      }

      missingId = "onlineTbNansheng";
      AppCompatRadioButton onlineTbNansheng = rootView.findViewById(R.id.online_tb_nansheng);
      if (onlineTbNansheng == null) {
        break missingId;
      }

      missingId = "processCore";
      TextView processCore = rootView.findViewById(R.id.process_core);
      if (processCore == null) {
        break missingId;
      }

      missingId = "processDxiaomei";
      TextView processDxiaomei = rootView.findViewById(R.id.process_dxiaomei);
      if (processDxiaomei == null) {
        break missingId;
      }

      missingId = "processDxiaoyao";
      TextView processDxiaoyao = rootView.findViewById(R.id.process_dxiaoyao);
      if (processDxiaoyao == null) {
        break missingId;
      }

      missingId = "processDxiaoyu";
      TextView processDxiaoyu = rootView.findViewById(R.id.process_dxiaoyu);
      if (processDxiaoyu == null) {
        break missingId;
      }

      missingId = "processDyaya";
      TextView processDyaya = rootView.findViewById(R.id.process_dyaya);
      if (processDyaya == null) {
        break missingId;
      }

      missingId = "ttsBaiduCore";
      AppCompatTextView ttsBaiduCore = rootView.findViewById(R.id.tts_baidu_core);
      if (ttsBaiduCore == null) {
        break missingId;
      }

      missingId = "ttsBaiduDxiaomei";
      AppCompatRadioButton ttsBaiduDxiaomei = rootView.findViewById(R.id.tts_baidu_dxiaomei);
      if (ttsBaiduDxiaomei == null) {
        break missingId;
      }

      missingId = "ttsBaiduDxiaoyao";
      AppCompatRadioButton ttsBaiduDxiaoyao = rootView.findViewById(R.id.tts_baidu_dxiaoyao);
      if (ttsBaiduDxiaoyao == null) {
        break missingId;
      }

      missingId = "ttsBaiduDxiaoyu";
      AppCompatRadioButton ttsBaiduDxiaoyu = rootView.findViewById(R.id.tts_baidu_dxiaoyu);
      if (ttsBaiduDxiaoyu == null) {
        break missingId;
      }

      missingId = "ttsBaiduDyaya";
      AppCompatRadioButton ttsBaiduDyaya = rootView.findViewById(R.id.tts_baidu_dyaya);
      if (ttsBaiduDyaya == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null.
      return new DialogBottomBaiduBinding((ConstraintLayout) rootView, dat, divider,
          downloadDatCore, downloadDatDxiaomei, downloadDatDxiaoyao, downloadDatDxiaoyu,
          downloadDatDyaya, model, onlinePtNansheng, onlinePtNvsheng, onlineQgErtong,
          onlineQgNansheng, onlineRgp, onlineTbNansheng, processCore, processDxiaomei,
          processDxiaoyao, processDxiaoyu, processDyaya, ttsBaiduCore, ttsBaiduDxiaomei,
          ttsBaiduDxiaoyao, ttsBaiduDxiaoyu, ttsBaiduDyaya);
    }
    // Reached only through a break; for example, a missing process_core view yields "Missing
    // required view with ID: processCore".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
