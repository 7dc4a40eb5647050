/*
 * Shows a withdrawal screen that checks an entered amount against stored limits and posts it to
 * the server. It also lets the user edit the payout number and save it both locally and remotely.
 * Most values come from cmn.preference, which must be ready before any view is filled. Two Volley
 * POST calls do the network work: withdrawRequest and editProfile. Both show a progress dialog and
 * hide it in their success and error listeners.
 */
package kalyan786.matka_.screeens

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import java.util.HashMap

import kalyan786.matka_.Common
import kalyan786.matka_.R
import kalyan786.matka_.ViewDialog

import org.json.JSONException
import org.json.JSONObject

class WithdrawFund : AppCompatActivity() {
    lateinit var etAmount: EditText
    lateinit var etSource: EditText
    lateinit var tvrequestWithdraw: TextView
    lateinit var layoutWidrowWhatsApp: LinearLayout
    lateinit var withdrawNumber: TextView
    lateinit var withdrawFundTiming: TextView
    lateinit var tvEdit: TextView
    lateinit var backBt: ImageView
    lateinit var cmn:Common
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        supportActionBar!!.hide()
        setContentView(R.layout.activity_withdraw_fund)

        cmn = Common(this)
        etAmount = findViewById(R.id.etAmount)
        etSource = findViewById(R.id.etSource)
        tvrequestWithdraw = findViewById(R.id.tvrequestWithdraw)
        withdrawNumber = findViewById(R.id.withdrawNumber)
        layoutWidrowWhatsApp = findViewById(R.id.layoutWidrowWhatsApp)
        tvEdit = findViewById(R.id.tvEdit)
        backBt = findViewById(R.id.backBt)
        withdrawNumber.text= cmn.preference.getString("admin_mobile","")

        withdrawFundTiming = findViewById(R.id.withdrawFundTiming)
        // The timing line uses the min_withdraw and max_withdraw keys, which differ from the
        // min_limit and max_limit keys used for checking amounts.
        withdrawFundTiming.text = (
                "Monday To Sunday(Timing " + cmn.preference.getString("min_withdraw", "")
                        + " To " + cmn.preference.getString("max_withdraw", "") + ")")

        // The limits are read once, when the screen is created. toInt throws if a stored value is
        // not a whole number. With the default "0" for both, any positive amount fails the upper
        // check.
        val minAmount: Int = cmn.preference.getString("min_limit", "0")!!.toInt()
        val maxAmount: Int = cmn.preference.getString("max_limit", "0")!!.toInt()

        // The payout number starts out locked and is only unlocked through the tvEdit toggle
        // below.
        etSource.setText(cmn.preference.getString("paytm_number","").toString())

        backBt.setOnClickListener {
            finish()
        }

        layoutWidrowWhatsApp.setOnClickListener(View.OnClickListener {
            val number: String = cmn.preference.getString("admin_mobile","")!!
            val uri: Uri = Uri.parse("https://wa.me/" + number.replace("+", ""))  // wa.me expects the number without '+'
            val sendIntent = Intent(Intent.ACTION_VIEW, uri)
            // Limiting the intent to the WhatsApp package means the catch below runs when that app
            // is missing, rather than a browser opening the link.
            sendIntent.setPackage("com.whatsapp")
            try {
                startActivity(sendIntent)
            } catch (e: ActivityNotFoundException){
                Toast.makeText(this, "WhatsApp is not installed", Toast.LENGTH_SHORT).show()
            }
        })


        // tvEdit's text is the toggle state. "Edit" unlocks etSource and shows the keyboard.
        // "Save" re-locks the field, stores the number and sends it to the server.
        tvEdit.setOnClickListener{
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if(tvEdit.text == "Edit" ){
                etSource.isFocusable = true
                etSource.isFocusableInTouchMode = true
                etSource.isClickable = true
                etSource.isCursorVisible = true
                etSource.isLongClickable = true
                etSource.requestFocus()
                imm.showSoftInput(etSource,InputMethodManager.SHOW_IMPLICIT)
                // Disabling withdrawal while editing means a request cannot go out while the
                // payout number is only half changed.
                tvrequestWithdraw.isEnabled = false
                tvEdit.text = "Save"
            } else if (etSource.text.toString().length < 10){
                cmn.showToast("Enter Valid Number")
            } else{
                etSource.isFocusable = false
                etSource.isFocusableInTouchMode = false
                etSource.isClickable = false
                etSource.isCursorVisible = false
                etSource.isLongClickable = false
                imm.hideSoftInputFromWindow(etSource.windowToken,0)
                tvrequestWithdraw.isEnabled = true
                tvEdit.text = "Edit"

                val newNumber = etSource.text.toString().trim()
                val sharedPref = getSharedPreferences("sara777", Context.MODE_PRIVATE)
                // apply writes to the preferences file asynchronously. The server update below
                // goes ahead without waiting for it.
                sharedPref.edit().putString("paytm_number", newNumber).apply()
                editProfile(newNumber)

            }
        }

