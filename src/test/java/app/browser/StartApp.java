/*
 * Runs the app under Robolectric as a launch rather than a check. It starts the activity and calls
 * idle(4000). It then prints the search bar text, the web view's last loaded URL, and any dialog
 * still showing, with its title, message, buttons and text children. Finally it draws the window's
 * decor view into a bitmap and saves it as a PNG. Nothing is asserted, so the run fails only if a
 * step throws.
 */
package app.browser;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/** The start (not a test): launches the app with its shipped settings and prints what a person sees. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        launch();
        idle(4000);
        System.out.println("Search bar: " + activity.searchText.getText());
        System.out.println("Web view loaded: " + lastUrl(activity.webView));
        // getLatestDialog is null when no dialog was ever shown, and a dismissed dialog can still
        // be the latest, hence both checks.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog on top: " + dialog.getClass().getSimpleName());
            if (dialog instanceof AlertDialog) {
                System.out.println("  title: " + shadowOf((AlertDialog) dialog).getTitle());
                System.out.println("  message: " + shadowOf((AlertDialog) dialog).getMessage());
                for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                    Button button = ((AlertDialog) dialog).getButton(which);
                    if (button != null) {
                        // The platform AlertDialog hides a button whose label is empty, so a
                        // non-visible button is flagged rather than skipped.
                        System.out.println("  button: [" + button.getText() + "]" + (button.getVisibility() == View.VISIBLE ? "" : " (hidden: blank label)"));
                    }
                }
                // Only direct TextView children of the dialog's custom view are printed; Buttons
                // and EditTexts count as TextViews here, while nested views are not reached.
                View custom = shadowOf((AlertDialog) dialog).getView();
                if (custom instanceof android.view.ViewGroup) {
                    android.view.ViewGroup group = (android.view.ViewGroup) custom;
                    for (int i = 0; i < group.getChildCount(); i++) {
                        if (group.getChildAt(i) instanceof TextView) {
                            System.out.println("  " + group.getChildAt(i).getClass().getSimpleName() + ": [" + ((TextView) group.getChildAt(i)).getText() + "]");
                        }
                    }
                }
            }
        }
        View decor = activity.getWindow().getDecorView();
        // The size comes from the last layout; createBitmap throws if either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Under GraphicsMode NATIVE this draw renders real pixels, so the PNG shows the screen.
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; if the target folder is
        // missing, opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }
}
