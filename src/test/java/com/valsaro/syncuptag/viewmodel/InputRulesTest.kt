/*
 * Each test asks a LoginActivity's injected factory for a view model and then drives it the way
 * its screen would: text goes through the view model's own TextWatcher, and scans go through
 * onScanResult. The test then reads the observable fields and LiveData values that result. Network
 * access is switched off once, before the first test runs.
 */
package com.valsaro.syncuptag.viewmodel

import android.text.SpannableStringBuilder
import androidx.lifecycle.ViewModel
import com.valsaro.syncuptag.MainApplication
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.LoginActivity
import com.valsaro.syncuptag.viewmodel.InviteCodeViewModel.InviteCodeState
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.NoNetwork

/**
 * The view models' input checks, on view models built by the app's own Dagger component (the factory it injects into
 * an activity): an empty or over-long tracker name, an IMEI that is not 15 characters and an access code that is not
 * alphanumeric are refused with the error each view model gives; none of these paths reaches a repository.
 */
@RunWith(RobolectricTestRunner::class)
class InputRulesTest {

  companion object { @BeforeClass @JvmStatic fun offline() = NoNetwork.install() }

  private val app = RuntimeEnvironment.getApplication() as MainApplication

  /**
   * The activity is built but never created, so only injection fills viewModelProviderFactory.
   * Calling create directly bypasses any ViewModelProvider, so no ViewModelStore keeps the result.
   */
  private fun <T : ViewModel> build(type: Class<T>): T {
    val activity = Robolectric.buildActivity(LoginActivity::class.java).get()
    app.androidInjector.inject(activity)
    return activity.viewModelProviderFactory.create(type)
  }

  @Test
  fun trackerNameMustHaveOneToFiftyCharacters() {
    val vm = build(TagSettingsViewModel::class.java)
    val watcher = vm.getNameTextWatcher()
    // These are the boundary cases: an empty name, 51 characters and exactly 50 characters, where
    // only the last passes.
    for ((text, error) in listOf("" to R.string.device_name_empty_message, "x".repeat(51) to R.string.device_name_limit_error_message, "x".repeat(50) to null)) {
      // The error, event and visibility values are reset each pass, so a value left from the
      // previous case cannot satisfy this case's assertions.
      vm.getNameErrorMessage().set(null)
      vm.getEventLiveData().setValue(0)
      vm.getIsNameErrorVisibleField().set(true) // as the screen sets it on event 18
      watcher.afterTextChanged(SpannableStringBuilder(text))
      assertEquals("name of ${text.length}", error?.let { app.getString(it) }, vm.getNameErrorMessage().get())
      assertEquals(if (error == null) 0 else 18, vm.getEventLiveData().value)
      if (error == null) assertFalse(vm.getIsNameErrorVisibleField().get())
    }
  }

  @Test
  fun scannedImeiMustHaveFifteenCharacters() {
    val vm = build(InviteCodeViewModel::class.java)
    // The part before '+' is exactly 15 characters, so it is accepted as the IMEI.
    vm.onScanResult("356938035643809+89014103211118510720")
    assertEquals(InviteCodeState.ValidCodeState, vm.state.value)
    assertEquals("356938035643809", vm.imei.get())
    assertEquals("1072", vm.iccid.get())
    // With 14 characters before '+', the scan is refused as InvalidCodeState.
    vm.onScanResult("35693803564380+89014103211118510720")
    assertEquals(InviteCodeState.InvalidCodeState, vm.state.value)
    // With no '+' part, the scan ends in ParseFailedState rather than InvalidCodeState.
    vm.onScanResult("356938035643809")
    assertEquals(InviteCodeState.ParseFailedState, vm.state.value)
  }

  @Test
  fun accessCodeMustBeSixAlphanumericCharacters() {
    val scan = build(InviteCodeViewModel::class.java)
    scan.scanMode.set(19)
    scan.onScanResult("AB-12!")
    assertEquals(InviteCodeState.InvalidCodeState, scan.state.value)
    assertNull("no request for a refused code", scan.imei.get())
    val entry = build(CodeEntryViewModel::class.java)
    val watcher = entry.createTextWatcher()
    watcher.afterTextChanged(SpannableStringBuilder("AB-12!"))
    assertTrue(entry.isErrorShown.get())
    assertEquals(app.getString(R.string.alpha_numeric_error_text), entry.errorText.get())
    assertEquals(CodeEntryViewModel.EditText_STEP_ERROR, entry.stepEvents.value)
    assertFalse(entry.isSubmitEnabled.get())
    assertNull(entry.submittedCodes.value)
    // Five alphanumeric characters clear the error, but submit stays off and no code is published.
    watcher.afterTextChanged(SpannableStringBuilder("AB12C"))
    assertFalse(entry.isErrorShown.get() || entry.isSubmitEnabled.get())
    assertNull(entry.submittedCodes.value)
    // At six characters, submit is enabled and the code is pushed to submittedCodes.
    watcher.afterTextChanged(SpannableStringBuilder("AB12CD"))
    assertTrue(entry.isSubmitEnabled.get())
    assertEquals("AB12CD", entry.submittedCodes.value)
  }

  @Test
  fun aNameTypedWithATrailingSpaceIsValid() {
    val vm = build(InviteViewModel::class.java)
    // The trailing space is accepted with either value of the second argument.
    assertTrue(vm.isValidName(SpannableStringBuilder("Ana "), false))
    assertTrue(vm.isValidName(SpannableStringBuilder("Lee "), true))
  }

  @Test
  fun noPinIsSentBeforeOneIsTyped() {
    val vm = build(DeviceEntryViewModel::class.java)
    // With no PIN typed yet, submitPin leaves commands unset. After the watcher sees "1234", it
    // posts 2.
    vm.submitPin()
    assertNull(vm.commands.value)
    vm.createPinTextWatcher().afterTextChanged(SpannableStringBuilder("1234"))
    vm.submitPin()
    assertEquals(2, vm.commands.value)
  }
}
