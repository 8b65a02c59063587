/*
 * Holds typed references to the views of the activity_subscription_currentnone layout, so callers
 * reach each child through a field instead of repeated lookups. Either inflate overload turns the
 * layout resource into a view tree and hands its root to bind. bind finds every required child by
 * ID in a fixed order and stops at the first absent one with a NullPointerException naming it.
 * When all are found, bind passes them to the constructor, which only stores them in final fields,
 * and getRoot returns the top-level ConstraintLayout.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.wd.shucn.R;
import com.wd.shucn.widget.views.UIRecyclerView;
import com.wd.shucn.widget.views.UIWaveView;

/**
 * Fields are final and assigned only in the constructor, so an instance keeps pointing at the
 * views found when it was bound; a fresh inflation of the layout needs a fresh instance.
 */
public final class ActivitySubscriptionCurrentnoneBinding implements ViewBinding {
  /**
   * Top of the bound tree: the exact view given to bind, cast to ConstraintLayout, and the value
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout actionBar;

  @NonNull
  public final View banner;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final AppCompatButton buy;

  @NonNull
  public final View gap;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView privacy;

  @NonNull
  public final UIRecyclerView recyclerView;

  @NonNull
  public final View shadesDivider;

  @NonNull
  public final AppCompatTextView subscriptionService;

  @NonNull
  public final AppCompatTextView termsOfService;

  @NonNull
  public final AppCompatTextView tip;

  @NonNull
  public final AppCompatTextView tipAboutCcpSummary;

  @NonNull
  public final AppCompatTextView tipAboutCcpTitle;

  @NonNull
  public final AppCompatTextView tipAboutVipSummary;

  @NonNull
  public final AppCompatTextView tipAboutVipTitle;

  @NonNull
  public final AppCompatTextView tipCancellation;

  @NonNull
  public final AppCompatTextView tipManage;

  @NonNull
  public final AppCompatTextView tipPayment;

  @NonNull
  public final AppCompatTextView tipRenewal;

  @NonNull
  public final AppCompatTextView tipSubscriptionAgrTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final UIWaveView waveV1;

  @NonNull
  public final UIWaveView waveV2;

  public ActivitySubscriptionCurrentnoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout actionBar, @NonNull View banner, @NonNull ConstraintLayout bottom,
      @NonNull AppCompatButton buy, @NonNull View gap, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout llContent, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView privacy, @NonNull UIRecyclerView recyclerView,
      @NonNull View shadesDivider, @NonNull AppCompatTextView subscriptionService,
      @NonNull AppCompatTextView termsOfService, @NonNull AppCompatTextView tip,
      @NonNull AppCompatTextView tipAboutCcpSummary, @NonNull AppCompatTextView tipAboutCcpTitle,
      @NonNull AppCompatTextView tipAboutVipSummary, @NonNull AppCompatTextView tipAboutVipTitle,
      @NonNull AppCompatTextView tipCancellation, @NonNull AppCompatTextView tipManage,
      @NonNull AppCompatTextView tipPayment, @NonNull AppCompatTextView tipRenewal,
      @NonNull AppCompatTextView tipSubscriptionAgrTitle, @NonNull Toolbar toolbar,
      @NonNull UIWaveView waveV1, @NonNull UIWaveView waveV2) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.banner = banner;
    this.bottom = bottom;
    this.buy = buy;
    this.gap = gap;
    this.icon = icon;
    this.llContent = llContent;
    this.name = name;
    this.privacy = privacy;
    this.recyclerView = recyclerView;
    this.shadesDivider = shadesDivider;
    this.subscriptionService = subscriptionService;
    this.termsOfService = termsOfService;
    this.tip = tip;
    this.tipAboutCcpSummary = tipAboutCcpSummary;
    this.tipAboutCcpTitle = tipAboutCcpTitle;
    this.tipAboutVipSummary = tipAboutVipSummary;
    this.tipAboutVipTitle = tipAboutVipTitle;
    this.tipCancellation = tipCancellation;
    this.tipManage = tipManage;
    this.tipPayment = tipPayment;
    this.tipRenewal = tipRenewal;
    this.tipSubscriptionAgrTitle = tipSubscriptionAgrTitle;
    this.toolbar = toolbar;
    this.waveV1 = waveV1;
    this.waveV2 = waveV2;
  }

  /**
   * Returns the same ConstraintLayout stored at construction, narrowing the ViewBinding return
   * type so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the returned root is detached and
   * has no LayoutParams derived from a parent until the caller adds it somewhere.
   */
  @NonNull
  public static ActivitySubscriptionCurrentnoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionCurrentnoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a non-null parent only supplies LayoutParams for
    // the root; attaching is done separately below, which keeps the returned view the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_subscription_currentnone, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates and wraps an existing tree: each ID is looked up under rootView in declaration
   * order, and the first lookup that returns null sets missingId and leaves the labeled block, so
   * later IDs are never searched; for example a tree lacking only R.id.buy passes actionBar,
   * banner and bottom, then throws with a message ending in buy.
   */
  @NonNull
  public static ActivitySubscriptionCurrentnoneBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block gives every failure one exit: break skips the constructor call and lands
    // on the throw after the block, while success returns from inside it, so the throw is reached
    // only when a view is missing.
    missingId: {
      id = R.id.action_bar;
      // findViewById checks rootView itself and then its descendants, so IDs nested at any depth
      // are found; if two views share an ID, whichever the search meets first is bound.
      AppBarLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        missingId = "actionBar";
        break missingId;
      }

