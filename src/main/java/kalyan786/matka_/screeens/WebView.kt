/*
 * Loads the how-to-play YouTube embed, built from a stored video id, in an in-app web view; the
 * back button closes the screen.
 */
package kalyan786.matka_.screeens

import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import im.delight.android.webview.AdvancedWebView

import kalyan786.matka_.Common
import kalyan786.matka_.R

class WebView : AppCompatActivity() {
    lateinit var backBt: ImageView
    lateinit var webView: AdvancedWebView
    lateinit var cmn: Common

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.hide()
        setContentView(R.layout.activity_web_view)
        backBt = findViewById(R.id.backBt)
        backBt.setOnClickListener {
            finish()
        }
        webView = findViewById(R.id.webView)
        cmn = Common(this)
        // The id comes from the "how_to_play" preference. If none is stored, the URL ends at the
        // bare embed path.
        val url = "https://www.youtube.com/embed/"+cmn.preference.getString("how_to_play","")
        webView.loadUrl(url)
    }
}
