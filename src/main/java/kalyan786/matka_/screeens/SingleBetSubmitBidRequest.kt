/*
 * Sends a JSON array as the body of a POST request through Volley and handles the server's reply
 * while parsing it. Parsing closes the progress dialog, shows the reply's "msg" through
 * singleBet.cmn, and calls finish on singleBet only when "success" equals "1". The listener always
 * gets an empty array, so it sees no result data.
 */
package kalyan786.matka_.screeens

import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonArrayRequest
import kalyan786.matka_.ViewDialog
import org.json.JSONArray
import org.json.JSONObject
import java.nio.charset.Charset
import java.util.HashMap

class SingleBetSubmitBidRequest(
    jsonParams: JSONArray,
    private val progressDialog: ViewDialog,
    private val singleBet: SingleBet,
    url: String,
    listener: Response.Listener<JSONArray>,
    errorListener: Response.ErrorListener
) : JsonArrayRequest(
    Method.POST,
    url,
    jsonParams,
    listener,
    errorListener
) {
    @Throws(AuthFailureError::class)
    override fun getHeaders(): MutableMap<String, String> {
        // No headers are added to the request.
        val headers: MutableMap<String, String> = HashMap()
        return headers
    }

    // Handles the bid result here; the returned array is always empty.
    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONArray> {
        // The dialog is hidden before parsing, so it closes even when the body is not valid JSON.
        progressDialog.hideDialog()
        val emptyReply = JSONArray()
        try {
            val json = String(
                response.data,
                Charset.forName(HttpHeaderParser.parseCharset(response.headers))
            )
            val obj = JSONObject(json)
            singleBet.cmn.printLog("----------res $json")
            // getString throws when "success" is missing, which skips both toasts and goes to the
            // catch.
            if (obj.getString("success").equals("1", ignoreCase = true)) {
                singleBet.cmn.showToast(obj.optString("msg"))
                singleBet.finish()
            } else {
                singleBet.cmn.showToast(obj.optString("msg"))
            }
        } catch (e: Exception) {
            // Any parse failure is only logged, and the empty array is still returned as a
            // success.
            singleBet.cmn.printLog(e.localizedMessage)
        }
        return Response.success(emptyReply, HttpHeaderParser.parseCacheHeaders(response))
    }

}
