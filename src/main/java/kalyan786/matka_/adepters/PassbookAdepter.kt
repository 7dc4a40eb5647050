/*
 * Supplies one row per PassbookModel by inflating raw_passbook. The holder keeps no view
 * references and binding writes nothing, so each row shows only what the layout itself contains.
 */
package kalyan786.matka_.adepters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kalyan786.matka_.R
import kalyan786.matka_.models.PassbookModel

class PassbookAdepter(private val itemList: List<PassbookModel>, private val context: Activity, private val clickEvent: ClickAdepterListener) : RecyclerView.Adapter<PassbookAdepter.ViewHolder>() {

    /**
     * A callback keyed by row position; the adapter stores the instance passed to its constructor.
     */
    interface ClickAdepterListener {
        fun deleteClicked(position: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.raw_passbook, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
