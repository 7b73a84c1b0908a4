/*
 * Each click opens the voice search view's search with its url field as read at click time.
 */
package app.browser.webview;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final VoiceSearchView voiceSearchView;

    SearchClickListener(VoiceSearchView voiceSearch) {
        voiceSearchView = voiceSearch;
    }

    @Override
    public void onClick(View view) {
        voiceSearchView.showSearch(voiceSearchView.url);
    }
}
