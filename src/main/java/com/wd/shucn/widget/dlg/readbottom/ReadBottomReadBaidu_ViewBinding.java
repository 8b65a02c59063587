/*
 * Binds the public view fields of ReadBottomReadBaidu to its layout and releases them again. The
 * fields are a time label, views time0 through time60, decrease, increase and default controls for
 * speed and pitch with their value labels, four baidu_ views, an engine label and an action view.
 * The constructor resolves 22 ids under a source view and stores each in the target. unbind
 * returns them all to null, so the panel's code can use the fields only between these two calls.
 */
package com.wd.shucn.widget.dlg.readbottom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;

public class ReadBottomReadBaidu_ViewBinding implements Unbinder {
  /**
   * Holds the panel while it is bound; it is null after unbind.
   */
  public ReadBottomReadBaidu target;

  @UiThread
  public ReadBottomReadBaidu_ViewBinding(ReadBottomReadBaidu target) {
    // Searches the panel's own view tree for every id, with the panel serving as both target and
    // source.
    this(target, target);
  }

  @UiThread
  public ReadBottomReadBaidu_ViewBinding(ReadBottomReadBaidu target, View source) {
    this.target = target;

    // Most views here are requested as AppCompatTextView, so the panel can set their text without
    // casting.
    target.tv_time = ViewFinder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", AppCompatTextView.class);
    target.time0 = ViewFinder.findRequiredViewAsType(source, R.id.time0, "field 'time0'", AppCompatTextView.class);
    target.time10 = ViewFinder.findRequiredViewAsType(source, R.id.time10, "field 'time10'", AppCompatTextView.class);
    target.time20 = ViewFinder.findRequiredViewAsType(source, R.id.time20, "field 'time20'", AppCompatTextView.class);
    target.time30 = ViewFinder.findRequiredViewAsType(source, R.id.time30, "field 'time30'", AppCompatTextView.class);
    target.time40 = ViewFinder.findRequiredViewAsType(source, R.id.time40, "field 'time40'", AppCompatTextView.class);
    target.time50 = ViewFinder.findRequiredViewAsType(source, R.id.time50, "field 'time50'", AppCompatTextView.class);
    target.time60 = ViewFinder.findRequiredViewAsType(source, R.id.time60, "field 'time60'", AppCompatTextView.class);
    // The speed and pitch step controls and tts_action are requested only as plain View, so no
    // particular widget class is expected of them.
    target.speed_decrease = ViewFinder.findRequiredView(source, R.id.speed_decrease, "field 'speed_decrease'");
    target.speed_increase = ViewFinder.findRequiredView(source, R.id.speed_increase, "field 'speed_increase'");
    target.speed_default = ViewFinder.findRequiredViewAsType(source, R.id.speed_default, "field 'speed_default'", AppCompatTextView.class);
    target.pitch_decrease = ViewFinder.findRequiredView(source, R.id.pitch_decrease, "field 'pitch_decrease'");
    target.pitch_increase = ViewFinder.findRequiredView(source, R.id.pitch_increase, "field 'pitch_increase'");
    target.pitch_default = ViewFinder.findRequiredViewAsType(source, R.id.pitch_default, "field 'pitch_default'", AppCompatTextView.class);
    target.txt_speed = ViewFinder.findRequiredViewAsType(source, R.id.txt_speed, "field 'txt_speed'", AppCompatTextView.class);
    target.txt_pitch = ViewFinder.findRequiredViewAsType(source, R.id.txt_pitch, "field 'txt_pitch'", AppCompatTextView.class);
    target.baidu_xiaomei = ViewFinder.findRequiredViewAsType(source, R.id.baidu_xiaomei, "field 'baidu_xiaomei'", AppCompatTextView.class);
    target.baidu_xiaoyu = ViewFinder.findRequiredViewAsType(source, R.id.baidu_xiaoyu, "field 'baidu_xiaoyu'", AppCompatTextView.class);
    target.baidu_xiaoyao = ViewFinder.findRequiredViewAsType(source, R.id.baidu_xiaoyao, "field 'baidu_xiaoyao'", AppCompatTextView.class);
    target.baidu_yaya = ViewFinder.findRequiredViewAsType(source, R.id.baidu_yaya, "field 'baidu_yaya'", AppCompatTextView.class);
    target.tts_engine = ViewFinder.findRequiredViewAsType(source, R.id.tts_engine, "field 'tts_engine'", AppCompatTextView.class);
    target.tts_action = ViewFinder.findRequiredView(source, R.id.tts_action, "field 'tts_action'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and clearing the field first makes unbind one-shot. A repeat
    // call hits the null check below and throws IllegalStateException.
    ReadBottomReadBaidu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, in the same order, so none of them
    // keeps a view reachable through the panel.
    target.tv_time = null;
    target.time0 = null;
    target.time10 = null;
    target.time20 = null;
    target.time30 = null;
    target.time40 = null;
    target.time50 = null;
    target.time60 = null;
    target.speed_decrease = null;
    target.speed_increase = null;
    target.speed_default = null;
    target.pitch_decrease = null;
    target.pitch_increase = null;
    target.pitch_default = null;
    target.txt_speed = null;
    target.txt_pitch = null;
    target.baidu_xiaomei = null;
    target.baidu_xiaoyu = null;
    target.baidu_xiaoyao = null;
    target.baidu_yaya = null;
    target.tts_engine = null;
    target.tts_action = null;
  }
}
