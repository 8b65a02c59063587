// Stand-in for the bingoogolapple QR scanner view on zxing (cn.bingoogolapple.qrcode.zxing.ZXingView):
// decodes a picked image with the served zxing core; the camera part is in QRCodeView.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * Decodes a QR code from an image file on a "qr-decode" thread with zxing's MultiFormatReader
 * (TRY_HARDER, UTF-8), then posts any text found to the delegate on the main looper; a null path,
 * an unreadable file or no code gives no callback.
 */
public class ZXingView extends QRCodeView {
    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void decodeQRCode(String path) {
        new Thread(() -> {
            String text = decode(path);
            if (text != null) {
                mainHandler.post(() -> {
                    if (delegate != null) {
                        delegate.onScanQRCodeSuccess(text);
                    }
                });
            }
        }, "qr-decode").start();
    }

    /** The text of the QR code in the image at path, or null when there is none. */
    public static String decode(String path) {
        if (path == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (Exception e) {
            Log.w("ZXingView", "no QR code in " + path, e);
            return null;
        }
    }
}
