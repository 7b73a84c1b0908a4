/*
 * Gates use behind a device-bound registration. show reads a stored expiry date and either blocks
 * with a non-cancelable expired dialog or toasts the date. It then skips the prompt when stored
 * config matches this device's id, and otherwise opens showRegister. showRegister builds a dialog
 * with a read-only, copyable device code and an input field. Device ids are six hex digits of a
 * digest, and hexDecode with getFinalDate turns a hex day count into a date.
 */
package app.ads.core;

import app.browser.StringDecoder;
import app.browser.config.ConfigStore;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.provider.Settings;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

/**
 * 注册Helper
 */
public class RegisterHelper {
	/**
	 * When true, show skips the expiry and id checks, and showRegister fills the code field with a
	 * random string instead of the device id.
	 */
	private static boolean isShowEveryTime;

	public static void show(final Activity activity, String appname, String fingerPrint) {
		if (!isShowEveryTime) {
			String dateKey = StringDecoder.decode("");
			if (!ConfigStore.getConfig(activity, dateKey, "")
					.equals("")) {
				// The stored value is parsed with the deprecated Date(String) constructor; an
				// expiry equal to or before now counts as expired.
				if (new Date(ConfigStore.getConfig(activity,
						dateKey, ""))
						.compareTo(new Date()) <= 0) {
					// 已过期
					AlertDialog ad = new AlertDialog.Builder(activity).create();
					ad.setMessage(StringDecoder.decode(""));
					ad.setTitle(StringDecoder.decode(""));
					// Not cancelable and with only a negative button handled by
					// RegisterClickListener; the return keeps the registration dialog from also
					// opening.
					ad.setCancelable(false);
					ad.setButton(DialogInterface.BUTTON_NEGATIVE, StringDecoder
							.decode(""),
							new RegisterClickListener(activity, appname,
									fingerPrint));
					ad.show();
					return;
				} else {
					// Still valid: a long toast shows the expiry date in a decoded pattern between
					// two decoded text pieces.
					Toast toast = Toast.makeText(activity, new StringBuilder(StringDecoder.decode(""))
							.append(new SimpleDateFormat(StringDecoder.decode(""))
									.format(new Date(ConfigStore.getConfig(
											activity, dateKey, ""))))
							.append(StringDecoder.decode("")).toString(),
							Toast.LENGTH_LONG);
					toast.show();
				}
			}
			// 配置与本机标识一致时不显示注册框
			if ((ConfigStore.getConfig(activity, StringDecoder.decode(""),"").equals(StringDecoder.decode("")))
				&& (ConfigStore.getConfig(activity,StringDecoder.decode(""), "").equals(RegisterHelper.getUniqueId(activity)))) {
				return;
			}
		}
		// Reached when isShowEveryTime is set, or when no expired date stopped the flow and the
		// stored values did not match this device.
		showRegister(activity, appname, fingerPrint);
	}

	static void showRegister(final Activity activity, String appname,String fingerPrint) {
		LinearLayout registerLayout = new LinearLayout(activity);
		TextView regHintTextView = new TextView(activity);
		regHintTextView.setText(appname + StringDecoder.decode(""));
		registerLayout.addView(regHintTextView);
		TextView fingerPrintHintTextView = new TextView(activity);
		fingerPrintHintTextView.setText(StringDecoder.decode(""));
		registerLayout.addView(fingerPrintHintTextView);
		EditText fingerPrintEditText = new EditText(activity);
		fingerPrintEditText.setText(isShowEveryTime ? getRandomString(10)
				: getUniqueId(activity));
		fingerPrintEditText.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// TYPE_NULL plus a null key listener stop editing, while setTextIsSelectable keeps copying
		// possible.
		fingerPrintEditText.setInputType(InputType.TYPE_NULL);
		fingerPrintEditText.setKeyListener(null);
		fingerPrintEditText.setTextIsSelectable(true);
		fingerPrintEditText.setOnClickListener(new CopyCodeClickListener(activity,fingerPrintEditText));
		registerLayout.addView(fingerPrintEditText);
		TextView regTextView = new TextView(activity);
		regTextView.setText(StringDecoder.decode(""));
		registerLayout.addView(regTextView);
		final EditText regCodeEditText = new EditText(activity);
		regCodeEditText.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		registerLayout.addView(regCodeEditText);
		registerLayout.setOrientation(LinearLayout.VERTICAL);
		registerLayout.setPadding(10, 10, 10, 10);
		final AlertDialog ad = new AlertDialog.Builder(activity).create();
		ad.setTitle(StringDecoder.decode(""));
		ad.setView(registerLayout);
		// The positive button's listener gets the entered code field, the shown code field and
		// fingerPrint.
		final RegistrationClickListener registrationClickListener=new RegistrationClickListener(regCodeEditText, activity, fingerPrintEditText,fingerPrint);
		ad.setButton(DialogInterface.BUTTON_POSITIVE, StringDecoder.decode(""),registrationClickListener);

		AlertDialogClickListener alertDialogClickListener = new AlertDialogClickListener(activity);
		ad.setButton(DialogInterface.BUTTON_NEGATIVE, StringDecoder.decode(""),alertDialogClickListener);
		// Back and outside taps cannot dismiss the dialog, and key events go to KeyBlockListener.
		ad.setCancelable(false);
		ad.setOnKeyListener(new KeyBlockListener());
		ad.show();
	}

