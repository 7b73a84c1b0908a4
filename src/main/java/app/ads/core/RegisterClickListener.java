/*
 * A dialog button listener that opens the register flow through RegisterHelper.showRegister on any
 * click. It passes the activity, tips and keyCode fixed at construction and ignores the button
 * index.
 */
package app.ads.core;

import android.app.Activity;
import android.content.DialogInterface;

class RegisterClickListener implements DialogInterface.OnClickListener{
    final Activity context;
    final String tips;
    final String keyCode;
    RegisterClickListener(Activity context,String tips,String keyCode) {
        this.context = context;
        this.tips = tips;
        this.keyCode = keyCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RegisterHelper.showRegister(context,tips,keyCode);
    }
}