        tvrequestWithdraw.setOnClickListener{
                val enteredAmount = etAmount.text.toString()

                if (enteredAmount.isEmpty()) {
                    cmn.showToast("Enter Valid Amount")
                } else {
                    val amount = enteredAmount.toDouble()

                    // The amount is compared as a Double against the Int limits. With min 500 and
                    // max 10000, entering 250.5 shows the minimum toast, 10000 is accepted, and
                    // 10000.01 shows the maximum toast.
                    if (amount < minAmount) {
                        cmn.showToast("Minimum Withdraw Amount should be greater then $minAmount")
                    } else if (amount > maxAmount) {
                        cmn.showToast("Withdraw Amount should be less then $maxAmount")
                    } else {
                        withdrawRequest()
                    }
                }
        }


    }

    /**
     * Sends the withdrawal with the phone number from the "mobile" key and the amount currently in
     * etAmount. The amount is read in getParams when Volley builds the body, not at click time.
     */
    fun withdrawRequest(){
        val progress = ViewDialog(this)
        progress.showDialog()
        val queue = Common.newRequestQueue(applicationContext)
        val url = Common.baseUrl + "withdraw_request.php"
        val stringRequest: StringRequest =
            object : StringRequest(
                Request.Method.POST, url,
                Response.Listener { response ->
                    progress.hideDialog()
                    cmn.printLog(response)
                    try {
                        val jsonObject = JSONObject(response)

                        // getString throws if "success" is missing. That lands in the catch and
                        // shows "Parsing error". Any value other than "1", in any case, shows the
                        // server message.
                        if (jsonObject.getString("success")
                                .equals("1", ignoreCase = true)
                        ) {
                            cmn.showToast(jsonObject.optString("msg"))
                            // Only a successful request clears the amount, so after a refusal the
                            // user can correct it.
                            etAmount.setText("")
                        } else {
                            cmn.showToast(jsonObject.optString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        cmn.showToast("Parsing error")
                    }
                },
                Response.ErrorListener { error ->
                    error.printStackTrace()
                    progress.hideDialog()
                }) {
                override fun getParams(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    params["phone_number"] = cmn.preference.getString("mobile", "").toString()
                    // The remark field is always sent empty.
                    params["amount"] = etAmount.text.toString()
                    params["remark"] = ""
                    return params
                }
            }

        // The initial timeout is 0 ms, used together with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
        queue.add(stringRequest)
    }

    /**
     * Posts the new payout number as phone_number. It is called from the Save branch after the
     * number has been stored locally.
     */
    fun editProfile(number : String){
        val progress = ViewDialog(this)
        progress.showDialog()
        val queue = Common.newRequestQueue(applicationContext)
        val url = Common.baseUrl + "edit_profile.php"
        val stringRequest: StringRequest =
            object : StringRequest(
                Request.Method.POST, url,
                Response.Listener { response ->
                    progress.hideDialog()
                    cmn.printLog(response)
                    try {
                        val jsonObject = JSONObject(response)
                        // The failure message is read from a nested "data" object if the reply has
                        // one, otherwise from the top level.
                        val data = jsonObject.optJSONObject("data") ?: jsonObject

                        if (jsonObject.getString("success")
                                .equals("1", ignoreCase = true)
                        ) {

                            // Success reads "msg" from the top level with getString. If it is
                            // missing, the exception is caught below and nothing is shown.
                            cmn.showToast(jsonObject.getString("msg"))

                        } else {
                            cmn.showToast(data.optString("msg"))
                        }
                    } catch (e: JSONException) {
                        // Unlike withdrawRequest, a parse error here is only logged and the user
                        // sees no message.
                        e.printStackTrace()
                    }
                },
                Response.ErrorListener { error ->
                    error.printStackTrace()
                    progress.hideDialog()
                }) {

                override fun getParams(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    params["phone_number"] = number
                    return params
                }
            }

        stringRequest.setRetryPolicy(DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
        queue.add(stringRequest)
    }
}
