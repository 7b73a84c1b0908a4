/*
 * Gates logcat output behind the private DEBUG flag, and every method returns at once while it is
 * false. Calls with a throwable log at error level, plain log messages go to info, and errorLog
 * messages go to error.
 */
package app.ads.core;

import android.util.Log;

public class DebugLog {
	private static boolean DEBUG;
	
	public static void log(final String tag , final String string) {
		log(tag , string , null);
	}
	
	public static void log(final String tag , final String string , final Throwable throwalbe) {
		if (!DEBUG) {
			return;
		}
		
		if (throwalbe != null) {
			Log.e(tag , string , throwalbe);
		} else {
			Log.i(tag , string);
		}
		
	}
	
	public static void errorLog(final String tag , final String string) {
		errorLog(tag , string , null);
	}
	
	public static void errorLog(final String tag , final String string , final Throwable throwalbe) {
		if (!DEBUG) {
			return;
		}
		
		if (throwalbe != null) {
			Log.e(tag , string , throwalbe);
		} else {
			Log.e(tag , string);
		}
	}
	
	public static void errorLog(final String tag , final Throwable throwalbe) {
		if (!DEBUG) {
			return;
		}
		if (throwalbe != null) {
			// The tag is reused as the message text.
			Log.e(tag , tag , throwalbe);
		}

	}


	public static void e(String str){
		if (!DEBUG)
			return;
		// The shorthand overloads always use the fixed tag spn.
		Log.e("spn",str);
	}
	public static void e(Throwable throwable){

		if (!DEBUG)
			return;
		Log.e("spn","",throwable);
	}
}
