/*
 * A themed Dialog that keeps the context it was built with in mContext for subclasses.
 */
package app.browser.dialog;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    protected Context mContext;

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }
}
