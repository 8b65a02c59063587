// Stand-in for the bingoogolapple QR scanner view (cn.bingoogolapple.qrcode.core.QRCodeView), which no
// registry here serves. The camera is a device this build has none of: starting it reports a camera
// error to the delegate. A picked image is decoded for real (see ZXingView).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Opens the camera; there is none here, so the delegate hears of a camera error. */
    public void startCamera() {
        mainHandler.post(() -> {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
        });
    }

    /** Starts looking for a code in the camera preview; without a camera there is no preview. */
    public void startSpotAndShowRect() {
    }

    public void stopCamera() {
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    /** Decodes the QR code in the image file at path and hands its text to the delegate. */
    public abstract void decodeQRCode(String path);

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
