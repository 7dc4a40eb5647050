/*
 * Checks the bid history screens against the stub backend, after setup logs in and places three
 * bids directly through submit_bid.php. Against the declared result, one single digit and one half
 * sangam win and a jodi loses, so Played should list three rows and WinningHistory two. Each
 * screen's date filter is also exercised: first with no dates chosen, then with replies the app
 * cannot use, and finally with a range that holds no bids.
 */
package kalyan786.matka_

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kalyan786.matka_.screeens.DepositeFund
import kalyan786.matka_.screeens.MyBids
import kalyan786.matka_.screeens.Played
import kalyan786.matka_.screeens.WinningHistory
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.time.LocalDate

class BidHistoryTest : AppTestSupport() {

    /**
     * Listed in the order the assertions compare them: open digit, close digit, open pana and
     * close pana rows.
     */
    private val shownRows = listOf(R.id.layOpenDigit, R.id.layoutCloseDigit, R.id.layOpenPana, R.id.layClosePana)

    private fun shown(row: View) = shownRows.map { row.findViewById<View>(it).visibility == View.VISIBLE }

    @Before
    fun bids() {
        logIn()
        // SUNRISE DAY declared 137-14-455: the first two win, the jodi does not.
        placeBid("SUNRISE DAY", "Single Digit", "Open", 100, "open_digit" to "1")
        placeBid("SUNRISE DAY", "Half Sangam A", "Open", 10, "open_digit" to "1", "close_pana" to "455")
        // The jodi also carries open_pana "NA", which its row must still keep hidden.
        placeBid("SUNRISE DAY", "Jodi", "Open", 50, "open_digit" to "4", "close_digit" to "5", "open_pana" to "NA")
    }

    @Test
    fun myBidsShowsTheWalletAndOpensTheHistories() {
        val myBids = launch(MyBids::class.java)
        // "1000" is the seeded user's balance, available once logIn has finished.
        assertEquals("1000", text(myBids.window.decorView, R.id.walletBalance))
        val cards = listOf(R.id.bidHistory to Played::class.java, R.id.winningHistory to WinningHistory::class.java,
            R.id.layWallet to DepositeFund::class.java)
        for ((id, screen) in cards) {
            myBids.findViewById<View>(id).performClick()
            assertStarted(screen)
        }
    }

    @Test
    fun bidHistoryListsThisMonthsBidsHidesEmptyFieldsAndFiltersByDate() {
        val played = launch(Played::class.java)
        // The list fills only after the backend replies, so the test waits on listItem's size.
        waitUntil("this month's bids") { played.listItem.size == 3 }
        val list = played.findViewById<RecyclerView>(R.id.recyclerview)
        val rows = rows(list)
        // newest first
        assertEquals(listOf("SUNRISE DAY", "Single Digit", "Open", "1", "100", LocalDate.now().toString()),
            listOf(R.id.gameName, R.id.gameType, R.id.session, R.id.open_digit, R.id.bidAmount, R.id.tranDate)
                .map { text(rows[2], it) })
        // Row 2 is the single digit, showing only its open digit. Row 1, the half sangam, shows
        // its open digit and close pana. Row 0, the jodi, shows both digits.
        assertEquals(listOf(true, false, false, false), shown(rows[2]))
        assertEquals(listOf(true, false, false, true), shown(rows[1]))
        assertEquals(listOf(true, true, false, false), shown(rows[0]))

        played.findViewById<View>(R.id.btFilter).performClick()
        // Pressing filter before both dates are chosen only shows this toast.
        expectToast("Please Select From & To Date")
        // Picker months count from 0; this range lies in the past, so none of the bids placed
        // today fall in it.
        pickDate(played, R.id.ivCalander, 2020, 0, 1)
        pickDate(played, R.id.ivCalander1, 2020, 0, 31)
        // a filter whose reply cannot be read, with one row in sight: no stale rows to scroll to
        layOut(list, 60)
        replyEverywhere("oops")
        played.findViewById<View>(R.id.btFilter).performClick()
        expectToast("Parsing error")
        list.scrollBy(0, 1000)
        // Back on the real backend, the same past range returns no bids, so the list must end up
        // empty.
        Common.baseUrl = backend.url()
        played.findViewById<View>(R.id.btFilter).performClick()
        settle()
        assertEquals(0, played.listItem.size)
    }

    @Test
    fun winningHistoryListsOnlyWinningBidsWithTheirWinnings() {
        val winnings = launch(WinningHistory::class.java)
        // Only two of the three bids won, so the wait is for two rows.
        waitUntil("this month's winnings") { winnings.listItem.size == 2 }
        val rows = rows(winnings.findViewById(R.id.recyclerview))
        assertEquals(listOf("Single Digit", "100", "950"),
            listOf(R.id.gameType, R.id.bidAmount, R.id.winningAmt).map { text(rows[0], it) })
        assertEquals(listOf("Half Sangam A", "10", "10000", "1", "455"),
            listOf(R.id.gameType, R.id.bidAmount, R.id.winningAmt, R.id.open_digit, R.id.closePana).map { text(rows[1], it) })
        // Only the open digit and close pana rows show for the half sangam.
        assertEquals(listOf(true, false, false, true), shown(rows[1]))

        winnings.findViewById<View>(R.id.btFilter).performClick()
        expectToast("Please Select From & To Date")
        val today = LocalDate.now()
        // monthValue counts from 1 and the picker from 0, so subtracting 1 picks today in both
        // boxes, and the two bids won today come back.
        pickDate(winnings, R.id.ivCalander, today.year, today.monthValue - 1, today.dayOfMonth)
        pickDate(winnings, R.id.ivCalander1, today.year, today.monthValue - 1, today.dayOfMonth)
        winnings.findViewById<View>(R.id.btFilter).performClick()
        waitUntil("today's winnings") { winnings.listItem.size == 2 }
        // A "{}" reply holds no list of bids, and the test expects the filter to clear the two
        // earlier rows rather than keep them.
        replyEverywhere("{}")
        winnings.findViewById<View>(R.id.btFilter).performClick()
        settle()
        assertEquals(0, winnings.listItem.size)
    }
}
