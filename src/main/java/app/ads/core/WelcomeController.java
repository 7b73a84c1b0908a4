/*
 * Base class for splash-screen controllers, whose subclasses implement load and destory.
 * jumpWhenCanClick must be called twice before it opens BrowserActivity and finishes the current
 * activity, because the first call only sets canJumpImmediately. onPause sets that flag, so the
 * next onResume performs the jump.
 */
package app.ads.core;

import app.browser.BrowserActivity;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;

public abstract class WelcomeController {
    protected Activity activity;
    public boolean canJumpImmediately = false;
    protected boolean jumped;
    protected Handler timeoutHandler;
    protected ViewGroup splashContainer;

    public WelcomeController(Activity activity) {
        this.activity = activity;
    }

    public abstract void load(RelativeLayout container);

    public abstract void destory();

    /**
     * Casts the activity to BrowserActivity, so any other activity type throws ClassCastException
     * here.
     */
    protected void jump() {
        ((BrowserActivity) activity).hideWelcome();
    }

    protected TTAdNative.SplashAdListener newSplashAdListener() {
        return new SplashAdListenerImpl(this);
    }

    protected void jumpWhenCanClick() {
        if (canJumpImmediately) {
            AppHelper.goActivity(activity, BrowserActivity.class);
            activity.finish();
        }else {
            canJumpImmediately = true;
        }
    }

    public void onResume() {
        if (this.canJumpImmediately) {
            jumpWhenCanClick();
        }
    }

    public void onPause(){
        canJumpImmediately = true;
    }
}
