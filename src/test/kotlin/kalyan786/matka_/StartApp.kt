package kalyan786.matka_

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import phpbackend.PhpBackend
import java.io.File
import java.time.Duration

/**
 * The start command (see README), not part of the test run: starts the stub backend on
 * 127.0.0.1 (-Dport, 8080 by default), starts the launcher activity that the manifest declares,
 * lets Splash hand over, prints the screen now in front and writes a PNG of it under target/.
 * -DloggedInAs=<mobile> starts as that user having logged in before.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val backend = PhpBackend.start(System.getProperty("port", "8080").toInt())
        Common.baseUrl = backend.url()
        println("Stub backend serving on ${backend.url()}")
        val app = RuntimeEnvironment.getApplication()
        System.getProperty("loggedInAs")?.let {
            // commit, not apply, so the values are written before the launcher activity starts.
            app.getSharedPreferences("sara777", Context.MODE_PRIVATE).edit()
                .putString("mobile", it).putString("login", "true").commit()
        }

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(launcher.component!!.className, launcher)
        // Advances the main looper's clock one second so Splash's delayed hand-over can fire.
        // Robolectric only records the started intent, so the next activity is built from it
        // below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Null when Splash started nothing, which fails at the !! below.
        val next = shadowOf(app).nextStartedActivity
        val front = start(next.component!!.className, next)
        // About 2 s of real time, idling between sleeps, so replies from the backend's own thread
        // reach the main looper and are drawn.
        repeat(100) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        println("Screen in front: ${front.javaClass.name}")
        val view = front.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Relative to the working directory the command runs in.
        val png = File("target/${front.javaClass.simpleName}.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture of it: ${png.absolutePath}")
        backend.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(className: String, intent: android.content.Intent): Activity =
        Robolectric.buildActivity(Class.forName(className) as Class<Activity>, intent).setup().get()
}
