package kalyan786.matka_

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kalyan786.matka_.screeens.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.json.JSONArray
import org.json.JSONObject
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import phpbackend.PhpBackend

/** Starts the stub backend on a free port for each test and points the app at it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestSupport {
    lateinit var backend: PhpBackend
    private var troubled: HttpServer? = null

    @Before
    fun startBackend() {
        // Port 0 lets the system pick a free port, so tests never clash over one.
        backend = PhpBackend.start(0)
        // baseUrl is static, so every screen a test starts talks to this backend.
        Common.baseUrl = backend.url()
    }

    @After
    fun stopBackend() {
        backend.stop()
        // Only set when a test called replyEverywhere.
        troubled?.stop(0)
    }

    /** Points the app at a server that gives every page this reply, as a server in trouble does. */
    fun replyEverywhere(reply: String, status: Int = 200) {
        // Port 0 again picks a free port; the real backend keeps running alongside.
        troubled = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            val body = reply.toByteArray()
            createContext("/") { exchange ->
                exchange.sendResponseHeaders(status, body.size.toLong())
                // Closing the body ends the exchange.
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        // Only the address moves, so a test can return by setting baseUrl back to backend.url().
        Common.baseUrl = "http://127.0.0.1:${troubled!!.address.port}/"
    }

    /** Starts the screen, saves its state, drops its static fields as a restart of the process does, and restores it. */
    fun <T : Activity> restored(screen: Class<T>, vararg fields: String): T {
        val saved = Bundle()
        Robolectric.buildActivity(screen).setup().saveInstanceState(saved)
        // set(null, null) writes null into a static field, so the names must be static fields
        // declared on the screen class itself.
        fields.forEach { screen.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        // setup(saved) hands the bundle to onCreate and onRestoreInstanceState.
        return Robolectric.buildActivity(screen).setup(saved).get()
    }

    val app get() = RuntimeEnvironment.getApplication()

    fun prefs(): SharedPreferences = app.getSharedPreferences("sara777", Context.MODE_PRIVATE)

    /** Runs the main looper until the condition holds, as Volley answers on it; fails after 10 s. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // The condition is checked first, so one already met returns at once.
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for $what")
            // The sleep lets Volley's threads post their replies before the looper runs them.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Waits for the toast with this text. */
    fun expectToast(text: String) {
        waitUntil("toast \"$text\"") { ShadowToast.getTextOfLatestToast() == text }
    }

    /** Lets the requests under way answer: the main looper is run for a while. */
    fun settle() {
        // About 500 ms in all, 25 rounds of 20 ms, for checks that expect nothing to change.
        repeat(25) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    fun assertStarted(activity: Class<out Activity>): Intent {
        val intent = nextStarted()
        assertNotNull("no activity started", intent)
        assertEquals(activity.name, intent!!.component?.className)
        return intent
    }

    fun <T : Activity> launch(activity: Class<T>): T = Robolectric.buildActivity(activity).setup().get()

    /** Logs the seeded user in and lets MainActivity fetch get_wallet.php's settings into the prefs. */
    fun logIn(phone: String = DEMO_PHONE): ActivityController<MainActivity> {
        // commit writes at once, so MainActivity reads the login when it starts.
        prefs().edit().putString("mobile", phone).putString("login", "true").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // min_deposite is taken as the sign that the settings have arrived.
        waitUntil("settings from get_wallet.php") { prefs().contains("min_deposite") }
        return main
    }

    /** Lays the list out 480 wide and this high. */
    fun layOut(list: RecyclerView, height: Int) {
        // Exact specs are needed because findViewHolderForAdapterPosition only finds rows that
        // have been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, height)
    }

    /** Lays the list out and returns its rows. */
    fun rows(list: RecyclerView): List<View> {
        // 4000 high so that every row is bound; otherwise the !! below fails for rows out of
        // sight.
        layOut(list, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** Sends a request to the backend directly, to set a test up. */
    fun post(page: String, body: String, type: String = "application/x-www-form-urlencoded"): String {
        val connection = URL(backend.url() + page).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", type)
        connection.outputStream.use { it.write(body.toByteArray()) }
        // inputStream throws for an error status, so a refused setup fails the test.
        return connection.inputStream.use { String(it.readBytes()) }
    }

    /** Places one bid of the demo user on the backend; the fields are digit and pana keys with their values. */
    fun placeBid(game: String, type: String, session: String, points: Int, vararg fields: Pair<String, String>) {
        val bid = JSONObject().put("phone_number", DEMO_PHONE).put("game_name", game).put("game_type", type)
            .put("session", session).put("points", points.toString())
        fields.forEach { bid.put(it.first, it.second) }
        // A JSON array of one bid, the same form SingleBet sends.
        post("submit_bid.php", JSONArray().put(bid).toString(), "application/json")
    }

    /** Taps a date box and sets the date in the picker it opens (month from 0, as the picker counts). */
    fun pickDate(screen: Activity, box: Int, year: Int, month: Int, day: Int) {
        screen.findViewById<View>(box).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Month counts from 0, so 0 is January.
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the picker's date listener, which fills the screen's date.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun text(view: View, id: Int): String = view.findViewById<TextView>(id).text.toString()

    companion object {
        const val DEMO_PHONE = "9876543210"
        const val DEMO_PASSWORD = "demo123"
    }
}