	/**
	 * 16进制数decode
	 * 
	 * @return 解码后的数值，无效时返回-1
	 */
	static public int hexDecode(String str) {
		// Accepts only hex values divisible by 23 and returns the quotient: "2e" is 46, 46 % 23 ==
		// 0, so 2; "2f" is 47 and gives -1, as does non-hex text. Negative input such as "-2e"
		// yields -2.
		try {
			return Integer.parseInt(str, 16) % 23 == 0 ? Integer.parseInt(str,
					16) / 23 : -1;
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	public static String getRandomString(int length) {
		Random random = new Random();
		StringBuffer sf = new StringBuffer();
		for (int i = 0; i < length; ++i) {
			// nextInt(9) yields 0 to 8, so only the first nine characters of the decoded string
			// are ever picked.
			int number = random.nextInt(9);
			sf.append(StringDecoder.decode("").charAt(number));
		}
		return sf.toString();
	}

	/**
	 * 获取过期日期
	 * 
	 * @return 过期日期
	 */
	public static Date getFinalDate(String rightInterval) {
		Date date;
		Calendar cal = Calendar.getInstance();
		// The base date comes from a decoded string and the hex day count is added: "2e" moves it
		// 2 days later, and invalid input, decoded as -1, moves it one day earlier.
		date = new Date(StringDecoder.decode(""));
		cal.setTime(date);
		cal.add(Calendar.DAY_OF_YEAR, RegisterHelper.hexDecode(rightInterval));
		return cal.getTime();
	}

	/**
	 * 获取设备标识
	 * 
	 * @param appname
	 *            app名
	 * @param deviceId
	 *            设备ID
	 * @return 设备标识md5对应的hex字符串前6位
	 */
	public static String getFingerPrint(String appname, String deviceId) {// 获取设备标识
		// Returned as null if the digest algorithm is unavailable.
		String fingerPrint = null;
		try {
			fingerPrint = RegisterHelper.getMD5Hex(appname + deviceId).substring(0, 6);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return fingerPrint;
	}

	/**
	 * 获取字符串的MD5Hex值
	 * 
	 * @param str
	 *            需要转换的字符串
	 * @return MD5对应的hex字符串
	 * @throws NoSuchAlgorithmException
	 */
	public static String getMD5Hex(String str) throws NoSuchAlgorithmException {
		MessageDigest messageDigest = null;
		messageDigest = MessageDigest.getInstance("");
		// update then digest hashes the default-charset bytes of str in one pass, the same result
		// as digest(bytes) in toMD5.
		messageDigest.update((str).getBytes());
		byte b[] = messageDigest.digest();
		return convertByteToHex(b);
	}

	private static String convertByteToHex(byte[] byteData) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < byteData.length; i++) {
			// Adding 0x100 forces three hex digits, so substring(1) keeps a zero-padded pair: byte
			// 0x0a becomes 0x10a, "10a", then "0a".
			sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16)
					.substring(1));
		}
		return sb.toString();
	}

	/**
	 * 设备的唯一标识
	 * 
	 * @param context
	 *            当前活动Activity的Context
	 * @return 设备的唯一标识
	 */
	public static String getUniqueId(Context context) {
		String fingerPrint = Settings.Secure
				.getString(context.getContentResolver(), StringDecoder.decode(""))+Build.SERIAL;
		try {
			fingerPrint = toMD5(fingerPrint).substring(0, 6);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return fingerPrint;
	}

	private static String toMD5(String plainText) throws NoSuchAlgorithmException {
		MessageDigest m = MessageDigest.getInstance("");
		byte[] p = m.digest(plainText.getBytes());
		StringBuilder buf = new StringBuilder();
		for (int counter = 0; counter < p.length; counter++) {
			String h = Integer.toHexString(p[counter] & 0xff);
			// toHexString drops leading zeros, so single-digit bytes get a 0 prefix, giving the
			// same two-digit lowercase form as convertByteToHex.
			if (h.length() < 2) {
				buf.append(0);
			}
			buf.append(h);
		}
		return buf.toString();
	}
}
