/*
 * Hosts a navigation-graph flow and returns an ActionsResult to its caller. Both
 * launchActionsActivity forms go through ActionsActivityResultContract: the input travels as an
 * intent extra, and the result comes back through parseResult. onCreate checks the layout and sets
 * the graph from the intent extras. setupViews then styles the toolbar from the runtime settings
 * and wires the close item, the navigation button and the destination titles. The companion's
 * private handlers use the activity's binding, so they work only after onCreate has assigned it.
 */
package com.valsaro.actions.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.actions.ToolbarLayoutBinding
import com.valsaro.actions.ErrorStrings
import com.valsaro.actions.LayoutIds
import com.valsaro.actions.MenuIds
import com.valsaro.actions.StyleIds
import com.valsaro.actions.ViewIds
import com.valsaro.actions.domain.model.ActionsInput
import com.valsaro.actions.domain.model.ActionsResult
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.commonssdk.utils.setSecureFlag
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import java.util.UUID
import kotlinx.coroutines.channels.SendChannel

class ActionsActivity : AppCompatActivity() {
  /**
   * Assigned in onCreate before setupViews runs; the destination listener reads its toolbar to set
   * the title.
   */
  lateinit var binding: ToolbarLayoutBinding
  /**
   * Read once from the RunTimeVariables singleton when the activity is constructed; its color,
   * icons and visibility flag style the toolbar and the close menu item.
   */
  private val toolbar = RunTimeVariables.getInstance().customToolbar

  @Keep
  class ActionsActivityResultContract : ActivityResultContract<ActionsInput, ActionsResult>() {

    override fun createIntent(context: Context, input: ActionsInput): Intent {
      val bundle = Bundle()
      // Both launchActionsActivity forms start the screen with this intent; onCreate reads the key
      // through intent.extras.
      bundle.putParcelable("ACTIONS_INPUT", input)
      return Intent(context, ActionsActivity::class.java).putExtras(bundle)
    }

