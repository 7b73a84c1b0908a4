/*
 * The camera is held only between onResume and onPause. Preview starts once both the camera and
 * the surface exist, which is why onResume and surfaceCreated each call startPreview. Every
 * preview frame goes through onPreviewFrame until a code decodes, after which callbacks stop, the
 * text is sent and the activity finishes.
 */
package app.qrscan.activity;

import app.ads.core.Event;
import app.ads.core.EventBus;
import app.browser.BaseApplication;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * QR scanner: shows the camera preview and decodes each preview frame (NV21) with ZXing; the first code
 * found goes to the browser as Event(scanResultCode, text).
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private final QRCodeReader reader = new QRCodeReader();
    private SurfaceHolder holder;
    Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView surfaceView = new SurfaceView(this);
        surfaceView.getHolder().addCallback(this);
        setContentView(surfaceView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open throws a RuntimeException when the camera is busy or denied and returns
            // null when there is no back camera; both cases end the activity.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            finish();
            return;
        }
        // Rotates only the on-screen preview; the bytes passed to onPreviewFrame stay in the
        // sensor's orientation.
        camera.setDisplayOrientation(90);
        camera.setPreviewCallback(this);
        startPreview();
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // Clearing the callback before release stops frames arriving for a released camera.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private void startPreview() {
        // Whichever of onResume and surfaceCreated comes second actually starts the preview.
        if (camera != null && holder != null) {
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        holder = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        Camera.Size size = cam.getParameters().getPreviewSize();
        try {
            // Only the Y plane is read, the first width*height bytes of the NV21 frame, e.g.
            // 1280*720 = 921,600 bytes.
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
            // Stopping callbacks first keeps a later frame from sending the result again before
            // finish takes effect.
            cam.setPreviewCallback(null);
            EventBus.sendEvent(new Event<>(BaseApplication.scanResultCode, text));
            finish();
        } catch (ReaderException e) {
            // no code in this frame: keep scanning
        } finally {
            // The one reader serves every frame, so it is reset after each, found or not.
            reader.reset();
        }
    }
}
