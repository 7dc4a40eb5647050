/*
 * Covers the profile screen, the quiz category list, playing a quiz, quizzes with no questions or
 * unreadable replies, and the how-to-play page. Each test starts with logIn(). The chosen category
 * reaches PlayQuize through the static PlayQuize.quizeType, which must be set before that screen
 * launches. While playing, each submitted answer colours that question's badge in numberHolder.
 * After the last question the question layout is hidden and one result row per question is added
 * to resultHolder.
 */
package kalyan786.matka_

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import im.delight.android.webview.AdvancedWebView
import kalyan786.matka_.screeens.PlayQuize
import kalyan786.matka_.screeens.Profile
import kalyan786.matka_.screeens.Quize
import kalyan786.matka_.screeens.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ProfileAndQuizTest : AppTestSupport() {

    @Test
    fun profileShowsTheUserAndUpdateChecksEachField() {
        logIn()
        val profile = launch(Profile::class.java)
        val fields = listOf(R.id.tfMobileNo, R.id.etName, R.id.etEmail)
        // The fields are filled from a server reply, so the test waits for the name before reading
        // all three.
        waitUntil("the profile") { text(profile.window.decorView, R.id.etName) == "Demo Player" }
        assertEquals(listOf(DEMO_PHONE, "Demo Player", "demo@example.com"), fields.map { text(profile.window.decorView, it) })

        // Each broken field is repaired before the next one is broken, so each click fails on
        // exactly one check. The checks run name, then e-mail, then mobile, and a five-digit
        // number fails the last.
        val update = profile.findViewById<View>(R.id.btUpdateProfile)
        profile.findViewById<EditText>(R.id.etName).setText("")
        update.performClick()
        expectToast("Enter Name")
        profile.findViewById<EditText>(R.id.etName).setText("Demo")
        profile.findViewById<EditText>(R.id.etEmail).setText("")
        update.performClick()
        expectToast("Enter E-Mail")
        profile.findViewById<EditText>(R.id.etEmail).setText("demo@example.com")
        profile.findViewById<EditText>(R.id.tfMobileNo).setText("98765")
        update.performClick()
        expectToast("Enter Valid Mobile No")
    }

    @Test
    fun quizListsCategoriesAndPlayOpensTheChosenOne() {
        logIn()
        val quiz = launch(Quize::class.java)
        val list = quiz.findViewById<RecyclerView>(R.id.recyclerview)
        waitUntil("the categories") { quiz.listItem.size == 2 }
        assertEquals(listOf("General Knowledge", "Science"), rows(list).map { text(it, R.id.quizename) })
        // Clicking the second row's play button must pass its own name, "Science", on to
        // PlayQuize.
        rows(list)[1].findViewById<View>(R.id.btPlay).performClick()
        assertStarted(PlayQuize::class.java)
        assertEquals("Science", PlayQuize.quizeType)
    }

    @Test
    fun answersColourTheirBadgesAndTheResultsFollowTheLastQuestion() {
        logIn()
        // Set before launch, since the screen fetches questions for this category when it starts.
        PlayQuize.quizeType = "General Knowledge"
        val play = launch(PlayQuize::class.java)
        waitUntil("the questions") { play.listItem.size == 2 }
        assertEquals("General Knowledge", text(play.window.decorView, R.id.tvTitle))
        assertEquals("How many days are in a leap year?", text(play.window.decorView, R.id.question))
        assertEquals(listOf("364", "365", "366", "367"),
            listOf(R.id.rbOptionOne, R.id.rbOptionTwo, R.id.rbOptionthree, R.id.rbOptionfour).map { text(play.window.decorView, it) })
        val badges = play.findViewById<LinearLayout>(R.id.numberHolder)
        // Returns the drawable resource behind the i-th question's badge.
        fun badge(i: Int) = shadowOf(badges.getChildAt(i).background).createdFromResId
        assertEquals(R.drawable.circle_gray, badge(0))

        // Submitting with nothing chosen only toasts; the badge and the question stay as they
        // were.
        play.findViewById<View>(R.id.btsubmit).performClick()
        expectToast("Please Select An Option")
        // "366" is the right answer, so the first badge turns green and the second question
        // appears.
        play.findViewById<View>(R.id.rbOptionthree).performClick()
        play.findViewById<View>(R.id.btsubmit).performClick()
        assertEquals(R.drawable.circle_green, badge(0))
        assertEquals("Which is the largest ocean?", text(play.window.decorView, R.id.question))

        // "Atlantic" is wrong and this is the last question, so the second badge turns red and the
        // quiz ends.
        play.findViewById<View>(R.id.rbOptionOne).performClick()
        play.findViewById<View>(R.id.btsubmit).performClick()
        expectToast("Quiz completed successfully")
        assertEquals(R.drawable.circle_red, badge(1))
        assertEquals(View.GONE, play.findViewById<View>(R.id.layOutQuestion).visibility)
        val results = play.findViewById<LinearLayout>(R.id.resultHolder)
        assertEquals(2, results.childCount)
        // Each result row shows the question, the player's answer after "Your Answer : " and the
        // right one after "Correct Answer : ".
        assertEquals(listOf("How many days are in a leap year?", "Your Answer : 366", "Correct Answer : 366"),
            listOf(R.id.question, R.id.useranswer, R.id.answer).map { text(results.getChildAt(0), it) })
        assertEquals("Your Answer : Atlantic", text(results.getChildAt(1), R.id.useranswer))
        // The player's answer is green when right and m3_ref_palette_error50 when wrong.
        val answerColour = { i: Int -> results.getChildAt(i).findViewById<TextView>(R.id.useranswer).currentTextColor }
        assertEquals(ContextCompat.getColor(app, R.color.green), answerColour(0))
        assertEquals(ContextCompat.getColor(app, R.color.m3_ref_palette_error50), answerColour(1))
    }

    @Test
    fun aQuizWithoutQuestionsOrAReplyWithoutItsListShowsNoQuestion() {
        logIn()
        // "History" has no questions on the backend, so the question layout must stay hidden.
        PlayQuize.quizeType = "History"
        val empty = launch(PlayQuize::class.java)
        settle()
        assertEquals(View.GONE, empty.findViewById<View>(R.id.layOutQuestion).visibility)
        // From here on every reply is "{}", which has no list at all; both screens must cope and
        // show nothing.
        replyEverywhere("{}")
        val unlisted = launch(PlayQuize::class.java)
        val categories = launch(Quize::class.java)
        settle()
        assertEquals(View.GONE, unlisted.findViewById<View>(R.id.layOutQuestion).visibility)
        assertEquals(0, categories.listItem.size)
    }

    @Test
    fun howToPlayLoadsTheVideoPage() {
        logIn()
        val page = launch(WebView::class.java)
        val web = page.findViewById<AdvancedWebView>(R.id.webView)
        // lastLoadedUrl is the address the page was asked to load.
        assertEquals("https://www.youtube.com/embed/howtoplay01", shadowOf(web).lastLoadedUrl)
    }
}
