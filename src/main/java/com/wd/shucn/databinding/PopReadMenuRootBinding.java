/*
 * Holds typed references to the pop_read_menu_root layout: a FrameLayout root containing the
 * flMenu FrameLayout, a plain vMenuBg view and seven bottom panels whose types come from the app's
 * readbottom widget package. Callers either inflate through one of the two inflate methods or pass
 * an existing root to bind. bind resolves all nine children by id and returns an instance only if
 * each one is present. Otherwise it throws NullPointerException naming the first child it could
 * not find.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.dlg.readbottom.ReadBottomAutoPage;
import com.wd.shucn.widget.dlg.readbottom.ReadBottomNormalMenu;
import com.wd.shucn.widget.dlg.readbottom.ReadBottomReadBaidu;
import com.wd.shucn.widget.dlg.readbottom.ReadBottomReadBase;
import com.wd.shucn.widget.dlg.readbottom.ReadBottomReadSys;
import com.wd.shucn.widget.dlg.readbottom.ReadBottomSettingMenu;
import com.wd.shucn.widget.dlg.readbottom.ReadBottomSettingMore;

public final class PopReadMenuRootBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMenu;

  /**
   * Each ll… panel field is declared as its own panel class, so the layout must place that class
   * or a subclass under the matching id. Otherwise the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ReadBottomAutoPage llMenuBottomAutoPage;

  @NonNull
  public final ReadBottomNormalMenu llMenuBottomNormal;

  @NonNull
  public final ReadBottomReadBaidu llMenuBottomReadBaidu;

  @NonNull
  public final ReadBottomReadBase llMenuBottomReadBase;

  @NonNull
  public final ReadBottomReadSys llMenuBottomReadSys;

  @NonNull
  public final ReadBottomSettingMenu llMenuBottomSetting;

  @NonNull
  public final ReadBottomSettingMore llMenuBottomSettingMore;

  /**
   * vMenuBg is kept as a plain View, so any widget placed under v_menu_bg satisfies bind.
   */
  @NonNull
  public final View vMenuBg;

  /**
   * Assigns the fields without checking them. The non-null guarantee comes from bind, which calls
   * this only after all nine lookups have returned views.
   */
  public PopReadMenuRootBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMenu,
      @NonNull ReadBottomAutoPage llMenuBottomAutoPage,
      @NonNull ReadBottomNormalMenu llMenuBottomNormal,
      @NonNull ReadBottomReadBaidu llMenuBottomReadBaidu,
      @NonNull ReadBottomReadBase llMenuBottomReadBase,
      @NonNull ReadBottomReadSys llMenuBottomReadSys,
      @NonNull ReadBottomSettingMenu llMenuBottomSetting,
      @NonNull ReadBottomSettingMore llMenuBottomSettingMore, @NonNull View vMenuBg) {
    this.rootView = rootView;
    this.flMenu = flMenu;
    this.llMenuBottomAutoPage = llMenuBottomAutoPage;
    this.llMenuBottomNormal = llMenuBottomNormal;
    this.llMenuBottomReadBaidu = llMenuBottomReadBaidu;
    this.llMenuBottomReadBase = llMenuBottomReadBase;
    this.llMenuBottomReadSys = llMenuBottomReadSys;
    this.llMenuBottomSetting = llMenuBottomSetting;
    this.llMenuBottomSettingMore = llMenuBottomSettingMore;
    this.vMenuBg = vMenuBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReadMenuRootBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against a container, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReadMenuRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by addView afterward.
    // attachToParent set to true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_read_menu_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReadMenuRootBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in a fixed order, starting with flMenu and ending with vMenuBg. Example: with
    // both fl_menu and v_menu_bg absent, the break happens at the first lookup and the message
    // reads "Missing required view with ID: flMenu".
    missingId: {
      missingId = "flMenu";
      FrameLayout flMenu = rootView.findViewById(R.id.fl_menu);
      if (flMenu == null) {
        break missingId;
      }

      missingId = "llMenuBottomAutoPage";
      ReadBottomAutoPage llMenuBottomAutoPage = rootView.findViewById(R.id.ll_menu_bottom_auto_page);
      if (llMenuBottomAutoPage == null) {
        break missingId;
      }

      missingId = "llMenuBottomNormal";
      ReadBottomNormalMenu llMenuBottomNormal = rootView.findViewById(R.id.ll_menu_bottom_normal);
      if (llMenuBottomNormal == null) {
        break missingId;
      }

      missingId = "llMenuBottomReadBaidu";
      ReadBottomReadBaidu llMenuBottomReadBaidu = rootView.findViewById(R.id.ll_menu_bottom_read_baidu);
      if (llMenuBottomReadBaidu == null) {
        break missingId;
      }

      missingId = "llMenuBottomReadBase";
      ReadBottomReadBase llMenuBottomReadBase = rootView.findViewById(R.id.ll_menu_bottom_read_base);
      if (llMenuBottomReadBase == null) {
        break missingId;
      }

      missingId = "llMenuBottomReadSys";
      ReadBottomReadSys llMenuBottomReadSys = rootView.findViewById(R.id.ll_menu_bottom_read_sys);
      if (llMenuBottomReadSys == null) {
        break missingId;
      }

      missingId = "llMenuBottomSetting";
      ReadBottomSettingMenu llMenuBottomSetting = rootView.findViewById(R.id.ll_menu_bottom_setting);
      if (llMenuBottomSetting == null) {
        break missingId;
      }

      missingId = "llMenuBottomSettingMore";
      ReadBottomSettingMore llMenuBottomSettingMore = rootView.findViewById(R.id.ll_menu_bottom_setting_more);
      if (llMenuBottomSettingMore == null) {
        break missingId;
      }

      missingId = "vMenuBg";
      View vMenuBg = rootView.findViewById(R.id.v_menu_bg);
      if (vMenuBg == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout, or it throws ClassCastException.
      return new PopReadMenuRootBinding((FrameLayout) rootView, flMenu, llMenuBottomAutoPage,
          llMenuBottomNormal, llMenuBottomReadBaidu, llMenuBottomReadBase, llMenuBottomReadSys,
          llMenuBottomSetting, llMenuBottomSettingMore, vMenuBg);
    }
    // This throw is reached only through a break, after missingId has been set to the absent
    // view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
