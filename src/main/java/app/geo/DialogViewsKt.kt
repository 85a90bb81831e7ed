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
 * Builds the dialog but does not show it; the caller shows and dismisses it. A null title or
 * message sets that view to GONE instead of showing empty text.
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

    // If this flag is false or secondaryBtnText is null, primaryText is hidden. A non-null text
    // set below never undoes an earlier GONE.
    if(!secondaryButtonVisible)
        binding.primaryText.visibility = View.GONE

    // primaryBtnText is a string resource id, and getString throws for an unknown id.
    binding.messageText.text = context.getString(primaryBtnText)

    if(secondaryBtnText == null){
        binding.primaryText.visibility = View.GONE
    }else{
        binding.primaryText.text = context.getString(secondaryBtnText)

    }



    // This must run before setContentView, because Android rejects window features requested after
    // content is added.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    val mWindow = dialog.window
    mWindow?.setBackgroundDrawableResource(R.color.transparent)
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(true);
    // These lookups only work after setContentView. The cast throws if the layout lacks either id.
    val primaryText = dialog.findViewById<View>(R.id.primary_tv) as TextView
    val secondaryText = dialog.findViewById<View>(R.id.secondary_tv) as TextView

    // A null listener falls back to a plain dismiss, so tapping either button still closes the
    // dialog.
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

/**
 * Builds the dialog but does not show it. With null items nothing is set or hidden, so every view
 * keeps its layout defaults.
 */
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
    syncUpDialogItems?.run {


        imageHeader?.let {
            binding.imageHeader.setImageResource(it)
        } ?: binding.imageHeader.hideView()

        title?.let {
            binding.title.text = it

        } ?: binding.title.hideView()

        // message takes precedence over spannableMessage. spannableListener is attached only when
        // message is null and spannableMessage is not.
        message?.let {
            binding.message.text = it

        }?:spannableMessage?.let {
            binding.message.text = it
            binding.message.setOnClickListener(spannableListener)

        } ?: binding.message.hideView()

        subDetailMessage?.let {
            binding.subDetailMessage.text = it
        } ?: binding.subDetailMessage.hideView()



        styledMessage?.let {
            // Legacy mode parses the string as HTML, so markup in it is interpreted rather than
            // shown literally.
            val sequence = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.styledMessageTextview.text = sequence
            binding.styledMessageTextview.setOnClickListener(styledMessageListener)

        } ?: binding.styledMessageTextview.hideView()


        cbOptionText?.let {
            binding.cbOption.text = it
            binding.cbOption.setOnClickListener(checkBoxListener)
        } ?: binding.cbOption.hideView()

        // Each callback is attached only when its text is non-null. A null callback leaves the
        // button with no click action.
        btnPrimaryText?.let {
            binding.btnPrimary.text = it
            binding.btnPrimary.setOnClickListener(btnPrimaryCallBack)
        } ?: binding.btnPrimary.hideView()

        btnSecondaryText?.let {
            binding.btnSecondary.text = it
            binding.btnSecondary.setOnClickListener(btnSecondaryCallBack)
        } ?: binding.btnSecondary.hideView()

        btnNeutralText?.let {
            binding.btnNeutral.text = it
            binding.btnNeutral.setOnClickListener(btnNeutralCallBack)
        } ?: binding.btnNeutral.hideView()

        btnPreset?.let {
            binding.btnPreset.text = it
            binding.btnPreset.setOnClickListener(btnSecondaryCallBack)
        } ?: binding.btnPreset.hideView()



    }

    return dialog
}


/**
 * Reduced variant with only a title, a message and two buttons. It handles nulls the same way as
 * createSyncUpDialog.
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
            binding.title.text = it

        } ?: binding.title.hideView()

        message?.let {
            binding.message.text = it

        }?:binding.message.hideView()



        btnPrimaryText?.let {
            binding.btnPrimary.text = it
            binding.btnPrimary.setOnClickListener(btnPrimaryCallBack)
        } ?: binding.btnPrimary.hideView()

        btnSecondaryText?.let {
            binding.btnSecondary.text = it
            binding.btnSecondary.setOnClickListener(btnSecondaryCallBack)
        } ?: binding.btnSecondary.hideView()




    }

    return dialog
}
