/*
 * Tests QR scanning end to end. scan launches the browser, clicks the QR icon, builds the
 * CaptureActivity that was started and reads the camera's preview size. Each test then pushes one
 * synthetic preview frame through the shadow camera's callback. A frame holding a code must load
 * its URL in the browser's web view and finish the scanner; a blank frame must change neither.
 */
package app.qrscan.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import app.browser.*;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.Robolectric;

public class QrScanTest extends AppTest {
    CaptureActivity scanner;
    Camera.Size size;

    void scan() {
        launchBrowsing();
        activity.findViewById(R.id.QR_code_icon).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), intent.getComponent().getClassName());
        scanner = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        size = scanner.camera.getParameters().getPreviewSize();
    }

    String url() {
        return lastUrl(activity.findViewById(R.id.webview1));
    }

    // A frame holding a QR code: its URL loads in the browser and the scanner closes
    @Test
    public void scanLoadsUrl() throws Exception {
        scan();
        int w = size.width, h = size.height;
        BitMatrix m = new QRCodeWriter().encode("http://127.0.0.1:9/qr", BarcodeFormat.QR_CODE, w, h);
        // Frames follow the NV21 layout: w*h luminance bytes, then w*h/2 chroma bytes set to
        // neutral 128. For example, 640 by 480 gives 460800 bytes. Luminance is 0 for dark modules
        // and 255 for light, row by row, with i%w as x and i/w as y.
        byte[] frame = new byte[w * h * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int i = 0; i < w * h; i++) frame[i] = (byte) (m.get(i % w, i / w) ? 0 : 255);
        shadowOf(scanner.camera).invokePreviewCallback(frame);
        assertEquals("http://127.0.0.1:9/qr", url());
        assertTrue(scanner.isFinishing());
        // Destroying the browser's controller must unregister the activity from EventBus's default
        // bus.
        controller.destroy();
        assertFalse(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(activity));
    }

    // A frame with no code: nothing loads and the scanner stays open
    @Test
    public void blankFrameKeepsScanning() {
        scan();
        String before = url();
        shadowOf(scanner.camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        assertEquals(before, url());
        assertFalse(scanner.isFinishing());
    }
}
