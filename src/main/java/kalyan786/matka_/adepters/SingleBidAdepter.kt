/*
 * Lists single bids, showing each bid's type, amount and digits next to a delete icon. A tap on
 * the icon does not remove anything here. It reports the row index to the ClickAdepterListener
 * supplied by the host. The adapter only reads itemList and never changes it, so any removal and
 * refresh belong to the listener's owner.
 */
package kalyan786.matka_.adepters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kalyan786.matka_.R
import kalyan786.matka_.models.SingleBidModel

class SingleBidAdepter(
    private val itemList: List<SingleBidModel>,
    private val context: Activity,
    private val clickEvent: ClickAdepterListener
) : RecyclerView.Adapter<SingleBidAdepter.ViewHolder?>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Create a new view.
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_single_bid, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val m = itemList[position]

        holder.type.setText(m.type)
        holder.amount.setText(m.amount)
        holder.digit.setText(m.digits)

        holder.delete.setOnClickListener(View.OnClickListener {
            // The listener gets the position captured when this row was bound. That index matches
            // itemList only while the adapter has been rebound after any item is removed or
            // inserted.
            clickEvent.deleteClicked(position)

        })
    }


    override fun getItemCount(): Int {
        return itemList.size
    }

    // Define a view Holder
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val  type: TextView
        val  amount: TextView
        val  digit: TextView
        val delete: ImageView

        init {
            // digit and amount are looked up in a different order from their declarations. This
            // has no effect, because each view is found by its own id.
            type = itemView.findViewById(R.id.type)
            digit = itemView.findViewById(R.id.digit)
            amount = itemView.findViewById(R.id.amount)
            delete = itemView.findViewById(R.id.delete)
        }
    }

    interface ClickAdepterListener{
        fun deleteClicked( position: Int)
    }

}
