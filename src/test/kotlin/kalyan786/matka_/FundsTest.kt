/*
 * Drives the fund screens of a logged-in user against the stub backend. It covers the hub's cards,
 * deposits made through a payment app started for a result, withdrawal requests and their limits,
 * the payout-number edit, and the withdrawal history's status colours. Each test first calls logIn
 * so the settings and wallet are in the prefs. It then checks the next started activity, the
 * latest toast, the backend's wallet or the rows laid out by rows. The toasts show the limits
 * enforced: deposits from 100 to 50000 and withdrawals from 100 to 10000.
 */
package kalyan786.matka_

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import kalyan786.matka_.screeens.DepositeFund
import kalyan786.matka_.screeens.Funds
import kalyan786.matka_.screeens.Transactions
import kalyan786.matka_.screeens.WithdrawFund
import kalyan786.matka_.screeens.WithdrawRequests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class FundsTest : AppTestSupport() {

    private fun tap(screen: Activity, id: Int) = screen.findViewById<View>(id).performClick()

    private fun enter(screen: Activity, id: Int, value: String) = screen.findViewById<EditText>(id).setText(value)

    @Test
    fun fundsShowsTheWalletAndEachCardOpensItsScreen() {
        logIn()
        val funds = launch(Funds::class.java)
        assertEquals("1000", text(funds.window.decorView, R.id.walletBalance))
        // screenType is cleared first, so the final assertion proves that one of the card taps set
        // it.
        Transactions.screenType = ""
        val cards = listOf(R.id.cardAddFund to DepositeFund::class.java, R.id.cardWithdrawFund to WithdrawFund::class.java,
            R.id.carddepositeHistory to Transactions::class.java, R.id.cardWithdrawHistory to WithdrawRequests::class.java,
            R.id.layWallet to WithdrawFund::class.java)
        for ((id, screen) in cards) {
            tap(funds, id)
            assertStarted(screen)
        }
        assertEquals("depositehistory", Transactions.screenType)
    }

    @Test
    fun aSuccessfulUpiPaymentPostsTheAmountAndTheWalletGrows() {
        logIn()
        val deposit = launch(DepositeFund::class.java)
        assertEquals("1000", text(deposit.window.decorView, R.id.tvAvailbleBalance))
        // The 500 preset fills the amount box, and btAddFund sends it as "500.00" in the payment
        // link.
        tap(deposit, R.id.rs500)
        tap(deposit, R.id.btAddFund)
        // The payment screen is started for a result, so it is read from the activity's shadow and
        // not from nextStarted.
        val upi = shadowOf(deposit).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_VIEW, upi.action)
        assertEquals("upi://pay", upi.data.toString().substringBefore('?'))
        assertEquals(listOf("matkaadmin@upi", "Matka Admin", "500.00", "INR"),
            listOf("pa", "pn", "am", "cu").map { upi.data!!.getQueryParameter(it) })

        // The response is fed back as the payment app's result. A response with Status=SUCCESS
        // leads to a post that raises the backend wallet from 1000 to 1500.
        shadowOf(deposit).receiveResult(upi, Activity.RESULT_OK,
            Intent().putExtra("response", "txnId=T1&responseCode=00&Status=SUCCESS"))
        expectToast("Points added successfully")
        assertEquals(1500, backend.wallet(DEMO_PHONE))
        // A successful payment also empties the amount box.
        assertEquals("", text(deposit.window.decorView, R.id.etAmount))
    }

    @Test
    fun depositAmountChecksAndFailedOrCancelledPaymentsPostNothing() {
        logIn()
        val deposit = launch(DepositeFund::class.java)
        // Each preset writes its amount into the box; rsOther empties it for a typed amount.
        val presets = listOf(R.id.rs300 to "300", R.id.rs1000 to "1000", R.id.rs2000 to "2000", R.id.rs5000 to "5000",
            R.id.rs10000 to "10000", R.id.rs20000 to "20000", R.id.rsOther to "")
        for ((id, amount) in presets) {
            tap(deposit, id)
            assertEquals(amount, text(deposit.window.decorView, R.id.etAmount))
        }
        // The box is empty after rsOther, so the amount is refused before any payment starts.
        tap(deposit, R.id.btAddFund)
        expectToast("Enter Valid Amount")
        enter(deposit, R.id.etAmount, "50")
        tap(deposit, R.id.btAddFund)
        expectToast("Minimum Deposit Amount should be greater then 100")
        // "99999999999" is beyond Int range, and the test still expects the too-large message for
        // it rather than the invalid one.
        for (tooMuch in listOf("60000", "99999999999")) {
            enter(deposit, R.id.etAmount, tooMuch)
            tap(deposit, R.id.btAddFund)
            expectToast("Deposit Amount should be less then 50000")
        }
        // None of the refused amounts may start a payment.
        assertNull(shadowOf(deposit).nextStartedActivityForResult)

        enter(deposit, R.id.etAmount, "500")
        tap(deposit, R.id.btAddFund)
        shadowOf(deposit).receiveResult(shadowOf(deposit).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("response", "txnId=T2&Status=FAILURE"))
        // A FAILURE status and a cancelled result each only show a toast. settle then gives any
        // stray request time to arrive before the wallet is checked to be still 1000.
        assertEquals("Transaction failed", ShadowToast.getTextOfLatestToast())
        tap(deposit, R.id.btAddFund)
        shadowOf(deposit).receiveResult(shadowOf(deposit).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals("Transaction canceled", ShadowToast.getTextOfLatestToast())
        settle()
        assertEquals(1000, backend.wallet(DEMO_PHONE))
    }

    @Test
    fun aGoodWithdrawAmountIsRequestedAndShowsAsPending() {
        logIn()
        val withdraw = launch(WithdrawFund::class.java)
        // The timing text and payout number come from the settings logIn stored.
        assertEquals("Monday To Sunday(Timing 10:00 AM To 06:00 PM)", text(withdraw.window.decorView, R.id.withdrawFundTiming))
        assertEquals("+919000000001", text(withdraw.window.decorView, R.id.withdrawNumber))
        enter(withdraw, R.id.etAmount, "500")
        tap(withdraw, R.id.tvrequestWithdraw)
        expectToast("Withdraw request submitted")
        // After a request is accepted the box is emptied. 5000 is within the 10000 limit but more
        // than the 1000 balance, so it is refused for lack of funds.
        assertEquals("", text(withdraw.window.decorView, R.id.etAmount))
        enter(withdraw, R.id.etAmount, "5000")
        tap(withdraw, R.id.tvrequestWithdraw)
        expectToast("Insufficient wallet balance")

        val requests = launch(WithdrawRequests::class.java)
        // The seeded user already has two requests, so the new one makes three; the last shows 500
        // points with status "0".
        waitUntil("withdraw requests") { requests.items.size == 3 }
        assertEquals(listOf("500", "0"), requests.items.last().let { listOf(it.points, it.status) })
    }

    @Test
    fun withdrawLimitsAndThePayoutNumberEdit() {
        logIn()
        val withdraw = launch(WithdrawFund::class.java)
        tap(withdraw, R.id.tvrequestWithdraw)
        expectToast("Enter Valid Amount")
        enter(withdraw, R.id.etAmount, "50")
        tap(withdraw, R.id.tvrequestWithdraw)
        expectToast("Minimum Withdraw Amount should be greater then 100")
        for (tooMuch in listOf("20000", "99999999999")) {
            enter(withdraw, R.id.etAmount, tooMuch)
            tap(withdraw, R.id.tvrequestWithdraw)
            expectToast("Withdraw Amount should be less then 10000")
        }

        val source = withdraw.findViewById<EditText>(R.id.etSource)
        // The payout box cannot be edited until Edit is tapped. While editing, the label reads
        // Save and the request button is disabled.
        assertFalse(source.isFocusable)
        tap(withdraw, R.id.tvEdit)
        assertEquals("Save", text(withdraw.window.decorView, R.id.tvEdit))
        assertTrue(source.isFocusable)
        assertFalse(withdraw.findViewById<View>(R.id.tvrequestWithdraw).isEnabled)
        source.setText("12345")
        tap(withdraw, R.id.tvEdit)
        // A five-figure number is refused and the screen stays in Save mode. A ten-figure number
        // is saved to the prefs and the screen returns to Edit.
        expectToast("Enter Valid Number")
        assertEquals("Save", text(withdraw.window.decorView, R.id.tvEdit))
        source.setText("9123456789")
        tap(withdraw, R.id.tvEdit)
        expectToast("Payout number saved")
        assertEquals("Edit", text(withdraw.window.decorView, R.id.tvEdit))
        assertEquals("9123456789", prefs().getString("paytm_number", ""))
        assertTrue(withdraw.findViewById<View>(R.id.tvrequestWithdraw).isEnabled)
        // Neither the refused withdrawals nor the number edit changed the wallet.
        assertEquals(1000, backend.wallet(DEMO_PHONE))
        // a refusal with its message at the top, not under "data"
        replyEverywhere("""{"success":"0","msg":"Number not saved"}""")
        // The first tap enters edit mode and the second saves, so the refusal's top-level msg is
        // what must be shown.
        tap(withdraw, R.id.tvEdit)
        tap(withdraw, R.id.tvEdit)
        expectToast("Number not saved")
    }

    @Test
    fun withdrawRequestsLabelEachStatusInItsColour() {
        logIn()
        // This direct post adds one request to the seeded user's two, which is why the screen
        // waits for three rows.
        post("withdraw_request.php", "phone_number=$DEMO_PHONE&amount=200&remark=")
        val requests = launch(WithdrawRequests::class.java)
        waitUntil("withdraw requests") { requests.items.size == 3 }
        val rows = rows(requests.findViewById(R.id.recyclerview))
        assertEquals(listOf("2026-11-20", "300", "Paid to 9876543210"),
            listOf(R.id.reqDate, R.id.amount, R.id.remarks).map { text(rows[0], it) })
        // Rows are expected in this order: the seeded paid request, the seeded rejected one, then
        // the new pending one. Each label is checked against its resolved colour.
        val expected = listOf("Deposited" to R.color.md_green_500, "Rejected" to R.color.m3_ref_palette_error50,
            "Pending" to R.color.colorAccent)
        for ((row, label) in rows.zip(expected)) {
            assertEquals(label.first, text(row, R.id.status))
            assertEquals(ContextCompat.getColor(app, label.second),
                row.findViewById<android.widget.TextView>(R.id.status).currentTextColor)
        }
    }
}
