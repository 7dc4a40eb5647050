/*
 * Shows winning history entries, each with game name, game type, session, bid points and winning
 * points. An entry can also show up to four result fields: open digit, close digit, open pana and
 * close pana. Each result field sits in its own LinearLayout, which is shown only when the model
 * holds a real value for it, so a row displays just the fields that apply to that entry. Every
 * bind sets visibility in both branches. This keeps a recycled row from carrying over a layout
 * that was shown for an earlier entry.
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
import kalyan786.matka_.models.WinningHistoryModel

class WinningHistoryAdepter(
    private val itemList: List<WinningHistoryModel>,
    private val context: Activity,
    private val clickEvent: ClickAdepterListener
) : RecyclerView.Adapter<WinningHistoryAdepter.ViewHolder?>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Create a new view.
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_winning, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {

        val m = itemList[position]
        holder.gameName.setText(m.game_name)
        holder.gameType.setText(m.game_type)
        holder.session.setText(m.session)

        // A value counts as present only if it is neither "N/A" nor empty. For example, open_digit
        // "5" makes the layout visible with 5 in it, while "N/A" or "" sets it to GONE so it takes
        // no space. The three checks below apply the same rule to the other fields.
        if (m.open_digit != "N/A" && m.open_digit.isEmpty() == false) {
            holder.open_digit.setText(m.open_digit)
            holder.layOpenDigit.visibility = View.VISIBLE
        } else {
            holder.layOpenDigit.visibility = View.GONE
        }

        // Text is set only in the visible branch. When a layout is hidden, its TextView may still
        // hold an earlier entry's value, but that value is not seen.
        if (m.close_digit != "N/A" && m.close_digit.isEmpty() == false) {
            holder.close_digit.setText(m.close_digit)
            holder.layoutCloseDigit.visibility = View.VISIBLE
        } else {
            holder.layoutCloseDigit.visibility = View.GONE
        }

        if (m.open_pana != "N/A" && m.open_pana.isEmpty() == false) {
            holder.openPana.setText(m.open_pana)
            holder.layOpenPana.visibility = View.VISIBLE
        } else {
            holder.layOpenPana.visibility = View.GONE
        }

        if (m.close_pana != "N/A" && m.close_pana.isEmpty() == false) {
            holder.closePana.setText(m.close_pana)
            holder.layClosePana.visibility = View.VISIBLE
        } else {
            holder.layClosePana.visibility = View.GONE
        }

        // points_action is shown as the bid amount and winning_points as the winning amount. Both
        // are the model's strings, shown unformatted.
        holder.bidAmount.setText(m.points_action)
        holder.winningAmt.setText(m.winning_points)

    }


    override fun getItemCount(): Int {
        return itemList.size
    }

    // Define a view Holder
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gameName: TextView
        val gameType: TextView
        val session: TextView
        /**
         * layDigits and layoutPana are looked up but never changed during binding, so their
         * visibility stays as the layout file sets it.
         */
        val layDigits: LinearLayout
        val layoutPana: LinearLayout
        val openPana: TextView
        val closePana: TextView
        val open_digit: TextView
        val close_digit: TextView
        val winningAmt: TextView
        val bidAmount: TextView
        val layOpenDigit: LinearLayout
        val layoutCloseDigit: LinearLayout
        val layOpenPana: LinearLayout
        val layClosePana: LinearLayout

        init {
            gameName = itemView.findViewById(R.id.gameName)
            gameType = itemView.findViewById(R.id.gameType)
            session = itemView.findViewById(R.id.session)
            layDigits = itemView.findViewById(R.id.layDigits)
            layoutPana = itemView.findViewById(R.id.layoutPana)
            openPana = itemView.findViewById(R.id.openPana)
            closePana = itemView.findViewById(R.id.closePana)
            open_digit = itemView.findViewById(R.id.open_digit)
            close_digit = itemView.findViewById(R.id.close_digit)
            winningAmt = itemView.findViewById(R.id.winningAmt)
            bidAmount = itemView.findViewById(R.id.bidAmount)
            layOpenDigit = itemView.findViewById(R.id.layOpenDigit)
            layoutCloseDigit = itemView.findViewById(R.id.layoutCloseDigit)
            layOpenPana = itemView.findViewById(R.id.layOpenPana)
            layClosePana = itemView.findViewById(R.id.layClosePana)
        }
    }

    interface ClickAdepterListener{
        fun deleteClicked( position: Int)
    }

}
