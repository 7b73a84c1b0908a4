/*
 * Builds a view holding a ScrollWebContainer inside an inflated layout, plus a microphone icon
 * that reloads the page when tapped and can be dragged with a finger. The constructor inflates
 * everything through initView, so getView works right away and tags the root with this object for
 * later lookup. The container's top margin depends on whether the host BrowserActivity is in
 * fullscreen mode. Taps on the search background go to SearchClickListener.
 */
package app.browser.webview;

import app.browser.BrowserActivity;
import app.browser.R;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class VoiceSearchView extends Activity implements View.OnTouchListener {
    public FrameLayout rootLayout;
    private RelativeLayout webViewRoot;
    private ImageView micIcon;
    private View searchBackground;
    /**
     * Set only when the context is a BrowserActivity. While it is null,
     * setFullScreenWebViewLayoutParam leaves the initial layout untouched.
     */
    public BrowserActivity browserActivity;
    public String url;
    ScrollWebContainer webView;
    private ProgressBar progressBar;
    /**
     * The constructor's cast requires an Activity, and every inflation and resource lookup goes
     * through it.
     */
    public Activity activity;

    public VoiceSearchView(Context context) {
        activity = (Activity) context;
        if (context instanceof BrowserActivity) {
            browserActivity = (BrowserActivity) context;
        }
        initView();
    }

    public View getView() {
        rootLayout.setTag(this);
        return rootLayout;
    }

    public View initView() {
        rootLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.voice_search_view, null);
        micIcon = rootLayout.findViewById(R.id.mike_icon);
        searchBackground = rootLayout.findViewById(R.id.rl_searchbg);
        progressBar = rootLayout.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);
        webViewRoot = rootLayout.findViewById(R.id.rl_webview_root);
        webView = new ScrollWebContainer(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        // Index 0 puts the container first in drawing order, beneath the layout's other children.
        webViewRoot.addView(webView, 0);
        setFullScreenWebViewLayoutParam();

        searchBackground.setOnClickListener(new SearchClickListener(this));
        micIcon.setOnClickListener(new ReloadClickListener(this));
        micIcon.setOnTouchListener(this);
        // Long presses on the web view root open a context menu through the activity.
        activity.registerForContextMenu(webViewRoot);
        return rootLayout;
    }

    /**
     * Replaces the container's layout params: a zero top margin in fullscreen, the
     * web_view_top_margin dimension otherwise. It does nothing without a BrowserActivity.
     */
    public void setFullScreenWebViewLayoutParam() {
        int topMarginHeight = activity.getResources().getDimensionPixelSize(R.dimen.web_view_top_margin);
        if (browserActivity == null) {
            return;
        }
        if (browserActivity.isFullScreenMode()) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.topMargin = 0;
            webView.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.topMargin = topMarginHeight;
            webView.setLayoutParams(params);
        }
    }

    /**
     * Raw screen coordinates at touch down, used only for the 10 px drag threshold.
     */
    private int startX;
    private int startY;
    /**
     * Finger position minus the view's margins at touch down, so the view keeps its grab point
     * while it moves.
     */
    private int offsetX;
    private int offsetY;
    /**
     * Becomes true once the current gesture passes the threshold, and is reset on every
     * ACTION_DOWN.
     */
    boolean dragging;

    // Moves the touched view with the finger; once it has moved more than 10px the touch is consumed.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int X = (int) event.getRawX();
        final int Y = (int) event.getRawY();
        // ACTION_MASK strips the pointer index bits. Actions other than down and move change
        // nothing.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                offsetX = X - lParams.leftMargin;
                offsetY = Y - lParams.topMargin;
                startX = X;
                startY = Y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                // Example: grabbed at raw (300,500) with margins (250,400), the offsets are
                // (50,100); moving to (320,530) sets the margins to (270,430). The negative right
                // and bottom margins let the view extend past the frame edges instead of
                // shrinking.
                layoutParams.leftMargin = X - offsetX;
                layoutParams.topMargin = Y - offsetY;
                layoutParams.rightMargin = -250;
                layoutParams.bottomMargin = -250;
                v.setLayoutParams(layoutParams);
                if (Math.abs(X - startX) > 10 || Math.abs(Y - startY) > 10) {
                    dragging = true;
                }
                rootLayout.invalidate();
                break;
        }
        // Returning false for a plain tap lets the click listener still fire the reload. Returning
        // true after a drag consumes the release, so no click follows.
        if (dragging) {
            return true;
        }
        return false;
    }

    final void showSearch(String url) {
    }

    public ScrollWebContainer getWebView() {
        return webView;
    }


}
