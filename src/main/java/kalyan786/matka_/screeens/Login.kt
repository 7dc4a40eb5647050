/*
 * Shows the sign-in screen and talks to two server endpoints through Volley POST requests. On
 * creation it fetches app-wide settings from get_wallet.php for the number saved under "mobile"
 * and copies each field of the reply's "data" object into preferences, where the forgot-password
 * handler later reads "admin_mobile". The login button checks the inputs locally, then calls
 * apicall, which posts the credentials to login.php and, when "success" is "1", stores the session
 * fields and opens MainActivity. Both calls report problems through toasts or printed stack traces
 * instead of letting exceptions escape.
 */
package kalyan786.matka_.screeens

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import kalyan786.matka_.Common
import kalyan786.matka_.R
import kalyan786.matka_.ViewDialog
import org.json.JSONException
import org.json.JSONObject

class Login : AppCompatActivity() {
    lateinit var etMobile:EditText
    lateinit var cmn:Common
    lateinit var ctx:Activity
    lateinit var etpassword:EditText
    lateinit var loginBt:TextView
    lateinit var forgotPass:TextView
    /**
     * Nullable because it is only created inside apicall; the listeners that dereference it belong
     * to the request apicall builds, so it is always set by the time they run.
     */
    var progressDialog: ViewDialog?=null
    lateinit var signUp:TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.hide()
        setContentView(R.layout.activity_login)


