/*
 * Dialog button handler that parses the stored url into a Uri, starts an activity for it with a
 * decoded intent action, and then dismisses the dialog.
 */
package app.ads.core;

import app.browser.StringDecoder;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class UrlOpenClickListener
		implements DialogInterface.OnClickListener {
		
		UrlOpenClickListener(String url , Context context) {
			this.url = url;
			this.context = context;
		}
		
		final Context context;
		final String url;
		
		@Override
		public void onClick(DialogInterface dialog , int which) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(StringDecoder.decode(""), uri);
			context.startActivity(intent);
			dialog.dismiss();
			
		}
	}
