/*
 * Exposes the step-up screens' string resource ids as static fields through @JvmField, so Java
 * callers read them as plain constants instead of calling getters.
 */
package com.valsaro.actions

/**
 * The string resources of the step-up screens under the names their callers use (both the
 * upper-case and the resource-style names point at the same strings).
 */
object ErrorStrings {
    /**
     * These are resource ids, not text; turn them into strings with a Context before showing them.
     */
    @JvmField val ERROR_TITLE: Int = R.string.error_title
    @JvmField val ERROR_MESSAGE: Int = R.string.error_message
    /**
     * Same ids as ERROR_TITLE and ERROR_MESSAGE; changing one pair without the other makes callers
     * of the two names show different text.
     */
    @JvmField val error_title: Int = R.string.error_title
    @JvmField val error_message: Int = R.string.error_message
    @JvmField val SUCCESS_TITLE: Int = R.string.success_title
    @JvmField val SUCCESS_MESSAGE: Int = R.string.success_message
    @JvmField val answer_security_qsn: Int = R.string.answer_security_qsn
    @JvmField val code_sent_to_email: Int = R.string.code_sent_to_email
    @JvmField val code_sent_to_phone: Int = R.string.code_sent_to_phone
    @JvmField val send_email_to: Int = R.string.send_email_to
    @JvmField val send_text_to: Int = R.string.send_text_to
    @JvmField val noInternetTitle: Int = R.string.no_internet_title
    @JvmField val noInternetMessage: Int = R.string.no_internet_message
    @JvmField val openSettings: Int = R.string.open_settings
    @JvmField val positiveButton: Int = R.string.positive_button
    @JvmField val securityQuestionHeader: Int = R.string.security_question_header
    @JvmField val securityQuestionOneLabel: Int = R.string.security_question_one_label
    @JvmField val securityQuestionTwoLabel: Int = R.string.security_question_two_label
}
