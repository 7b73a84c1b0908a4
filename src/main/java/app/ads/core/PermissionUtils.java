/*
 * Static helpers that check and request Android runtime permissions and report through an
 * ObjectCallback whether every requested permission is already granted.
 */
package app.ads.core;

import app.browser.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

	private static String[] PERMISSIONS_STORAGE = {StringDecoder.decode(""), StringDecoder.decode("") };
	
	private static int REQUEST_PERMISSION_CODE = 2;
	
	/** 是否已经授予指定的权限 */
	public static boolean hasPermission(Context context, String permission) {
		return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}
	
	/** 申请指定的权限 */
	public static void requestPermissions(Context context, ObjectCallback callback, String... permissions) {
		// A null context does nothing and never calls the callback.
		if (context == null)
			return;
		// Below Android 6.0 permissions are granted at install time, so the callback always gets
		// true there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			boolean needRequest = false;
			// Stops at the first missing permission; an empty list leaves needRequest false and
			// reports true.
			for (String permission : permissions) {
				if (ActivityCompat.checkSelfPermission(context,
						permission) != PackageManager.PERMISSION_GRANTED) {
					needRequest = true;
					break;
				}
			}
			if (needRequest) {
				// The context must be an Activity or this cast throws; the system answers
				// asynchronously, so the callback gets false now even if the user grants later.
				ActivityCompat.requestPermissions((Activity)context, permissions, 1);
				if (callback != null)
					callback.CallBack(false);
			} else if (callback != null)
				callback.CallBack(true);
		} else {
			if (callback != null)
				callback.CallBack(true);
		}
	}
}
