/*
 * A mutable holder of optional dialog content, with every field null by default so callers set
 * only what a dialog uses.
 */
package app.geo

import android.text.SpannableString

data class SyncUpDialogItems(
    var imageHeader: Int? = null,
    var title: String? = null,
    var message: String? = null,
    var subDetailMessage: String? = null,
    var cbOptionText:String? = null,
    var btnPrimaryText: String? = null,
    var btnSecondaryText: String? = null,
    var btnNeutralText: String? = null,
    var btnPreset: String? = null,
    var spannableMessage: SpannableString? = null,
    var styledMessage: String? = null
)
