/*
 * Fetches the chart rows for the game named in the companion field gameName from
 * get_game_chart.php and lays out their date, open and close values in a four-column grid. The
 * request goes out on every onResume, so returning to the screen reloads it. Each reload clears
 * item and, on success, fills it and binds a new adapter to it. gameName is written by ChartMenu
 * and kept across recreation through the saved state.
 */
package kalyan786.matka_.screeens

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import kalyan786.matka_.Common
import kalyan786.matka_.R
import kalyan786.matka_.ViewDialog
import kalyan786.matka_.adepters.ChartAdepter
import kalyan786.matka_.models.ChartModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Charts : AppCompatActivity() {
    lateinit var adapter: ChartAdepter
    lateinit var recyclerview: RecyclerView
    lateinit var backBt: ImageView
    var item: ArrayList<ChartModel> = ArrayList()
    lateinit var cmn: Common
    companion object{
        /**
         * Shared across instances and set by ChartMenu before this screen opens; a screen restored
         * after its process was restarted takes it back from its saved state.
         */
        lateinit var gameName: String

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onResume, which sends the request, so a recreated screen posts the same
        // name as before.
        savedInstanceState?.getString("gameName")?.let { gameName = it }
        supportActionBar!!.hide()
        setContentView(R.layout.activity_charts)
        cmn = Common(this)
        backBt = findViewById<ImageView>(R.id.backBt)
        backBt.setOnClickListener { finish() }
        recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
        // This linear layout serves only until the first successful response replaces it with a
        // grid.
        this.recyclerview.layoutManager = LinearLayoutManager(this)

    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key that onCreate reads back.
        outState.putString("gameName", gameName)
    }

    override fun onResume() {
        // Each resume starts a fresh request with a new progress dialog, so the chart is reloaded
        // every time the screen comes back to the front.
        getRequest()
        super.onResume()
    }

    fun getRequest() {
        // Emptied first so a reload does not append to the rows of the previous load.
        item.clear()

        val progressDialog = ViewDialog(this)
        progressDialog.showDialog()
        val queue: RequestQueue = Common.newRequestQueue(applicationContext)
        val url: String = Common.baseUrl + "get_game_chart.php"
        val postRequest: StringRequest = object : StringRequest(
            Method.POST, url,
            Response.Listener { response ->
                progressDialog.hideDialog()
                cmn.printLog(response)
                try {
                    val json = JSONObject(response)
                    val jsonArray = json.optJSONArray("result") ?: JSONArray()
                    val count = jsonArray.length()
                    for (i in 0 until count) {
                        val row = jsonArray.optJSONObject(i)
                        val chart = ChartModel()
                        chart.date=row.optString("result_date")
                        chart.open=row.optString("open_number")
                        chart.close=row.optString("close_number")
                        item.add(chart)

                    }
                    // The grid replaces the linear layout set in onCreate, and a new adapter is
                    // built for each response over the refilled item list.
                    this@Charts.recyclerview.layoutManager = GridLayoutManager(this, 4)
                    // The delete callback is left empty, so taps passed to it do nothing on this
                    // screen.
                    adapter = ChartAdepter(item,this,object : ChartAdepter.ClickAdepterListener{
                        override fun deleteClicked(position: Int) {
                        }

                    })
                    this@Charts.recyclerview.adapter = adapter
                } catch (e: JSONException) {
                    // A parse failure is only printed: the dialog was already hidden at the top of
                    // the listener, and no adapter is bound for this response.
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                error.printStackTrace()
                progressDialog.hideDialog()
            }) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                // gameName is read when Volley builds the request body, not when getRequest runs.
                params["games_name"] =
                    gameName
                return params
            }
        }
        // Zero initial timeout with Volley's default retry count and backoff multiplier, the same
        // as in ChartMenu.
        postRequest.retryPolicy = DefaultRetryPolicy(
            0,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        queue.add(postRequest)
    }

}
