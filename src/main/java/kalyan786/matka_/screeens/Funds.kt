/*
 * Shows the funds menu. Each card opens another screen: adding funds, withdrawing, deposit history
 * or withdraw requests. It also shows the wallet balance stored in shared preferences under
 * "wallet". The views are bound and the `Common` helper is built in `onCreate`. Android always
 * calls `onCreate` before `onResume`, so `onResume` can safely read `walletBalance` and `cmn`.
 */
package kalyan786.matka_.screeens

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import kalyan786.matka_.Common
import kalyan786.matka_.R

class Funds : AppCompatActivity() {

    lateinit var backBt : ImageView
    lateinit var cardAddFund : CardView
    lateinit var cardWithdrawFund : CardView
    lateinit var carddepositeHistory : CardView
    lateinit var cardWithdrawHistory : CardView
    lateinit var walletBalance : TextView
    lateinit var cmn: Common
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_funds)

        cardAddFund = findViewById(R.id.cardAddFund)
        cardWithdrawFund = findViewById(R.id.cardWithdrawFund)
        carddepositeHistory = findViewById(R.id.carddepositeHistory)
        cardWithdrawHistory = findViewById(R.id.cardWithdrawHistory)
        walletBalance = findViewById(R.id.walletBalance)
        backBt = findViewById(R.id.backBt)
        cmn = Common(this)

        backBt.setOnClickListener {
            finish()
        }
        cardAddFund.setOnClickListener {
            var intent = Intent(applicationContext, DepositeFund::class.java)
            startActivity(intent)
        }
        cardWithdrawFund.setOnClickListener {
            var intent = Intent(applicationContext, WithdrawFund::class.java)
            startActivity(intent)
        }
        carddepositeHistory.setOnClickListener {
            // `Transactions.screenType` is shared static state. It is set before `startActivity`
            // so `Transactions` sees "depositehistory" when it starts. No other card here changes
            // it.
            Transactions.screenType = "depositehistory"
            var intent = Intent(applicationContext, Transactions::class.java)
            startActivity(intent)
        }
        cardWithdrawHistory.setOnClickListener {
            var intent = Intent(applicationContext, WithdrawRequests::class.java)
            startActivity(intent)
        }
        val layWallet = findViewById<LinearLayout>(R.id.layWallet)
        // Tapping the wallet area opens the same `WithdrawFund` screen as `cardWithdrawFund`.
        layWallet.setOnClickListener {
            var intent = Intent(applicationContext, WithdrawFund::class.java)
            startActivity(intent)
        }
    }

    override fun onResume() {
        // The balance is read again on every resume, not just once in `onCreate`. A "wallet" value
        // saved while another screen was open therefore shows on return. A missing key shows "0".
        walletBalance.setText(cmn.preference.getString("wallet","0").toString())
        super.onResume()
    }
}
