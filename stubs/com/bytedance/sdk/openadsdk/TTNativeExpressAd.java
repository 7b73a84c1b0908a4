// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): an express ad whose view is a blank View.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    private final View view;

    TTNativeExpressAd(Context context) {
        view = new View(context);
    }

    /** The blank view needs no rendering. */
    public void render() {
    }

    public View getExpressAdView() {
        return view;
    }

    /** -1: unknown type; the blank ad opens nothing. */
    public int getInteractionType() {
        return -1;
    }

    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.show();
    }
}
