/*
 * Checks a remote XML file for a different app version and shows an update dialog that cannot be
 * cancelled. run checks on every call when isOpenEachTime is set, and otherwise once per calendar
 * day, using a date string kept in shared preferences. It downloads checkUrl, parses it, and
 * compares the version text with the installed version code. The dialog's buttons and keys are
 * handled by UpdateConfirmListener, ExitOnClickListener and DialogKeyListener.
 */
package app.ads.core;

import app.browser.R;
import app.browser.StringDecoder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.io.StringReader;
import java.text.DateFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

class UpdateChecker
		implements Runnable {
		
		UpdateChecker(boolean everyTime , Activity activity , String url) {
			isOpenEachTime = everyTime;
			this.activity = activity;
			checkUrl = url;
			
		}
		
		final String checkUrl;
		final Activity activity;
		final boolean isOpenEachTime;
		
		@Override
		public void run() {
			String messagePrefix = StringDecoder.decode("");
			// Today's date, in the default locale's format, is compared with the stored one, so a
			// second run on the same day skips the check.
			if (isOpenEachTime || (!activity.getSharedPreferences(StringDecoder.decode("") , 0).
			getString(StringDecoder.decode("") , "").
			equals(DateFormat.getDateInstance().format(new Date())))) {
				// The date is saved before the download, so a failed fetch or parse still uses up
				// that day's check.
				activity.getSharedPreferences(StringDecoder.decode("") , 0).edit().putString(StringDecoder.decode("") , DateFormat.getDateInstance().format(new Date())).apply();
				String xmlContent = AppInfoUtils.getStringContent(checkUrl);
				String version = StringDecoder.decode("");
				// Content that does not contain the version element name is ignored without
				// parsing.
				if (xmlContent.contains(version)) {
					boolean update = false;
					DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
					try {
						// Refuse DOCTYPE declarations in the downloaded XML where the parser supports it
						try {
							documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl" , true);
						} catch (ParserConfigurationException ignored) {
						}
						documentBuilderFactory.setExpandEntityReferences(false);
						DocumentBuilder db = documentBuilderFactory.newDocumentBuilder();
						InputSource is = new InputSource();
						is.setCharacterStream(new StringReader(xmlContent));
						Document updateDocument = db.parse(is);
						// If an element is missing, item(0) is null and the chain throws; the
						// catch below prints the trace and no dialog is shown.
						String versionString = updateDocument.getElementsByTagName(version).item(0).getTextContent().trim();
						String closeString = updateDocument.getElementsByTagName(StringDecoder.decode("")).item(0)
								.getTextContent().
								toLowerCase().
								trim();
						String hintString = updateDocument.getElementsByTagName(StringDecoder.decode("")).item(0).
								getTextContent().
								trim();
						String urlString = updateDocument.getElementsByTagName(StringDecoder.decode("")).item(0).
								getTextContent().
								trim();
						// Any mismatch counts: with version code 12, the text 12 skips the dialog
						// while 11 or 13 shows it.
						if (!(AppInfoUtils.getAppVersionCode(activity) + "").equals(versionString)) {
							update = true;
						}

						if (update) {
							// Looper.prepare lets the running thread create and show the dialog,
							// and Looper.loop then keeps that thread processing messages instead
							// of returning.
							Looper.prepare();
							AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
							alertDialog.setTitle(StringDecoder.decode(""));
							alertDialog.setMessage(messagePrefix + hintString);
							alertDialog.setButton(DialogInterface.BUTTON_POSITIVE , activity.getString(R.string.update_confirm) ,
							new UpdateConfirmListener(this , urlString));
							alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE , activity.getString(R.string.update_cancel) ,
							new
							ExitOnClickListener(this , closeString));
							alertDialog.setCancelable(false);
							alertDialog.setOnKeyListener(new DialogKeyListener(this));
							alertDialog.show();
							Looper.loop();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}

		}
	}
