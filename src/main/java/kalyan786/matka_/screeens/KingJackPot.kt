/*
 * Hides the action bar and shows a fixed layout, reading no data and setting no listeners.
 */
package kalyan786.matka_.screeens

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import kalyan786.matka_.R

class KingJackPot : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.hide()
        setContentView(R.layout.activity_king_jack_pot)
    }
}
