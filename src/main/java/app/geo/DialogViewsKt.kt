/*
 * Builds, but does not show, three kinds of Dialog, each from a view-binding layout; DialogHolder
 * stores and shows the result. Each builder creates a Dialog, inflates its binding without a
 * parent, removes the title bar, clears the window background, sets the content and allows cancel
 * on touch outside. It then fills the views: each optional value either sets a view's text, plus a
 * listener for clickable views, or hides that view.
 */
package app.geo

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.databinding.DeviceLocationOffDialogBinding
import app.databinding.SyncUpTagDialogBinding
import app.databinding.SyncUpTagErrorDialogBinding
import com.valsaro.syncuptag.R

/**
 * The binding names do not match the roles here: title goes to secondaryText, message to
 * titleText, the primary button text to messageText and the secondary button text to primaryText.
 */
fun createDialog(
    context: Context,
    title: String?,
    message: String?,
    primaryBtnText: Int,
    secondaryBtnText: Int?,
    primary: View.OnClickListener?,
    secondary: View.OnClickListener?,
    secondaryButtonVisible : Boolean
): Dialog {
    val dialog = Dialog(context)
    val binding = DeviceLocationOffDialogBinding.inflate(
        LayoutInflater.from(context),
        null, false
    )

    if (title == null)
        binding.secondaryText.visibility = View.GONE
    else
        binding.secondaryText.text = title

    if (message == null)
        binding.titleText.visibility = View.GONE
    else
        binding.titleText.text = message

    // Either check can hide primaryText, and neither shows it again: with secondaryButtonVisible
    // false and a non-null secondaryBtnText, the text is set but the view stays GONE.
    if(!secondaryButtonVisible)
        binding.primaryText.visibility = View.GONE

    // primaryBtnText is a string resource id, and getString throws Resources.NotFoundException for
    // an unknown id.
    binding.messageText.text = context.getString(primaryBtnText)

    if(secondaryBtnText == null){
        binding.primaryText.visibility = View.GONE
    }else{
        binding.primaryText.text = context.getString(secondaryBtnText)

    }



    // This must come before setContentView; called afterward, requestWindowFeature throws.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    val mWindow = dialog.window
    mWindow?.setBackgroundDrawableResource(R.color.transparent)
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(true);
    // The view is looked up by id after setContentView, and the cast throws if the id is absent or
    // the view is not a TextView.
    val primaryText = dialog.findViewById<View>(R.id.primary_tv) as TextView
    val secondaryText = dialog.findViewById<View>(R.id.secondary_tv) as TextView

    // A null listener gives the view a plain dismiss, which fires no cancel listener; a supplied
    // listener replaces it and must dismiss the dialog itself if needed.
    if (primary == null)
        primaryText.setOnClickListener { dialog.dismiss() }
    else
        primaryText.setOnClickListener(primary)

    if (secondary == null)
        secondaryText.setOnClickListener { dialog.dismiss() }
    else
        secondaryText.setOnClickListener(secondary)


    return dialog
}

fun Context.createSyncUpDialog(syncUpDialogItems: SyncUpDialogItems?,
                               btnPrimaryCallBack: View.OnClickListener?,
                               btnSecondaryCallBack: View.OnClickListener?,
                               btnNeutralCallBack: View.OnClickListener?,
                               checkBoxListener: View.OnClickListener?,
                               spannableListener: View.OnClickListener?,
                               styledMessageListener: View.OnClickListener?): Dialog{
    val dialog = Dialog(this, android.R.style.Theme_Material_Dialog)
    val binding = SyncUpTagDialogBinding.inflate(
        LayoutInflater.from(this),
        null,
        false)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.setBackgroundDrawableResource(R.color.transparent)
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(true)
    // With null items, every view keeps its inflated content and gets no listener.
    syncUpDialogItems?.run {


        // Each let lambda ends in a call or an assignment, so it yields Unit and the elvis branch
        // runs only when the field is null.
        imageHeader?.let {
            binding.icon.setImageResource(it)
        } ?: binding.icon.hideView()

        title?.let {
            binding.footerText.text = it

        } ?: binding.footerText.hideView()

        // message wins over spannableMessage: if message is set, the spannable text and its
        // listener are ignored; if only spannableMessage is set, it is shown and made clickable;
        // if both are null, titleText is hidden.
        message?.let {
            binding.titleText.text = it

        }?:spannableMessage?.let {
            binding.titleText.text = it
            binding.titleText.setOnClickListener(spannableListener)

        } ?: binding.titleText.hideView()

        subDetailMessage?.let {
            binding.labelText.text = it
        } ?: binding.labelText.hideView()



        styledMessage?.let {
            // The string is parsed as HTML, and legacy mode separates block elements with blank
            // lines.
            val sequence = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.messageText.text = sequence
            binding.messageText.setOnClickListener(styledMessageListener)

        } ?: binding.messageText.hideView()


        cbOptionText?.let {
            binding.checkBox.text = it
            binding.checkBox.setOnClickListener(checkBoxListener)
        } ?: binding.checkBox.hideView()

        // A null callback still sets a null listener, so the button shows but a click does nothing
        // and the dialog stays open.
        btnPrimaryText?.let {
            binding.buttonThree.text = it
            binding.buttonThree.setOnClickListener(btnPrimaryCallBack)
        } ?: binding.buttonThree.hideView()

        btnSecondaryText?.let {
            binding.buttonFour.text = it
            binding.buttonFour.setOnClickListener(btnSecondaryCallBack)
        } ?: binding.buttonFour.hideView()

        btnNeutralText?.let {
            binding.buttonOne.text = it
            binding.buttonOne.setOnClickListener(btnNeutralCallBack)
        } ?: binding.buttonOne.hideView()

        // btnPreset shares btnSecondaryCallBack with buttonFour, so the listener must tell the two
        // apart by the View it receives.
        btnPreset?.let {
            binding.buttonTwo.text = it
            binding.buttonTwo.setOnClickListener(btnSecondaryCallBack)
        } ?: binding.buttonTwo.hideView()



    }

    return dialog
}


/**
 * Reads only title, message and the two button texts, ignoring any other field of the items; title
 * goes to messageText and message to titleText.
 */
fun Context.createCompactSyncUpDialog(syncUpDialogItems: SyncUpDialogItems?,
                               btnPrimaryCallBack: View.OnClickListener?,
                               btnSecondaryCallBack: View.OnClickListener?
                               ): Dialog{
    val dialog = Dialog(this, android.R.style.Theme_Material_Dialog)
    val binding = SyncUpTagErrorDialogBinding.inflate(
        LayoutInflater.from(this),
        null,
        false)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.setBackgroundDrawableResource(R.color.transparent)
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(true)
    syncUpDialogItems?.run {



        title?.let {
            binding.messageText.text = it

        } ?: binding.messageText.hideView()

        message?.let {
            binding.titleText.text = it

        }?:binding.titleText.hideView()



        btnPrimaryText?.let {
            binding.firstButton.text = it
            binding.firstButton.setOnClickListener(btnPrimaryCallBack)
        } ?: binding.firstButton.hideView()

        btnSecondaryText?.let {
            binding.secondButton.text = it
            binding.secondButton.setOnClickListener(btnSecondaryCallBack)
        } ?: binding.secondButton.hideView()




    }

    return dialog
}
