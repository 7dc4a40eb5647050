/*
 * Shows one row per quiz name, each with a Play button that opens the PlayQuize screen for that
 * name. RecyclerView calls onCreateViewHolder to inflate a row_quiz view, then onBindViewHolder
 * for each position it displays, and getItemCount limits those positions to the size of the list.
 */
package kalyan786.matka_.adepters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kalyan786.matka_.R
import kalyan786.matka_.screeens.PlayQuize

class QuizAdepter(
    private val itemList: List<String>,
    private val context: Activity,
) : RecyclerView.Adapter<QuizAdepter.ViewHolder?>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Create a new view.
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_quiz, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        // The same string is both the label on the row and the value handed to PlayQuize, so the
        // name shown must match what that screen accepts as a quiz type.
        val m = itemList[position]
        holder.quizename.setText(m)
        // The quiz type is handed over through PlayQuize.quizeType before the screen starts,
        // not through Intent extras.
        holder.btPlay.setOnClickListener(View.OnClickListener {
            PlayQuize.quizeType = m
            // The launch uses the Activity given to the constructor, so no new-task flag is
            // needed.
            context.startActivity(Intent(context, PlayQuize::class.java))
        })
    }


    override fun getItemCount(): Int {
        return itemList.size
    }

    // Define a view Holder
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val quizename: TextView
        val btPlay: Button

        init {
            quizename = itemView.findViewById(R.id.quizename)
            btPlay = itemView.findViewById(R.id.btPlay)
        }
    }

}
