/*
 * Checks the rate list, the chart menu and the charts screen against the test backend. It covers
 * the row count and formatting, the grid column counts, the case-sensitive name filter, opening a
 * chart by name through the static Charts.gameName, restoring a chart, and replies with no list.
 */
package kalyan786.matka_

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kalyan786.matka_.screeens.ChartMenu
import kalyan786.matka_.screeens.Charts
import kalyan786.matka_.screeens.GameRates
import org.junit.Assert.assertEquals
import org.junit.Test

class RatesAndChartsTest : AppTestSupport() {

    @Test
    fun gameRatesShowsOneRowPerRate() {
        logIn()
        val rates = launch(GameRates::class.java)
        val holder = rates.findViewById<LinearLayout>(R.id.rateHolder)
        // The backend has eight rates; each row reads "name - a/b", as the first and last show.
        waitUntil("the rates") { holder.childCount == 8 }
        assertEquals("Single Digit - 10/95", text(holder.getChildAt(0), R.id.tvSingle))
        assertEquals("Full Sangam - 10/100000", text(holder.getChildAt(7), R.id.tvSingle))
    }

    @Test
    fun chartMenuListsTheMarketsFiltersCaseSensitivelyAndOpensAChart() {
        val menu = launch(ChartMenu::class.java)
        val list = menu.findViewById<RecyclerView>(R.id.recyclerview)
        waitUntil("the markets") { menu.resultList.size == 2 }
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        val filter = menu.findViewById<EditText>(R.id.tfFilter)
        // The filter matches names case-sensitively: "NIGHT" keeps MOON NIGHT, "night" keeps
        // nothing, and an empty filter brings back both in backend order.
        filter.setText("NIGHT")
        assertEquals(listOf("MOON NIGHT"), rows(list).map { text(it, R.id.gameName) })
        filter.setText("night")
        assertEquals(0, rows(list).size)
        filter.setText("")
        assertEquals(listOf("SUNRISE DAY", "MOON NIGHT"), rows(list).map { text(it, R.id.gameName) })

        // A click on the row passes its market name on through Charts.gameName.
        rows(list)[1].performClick()
        assertStarted(Charts::class.java)
        assertEquals("MOON NIGHT", Charts.gameName)
    }

    @Test
    fun chartsShowsTheMarketsResultsInAFourColumnGrid() {
        Charts.gameName = "SUNRISE DAY"
        val charts = launch(Charts::class.java)
        waitUntil("the chart") { charts.item.size == 2 }
        val list = charts.findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(4, (list.layoutManager as GridLayoutManager).spanCount)
        // Each row shows the date, open and close values as the backend sent them.
        assertEquals(listOf("2026-12-01", "137-1", "4-455"),
            listOf(R.id.tvDate, R.id.tvOpen, R.id.tvClose).map { text(rows(list)[0], it) })
    }

    @Test
    fun aChartRestoredAfterTheProcessRestartedShowsTheSameMarket() {
        Charts.gameName = "MOON NIGHT"
        val charts = restored(Charts::class.java, "gameName")
        // MOON NIGHT has one result where SUNRISE DAY has two, so a size of 1 shows the restored
        // screen loaded the saved name.
        waitUntil("the chart") { charts.item.size == 1 }
    }

    @Test
    fun aReplyWithoutItsListShowsNoRows() {
        replyEverywhere("{}")
        val menu = launch(ChartMenu::class.java)
        Charts.gameName = "SUNRISE DAY"
        val charts = launch(Charts::class.java)
        settle()
        // Sizes are never negative, so a sum of 0 means both lists are empty.
        assertEquals(0, menu.resultList.size + charts.item.size)
    }
}
