/*
 * Shows the star line games layout with the action bar hidden, and has no other behaviour.
 */
package kalyan786.matka_.screeens

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import kalyan786.matka_.R

class StarLineGames : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.hide()
        setContentView(R.layout.activity_star_line_games)
    }
}
