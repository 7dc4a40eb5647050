/*
 * Lets the user pick or type a deposit amount, checks it against stored minimum and maximum
 * limits, and hands it to a UPI payment app through a URI intent. onCreate wires the views and the
 * quick-amount buttons, and the Add Fund click builds the payment URI. The registered launcher
 * receives the payment app's reply, and a successful status in that reply triggers postDeposite,
 * which reports the amount to the server with Volley. The wallet balance shown and the UPI payee
 * details all come from the preferences held by Common.
 */
package kalyan786.matka_.screeens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import kalyan786.matka_.Common
import kalyan786.matka_.R
import kalyan786.matka_.ViewDialog

import org.json.JSONException
import org.json.JSONObject

class DepositeFund : AppCompatActivity() {

    lateinit var backBt: ImageView
    lateinit var tvAvailbleBalance: TextView
    lateinit var etAmount: EditText
    lateinit var rs300: TextView
    lateinit var rs500: TextView
    lateinit var rs1000: TextView
    lateinit var rs2000: TextView
    lateinit var rs5000: TextView
    lateinit var rs10000: TextView
    lateinit var rs20000: TextView
    lateinit var rsOther: TextView
    lateinit var btAddFund: TextView
    lateinit var cmn: Common

    /**
     * The launcher is registered as a field initializer, before the activity starts, as the
     * Activity Result API requires. The payment app's reply arrives as a query-style string under
     * the "response" extra.
     */
    private val upiPaymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val response = data?.getStringExtra("response")
            // An OK result that carries no response string is reported as a failed transaction
            // rather than a success.
            if (!response.isNullOrEmpty()) {
                parseUpiResponse(response)
            } else {
                Toast.makeText(this, "Transaction failed", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, "Transaction canceled", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_deposite_fund)

        // cmn must exist before initViews runs, because initViews reads the deposit limits from
        // its preferences.
        cmn = Common(this)
        initViews()
        initTouchEvent()
    }

    fun initViews() {
        backBt = findViewById(R.id.backBt)
        tvAvailbleBalance = findViewById(R.id.tvAvailbleBalance)
        etAmount = findViewById(R.id.etAmount)
        rs300 = findViewById(R.id.rs300)
        rs500 = findViewById(R.id.rs500)
        rs1000 = findViewById(R.id.rs1000)
        rs2000 = findViewById(R.id.rs2000)
        rs5000 = findViewById(R.id.rs5000)
        rs10000 = findViewById(R.id.rs10000)
        rs20000 = findViewById(R.id.rs20000)
        rsOther = findViewById(R.id.rsOther)
        btAddFund = findViewById(R.id.btAddFund)

        // The limits are read once, when the views are built, so later preference changes are not
        // seen until the activity is recreated. toInt throws if a stored value is not a whole
        // number.
        val min = cmn.preference.getString("min_deposite", "0")!!.toInt()
        val max = cmn.preference.getString("max_deposite", "0")!!.toInt()

        cmn.printLog("min deposite ${min}" + "   ----  " + "max deposite ${max}")

        btAddFund.setOnClickListener {
            val amt = etAmount.text.toString()
            if (amt.isEmpty()) {
                cmn.showToast("Enter Valid Amount")
            } else if (amt.toDouble() < min) {
                cmn.showToast("Minimum Deposit Amount should be greater then " + min)
            } else if (amt.toDouble() > max) {
                cmn.showToast("Deposit Amount should be less then " + max)
            } else {
                // The amount is sent as a two-decimal string, so "500" becomes "500.00".
                // payUsingUpi does not read the typ argument.
                payUsingUpi(amt + ".00", 1)
            }
        }
    }

    fun payUsingUpi(amount: String, typ: Int) {
        val uri = Uri.parse("upi://pay").buildUpon()
            .appendQueryParameter("pa", cmn.preference.getString("upi_payment_id", ""))
            .appendQueryParameter("pn", cmn.preference.getString("upi_name", ""))
            .appendQueryParameter("tn", "PAY With")
            .appendQueryParameter("am", amount)
            .appendQueryParameter("cu", "INR")
            .build()

        val upiIntent = Intent(Intent.ACTION_VIEW)
        upiIntent.data = uri

        // No target package is set, so the system resolves any installed app that handles the upi
        // scheme.
        upiPaymentLauncher.launch(upiIntent)
    }

