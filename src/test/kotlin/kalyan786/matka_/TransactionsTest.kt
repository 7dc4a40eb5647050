/*
 * Tests of the Transactions screen in its passbook and deposit history modes, chosen through the
 * companion field screenType before each launch. Before every test the demo user is logged in,
 * credited 500 through add_amount.php and given one 100-point Single Digit bid. This leaves the
 * stub backend holding two wallet history rows dated today. Date ranges are set through the two
 * calendar pickers and applied with the filter button.
 */
package kalyan786.matka_

import kalyan786.matka_.screeens.Transactions
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.time.LocalDate

class TransactionsTest : AppTestSupport() {

    @Before
    fun history() {
        logIn()
        post("add_amount.php", "phone_number=$DEMO_PHONE&amount=500&trans_detail=$DEMO_PHONE")
        placeBid("SUNRISE DAY", "Single Digit", "Open", 100, "open_digit" to "1")
    }

    private fun open(mode: String): Transactions {
        Transactions.screenType = mode
        return launch(Transactions::class.java)
    }

    @Test
    fun passbookListsThisMonthsWalletHistoryAndFiltersByTheChosenDates() {
        val passbook = open("passbook")
        waitUntil("this month's history") { passbook.items.size == 2 }
        val rows = rows(passbook.findViewById(R.id.recyclerview))
        // Rows come oldest first: the 500 credit takes the wallet from 1000 to 1500, and the
        // 100-point bid takes it to 1400.
        assertEquals(listOf("500", "Remarks", "Points added by UPI", "1500"),
            listOf(R.id.tvAmount, R.id.statusTitle, R.id.winnings, R.id.updatedAmt).map { text(rows[0], it) })
        assertEquals("1400", text(rows[1], R.id.updatedAmt))
        assertEquals("Passbook", text(passbook.window.decorView, R.id.titleTv))

        passbook.findViewById<android.view.View>(R.id.btFilter).performClick()
        // Filtering with neither date picked is refused with a toast.
        expectToast("Please Select From & To Date")

        // Months are passed zero-based, as the today case's monthValue - 1 shows, so 0 is January.
        pickDate(passbook, R.id.ivCalander, 2020, 0, 1)
        pickDate(passbook, R.id.ivCalander1, 2020, 0, 31)
        assertEquals("2020-01-01", text(passbook.window.decorView, R.id.fromDate))
        assertEquals("2020-01-31", text(passbook.window.decorView, R.id.toDate))
        passbook.findViewById<android.view.View>(R.id.btFilter).performClick()
        settle()
        // The backend dates both history rows today, so a January 2020 range matches none.
        assertEquals(0, passbook.items.size)

        val today = LocalDate.now()
        // A range from today to today keeps both rows, because the backend's inRange keeps both
        // ends.
        pickDate(passbook, R.id.ivCalander, today.year, today.monthValue - 1, today.dayOfMonth)
        pickDate(passbook, R.id.ivCalander1, today.year, today.monthValue - 1, today.dayOfMonth)
        passbook.findViewById<android.view.View>(R.id.btFilter).performClick()
        waitUntil("today's history") { passbook.items.size == 2 }
        replyEverywhere("{}")
        passbook.findViewById<android.view.View>(R.id.btFilter).performClick()
        settle()
        // After replyEverywhere("{}"), filtering is expected to leave the list empty rather than
        // keep the two earlier rows.
        assertEquals(0, passbook.items.size)
    }

    @Test
    fun aPassbookRestoredAfterTheProcessRestartedIsStillThePassbook() {
        // The mode is set before restored is called, and the title checks that the screen comes
        // back as the passbook.
        Transactions.screenType = "passbook"
        val passbook = restored(Transactions::class.java, "screenType")
        assertEquals("Passbook", text(passbook.window.decorView, R.id.titleTv))
    }

    @Test
    fun depositHistoryListsOnlyPointsAddedAndItsFilterListsRequests() {
        val deposits = open("depositehistory")
        assertEquals("Deposite History", text(deposits.window.decorView, R.id.titleTv))
        // Only the 500 credit appears here, not the bid charge, although both rows are in wallet
        // history.
        waitUntil("this month's deposits") { deposits.items.size == 1 }
        assertEquals("Points added by UPI", deposits.items[0].remarks)

        // Month 10 is November, so the range is 2026-11-01 to 2026-11-21, which keeps the request
        // dated 2026-11-20.
        pickDate(deposits, R.id.ivCalander, 2026, 10, 1)
        pickDate(deposits, R.id.ivCalander1, 2026, 10, 21)
        deposits.findViewById<android.view.View>(R.id.btFilter).performClick()
        waitUntil("requests in the range") { deposits.items.size == 1 }
        assertEquals(listOf("300", "1", "2026-11-20"), deposits.items[0].let { listOf(it.amount, it.status, it.date) })
    }
}
