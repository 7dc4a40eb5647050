/*
 * Lets the user build a list of bids for one market and one game type, then sends them all in one
 * JSON array to submit_bid.php. The companion's marketData and marketType decide the title, which
 * entry boxes show, how entries are validated and which bid keys each entry fills. addBid checks
 * the entry with isValid and appends a SingleBidModel. addBid and the adapter's delete callback
 * both refresh the total through showTotal. submitBid turns each bid into a JSON object, mapping
 * its figures onto keys through fieldsOf, and queues one request.
 */
package kalyan786.matka_.screeens

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response

import kalyan786.matka_.Common
import kalyan786.matka_.R
import kalyan786.matka_.ViewDialog
import kalyan786.matka_.adepters.SingleBidAdepter
import kalyan786.matka_.models.MarketModel
import kalyan786.matka_.models.SingleBidModel

import org.json.JSONArray
import org.json.JSONObject

/**
 * Collects bids of one game type for one market and submits them together to submit_bid.php.
 */
class SingleBet : AppCompatActivity() {

    companion object {
        /** Both are set by GameTypes before this screen starts, and kept in its saved state. */
        lateinit var marketData: MarketModel
        var marketType = ""
    }

    lateinit var cmn: Common
    lateinit var backBt: ImageView
    lateinit var tvTitle: TextView
    lateinit var date: TextView
    lateinit var wallet: TextView
    lateinit var spGameType: Spinner
    lateinit var layoutSingle: LinearLayout
    lateinit var autocompleteSingleDigit: AutoCompleteTextView
    lateinit var layoutFullSangam: LinearLayout
    lateinit var titleOpenPana: TextView
    lateinit var spOpenPanaFullSangam: AutoCompleteTextView
    lateinit var titleClosePana: TextView
    lateinit var spClosePanaFullSangam: AutoCompleteTextView
    lateinit var etBidAmount: EditText
    lateinit var tvAddBid: TextView
    lateinit var recyclerview: RecyclerView
    lateinit var bidTotal: TextView
    lateinit var tvSubmitBid: TextView
    var bidList = ArrayList<SingleBidModel>()
    lateinit var adapter: SingleBidAdepter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The companion values are restored from saved state before setContentView and before the
        // title line reads marketData. After a process restart the lateinit field is unset, and
        // reading it would throw.
        super.onCreate(savedInstanceState)
        (savedInstanceState?.getSerializable("marketData") as MarketModel?)?.let { marketData = it }
        savedInstanceState?.getString("marketType")?.let { marketType = it }
        supportActionBar!!.hide()
        setContentView(R.layout.activity_single_bet)
        cmn = Common(this)

        backBt = findViewById(R.id.backBt)
        tvTitle = findViewById(R.id.tvTitle)
        date = findViewById(R.id.date)
        wallet = findViewById(R.id.wallet)
        spGameType = findViewById(R.id.spGameType)
        layoutSingle = findViewById(R.id.layoutSingle)
        autocompleteSingleDigit = findViewById(R.id.autocompleteSingleDigit)
        layoutFullSangam = findViewById(R.id.layoutFullSangam)
        titleOpenPana = findViewById(R.id.titleOpenPana)
        spOpenPanaFullSangam = findViewById(R.id.spOpenPanaFullSangam)
        titleClosePana = findViewById(R.id.titleClosePana)
        spClosePanaFullSangam = findViewById(R.id.spClosePanaFullSangam)
        etBidAmount = findViewById(R.id.etBidAmount)
        tvAddBid = findViewById(R.id.tvAddBid)
        recyclerview = findViewById(R.id.recyclerview)
        bidTotal = findViewById(R.id.bidTotal)
        tvSubmitBid = findViewById(R.id.tvSubmitBid)

        backBt.setOnClickListener { finish() }
        tvTitle.text = marketData.games_name + " - " + marketType
        date.text = cmn.currentDate
        wallet.text = cmn.preference.getString("wallet", "0")
        // The spinner's "Open" or "Close" becomes each bid's type, later sent as its session;
        // fieldsOf uses it to choose between the open and close keys.
        spGameType.adapter = ArrayAdapter(this, R.layout.spinner_list_item, listOf("Open", "Close"))

        // The sangams take two entries, each under its own title; every other type takes one.
        val titles = when (marketType) {
            "Half Sangam A" -> "Open Digit" to "Close Pana"
            "Half Sangam B" -> "Open Pana" to "Close Digit"
            "Full Sangam" -> "Open Pana" to "Close Pana"
            else -> null
        }
        // For example, "Full Sangam" hides layoutSingle and titles its two boxes "Open Pana" and
        // "Close Pana", while "Jodi" gets null and keeps only the single box.
        if (titles == null) {
            layoutFullSangam.visibility = View.GONE
        } else {
            layoutSingle.visibility = View.GONE
            titleOpenPana.text = titles.first
            titleClosePana.text = titles.second
        }

        // Removal shifts every later position, so the whole list is redrawn and the total
        // recomputed after each delete.
        adapter = SingleBidAdepter(bidList, this, object : SingleBidAdepter.ClickAdepterListener {
            override fun deleteClicked(position: Int) {
                bidList.removeAt(position)
                adapter.notifyDataSetChanged()
                showTotal()
            }
        })
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter = adapter
        // Run once here so the total shows 0 for the empty list before any bid is added.
        showTotal()

        tvAddBid.setOnClickListener { addBid() }
        tvSubmitBid.setOnClickListener { submitBid() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("marketData", marketData)
        outState.putString("marketType", marketType)
    }

