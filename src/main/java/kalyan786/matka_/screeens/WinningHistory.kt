/*
 * Shows the user's winning records for a date range loaded from the server. onCreate wires the
 * views, binds the adapter to the listItem list and loads records right away, using the two dates
 * supplied by cmn. The two calendar buttons fill selectedFromDate and selectedToDate with
 * yyyy-MM-dd strings. The filter button sends a new request only when both dates are set.
 * getRequest clears listItem, posts the phone number and both dates as form fields, then refills
 * the same list from the response's "result" array and refreshes the adapter.
 */
package kalyan786.matka_.screeens

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import java.util.Calendar
import kalyan786.matka_.Common
import kalyan786.matka_.R
import kalyan786.matka_.ViewDialog
import kalyan786.matka_.adepters.WinningHistoryAdepter
import kalyan786.matka_.models.WinningHistoryModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class WinningHistory : AppCompatActivity() {
    lateinit var ctx: Activity
    lateinit var cmn: Common
    lateinit var backBt: ImageView
    lateinit var recyclerview: RecyclerView
    private lateinit var adapter: WinningHistoryAdepter
    /**
     * The adapter holds this exact list instance, and getRequest changes it in place. Reassigning
     * the field would leave the adapter showing a list that no longer updates.
     */
    var listItem: ArrayList<WinningHistoryModel> = ArrayList<WinningHistoryModel>()
    lateinit var fromDate: TextView
    lateinit var toDate: TextView
    /**
     * Both date fields stay empty until their picker sets them, and the filter button treats empty
     * as not chosen. The first load at screen creation does not read these fields.
     */
    var selectedFromDate: String = ""
    var selectedToDate: String = ""
    lateinit var ivCalander: LinearLayout
    lateinit var ivCalander1: LinearLayout
    lateinit var btFilter: TextView

    override   fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.hide()
        setContentView(R.layout.activity_winning_history)
        ctx = this
        cmn = Common(ctx)
        backBt = findViewById(R.id.backBt)
        recyclerview = findViewById(R.id.recyclerview)
        recyclerview.layoutManager = LinearLayoutManager(this)
        ivCalander = findViewById(R.id.ivCalander)
        ivCalander1 = findViewById(R.id.ivCalander1)
        fromDate = findViewById(R.id.fromDate)
        toDate = findViewById(R.id.toDate)
        btFilter = findViewById(R.id.btFilter)

       // Both dates must be non-empty. Otherwise the user gets a toast and no request is sent.
       btFilter.setOnClickListener {
            if (!selectedFromDate.isEmpty() && !selectedToDate.isEmpty()) {
                getRequest(selectedFromDate, selectedToDate)
            } else {
                cmn.showToast("Please Select From & To Date")
            }
        }

        adapter = WinningHistoryAdepter(listItem, ctx, object : WinningHistoryAdepter.ClickAdepterListener {
            override fun deleteClicked(position: Int) {

            }
        })
        recyclerview.adapter = adapter
        backBt.setOnClickListener {
            finish()
        }
        // This first load has to run after the adapter is assigned above. getRequest calls
        // adapter.notifyDataSetChanged, and reading the lateinit adapter before assignment would
        // throw UninitializedPropertyAccessException.
        getRequest(cmn.firstDateOfCurrentMonth, cmn.currentDate)
        ivCalander.setOnClickListener {
            // Calender class's instance and get current date , month and year from calender
            val c = Calendar.getInstance()

            val year = c.get(Calendar.YEAR) // current year
            val month = c.get(Calendar.MONTH) // current month
            val day = c.get(Calendar.DAY_OF_MONTH) // current day
            //  date picker dialog
            val picker = DatePickerDialog(
                this,
                { view, year, monthOfYear, dayOfMonth -> // set day of month , month and year value in the edit text
                    // Add 1 to the monthOfYear because it starts from 0
                    var date = "$dayOfMonth"
                    // DatePickerDialog gives an unpadded day and a zero-based month, so both are
                    // padded to two digits. For example, dayOfMonth 5 with monthOfYear 0 gives
                    // date "05" and mm "01", which produces "year-01-05".
                    if (date.length == 1) {
                        date = "0$date"
                    }
                    var mm = "${monthOfYear + 1}"
                    if (mm.length == 1) {
                        mm = "0$mm"
                    }
                    val totalDate = "$year-$mm-$date"
                    fromDate.text = totalDate
                    selectedFromDate = totalDate
                }, year, month, day
            )
            // Picking is capped at the current moment, so days after today cannot be chosen.
            picker.datePicker.maxDate = c.timeInMillis
            picker.show()
        }
        ivCalander1.setOnClickListener {
            // Calender class's instance and get current date , month and year from calender
            val c = Calendar.getInstance()

            val year = c.get(Calendar.YEAR) // current year
            val month = c.get(Calendar.MONTH) // current month
            val day = c.get(Calendar.DAY_OF_MONTH) // current day
            //  date picker dialog
            val picker = DatePickerDialog(
                this,
                { view, year, monthOfYear, dayOfMonth -> // set day of month , month and year value in the edit text
                    // Add 1 to the monthOfYear because it starts from 0
                    var date = "$dayOfMonth"
                    // This does the same padding as the from-date picker, but the result goes to
                    // the to-date field.
                    if (date.length == 1) {
                        date = "0$date"
                    }
                    var mm = "${monthOfYear + 1}"
                    if (mm.length == 1) {
                        mm = "0$mm"
                    }
                    val totalDate = "$year-$mm-$date"
                    toDate.text = totalDate
                    selectedToDate = totalDate
                }, year, month, day
            )
            picker.datePicker.maxDate = c.timeInMillis
            picker.show()
        }


    }

    fun getRequest(fromDate: String, toDate: String) {
        // The list is emptied and the adapter notified before the request goes out, so old rows
        // vanish during loading. If the request fails, the list stays empty.
        listItem.clear()
        adapter.notifyDataSetChanged()
        val progressDialog = ViewDialog(this@WinningHistory)
        progressDialog.showDialog()
        val requestQueue = Common.newRequestQueue(this@WinningHistory.applicationContext)
        val url: String = Common.baseUrl + "get_win_report.php"
        val stringRequest: StringRequest = object : StringRequest(
            Request.Method.POST,
            url,
            Response.Listener { response ->
                progressDialog.hideDialog()
                cmn.printLog(response)
                try {
                    val jsonObject = JSONObject(response)
                    // A missing "result" key becomes an empty array, so the loop runs zero times
                    // and the screen stays empty instead of throwing.
                    val result = jsonObject.optJSONArray("result") ?: JSONArray()

                    var i = 0
                    val length = result.length()
                    while (i < length) {
                        val jsonObjectInner = result.optJSONObject(i)

                        val model = WinningHistoryModel()

                        // optString returns an empty string for a missing key, so absent fields
                        // become "" in the model rather than null.
                        model.setBid_id(jsonObjectInner.optString("bid_id"))

                        model.setGame_name(jsonObjectInner.optString("game_name"))

                        model.setGame_type(jsonObjectInner.optString("game_type"))

                        model.setSession(jsonObjectInner.optString("session"))

                        model.setOpen_pana(jsonObjectInner.optString("open_pana"))

                        model.setOpen_digit(jsonObjectInner.optString("open_digit"))
                        model.setClose_digit(jsonObjectInner.optString("close_digit"))


                        model.setClose_pana(jsonObjectInner.optString("close_pana"))


                        model.setPoints_action(jsonObjectInner.optString("points_action"))

                        model.setDate(jsonObjectInner.optString("date"))


                        model.setWinning_points(jsonObjectInner.optString("winning_points"))


                        // Rows are appended in the order the server sends them, and the adapter is
                        // not notified until the loop ends.
                        listItem.add(model)
                        i++
                    }
                    // A single refresh after the loop redraws all the parsed rows at once.
                    adapter.notifyDataSetChanged()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // A JSONException is thrown when the response body cannot be parsed as a JSON
                    // object. In that case only a toast is shown, and the list stays as cleared at
                    // the start of getRequest.
                    cmn.showToast("Parsing error")
                }
            },
            Response.ErrorListener { error ->
                error.printStackTrace()
                // On a network or server error the dialog is dismissed without any message, so the
                // user just sees an empty list.
                progressDialog.hideDialog()
            }
        ) {
            // phone_number comes from the stored "mobile" preference, with an empty string as the
            // fallback. date1 and date2 are the range bounds in the order they were passed in.
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap<String, String>()
                params.put("phone_number", cmn.preference.getString("mobile", "").toString())
                params.put("date1", fromDate)
                params.put("date2", toDate)


                return params
            }

            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                // This header declares a form-encoded body, which matches how Volley encodes the
                // map returned by getParams.
                headers["Content-Type"] = "application/x-www-form-urlencoded"
                return headers
            }
        }
        // A timeout value of 0 is passed along with Volley's default retry count and backoff
        // multiplier.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            0,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        requestQueue.add(stringRequest)
    }
}
