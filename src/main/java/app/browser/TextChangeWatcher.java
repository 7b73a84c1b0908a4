/*
 * Text watcher whose callbacks touch only the activity's searchText. The before and on-change
 * hooks are empty, and afterTextChanged reads the field's text without changing any state.
 */
package app.browser;

import android.text.Editable;
import android.text.TextWatcher;

class TextChangeWatcher implements TextWatcher {
    final BrowserActivity browserActivity;

    TextChangeWatcher(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyWord = null;
        // Reads searchText directly instead of the Editable passed in; the two are the same only
        // when this watcher is registered on that field.
        if (browserActivity.searchText.getText() != null) {
            keyWord = browserActivity.searchText.getText().toString();
        }
        if (keyWord != null) {
            if (browserActivity.searchText.getText().toString().equalsIgnoreCase("")) {

            }

        }
    }
}
