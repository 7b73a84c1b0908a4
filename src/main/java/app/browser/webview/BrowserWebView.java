/*
 * Ties a ScrollWebContainer to a progress bar and a history of visited pages. The constructor
 * installs BrowserChromeClient and an ImageJsBridge exposed to pages as imageBridge, both built on
 * this object so they share its fields. anim moves the progress bar by making this object the
 * animator's update listener, and addHistory records pages by URL. base64ToFile is a static helper
 * that writes a data-URL payload into the public Downloads folder.
 */
package app.browser.webview;

import app.browser.BrowserActivity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.ProgressBar;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class BrowserWebView implements ValueAnimator.AnimatorUpdateListener {
    final Context context;
    final ScrollWebContainer mWebView;
    public final ProgressBar progressBar;
    public int mCurProgress;
    View xCustomView;
    IX5WebChromeClient.CustomViewCallback xCustomViewCallback;
    View xprogressvideo;
    String currTitle;
    final BrowserActivity webViewPage;
    public ResultCallback callback;
    /**
     * Keyed by URL: a revisit replaces the title but keeps the page's first place in the order.
     */
    public final Map<String, String> history = new LinkedHashMap<>();
    private ValueAnimator animator;

    public BrowserWebView(BrowserActivity page, ScrollWebContainer webView, ProgressBar progressBar, Context context) {
        this.webViewPage = page;
        this.mWebView = webView;
        this.progressBar = progressBar;
        this.context = context;
        webView.setWebChromeClient(new BrowserChromeClient(this));
        webView.addJavascriptInterface(new ImageJsBridge(this), "imageBridge");
    }

    public void anim(int from, int to, long duration) {
        // Cancelling the previous animator first keeps two animations from writing the bar at
        // once.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        mCurProgress = (Integer) animation.getAnimatedValue();
        progressBar.setProgress(mCurProgress);
    }

    void addHistory(WebView view, String title) {
        history.put(view.getUrl(), title);
    }

    public static void base64ToFile(Context context, String base64, String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // Everything up to the first comma, such as a data:image/png;base64 prefix, is
            // skipped; with no comma indexOf gives -1 and the whole string is decoded.
            out.write(Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
