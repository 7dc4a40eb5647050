/*
 * Shows a vertical list of fourteen StarLineTimingModel rows through StarLineTimingAdepter. The
 * items are built in place with default constructors, so every row starts from the model's default
 * values. The activity hands the adapter itself as context, along with a click listener.
 */
package kalyan786.matka_.screeens

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kalyan786.matka_.R
import kalyan786.matka_.adepters.StarLineTimingAdepter
import kalyan786.matka_.models.StarLineTimingModel

class KingStarline : AppCompatActivity() {

    private lateinit var adapter: StarLineTimingAdepter
    lateinit var recyclerview: RecyclerView
    lateinit var backBt: ImageView
    /**
     * This holds the activity itself. It is assigned before the adapter is built, since the
     * adapter receives it.
     */
    lateinit var ctx: Activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.hide()
        setContentView(R.layout.activity_king_starline)
        ctx = this

        backBt = findViewById(R.id.backBt)
        recyclerview = findViewById(R.id.recyclerview)

        // LinearLayoutManager defaults to a vertical, top-to-bottom list.
        recyclerview.layoutManager = LinearLayoutManager(this)

        // listOf gives a read-only list of fourteen default-constructed items, so the row count is
        // fixed at fourteen.
        val items = listOf(
            StarLineTimingModel(),
            StarLineTimingModel(),
            StarLineTimingModel(),
            StarLineTimingModel(),
            StarLineTimingModel(),
            StarLineTimingModel(),
            StarLineTimingModel(),
            StarLineTimingModel(),
            StarLineTimingModel(),
            StarLineTimingModel(),
            StarLineTimingModel(),
            StarLineTimingModel(),
            StarLineTimingModel(),
            StarLineTimingModel()
        )

        adapter = StarLineTimingAdepter(items, ctx, object : StarLineTimingAdepter.ClickAdepterListener {
            override fun deleteClicked(position: Int) {

            }

        })

        recyclerview.adapter = adapter
    }
}
