/*
 * Maps the share editor layout onto twelve typed child fields plus its RelativeLayout root. The
 * children include a text field, a word-count label, a share icon with an image edge and delete
 * button, a title bar, and a bottom area. The inflate overloads create the tree from
 * R.layout.umeng_socialize_share and delegate to bind. bind checks each id in turn and throws at
 * the first one missing. Callers read the fields after binding and attach the tree by way of
 * getRoot.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class UmengSocializeShareBinding implements ViewBinding {
  /**
   * The top view that inflate produced or that the caller passed to bind; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found by R.id.root. If the top view itself carries that id, this is the same object as
   * rootView, because findViewById also matches the view it is called on.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout umengBack;

  @NonNull
  public final ImageView umengDel;

  @NonNull
  public final RelativeLayout umengImageEdge;

  @NonNull
  public final TextView umengShareBtn;

  @NonNull
  public final ImageView umengShareIcon;

  @NonNull
  public final RelativeLayout umengSocializeShareBottomArea;

  @NonNull
  public final EditText umengSocializeShareEdittext;

  @NonNull
  public final RelativeLayout umengSocializeShareTitlebar;

  @NonNull
  public final TextView umengSocializeShareWordNum;

  @NonNull
  public final TextView umengTitle;

  @NonNull
  public final TextView umengWebTitle;

  public UmengSocializeShareBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull RelativeLayout umengBack, @NonNull ImageView umengDel,
      @NonNull RelativeLayout umengImageEdge, @NonNull TextView umengShareBtn,
      @NonNull ImageView umengShareIcon, @NonNull RelativeLayout umengSocializeShareBottomArea,
      @NonNull EditText umengSocializeShareEdittext,
      @NonNull RelativeLayout umengSocializeShareTitlebar,
      @NonNull TextView umengSocializeShareWordNum, @NonNull TextView umengTitle,
      @NonNull TextView umengWebTitle) {
    this.rootView = rootView;
    this.root = root;
    this.umengBack = umengBack;
    this.umengDel = umengDel;
    this.umengImageEdge = umengImageEdge;
    this.umengShareBtn = umengShareBtn;
    this.umengShareIcon = umengShareIcon;
    this.umengSocializeShareBottomArea = umengSocializeShareBottomArea;
    this.umengSocializeShareEdittext = umengSocializeShareEdittext;
    this.umengSocializeShareTitlebar = umengSocializeShareTitlebar;
    this.umengSocializeShareWordNum = umengSocializeShareWordNum;
    this.umengTitle = umengTitle;
    this.umengWebTitle = umengWebTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengSocializeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // This form builds the view without a parent, so the caller must attach getRoot before it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengSocializeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the inflated top view, not the field named root, which bind resolves
    // separately by id.
    View root = inflater.inflate(R.layout.umeng_socialize_share, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengSocializeShareBinding bind(@NonNull View rootView) {
    String missingId;
    // Twelve lookups run in declaration order, and any null among them breaks out to the throw
    // with that field's name. For example, if only umeng_del is absent, the message ends in
    // umengDel and the later ids are never looked up.
    missingId: {
      RelativeLayout root = rootView.findViewById(R.id.root);
      if (root == null) {
        missingId = "root";
        break missingId;
      }

      RelativeLayout umengBack = rootView.findViewById(R.id.umeng_back);
      if (umengBack == null) {
        missingId = "umengBack";
        break missingId;
      }

      ImageView umengDel = rootView.findViewById(R.id.umeng_del);
      if (umengDel == null) {
        missingId = "umengDel";
        break missingId;
      }

      RelativeLayout umengImageEdge = rootView.findViewById(R.id.umeng_image_edge);
      if (umengImageEdge == null) {
        missingId = "umengImageEdge";
        break missingId;
      }

      TextView umengShareBtn = rootView.findViewById(R.id.umeng_share_btn);
      if (umengShareBtn == null) {
        missingId = "umengShareBtn";
        break missingId;
      }

      ImageView umengShareIcon = rootView.findViewById(R.id.umeng_share_icon);
      if (umengShareIcon == null) {
        missingId = "umengShareIcon";
        break missingId;
      }

      // The fields for the bottom area, edit text and word count must all resolve before
      // construction. No field of the binding is ever null.
      RelativeLayout umengSocializeShareBottomArea = rootView.findViewById(R.id.umeng_socialize_share_bottom_area);
      if (umengSocializeShareBottomArea == null) {
        missingId = "umengSocializeShareBottomArea";
        break missingId;
      }

      EditText umengSocializeShareEdittext = rootView.findViewById(R.id.umeng_socialize_share_edittext);
      if (umengSocializeShareEdittext == null) {
        missingId = "umengSocializeShareEdittext";
        break missingId;
      }

      RelativeLayout umengSocializeShareTitlebar = rootView.findViewById(R.id.umeng_socialize_share_titlebar);
      if (umengSocializeShareTitlebar == null) {
        missingId = "umengSocializeShareTitlebar";
        break missingId;
      }

      TextView umengSocializeShareWordNum = rootView.findViewById(R.id.umeng_socialize_share_word_num);
      if (umengSocializeShareWordNum == null) {
        missingId = "umengSocializeShareWordNum";
        break missingId;
      }

      TextView umengTitle = rootView.findViewById(R.id.umeng_title);
      if (umengTitle == null) {
        missingId = "umengTitle";
        break missingId;
      }

      TextView umengWebTitle = rootView.findViewById(R.id.umeng_web_title);
      if (umengWebTitle == null) {
        missingId = "umengWebTitle";
        break missingId;
      }

      // The cast to RelativeLayout means a different top-level view type fails with
      // ClassCastException, not a missing-id error.
      return new UmengSocializeShareBinding((RelativeLayout) rootView, root, umengBack, umengDel,
          umengImageEdge, umengShareBtn, umengShareIcon, umengSocializeShareBottomArea,
          umengSocializeShareEdittext, umengSocializeShareTitlebar, umengSocializeShareWordNum,
          umengTitle, umengWebTitle);
    }
    // The message carries the field name, not the XML id, for example umengWebTitle rather than
    // umeng_web_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
