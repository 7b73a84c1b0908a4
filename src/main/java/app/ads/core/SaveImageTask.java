/*
 * A Runnable that turns an image reference into a Bitmap and saves it to the system gallery
 * through ImageHelper, passing which along unchanged.
 */
package app.ads.core;

import app.browser.StringDecoder;

import android.app.Activity;
import android.graphics.Bitmap;

class SaveImageTask implements Runnable{
    final String imgUrl;
    final Activity context;
    final int which;

SaveImageTask(String imgUrl, Activity context,int which) {
        this.imgUrl = imgUrl;
        this.context = context;
        this.which = which;
        }

@Override
public void run() {
        Bitmap bitmap;
        // A string containing the marker is treated as inline Base64, and its second
        // comma-separated segment is decoded. Such a string with no comma throws
        // ArrayIndexOutOfBoundsException. Any other string is loaded by ImageHelper.getBitmap.
        if(imgUrl.contains(StringDecoder.decode(""))){
        bitmap = ImageHelper.Base64ToBitmap(imgUrl.split(",")[1]);
        }
        else {
        bitmap = ImageHelper.getBitmap(context, imgUrl);
        }
        ImageHelper.saveToSystemGallery(context, bitmap,which);
        }
}
