/*
 * Shows one row per market with its name, result string, open and close times, and a status that
 * decides where tapping Play leads. Each bind reads a shared start time and a status flag from
 * preferences. It then compares the current clock with that start and the market's close time.
 * From that it opens the quiz screen, opens GameTypes for a running market, or shows the closed
 * dialog built by showCloseDialog. The chart button on every row opens Charts for that row's
 * market, and a time that cannot be parsed leaves a warning status on the row.
 */
package kalyan786.matka_.adepters

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Locale

import kalyan786.matka_.Common
import kalyan786.matka_.R
import kalyan786.matka_.models.MarketModel
import kalyan786.matka_.screeens.Charts
import kalyan786.matka_.screeens.GameTypes
import kalyan786.matka_.screeens.Quize

class MarketAdepter(private val itemList: List<MarketModel>, private val context: Activity) : RecyclerView.Adapter<MarketAdepter.ViewHolder>() {

    /**
     * Looks up every row view once when the holder is created, so each bind only sets text,
     * colours and listeners.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val playGame: LinearLayout = itemView.findViewById(R.id.playGame)
        val marketName: TextView = itemView.findViewById(R.id.marketName)
        val marketStatus: TextView = itemView.findViewById(R.id.marketStatus)
        val marketId: TextView = itemView.findViewById(R.id.marketId)
        val openTime: TextView = itemView.findViewById(R.id.openTime)
        val closeTime: TextView = itemView.findViewById(R.id.closeTime)
        val textPlayGame: TextView = itemView.findViewById(R.id.textPlayGame)
        val marketIcon: ImageView = itemView.findViewById(R.id.marketIcon)
        val chatLayout: LinearLayout = itemView.findViewById(R.id.chatLayout)
    }

    /**
     * Parses day-month-year text plus a 12-hour clock into epoch milliseconds, reading month names
     * in English; any exception or null parse result yields 0, so a caller cannot tell a failure
     * from the epoch itself.
     */
    private fun getTimeMills(dateTime: String): Long {
        return try {
            val format = SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.ENGLISH)
            val date = format.parse(dateTime)
            date?.time ?: 0
        } catch (_: Exception) {
            0
        }
    }

    /**
     * Recomputed on every read as today's date in day-month-year form, using the device locale
     * rather than the English names getTimeMills expects, and printed to the console and log each
     * time.
     */
    private val currentDate: String
        get() {
            val c = Calendar.getInstance().time
            println("DATE crntTime => $c")
            val df = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
            val formattedDate = df.format(c)
            Log.d("DATE", "getCurrentDate: $formattedDate")
            return formattedDate
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_market, parent, false)
        return ViewHolder(view)
    }

    /**
     * Listeners are reattached on each bind because holders are recycled between markets and would
     * otherwise carry another market's click action.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.marketName.text = item.games_name

        // Passes the market name through the static Charts.gameName field rather than Intent
        // extras, before starting the chart screen.
        holder.chatLayout.setOnClickListener {
            Charts.gameName = item.games_name
            context.startActivity(Intent(context, Charts::class.java))
        }

        // A row whose times cannot be read keeps no listener from the market last bound to it
        holder.playGame.setOnClickListener { showCloseDialog(item) }
        try {
            // Formatter handles both single and double digit hours
            val formatter = DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH)

            // Normalize time strings; assume AM when no AM/PM marker is present
            var marketStartTime = Common(context).getPreference().getString("start_time", "5:00 AM")?.trim()?.replace("\\s+".toRegex(), " ")?.uppercase(Locale.ENGLISH) ?: "5:00 AM"
            if (!marketStartTime.contains("AM") && !marketStartTime.contains("PM")) {
                marketStartTime += " AM"
            }

            // The close time comes from the item itself and is normalised the same way as the
            // start time.
            var gameEndTime = item.close_time.trim().replace("\\s+".toRegex(), " ").uppercase(Locale.ENGLISH)
            if (!gameEndTime.contains("AM") && !gameEndTime.contains("PM")) {
                gameEndTime += " AM"
            }

            // Debug logging
            Log.d("TimeDebug", "Start time: '$marketStartTime', Close time: '$gameEndTime'")

            val startTime = LocalTime.parse(marketStartTime, formatter)
            val endTime = LocalTime.parse(gameEndTime, formatter)
            // Only hour, minute and AM/PM take part, with no date, so the same window repeats
            // every day on the device's local clock.
            val currentTime = LocalTime.now()

            // A stored status of "0" switches every row into quiz mode no matter what the clock
            // says.
            if (Common(context).getPreference().getString("status", "") == "0") {
                Log.d("TAG", "status: ${Common(context).getPreference().getString("status", "")}")
                holder.textPlayGame.text = "Play Quiz"
                holder.playGame.setOnClickListener {
                    context.startActivity(Intent(context, Quize::class.java))
                }
            } else {
                holder.textPlayGame.text = "Play Game"

                // A close time earlier in the day than the start time falls after midnight
                val running = if (endTime.isBefore(startTime)) currentTime.isAfter(startTime) || currentTime.isBefore(endTime)
                    else currentTime.isAfter(startTime) && currentTime.isBefore(endTime)
                // With start 5:00 AM, a close of 11:30 PM gives a same-day window, so 10:00 PM is
                // running; a close of 2:00 AM gives the overnight case, so 1:00 AM and 6:00 AM are
                // running but 3:00 AM is not. The comparisons are strict, so the exact start or
                // close instant counts as closed.
                if (running) {
                    // Inside the time window the market still shows as closed unless its
                    // game_status is "1".
                    if (item.game_status == "1") {
                        holder.marketStatus.text = "Running for today"
                        holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.md_green_500))
                        holder.marketIcon.setImageResource(R.drawable.ic_play)
                        holder.playGame.setOnClickListener {
                            // Hands the chosen market over through the static GameTypes.marketData
                            // field before the activity starts.
                            GameTypes.marketData = item
                            context.startActivity(Intent(context, GameTypes::class.java))
                        }
                    } else {
                        holder.playGame.setOnClickListener {
                            showCloseDialog(item)
                        }
                        holder.marketStatus.text = "Closed for today"
                        holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.m3_ref_palette_error50))
                        holder.marketIcon.setImageResource(R.drawable.ic_close)
                    }
                } else {
                    holder.playGame.setOnClickListener {
                        showCloseDialog(item)
                    }
                    holder.marketStatus.text = "Closed for today"
                    holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.m3_ref_palette_error50))
                    holder.marketIcon.setImageResource(R.drawable.ic_close)
                }
            }
        } catch (e: DateTimeParseException) {
            // Log the parsing error
            Log.e("TimeError", "Error parsing time: ${e.message}")
            e.printStackTrace()

            // Set fallback UI
            holder.marketStatus.text = "Invalid time format"
            holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.m3_ref_palette_error50))
            holder.marketIcon.setImageResource(R.drawable.ic_close)
        } catch (e: Exception) {
            // Catch any other exceptions
            Log.e("AppError", "Unexpected error: ${e.message}")
            e.printStackTrace()
            holder.marketStatus.text = "Error loading data"
            holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.m3_ref_palette_error50))
            holder.marketIcon.setImageResource(R.drawable.ic_close)
        }

        // Builds the result string by plain concatenation of open pana, both digits joined, then
        // close pana; for example "123", "6", "4", "789" give "123-64-789".
        holder.marketId.text = item.open_pana + "-" + item.open_digit + item.close_digit + "-" + item.close_pana
        holder.openTime.text = item.open_time
        holder.closeTime.text = item.close_time
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Builds a fresh dialog from close_dialog on each call, showing the market's open and close
     * result times. The transparent window background lets the layout's own shape show. The dialog
     * closes through btClose or by being cancelled.
     */
    fun showCloseDialog(item: MarketModel) {
        val builder = AlertDialog.Builder(context)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.close_dialog, null)
        builder.setView(dialogView)
        builder.setCancelable(true)

        val alert = builder.create()
        alert.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val marketName: TextView = dialogView.findViewById(R.id.marketName)
        val openResultTime: TextView = dialogView.findViewById(R.id.openResultTime)
        val closeResultTime: TextView = dialogView.findViewById(R.id.closeResultTime)
        val btClose: TextView = dialogView.findViewById(R.id.btClose)

        marketName.text = item.games_name
        openResultTime.text = item.open_time
        closeResultTime.text = item.close_time

        btClose.setOnClickListener {
            alert.dismiss()
        }

        alert.show()
    }
}
