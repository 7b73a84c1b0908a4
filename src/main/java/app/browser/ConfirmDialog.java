/*
 * Builds the dialog from one inflated layout with its message text hidden. Cancel dismisses the
 * dialog. setPositiveButton sets the other button's label and stores its listener in
 * clickListener.
 */
package app.browser;

import app.browser.dialog.BaseDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/** The exit dialog with a native ad: layout dhijhcaiecf, the ad's view in place of the message. */
public class ConfirmDialog extends BaseDialog {
    DialogInterface.OnClickListener clickListener;
    private final LinearLayout rootView;
    private final TextView sure;

    public ConfirmDialog(Context context) {
        super(context, R.style.aebdhifeeci);
        rootView = (LinearLayout) View.inflate(context, R.layout.dhijhcaiecf, null);
        TextView cancel = rootView.findViewById(R.id.cancel);
        sure = rootView.findViewById(R.id.sure);
        rootView.findViewById(R.id.content_text).setVisibility(View.GONE);
        cancel.setText(context.getString(R.string.dceheefeece));
        cancel.setOnClickListener(new DismissClickListener(this));
        sure.setOnClickListener(new DismissCallbackClickListener(this));
        setContentView(rootView);
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        sure.setText(text);
        clickListener = listener;
    }

    public void setAd(TTNativeExpressAd ad) {
        View adView = ad.getExpressAdView();
        // A view can have only one parent, and addView throws IllegalStateException if the ad view
        // still belongs to another, so it is detached first.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // Index 1 puts the ad just after the root layout's first child.
        rootView.addView(adView, 1);
    }
}
