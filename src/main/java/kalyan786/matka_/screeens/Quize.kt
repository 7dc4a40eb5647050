/*
 * Lists quiz categories. onCreate wires a RecyclerView to a QuizAdepter that holds the same
 * listItem list this activity fills, then calls getRequest. getRequest empties the list, shows a
 * progress dialog and posts the stored mobile number as a form-encoded body to quiz_list.php. When
 * the reply arrives, it appends every entry of the categories array as a string and tells the
 * adapter to redraw. The dialog is hidden on both success and error.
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
import kalyan786.matka_.adepters.QuizAdepter

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Quize : AppCompatActivity() {
     lateinit var cmn: Common
     lateinit var ctx: Activity
    lateinit var backBt: ImageView
    lateinit var recyclerview: RecyclerView


    /**
     * The adapter shares this list by reference, so changes show only after notifyDataSetChanged.
     * Replacing the list object instead of mutating it would detach it from the adapter.
     */
    var listItem=ArrayList<String>()
     private lateinit var adapter:QuizAdepter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.hide()
        setContentView(R.layout.activity_quize)
        ctx= this@Quize
        cmn= Common(this@Quize)
        backBt=findViewById(R.id.backBt)
        recyclerview=findViewById(R.id.recyclerview)
        recyclerview.layoutManager = LinearLayoutManager(this)
        // The adapter must exist before getRequest runs, because the response listener notifies
        // it.
        adapter = QuizAdepter(listItem, ctx)
        recyclerview.adapter= adapter
        backBt.setOnClickListener {
            finish()
        }
        getRequest(cmn.getFirstDateOfCurrentMonth(),cmn.getCurrentDate())
    }

    fun getRequest(fromDate:String,toDate:String){
        // Clearing before the request means a repeated call replaces the categories rather than
        // appending a second copy.
        listItem.clear()
        val progressDialog = ViewDialog(this@Quize)
        progressDialog.showDialog()
        val requestQueue = Common.newRequestQueue(applicationContext)
        val url: String = Common.getBaseUrl() + "quiz_list.php"

        val postRequest: StringRequest = object : StringRequest(Method.POST, url,
            Response.Listener { response ->
                // method to handle success response.
                progressDialog.hideDialog()
                cmn.printLog(response)
                try {
                    // on below line we are getting our response and extracting string from it.
                    var jsonObj = JSONObject(response)
                    // A missing or non-array categories value becomes an empty array, so the loop
                    // adds nothing and the list stays empty after the clear above.
                    var data=jsonObj.optJSONArray("categories") ?: JSONArray()
                    for(i in 0 until data.length()){
                        // optString turns each element into text, in array order; for example,
                        // ["A","B"] adds two rows, A then B.
                        listItem.add(data.optString(i))
                    }
                    // This is called once after the loop rather than per item, so the whole list
                    // redraws in one pass.
                    adapter.notifyDataSetChanged()


                } catch (e: JSONException) {
                    // A reply that is not a JSON object fails before anything is added, and the
                    // adapter is not notified.
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                // method to handle errors.
                error.printStackTrace()
                progressDialog.hideDialog()
            }) {
            override fun getParams(): MutableMap<String, String> {
                // below line we are creating a map for
                // storing our values in key and value pair.
                val params: MutableMap<String, String> = HashMap()
                // on below line we are passing our key
                // and value pair to our parameters.
                params["phone_number"] = cmn.getPreference().getString("mobile","").toString()
                // at last we are
                // returning our params.
                return params
            }

            override fun getHeaders(): MutableMap<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                // This declares the body as URL-encoded form data, matching the key-value pairs
                // from getParams.
                headers["Content-Type"] = "application/x-www-form-urlencoded"
                return headers
            }
        }
        // The initial timeout is 0 milliseconds, with Volley's default retry count and backoff
        // multiplier.
        postRequest.retryPolicy = DefaultRetryPolicy(
            0,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )

        // below line is to queue the request.
        requestQueue.add(postRequest)
    }
}
