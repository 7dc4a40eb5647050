/*
 * Runs a multiple-choice quiz for the category held in the companion's quizeType: it fetches the
 * questions, shows them one at a time with four radio options, and ends with a list of results,
 * one per question. onCreate wires the views and listeners and then calls getRequest, whose
 * response handler fills listItem and calls addRefereshViews(true) to build the numbered badges
 * and show question one. Each submit stores the chosen option's text in the current item. It then
 * either advances answaredIndex and calls addRefereshViews(false), or, on the last question,
 * colours that badge and calls showResults. A question counts as correct when its answer string
 * equals the stored useranswer.
 */
package kalyan786.matka_.screeens

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import kalyan786.matka_.Common
import kalyan786.matka_.R
import kalyan786.matka_.ViewDialog
import kalyan786.matka_.models.QuizModel

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PlayQuize : AppCompatActivity() {
    lateinit var cmn: Common
    lateinit var ctx: Activity
    lateinit var backBt: ImageView
    lateinit var numberHolder: LinearLayout
    lateinit var tvTitle: TextView
    lateinit var rbOptions: RadioGroup
    lateinit var rbOptionOne: RadioButton
    lateinit var rbOptionTwo: RadioButton
    lateinit var rbOptionthree: RadioButton
    lateinit var rbOptionfour: RadioButton
    lateinit var btsubmit: Button
    lateinit var question: TextView
    lateinit var resultHolder: LinearLayout
     lateinit var  layOutQuestion :LinearLayout
    companion object{
        /**
         * Read by onResume for the title and by getRequest for both the URL and the "category"
         * body field. Because it lives in the companion object, every instance shares the same
         * value, and an empty value sends an empty category.
         */
        var quizeType = ""
    }
    /**
     * Holds the questions in server order. Each item's tv is assigned its badge in
     * addRefereshViews(true), so tv is usable only after that call.
     */
    var listItem = ArrayList<QuizModel>()
    /**
     * Index of the question on screen, from 0 to listItem.size - 1. Only the submit handler
     * increments it.
     */
    var answaredIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        supportActionBar!!.hide()
        setContentView(R.layout.activity_play_quize)
        ctx = this
        cmn = Common(this)
        backBt = findViewById(R.id.backBt)
        numberHolder = findViewById(R.id.numberHolder)
        tvTitle = findViewById(R.id.tvTitle)
        rbOptions = findViewById(R.id.rbOptions)
        rbOptionOne = findViewById(R.id.rbOptionOne)
        rbOptionTwo = findViewById(R.id.rbOptionTwo)
        rbOptionthree = findViewById(R.id.rbOptionthree)
        rbOptionfour = findViewById(R.id.rbOptionfour)
        btsubmit = findViewById(R.id.btsubmit)
        question = findViewById(R.id.question)
        resultHolder = findViewById(R.id.resultHolder)
        layOutQuestion = findViewById(R.id.layOutQuestion)
        btsubmit.setOnClickListener {


            // The group reports NO_ID when nothing is checked. clearCheck in addRefereshViews
            // returns it to that state, so each question needs a fresh pick.
            if (rbOptions.checkedRadioButtonId == View.NO_ID) {
                cmn.showToast("Please Select An Option")

            } else {
                cmn.printLog("checked id " + rbOptions.checkedRadioButtonId)
                val checkedItem = findViewById<RadioButton>(rbOptions.checkedRadioButtonId)


                // The option's visible text is stored rather than its position, because
                // correctness is a string equality with answer. For example, answer "Paris" and
                // chosen text "Paris" give a green badge.
                listItem[answaredIndex].useranswer = checkedItem.text.toString()
                // With 5 questions, index 4 equals 5 - 1 and takes this branch. The last badge is
                // coloured here because no further addRefereshViews(false) call runs to colour it
                // as the previous item.
                if (answaredIndex == listItem.size - 1) {
                    cmn.showToast("Quiz completed successfully")
                    if (listItem[answaredIndex].answer == listItem[answaredIndex].useranswer) {

                        listItem[answaredIndex].tv.background =
                            resources.getDrawable(R.drawable.circle_green)
                    } else {

                        listItem[answaredIndex].tv.background =
                            resources.getDrawable(R.drawable.circle_red)
                    }
                    showResults()
                } else {
                    // The increment must come first, because addRefereshViews(false) treats
                    // answaredIndex as the next question and answaredIndex - 1 as the one just
                    // answered.
                    answaredIndex++
                    addRefereshViews(false)


                }
            }
        }
        // Any change of selection restyles the submit button with the login_button drawable and
        // enables it.
        rbOptions.setOnCheckedChangeListener { group, checkedId ->

            btsubmit.background = resources.getDrawable(R.drawable.login_button)
            btsubmit.isEnabled = true


        }

        // The button starts in the grey colour until an option is chosen and the listener above
        // swaps in the drawable.
        btsubmit.setBackgroundColor(resources.getColor(R.color.androidx_core_secondary_text_default_material_light))





        backBt.setOnClickListener {

            finish()
        }
        // This runs last because the asynchronous response handler writes into the views looked up
        // above.
        getRequest()

    }

    /**
     * The title is set on every resume, so it reflects whatever quizeType holds at that moment.
     */
    override fun onResume() {


        tvTitle.text = quizeType
        super.onResume()
    }

    fun getRequest() {
        // Emptying the list first stops a repeated call from appending the same questions twice.
        listItem.clear()
        val progressDialog = ViewDialog(this)
        progressDialog.showDialog()
        val requestQueue = Common.newRequestQueue(this.applicationContext)
        // The category travels twice, in the query string and again as a POST body field from
        // getParams.
        val url = Common.baseUrl + "quiz_questions.php?category=" + quizeType
        val stringRequest = object : StringRequest(Request.Method.POST, url,
            Response.Listener { response ->

                progressDialog.hideDialog()
                cmn.printLog(response)
                try {

                    val jsonObject = JSONObject(response)
                    // A missing "data" gives no questions. If "options" is missing, optJSONArray
                    // returns null and the following length() call throws, which is not a
                    // JSONException and is not caught below.
                    val result = jsonObject.optJSONArray("data") ?: JSONArray()
                    for (i in 0 until result.length()) {
                        val row = result.optJSONObject(i)
                        val item = QuizModel()
                        item.id = row.optString("id")
                        item.question = row.optString("question")
                        item.answer = row.optString("answer")
                        item.category = row.optString("category")
                        val options = ArrayList<String>()
                        val optionArray = row.optJSONArray("options")
                        for (j in 0 until optionArray.length()) {
                            options.add(optionArray.optString(j))
                        }
                        item.options = options
                        listItem.add(item)

                    }
                    // Badges and the first question are built only once, after the whole list has
                    // been parsed; with no questions only the (empty) results show.
                    if (listItem.isEmpty()) showResults() else addRefereshViews(true)


                } catch (e: JSONException) {
                    e.printStackTrace()
                    cmn.showToast("Parsing error")
                }


            },
            Response.ErrorListener { error ->
                error.printStackTrace()
                // On a network error only the dialog is hidden. listItem stays empty and no
                // question is shown.
                progressDialog.hideDialog()



            }) {
            @Throws(AuthFailureError::class)
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                // Sends the phone number saved under "mobile", or an empty string when that key is
                // missing.
                params["phone_number"] = cmn.preference.getString("mobile", "").toString()
                params["category"] = quizeType
                return params
            }

            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["Content-Type"] = "application/x-www-form-urlencoded"
                return headers
            }
        }
        stringRequest.retryPolicy = DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        requestQueue.add(stringRequest)
    }

    /**
     * With isFirst true, this builds every badge and shows question 0. With false, it shows
     * listItem[answaredIndex] and colours listItem[answaredIndex - 1], so it needs answaredIndex
     * to be at least 1.
     */
    fun addRefereshViews(isFirst: Boolean) {
        btsubmit.setBackgroundColor(resources.getColor(R.color.androidx_core_secondary_text_default_material_light))
        var number = 1
        if (isFirst) {

            // one numbered badge per question, coloured later by correctness
            for (item in listItem) {
                val badge = TextView(ctx)
                // TextView.setHeight and setWidth take pixels, so the badge is 30 px square
                // regardless of screen density.
                badge.height = 30
                badge.width = 30
                badge.text = (number++).toString()
                badge.gravity = Gravity.CENTER
                badge.setBackgroundResource(R.drawable.circle_gray)
                item.tv = badge
                numberHolder.addView(badge)
                // A view gets its layout params from addView, so the addView call above must come
                // before this cast.
                val layoutParams = badge.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(0, 0, 0, 10)
                badge.layoutParams = layoutParams

            }


            // This assumes at least one question and at least four options per question. A shorter
            // "options" array throws here.
            rbOptionOne.text = listItem[0].options[0]
            rbOptionTwo.text = listItem[0].options[1]
            rbOptionthree.text = listItem[0].options[2]
            rbOptionfour.text = listItem[0].options[3]
            question.text = listItem[0].question


        } else {

            val item = listItem[answaredIndex]
            val previousItem = listItem[answaredIndex - 1]

            question.text = item.question

            cmn.printLog("user answer " + listItem[answaredIndex].useranswer + "  actual answer " + listItem[answaredIndex].answer + "   " + listItem[answaredIndex].useranswer)
            // The badge of the question just submitted turns green on an exact string match and
            // red otherwise.
            if (previousItem.answer == previousItem.useranswer) {

                previousItem.tv.background = resources.getDrawable(R.drawable.circle_green)
            } else {
                previousItem.tv.background = resources.getDrawable(R.drawable.circle_red)

            }
            rbOptionOne.text = item.options[0]
            rbOptionTwo.text = item.options[1]
            rbOptionthree.text = item.options[2]
            rbOptionfour.text = item.options[3]
            question.text = item.question
            rbOptions.clearCheck()
            // clearCheck on the line above notifies the change listener with -1, which reapplies
            // the active drawable. Resetting the grey colour after it restores the unselected
            // look, although the button stays enabled.
            btsubmit.setBackgroundColor(resources.getColor(R.color.androidx_core_secondary_text_default_material_light))

        }


    }

    /**
     * Hides the question area and appends one result row per item. With an empty list it adds
     * nothing, and resultHolder is never cleared, so each call appends more rows.
     */
    fun showResults() {
        layOutQuestion.visibility = View.GONE
        for (item in listItem) {
            // Inflating with a null parent drops the layout_* attributes of the row's root, and
            // addView below then applies the holder's default params.
            val view = layoutInflater.inflate(R.layout.row_quizresult, null)
            val useranswer = view.findViewById<TextView>(R.id.useranswer)
            val answer = view.findViewById<TextView>(R.id.answer)
            val question = view.findViewById<TextView>(R.id.question)
            useranswer.text = "Your Answer : " + item.useranswer
            // Uses the same equality as the badges, so a row's colour matches its badge.
            if (item.answer == item.useranswer) {

                useranswer.setTextColor(resources.getColor(R.color.green))
            } else {
                useranswer.setTextColor(resources.getColor(R.color.m3_ref_palette_error50))
            }
            question.text = item.question
            answer.text = "Correct Answer : " + item.answer
            resultHolder.addView(view)



        }
    }
}