    /**
     * The result code is ignored. Any intent carrying ACTIONS_INTENT_RESULT gives that result,
     * while a null intent or a missing extra gives a result holding an ASDKException built from
     * TMO_UNKNOWN_ERROR.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActionsResult =
      intent?.getParcelableExtra<ActionsResult>("ACTIONS_INTENT_RESULT")
        ?: ExceptionCode.TMO_UNKNOWN_ERROR.let { code ->
          ActionsResult(exception = ASDKException(code.errorCode, code.errorDescription))
        }
  }

  companion object {
    @Keep
    @JvmStatic
    fun launchActionsActivity(
      launcher: ActivityResultLauncher<ActionsInput>,
      input: ActionsInput
    ) {
      launcher.launch(input)
    }

    @Keep
    @JvmStatic
    fun launchActionsActivity(context: Context, actionsInput: ActionsInput, emitter: SendChannel<in ActionsResult>) {
      // context must be an activity (ComponentActivity): the result the screen sets, as parseResult reads it, comes
      // back through its result registry when the screen finishes; it goes to the emitter, which then closes.
      var launcher: ActivityResultLauncher<ActionsInput>? = null
      // The random UUID gives each call its own registry key. The launcher is declared first as
      // nullable because the callback refers to it, and it is assigned before launch, so the
      // callback sees it set. A registration made directly on the registry is not bound to a
      // lifecycle, which is why the callback unregisters it.
      launcher = (context as ComponentActivity).activityResultRegistry
        .register("ActionsActivity#" + UUID.randomUUID(), ActionsActivityResultContract()) { result ->
          emitter.trySend(result)
          emitter.close()
          launcher?.unregister()
        }
      launcher.launch(actionsInput)
    }

    private fun onNavigationClick(controller: NavController, activity: ActionsActivity, it: View) {
      // Finish this activity unless the navigation controller handled the click.
      if (controller.navigateUp().not()) activity.finish()
    }

    private fun onDestinationChanged(
      activity: ActionsActivity,
      controller: NavController,
      destination: NavDestination,
      args: Bundle?
    ) {
      // For example, the security question destination shows the securityQuestionHeader string,
      // and any id other than the two listed shows "Confirm".
      val headerTitle = when (destination.id) {
        ViewIds.selectDestinationId -> "Select"
        ViewIds.securityQuestionDestinationId -> activity.getString(ErrorStrings.securityQuestionHeader)
        else -> "Confirm"
      }
      // The title view is looked up inside the toolbar; if it is not found, ?. skips the
      // assignment.
      activity.binding.toolbar
        .findViewById<TextView>(ViewIds.titleTextId)?.text = headerTitle
    }

    private fun onMenuItemClick(activity: ActionsActivity, it: MenuItem): Boolean {
      if (ViewIds.closeButtonId == it.itemId) {
        // No result extra is stored, so parseResult handles this like a back press.
        activity.setResult(RESULT_CANCELED)
        activity.finish()
      }
      // True is returned for every item, so any click counts as handled even though only the close
      // item acts.
      return true
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    val menuInflater: MenuInflater = menuInflater
    menuInflater.inflate(MenuIds.closeMenuItem, menu)
    // Relies on the inflated menu having at least one item; the first one gets the runtime close
    // icon.
    menu.getItem(0).icon = toolbar.closeIconDrawable
    return true
  }

  private fun setupViews(controller: NavController) {
    // Use the binding's toolbar as the support action bar and style it
    // from the runtime toolbar settings.
    setSupportActionBar(this.binding.toolbar)
    binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, toolbar.color))
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setHomeAsUpIndicator(toolbar.backIconDrawable)
    supportActionBar?.setDisplayShowTitleEnabled(false)
    binding.toolbar.visibility = if (toolbar.visibility) View.VISIBLE else View.GONE
    binding.toolbar.setOnMenuItemClickListener { onMenuItemClick(this, it) }
    binding.toolbar.setNavigationOnClickListener { onNavigationClick(controller, this, it) }
    // The navigation library calls a newly added listener at once for the current destination, and
    // the graph is set before setupViews, so the start screen gets its title too.
    controller.addOnDestinationChangedListener {
      controller: NavController,
      destination: NavDestination,
      args: Bundle? ->
      onDestinationChanged(this, controller,destination, args)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setSecureFlag()
    // Inflated without a parent. The checks below throw a NullPointerException naming the missing
    // id's resource if the nav host, the toolbar or the title view is absent.
    val view = layoutInflater.inflate(LayoutIds.actionsActivityLayout, null, false)

    val id = ViewIds.navHostFragmentId
    if (view.findViewById<FragmentContainerView>(id) == null) {
      val name = view.getResources().getResourceName(id)
      throw NullPointerException("Missing required view with ID: $name")
    }

    val id2 = ViewIds.toolbarId
    val toolbarView = view.findViewById<Toolbar>(id2)
    if (toolbarView == null) {
      val name2 = view.getResources().getResourceName(id2)
      throw NullPointerException("Missing required view with ID: $name2")
    }

    val id3 = ViewIds.titleTextId
    if (view.findViewById<TextView>(id3) == null) {
      val name3 = view.getResources().getResourceName(id3)
      throw NullPointerException("Missing required view with ID: $name3")
    }

    val rootView = view as ConstraintLayout
    val toolbarBinding = ToolbarLayoutBinding(rootView, toolbarView)
    binding = toolbarBinding
    setContentView(rootView)


    // New nav controller
    val navController = (supportFragmentManager.findFragmentById(id) as NavHostFragment).navController.apply {
      // The launch intent's extras, including ACTIONS_INPUT, become the start destination's
      // arguments. This runs after setContentView because the NavHostFragment can be found only
      // once the layout holding its container is set.
      setGraph(StyleIds.actionsTheme, intent.extras)
    }
    setupViews(navController)
  }
}
