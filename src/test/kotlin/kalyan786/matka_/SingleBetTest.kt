/*
 * Tests of the SingleBet screen against the stub backend. Bids are entered through the same fields
 * and Add button a user taps, then checked in the list and the running total. They are then
 * submitted, so the wallet and the Played history can be read back. The helper openSingleBet sets
 * the companion fields marketData and marketType before each launch, and add fills the entry
 * fields according to how many entries it gets. Validation is checked type by type, and a list
 * whose total is over the wallet balance is shown to be refused as a whole.
 */
package kalyan786.matka_

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import kalyan786.matka_.models.MarketModel
import kalyan786.matka_.screeens.Played
import kalyan786.matka_.screeens.SingleBet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class SingleBetTest : AppTestSupport() {

    /**
     * marketData and marketType are companion fields, so they are set before launch, and each call
     * replaces the values the previous screen used.
     */
    private fun openSingleBet(type: String): SingleBet {
        SingleBet.marketData = MarketModel().apply { games_name = "SUNRISE DAY" }
        SingleBet.marketType = type
        return launch(SingleBet::class.java)
    }

    /** Fills the entry fields (one entry, or the two of a sangam) and taps Add. */
    private fun add(bet: SingleBet, points: String, vararg entries: String, session: Int = 0) {
        // The spinner position becomes the row's session: 0 shows as Open and 1 as Close in the
        // first test.
        bet.findViewById<Spinner>(R.id.spGameType).setSelection(session)
        // One entry goes to the single field. Two go to the open and close fields of the sangam
        // types, as with Half Sangam A's digit 4 and pana 455.
        if (entries.size == 1) {
            bet.findViewById<EditText>(R.id.autocompleteSingleDigit).setText(entries[0])
        } else {
            bet.findViewById<EditText>(R.id.spOpenPanaFullSangam).setText(entries[0])
            bet.findViewById<EditText>(R.id.spClosePanaFullSangam).setText(entries[1])
        }
        bet.findViewById<EditText>(R.id.etBidAmount).setText(points)
        bet.findViewById<View>(R.id.tvAddBid).performClick()
    }

    @Test
    fun bidsAreAddedDeletedTotalledAndSubmittedAgainstTheWallet() {
        logIn()
        val bet = openSingleBet("Single Digit")
        val list = bet.findViewById<RecyclerView>(R.id.recyclerview)
        add(bet, "100", "5")
        add(bet, "50", "7", session = 1)
        val rows = rows(list)
        assertEquals(2, rows.size)
        // The first row is the Open bid on digit 5 for 100 points.
        assertEquals(listOf("Open", "5", "100"), listOf(R.id.type, R.id.digit, R.id.amount).map { text(rows[0], it) })
        assertEquals("Close", text(rows[1], R.id.type))
        // The total is the sum of the rows' points: 100 + 50 = 150.
        assertEquals("150", text(bet.window.decorView, R.id.bidTotal))

        // Deleting the first row leaves only the Close bid on 7, and the total drops to its 50.
        // Adding 200 on 3 then brings the total to 250.
        rows[0].findViewById<View>(R.id.delete).performClick()
        assertEquals(listOf("7"), rows(list).map { text(it, R.id.digit) })
        assertEquals("50", text(bet.window.decorView, R.id.bidTotal))
        add(bet, "200", "3")
        assertEquals("250", text(bet.window.decorView, R.id.bidTotal))

        bet.findViewById<View>(R.id.tvSubmitBid).performClick()
        expectToast("Bid placed successfully")
        waitUntil("the screen to close") { bet.isFinishing }
        // Both wallet checks in this class assume the demo user starts at 1000, so submitting 250
        // leaves 1000 − 250 = 750.
        assertEquals(750, backend.wallet(DEMO_PHONE))

        val played = launch(Played::class.java)
        waitUntil("bid history") { played.listItem.size == 2 }
        // The Open bid on 3 has an empty close_digit, while the Close bid on 7 carries its digit
        // there. Points come back as 200 then 50.
        assertEquals(listOf("", "7"), played.listItem.map { it.close_digit })
        assertEquals(listOf("200", "50"), played.listItem.map { it.points_action })
    }

    @Test
    fun aTotalAboveTheWalletIsRefusedWithTheServersMessage() {
        logIn()
        val bet = openSingleBet("Jodi")
        // Two Jodi bids of 600 total 1200, which is over the balance. The backend's submitBid
        // therefore refuses the whole list before charging or recording any bid.
        add(bet, "600", "45")
        add(bet, "600", "54")
        bet.findViewById<View>(R.id.tvSubmitBid).performClick()
        expectToast("Insufficient wallet balance")
        // A refused submit keeps the screen open and leaves the wallet at 1000.
        assertFalse(bet.isFinishing)
        assertEquals(1000, backend.wallet(DEMO_PHONE))
    }

    @Test
    fun eachTypeTakesOnlyItsOwnEntriesAndPoints() {
        // Each triple holds a bet type, one accepted entry set, and entry sets that must be
        // refused. The refused sets are: empty, too long or non-digit single digits; jodis of the
        // wrong length; a single pana with a repeated digit; double panas with no repeat or all
        // repeats; a triple pana with mixed digits; and sangams with a part of the wrong length or
        // an empty part.
        val cases = listOf(
            Triple("Single Digit", arrayOf("5"), listOf(arrayOf(""), arrayOf("55"), arrayOf("a"))),
            Triple("Jodi", arrayOf("45"), listOf(arrayOf("4"), arrayOf("456"))),
            Triple("Single Pana", arrayOf("123"), listOf(arrayOf("112"), arrayOf("12"))),
            Triple("Double Pana", arrayOf("112"), listOf(arrayOf("123"), arrayOf("111"))),
            Triple("Triple Pana", arrayOf("777"), listOf(arrayOf("778"))),
            Triple("Half Sangam A", arrayOf("4", "455"), listOf(arrayOf("45", "455"), arrayOf("4", "45"))),
            Triple("Half Sangam B", arrayOf("137", "4"), listOf(arrayOf("13", "4"), arrayOf("137", "44"))),
            Triple("Full Sangam", arrayOf("137", "455"), listOf(arrayOf("137", ""), arrayOf("1", "455"))))
        for ((type, good, bad) in cases) {
            val bet = openSingleBet(type)
            for (entries in bad) {
                add(bet, "10", *entries)
                expectToast("Enter Valid Digits")
            }
            // With valid digits, blank points and zero points are both refused, and the bid list
            // stays empty after every refusal.
            add(bet, "", *good)
            expectToast("Enter Valid Points")
            add(bet, "0", *good)
            expectToast("Enter Valid Points")
            assertEquals(type, 0, bet.bidList.size)
            add(bet, "10", *good)
            // An accepted bid stores its entries joined by a hyphen, so Full Sangam's 137 and 455
            // become 137-455.
            assertEquals(type, good.joinToString("-"), bet.bidList.single().digits)
        }
        // An empty list is refused on the screen with its own message, not the backend's "No bids
        // to place".
        openSingleBet("Jodi").findViewById<View>(R.id.tvSubmitBid).performClick()
        expectToast("Add at least one bid")
    }
}
