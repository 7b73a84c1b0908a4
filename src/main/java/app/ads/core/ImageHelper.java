/*
 * saveBitmap installs an instance as the web view's long-click listener. A long press on an image
 * hands its URL to a SaveImageTask on the shared executor. The static helpers fetch or decode a
 * Bitmap and write it to the public Pictures folder. The permission methods ask for storage
 * access, with or without the camera, through PermissionUtils.
 */
package app.ads.core;

import app.browser.BrowserActivity;
import app.browser.BrowserConfig;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Base64;
import android.view.View;

import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Storage/camera permissions, and saving an image pressed long in the web view to the gallery. */
public class ImageHelper implements View.OnLongClickListener {
    private static final SerialExecutor EXECUTOR = new SerialExecutor(1, 1, 0L);
    final Activity activity;
    final WebView webView;

    ImageHelper(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /** Before a file upload: storage and camera, then the browser's own storage check and its dialog. */
    public static void givePermission(Activity activity) {
        // The cast on the next line requires activity to be a BrowserActivity, otherwise a
        // ClassCastException is thrown.
        givePermissionSimple(activity, true);
        ((BrowserActivity) activity).checkPermission();
    }

    public static void givePermissionSimple(Activity activity, boolean withCamera) {
        String read = Manifest.permission.READ_EXTERNAL_STORAGE, write = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // withCamera true asks for three permissions; false asks for the two storage ones only.
        PermissionUtils.requestPermissions(activity, null, withCamera
                ? new String[]{read, write, Manifest.permission.CAMERA} : new String[]{read, write});
    }

    public static void saveBitmap(Activity activity, WebView webView) {
        webView.setOnLongClickListener(new ImageHelper(activity, webView));
    }

    @Override
    public boolean onLongClick(View v) {
        WebView.HitTestResult result = webView.getHitTestResult();
        if (result == null || result.getExtra() == null || (result.getType() != WebView.HitTestResult.IMAGE_TYPE
                && result.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
            // this listener takes CopyLongClickListener's place: without copying the long click is swallowed
            return !BrowserConfig.replaceflag_IS_CAN_COPY;
        }
        String url = result.getExtra();
        // The format flag is 1 when png appears anywhere in the URL. Both a.png?x=1 and a JPEG
        // under a /pngs/ folder give 1.
        EXECUTOR.execute(new SaveImageTask(url, activity, url.contains("png") ? 1 : 0));
        // Returning true consumes the press, so no other long-press handling runs for it.
        return true;
    }

    public static Bitmap Base64ToBitmap(String base64) {
        // Malformed Base64 makes decode throw IllegalArgumentException. Bytes that are not an
        // image make decodeByteArray return null.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap getBitmap(Context context, String url) {
        try {
            // Returns null on an IOException or when the data is not a decodable image. The
            // finally block disconnects in either case.
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** which: 1 saves a PNG, anything else a JPEG. */
    public static void saveToSystemGallery(Context context, Bitmap bitmap, int which) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The name is the current time in milliseconds plus the extension, e.g. 1700000000000.png.
        File file = new File(dir, System.currentTimeMillis() + (which == 1 ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 affects only JPEG; PNG is lossless and ignores it.
            bitmap.compress(which == 1 ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Reached only after a successful write. The scan adds the file to the media store so
        // gallery apps list it.
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
    }
}
