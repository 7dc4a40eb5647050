/*
 * Shows the user's withdraw request history as a list. onCreate connects a vertical RecyclerView
 * to an adapter built on the shared items list, then calls getRequest. getRequest POSTs the saved
 * mobile number to get_request_history.php while a progress dialog is showing. It parses the
 * response's "result" array into WithdrawRequestModel rows, adds them to items and notifies the
 * adapter.
 */
package kalyan786.matka_.screeens

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import java.util.ArrayList
import java.util.HashMap

import kalyan786.matka_.Common
import kalyan786.matka_.R
import kalyan786.matka_.ViewDialog
import kalyan786.matka_.adepters.WithdrawRequestAdepter
import kalyan786.matka_.models.WithdrawRequestModel

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class WithdrawRequests : AppCompatActivity() {
    lateinit var ctx: Activity;

    lateinit var backBt: ImageView;

    lateinit var recyclerview: RecyclerView;

    /**
     * The adapter holds this same list, so it is only changed in place (clear and add). Assigning
     * a new list here would leave the adapter showing the old one.
     */
    var items: ArrayList<WithdrawRequestModel> = ArrayList();

    lateinit var adapter: WithdrawRequestAdepter;

    lateinit var cmn: Common;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.hide()
        setContentView(R.layout.activity_withdraw_requests)

        ctx = this@WithdrawRequests;
        cmn = Common(ctx);

        recyclerview = findViewById(R.id.recyclerview);
        backBt = findViewById(R.id.backBt)


        recyclerview.layoutManager = LinearLayoutManager(this)

        backBt.setOnClickListener {
            finish()
        }

        // deleteClicked has an empty body, so delete taps on a row have no effect.
        adapter = WithdrawRequestAdepter(items, ctx, object : WithdrawRequestAdepter.ClickAdepterListener {
            override fun deleteClicked(position: Int) {

            }

        })
        recyclerview.adapter = adapter
        // Runs after the adapter is set, because the success listener calls notifyDataSetChanged
        // on it.
        getRequest()

    }

    fun getRequest() {
        // Clearing first makes a repeat call replace the rows instead of adding to them.
        items.clear()
        val progressDialog = ViewDialog(this)
        progressDialog.showDialog()
        val requestQueue = Common.newRequestQueue(applicationContext)
        val url = Common.baseUrl + "get_request_history.php"
        val postRequest: StringRequest = object : StringRequest(
            Method.POST, url,
            Response.Listener { response ->
                progressDialog.hideDialog()
                cmn.printLog(response)
                try {
                    val jsonObject = JSONObject(response)
                    // If "result" is missing, an empty array is used, so the loop is skipped and
                    // the list stays empty.
                    val data = jsonObject.optJSONArray("result") ?: JSONArray()
                    for (i in 0 until data.length()) {
                        val objData = data.optJSONObject(i)
                        val item = WithdrawRequestModel()
                        // optString returns an empty string when a key is missing, so absent
                        // fields show up blank.
                        item.points = objData.optString("points")
                        item.remark = objData.optString("remark")
                        item.status = objData.optString("status")
                        item.date = objData.optString("date")
                        items.add(item)
                    }
                    adapter.notifyDataSetChanged()

                } catch (e: JSONException) {
                    // A body that is not a JSON object is only logged. The dialog was already
                    // hidden above.
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                error.printStackTrace()
                progressDialog.hideDialog()
            }) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                // An empty string is sent when no "mobile" value is saved.
                params["phone_number"] = cmn.preference.getString("mobile", "").toString()
                return params
            }

            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["Content-Type"] = "application/x-www-form-urlencoded"
                return headers
            }
        }
        postRequest.retryPolicy = DefaultRetryPolicy(
            0,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        // Volley runs the request in the background and calls the listeners on the main thread,
        // which lets them update the adapter directly.
        requestQueue.add(postRequest)
    }
}
