/*
 * Renders a list of transactions, one raw_transaction row each, showing a timestamp, the amount,
 * the amount after the transaction and the remarks. The constructor also takes a click listener
 * and a screenType string. Binding reads neither of them, so every row looks the same whichever
 * screen built the adapter.
 */
package kalyan786.matka_.adepters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kalyan786.matka_.R
import kalyan786.matka_.models.TransactionModel

class TransactionAdepter(
    private val itemList: List<TransactionModel>,
    private val context: Activity,
    private val clickEvent: ClickAdepterListener,
    private val screenType: String
) : RecyclerView.Adapter<TransactionAdepter.ViewHolder?>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Create a new view.
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.raw_transaction, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val m = itemList[position]

        // Date and time are joined with a single space. For example, "12-03" and "10:15" become
        // "12-03 10:15". If either part is empty, the text starts or ends with a bare space.
        holder.tranDate.setText(m.date + " " + m.time)
        holder.tvAmount.setText(m.amount)
        holder.updatedAmt.setText(m.updated_amount)
        // The label is set to a fixed "Remarks" on every bind. This means the view named winnings
        // beneath it always shows the model's remarks rather than any winnings figure.
        holder.statusTitle.setText("Remarks")
        holder.winnings.setText(m.remarks)
    }


    override fun getItemCount(): Int {
        return itemList.size
    }

    // Define a view Holder
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tranDate: TextView
        val tvAmount: TextView
        val statusTitle: TextView
        val winnings: TextView
        val updatedAmt: TextView

        init {
            tranDate = itemView.findViewById(R.id.tranDate)
            tvAmount = itemView.findViewById(R.id.tvAmount)
            statusTitle = itemView.findViewById(R.id.statusTitle)
            winnings = itemView.findViewById(R.id.winnings)
            updatedAmt = itemView.findViewById(R.id.updatedAmt)
        }
    }

    interface ClickAdepterListener{
        fun deleteClicked( position: Int)
    }

}
