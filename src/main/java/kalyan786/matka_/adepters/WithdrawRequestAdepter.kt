/*
 * Lists withdraw requests, showing the date, points, remark and a status label. The status arrives
 * as a string code, and binding maps it to a word and a color. "0" becomes Pending in the accent
 * color, "1" becomes Deposited in green, and "-1" becomes Rejected in the error red. The
 * constructor's click listener is stored but never called.
 */
package kalyan786.matka_.adepters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kalyan786.matka_.R
import kalyan786.matka_.models.WithdrawRequestModel

class WithdrawRequestAdepter(
    private val itemList: List<WithdrawRequestModel>,
    private val context: Activity,
    private val clickEvent: ClickAdepterListener
) : RecyclerView.Adapter<WithdrawRequestAdepter.ViewHolder?>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Create a new view.
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.raw_withdraw_requests, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val m = itemList[position]

        holder.reqDate.setText(m.date)
        // The amount view shows the model's points string.
        holder.amount.setText(m.points)
        holder.remarks.setText(m.remark)

        // Matching is exact string equality, so a code such as "00" or " 1" fits no branch. In
        // that case binding sets neither text nor color on the status view.
        if (m.status.equals("0")){
            holder.status.setText("Pending")
            // Colors are resolved through the Activity passed to the constructor. This is the only
            // place the class uses that context.
            holder.status.setTextColor(context.resources.getColor(R.color.colorAccent))
        }else if (m.status.equals("1")){
            holder.status.setText("Deposited")
            holder.status.setTextColor(context.resources.getColor(R.color.md_green_500))
        }else if (m.status.equals("-1")){
            holder.status.setText("Rejected")
            holder.status.setTextColor(context.resources.getColor(R.color.m3_ref_palette_error50))
        }

    }


    override fun getItemCount(): Int {
        return itemList.size
    }

    // Define a view Holder
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val reqDate: TextView
        val status: TextView
        val amount: TextView
        val remarks: TextView

        init {
            reqDate = itemView.findViewById(R.id.reqDate)
            status = itemView.findViewById(R.id.status)
            amount = itemView.findViewById(R.id.amount)
            remarks = itemView.findViewById(R.id.remarks)
        }
    }

    interface ClickAdepterListener{
        fun deleteClicked( position: Int)
    }

}