    fun addBid() {
        // Which layout onCreate left visible decides whether one entry or two are read.
        val digits = if (layoutFullSangam.visibility == View.VISIBLE) {
            val open = spOpenPanaFullSangam.text.toString()
            val close = spClosePanaFullSangam.text.toString()
            // Each sangam box is checked against its own title. Under Half Sangam A, "Open Digit"
            // falls to the one-figure rule and "Close Pana" to the three-figure rule, so "1" and
            // "455" are joined as "1-455".
            if (isValid(open, titleOpenPana.text.toString()) && isValid(close, titleClosePana.text.toString())) "$open-$close" else null
        } else {
            val entry = autocompleteSingleDigit.text.toString()
            // For single-entry types the market type is the rule itself: "Jodi" needs two figures
            // such as "45", and an unlisted type such as "Single Digit" needs one.
            if (isValid(entry, marketType)) entry else null
        }
        // toIntOrNull returns null for empty text, non-numeric text and text beyond Int range such
        // as "99999999999", so all of these fail the points check.
        val points = etBidAmount.text.toString().toIntOrNull()
        if (digits == null) {
            cmn.showToast("Enter Valid Digits")
        } else if (points == null || points <= 0) {
            cmn.showToast("Enter Valid Points")
        } else {
            // The amount is stored as the parsed number turned back into text, so "0050" is kept
            // as "50".
            val bid = SingleBidModel()
            bid.type = spGameType.selectedItem.toString()
            bid.digits = digits
            bid.amount = points.toString()
            bidList.add(bid)
            adapter.notifyDataSetChanged()
            // All three entry boxes and the points box are cleared, so the next bid starts empty
            // whichever layout is showing.
            autocompleteSingleDigit.setText("")
            spOpenPanaFullSangam.setText("")
            spClosePanaFullSangam.setText("")
            etBidAmount.setText("")
            showTotal()
        }
    }

    /** A digit is one figure, a jodi two, a pana three; single, double and triple panas have 3, 2 and 1 different figures. */
    private fun isValid(entry: String, kind: String): Boolean {
        // This counts distinct characters: "123" gives 3 (single pana), "112" gives 2 (double
        // pana) and "111" gives 1 (triple pana).
        val different = entry.toSet().size
        // Any kind not listed here, including "Single Digit" and the sangam title "Open Digit",
        // must be exactly one figure from 0 to 9.
        return when (kind) {
            "Jodi" -> entry.matches(Regex("[0-9]{2}"))
            "Single Pana" -> entry.matches(Regex("[0-9]{3}")) && different == 3
            "Double Pana" -> entry.matches(Regex("[0-9]{3}")) && different == 2
            "Triple Pana" -> entry.matches(Regex("[0-9]{3}")) && different == 1
            "Open Pana", "Close Pana" -> entry.matches(Regex("[0-9]{3}"))
            else -> entry.matches(Regex("[0-9]"))
        }
    }

    fun showTotal() {
        // Each amount was written by addBid from a parsed Int, so it parses back to a number for
        // the sum.
        bidTotal.text = bidList.sumOf { it.amount.toInt() }.toString()
    }

    /** The bid fields that a bid of this type fills, in the order its figures were entered. */
    private fun fieldsOf(session: String): List<String> = when (marketType) {
        "Jodi" -> listOf("open_digit", "close_digit")
        "Single Pana", "Double Pana", "Triple Pana" -> listOf(if (session == "Open") "open_pana" else "close_pana")
        "Half Sangam A" -> listOf("open_digit", "close_pana")
        "Half Sangam B" -> listOf("open_pana", "close_digit")
        "Full Sangam" -> listOf("open_pana", "close_pana")
        else -> listOf(if (session == "Open") "open_digit" else "close_digit")
    }

    fun submitBid() {
        // With no bids nothing is sent; a toast is shown instead.
        if (bidList.isEmpty()) {
            cmn.showToast("Add at least one bid")
            return
        }
        val bids = JSONArray()
        for (bid in bidList) {
            val item = JSONObject()
            // The phone number comes from the "mobile" preference, or "" when none is stored.
            item.put("phone_number", cmn.preference.getString("mobile", ""))
            item.put("game_name", marketData.games_name)
            item.put("game_type", marketType)
            item.put("session", bid.type)
            item.put("points", bid.amount)
            // All four digit and pana keys are first set to "" so every object carries them; only
            // the keys this type uses are overwritten below.
            for (key in listOf("open_digit", "close_digit", "open_pana", "close_pana")) item.put(key, "")
            // A Jodi entry "45" splits into "4" and "5". Other types split on the "-" that addBid
            // put between sangam parts, so "1-455" gives "1" and "455", and a single entry splits
            // into just itself.
            val values = if (marketType == "Jodi") bid.digits.chunked(1) else bid.digits.split("-")
            // zip pairs keys and values by order. For example, Half Sangam A gives open_digit=1
            // and close_pana=455, and a Close single digit "7" gives close_digit=7.
            fieldsOf(bid.type).zip(values).forEach { (key, value) -> item.put(key, value) }
            bids.put(item)
        }

        // The dialog appears before the request is queued; the error listener hides it again on
        // failure.
        val progressDialog = ViewDialog(this)
        progressDialog.showDialog()
        val request = SingleBetSubmitBidRequest(bids, progressDialog, this, Common.baseUrl + "submit_bid.php",
            Response.Listener { },
            Response.ErrorListener { error ->
                error.printStackTrace()
                progressDialog.hideDialog()
                cmn.showToast("Check your internet connection")
            })
        request.retryPolicy = DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        // Common.newRequestQueue makes a new queue for this request alone, and that queue stops
        // itself once the request finishes.
        Common.newRequestQueue(applicationContext).add(request)
    }
}
