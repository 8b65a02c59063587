/*
 * Holds typed references to the views of the menu_replace_rule_activity layout: a ConstraintLayout
 * root, five AppCompatTextView actions and five LinearLayoutCompat containers. inflate parses the
 * layout and delegates to bind. bind resolves the ten children in a fixed order and either returns
 * the holder or throws, naming the first one that is absent. The holder keeps no other state;
 * getRoot hands back the same root instance on every call, and the fields stay bound to that one
 * tree.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class MenuReplaceRuleActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionAdd;

  @NonNull
  public final AppCompatTextView actionDelAll;

  @NonNull
  public final AppCompatTextView actionImport;

  @NonNull
  public final AppCompatTextView actionImportOnline;

  @NonNull
  public final AppCompatTextView actionSelectAll;

  @NonNull
  public final LinearLayoutCompat llActionAddReplaceRule;

  @NonNull
  public final LinearLayoutCompat llActionDelAll;

  @NonNull
  public final LinearLayoutCompat llActionSelectAll;

  @NonNull
  public final LinearLayoutCompat llImportLocal;

  @NonNull
  public final LinearLayoutCompat llImportOnline;

  /**
   * Takes the views in the same order bind resolves them; bind checks each one for null before it
   * gets here, so the constructor itself does no checks.
   */
  public MenuReplaceRuleActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionAdd, @NonNull AppCompatTextView actionDelAll,
      @NonNull AppCompatTextView actionImport, @NonNull AppCompatTextView actionImportOnline,
      @NonNull AppCompatTextView actionSelectAll,
      @NonNull LinearLayoutCompat llActionAddReplaceRule,
      @NonNull LinearLayoutCompat llActionDelAll,
      @NonNull LinearLayoutCompat llActionSelectAll, @NonNull LinearLayoutCompat llImportLocal,
      @NonNull LinearLayoutCompat llImportOnline) {
    this.rootView = rootView;
    this.actionAdd = actionAdd;
    this.actionDelAll = actionDelAll;
    this.actionImport = actionImport;
    this.actionImportOnline = actionImportOnline;
    this.actionSelectAll = actionSelectAll;
    this.llActionAddReplaceRule = llActionAddReplaceRule;
    this.llActionDelAll = llActionDelAll;
    this.llActionSelectAll = llActionSelectAll;
    this.llImportLocal = llImportLocal;
    this.llImportOnline = llImportOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuReplaceRuleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied until some container
    // adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuReplaceRuleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the inflater size the root for that parent without
    // adding it; the explicit addView that follows is the only attach step.
    View root = inflater.inflate(R.layout.menu_replace_rule_activity, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuReplaceRuleActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.action_add;
      // findViewById searches rootView and its descendants and returns the first match; if the id
      // sits on a view of another class, this cast throws ClassCastException instead of reaching
      // the null check.
      AppCompatTextView actionAdd = (AppCompatTextView) rootView.findViewById(id);
      if (actionAdd == null) {
        missingId = "actionAdd";
        break missingId;
      }

      id = R.id.action_del_all;
      AppCompatTextView actionDelAll = (AppCompatTextView) rootView.findViewById(id);
      if (actionDelAll == null) {
        missingId = "actionDelAll";
        break missingId;
      }

      id = R.id.action_import;
      AppCompatTextView actionImport = (AppCompatTextView) rootView.findViewById(id);
      if (actionImport == null) {
        missingId = "actionImport";
        break missingId;
      }

      id = R.id.action_import_online;
      AppCompatTextView actionImportOnline = (AppCompatTextView) rootView.findViewById(id);
      if (actionImportOnline == null) {
        missingId = "actionImportOnline";
        break missingId;
      }

      id = R.id.action_select_all;
      AppCompatTextView actionSelectAll = (AppCompatTextView) rootView.findViewById(id);
      if (actionSelectAll == null) {
        missingId = "actionSelectAll";
        break missingId;
      }

      id = R.id.ll_action_add_replace_rule;
      // The LinearLayoutCompat lookups run only after all five text views were found, so a layout
      // missing both a text view and a row reports the text view.
      LinearLayoutCompat llActionAddReplaceRule = (LinearLayoutCompat) rootView.findViewById(id);
      if (llActionAddReplaceRule == null) {
        missingId = "llActionAddReplaceRule";
        break missingId;
      }

      id = R.id.ll_action_del_all;
      LinearLayoutCompat llActionDelAll = (LinearLayoutCompat) rootView.findViewById(id);
      if (llActionDelAll == null) {
        missingId = "llActionDelAll";
        break missingId;
      }

      id = R.id.ll_action_select_all;
      LinearLayoutCompat llActionSelectAll = (LinearLayoutCompat) rootView.findViewById(id);
      if (llActionSelectAll == null) {
        missingId = "llActionSelectAll";
        break missingId;
      }

      id = R.id.ll_import_local;
      LinearLayoutCompat llImportLocal = (LinearLayoutCompat) rootView.findViewById(id);
      if (llImportLocal == null) {
        missingId = "llImportLocal";
        break missingId;
      }

      id = R.id.ll_import_online;
      LinearLayoutCompat llImportOnline = (LinearLayoutCompat) rootView.findViewById(id);
      if (llImportOnline == null) {
        missingId = "llImportOnline";
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; this is the only point where
      // the root's own type is checked.
      return new MenuReplaceRuleActivityBinding((ConstraintLayout) rootView, actionAdd, actionDelAll,
          actionImport, actionImportOnline, actionSelectAll, llActionAddReplaceRule, llActionDelAll,
          llActionSelectAll, llImportLocal, llImportOnline);
    }
    // Example: if ll_action_del_all and ll_import_online are both absent, the check for
    // llActionDelAll breaks out first, so the message names only llActionDelAll and the later
    // lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
