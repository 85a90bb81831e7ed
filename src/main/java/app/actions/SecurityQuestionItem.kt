/*
 * One question and its answer; the answer is mutable and starts empty.
 */
package app.actions

data class SecurityQuestionItem(
    val securityQuestion: String,
    var securityAnswer: String = ""
)
