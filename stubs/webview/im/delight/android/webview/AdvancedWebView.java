/*
 * Stand-in for im.delight.android.webview.AdvancedWebView, a library that no registry serves.
 * It is a plain android.webkit.WebView with the constructors a layout inflater calls; loadUrl is
 * WebView's own. None of the library's extras are here: the app calls none of them.
 */
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {

    /**
     * The library's constructors also set up the view's settings, turning JavaScript on among
     * them. These only call WebView's, so the settings stay at WebView's defaults.
     */
    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
