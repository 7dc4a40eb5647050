/*
 * Shows the user's bid history for a date range and lets them narrow it with a from-date and a
 * to-date picker. On creation it wires the views, attaches an adapter to the shared listItem list,
 * and loads history from the first date of the current month to today. Each picker writes a
 * yyyy-MM-dd string into both its TextView and its selected field, and the filter button calls
 * getRequest only when both fields are set. getRequest clears the list, posts the phone number and
 * both dates, rebuilds the rows from the JSON "result" array and refreshes the adapter.
 */
package kalyan786.matka_.screeens

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import java.util.Calendar
import java.util.HashMap
import kalyan786.matka_.Common
import kalyan786.matka_.R
import kalyan786.matka_.ViewDialog
import kalyan786.matka_.adepters.PlayedBidsAdepter
import kalyan786.matka_.models.BidHistoryModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Played : AppCompatActivity() {
    lateinit var cmn: Common
    lateinit var backBt: ImageView
    lateinit var recyclerview: RecyclerView
    /**
     * The adapter is built with this list, and getRequest only clears and refills it in place
     * before notifying the adapter, so the field is never reassigned.
     */
    var listItem: ArrayList<BidHistoryModel> = ArrayList()
    private lateinit var adapter: PlayedBidsAdepter
    lateinit var ctx: Activity
    lateinit var ivCalander: LinearLayout
    lateinit var ivCalander1: LinearLayout
    lateinit var fromDate: TextView
    lateinit var toDate: TextView
    lateinit var btFilter: TextView
    /**
     * An empty string means no date has been picked yet. Only the picker callbacks set these two
     * fields, in yyyy-MM-dd form.
     */
    var selectedFromDate: String = ""
    var selectedToDate: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.hide()
        setContentView(R.layout.activity_played)
        ctx = this
        cmn = Common(this@Played)
        backBt = findViewById(R.id.backBt)
        recyclerview = findViewById(R.id.recyclerview)
        recyclerview.setLayoutManager(LinearLayoutManager(this@Played))
        ivCalander = findViewById(R.id.ivCalander)
        ivCalander1 = findViewById(R.id.ivCalander1)
        fromDate = findViewById(R.id.fromDate)
        toDate = findViewById(R.id.toDate)
        btFilter = findViewById(R.id.btFilter)
        btFilter.setOnClickListener {
            // The filter sends a request only once both pickers have been used; otherwise it only
            // shows a toast.
            if (selectedFromDate.isNotEmpty() && selectedToDate.isNotEmpty()) {
                getRequest(selectedFromDate, selectedToDate)
            } else {
                cmn.showToast("Please Select From & To Date")
            }
        }

        // The adapter must be assigned before the first getRequest call below, because getRequest
        // calls notifyDataSetChanged on this lateinit field. Calling it earlier would throw
        // UninitializedPropertyAccessException.
        adapter = PlayedBidsAdepter(listItem, ctx, object : PlayedBidsAdepter.ClickAdepterListener {
            override fun deleteClicked(position: Int) {
            }
        })
        recyclerview.setAdapter(adapter)
        // The first load uses Common's month-start and current dates. The selected fields stay
        // empty, so the filter still needs both dates to be picked.
        getRequest(cmn.firstDateOfCurrentMonth, cmn.currentDate)
        backBt.setOnClickListener {
            finish()
        }

        ivCalander.setOnClickListener {
            // The picker opens on today's date, and the same Calendar instance supplies the
            // maxDate limit below.
            val calendar: Calendar = Calendar.getInstance()
            val year: Int = calendar.get(Calendar.YEAR)
            val month: Int = calendar.get(Calendar.MONTH)
            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

            val datePickerDialog =
                DatePickerDialog(this, { view, year, month, dayOfMonth ->
                    val paddedDay: String
                    // Single-digit values get a leading zero: day 5 becomes "05", while day 12
                    // stays "12".
                    if (dayOfMonth.toString().length == 1) {
                        paddedDay = "0$dayOfMonth"
                    } else {
                        paddedDay = "" + dayOfMonth
                    }

                    // picker months are zero-based
                    val paddedMonth: String
                    if ((month + 1).toString().length == 1) {
                        paddedMonth = "0" + (month + 1)
                    } else {
                        paddedMonth = "" + (month + 1)
                    }

                    // For example, month index 2 and day 7 give paddedMonth "03" and paddedDay
                    // "07", so the result is "<year>-03-07".
                    val formattedDate = "$year" + "-" + paddedMonth + "-" + paddedDay
                    fromDate.text = formattedDate
                    selectedFromDate = formattedDate


                }, year, month, day)
            // Using the current time as maxDate keeps future days from being picked.
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis
            datePickerDialog.show()
        }
        // Mirrors the from-date picker above, but writes toDate and selectedToDate instead.
        ivCalander1.setOnClickListener {
            val calendar: Calendar = Calendar.getInstance()
            val year: Int = calendar.get(Calendar.YEAR)
            val month: Int = calendar.get(Calendar.MONTH)
            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

            val datePickerDialog =
                DatePickerDialog(this, { view, year, month, dayOfMonth ->
                    val paddedDay: String
                    if (dayOfMonth.toString().length == 1) {
                        paddedDay = "0$dayOfMonth"
                    } else {
                        paddedDay = "" + dayOfMonth
                    }

                    // picker months are zero-based
                    val paddedMonth: String
                    if ((month + 1).toString().length == 1) {
                        paddedMonth = "0" + (month + 1)
                    } else {
                        paddedMonth = "" + (month + 1)
                    }

                    val formattedDate = "$year" + "-" + paddedMonth + "-" + paddedDay
                    toDate.text = formattedDate
                    selectedToDate = formattedDate


                }, year, month, day)
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis
            datePickerDialog.show()
        }
    }

    fun getRequest(fromDate: String, toDate: String) {
        // The old rows are dropped, and the adapter told, before the new request is sent.
        listItem.clear()
        adapter.notifyDataSetChanged()
        // This dialog is hidden in both the success listener and the error listener, so it closes
        // whichever way the request ends.
        val progressDialog = ViewDialog(this)
        progressDialog.showDialog()
        // A new request queue is created on every call, including each filter tap; it stops once
        // its request has finished.
        val requestQueue = Common.newRequestQueue(applicationContext)
        val url = Common.baseUrl + "get_bid_history.php"
        val postRequest: StringRequest = object : StringRequest(
            Method.POST,
            url,
            Response.Listener { response ->
                progressDialog.hideDialog()
                cmn.printLog(response)
                try {
                    val res = JSONObject(response)
                    // If the response has no "result" array, the loop does not run and the list
                    // stays empty, which the adapter already showed after the clear above.
                    val data = res.optJSONArray("result") ?: JSONArray()
                    val dataLength = data.length()
                    for (i in 0 until dataLength) {
                        val jsonObject = data.optJSONObject(i)
                        val dataModel = BidHistoryModel()
                        // optString returns an empty string for a missing key, so a row with
                        // absent fields is still added with blanks.
                        dataModel.bid_id = jsonObject.optString("bid_id")
                        dataModel.game_name = jsonObject.optString("game_name")
                        dataModel.game_type = jsonObject.optString("game_type")
                        dataModel.session = jsonObject.optString("session")
                        dataModel.open_pana = jsonObject.optString("open_pana")
                        dataModel.open_digit = jsonObject.optString("open_digit")
                        dataModel.close_digit = jsonObject.optString("close_digit")
                        dataModel.close_pana = jsonObject.optString("close_pana")
                        dataModel.points_action = jsonObject.optString("points_action")
                        dataModel.date = jsonObject.optString("date")
                        listItem.add(dataModel)
                    }
                    // Rows are shown in the reverse of the server's order, so the last element of
                    // the array appears first.
                    listItem.reverse()
                    adapter.notifyDataSetChanged()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    cmn.showToast("Parsing error")
                }
            },
            Response.ErrorListener { error ->
                error.printStackTrace()
                progressDialog.hideDialog()
            }) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                // This header declares the body produced from getParams as form-encoded.
                headers["Content-Type"] = "application/x-www-form-urlencoded"
                return headers
            }

            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                // The phone number comes from the "mobile" preference with an empty-string
                // default. The dates are the arguments of getRequest, captured by this anonymous
                // request object.
                params["phone_number"] = cmn.preference.getString("mobile", "").toString()
                params["date1"] = fromDate
                params["date2"] = toDate
                return params;
            }
        }
        postRequest.retryPolicy = DefaultRetryPolicy(
            0,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        // Volley sends the request asynchronously and delivers the listener callbacks on the main
        // thread, so the list and adapter updates above run there.
        requestQueue.add(postRequest)
    }
}
