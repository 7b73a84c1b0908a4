/*
 * Submits the search bar on Enter: on key release it hides the soft keyboard and passes the bar's
 * text to the activity's loadUrl.
 */
package app.browser;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchKeyListener implements View.OnKeyListener {
    final BrowserActivity browserActivity;

    SearchKeyListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Other keys return false so the text field still handles them normally.
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        // The key-down half of Enter is consumed without action, so each press loads once, on
        // release.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) browserActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            browserActivity.loadUrl(browserActivity.searchText.getText().toString());
        }
        return true;
    }
}
