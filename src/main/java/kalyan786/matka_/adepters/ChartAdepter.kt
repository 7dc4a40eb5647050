/*
 * Binds a list of ChartModel results to rows inflated from row_charts, filling each row's date,
 * open and close text from the model at that position. A tap on a row hands that row's position to
 * the ClickAdepterListener's deleteClicked, so the owner of the listener decides what the tap
 * does.
 */
package kalyan786.matka_.adepters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kalyan786.matka_.R
import kalyan786.matka_.models.ChartModel

/**
 * One chart cell per result: its date, open number and close number.
 */
class ChartAdepter(
    private val itemList: List<ChartModel>,
    private val context: Activity,
    private val clickEvent: ClickAdepterListener
) : RecyclerView.Adapter<ChartAdepter.ViewHolder?>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_charts, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // getItemCount and this lookup both read itemList, so they agree only while the list stays
        // unchanged or its owner notifies the adapter of each change.
        val m = itemList[position]
        holder.tvDate.setText(m.date)
        holder.tvOpen.setText(m.open)
        holder.tvClose.setText(m.close)
        holder.itemView.setOnClickListener(View.OnClickListener {
            // The position is the one captured when the row was bound, so the listener gets the
            // index the row had at that bind, not a later one.
            clickEvent.deleteClicked(position)
        })
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        val tvOpen: TextView = itemView.findViewById(R.id.tvOpen)
        val tvClose: TextView = itemView.findViewById(R.id.tvClose)
    }

    interface ClickAdepterListener{
        fun deleteClicked( position: Int)
    }

}
