/*
 * Two data-binding adapters for the same attribute turn an AuthSelectionItem into masked label
 * text: one for radio buttons, one for plain text views. Both branch on the item type. For msisdn
 * they keep only the last three characters of uid behind a fixed mask; for e-mail they keep the
 * first two characters and everything from the '@' on. The radio version falls back to a
 * security-question prompt for other types, while the text version treats every non-msisdn item as
 * e-mail.
 */
package app.actions

import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.valsaro.actions.domain.model.AuthSelectionItem

// Shows the destination masked: last three digits of a number, or the first two characters and domain of an e-mail
@BindingAdapter("setItemRequestText")
fun RadioButton.bindRadioLabel(item: AuthSelectionItem) {
    val localContext = context.resources
    item.let {
        val authDestination = it.uid
        text = when (it.type) {
            "msisdn" -> {
                // For uid 12341234 the suffix shown is " (***)***_*234".
                localContext.getString(com.valsaro.actions.ErrorStrings.send_text_to) +
                        " (***)***_*" + authDestination.takeLast(3)
            }
            "email" -> {
                localContext.getString(com.valsaro.actions.ErrorStrings.send_email_to) +
                        authDestination.take(2) +
                        "*****" +
                        authDestination.substring(
                            authDestination.indexOf('@')
                        )
            }
            else -> localContext.getString(com.valsaro.actions.ErrorStrings.answer_security_qsn)
        }
    }
}

@BindingAdapter("setItemRequestText")
fun TextView.bindTextLabel(item: AuthSelectionItem) {
    val localContext = context.resources
    item.let {
        val authDestination = it.uid
        text = when (it.type) {
            "msisdn" -> {
                localContext.getString(com.valsaro.actions.ErrorStrings.code_sent_to_phone) +
                        " (***)***_*" + authDestination.takeLast(3)
            }
            else -> localContext.getString(com.valsaro.actions.ErrorStrings.code_sent_to_email) +
                    authDestination.take(2) +
                    "*****" +
                    authDestination.substring(
                        authDestination.indexOf('@')
                    )
        }
    }
}
