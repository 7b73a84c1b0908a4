/*
 * Handles the confirm button of a registration dialog. It reads the entered code, splits off an
 * optional expiry part, and compares the first six characters with a fingerprint computed from the
 * machine-code field and keyCode. An expired code stops early with an error dialog, a match stores
 * values through ConfigStore and shows a success dialog, and a mismatch shows an error dialog.
 * Each result dialog is non-cancelable, and its single button is handled by a listener that is
 * given this instance.
 */
package app.ads.core;

import app.browser.StringDecoder;
import app.browser.config.ConfigStore;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Date;

class RegistrationClickListener implements DialogInterface.OnClickListener {
    final EditText tvRegistCode;
    final Activity context;
    final EditText tvMachineCode;
    final String keyCode;

    RegistrationClickListener(EditText registCodeText, Activity activity, EditText machineCodeText, String keyCode) {
        this.tvRegistCode = registCodeText;
        this.context = activity;
        this.tvMachineCode = machineCodeText;
        this.keyCode = keyCode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Date endtime;
        // Trimmed, so surrounding whitespace never becomes part of the compared code.
        String regist = tvRegistCode.getText().toString().trim();
        String machineCode;

        String errorMsg = StringDecoder.decode("");
        String ok = StringDecoder.decode("");
        String title = StringDecoder.decode("");

        // Codes longer than 6 characters carry an expiry date after the first 6
        if (regist.length() > 6) {
            // A ten-character code, for example, yields a four-character suffix parsed into a date
            // by getFinalDate and a six-character prefix compared below.
            endtime = RegisterHelper.getFinalDate(regist
                    .substring(6));

            regist = regist.substring(0, 6);

            // An expiry equal to the current moment already counts as expired.
            if (endtime.compareTo(new Date()) <= 0) {
                AlertDialog b = new AlertDialog.Builder(context).create();
                b.setMessage(errorMsg);
                b.setTitle(title);
                b.setCancelable(false);
                b.setButton(
                        DialogInterface.BUTTON_NEGATIVE,
                        ok,
                        new ExpiredDialogListener(this));
                b.show();

                return;
            }

            // The expiry is saved before the fingerprint check, so it is stored even when the code
            // then fails to match.
            ConfigStore.setConfig(context,
                    StringDecoder.decode(""), endtime.toString());

            SimpleDateFormat fmt = new SimpleDateFormat(
                    StringDecoder.decode(""));

            // The success message embeds the formatted expiry; codes of six characters or fewer
            // get a fixed message instead.
            machineCode = StringDecoder.decode("")
                    + fmt.format(endtime)
                    + StringDecoder.decode("");
        } else {
            machineCode = StringDecoder.decode("");
        }

        String machineCode2 = tvMachineCode.getText().toString();

        if (RegisterHelper.getFingerPrint(machineCode2, keyCode).equals(regist)) {
            ConfigStore.setConfig(context, StringDecoder.decode(""), StringDecoder.decode(""));
            ConfigStore.setConfig(context, StringDecoder.decode(""), RegisterHelper.getUniqueId(context));

            AlertDialog b = new AlertDialog.Builder(context)
                    .create();

            b.setMessage(machineCode);
            b.setTitle(title);
            b.setCancelable(false);
            b.setButton(DialogInterface.BUTTON_NEGATIVE,
                    ok,
                    new CancelDialogListener(this));
            b.show();

        } else {
            AlertDialog b = new AlertDialog.Builder(context)
                    .create();
            b.setMessage(errorMsg);
            b.setTitle(title);
            b.setCancelable(false);
            b.setButton(DialogInterface.BUTTON_NEGATIVE,
                    ok,
                    new ExitRegisterListener(this));
            b.show();
        }
    }
}
