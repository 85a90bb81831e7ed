package com.valsaro.actions.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import app.actions.AuthVerificationViewModel
import app.actions.SendConfirmationCodeUseCase
import app.actions.SendVerificationCodeUseCase
import com.valsaro.actions.ActionsAgentImpl
import com.valsaro.actions.ErrorStrings
import com.valsaro.actions.R
import com.valsaro.actions.ViewIds
import com.valsaro.actions.domain.model.ActionsData
import com.valsaro.actions.domain.model.ActionsInput
import com.valsaro.actions.domain.model.ActionsResult
import com.valsaro.actions.domain.model.AuthSelectionItem
import com.valsaro.actions.domain.model.SecurityQuestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The step-up screens as ActionsActivity hosts them: selection, code confirmation, security questions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActionsActivityTest {

  private val input = ActionsInput(
    ActionsData(listOf(ActionsData.Action(listOf(SecurityQuestion("First pet?"), SecurityQuestion("Home town?"))))),
    hashMapOf("client_id" to "app"),
    "user-1"
  )

  private fun waitUntil(done: () -> Boolean) {
    repeat(400) {
      shadowOf(Looper.getMainLooper()).idle()
      if (done()) return
      Thread.sleep(20)
    }
    throw AssertionError("timed out")
  }

  private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

  private val contract = ActionsActivity.ActionsActivityResultContract()

  /** Opens the step-up screen as its callers' launcher does and goes on with the selection row at [row]. */
  private fun openAndChoose(row: Int, intent: Intent = contract.createIntent(RuntimeEnvironment.getApplication(), input)): Activity {
    val activity = Robolectric.buildActivity(ActionsActivity::class.java, intent).setup().get()
    val list = activity.view<RecyclerView>(R.id.list)
    waitUntil { list.childCount > row }
    list.getChildAt(row).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    activity.view<Button>(R.id.button).performClick()
    return activity
  }

  @Test
  fun enteringTheAcceptedCodeFinishesWithTheAuthCode() {
    // Opened through the SDK's Flow entry, whose caller gets the screen's result.
    val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    val results = mutableListOf<ActionsResult>()
    var closed = false
    CoroutineScope(Dispatchers.Unconfined).launch {
      (ActionsAgentImpl.getInstance() as ActionsAgentImpl)
        .launchServerActionsScreen(host, input.oauthParams, input.actionsData, input.userId).collect { results += it }
      closed = true
    }
    val started = shadowOf(host).nextStartedActivityForResult
    val activity = openAndChoose(0, started.intent) // a phone number: a code is sent, then the code is asked for
    waitUntil { activity.findViewById<View>(R.id.inputField) != null }
    activity.view<EditText>(R.id.inputField).setText("123456")
    activity.view<Button>(R.id.submitButton).performClick()
    waitUntil { activity.isFinishing }

    assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    val result = contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
    assertNotNull(result.authCodeResponse)
    assertNull(result.exception)
    // The system hands the finished screen's result to the activity that started it; the Flow gives it and ends.
    shadowOf(host).receiveResult(started.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
    waitUntil { closed }
    assertEquals(result.authCodeResponse, results.single().authCodeResponse)
  }

  @Test
  fun closingTheScreenGivesNoAuthCode() {
    // Opened with a one-entry map of parameters, as a Kotlin caller writes mapOf(...).
    val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    val results = mutableListOf<ActionsResult>()
    CoroutineScope(Dispatchers.Unconfined).launch {
      (ActionsAgentImpl.getInstance() as ActionsAgentImpl)
        .launchServerActionsScreen(host, mapOf("client_id" to "app"), input.actionsData, input.userId).collect { results += it }
    }
    val started = shadowOf(host).nextStartedActivityForResult
    val activity = Robolectric.buildActivity(ActionsActivity::class.java, started.intent).setup().get()
    // The toolbar's close item, tapped (the item is put on the toolbar here; its menu is not filled in under the test).
    val menu = activity.binding.toolbar.menu
    menu.add(0, ViewIds.closeButtonId, 0, "Close")
    menu.performIdentifierAction(ViewIds.closeButtonId, 0)
    assertTrue(activity.isFinishing)
    shadowOf(host).receiveResult(started.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
    waitUntil { results.isNotEmpty() }
    assertNull(results.single().authCodeResponse)
    assertNotNull(results.single().exception)
  }

  @Test
  fun anEmptyCodeOrShortAnswersAreRefused() {
    // An empty code goes to the repository and comes back refused: an error dialog, no result.
    val viewModel = AuthVerificationViewModel(
      SendVerificationCodeUseCase.getInstance(),
      SendConfirmationCodeUseCase.getInstance(),
      SavedStateHandle(mapOf("actionsInput" to input, "selectedAuthItem" to AuthSelectionItem("12341234", "msisdn")))
    )
    viewModel.continueButtonClicked("", false)
    waitUntil { viewModel.state.value.dialogData != null }
    assertEquals(ErrorStrings.ERROR_TITLE, viewModel.state.value.dialogData!!.titleResourceId)
    assertNull(viewModel.state.value.actionsResult)

    // The security questions go on only when both answers have three characters or more.
    val activity = openAndChoose(4)
    waitUntil { activity.findViewById<View>(R.id.textInputSecurityQuestionOne) != null }
    val one = activity.view<EditText>(R.id.textInputSecurityQuestionOne)
    val two = activity.view<EditText>(R.id.textInputSecurityQuestionTwo)
    val next = activity.view<Button>(R.id.continueButton)
    one.setText("")
    two.setText("Rome")
    shadowOf(Looper.getMainLooper()).idle()
    assertFalse(next.isEnabled)
    one.setText(" ab ")
    shadowOf(Looper.getMainLooper()).idle()
    assertFalse(next.isEnabled)
    one.setText("Rex")
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(next.isEnabled)
  }
}
