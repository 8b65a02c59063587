/*
 * Wraps a native express ad in a FrameLayout whose real work is done by a core object built
 * asynchronously. The constructor extracts the bound ad data at once, runs manager initialization
 * on GDTADManager.INIT_EXECUTOR, then posts core creation to the main looper. Calls to
 * preloadVideo, render and negativeFeedback made before that finishes only raise pending flags,
 * which the posted task replays once the core exists. Window attach and temporary-detach callbacks
 * are forwarded to an optional ViewBindStatusListener.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.NEADI;
import com.qq.e.comm.pi.NEADVI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeExpressADView extends FrameLayout {
  public NEADVI adCore;
  public ViewBindStatusListener bindStatusListener;
  public boolean initialized = false;
  /**
   * Pending flags are set by calls that arrive before initialization and read by the posted init
   * task; volatile makes a write from any thread visible to that task.
   */
  public volatile boolean preloadPending = false;
  public volatile boolean renderPending = false;
  public NativeExpressMediaListener mediaListener;
  public Map<String, String> ext = new HashMap<String, String>();
  public volatile boolean negativeFeedbackPending = false;
  public AdData boundData;

  public NativeExpressADView(final NEADI i, final Context context, final ADSize size, final String appId,
      final String posId, final JSONObject jsonObject, final HashMap<String, JSONObject> map) {
    super(context);
    boundData = extractAdData(map);
    // 将NativeExpressADView的初始化工作移动到主线程之外
    GDTADManager.INIT_EXECUTOR.execute(new Runnable() {
      @Override
      public void run() {
        // If manager initialization fails, no core is created and initialized stays false, so
        // later preload, render and feedback calls keep only setting their pending flags.
        if (GDTADManager.getInstance().initWith(context, appId)) {
          try {
            final POFactory factory = GDTADManager.getInstance().getPM().getPOFactory();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
              @Override
              public void run() {
                try {
                  if (factory != null) {
                    adCore = factory.getNativeExpressADView(i, context, NativeExpressADView.this, size, appId,
                        posId, jsonObject, map);
                    initialized = true;
                    // The saved media listener is attached first, so the core already has its
                    // adapter before any replayed preload, render or feedback runs.
                    if (mediaListener != null) {
                      setMediaListener(mediaListener);
                    }
                    if (preloadPending) {
                      preloadVideo();
                    }
                    if (renderPending) {
                      render();
                    }
                    if (negativeFeedbackPending) {
                      negativeFeedback();
                    }
                  }
                } catch (Throwable e) {
                  GDTLogger.e("Exception while init Native Express AD View Core", e);
                } finally {
                  // Set even when core creation throws, so later calls pass the pending check and
                  // log an error while adCore is null instead of queuing.
                  initialized = true;
                }
              }
            });
          } catch (Throwable e) {
            GDTLogger.e("Exception while init Native Express AD View plugin", e);
          }
        } else {
          GDTLogger.e("Fail to init ADManager");
        }
      }
    });
  }

  public void destroy() {
    if (adCore != null) {
      adCore.destroy();
    }
  }

  /**
   * 获取绑定的AdData数据
   * @return adData
   */
  public AdData getBoundData() {
    return boundData;
  }

  public void negativeFeedback() {
    if (!initialized) {
      negativeFeedbackPending = true;
      return;
    }
    if (adCore != null) {
      adCore.reportAdNegative();
      negativeFeedbackPending = false;
    } else {
      GDTLogger.e("Native Express negativeFeedback  core is null");
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (bindStatusListener != null) {
      bindStatusListener.onAttachedToWindow();
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (bindStatusListener != null) {
      bindStatusListener.onDetachedFromWindow();
    }
  }

  @Override
  public void onFinishTemporaryDetach() {
    super.onFinishTemporaryDetach();
    if (bindStatusListener != null) {
      bindStatusListener.onFinishTemporaryDetach();
    }
  }

  @Override
  public void onStartTemporaryDetach() {
    super.onStartTemporaryDetach();
    if (bindStatusListener != null) {
      bindStatusListener.onStartTemporaryDetach();
    }
  }

  public void preloadVideo() {
    if (!initialized) {
      preloadPending = true;
      return;
    }
    if (adCore != null) {
      adCore.preloadVideo();
    } else {
      GDTLogger.e("Native Express AD View Init Error");
    }
  }

  public void render() {
    if (!initialized) {
      renderPending = true;
      return;
    }
    if (adCore != null) {
      adCore.render();
    } else {
      GDTLogger.e("Native Express AD View Init Error");
    }
  }

  /**
   * Unlike render, there is no pending flag here: a size set before the core exists has no effect.
   */
  public void setAdSize(ADSize size) {
    if (adCore != null) {
      adCore.setAdSize(size);
    }
  }

  public void setMediaListener(NativeExpressMediaListener listener) {
    // The listener is stored even while the core is null so the init task can attach it later;
    // passing null replaces the stored listener but leaves the core's adapter unchanged.
    mediaListener = listener;
    if (adCore != null && listener != null) {
      adCore.setAdListener(new NativeExpressAD.ADListenerAdapter(listener));
    }
  }

  /**
   * 设置监听View是否被绑定到窗口的listener
   */
  public void setViewBindStatusListener(ViewBindStatusListener listener) {
    bindStatusListener = listener;
  }

  /**
   * Looks up key "adinfo" in the map, then the same key inside that JSONObject, and returns the
   * value only if it is an AdData. A null map, a missing map entry or a non-AdData value gives
   * null; JSONObject.get throws JSONException when the inner key is absent, which also returns
   * null.
   */
  public static AdData extractAdData(HashMap<String, JSONObject> map) {
    Object obj = null;
    try {
      JSONObject data = map != null ? map.get("adinfo") : null;
      obj = data != null ? data.get("adinfo") : null;
    } catch (JSONException e) {
      return null;
    }
    return obj instanceof AdData ? (AdData) obj : null;
  }

  /**
   * View是否被绑定到窗口的监听器
   */
  public interface ViewBindStatusListener {
    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onFinishTemporaryDetach();

    void onStartTemporaryDetach();
  }
}
