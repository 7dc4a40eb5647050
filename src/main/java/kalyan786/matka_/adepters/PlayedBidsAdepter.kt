/*
 * Lists past bids, one row per BidHistoryModel, with game name, type, session, amount and date.
 * Each of the four result fields (open digit, close digit, open pana and close pana) is shown only
 * when it holds a value. A value of "NA" or an empty string hides that field's whole container.
 */
package kalyan786.matka_.adepters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kalyan786.matka_.R
import kalyan786.matka_.models.BidHistoryModel

class PlayedBidsAdepter(private val itemList: List<BidHistoryModel>, private val context: Activity, private val clickEvent: ClickAdepterListener) : RecyclerView.Adapter<PlayedBidsAdepter.ViewHolder>() {

    /**
     * A callback contract that takes the adapter position of a row.
     */
    interface ClickAdepterListener {
        fun deleteClicked(position: Int)
    }

    /**
     * Each result value sits in its own container layout, so hiding the container removes
     * everything inside it, not just the value text.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gameName: TextView = itemView.findViewById(R.id.gameName)
        val gameType: TextView = itemView.findViewById(R.id.gameType)
        val openPana: TextView = itemView.findViewById(R.id.openPana)
        val closePana: TextView = itemView.findViewById(R.id.closePana)
        val open_digit: TextView = itemView.findViewById(R.id.open_digit)
        val close_digit: TextView = itemView.findViewById(R.id.close_digit)
        val tranDate: TextView = itemView.findViewById(R.id.tranDate)
        val bidAmount: TextView = itemView.findViewById(R.id.bidAmount)
        val session: TextView = itemView.findViewById(R.id.session)
        val layOpenDigit: LinearLayout = itemView.findViewById(R.id.layOpenDigit)
        val layoutCloseDigit: LinearLayout = itemView.findViewById(R.id.layoutCloseDigit)
        val layOpenPana: LinearLayout = itemView.findViewById(R.id.layOpenPana)
        val layClosePana: LinearLayout = itemView.findViewById(R.id.layClosePana)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_played, parent, false)
        return ViewHolder(view)
    }

    /**
     * Visibility is set in both branches because a recycled holder may arrive with a container
     * hidden or shown by an earlier bid.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
       val item = itemList[position]

        holder.gameName.text = item.game_name
        holder.gameType.text = item.game_type
        holder.session.text = item.session

        // ---------------- OPEN DIGIT ----------------
        if (item.open_digit == "NA" || item.open_digit.isEmpty()) {
            holder.layOpenDigit.visibility = View.GONE
        } else {
            holder.open_digit.text = item.open_digit
            holder.layOpenDigit.visibility = View.VISIBLE
        }

        // ---------------- CLOSE DIGIT ----------------
        if (item.close_digit == "NA" || item.close_digit.isEmpty()) {
            holder.layoutCloseDigit.visibility = View.GONE
        } else {
            holder.close_digit.text = item.close_digit
            holder.layoutCloseDigit.visibility = View.VISIBLE
        }

        // ---------------- OPEN PANA ----------------
        if (item.open_pana == "NA" || item.open_pana.isEmpty()) {
            holder.layOpenPana.visibility = View.GONE
        } else {
            holder.openPana.text = item.open_pana
            holder.layOpenPana.visibility = View.VISIBLE
        }

        // ---------------- CLOSE PANA ----------------
        if (item.close_pana == "NA" || item.close_pana.isEmpty()) {
            holder.layClosePana.visibility = View.GONE
        } else {
            holder.closePana.text = item.close_pana
            holder.layClosePana.visibility = View.VISIBLE
        }

        // The amount column shows points_action exactly as given, with no number formatting.
        holder.bidAmount.text = item.points_action
        holder.tranDate.text = item.date
    }

    override fun getItemCount(): Int {
        return itemList.size
    }


}
