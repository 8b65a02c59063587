/*
 * Wraps the pop_read_menu_bottom_read_baidu layout, whose ConstraintLayout root holds text views,
 * plain spacer views and LinearLayout controls, and gives each one as a typed final field. inflate
 * builds the tree and delegates to bind. bind looks up thirty-two ids in a fixed order under the
 * given root and throws a NullPointerException naming the first field whose view cannot be found.
 * Only when every lookup succeeds is the root cast to ConstraintLayout and the binding built, so
 * an object returned by bind never holds a null field. Listeners and text are set by the code
 * using the fields, never here.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

/**
 * Exposes each view as a public final field set once, so a binding stays tied to the tree it was
 * bound to for its whole life.
 */
public final class PopReadMenuBottomReadBaiduBinding implements ViewBinding {
    /**
     * Top of the bound tree. bind casts the view it receives to ConstraintLayout, so binding a
     * tree rooted in any other type ends in a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * baiduXiaomei, baiduXiaoyao, baiduXiaoyu and baiduYaya are text views bound to the snake-case
     * ids of the same spelling. This class attaches no behavior to them; whatever they do is set
     * up by the code using the binding.
     */
    @NonNull
    public final AppCompatTextView baiduXiaomei;

    @NonNull
    public final AppCompatTextView baiduXiaoyao;

    @NonNull
    public final AppCompatTextView baiduXiaoyu;

    @NonNull
    public final AppCompatTextView baiduYaya;

    /**
     * divider, divider3, gap1, gap2 and gap3 are typed only as View, so the layout may use any
     * widget for them. They are still required: a missing one fails bind just like any other
     * field.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View divider3;

    @NonNull
    public final View gap1;

    @NonNull
    public final View gap2;

    @NonNull
    public final View gap3;

    /**
     * pitchDecrease and pitchIncrease are LinearLayout containers while pitchDefault is a text
     * view, and the speed trio follows the same split. This matters when wiring them, since only
     * the text views accept setText.
     */
    @NonNull
    public final LinearLayout pitchDecrease;

    @NonNull
    public final AppCompatTextView pitchDefault;

    @NonNull
    public final LinearLayout pitchIncrease;

    @NonNull
    public final LinearLayout speedDecrease;

    @NonNull
    public final AppCompatTextView speedDefault;

    @NonNull
    public final LinearLayout speedIncrease;

    /**
     * R.id.t1 is also bound by PopReadMenuBottomReadBaseBinding. That causes no clash, because
     * each bind searches only under its own root, unless both layouts sit inside the one tree
     * passed to bind.
     */
    @NonNull
    public final AppCompatTextView t1;

    @NonNull
    public final AppCompatTextView t2;

    @NonNull
    public final AppCompatTextView t3;

    @NonNull
    public final AppCompatTextView t4;

    @NonNull
    public final AppCompatTextView t5;

    /**
     * time0 through time60 are seven separate text views with no array or list over them, so code
     * that treats them as a group must name all seven.
     */
    @NonNull
    public final AppCompatTextView time0;

    @NonNull
    public final AppCompatTextView time10;

    @NonNull
    public final AppCompatTextView time20;

    @NonNull
    public final AppCompatTextView time30;

    @NonNull
    public final AppCompatTextView time40;

    @NonNull
    public final AppCompatTextView time50;

    @NonNull
    public final AppCompatTextView time60;

    @NonNull
    public final AppCompatTextView ttsAction;

    @NonNull
    public final AppCompatTextView ttsEngine;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView txtPitch;

    @NonNull
    public final AppCompatTextView txtSpeed;

