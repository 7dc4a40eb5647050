/*
 * Holds one quiz question with its options and answers, plus a TextView reference.
 */
package kalyan786.matka_.models

import android.widget.TextView

public class QuizModel {
    var id: String = ""
    var question: String = ""
    var options: ArrayList<String> = arrayListOf()
    var answer: String = ""
    var category: String = ""
    var useranswer: String = ""
    var answerStatus = 0
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var tv:TextView


}
