/*
 * Checks the screen that lists the bet types for one market. It checks which buttons are visible
 * depending on whether the market's open time has passed. It checks that each visible button
 * starts SingleBet with its type name and the same market object. It checks that GameTypes and
 * SingleBet keep their market after being restored. Each test first puts a market into the static
 * GameTypes.marketData through openGameTypes, and the clicks are judged by SingleBet's static
 * marketType and marketData.
 */
package kalyan786.matka_

import android.view.View
import android.widget.TextView
import kalyan786.matka_.models.MarketModel
import kalyan786.matka_.screeens.GameTypes
import kalyan786.matka_.screeens.SingleBet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import java.util.Locale

class GameTypesTest : AppTestSupport() {

    /**
     * Buttons that must be VISIBLE while the open time is still ahead (first test) and GONE once
     * it has passed (third test).
     */
    private val timed = listOf(R.id.jodi, R.id.halfSungamA, R.id.halfSungamB, R.id.fullsangam)
    /**
     * Buttons expected to be GONE in every case, whatever the open time.
     */
    private val neverShown = listOf(R.id.spdptp, R.id.spMotor, R.id.oddEven, R.id.redBrecket)

    /**
     * The close time is fixed late, so only openTime decides the case. "11:59 pm" is ahead of the
     * clock for almost the whole day, and "12:00 AM" is behind it for almost the whole day.
     */
    private fun openGameTypes(openTime: String): GameTypes {
        GameTypes.marketData = MarketModel().apply {
            games_name = "SUNRISE DAY"
            open_time = openTime
            close_time = "11:59 PM"
        }
        return launch(GameTypes::class.java)
    }

    @Test
    fun beforeTheOpenTimeEachShownButtonOpensSingleBetWithItsType() {
        // A phone set to Hindi still shows the timed games: the date is not written in Hindi.
        val locale = Locale.getDefault()
        // The default locale is swapped before the launch and put back in finally, so later tests
        // get the usual locale even if the launch throws.
        Locale.setDefault(Locale("hi", "IN"))
        // The open time is written with a lowercase "pm", and the timed buttons are still expected
        // to show, so the screen must read it either way.
        val types = try { openGameTypes("11:59 pm") } finally { Locale.setDefault(locale) }
        assertEquals("SUNRISE DAY", types.findViewById<TextView>(R.id.tvTitle).text.toString())
        val buttons = listOf(R.id.singleDigit to "Single Digit", R.id.jodi to "Jodi",
            R.id.singlePanna to "Single Pana", R.id.doublePanna to "Double Pana",
            R.id.tripplePanna to "Triple Pana", R.id.halfSungamA to "Half Sangam A",
            R.id.halfSungamB to "Half Sangam B", R.id.fullsangam to "Full Sangam")
        for ((id, type) in buttons) {
            val button = types.findViewById<View>(id)
            // The type name is the assertion message, so a failure names the button that was
            // hidden.
            assertEquals(type, View.VISIBLE, button.visibility)
            button.performClick()
            assertStarted(SingleBet::class.java)
            assertEquals(type, SingleBet.marketType)
            // assertSame requires the very object GameTypes holds to be handed over, not an equal
            // copy.
            assertSame(GameTypes.marketData, SingleBet.marketData)
        }
        neverShown.forEach { assertEquals(View.GONE, types.findViewById<View>(it).visibility) }
    }

    @Test
    fun gameTypesAndSingleBetRestoredAfterTheProcessRestartedKeepTheirMarket() {
        openGameTypes("12:00 AM")
        // SingleBet's statics are set by hand, as a click would set them, so its restore has
        // values to save.
        SingleBet.marketData = GameTypes.marketData
        SingleBet.marketType = "Jodi"
        val types = restored(GameTypes::class.java, "marketData")
        assertEquals("SUNRISE DAY", types.findViewById<TextView>(R.id.tvTitle).text.toString())
        val bet = restored(SingleBet::class.java, "marketData", "marketType")
        // The restored title joins the market name and the type with " - ".
        assertEquals("SUNRISE DAY - Jodi", bet.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun jodiAndTheSangamsHideOnceTheOpenTimeHasPassed() {
        val types = openGameTypes("12:00 AM")
        (timed + neverShown).forEach { assertEquals(View.GONE, types.findViewById<View>(it).visibility) }
        listOf(R.id.singleDigit, R.id.singlePanna, R.id.doublePanna, R.id.tripplePanna)
            .forEach { assertEquals(View.VISIBLE, types.findViewById<View>(it).visibility) }
    }
}