      id = R.id.banner;
      View banner = rootView.findViewById(id);
      if (banner == null) {
        missingId = "banner";
        break missingId;
      }

      id = R.id.bottom;
      ConstraintLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        missingId = "bottom";
        break missingId;
      }

      id = R.id.buy;
      AppCompatButton buy = rootView.findViewById(id);
      if (buy == null) {
        missingId = "buy";
        break missingId;
      }

      id = R.id.gap;
      View gap = rootView.findViewById(id);
      if (gap == null) {
        missingId = "gap";
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        missingId = "icon";
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        missingId = "llContent";
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        missingId = "name";
        break missingId;
      }

      id = R.id.privacy;
      AppCompatTextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        missingId = "privacy";
        break missingId;
      }

      id = R.id.recycler_view;
      // The generic findViewById result is assigned to the project's UIRecyclerView type, so the
      // layout must use that class or a subclass for this ID or binding fails here with
      // ClassCastException.
      UIRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.shades_divider;
      View shadesDivider = rootView.findViewById(id);
      if (shadesDivider == null) {
        missingId = "shadesDivider";
        break missingId;
      }

      id = R.id.subscription_service;
      AppCompatTextView subscriptionService = rootView.findViewById(id);
      if (subscriptionService == null) {
        missingId = "subscriptionService";
        break missingId;
      }

      id = R.id.terms_of_service;
      AppCompatTextView termsOfService = rootView.findViewById(id);
      if (termsOfService == null) {
        missingId = "termsOfService";
        break missingId;
      }

      id = R.id.tip;
      AppCompatTextView tip = rootView.findViewById(id);
      if (tip == null) {
        missingId = "tip";
        break missingId;
      }

      id = R.id.tip_about_ccp_summary;
      AppCompatTextView tipAboutCcpSummary = rootView.findViewById(id);
      if (tipAboutCcpSummary == null) {
        missingId = "tipAboutCcpSummary";
        break missingId;
      }

      id = R.id.tip_about_ccp_title;
      AppCompatTextView tipAboutCcpTitle = rootView.findViewById(id);
      if (tipAboutCcpTitle == null) {
        missingId = "tipAboutCcpTitle";
        break missingId;
      }

      id = R.id.tip_about_vip_summary;
      AppCompatTextView tipAboutVipSummary = rootView.findViewById(id);
      if (tipAboutVipSummary == null) {
        missingId = "tipAboutVipSummary";
        break missingId;
      }

      id = R.id.tip_about_vip_title;
      AppCompatTextView tipAboutVipTitle = rootView.findViewById(id);
      if (tipAboutVipTitle == null) {
        missingId = "tipAboutVipTitle";
        break missingId;
      }

      id = R.id.tip_cancellation;
      AppCompatTextView tipCancellation = rootView.findViewById(id);
      if (tipCancellation == null) {
        missingId = "tipCancellation";
        break missingId;
      }

      id = R.id.tip_manage;
      AppCompatTextView tipManage = rootView.findViewById(id);
      if (tipManage == null) {
        missingId = "tipManage";
        break missingId;
      }

      id = R.id.tip_payment;
      AppCompatTextView tipPayment = rootView.findViewById(id);
      if (tipPayment == null) {
        missingId = "tipPayment";
        break missingId;
      }

      id = R.id.tip_renewal;
      AppCompatTextView tipRenewal = rootView.findViewById(id);
      if (tipRenewal == null) {
        missingId = "tipRenewal";
        break missingId;
      }

      id = R.id.tip_subscription_agr_title;
      AppCompatTextView tipSubscriptionAgrTitle = rootView.findViewById(id);
      if (tipSubscriptionAgrTitle == null) {
        missingId = "tipSubscriptionAgrTitle";
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      id = R.id.wave_v1;
      UIWaveView waveV1 = rootView.findViewById(id);
      if (waveV1 == null) {
        missingId = "waveV1";
        break missingId;
      }

      id = R.id.wave_v2;
      UIWaveView waveV2 = rootView.findViewById(id);
      if (waveV2 == null) {
        missingId = "waveV2";
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups succeed, so a tree whose
      // root is another type passes every ID check and then fails with ClassCastException.
      return new ActivitySubscriptionCurrentnoneBinding((ConstraintLayout) rootView, actionBar,
          banner, bottom, buy, gap, icon, llContent, name, privacy, recyclerView, shadesDivider,
          subscriptionService, termsOfService, tip, tipAboutCcpSummary, tipAboutCcpTitle,
          tipAboutVipSummary, tipAboutVipTitle, tipCancellation, tipManage, tipPayment, tipRenewal,
          tipSubscriptionAgrTitle, toolbar, waveV1, waveV2);
    }
    // Reached only after a break; the message carries the camel-case field name rather than the
    // resource name, for example Missing required view with ID: waveV2 when only R.id.wave_v2 is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
