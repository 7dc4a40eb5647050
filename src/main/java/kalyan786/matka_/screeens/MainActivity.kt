/*
 * Runs the home screen: it builds the market list and side drawer, wires buttons to other screens
 * and to a WhatsApp or dialer contact, and keeps the wallet balance current. onCreate sets up the
 * list adapter, then calls initViews, setUpNavigation and initMain in that order, because initMain
 * hides drawer items that setUpNavigation looks up. Each onResume and each swipe-to-refresh calls
 * getwallet. getwallet posts the stored mobile number, caches the returned settings in
 * preferences, and hides money and bidding entries when status is "0". Only on success does it
 * call getGames to reload the market rows. Click handlers read values such as admin_mobile and
 * share_url from that cache.
 */
package kalyan786.matka_.screeens

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.google.android.material.navigation.NavigationView
import kalyan786.matka_.Common
import kalyan786.matka_.R
import kalyan786.matka_.ViewDialog
import kalyan786.matka_.adepters.MarketAdepter
import kalyan786.matka_.models.MarketModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import android.content.Context

class MainActivity : AppCompatActivity() {
    lateinit var ctx: Activity
    lateinit var cmn: Common
    lateinit var nav_drawerBt: ImageView
    lateinit var tvBalance: TextView
    /**
     * Looked up in initMain rather than initViews. The wallet response also reads it, which works
     * because onResume, and so getwallet, only runs after onCreate has finished.
     */
    lateinit var balaceView: LinearLayout
    lateinit var my_bids: LinearLayout
    lateinit var passbook: LinearLayout
    lateinit var funds: LinearLayout
    lateinit var support: LinearLayout
    lateinit var play_starline: LinearLayout
    lateinit var galiBig: LinearLayout
    /**
     * navmyBids, navPassbook, navFunds, navGameRates and navHowToPlay are assigned in
     * setUpNavigation. Code that hides them, in initMain and getwallet, must therefore run after
     * it, or the lateinit access throws.
     */
    lateinit var navmyBids: LinearLayout
    lateinit var cvAddFund: CardView
    lateinit var cvWithdrawFund: CardView
    lateinit var whatsAppHelp: TextView
    lateinit var layStarLine: LinearLayout
    lateinit var layoutWhatsAppHelp: LinearLayout
    lateinit var siteName: TextView
    lateinit var navPassbook: LinearLayout
    lateinit var navFunds: LinearLayout
    lateinit var userName: TextView
    lateinit var userMobile: TextView
    lateinit var navGameRates: LinearLayout
    lateinit var navHowToPlay: LinearLayout
    /**
     * Declared nullable but assigned in initViews and then used with !!, so the layout must
     * contain these ids.
     */
    private var drawer: DrawerLayout? = null
    private var swiperefresh: SwipeRefreshLayout? = null
    private var navView: NavigationView? = null

