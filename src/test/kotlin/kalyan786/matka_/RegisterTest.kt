/*
 * Checks the Register screen. A sign-up creates the user on the backend with a wallet of 0, saves
 * mobile, name and login = "true" in prefs and opens MainActivity. A second sign-up with the same
 * number gets the server's duplicate message. Each invalid field gets its own toast and creates no
 * user, and the sign-in link opens Login.
 */
package kalyan786.matka_

import android.widget.EditText
import android.widget.TextView
import kalyan786.matka_.screeens.Login
import kalyan786.matka_.screeens.MainActivity
import kalyan786.matka_.screeens.Register
import org.junit.Assert.assertEquals
import org.junit.Test

class RegisterTest : AppTestSupport() {

    private fun fill(register: Register, name: String, mobile: String, password: String) {
        register.findViewById<EditText>(R.id.etName).setText(name)
        register.findViewById<EditText>(R.id.etMobile).setText(mobile)
        register.findViewById<EditText>(R.id.password).setText(password)
        register.findViewById<TextView>(R.id.signUpBt).performClick()
    }

    @Test
    fun signUpStoresTheUserSavesThePrefsAndOpensMainActivity() {
        val register = launch(Register::class.java)
        fill(register, "Ravi", "9123456789", "secret")

        expectToast("Registered successfully")
        // A new account starts with a wallet of 0 on the backend.
        assertEquals(0, backend.wallet("9123456789"))
        assertEquals("9123456789", prefs().getString("mobile", ""))
        assertEquals("Ravi", prefs().getString("name", ""))
        assertEquals("true", prefs().getString("login", ""))
        assertStarted(MainActivity::class.java)

        // A fresh screen reuses the same number, so the server answers with its duplicate message.
        fill(launch(Register::class.java), "Other", "9123456789", "pass")
        expectToast("Mobile number already registered")
    }

    @Test
    fun eachMissingFieldGivesItsToastAndSendsNothing() {
        val register = launch(Register::class.java)
        fill(register, "", "9123456789", "secret")
        expectToast("Enter Name ..")
        // A nine-digit number is rejected like a missing one.
        fill(register, "Ravi", "912345678", "secret")
        expectToast("Enter Valid Mobile Number..")
        fill(register, "Ravi", "9123456789", "")
        expectToast("Enter Password..")
        settle()
        // -1 is what the backend wallet lookup gives for this number here, showing no account was
        // created.
        assertEquals(-1, backend.wallet("9123456789"))
    }

    @Test
    fun signInLinkOpensLogin() {
        launch(Register::class.java).findViewById<TextView>(R.id.signIn).performClick()
        assertStarted(Login::class.java)
    }
}