        // Common must exist before initViews and getwallet, since the click handlers and the
        // request read preferences through cmn.
        cmn= Common(this)
        ctx=this
        initViews()
        // Runs on every creation; on a first launch "mobile" has not been stored yet, so the
        // request goes out with an empty phone_number.
        getwallet()

    }
    /**
     * Nothing waits for this request, so the forgot-password handler reads whatever "admin_mobile"
     * holds at tap time, which may be empty before the first reply has arrived.
     */
    fun getwallet(){
        val requestQueue = Common.newRequestQueue(this.applicationContext)
        val url: String = Common.baseUrl+ "get_wallet.php"

        // Request a string response from the provided URL.
        val postRequest: StringRequest = object : StringRequest(
            Method.POST,
            url,
            Response.Listener { response ->

                // response
                cmn.printLog(response)
                try {
                    val jsonObj =
                        JSONObject(response)

                    // getString throws JSONException when "success" is absent, which the catch
                    // below only prints; the comparison accepts "1" regardless of case.
                    if (jsonObj.getString("success").equals("1", ignoreCase = true)) {
                        val userData=jsonObj.optJSONObject("data")
                        // optString yields an empty string for a missing key, so a field absent
                        // from the reply overwrites its stored value with an empty one; each key
                        // gets its own editor and apply.
                        cmn.getPreference().edit().putString("admin_mobile",userData.optString("admin_mobile")).apply()
                        cmn.getPreference().edit().putString("share_url",userData.optString("share_url")).apply()
                        cmn.getPreference().edit().putString("upi_name",userData.optString("upi_name")).apply()
                        cmn.getPreference().edit().putString("upi_payment_id",userData.optString("upi_payment_id")).apply()
                        cmn.getPreference().edit().putString("upi_phone",userData.optString("upi_phone")).apply()
                        cmn.getPreference().edit().putString("upi_google",userData.optString("upi_google")).apply()
                        cmn.getPreference().edit().putString("how_to_play",userData.optString("how_to_play")).apply()
                        cmn.getPreference().edit().putString("min_limit",userData.optString("min_limit")).apply()
                        cmn.getPreference().edit().putString("max_limit",userData.optString("max_limit")).apply()
                        cmn.getPreference().edit().putString("min_withdraw",userData.optString("min_withdraw")).apply()
                        cmn.getPreference().edit().putString("max_withdraw",userData.optString("max_withdraw")).apply()
                        cmn.getPreference().edit().putString("wallet",userData.optString("wallet")).apply()
                        cmn.getPreference().edit().putString("status",userData.optString("status")).apply()
                        cmn.getPreference().edit().putString("start_time",userData.optString("start_time")).apply()
                        cmn.getPreference().edit().putString("alert_message",userData.optString("alert_message")).apply()

                    } else {
                        val userData=jsonObj.optJSONObject("data")
                       // A failure reply is expected to carry its message under data.msg.
                       cmn.showToast(userData.optString("msg"))

                    }
                } catch (e:JSONException){
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->

                // error
                error.printStackTrace()

            }) {
            override fun getParams(): Map<String, String>? {
                val params = HashMap<String, String>()
                // Falls back to an empty string when no earlier login has stored a number.
                params["phone_number"] = cmn.getPreference().getString("mobile", "").toString()
                return params
            }
        }
        // Passes 0 as the initial timeout together with Volley's default retry count and backoff
        // multiplier; apicall uses the same policy.
        postRequest.retryPolicy = DefaultRetryPolicy(
            0,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        // Add the request to the RequestQueue.
        requestQueue.add(postRequest)

    }
    /**
     * Must run after setContentView, because findViewById searches the inflated layout.
     */
    fun initViews(){
        loginBt=findViewById(R.id.loginBt)
        signUp=findViewById(R.id.signUp)
        etMobile=findViewById(R.id.etMobile)
        etpassword=findViewById(R.id.password)
        forgotPass=findViewById(R.id.forgot)
        // The length check runs first, so a 5-character number shows the number toast even when
        // the password is also empty; only length is tested, so any 10 or more characters pass.
        loginBt.setOnClickListener{view->
            if (etMobile.text.toString().length<10){
                cmn.showToast("Enter Valid Mobile Number..")
            }else if (etpassword.text.toString().length==0){
                cmn.showToast("Enter Password..")
            }else{
                apicall()

            }
        }
        forgotPass.setOnClickListener{
            // "admin_mobile" comes from the getwallet reply; a leading plus sign is removed before
            // the number is appended to the chat URI.
            val num = cmn.getPreference().getString("admin_mobile", "")
            val uri: Uri = Uri.parse("https://wa.me/" + num!!.replace("+", ""))
            val sendIntent = Intent(Intent.ACTION_VIEW, uri)
            // Restricting the intent to the WhatsApp package makes startActivity throw
            // ActivityNotFoundException when the app is absent, which the catch turns into a toast
            // instead of opening the URI elsewhere.
            sendIntent.setPackage("com.whatsapp")
            try {
                startActivity(sendIntent)
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(this, "WhatsApp is not installed", Toast.LENGTH_SHORT).show()
            }
        }

        signUp.setOnClickListener{view->
            val intnt=Intent(applicationContext, Register::class.java)
            // Register is opened on top of this screen, so going back returns here.
            startActivity(intnt)
        }
    }
    /**
     * Shows a progress dialog, posts the entered credentials to login.php and, on success,
     * persists the session and opens MainActivity; each listener path hides the dialog before
     * reporting.
     */
    fun apicall(){

        progressDialog = ViewDialog(this)
        progressDialog!!.showDialog()
        val requestQueue = Common.newRequestQueue(this.applicationContext)
        val url: String = Common.baseUrl+ "login.php"

        // Request a string response from the provided URL.
        val postRequest: StringRequest = object : StringRequest(Method.POST, url,
            Response.Listener { response ->

                // response
                progressDialog!!.hideDialog()
                cmn.printLog(response)
                try {
                    val jsonObj =
                        JSONObject(response)

                    // Same success convention as getwallet: "success" must be present and equal
                    // "1" ignoring case.
                    if (jsonObj.getString("success").equals("1", ignoreCase = true)) {
                        // Session fields are written to the private "sara777" preferences file
                        // through one editor, each followed by its own apply.
                        val pref =
                            this.getSharedPreferences("sara777", Activity.MODE_PRIVATE)
                        val editor = pref.edit()
                        val userData=jsonObj.optJSONObject("data")
                        // The mobile is taken from the input field rather than the reply, so
                        // exactly what the user typed is stored.
                        editor.putString("mobile", etMobile.text.toString()).apply()
                        // Stored as the string "true", not as a boolean.
                        editor.putString("login", "true").apply()
                        editor.putString("name",userData.optString("name")).apply()
                        editor.putString("email",userData.optString("email")).apply()
                        editor.putString("wallet",userData.optString("wallet")).apply()

                        val intent= Intent(applicationContext, MainActivity::class.java)
                        // This screen is not finished here, so it stays on the back stack beneath
                        // MainActivity.
                        startActivity(intent)

                    } else {
                        val userData=jsonObj.optJSONObject("data")
                        cmn.showToast(userData.optString("msg"))

                    }
                } catch (e:JSONException){
                    e.printStackTrace()
                    // Reached when the reply is not valid JSON or lacks "success"; the dialog was
                    // already hidden at the top of the listener, so this repeats that call.
                    progressDialog!!.hideDialog()
                    cmn.showToast("Parsing error")
                }
            },
            Response.ErrorListener { error ->

                // error
                error.printStackTrace()
                progressDialog!!.hideDialog()
                // Every Volley error, server responses included, shows the same connection
                // message.
                Toast.makeText(this,"Check your internet connection",Toast.LENGTH_SHORT).show()
            }) {
            override fun getParams(): Map<String, String>? {
                val params = HashMap<String, String>()
                // Read when Volley builds the request body, so the text present at send time is
                // used.
                params["phone_number"] = etMobile.text.toString()
                params["password"] = etpassword.text.toString()
                params["token_id"]="21313213123123123212132132131"
                return params
            }
        }
        postRequest.retryPolicy = DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        // Add the request to the RequestQueue.
        requestQueue.add(postRequest)
    }
}
