/*
 * Exercises the home screen after logIn(). It covers the wallet and admin number in the header,
 * and market rows whose status, icon and click depend on game_status, the open and close times and
 * the settings "status" flag. It also covers pull-to-refresh (including failed and unreadable
 * reloads), drawer toggling and navigation targets, share, logout and the help dialog. Tests
 * change the backend before logIn() or before a pull, and use waitUntil because replies arrive
 * asynchronously. After clicks they read static fields on the target screens
 * (GameTypes.marketData, Charts.gameName, Transactions.screenType) to see what the home screen
 * handed over.
 */
package kalyan786.matka_

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kalyan786.matka_.screeens.ChartMenu
import kalyan786.matka_.screeens.Charts
import kalyan786.matka_.screeens.DepositeFund
import kalyan786.matka_.screeens.Funds
import kalyan786.matka_.screeens.GameRates
import kalyan786.matka_.screeens.GameTypes
import kalyan786.matka_.screeens.KingStarline
import kalyan786.matka_.screeens.MainActivity
import kalyan786.matka_.screeens.MyBids
import kalyan786.matka_.screeens.Profile
import kalyan786.matka_.screeens.Quize
import kalyan786.matka_.screeens.Splash
import kalyan786.matka_.screeens.Transactions
import kalyan786.matka_.screeens.WebView
import kalyan786.matka_.screeens.WithdrawFund
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class MainActivityTest : AppTestSupport() {

    /**
     * Polls until both markets from the backend are in marketList, so callers never read rows from
     * a list that is still empty.
     */
    private fun marketRows(main: MainActivity): List<View> {
        waitUntil("markets from get_games.php") { main.marketList.size == 2 }
        return rows(main.findViewById(R.id.recyclerview))
    }

    /** Calls the listener the screen gave its refresh layout, as a pull does. */
    private fun pull(main: MainActivity) {
        // SwipeRefreshLayout keeps its listener in the private mListener field with no getter, so
        // reflection reads it. Calling onRefresh directly runs what a finished pull gesture would
        // run, without simulating the touch.
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.swiperefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * Used for both the support button and the dialog's WhatsApp row; the admin number appears in
     * the link without its '+'.
     */
    private fun assertChatWithAdmin(chat: Intent?) {
        assertEquals(Intent.ACTION_VIEW, chat!!.action)
        assertEquals("https://wa.me/919000000001", chat.dataString)
        assertEquals("com.whatsapp", chat.`package`)
    }

    @Test
    fun homeShowsTheWalletAndTheMarketsAndEachRowOpensItsScreen() {
        val main = logIn().get()
        val rows = marketRows(main)
        assertEquals("1000", main.findViewById<TextView>(R.id.tvBalance).text.toString())
        assertEquals("+919000000001", main.findViewById<TextView>(R.id.whatsAppHelp).text.toString())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.balaceView).visibility)

        // The first row is SUNRISE DAY, which is running: green status text, play icon, and a
        // click that starts GameTypes with that market.
        val running = rows[0]
        assertEquals("SUNRISE DAY", text(running, R.id.marketName))
        assertEquals("137-14-455", text(running, R.id.marketId))
        assertEquals("Play Game", text(running, R.id.textPlayGame))
        assertEquals("Running for today", text(running, R.id.marketStatus))
        assertEquals(ContextCompat.getColor(main, R.color.md_green_500),
            running.findViewById<TextView>(R.id.marketStatus).currentTextColor)
        // createdFromResId tells which drawable resource the icon was set from.
        assertEquals(R.drawable.ic_play, shadowOf(running.findViewById<ImageView>(R.id.marketIcon).drawable).createdFromResId)
        running.findViewById<View>(R.id.playGame).performClick()
        assertStarted(GameTypes::class.java)
        assertEquals("SUNRISE DAY", GameTypes.marketData.games_name)

        // The second row, MOON NIGHT, is closed: a click starts nothing and instead shows a dialog
        // with the market's open and close result times.
        val closed = rows[1]
        assertEquals("Closed for today", text(closed, R.id.marketStatus))
        assertEquals(R.drawable.ic_close, shadowOf(closed.findViewById<ImageView>(R.id.marketIcon).drawable).createdFromResId)
        closed.findViewById<View>(R.id.playGame).performClick()
        assertNull(nextStarted())
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("MOON NIGHT", dialog.findViewById<TextView>(R.id.marketName).text.toString())
        assertEquals("09:30 PM", dialog.findViewById<TextView>(R.id.openResultTime).text.toString())
        assertEquals("11:30 PM", dialog.findViewById<TextView>(R.id.closeResultTime).text.toString())
        dialog.findViewById<View>(R.id.btClose).performClick()
        assertFalse(dialog.isShowing)

        // The chart link works even for a closed market and passes its name through
        // Charts.gameName.
        closed.findViewById<View>(R.id.chatLayout).performClick()
        assertStarted(Charts::class.java)
        assertEquals("MOON NIGHT", Charts.gameName)
    }

    @Test
    fun statusZeroHidesTheMoneyFeaturesAndRowsPlayTheQuiz() {
        // The setting is changed before logIn(), so the very first reply already carries status
        // "0".
        backend.settings.put("status", "0")
        val main = logIn().get()
        val rows = marketRows(main)
        // Every money-related view, in the home cards and in the drawer, must be hidden.
        for (id in listOf(R.id.balaceView, R.id.layStarLine, R.id.cardAddFund, R.id.cardWithdrawFund, R.id.funds,
                R.id.passbook, R.id.my_bids, R.id.navmyBids, R.id.navPassbook, R.id.navFunds, R.id.navGameRates,
                R.id.navHowToPlay)) {
            assertEquals(View.GONE, main.findViewById<View>(id).visibility)
        }
        // Charts stay reachable while the money features are hidden.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.navCharts).visibility)
        rows.forEach { assertEquals("Play Quiz", text(it, R.id.textPlayGame)) }
        // Under status "0", even the closed second row opens the quiz instead of the closed
        // dialog.
        rows[1].findViewById<View>(R.id.playGame).performClick()
        assertStarted(Quize::class.java)
    }

    @Test
    fun pullToRefreshReloadsTheMarketsAndTheAlertScrollsInSiteName() {
        val controller = logIn()
        val main = controller.get()
        marketRows(main)
        // The backend changes only after the first load, so the row can read "Closed for today"
        // only if the pull really fetched again.
        backend.setMarket("SUNRISE DAY", "game_status", "0")
        pull(main)
        waitUntil("the reloaded market") {
            rows(main.findViewById(R.id.recyclerview)).firstOrNull()
                ?.let { text(it, R.id.marketStatus) } == "Closed for today"
        }

        // The alert text is expected after pause and resume. isSelected is what lets a marquee
        // TextView scroll, so it is checked alongside the text.
        controller.pause().resume()
        val siteName = main.findViewById<TextView>(R.id.siteName)
        assertTrue(siteName.text.startsWith("Results are declared every day. Play responsibly."))
        assertTrue(siteName.isSelected)
    }

    @Test
    fun aCloseTimeAfterMidnightRunsAndARowWithAnUnreadableTimeDoesNotPlay() {
        // Uses ENGLISH so the AM/PM markers match the form the other times here use, whatever the
        // default locale.
        val clock = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)
        val now = LocalTime.now()
        // The close time is one minute before the start time on the clock, so it is taken as
        // falling after midnight. For example, at 10:00 PM the start is 09:59 PM and the close
        // 09:58 PM, and MOON NIGHT must show as running.
        backend.settings.put("start_time", now.minusMinutes(1).format(clock))
        backend.setMarket("MOON NIGHT", "game_status", "1")
        backend.setMarket("MOON NIGHT", "close_time", now.minusMinutes(2).format(clock))
        val main = logIn().get()
        assertEquals("Running for today", text(marketRows(main)[1], R.id.marketStatus))

        // "late" is not a time, so after the reload the row reads "Invalid time format" and its
        // play click starts nothing.
        backend.setMarket("SUNRISE DAY", "close_time", "late")
        pull(main)
        val list = main.findViewById<RecyclerView>(R.id.recyclerview)
        waitUntil("the unreadable time") {
            rows(list).firstOrNull()?.let { text(it, R.id.marketStatus) } == "Invalid time format"
        }
        rows(list)[0].findViewById<View>(R.id.playGame).performClick()
        assertNull(nextStarted())
    }

    @Test
    fun aFailedReloadStopsTheSpinnerAndLeavesNoStaleRows() {
        val main = logIn().get()
        val list = main.findViewById<RecyclerView>(R.id.recyclerview)
        marketRows(main)
        // Every request now gets an empty body with status 500. The pull must toast and also stop
        // the spinner.
        replyEverywhere("", 500)
        pull(main)
        expectToast("Check your internet connection")
        assertFalse(main.findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isRefreshing)

        // one row in sight; the wallet answers, the markets reply cannot be read
        layOut(list, 60)
        // "result" holds the number 0 instead of market objects, so the wallet part reads but the
        // market list fails with "Parsing error".
        replyEverywhere("""{"success":"1","data":{"wallet":"1000","status":"1"},"result":[0]}""")
        pull(main)
        expectToast("Parsing error")
        // Scrolling would bring any remaining row into view. Zero children shows that none of the
        // earlier two rows survived the failed reload.
        list.scrollBy(0, 1000)
        assertEquals(0, list.childCount)
    }

    /** Lets the drawer's slide run: it moves on each frame that is drawn. */
    private fun slide(main: MainActivity) {
        // Twenty 50 ms steps, with a draw of the decor view after each, give the drawer one second
        // of frames on a 480x800 canvas.
        val frame = Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888))
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            main.window.decorView.draw(frame)
        }
    }

    @Test
    fun theMenuButtonTogglesTheDrawerAndEachEntryOpensItsScreen() {
        val main = logIn().get()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer)
        // The same button toggles: the first click opens the drawer at START and the second closes
        // it.
        main.findViewById<View>(R.id.nav_drawer).performClick()
        slide(main)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        main.findViewById<View>(R.id.nav_drawer).performClick()
        slide(main)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertEquals(DEMO_PHONE, main.findViewById<TextView>(R.id.userMobile).text.toString())

        // Cleared first, so the final check shows that a click here set "passbook" rather than a
        // value left from earlier.
        Transactions.screenType = ""
        // Drawer entries and home cards lead to overlapping screens: MyBids, Transactions and
        // Funds each appear twice, and balaceView opens DepositeFund just as cardAddFund does.
        val screens = listOf(
            R.id.navmyBids to MyBids::class.java, R.id.navPassbook to Transactions::class.java,
            R.id.navFunds to Funds::class.java, R.id.navGameRates to GameRates::class.java,
            R.id.navCharts to ChartMenu::class.java, R.id.navSettings to Profile::class.java,
            R.id.navHowToPlay to WebView::class.java, R.id.my_bids to MyBids::class.java,
            R.id.passbook to Transactions::class.java, R.id.funds to Funds::class.java,
            R.id.cardAddFund to DepositeFund::class.java, R.id.cardWithdrawFund to WithdrawFund::class.java,
            R.id.balaceView to DepositeFund::class.java, R.id.play_starline to KingStarline::class.java)
        for ((id, screen) in screens) {
            main.findViewById<View>(id).performClick()
            assertStarted(screen)
        }
        // At least one of the Transactions clicks must have set the screen type to "passbook".
        assertEquals("passbook", Transactions.screenType)

        main.findViewById<View>(R.id.navshareApp).performClick()
        val share = nextStarted()!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://example.com/download", share.getStringExtra(Intent.EXTRA_TEXT))

        // Logout clears every preference, starts Splash and finishes the home screen.
        main.findViewById<View>(R.id.navLogOut).performClick()
        assertStarted(Splash::class.java)
        assertTrue(prefs().all.isEmpty())
        assertTrue(main.isFinishing)
    }

    @Test
    fun helpDialogCallsOrChatsWithTheAdmin() {
        val main = logIn().get()
        // The support button goes straight to the chat; the help layout instead opens a dialog
        // offering a call or a chat.
        main.findViewById<View>(R.id.support).performClick()
        assertChatWithAdmin(nextStarted())

        main.findViewById<View>(R.id.layoutWhatsAppHelp).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.layCall).performClick()
        val dial = nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel", dial.data!!.scheme)
        // The dial URI keeps the '+' that the wa.me link drops.
        assertEquals("+919000000001", dial.data!!.schemeSpecificPart)
        dialog.findViewById<View>(R.id.laywhatsapphelp).performClick()
        assertChatWithAdmin(nextStarted())
    }
}