    fun isPhonePeInstalled(context: Context): Boolean {
        return try {
            val packageManager = context.packageManager
            packageManager.getPackageInfo("com.phonepe.app", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun parseUpiResponse(response: String) {
        // A reply such as "txnId=1&Status=SUCCESS" becomes the map {txnId=1, Status=SUCCESS}. A
        // pair without "=" makes the destructuring throw, and a repeated key keeps its last value.
        val keyValuePairs = response.split("&").associate {
            val (key, value) = it.split("=")
            key to value
        }
        // A missing Status key counts as FAILURE. The comparison ignores case, so "success" also
        // passes.
        val status = keyValuePairs["Status"] ?: "FAILURE"
        if (status.equals("SUCCESS", ignoreCase = true)) {
            // Transaction successful
            Toast.makeText(this, "Transaction successful", Toast.LENGTH_SHORT).show()
            // The server is told about the deposit only after the payment app reports success.
            postDeposite()
        } else {
            // Transaction failed
            Toast.makeText(this, "Transaction failed", Toast.LENGTH_SHORT).show()
        }
    }

    fun initTouchEvent() {
        backBt.setOnClickListener {
            finish()
        }
        rs300.setOnClickListener {
            etAmount.setText("300")
        }
        rs500.setOnClickListener {
            etAmount.setText("500")
        }
        rs1000.setOnClickListener {
            etAmount.setText("1000")
        }
        rs2000.setOnClickListener {
            etAmount.setText("2000")
        }
        rs5000.setOnClickListener {
            etAmount.setText("5000")
        }
        rs10000.setOnClickListener {
            etAmount.setText("10000")
        }
        rs20000.setOnClickListener {
            etAmount.setText("20000")
        }
        // Empties the field so the user can type their own amount.
        rsOther.setOnClickListener {
            etAmount.setText("")
        }
    }

    fun postDeposite() {
        val progressDialog = ViewDialog(this@DepositeFund)
        progressDialog.showDialog()

        val requestQueue: RequestQueue = Common.newRequestQueue(applicationContext)
        val url = Common.baseUrl + "add_amount.php"
        val listner = Response.Listener<String> { response ->
            progressDialog.hideDialog()
            cmn.printLog(response)
            try {
                val jsonObject = JSONObject(response)
                // When success is "1", the server's message is shown and the field is cleared. Any
                // other value expects a "data" object that holds the message.
                if (jsonObject.getString("success").equals("1", ignoreCase = true)) {
                    val msg: String = jsonObject.optString("msg")
                    cmn.showToast(msg)
                    etAmount.setText("")
                } else {
                    val userData = jsonObject.optJSONObject("data")!!
                    val msg: String = userData.optString("msg")
                    cmn.showToast(msg)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // On a network error the dialog is closed, and nothing is shown to the user.
        val errListner = Response.ErrorListener { error -> error.printStackTrace()
            progressDialog.hideDialog()
        }
        val postRequest = object : StringRequest(
            Method.POST,
            url, listner, errListner
        ) {
            // Volley calls getParams when it builds the request body, so the amount sent is the
            // text field's value at that moment, without the ".00" suffix given to the payment
            // app.
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["phone_number"] = cmn.preference.getString("mobile", "").toString()
                params["amount"] = etAmount.text.toString()
                params["trans_detail"] = cmn.preference.getString("mobile", "").toString()
                return params
            }
        }
        postRequest.retryPolicy = DefaultRetryPolicy(
            0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        requestQueue.add(postRequest)
    }

    override fun onResume() {
        // Shows the cached "wallet" value on every resume, so the balance is whatever was last
        // stored, not fetched from the server here.
        tvAvailbleBalance.text = cmn.preference.getString("wallet", "0").toString()
        super.onResume()
    }
}
