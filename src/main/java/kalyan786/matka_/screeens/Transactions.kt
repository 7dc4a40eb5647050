/*
 * Shows the user's transactions for a date range, in one of two modes chosen by the shared
 * screenType value: "passbook" lists wallet history, and any other value lists deposit history.
 * onCreate sets up the list, the back button, two date pickers and the filter button, then loads
 * the current month from the wallet-history endpoint. Both fetch methods clear the shared items
 * list, POST the phone number and two dates through Volley, parse the "result" array into
 * TransactionModel rows and refresh the same adapter. screenType must be set, or restored from the
 * saved Bundle, before the adapter is built, because the adapter receives it.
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
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import kalyan786.matka_.Common
import kalyan786.matka_.R
import kalyan786.matka_.ViewDialog
import kalyan786.matka_.adepters.TransactionAdepter
import kalyan786.matka_.models.TransactionModel

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Transactions : AppCompatActivity() {

    companion object {
        /**
         * Set before this screen opens; a screen restored after its process was restarted takes it
         * back from its saved state.
         */
        lateinit var screenType: String
    }

    lateinit var ctx: Activity

    lateinit var cmn: Common
    lateinit var recyclerview: RecyclerView
    lateinit var backBt: ImageView

    /**
     * Stays empty until the matching picker sets a date. The filter button checks these strings
     * for emptiness, not the TextViews.
     */
    var selectedFromDate = ""
    var selectedToDate = ""
    lateinit var fromDate: TextView
    lateinit var toDate: TextView
    lateinit var ivCalander: LinearLayout
    lateinit var ivCalander1: LinearLayout
    lateinit var btFilter: TextView

    /**
     * One list is shared by the adapter and both fetch methods. It is changed in place and then
     * notifyDataSetChanged is called, so reassigning it would leave the adapter showing the old
     * list.
     */
    var items = ArrayList<TransactionModel>()
    lateinit var titleTv: TextView

    lateinit var adapter: TransactionAdepter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the adapter is built, so a restored screen uses its saved mode rather than
        // an unset companion value.
        savedInstanceState?.getString("screenType")?.let { screenType = it }
        supportActionBar!!.hide()
        setContentView(R.layout.activity_transactions)

        ctx = this
        recyclerview = findViewById(R.id.recyclerview)
        backBt = findViewById(R.id.backBt)
        cmn = Common(this)
        recyclerview.layoutManager = LinearLayoutManager(this)
        titleTv = findViewById(R.id.titleTv)
        backBt.setOnClickListener {
            finish()
        }

        adapter = TransactionAdepter(
            items,
            ctx,
            object : TransactionAdepter.ClickAdepterListener {
                override fun deleteClicked(position: Int) {

                }
            }, screenType)
        recyclerview.adapter = adapter

        // Only the non-passbook mode replaces the title. Passbook keeps the title from the layout.
        if (screenType != "passbook") {
            titleTv.text = "Deposite History"
        }
        ivCalander = findViewById(R.id.ivCalander)
        ivCalander1 = findViewById(R.id.ivCalander1)
        fromDate = findViewById(R.id.fromDate)
        toDate = findViewById(R.id.toDate)
        btFilter = findViewById(R.id.btFilter)
        btFilter.setOnClickListener {
            // Both pickers must have been used. The mode then decides which endpoint is queried.
            if (selectedFromDate.length != 0 && selectedToDate.length != 0) {
                if (screenType == "passbook") {
                    getRequest(selectedFromDate, selectedToDate)
                } else {
                    getRequestDeposite(selectedFromDate, selectedToDate)
                }

            } else cmn.showToast("Please Select From & To Date")

        }
        // The first load always goes to the wallet-history endpoint in both modes. In the
        // non-passbook mode, getRequest then keeps only rows whose remark mentions points added,
        // while the filter button sends that mode to the deposit-history endpoint.
        getRequest(cmn.firstDateOfCurrentMonth, cmn.currentDate)

        ivCalander.setOnClickListener {
            val calendar = Calendar.getInstance()
            val year: Int = calendar.get(Calendar.YEAR)
            val month: Int = calendar.get(Calendar.MONTH)
            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

            // on below line we are creating a variable for date picker dialog.
            val datePickerDialog = DatePickerDialog(
                this,
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    // pad day and month to two digits; the picker's month is 0-based
                    val d = if (dayOfMonth.toString().length == 1) "0" + dayOfMonth else dayOfMonth
                        .toString()

                    val m: String
                    val mstring = (monthOfYear + 1).toString()
                    // For example, choosing March gives monthOfYear 2, so mstring is "3" and m
                    // becomes "03". A day of 5 becomes "05" the same way, and December stays "12".
                    m = if (mstring.length == 1) "0$mstring" else mstring

                    // Builds a zero-padded year-month-day string, which the fetch methods send as
                    // date1 or date2.
                    val dateStr = "$year-$m-$d"
                    fromDate.text = dateStr
                    selectedFromDate = dateStr
                },
                year,
                month,
                day
            )
            // Allows only dates up to the moment the icon was tapped, so no future day can be
            // picked.
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis
            datePickerDialog.show()


        }

        // Works like the from-date picker, but writes the to-date TextView and selectedToDate.
        ivCalander1.setOnClickListener {
            val calendar = Calendar.getInstance()
            val year: Int = calendar.get(Calendar.YEAR)
            val month: Int = calendar.get(Calendar.MONTH)
            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

            // on below line we are creating a variable for date picker dialog.
            val datePickerDialog = DatePickerDialog(
                this,
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    // pad day and month to two digits; the picker's month is 0-based
                    val d = if (dayOfMonth.toString().length == 1) "0" + dayOfMonth else dayOfMonth
                        .toString()

                    val m: String
                    val mstring = (monthOfYear + 1).toString()
                    m = if (mstring.length == 1) "0$mstring" else mstring

                    val dateStr = "$year-$m-$d"
                    toDate.text = dateStr
                    selectedToDate = dateStr
                },
                year,
                month,
                day
            )
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis
            datePickerDialog.show()


        }


    }


    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the restore in onCreate so the mode survives a process restart, which the
        // companion value alone would not.
        outState.putString("screenType", screenType)
    }


    /**
     * Fetches wallet history. The string parameters fromDate and toDate shadow the TextView fields
     * of the same names, and getParams below uses these parameters.
     */
    fun getRequest(fromDate: String, toDate: String) {
        items.clear()
        // Clearing and notifying before the request empties the list at once, so rows from the
        // previous range don't show during loading or after a failed call.
        adapter.notifyDataSetChanged()

        // Both the success and the error listener hide this dialog, so it closes once the request
        // finishes.
        val dialog = ViewDialog(this)
        dialog.showDialog()
        val requestQueue = Common.newRequestQueue(applicationContext)
        val postRequest: StringRequest = object : StringRequest(
            Request.Method.POST, Common.baseUrl + "get_wallet_history.php",
            Response.Listener { response ->
                dialog.hideDialog()
                cmn.printLog(response)

                try {
                    val jobj = JSONObject(response)

                    // If "result" is missing or isn't an array, the loop gets an empty array and
                    // the list stays empty instead of throwing.
                    val jsonArray = jobj.optJSONArray("result") ?: JSONArray()

                    for (k in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.optJSONObject(k)
                        val transaction = TransactionModel()
                        transaction.amount = jsonObject.optString("amount")
                        transaction.date = jsonObject.optString("date")
                        transaction.time = jsonObject.optString("time")
                        transaction.remarks = jsonObject.optString("remark")
                        transaction.updated_amount = jsonObject.optString("updated_amount")
                        // Passbook keeps every row. The other mode keeps a row only if its
                        // lowercased remark contains "points added": "Points Added by admin"
                        // passes, "Bid placed" does not.
                        if (screenType == "passbook") {
                            items.add(transaction)
                        } else {
                            if (transaction.remarks.lowercase().contains("points added")) {
                                items.add(transaction)
                            }
                        }


                    }

                    adapter.notifyDataSetChanged()

                } catch (e: JSONException) {
                    e.printStackTrace()
                    // Only the JSONObject constructor can throw here, because the opt calls return
                    // defaults. So on this path no rows were added and the list stays cleared.
                    cmn.showToast("Parsing error")
                }


            },
            Response.ErrorListener { error ->
                error.printStackTrace()
                dialog.hideDialog()
            }) {
            override fun getParams(): Map<String, String> {
                val params = HashMap<String, String>()
                // If no "mobile" preference is stored, an empty phone number is sent.
                params["phone_number"] = cmn.preference.getString("mobile", "").toString()
                params["date1"] = fromDate
                params["date2"] = toDate

                return params
            }
        }

        // Sets an initial timeout of 0 ms with Volley's default retry count and backoff
        // multiplier.
        postRequest.retryPolicy = DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        requestQueue.add(postRequest)
    }

    /**
     * Fetches deposit-request history from a different endpoint with the same parameters. No rows
     * are filtered out, and each row stores "points" as its amount plus a status, with no time,
     * remark or updated amount.
     */
    fun getRequestDeposite(fromDate: String, toDate: String) {
        items.clear()
        adapter.notifyDataSetChanged()

        val dialog = ViewDialog(this)
        dialog.showDialog()
        val requestQueue = Common.newRequestQueue(applicationContext)
        val postRequest: StringRequest = object : StringRequest(
            Request.Method.POST, Common.baseUrl + "get_request_history.php",
            Response.Listener { response ->
                dialog.hideDialog()
                cmn.printLog(response)

                try {
                    val jobj = JSONObject(response)

                    val jsonArray = jobj.optJSONArray("result") ?: JSONArray()

                    for (k in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.optJSONObject(k)
                        val transaction = TransactionModel()
                        transaction.amount = jsonObject.optString("points")
                        transaction.date = jsonObject.optString("date")
                        transaction.status = jsonObject.optString("status")
                        items.add(transaction)

                    }

                    adapter.notifyDataSetChanged()

                } catch (e: JSONException) {
                    // A parse failure here only prints the stack trace and shows no toast, unlike
                    // in getRequest.
                    e.printStackTrace()
                }


            },
            Response.ErrorListener { error ->
                error.printStackTrace()
                dialog.hideDialog()
            }) {
            override fun getParams(): Map<String, String> {
                val params = HashMap<String, String>()
                params["phone_number"] = cmn.preference.getString("mobile", "").toString()
                params["date1"] = fromDate
                params["date2"] = toDate
                return params
            }
        }

        postRequest.retryPolicy = DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        requestQueue.add(postRequest)
    }
}
