/*
 * Shows the signed-in user's profile. onCreate binds the form views, wires the back and
 * update-profile buttons, then calls getprofile, which posts the stored mobile number to
 * get_profile.php through a Volley request. When success is "1", the response listener copies
 * phone_number, name and email from the data object into the form; for any other value it shows
 * data.msg as a toast. A progress dialog is shown before the request and hidden in both the
 * success and error listeners, so it closes whichever way the call ends.
 */
package kalyan786.matka_.screeens

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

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

class Profile : AppCompatActivity() {
    lateinit var btUpdateProfile:TextView
    lateinit var etEmail:EditText
    lateinit var etName:EditText
    lateinit var tfMobileNo:EditText
    lateinit var etPassword:EditText
    lateinit var tfCnfPassword:EditText
    lateinit var btUpdatePassword:TextView
    lateinit var cmn: Common
    lateinit var backBt: ImageView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.hide()
        setContentView(R.layout.activity_profile)
        etEmail=findViewById(R.id.etEmail)
        etName=findViewById(R.id.etName)
        tfMobileNo=findViewById(R.id.tfMobileNo)
        etPassword=findViewById(R.id.etPassword)
        tfCnfPassword=findViewById(R.id.tfCnfPassword)
        btUpdateProfile=findViewById(R.id.btUpdateProfile)
        btUpdatePassword=findViewById(R.id.btUpdatePassword)
        backBt=findViewById(R.id.backBt)
        backBt.setOnClickListener {
            finish()
        }

        // This must be assigned before getprofile below and before any click, because the click
        // listener, the response listener and getParams all use it, and reading the lateinit
        // property earlier would throw.
        cmn= Common(this@Profile)

        //first for update profile
        btUpdateProfile.setOnClickListener {
            // The checks run in order: name, e-mail, mobile. Only the first failing check shows a
            // toast, so an empty name with a 9-digit number reports only Enter Name. The mobile
            // check counts characters, so any 10 or more pass.
            if(etName.text.toString().length==0)
                cmn.showToast("Enter Name")
            else if(etEmail.text.toString().length==0)
                cmn.showToast("Enter E-Mail")
            else if(tfMobileNo.text.toString().length<10)
                cmn.showToast("Enter Valid Mobile No")
        }

        getprofile()
    }

    /**
     * This returns as soon as the request is queued, and the fields are filled later in the
     * listener callback.
     */
    fun getprofile() {

        val progressDialog = ViewDialog(this@Profile)
        progressDialog.showDialog()
        val requestQueue = Common.newRequestQueue(applicationContext)
        val url: String = Common.getBaseUrl() + "get_profile.php"

        val postRequest: StringRequest = object : StringRequest(Method.POST, url,
            Response.Listener { response ->
                // method to handle success response.
                progressDialog.hideDialog()
                cmn.printLog(response)
                try {
                    // on below line we are getting our response and extracting string from it.
                    var jsonObj = JSONObject(response)
                    // getString throws JSONException when success is absent, and the catch below
                    // only logs it, leaving the fields untouched. The comparison ignores case.
                    if (jsonObj.getString("success").equals("1",ignoreCase = true))
                    {
                        var userData=jsonObj.optJSONObject("data")
                        // optString gives an empty string for a missing key, so an absent field
                        // blanks its form entry instead of failing.
                        tfMobileNo.setText(userData.optString("phone_number"))
                        etName.setText(userData.optString("name"))
                        etEmail.setText(userData.optString("email"))

                    }

                    else{
                        // For any success value other than "1", the server's message is read from
                        // the same data object.
                        var userData=jsonObj.optJSONObject("data")

                        cmn.showToast(userData.optString("msg"))
                    }


                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                // method to handle errors.
                error.printStackTrace()
                // Hiding the dialog here, as well as in the success listener, keeps it from
                // staying up after a network or server error.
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
        }
        // The initial timeout argument is 0 milliseconds, while the retry count and backoff
        // multiplier keep Volley's defaults.
        postRequest.retryPolicy = DefaultRetryPolicy(
            0,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )

        // below line is to queue the request.
        requestQueue.add(postRequest)
    }

}
