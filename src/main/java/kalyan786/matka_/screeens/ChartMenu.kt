/*
 * Shows the game names returned by the server's get_games.php endpoint in a two-column grid, lets
 * the user narrow them with a text filter, and opens Charts for the tapped name. The full list
 * lives in name and the shown list in resultList. The adapter holds resultList itself, so each
 * change to resultList is followed by notifyDataSetChanged. onCreate builds the adapter and the
 * filter listener before calling getGames, so both exist when the response arrives.
 */
package kalyan786.matka_.screeens

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import kalyan786.matka_.Common
import kalyan786.matka_.R
import kalyan786.matka_.ViewDialog
import kalyan786.matka_.adepters.ChartMenuAdepter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ChartMenu : AppCompatActivity() {
    lateinit var ctx: Activity
    lateinit var adepter: ChartMenuAdepter
    lateinit var recyclerview: RecyclerView
    lateinit var tfFilter: EditText
    lateinit var backBt: ImageView
    var progressDialog: ViewDialog? = null
    /**
     * Every game name received from the server; the adapter never gets this list, and it is only
     * copied into resultList by the filter or the load.
     */
    var name: ArrayList<String> = ArrayList()
    /**
     * The names the grid shows; the adapter receives this same list, so it is filled and cleared
     * in place rather than replaced.
     */
    var resultList: ArrayList<String> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.hide()
        setContentView(R.layout.activity_chart_menu)
        backBt = findViewById<ImageView>(R.id.backBt)
        tfFilter = findViewById<EditText>(R.id.tfFilter)
        recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
        this.recyclerview.layoutManager = GridLayoutManager(this, 2)
        ctx = this
        backBt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()

            }

        })
        // Positions in the click callback index resultList, so after filtering, position 0 is the
        // first matching name, not the first loaded one.
        adepter = ChartMenuAdepter(resultList, ctx, object : ChartMenuAdepter.ClickAdepterListener{
            override fun itemClicked(position: Int) {
                // Charts reads this companion field when it builds its request, so it must be set
                // before the activity starts.
                Charts.gameName=resultList.get(position)
                startActivity(Intent(applicationContext,Charts::class.java))
            }

        })
        this.recyclerview.adapter = adepter
        tfFilter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                println("Before text changed: $s")
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Show only the game names containing the filter text, or all of them when it is empty
                resultList.clear()
                if (tfFilter.text.toString().length != 0) {
                    for (i in name.indices) {
                        // The match is case-sensitive: with the filter "Ka", a name "KALYAN" is
                        // left out while "Kalyan Night" is kept.
                        if (name[i].contains(tfFilter.text.toString(), ignoreCase = false)) {
                            resultList.add(name[i])
                        }
                    }
                } else resultList.addAll(name)
                adepter.notifyDataSetChanged()
            }

            override fun afterTextChanged(s: Editable) {
                println("After text changed: $s")
            }
        })
        // Loading starts only after the adapter is attached, because the response handler calls
        // adepter.notifyDataSetChanged.
        getGames()    }
    fun getGames(){
        progressDialog = ViewDialog(this)
        progressDialog!!.showDialog()
        val queue: RequestQueue = Common.newRequestQueue(applicationContext)
        val url: String = Common.baseUrl + "get_games.php"
        val postRequest: StringRequest = object : StringRequest(
            Method.POST, url,
            Response.Listener { response ->
                progressDialog!!.hideDialog()
                // Volley calls this listener on the main thread, so the views and lists can be
                // touched directly here.
                try {
                    val json = JSONObject(response)
                    // A missing or non-array result falls back to an empty array, so the loop runs
                    // zero times and the grid stays empty.
                    val jsonArray = json.optJSONArray("result") ?: JSONArray()
                    val count = jsonArray.length()
                    for (i in 0 until count) {
                        val row = jsonArray.optJSONObject(i)
                        // optString yields an empty string for a row without games_name, so such a
                        // row still adds a blank entry.
                        val gameName = row.optString("games_name")
                        resultList.add(gameName)
                    }
                    // The loaded names are copied into name so that later filter edits start from
                    // the complete list.
                    name.addAll(resultList)
                    adepter.notifyDataSetChanged()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    progressDialog!!.hideDialog()
                    Toast.makeText(this@ChartMenu, "Parsing error", Toast.LENGTH_SHORT).show()
                }
            },
            Response.ErrorListener { error ->
                error.printStackTrace()
                Toast.makeText(
                    this@ChartMenu,
                    "Check your internet connection",
                    Toast.LENGTH_SHORT
                ).show()
                progressDialog!!.hideDialog()
            }) {
            // The returned map is empty, so the request carries no form fields.
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()

                return params
            }
        }
        // The first argument is the initial timeout in milliseconds, here zero; the retry count
        // and backoff multiplier keep Volley's defaults.
        postRequest.retryPolicy = DefaultRetryPolicy(
            0,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        queue.add(postRequest)
    }
}
