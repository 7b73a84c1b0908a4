/*
 * Builds a custom confirmation dialog. Callers chain setters for title, HTML message, button texts
 * and listeners, then call show; onCreate then inflates the layout and copies those values into
 * its views. Width comes from a dimension resource and height wraps content; both are applied to
 * the window in the constructors and can be changed later with setHeight or setSize. show does
 * nothing over a finishing or destroyed activity, and ShowCommonMessage is the static alert used
 * when constructor setup throws.
 */
package app.browser;

import app.browser.dialog.BaseDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.widget.TextView;

public class MessageDialog extends BaseDialog {
    protected Context context;
    protected Resources resources;
    /**
     * The 300 is only a starting value: both constructors replace it with WRAP_CONTENT and the
     * width with the resource dimension, unless an earlier step throws.
     */
    private int dialogWidth = 0, dialogHeight = 300;
    private CharSequence titleText = null;
    private String messageText = null;
    private CharSequence positiveText = null, negativeText = null;
    /**
     * Package-private, and null until set through setPositiveButton or setNegativeButton.
     */
    DialogInterface.OnClickListener positiveListener = null, negativeListener = null;

    /**
     * Arbitrary caller object; closeJsPrompt acts on it only when it is a JsResult.
     */
    private Object tag = null;

    public MessageDialog(Context context) {
        super(context, R.style.aebdhifeeci);
        try {
            this.context = context;
            this.resources = context.getResources();

            Window dialogWindow = this.getWindow();
            dialogWidth = context.getResources().getDimensionPixelSize(R.dimen.eaegdhefeid);
            dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT;
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = dialogWidth;
            lp.height = dialogHeight;
            dialogWindow.setAttributes(lp);
            // The default constructor makes the dialog modal: neither an outside touch nor the
            // back key cancels it.
            setCanceledOnTouchOutside(false);
            setCancelable(false);

        } catch (Exception ex) {
            // If any setup step throws, the steps after it are skipped and the exception text is
            // shown in a separate alert.
            ShowCommonMessage(context, ex.getLocalizedMessage());
        }
    }

    public MessageDialog(Context context, boolean cancelOnTouchOutside) {
        super(context, R.style.aebdhifeeci);
        try {
            this.context = context;
            this.resources = context.getResources();

            Window dialogWindow = this.getWindow();
            dialogWidth = context.getResources().getDimensionPixelSize(R.dimen.eaegdhefeid);
            dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT;
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = dialogWidth;
            lp.height = dialogHeight;
            dialogWindow.setAttributes(lp);
            // One flag drives both outside-touch and back-key cancelling, so true makes the dialog
            // fully dismissible and false makes it modal.
            setCanceledOnTouchOutside(cancelOnTouchOutside);
            setCancelable(cancelOnTouchOutside);

        } catch (Exception ex) {
            ShowCommonMessage(context, ex.getLocalizedMessage());
        }
    }

    public static void ShowCommonMessage(Context context, String message) {
        // A null context returns with nothing shown.
        if (context == null) return;

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.iiahicfjegs))
                .setMessage(message)
                .setIcon(R.drawable.ggegeajgeaopush)
                .setPositiveButton(context.getString(R.string.gecabicbeeg), new CommonMessageClickListener())
                .create();
        // Uses the system-alert window type, so the alert is not an ordinary activity window.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The view is built at create time, so title, message and button setters must be called
        // before the first show; later calls do not update views already inflated.
        addContentView(initContentView(context), new ViewGroup.LayoutParams(dialogWidth, dialogHeight));
    }

    @Override
    public void show() {
        // Precondition: context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;
        boolean canShow = true;
        if (activity != null) {
            // When the activity is finishing or destroyed, super.show is never called and show
            // returns silently.
            if (activity.isFinishing()) {
                canShow = false;
            }
            if (activity.isDestroyed()) {
                canShow = false;
            }
        }
        if (canShow) {
            super.show();
        }

    }

    /**
     * Cancelling the JsResult answers a pending JavaScript dialog as if the user chose cancel; a
     * tag of any other type is left alone.
     */
    private void closeJsPrompt() {
        if (tag != null) {
            if (tag instanceof JsResult) {
                ((JsResult) tag).cancel();
            }
        }

    }

    @Override
    public void dismiss() {
        // Exceptions from the platform dismiss, such as a window already detached, are caught and
        // ignored.
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }


    private View initContentView(Context context) {
        this.mContext = context;
        View rootView = View.inflate(context, R.layout.dhijhcaiecf, null);
        TextView cancel, sure, tvTips;
        TextView contentText;
        cancel = rootView.findViewById(R.id.cancel);
        tvTips = rootView.findViewById(R.id.tv_tips);
        sure = rootView.findViewById(R.id.sure);
        contentText = rootView.findViewById(R.id.content_text);
        // The message is rendered as HTML, so markup tags in it take effect instead of showing as
        // text.
        contentText.setText(Html.fromHtml(messageText));
        tvTips.setText(this.titleText);

        // Click handling is passed to CancelListener and SureListener, each given this dialog.
        cancel.setOnClickListener(new CancelListener(this));
        sure.setOnClickListener(new SureListener(this));
        cancel.setText(this.negativeText);
        sure.setText(this.positiveText);
        return rootView;

    }


    public MessageDialog setMessageEx(String message) {
        this.messageText = message;
        return this;
    }

    /**
     * Resolves the string at call time through the resources captured by the constructor.
     */
    public MessageDialog setMessageEx(int res_id) {
        this.messageText = resources.getString(res_id);
        return this;
    }

    public MessageDialog setPositiveButton(String positiveText,
                                           DialogInterface.OnClickListener clickListener) {
        this.positiveText = positiveText;
        this.positiveListener = clickListener;
        return this;
    }

    public MessageDialog setNegativeButton(String negativeText,
                                           DialogInterface.OnClickListener clickListener) {
        this.negativeText = negativeText;
        this.negativeListener = clickListener;
        return this;
    }

    public MessageDialog setTitleEx(CharSequence title) {
        this.titleText = title;
        return this;
    }

    public MessageDialog setTitleEx(int resid) {
        this.titleText = resources.getString(resid);
        return this;
    }

    /**
     * Ignores the resource id and just returns this, so chained calls still work.
     */
    public MessageDialog setTitleIcon(int resid) {
        return this;
    }

    public MessageDialog setTag(Object tag) {
        this.tag = tag;
        return this;
    }


    /**
     * Changes only the live window height and leaves dialogHeight as it was, so content added
     * later in onCreate keeps the old height in its layout params.
     */
    public MessageDialog setHeight(int height) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = dialogWidth;
        lp.height = height;
        this.getWindow().setAttributes(lp);
        return this;
    }

    /**
     * Unlike setHeight, it also stores both values, so a call before the first show also sizes the
     * content view. For example, setSize(600, 400) gives a 600 by 400 window and matching content
     * params.
     */
    public MessageDialog setSize(int width, int height) {
        this.dialogHeight = height;
        this.dialogWidth = width;
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = dialogWidth;
        lp.height = height;
        this.getWindow().setAttributes(lp);
        return this;
    }


}
