/*
 * Loads the game rates from the server and lists them. `onCreate` calls `getRequest` once. It
 * shows a progress dialog, then POSTs the stored mobile number to get_rates.php through a Volley
 * queue. The success listener parses the JSON "result" array and inflates one `row_rates` view per
 * entry into `rateHolder`. Rows are only added, never cleared, and nothing else calls
 * `getRequest`. So each activity instance builds the list once.
 */
package kalyan786.matka_.screeens

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import java.util.HashMap
import kalyan786.matka_.Common
import kalyan786.matka_.R
import kalyan786.matka_.ViewDialog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GameRates : AppCompatActivity() {

    lateinit var backBt:ImageView
    lateinit var rateHolder:LinearLayout
    lateinit var cmn:Common
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.hide()
        setContentView(R.layout.activity_game_rates)
        backBt = findViewById(R.id.backBt)
        rateHolder=findViewById(R.id.rateHolder)
        cmn=Common(this)

        backBt.setOnClickListener {
            finish()
        }

        getRequest()

    }

    fun getRequest(){
        // Both listeners hide this dialog. The success listener hides it before parsing, so a
        // `JSONException` still leaves it closed.
        val progress=ViewDialog(this);progress.showDialog()
        val queue = Common.newRequestQueue(this.applicationContext)
        val url = Common.baseUrl+"get_rates.php"
        val responseListener: Response.Listener<String> =
            Response.Listener<String> { response ->
                progress.hideDialog()
                cmn.printLog(response)
                try {
                    val jRoot = JSONObject(response)
                    // optJSONArray returns null when "result" is missing or not an array: no rows then.
                    val jData=jRoot.optJSONArray("result") ?: JSONArray()
                    for(i in 0 until jData.length()){
                        val jItem=jData.optJSONObject(i)
                        val view = layoutInflater.inflate(R.layout.row_rates,null)
                        val tvSingle = view.findViewById<TextView>(R.id.tvSingle)
                        // `optString` returns an empty string for a missing key, so a row still
                        // appears with blank parts.
                        val type=jItem.optString("type")
                        val min_value=jItem.optString("min_value")
                        val max_value=jItem.optString("max_value")
                        // For example, type "Single", min_value "10" and max_value "95" give
                        // "Single - 10/95".
                        tvSingle.setText("$type - $min_value/$max_value")

                        // Rows are appended in the order of the "result" array.
                        rateHolder.addView(view)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        val errorListener: Response.ErrorListener = Response.ErrorListener { error -> error.printStackTrace()
            progress.hideDialog()
        }
        val postRequest: StringRequest =
            object : StringRequest(Request.Method.POST, url, responseListener, errorListener) {
                // Volley sends this map as the form-encoded POST body. A missing "mobile"
                // preference sends an empty phone_number.
                override fun getParams(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    params["phone_number"] = cmn.preference.getString("mobile","").toString()
                    return params
                }
            }
        // The arguments are the initial timeout (0 ms), Volley's default retry count and its
        // default backoff multiplier.
        postRequest.retryPolicy = DefaultRetryPolicy(
            0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        queue.add(postRequest)
    }
}
