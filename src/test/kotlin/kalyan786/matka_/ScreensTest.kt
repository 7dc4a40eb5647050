/*
 * Robolectric tests over the app's screens, built on the helpers of AppTestSupport. The first test
 * reads the activity list from the package manager, launches each activity by class name and
 * expects each to reach RESUMED. The second counts the rows of two list screens and taps the
 * Passbook orientation button twice. The companion fields set at the start of the first test are
 * set before any launch because that test opens every declared activity in one pass.
 */
package kalyan786.matka_

import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.appcompat.app.AppCompatActivity
import kalyan786.matka_.models.MarketModel
import kalyan786.matka_.screeens.Charts
import kalyan786.matka_.screeens.GameTypes
import kalyan786.matka_.screeens.KingStarline
import kalyan786.matka_.screeens.Passbook
import kalyan786.matka_.screeens.PlayQuize
import kalyan786.matka_.screeens.SingleBet
import kalyan786.matka_.screeens.Transactions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ScreensTest : AppTestSupport() {

    @Test
    fun everyActivityInTheManifestOpens() {
        logIn()
        // These companion fields are set once, up front, because the loop below opens every screen
        // in turn.
        GameTypes.marketData = MarketModel().apply { games_name = "SUNRISE DAY"; open_time = "11:58 PM" }
        SingleBet.marketData = GameTypes.marketData
        SingleBet.marketType = "Single Digit"
        Charts.gameName = "SUNRISE DAY"
        Transactions.screenType = "passbook"
        PlayQuize.quizeType = "Science"
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        // A fixed count: adding or dropping an activity in the manifest fails here first, so the
        // loop is known to cover exactly 25 screens.
        assertEquals(25, declared.size)
        for (activity in declared) {
            @Suppress("UNCHECKED_CAST")
            val screen = launch(Class.forName(activity.name) as Class<AppCompatActivity>)
            // The activity name is the failure message, so a screen that stops short of RESUMED is
            // named.
            assertEquals(activity.name, Lifecycle.State.RESUMED, screen.lifecycle.currentState)
        }
        settle()
    }

    @Test
    fun starlineAndPassbookShowTheirFourteenRowsAndPassbookTurns() {
        assertEquals(14, rows(launch(KingStarline::class.java).findViewById(R.id.recyclerview)).size)
        val passbook = launch(Passbook::class.java)
        assertEquals(14, rows(passbook.findViewById(R.id.recyclerview)).size)

        val turn = passbook.findViewById<View>(R.id.orientation)
        turn.performClick()
        // The first tap, from the default configuration, asks for landscape. The qualifiers are
        // then switched to landscape, so the second tap is expected to ask for portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, passbook.requestedOrientation)
        RuntimeEnvironment.setQualifiers("+land")
        turn.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, passbook.requestedOrientation)
    }
}
