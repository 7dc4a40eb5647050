/*
 * Shows the bet-type menu for a single market, where each tile opens SingleBet with a type label.
 * The market arrives through the companion field marketData, which onCreate can refill from saved
 * state before anything reads it. Each tile's listener copies the market and its label into
 * SingleBet's companion fields, then starts that screen. onCreate always hides four tiles, and
 * hides four more once the market's open time has passed; that time is built from today's date
 * plus open_time and parsed into milliseconds.
 */
package kalyan786.matka_.screeens

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kalyan786.matka_.R
import kalyan786.matka_.models.MarketModel

class GameTypes : AppCompatActivity() {

    lateinit var singleDigit: ImageView
    lateinit var backBt: ImageView
    lateinit var jodi: ImageView
    lateinit var singlePanna: ImageView
    lateinit var doublePanna: ImageView
    lateinit var tripplePanna: ImageView
    lateinit var spdptp: ImageView
    lateinit var spMotor: ImageView
    lateinit var oddEven: ImageView
    lateinit var redBrecket: ImageView
    lateinit var halfSungamA: ImageView
    lateinit var halfSungamB: ImageView
    lateinit var fullsangam: ImageView
    lateinit var tvTitle: TextView

    companion object {
        /**
         * Must be assigned before this activity starts; onCreate and onResume read it and throw if
         * it was never set. A screen restored after its process was restarted takes it back from
         * its saved state.
         */
        lateinit var marketData: MarketModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (savedInstanceState?.getSerializable("marketData") as MarketModel?)?.let { marketData = it }
        // The non-null assertion throws if the activity's theme provides no action bar.
        supportActionBar!!.hide()
        setContentView(R.layout.activity_game_types)

        singleDigit = findViewById(R.id.singleDigit)
        jodi = findViewById(R.id.jodi)
        singlePanna = findViewById(R.id.singlePanna)
        doublePanna = findViewById(R.id.doublePanna)
        tripplePanna = findViewById(R.id.tripplePanna)
        spdptp = findViewById(R.id.spdptp)
        spMotor = findViewById(R.id.spMotor)
        oddEven = findViewById(R.id.oddEven)
        redBrecket = findViewById(R.id.redBrecket)
        halfSungamA = findViewById(R.id.halfSungamA)
        halfSungamB = findViewById(R.id.halfSungamB)
        fullsangam = findViewById(R.id.fullsangam)
        backBt = findViewById(R.id.backBt)
        tvTitle = findViewById(R.id.tvTitle)

        backBt.setOnClickListener { finish() }

        // Tiles pass their choice by writing SingleBet's companion fields instead of Intent
        // extras, so both assignments come before startActivity. Only the label string differs
        // from tile to tile.
        singleDigit.setOnClickListener {
            SingleBet.marketData = marketData
            SingleBet.marketType = "Single Digit"
            startActivity(Intent(applicationContext, SingleBet::class.java))
        }

        jodi.setOnClickListener {
            SingleBet.marketData = marketData
            SingleBet.marketType = "Jodi"
            startActivity(Intent(applicationContext, SingleBet::class.java))
        }


        singlePanna.setOnClickListener {
            SingleBet.marketData = marketData
            SingleBet.marketType = "Single Pana"
            startActivity(Intent(applicationContext, SingleBet::class.java))
        }

        doublePanna.setOnClickListener {
            SingleBet.marketData = marketData
            SingleBet.marketType = "Double Pana"
            startActivity(Intent(applicationContext, SingleBet::class.java))
        }


        tripplePanna.setOnClickListener {
            SingleBet.marketData = marketData
            SingleBet.marketType = "Triple Pana"
            startActivity(Intent(applicationContext, SingleBet::class.java))
        }


        spdptp.setOnClickListener {
            SingleBet.marketData = marketData
            SingleBet.marketType = "SP DP TP"
            startActivity(Intent(applicationContext, SingleBet::class.java))
        }

        spMotor.setOnClickListener {
            SingleBet.marketData = marketData
            SingleBet.marketType = "SP Motor"
            startActivity(Intent(applicationContext, SingleBet::class.java))
        }


        oddEven.setOnClickListener {
            SingleBet.marketData = marketData
            SingleBet.marketType = "Odd Even"
            startActivity(Intent(applicationContext, SingleBet::class.java))
        }

        redBrecket.setOnClickListener {
            SingleBet.marketData = marketData
            SingleBet.marketType = "Red Bracket"
            startActivity(Intent(applicationContext, SingleBet::class.java))
        }


        halfSungamA.setOnClickListener {
            SingleBet.marketData = marketData
            SingleBet.marketType = "Half Sangam A"
            startActivity(Intent(applicationContext, SingleBet::class.java))
        }


        halfSungamB.setOnClickListener {
            SingleBet.marketData = marketData
            SingleBet.marketType = "Half Sangam B"
            startActivity(Intent(applicationContext, SingleBet::class.java))
        }

        fullsangam.setOnClickListener {
            SingleBet.marketData = marketData
            SingleBet.marketType = "Full Sangam"
            startActivity(Intent(applicationContext, SingleBet::class.java))
        }


        // These four tiles are hidden here whatever the time, before the open-time check below.
        spdptp.visibility = View.GONE
        spMotor.visibility = View.GONE
        oddEven.visibility = View.GONE
        redBrecket.visibility = View.GONE


        // For an open_time such as "10:30 am", startDate becomes today's date in dd-MMM-yyyy form
        // followed by "10:30 AM", which is the shape getTimeMills parses.
        val crntDate = getCurrentDate()
        val openTime = marketData.open_time.uppercase(Locale.ROOT)
        val startDate = "$crntDate $openTime"
        Log.d("DATE ", "fnlDateStartDate>>$startDate")
        // If parsing fails, this is 0, so the current time is always greater and the four
        // open-dependent tiles are hidden.
        val startDateMills = getTimeMills(startDate)

        val crntSystemTimeMills: Long = System.currentTimeMillis()
        // Once the market's open time has passed, games needing the open result are hidden
        if (crntSystemTimeMills > startDateMills) {
            // The comparison is strict, so at exactly the open millisecond the tiles stay visible.
            jodi.visibility = View.GONE
            halfSungamA.visibility = View.GONE
            halfSungamB.visibility = View.GONE
            fullsangam.visibility = View.GONE
        }


    }

    /**
     * Uses the device's default time zone. Locale.ENGLISH keeps the month abbreviation in the same
     * language that getTimeMills expects.
     */
    private fun getCurrentDate(): String {
        val c: Date = Calendar.getInstance().time

        println("DATE crntTime => $c")

        val df = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        val formattedDate: String = df.format(c)
        Log.d("DATE", "getCurrentDate: $formattedDate")
        return formattedDate
    }


    /**
     * "hh" is a 1–12 hour, so the AM/PM marker decides the half of the day: "07:15 PM" parses to
     * 19:15 local time. A null parse and an exception both return 0.
     */
    private fun getTimeMills(dateTime: String): Long {
        return try {
            val format = SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.ENGLISH)
            val date = format.parse(dateTime) ?: return 0
            date.time
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Stores the market so onCreate can restore it after the activity is recreated. It throws if
     * marketData was never assigned.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("marketData", marketData)
    }

    /**
     * The title is set again on every resume from the shared companion field, so it shows
     * whichever market was last assigned there.
     */
    override fun onResume() {
        super.onResume()
        tvTitle.text = marketData.games_name

    }
}
