/*
 * Displays a menu of history cards and the cached wallet balance, routing taps to other screens.
 * The bid and winning history cards open Played and WinningHistory, the wallet row opens
 * DepositeFund, and the back button finishes the screen. The balance is read from the "wallet"
 * preference in onResume, so it shows the latest stored value each time the user comes back from
 * one of those screens.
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

class MyBids : AppCompatActivity() {
    lateinit var mainStarlinHistory:CardView
    lateinit var starLineBidHistory:CardView
    lateinit var bidHistory:CardView
    lateinit var walletBalance:TextView
    lateinit var winningHistory:CardView
    lateinit var backBt:ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_my_bids)
        mainStarlinHistory=findViewById(R.id.mainStarlinHistory)
        starLineBidHistory=findViewById(R.id.starLineBidHistory)
        bidHistory=findViewById(R.id.bidHistory)
        backBt=findViewById(R.id.backBt)
        walletBalance=findViewById(R.id.walletBalance)
        winningHistory=findViewById(R.id.winningHistory)
        backBt.setOnClickListener{
            finish()
        }
        // Both starline cards have empty listeners, so tapping them does nothing.
        mainStarlinHistory.setOnClickListener{
        }
        starLineBidHistory.setOnClickListener{
        }
        bidHistory.setOnClickListener{
            val intnt=Intent(applicationContext,Played::class.java)
            startActivity(intnt)
        }
        winningHistory.setOnClickListener{
            val intnt=Intent(applicationContext,WinningHistory::class.java)
            startActivity(intnt)
        }

        // Looked up inline because the row is needed only for its click handler.
        findViewById<LinearLayout>(R.id.layWallet).setOnClickListener{
            val intnt=Intent(applicationContext,DepositeFund::class.java)
            startActivity(intnt)
        }
    }

    override fun onResume() {
        // Refreshed on every resume instead of once in onCreate; if "wallet" was never stored, "0"
        // is shown.
        walletBalance.text=Common(this).getPreference().getString("wallet","0").toString()
        super.onResume()
    }
}
