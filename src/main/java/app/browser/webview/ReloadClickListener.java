/*
 * Click listener that reloads the VoiceSearchView's web container, and does nothing while that
 * container is null.
 */
package app.browser.webview;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final VoiceSearchView voiceSearchView;

    ReloadClickListener(VoiceSearchView voiceSearch) {
        voiceSearchView = voiceSearch;
    }

    @Override
    public void onClick(View view) {
        if (voiceSearchView.webView != null) {
            voiceSearchView.webView.reload();
        }
    }

}
