/*
 * Signs a user up: a tap on the sign-up button checks the three input fields and, only if all
 * pass, POSTs them through Volley to the signup endpoint. A progress dialog is shown before the
 * request and hidden in each response path. When the reply's "success" is "1", the entered mobile,
 * a "login" flag and fields from the reply's "data" object go into private shared preferences,
 * which Splash reads on later launches, and MainActivity opens. Any other reply, malformed JSON or
 * a network error only shows a toast and leaves the user here.
 */
package kalyan786.matka_.screeens

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import java.util.HashMap

import kalyan786.matka_.Common
import kalyan786.matka_.R
import kalyan786.matka_.ViewDialog

import org.json.JSONException
import org.json.JSONObject

class Register : AppCompatActivity() {

    lateinit var loginBt:TextView
    lateinit var signUp:TextView
    lateinit var etName:EditText
    lateinit var etMobile:EditText
    lateinit var etpassword:EditText
    /**
     * A new dialog is created on each apicall, so it is non-null by the time the response
     * listeners call hideDialog with !!.
     */
    var progressDialog: ViewDialog? = null
    lateinit var ctx: Activity
    lateinit var cmn: Common

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the activity's theme provides no action bar.
        supportActionBar!!.hide()
        setContentView(R.layout.activity_register)
        // The click handlers set up by initViews use cmn, so it is assigned before initViews runs.
        cmn = Common(this)
        ctx = this


        initViews()
    }

    fun initViews(){
        loginBt = findViewById(R.id.signIn)
        signUp = findViewById(R.id.signUpBt)
        etName  = findViewById(R.id.etName)
        etMobile  = findViewById(R.id.etMobile)
        etpassword  = findViewById(R.id.password)

        loginBt.setOnClickListener {
            // This activity is not finished, so Back from Login returns to the sign-up form.
            startActivity(Intent(applicationContext,Login::class.java))
        }

        signUp.setOnClickListener{

            // Only the first failing check shows a toast. The mobile check counts characters only:
            // "12345abcde" passes, while a 9-digit number fails, and there is no upper limit.
            if(etName.text.toString().length == 0){

                cmn.showToast("Enter Name ..")

            }else if (etMobile.text.toString().length < 10){
                cmn.showToast("Enter Valid Mobile Number..")
            } else if (etpassword.text.toString().length == 0){
                cmn.showToast("Enter Password..")
            }
            else{

                apicall()

            }

        }
    }


    fun apicall(){

        progressDialog = ViewDialog(this)
        progressDialog?.showDialog()

        // Instantiate the RequestQueue.
        val queue = Common.newRequestQueue(applicationContext)
        // The endpoint path is appended to the shared base URL.
        val url: String = Common.baseUrl+ "signup.php"
        // Request a string response from the provided URL.
        val stringRequest: StringRequest =
            object : StringRequest(Method.POST, url, Response.Listener { response ->
                progressDialog!!.hideDialog()
                cmn.printLog(response.toString())
                try {


                    // The body must be a JSON object. A "success" of "0", or any value other than
                    // "1", takes the else branch.
                    val jsonObj = JSONObject(response)
                    // A reply without a "success" key throws JSONException, which hides the dialog
                    // and shows a message.
                    if (jsonObj.getString("success").equals("1", ignoreCase = true)) {
                        // The "login" value "true" is what Splash checks to skip this screen on
                        // later launches.
                        val sharedPrefrences = getSharedPreferences("sara777", MODE_PRIVATE)
                        // optJSONObject gives null when "data" is missing or is not an object, and
                        // the ?. calls below then store null for name, email and wallet.
                        val logindata= jsonObj.optJSONObject("data")
                        val editor = sharedPrefrences.edit()
                        // The mobile is taken from the input field, not from the reply.
                        editor.putString("mobile", etMobile.text.toString()).apply()
                        editor.putString("login","true").apply()
                        editor.putString("name", logindata?.optString("name")).apply()
                        editor.putString("email", logindata?.optString("email")).apply()
                        editor.putString("wallet", logindata?.optString("wallet")).apply()
                        cmn.showToast(""+logindata?.optString("msg"))
                        // Register stays on the back stack beneath MainActivity.
                        startActivity(Intent(applicationContext,MainActivity::class.java))
                    } else {
                        // For a failed signup the message is taken from data.msg when the server
                        // sends one.
                        val logindata= jsonObj.optJSONObject("data")
                        if (logindata != null){
                            cmn.showToast(logindata.optString("msg"))
                        }else{
                            cmn.showToast("Something went wrong. Please try again.")
                        }
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                    progressDialog!!.hideDialog()
                    cmn.showToast("Something went wrong. Please try again.")
                }
            }, Response.ErrorListener { error -> // error
                error.printStackTrace()
                progressDialog!!.hideDialog()
                // Volley reports timeouts, connection failures and error HTTP statuses here, and
                // each shows the same connectivity toast.
                Toast.makeText(this, "Check your internet connection", Toast.LENGTH_SHORT).show() }) {
                // Volley calls this when it builds the body, so the fields are read at send time
                // and sent as form-encoded parameters.
                override fun getParams(): Map<String, String> {
                    val params: MutableMap<String, String> =
                        HashMap()
                    params["user_name"] = etName.text.toString()
                    params["user_phone"] = etMobile.text.toString()
                    params["user_password"] = etpassword.text.toString()

                    return params
                }
            }


        // Retry policy
        stringRequest.retryPolicy = DefaultRetryPolicy(
            0,
             DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        // The request runs asynchronously, and Volley delivers both listeners on the main thread.
        queue.add(stringRequest)
    }



}
