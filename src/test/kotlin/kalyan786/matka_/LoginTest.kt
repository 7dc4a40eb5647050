/*
 * Drives the Login screen against the test backend. A wrong password shows the server's own
 * message and starts nothing. The right credentials write login, mobile, name and wallet into
 * prefs and open MainActivity. Local field checks toast before any request is made. The forgot
 * link opens a WhatsApp chat with the admin number loaded from settings, and shows a toast when no
 * app can take the intent. The sign-up link opens Register.
 */
package kalyan786.matka_

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import kalyan786.matka_.screeens.Login
import kalyan786.matka_.screeens.MainActivity
import kalyan786.matka_.screeens.Register
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTestSupport() {

    /**
     * Each call overwrites both fields before clicking, so earlier input never carries over.
     */
    private fun logInWith(login: Login, mobile: String, password: String) {
        login.findViewById<EditText>(R.id.etMobile).setText(mobile)
        login.findViewById<EditText>(R.id.password).setText(password)
        login.findViewById<TextView>(R.id.loginBt).performClick()
    }

    @Test
    fun aRegisteredUserLogsInAndAWrongPasswordShowsTheServersMessage() {
        val login = launch(Login::class.java)
        logInWith(login, DEMO_PHONE, "wrong")
        expectToast("Invalid mobile number or password")
        assertNull(nextStarted())

        logInWith(login, DEMO_PHONE, DEMO_PASSWORD)
        // The reply comes back asynchronously, so the test polls for login == "true" before
        // reading the other values saved with it.
        waitUntil("login") { prefs().getString("login", "") == "true" }
        assertEquals(DEMO_PHONE, prefs().getString("mobile", ""))
        assertEquals("Demo Player", prefs().getString("name", ""))
        assertEquals("1000", prefs().getString("wallet", ""))
        assertStarted(MainActivity::class.java)
    }

    @Test
    fun fieldChecksGiveTheirToastsAndSendNothing() {
        val login = launch(Login::class.java)
        logInWith(login, "", DEMO_PASSWORD)
        expectToast("Enter Valid Mobile Number..")
        // A nine-digit number gets the same toast as an empty one.
        logInWith(login, "987654321", DEMO_PASSWORD)
        expectToast("Enter Valid Mobile Number..")
        logInWith(login, DEMO_PHONE, "")
        expectToast("Enter Password..")
        // Pending work is let finish, so the empty "login" value shows that none of the three
        // attempts logged in.
        settle()
        assertEquals("", prefs().getString("login", ""))
        assertNull(nextStarted())
    }

    @Test
    fun forgotOpensWhatsAppWithTheAdminNumberAndSignUpOpensRegister() {
        val login = launch(Login::class.java)
        // The forgot link needs the admin number, which arrives with the get_wallet.php settings,
        // so the test waits for it first.
        waitUntil("settings from get_wallet.php") { prefs().getString("admin_mobile", "") == "+919000000001" }
        settle()
        // No toast may appear while the screen loads its settings.
        assertNull(org.robolectric.shadows.ShadowToast.getLatestToast())

        login.findViewById<TextView>(R.id.forgot).performClick()
        val chat = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, chat.action)
        // The number from settings, +919000000001, loses its '+' in the wa.me link and becomes
        // 919000000001.
        assertEquals("https://wa.me/919000000001", chat.dataString)
        assertEquals("com.whatsapp", chat.`package`)

        // With checkActivities on, Robolectric makes startActivity throw when nothing resolves the
        // intent. The screen is expected to catch that and show the toast. The setting is switched
        // off again so the sign-up click below resolves normally.
        shadowOf(app).checkActivities(true)
        login.findViewById<TextView>(R.id.forgot).performClick()
        assertEquals("WhatsApp is not installed", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        shadowOf(app).checkActivities(false)

        login.findViewById<TextView>(R.id.signUp).performClick()
        assertStarted(Register::class.java)
    }
}
