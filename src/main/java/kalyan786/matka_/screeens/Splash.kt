/*
 * Shows the splash layout, then after one second on the main thread opens MainActivity if the
 * stored "login" flag that Register writes is "true", and opens Register otherwise.
 */
package kalyan786.matka_.screeens

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import kalyan786.matka_.R

class Splash : AppCompatActivity() {

    /**
     * Binding the handler to the main looper means the delayed block runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.hide()
        setContentView(R.layout.activity_splash)

        handler.postDelayed({

            val sharedPrefrences = getSharedPreferences("sara777", MODE_PRIVATE)
            // The key is absent on a first launch, so the "" default routes the user to Register.
            var login = sharedPrefrences.getString("login","")

            if (login == "true"){
                startActivity(Intent(applicationContext,MainActivity::class.java))
            }else{
                startActivity(Intent(applicationContext,Register::class.java))
            }

        },1000)
    }

    override fun onDestroy() {
        // Leaving within the second starts no screen after this one is gone
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
