/*
 * Shows a passbook screen: a vertical RecyclerView that PassbookAdepter fills with fourteen
 * default PassbookModel entries, plus a back button and an orientation toggle. onCreate hides the
 * action bar and inflates the layout before looking up views, so every findViewById call depends
 * on setContentView running first. The orientation button reads the current configuration and
 * requests the opposite one.
 */
package kalyan786.matka_.screeens

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kalyan786.matka_.R
import kalyan786.matka_.adepters.PassbookAdepter
import kalyan786.matka_.models.PassbookModel

class Passbook : AppCompatActivity() {
/**
 * Set to this activity in onCreate and passed to the adapter as its context.
 */
lateinit var ctx : Activity
lateinit var recyclerview : RecyclerView
lateinit var adapter : PassbookAdepter
lateinit var backBt:ImageView
    lateinit var orientation: ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! requires the activity theme to provide an action bar; without one this line
        // throws.
        supportActionBar!!.hide()
        setContentView(R.layout.activity_passbook)
        ctx = this
        recyclerview = findViewById(R.id.recyclerview)
        backBt = findViewById(R.id.backBt)
        // Without a layout manager the RecyclerView shows no items.
        recyclerview.layoutManager = LinearLayoutManager(this)
        orientation = findViewById(R.id.orientation)
        backBt.setOnClickListener{
            finish()
        }

        adapter = PassbookAdepter(listOf(
            PassbookModel(),
            PassbookModel(),
            PassbookModel(),
            PassbookModel(),
            PassbookModel(),
            PassbookModel(),
            PassbookModel(),
            PassbookModel(),
            PassbookModel(),
            PassbookModel(),
            PassbookModel(),
            PassbookModel(),
            PassbookModel(),
            PassbookModel(),
        ),ctx,object : PassbookAdepter.ClickAdepterListener{
                override fun deleteClicked(position: Int) {
                }
        })
        recyclerview.adapter = adapter
        // Toggle between portrait and landscape
        orientation.setOnClickListener {
            // If the screen is in landscape, portrait is requested; any other value, including
            // undefined, requests landscape.
            requestedOrientation = if(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }else{
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    }
