/*
 * Scans a QR code with the camera, or decodes one from a picked image, and returns the text to the
 * caller as the "result" extra with RESULT_OK. Camera and storage permissions are requested on
 * every onStart; once they are granted the camera starts spotting, and onStop stops it. The
 * gallery button tries the system content picker. If starting it throws, FilePickActivity is
 * opened instead, and it posts the chosen path on the REQUEST_QR_IMAGE tag to
 * handleImportBookSourceLocal. A successful decode reaches onScanQRCodeSuccess, which finishes the
 * activity.
 */
package com.wd.shucn.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.PermissionUtils;
import com.hy.shucn.Presenter;
import com.hy.shucn.UriUtils;
import com.wd.shucn.R;
import com.wd.shucn.activity.ActivityEx;

public class QRActivity extends ActivityEx implements QRCodeView.Delegate {

    /**
     * Request code sent with the image picker and checked in onActivityResult.
     */
    public final int cameraRequestCode = 202;
    /**
     * Request code for the repeat permission request made after a refusal.
     */
    public final int permissionRequestCode = 303;
    public final String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};
    @BindView(R.id.caption)
    public View caption;

    @BindView(R.id.navigation_icon)
    public View backV;

    @BindView(R.id.action1)
    public TextView actionV;

    @BindView(R.id.zxingview)
    public ZXingView zxingview;

    @BindView(R.id.fab_flashlight)
    public FloatingActionButton fabFlashlight;

    /**
     * Tracks the torch state, which the button below flips without asking ZXingView.
     */
    public boolean flashlightOn;

    /**
     * Static accessors that the anonymous permission callbacks use to reach the activity's
     * permission list and to start the request again.
     */
    public static String[] getPermissions(QRActivity activity) {
        return activity.permissions;
    }

    public static void retryPermissionRequest(QRActivity activity) {
        activity.requestCameraPermissions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public Presenter getBarConfig() {
        return null;
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_qr);
        ButterKnife.bind(this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        backV.setOnClickListener(v -> onBackPressed());
        actionV.setOnClickListener(v -> openImagePicker());
    }

    //open image picker
    private void openImagePicker() {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            // Any exception from starting the picker, such as no app handling GET_CONTENT, leads
            // to the in-app file picker instead.
            startActivityForResult(intent, cameraRequestCode);
        } catch (Exception e) {
            Intent intent = new Intent(QRActivity.this, FilePickActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // FilePickActivity posts the chosen file's absolute path on this tag, and
            // handleImportBookSourceLocal subscribes to it.
            intent.putExtra("rxbusTag", "REQUEST_QR_IMAGE");
            startActivity(intent);
            // Turns off the window transition so the picker's own slide-in animation is what
            // shows.
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void tintNavigationIcon() {
        super.tintNavigationIcon();
        backV.setBackground(DrawableUtils.getBackground(this, 0));
        TextView title = caption.findViewById(R.id.title);
        title.setText(this.getResources().getString(R.string.scan_qr_code));
        actionV.setText(this.getResources().getString(R.string.gallery));
    }

    @Override
    public void initData() {
        zxingview.setDelegate(this);
        fabFlashlight.setOnClickListener(v -> {
            if (flashlightOn) {
                flashlightOn = false;
                zxingview.closeFlashlight();
            } else {
                flashlightOn = true;
                zxingview.openFlashlight();
            }
        });
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Intent intent = new Intent();
        // Callers read the decoded text from the "result" extra.
        intent.putExtra("result", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("REQUEST_QR_IMAGE")})
    public void handleImportBookSourceLocal(String path) {
        // Decodes the path that FilePickActivity posted; the outcome reaches the delegate
        // callbacks just as a camera scan does.
        zxingview.decodeQRCode(path);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Spotting restarts on every result, whether cancelled or not.
        zxingview.startSpotAndShowRect();
        if (resultCode == RESULT_OK && requestCode == cameraRequestCode) {
            // data is read only for RESULT_OK with the picker's request code, and its Uri is
            // turned into a file path for decodeQRCode.
            String path = UriUtils.getPathFromUri(this, data.getData());
            zxingview.decodeQRCode(path);
        }
    }

    @Override
    public void onDestroy() {
        zxingview.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    private void requestCameraPermissions() {
        // When permission is granted this starts the camera and spotting. When it is refused it
        // asks again with permissionRequestCode, and that answer comes back through
        // onRequestPermissionsResult.
        PermissionUtils.requestPermissions(this, permissions, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                zxingview.startCamera();
                zxingview.startSpotAndShowRect();
            }

            @Override
            public void onPermissionDenied(String... permissions) {
                Toast.makeText(QRActivity.this, R.string.qr_per, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionRefused(String... permissions) {
                PermissionUtils.requestPermissionsWithCode(QRActivity.this, getPermissions(QRActivity.this), permissionRequestCode);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permissions again after the system dialog. If they are now granted,
        // retryPermissionRequest runs requestCameraPermissions, which starts the camera; if they
        // are refused again, the app settings screen opens.
        PermissionUtils.requestPermissions(this, this.permissions, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                retryPermissionRequest(QRActivity.this);
            }

            @Override
            public void onPermissionDenied(String... permissions) {
                Toast.makeText(QRActivity.this, R.string.qr_per, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionRefused(String... permissions) {
                PermissionUtils.openSettings(QRActivity.this);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requested on every start, so the camera restarts after onStop has stopped it.
        requestCameraPermissions();
    }

    @Override
    public void onStop() {
        zxingview.stopCamera();
        super.onStop();
    }
}
