/*
 * Shows a list of market-name strings in rows inflated from row_chart_menu. Each row reports a tap
 * by its adapter position through ClickAdepterListener.itemClicked, leaving the caller to work out
 * what that position means.
 */
package kalyan786.matka_.adepters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kalyan786.matka_.R

/**
 * Lists market names for the chart menu; a tap reports the row's position to the listener.
 */
class ChartMenuAdepter(
    private val itemList: List<String>,
    private val context: Activity,
    private val clickEvent: ClickAdepterListener
) : RecyclerView.Adapter<ChartMenuAdepter.ViewHolder?>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_chart_menu, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // The string at this position is the row's only content; nothing else is bound.
        holder.gameName.setText(itemList[position])
        holder.itemView.setOnClickListener(View.OnClickListener {
            // The index sent is the position at bind time, so it matches the list as it stood when
            // this row was last bound.
            clickEvent.itemClicked(position)
        })
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gameName: TextView = itemView.findViewById(R.id.gameName)
    }

    interface ClickAdepterListener{
        fun itemClicked( position: Int)
    }

}
