/*
 * Checks that Splash starts nothing during its first 500 ms and hands over by one second. It opens
 * MainActivity only when the stored "login" preference is exactly "true", and Register for
 * anything else.
 */
package kalyan786.matka_

import android.os.Looper
import kalyan786.matka_.screeens.MainActivity
import kalyan786.matka_.screeens.Register
import kalyan786.matka_.screeens.Splash
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class LaunchTest : AppTestSupport() {

    private fun splashHandsOver() {
        Robolectric.buildActivity(Splash::class.java).setup()
        // The idle is split in two so the test can show nothing was started at 500 ms before
        // letting the hand-over happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(nextStarted())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun splashOpensRegisterWhenLoggedOutAndMainActivityWhenLoggedIn() {
        splashHandsOver()
        assertStarted(Register::class.java)

        // "yes" still counts as logged out; only the string "true" leads to MainActivity.
        prefs().edit().putString("login", "yes").commit()
        splashHandsOver()
        assertStarted(Register::class.java)

        prefs().edit().putString("login", "true").commit()
        splashHandsOver()
        assertStarted(MainActivity::class.java)
    }
}