    var progressDialog: ViewDialog? = null
    /**
     * getGames changes the adapter's rows only by editing this list and calling
     * notifyDataSetChanged. It therefore depends on the adapter reading this same list object.
     */
    var marketList = ArrayList<MarketModel>()
    private lateinit var recyclerview: RecyclerView
    private lateinit var adapter: MarketAdepter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_main)

        // Assigned before the adapter is built so the adapter is handed the same list that
        // getGames later fills.
        marketList = ArrayList<MarketModel>()
        adapter = MarketAdepter(marketList, this)
        recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerview.setLayoutManager(LinearLayoutManager(this))
        recyclerview.setAdapter(adapter)
        // cmn must exist before setUpNavigation and initMain run. Both read its preferences
        // straight away, not only inside click handlers.
        ctx = this;
        cmn = Common(ctx)
        initViews()
        // Must come before initMain, whose status check sets visibility on the drawer items found
        // here.
        setUpNavigation()
        initMain()
    }

    override fun onResume() {
        // Shows the refresh spinner at once. The wallet response or error listener turns it off
        // again, and getGames also clears it.
        swiperefresh!!.isRefreshing = true
        getwallet()
        super.onResume()
    }

    fun initViews() {
        whatsAppHelp = findViewById(R.id.whatsAppHelp)
        tvBalance = findViewById(R.id.tvBalance)

        // navigation views
        navView = findViewById(R.id.navView);
        drawer = findViewById<DrawerLayout>(R.id.drawer)
        swiperefresh = findViewById(R.id.swiperefresh)
        nav_drawerBt = findViewById(R.id.nav_drawer)
        my_bids = findViewById(R.id.my_bids)
        passbook = findViewById(R.id.passbook)
        funds = findViewById(R.id.funds)
        support = findViewById(R.id.support)
        play_starline = findViewById(R.id.play_starline)
        galiBig = findViewById(R.id.galiBig)
        cvAddFund = findViewById(R.id.cardAddFund)
        cvWithdrawFund = findViewById(R.id.cardWithdrawFund)
        layoutWhatsAppHelp = findViewById(R.id.layoutWhatsAppHelp)
        siteName = findViewById(R.id.siteName)
        layStarLine = findViewById(R.id.layStarLine)

        // A view keeps only one click listener. initMain later replaces this toast on
        // play_starline with a listener that opens KingStarline.
        play_starline.setOnClickListener {
            cmn.showToast("Coming Soon....")
        }
        galiBig.setOnClickListener {
            cmn.showToast("Coming Soon....")
        }
    }

    override fun onBackPressed() {
        // finishAffinity finishes this activity and the ones below it in the same task, so Back
        // leaves the app instead of returning to an earlier screen.
        finishAffinity()
        super.onBackPressed()
    }

    override fun onPostResume() {
        // Shows the cached alert_message, or only the padding when none is stored, with a run of
        // spaces appended after the text.
        siteName.text = cmn.preference.getString("alert_message", "") + "                              ";
        // A TextView scrolls as a marquee only while selected, and only if its layout sets that
        // ellipsize mode.
        siteName.setSelected(true);
        super.onPostResume()
    }

    fun initMain() {
        balaceView = findViewById(R.id.balaceView)
        // A pull-to-refresh reruns getwallet, which on success goes on to reload the games.
        swiperefresh?.setOnRefreshListener {
            getwallet()
        }

        // Raises the navigation view to the top of its parent's drawing order so its item taps
        // reach it rather than views laid over it.
        navView?.bringToFront()
        nav_drawerBt.setOnClickListener {
            // Toggles the drawer: a tap closes it if the start-side panel is open and otherwise
            // opens it.
            if (drawer?.isDrawerOpen(GravityCompat.START) == true) {
                drawer!!.closeDrawers()
            } else {
                drawer!!.openDrawer(GravityCompat.START)
            }
        }

        balaceView.setOnClickListener {
            startActivity(Intent(applicationContext, DepositeFund::class.java))
        }

        my_bids.setOnClickListener {
            startActivity(Intent(applicationContext, MyBids::class.java))
        }
        passbook.setOnClickListener {
            // Set on a shared static field before startActivity, so it already holds "passbook"
            // when the Transactions screen starts.
            Transactions.screenType = "passbook"
            startActivity(Intent(applicationContext, Transactions::class.java))
        }
        funds.setOnClickListener {
            startActivity(Intent(applicationContext, Funds::class.java))
        }

        cvAddFund.setOnClickListener {
            startActivity(Intent(applicationContext, DepositeFund::class.java))
        }

        cvWithdrawFund.setOnClickListener {
            startActivity(Intent(applicationContext, WithdrawFund::class.java))
        }

        support.setOnClickListener {
            var num = cmn.preference.getString("admin_mobile", "")!!
            val uri = Uri.parse("https://wa.me/" + num.replace("+", ""))

            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Pinning the package stops the system from offering other handlers. If that app is
            // missing, startActivity throws ActivityNotFoundException, which is caught below.
            intent.setPackage("com.whatsapp")
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "WhatsApp is not installed", Toast.LENGTH_SHORT).show()
            }
        }

        play_starline.setOnClickListener {
            startActivity(Intent(applicationContext, KingStarline::class.java))
        }

        galiBig.setOnClickListener {
            cmn.showToast("Coming Soon....")
        }

        layoutWhatsAppHelp.setOnClickListener {
            showHelpDialog()
        }

        // A cached status of "0" hides the starline, fund, passbook and bid entries on the screen
        // and in the drawer. This check only ever sets GONE; nothing here makes them visible
        // again.
        if (cmn.preference.getString("status", "") == "0") {
            layStarLine.visibility = View.GONE
            cvAddFund.visibility = View.GONE
            cvWithdrawFund.visibility = View.GONE
            funds.visibility = View.GONE
            passbook.visibility = View.GONE
            my_bids.visibility = View.GONE

            navmyBids.visibility = View.GONE
            navPassbook.visibility = View.GONE
            navFunds.visibility = View.GONE
            navGameRates.visibility = View.GONE
            navHowToPlay.visibility = View.GONE
        }

        // The balance view follows the same "0" rule, so users in that state see no wallet figure
        // either.
        if (cmn.preference.getString("status", "") == "0") {
            balaceView.visibility = View.GONE
        }
    }

    fun showHelpDialog() {
        val builder = AlertDialog.Builder(this)
        val layoutInflater = LayoutInflater.from(this)
        val dialogView = layoutInflater.inflate(R.layout.whatsappbutton, null)
        builder.setView(dialogView)
        builder.setCancelable(true)

        var alert = builder.create()
        var window = alert.getWindow()
        // A transparent window background leaves only the inflated whatsappbutton layout visible,
        // without the default dialog frame.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        alert.show()

        var layCall = dialogView.findViewById<LinearLayout>(R.id.layCall)
        // Read once when the dialog opens, so the call option dials the number cached at that
        // moment. The WhatsApp option below reads the preference again on each tap.
        var num = cmn.preference.getString("admin_mobile", "")
        layCall.setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // With an empty cached number the dialer opens blank.
            startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.fromParts("tel", num, null)
                )
            );
        }

        var layWhatsAppHelp = dialogView.findViewById<LinearLayout>(R.id.laywhatsapphelp)
        layWhatsAppHelp.setOnClickListener {
            var num = cmn.preference.getString("admin_mobile", "")!!
            val uri = Uri.parse("https://wa.me/" + num.replace("+", ""))

            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.whatsapp")
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "WhatsApp is not installed", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun setUpNavigation() {
        userName = navView!!.findViewById(R.id.userName)

        navmyBids = navView!!.findViewById(R.id.navmyBids)
        userMobile = navView!!.findViewById(R.id.userMobile)
        // Each drawer entry starts its screen and then closes the drawer, so the drawer is already
        // shut when the user returns here.
        navmyBids.setOnClickListener {
            startActivity(Intent(applicationContext, MyBids::class.java))
            drawer!!.closeDrawers()
        }
        // Reads the cached name, so without a stored name the greeting shows just "Hi : ".
        userName.text = "Hi : " + cmn.preference.getString("name", "")


        navPassbook = navView!!.findViewById(R.id.navPassbook)
        navPassbook.setOnClickListener {
            Transactions.screenType = "passbook"
            startActivity(Intent(applicationContext, Transactions::class.java))
            drawer!!.closeDrawers()
        }

        // Home is the current screen, so this entry only closes the drawer.
        var layHome = navView!!.findViewById<LinearLayout>(R.id.layHome)
        layHome.setOnClickListener {
            drawer!!.closeDrawers()
        }


        navFunds = navView!!.findViewById(R.id.navFunds)
        navFunds.setOnClickListener {
            startActivity(Intent(applicationContext, Funds::class.java))
            drawer!!.closeDrawers()
        }


        userMobile.text = cmn.preference.getString("mobile", "").toString()

        navGameRates = navView!!.findViewById(R.id.navGameRates)
        navGameRates.setOnClickListener {
            startActivity(Intent(applicationContext, GameRates::class.java))
            drawer!!.closeDrawers()
        }

        var navCharts = navView!!.findViewById<LinearLayout>(R.id.navCharts)
        navCharts.setOnClickListener {
            startActivity(Intent(applicationContext, ChartMenu::class.java))
            drawer!!.closeDrawers()
        }

        var navSettings = navView!!.findViewById<LinearLayout>(R.id.navSettings)
        navSettings.setOnClickListener {
            startActivity(Intent(applicationContext, Profile::class.java))
            drawer!!.closeDrawers()
        }

        navHowToPlay = navView!!.findViewById(R.id.navHowToPlay)
        navHowToPlay.setOnClickListener {
            startActivity(Intent(applicationContext, WebView::class.java))
            drawer!!.closeDrawers()
        }

        var navshareApp = navView!!.findViewById<LinearLayout>(R.id.navshareApp)
        navshareApp.setOnClickListener {
            // Shares whatever share_url the last successful getwallet cached, or an empty string
            // before that.
            var link = cmn.preference.getString("share_url", "").toString()

            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND;
            // Plain-text ACTION_SEND lets the user pick any app that accepts shared text.
            sendIntent.putExtra(Intent.EXTRA_TEXT, link);
            sendIntent.type = "text/plain";
            startActivity(sendIntent);

            drawer!!.closeDrawers()
        }

        var navLogOut = navView!!.findViewById<LinearLayout>(R.id.navLogOut)
        navLogOut.setOnClickListener {
            // Clears every key in the named preferences file, then opens Splash and finishes only
            // this activity.
            getSharedPreferences("sara777", Context.MODE_PRIVATE).edit().clear().apply();
            val intent = Intent(applicationContext, Splash::class.java)
            startActivity(intent)
            finish()
        }
    }

    //wallet query
    fun getwallet() {
        // Builds a POST to get_wallet.php whose only parameter is the cached mobile number.
        // Success also triggers getGames, so the market list reloads only after a good wallet
        // reply.
        val requestQueue = Common.newRequestQueue(applicationContext)
        val url: String = Common.baseUrl + "get_wallet.php"
        val stringRequest: StringRequest =
            object : StringRequest(Method.POST, url, Response.Listener { response: String? ->
                swiperefresh!!.isRefreshing = false
                // Parsing follows; a body that is not a JSON object throws JSONException, which is
                // caught below and shown as "Parsing error".
                cmn.printLog(response!!);
                try {
                    // Parsing JSON response
                    val jsonObject = JSONObject(response)
                    // The success flag is compared case-insensitively as a string, so only a
                    // "success" value of "1" takes this branch.
                    if (jsonObject.getString("success").equals("1", ignoreCase = true)) {
                        val userData: JSONObject? = jsonObject.optJSONObject("data")
                        // optString yields "" for a missing field, so an absent wallet value shows
                        // an empty balance rather than failing.
                        tvBalance.setText(userData!!.optString("wallet"))
                        whatsAppHelp.setText(userData.optString("admin_mobile"))
                        // Caches every server setting in preferences. Other handlers here read
                        // admin_mobile and share_url, and onPostResume reads alert_message. Each
                        // value is written with its own edit and apply.
                        cmn.preference.edit().putString("admin_mobile", userData.optString("admin_mobile"))
                            .apply();
                        cmn.preference.edit().putString("share_url", userData.optString("share_url"))
                            .apply();
                        cmn.preference.edit().putString("upi_name", userData.optString("upi_name"))
                            .apply();
                        cmn.preference.edit()
                            .putString("upi_payment_id", userData.optString("upi_payment_id"))
                            .apply();
                        cmn.preference.edit().putString("upi_phone", userData.optString("upi_phone"))
                            .apply();
                        cmn.preference.edit().putString("upi_google", userData.optString("upi_google"))
                            .apply();
                        cmn.preference.edit().putString("how_to_play", userData.optString("how_to_play"))
                            .apply();
                        cmn.preference.edit().putString("min_limit", userData.optString("min_limit"))
                            .apply();
                        cmn.preference.edit().putString("max_limit", userData.optString("max_limit"))
                            .apply();
                        cmn.preference.edit()
                            .putString("min_withdraw", userData.optString("min_withdraw")).apply();
                        cmn.preference.edit()
                            .putString("max_withdraw", userData.optString("max_withdraw")).apply();
                        cmn.preference.edit()
                            .putString("min_deposite", userData.optString("min_deposite")).apply();
                        cmn.preference.edit()
                            .putString("max_deposite", userData.optString("max_deposite")).apply();
                        cmn.preference.edit().putString("wallet", userData.optString("wallet")).apply();
                        // The stored status drives both visibility checks just below and the same
                        // checks in initMain on the next onCreate.
                        cmn.preference.edit().putString("status", userData.optString("status")).apply();
                        cmn.preference.edit()
                            .putString("start_time", userData.optString("start_time")).apply();
                        cmn.preference.edit()
                            .putString("alert_message", userData.optString("alert_message")).apply();

                        // Reapplies the status gate using the status just stored. An account
                        // switched to "0" while the screen is open loses those entries on the next
                        // refresh.
                        if (cmn.preference.getString("status", "") == "0") {
                            layStarLine.visibility = View.GONE
                            cvAddFund.visibility = View.GONE
                            cvWithdrawFund.visibility = View.GONE
                            funds.visibility = View.GONE
                            passbook.visibility = View.GONE
                            my_bids.visibility = View.GONE

                            navmyBids.visibility = View.GONE
                            navPassbook.visibility = View.GONE
                            navFunds.visibility = View.GONE
                            navGameRates.visibility = View.GONE
                            navHowToPlay.visibility = View.GONE
                        }

                        if (cmn.preference.getString("status", "") == "0") {
                            balaceView.visibility = View.GONE
                        }

                        // Chained here rather than run in parallel, so market rows are fetched
                        // only after wallet data and status have been stored.
                        getGames()

                    } else {
                        // On a failure reply the server's data.msg is shown as a toast, and
                        // getGames is not called.
                        val userData: JSONObject? = jsonObject.optJSONObject("data")
                        val msg = userData!!.optString("msg")
                        cmn.showToast(msg)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(this@MainActivity, "Parsing error", Toast.LENGTH_SHORT).show()
                }
            }, Response.ErrorListener { error: VolleyError? ->
                error!!.printStackTrace()
                // A network or server error also stops the spinner, so the screen never stays in a
                // refreshing state after a failed request.
                swiperefresh!!.isRefreshing = false
                Toast.makeText(this@MainActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
            }) {
                override fun getParams(): MutableMap<String, String>? {
                    val params: MutableMap<String, String> = HashMap()
                    // Sends the cached mobile number, or an empty string if none is stored.
                    params["phone_number"] = cmn.preference.getString("mobile", "").toString()
                    return params
                }
            }
        // 5000 ms socket timeout, with Volley's default retry count and backoff multiplier.
        stringRequest.retryPolicy = DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        requestQueue.add(stringRequest)
    }

    //only markets list project query
    fun getGames() {
        // Clears the old rows and redraws before the request goes out, so stale markets are not
        // shown while the new list loads.
        marketList.clear()
        adapter.notifyDataSetChanged()
        // Ends the spinner as soon as the game request starts, not when it returns.
        swiperefresh?.isRefreshing = false
        val requestQueue = Common.newRequestQueue(applicationContext)
        val url: String = Common.baseUrl + "get_games.php"
        val stringRequest: StringRequest =
            object : StringRequest(Method.POST, url, Response.Listener { response: String ->
                try {
                    // Parsing JSON response
                    val jsonObject = JSONObject(response)
                    // A missing or non-array "result" falls back to an empty array, which leaves
                    // the list empty instead of throwing.
                    val result: JSONArray = jsonObject.optJSONArray("result") ?: JSONArray()
                    val length = result.length()
                    for (i in 0 until length) {
                        // A non-object element throws JSONException partway through. Rows added
                        // before it stay in the list, but the final notify below is skipped.
                        val row: JSONObject = result.getJSONObject(i)
                        val market = MarketModel()

                        market.games_name = row.optString("games_name")
                        market.open_time = row.optString("open_time")
                        market.close_time = row.optString("close_time")
                        market.market_status = row.optString("market_status")
                        market.game_status = row.optString("game_status")
                        market.open_pana = row.optString("open_pana")
                        market.close_pana = row.optString("close_pana")
                        market.open_digit = row.optString("open_digit")
                        market.close_digit = row.optString("close_digit")

                        // Fields absent from a row become "" through optString, so each model is
                        // filled even from partial rows.
                        marketList.add(market)
                    }
                    // A single notify after the loop redraws all rows at once. For example, three
                    // rows in result give three models and one refresh.
                    adapter.notifyDataSetChanged()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(this@MainActivity, "Parsing error", Toast.LENGTH_SHORT).show()
                }
            }, Response.ErrorListener { error: VolleyError? ->
                error!!.printStackTrace()
                Toast.makeText(this@MainActivity, "Check your internet connection", Toast.LENGTH_SHORT)
                    .show()
            }) {
                // The game list request sends no form parameters.
                override fun getParams(): MutableMap<String, String>? {
                    val params: MutableMap<String, String> = HashMap()

                    return params
                }
            }
        stringRequest.retryPolicy = DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        requestQueue.add(stringRequest)
    }
}