    /**
     * Takes all thirty-three views in the same order as the fields. With this many parameters of
     * the same type, swapping two arguments still compiles and only shows up at run time, so
     * building through bind avoids ordering mistakes.
     */
    public PopReadMenuBottomReadBaiduBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView baiduXiaomei, @NonNull AppCompatTextView baiduXiaoyao,
            @NonNull AppCompatTextView baiduXiaoyu, @NonNull AppCompatTextView baiduYaya,
            @NonNull View divider, @NonNull View divider3, @NonNull View gap1, @NonNull View gap2,
            @NonNull View gap3, @NonNull LinearLayout pitchDecrease,
            @NonNull AppCompatTextView pitchDefault, @NonNull LinearLayout pitchIncrease,
            @NonNull LinearLayout speedDecrease, @NonNull AppCompatTextView speedDefault,
            @NonNull LinearLayout speedIncrease, @NonNull AppCompatTextView t1,
            @NonNull AppCompatTextView t2, @NonNull AppCompatTextView t3,
            @NonNull AppCompatTextView t4, @NonNull AppCompatTextView t5,
            @NonNull AppCompatTextView time0, @NonNull AppCompatTextView time10,
            @NonNull AppCompatTextView time20, @NonNull AppCompatTextView time30,
            @NonNull AppCompatTextView time40, @NonNull AppCompatTextView time50,
            @NonNull AppCompatTextView time60, @NonNull AppCompatTextView ttsAction,
            @NonNull AppCompatTextView ttsEngine, @NonNull AppCompatTextView tvTime,
            @NonNull AppCompatTextView txtPitch, @NonNull AppCompatTextView txtSpeed) {
        this.rootView = rootView;
        this.baiduXiaomei = baiduXiaomei;
        this.baiduXiaoyao = baiduXiaoyao;
        this.baiduXiaoyu = baiduXiaoyu;
        this.baiduYaya = baiduYaya;
        this.divider = divider;
        this.divider3 = divider3;
        this.gap1 = gap1;
        this.gap2 = gap2;
        this.gap3 = gap3;
        this.pitchDecrease = pitchDecrease;
        this.pitchDefault = pitchDefault;
        this.pitchIncrease = pitchIncrease;
        this.speedDecrease = speedDecrease;
        this.speedDefault = speedDefault;
        this.speedIncrease = speedIncrease;
        this.t1 = t1;
        this.t2 = t2;
        this.t3 = t3;
        this.t4 = t4;
        this.t5 = t5;
        this.time0 = time0;
        this.time10 = time10;
        this.time20 = time20;
        this.time30 = time30;
        this.time40 = time40;
        this.time50 = time50;
        this.time60 = time60;
        this.ttsAction = ttsAction;
        this.ttsEngine = ttsEngine;
        this.tvTime = tvTime;
        this.txtPitch = txtPitch;
        this.txtSpeed = txtSpeed;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so constraint-specific calls on
     * the root need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a parent and is returned
     * detached.
     */
    @NonNull
    public static PopReadMenuBottomReadBaiduBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopReadMenuBottomReadBaiduBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so LayoutInflater returns the new root rather than parent,
        // while a non-null parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.pop_read_menu_bottom_read_baidu, parent, false);
        // Attaching is done here by hand. A null parent together with attachToParent true makes
        // addView throw a NullPointerException before any lookup happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a binding failure leaves the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Accepts any view, not only one inflated here. findViewById checks rootView and then its
     * descendants and returns the first match, so duplicate ids resolve to whichever view that
     * search reaches first.
     */
    @NonNull
    public static PopReadMenuBottomReadBaiduBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by name.
        String missingId;
        // Example: if baidu_xiaomei through speed_increase all resolve but t1 does not, the break
        // leaves missingId at t1 and the thrown message ends in t1. No later view, such as time0,
        // is looked up at all.
        missingId: {
            missingId = "baiduXiaomei";
            // The generic findViewById casts implicitly on assignment, so a view with this id that
            // is not an AppCompatTextView throws ClassCastException rather than being reported as
            // missing.
            AppCompatTextView baiduXiaomei = rootView.findViewById(R.id.baidu_xiaomei);
            if (baiduXiaomei == null) {
                break missingId;
            }

            missingId = "baiduXiaoyao";
            AppCompatTextView baiduXiaoyao = rootView.findViewById(R.id.baidu_xiaoyao);
            if (baiduXiaoyao == null) {
                break missingId;
            }

            missingId = "baiduXiaoyu";
            AppCompatTextView baiduXiaoyu = rootView.findViewById(R.id.baidu_xiaoyu);
            if (baiduXiaoyu == null) {
                break missingId;
            }

            missingId = "baiduYaya";
            AppCompatTextView baiduYaya = rootView.findViewById(R.id.baidu_yaya);
            if (baiduYaya == null) {
                break missingId;
            }

            missingId = "divider";
            // Typed as View, so this lookup fails only when the id is absent, never because of a
            // type mismatch.
            View divider = rootView.findViewById(R.id.divider);
            if (divider == null) {
                break missingId;
            }

            missingId = "divider3";
            View divider3 = rootView.findViewById(R.id.divider3);
            if (divider3 == null) {
                break missingId;
            }

            missingId = "gap1";
            View gap1 = rootView.findViewById(R.id.gap1);
            if (gap1 == null) {
                break missingId;
            }

            missingId = "gap2";
            View gap2 = rootView.findViewById(R.id.gap2);
            if (gap2 == null) {
                break missingId;
            }

            missingId = "gap3";
            View gap3 = rootView.findViewById(R.id.gap3);
            if (gap3 == null) {
                break missingId;
            }

            missingId = "pitchDecrease";
            LinearLayout pitchDecrease = rootView.findViewById(R.id.pitch_decrease);
            if (pitchDecrease == null) {
                break missingId;
            }

            missingId = "pitchDefault";
            AppCompatTextView pitchDefault = rootView.findViewById(R.id.pitch_default);
            if (pitchDefault == null) {
                break missingId;
            }

            missingId = "pitchIncrease";
            LinearLayout pitchIncrease = rootView.findViewById(R.id.pitch_increase);
            if (pitchIncrease == null) {
                break missingId;
            }

            missingId = "speedDecrease";
            LinearLayout speedDecrease = rootView.findViewById(R.id.speed_decrease);
            if (speedDecrease == null) {
                break missingId;
            }

            missingId = "speedDefault";
            AppCompatTextView speedDefault = rootView.findViewById(R.id.speed_default);
            if (speedDefault == null) {
                break missingId;
            }

            missingId = "speedIncrease";
            LinearLayout speedIncrease = rootView.findViewById(R.id.speed_increase);
            if (speedIncrease == null) {
                break missingId;
            }

            missingId = "t1";
            AppCompatTextView t1 = rootView.findViewById(R.id.t1);
            if (t1 == null) {
                break missingId;
            }

            missingId = "t2";
            AppCompatTextView t2 = rootView.findViewById(R.id.t2);
            if (t2 == null) {
                break missingId;
            }

            missingId = "t3";
            AppCompatTextView t3 = rootView.findViewById(R.id.t3);
            if (t3 == null) {
                break missingId;
            }

            missingId = "t4";
            AppCompatTextView t4 = rootView.findViewById(R.id.t4);
            if (t4 == null) {
                break missingId;
            }

            missingId = "t5";
            AppCompatTextView t5 = rootView.findViewById(R.id.t5);
            if (t5 == null) {
                break missingId;
            }

            missingId = "time0";
            AppCompatTextView time0 = rootView.findViewById(R.id.time0);
            if (time0 == null) {
                break missingId;
            }

            missingId = "time10";
            AppCompatTextView time10 = rootView.findViewById(R.id.time10);
            if (time10 == null) {
                break missingId;
            }

            missingId = "time20";
            AppCompatTextView time20 = rootView.findViewById(R.id.time20);
            if (time20 == null) {
                break missingId;
            }

            missingId = "time30";
            AppCompatTextView time30 = rootView.findViewById(R.id.time30);
            if (time30 == null) {
                break missingId;
            }

            missingId = "time40";
            AppCompatTextView time40 = rootView.findViewById(R.id.time40);
            if (time40 == null) {
                break missingId;
            }

            missingId = "time50";
            AppCompatTextView time50 = rootView.findViewById(R.id.time50);
            if (time50 == null) {
                break missingId;
            }

            missingId = "time60";
            AppCompatTextView time60 = rootView.findViewById(R.id.time60);
            if (time60 == null) {
                break missingId;
            }

            missingId = "ttsAction";
            AppCompatTextView ttsAction = rootView.findViewById(R.id.tts_action);
            if (ttsAction == null) {
                break missingId;
            }

            missingId = "ttsEngine";
            AppCompatTextView ttsEngine = rootView.findViewById(R.id.tts_engine);
            if (ttsEngine == null) {
                break missingId;
            }

            missingId = "tvTime";
            AppCompatTextView tvTime = rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            missingId = "txtPitch";
            AppCompatTextView txtPitch = rootView.findViewById(R.id.txt_pitch);
            if (txtPitch == null) {
                break missingId;
            }

            missingId = "txtSpeed";
            AppCompatTextView txtSpeed = rootView.findViewById(R.id.txt_speed);
            if (txtSpeed == null) {
                break missingId;
            }

            // Reached only after all thirty-two lookups passed, and the root cast happens only
            // now. A ClassCastException here therefore means the root itself is not a
            // ConstraintLayout.
            return new PopReadMenuBottomReadBaiduBinding((ConstraintLayout) rootView, baiduXiaomei,
                    baiduXiaoyao, baiduXiaoyu, baiduYaya, divider, divider3, gap1, gap2, gap3,
                    pitchDecrease, pitchDefault, pitchIncrease, speedDecrease, speedDefault,
                    speedIncrease, t1, t2, t3, t4, t5, time0, time10, time20, time30, time40, time50,
                    time60, ttsAction, ttsEngine, tvTime, txtPitch, txtSpeed);
        }
        // Several absent views still yield one message, naming only the first in lookup order,
        // because each break skips all the lookups after it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
