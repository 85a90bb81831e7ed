package com.valsaro.syncuptag.settings

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import com.valsaro.syncuptag.activity.MainActivity
import com.valsaro.syncuptag.widgets.CustomImage
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.Ui
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * The tracker's profile (device_profile_nav, opened by the detail sheet's "Edit profile"): its name, picture, icon and
 * type, each saved at the backend stand-in with the profile's Save and read back from it. The demo account signs in on
 * the sign-in form, and each tracker is reached from the list under the map.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own: the sign-in SDK keeps this account's session in its singletons.
@Config(instrumentedPackages = ["com.valsaro.nalactivitysdk", "settings.sandbox.profile"])
class TrackerProfileJobsTest {

  companion object {
    @BeforeClass @JvmStatic fun serve() { Ui.serve() }
    @AfterClass @JvmStatic fun stop() = Ui.stop()
  }

  /** A tracker named [name] of [type] (each test its own: they share the class's account), its profile opened from its sheet. */
  private fun profile(flow: SettingsFlow, name: String, type: String = "Backpack"): Pair<MainActivity, String> {
    val tag = flow.tracker(name, type)
    val main = flow.home()
    flow.openSheet(main, name)
    Ui.tap(main, "Edit profile")
    Ui.step(20) { "Tracker name" in Ui.texts(main) }
    return main to tag.id
  }

  private fun nameField(main: Activity) = Ui.views(main.window.decorView).filterIsInstance<EditText>().first { it.isShown }

  private fun save(main: Activity) {
    val save = Ui.views(main.window.decorView).first { it.isShown && (it as? TextView)?.text?.toString() == "Save" }
    assertTrue("Save can be tapped", save.isEnabled)
    Ui.tap(main, "Save")
  }

  @Test
  fun profile_renamedTrackerIsStored() {
    val flow = SettingsFlow.signIn()
    val (main, id) = profile(flow, "Red backpack")
    Ui.screenshot(main, "profile")
    // The help icon's sheet tells what the tracking mode does, and closes by its icon.
    Ui.tap(main, "About location updates")
    assertTrue(SettingsFlow.dialogTexts().toString(), SettingsFlow.dialogTexts().contains("How often the tracker reports"))
    val sheet = ShadowDialog.getLatestDialog()
    Ui.views(sheet.window!!.decorView).first { it.contentDescription?.toString() == "Close" }.performClick()
    Ui.step(3)
    assertFalse(sheet.isShowing)
    // The tracking mode sheet closes by its Done button.
    Ui.tap(main, "Tracking mode: Automatic")
    SettingsFlow.tapInDialog("Done")
    assertFalse(ShadowDialog.getLatestDialog().isShowing)
    nameField(main).setText("Blue backpack")
    Ui.step(3)
    save(main)
    assertEquals("Blue backpack", flow.eventually({ flow.stored(id).name }) { it == "Blue backpack" })
  }

  @Test
  fun profile_emptyNameIsRefused() {
    val flow = SettingsFlow.signIn()
    val (main, id) = profile(flow, "Backpack")
    nameField(main).setText("")
    Ui.step(3)
    assertTrue(Ui.texts(main).toString(), Ui.texts(main).contains("Enter a name for the tracker."))
    val save = Ui.views(main.window.decorView).first { it.isShown && (it as? TextView)?.text?.toString() == "Save" }
    assertFalse("Save is off while the name is empty", save.isEnabled)
    assertEquals("Backpack", flow.stored(id).name)
  }

  @Test
  fun photo_pickedFromTheGalleryIsUploaded() {
    val flow = SettingsFlow.signIn()
    shadowOf(flow.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
    // Trackers of two types, each named unlike its type; the tracking mode sheet tells luggage by its own rates.
    listOf(Triple("Photo bag", "Backpack", "Updates every 2 minutes"),
      Triple("Grey suitcase", "Luggage", "Updates every 4 hours")).forEach { (name, type, updates) ->
      val (main, id) = profile(flow, name, type)
      Ui.tap(main, "Change picture")
      Ui.step(3)
      SettingsFlow.tapInDialog("Choose a photo from the gallery")
      val picker = shadowOf(main).nextStartedActivityForResult ?: error("no gallery picker opened")
      val photo = Uri.parse("content://media/external/images/media/1")
      shadowOf(flow.app.contentResolver).registerInputStream(photo, ByteArrayInputStream(png()))
      shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
      Ui.step(20)
      Ui.screenshot(main, "profile-edit-photo")
      Ui.tap(main, "Save")
      Ui.step(10)
      save(main)
      assertNotNull(flow.eventually({ flow.stored(id).avatarUrl }) { it != null })
      // Removed on the profile opened again, the photo is saved away too: the stand-in keeps none, the type's icon
      // stands in for it, and the tracker keeps its name.
      Ui.step(20) { "Edit profile" in Ui.texts(main) && "Tracker name" !in Ui.texts(main) }
      Ui.tap(main, "Edit profile")
      Ui.step(20) { "Tracker name" in Ui.texts(main) }
      Ui.tap(main, "Change picture")
      Ui.step(3)
      SettingsFlow.tapInDialog("Remove the photo")
      SettingsFlow.dialogScreenshot("profile-photo-remove")
      SettingsFlow.tapInDialog("Remove")
      Ui.step(5)
      Ui.screenshot(main, "profile-photo-removed")
      save(main)
      assertNull(flow.eventually({ flow.stored(id).avatarUrl }) { it == null })
      val icon = "ic_tag_type_${type.lowercase()}_small_green_icon"
      assertEquals(icon, flow.eventually({ flow.stored(id).localAvatarImageName }) { it == icon })
      assertEquals(name, flow.stored(id).name)
      // The map's list shows it by its name, and so does its profile opened from there.
      val home = flow.home()
      flow.openSheet(home, name)
      Ui.tap(home, "Edit profile")
      Ui.step(20) { "Tracker name" in Ui.texts(home) }
      Ui.screenshot(home, "profile-photo-none")
      assertEquals(name, nameField(home).text.toString())
      Ui.tap(home, "Tracking mode: Automatic")
      assertTrue(SettingsFlow.dialogTexts().toString(), updates in SettingsFlow.dialogTexts())
      SettingsFlow.tapInDialog("Done")
      Ui.tap(home, "Change picture")
      Ui.step(3)
      assertFalse(SettingsFlow.dialogTexts().toString(), "Remove the photo" in SettingsFlow.dialogTexts())
    }
  }

  @Test
  fun photo_turnedOnTheEditScreenIsUploadedTurned() {
    val flow = SettingsFlow.signIn()
    shadowOf(flow.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
    val (main, id) = profile(flow, "Turned bag")
    Ui.tap(main, "Change picture")
    Ui.step(3)
    SettingsFlow.tapInDialog("Choose a photo from the gallery")
    val picker = shadowOf(main).nextStartedActivityForResult ?: error("no gallery picker opened")
    // A wide photo, red on its left and blue on its right, turned a quarter to the left: blue above, red below.
    val photo = Uri.parse("content://media/external/images/media/2")
    val wide = Bitmap.createBitmap(960, 480, Bitmap.Config.ARGB_8888).apply {
      eraseColor(Color.RED)
      Canvas(this).drawRect(480f, 0f, 960f, 480f, Paint().apply { color = Color.BLUE })
    }
    shadowOf(flow.app.contentResolver).registerInputStream(photo,
      ByteArrayInputStream(ByteArrayOutputStream().also { wide.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()))
    shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
    Ui.step(20)
    SettingsFlow.slide(Ui.views(main.window.decorView).filterIsInstance<SeekBar>().first { it.isShown }, 90)
    Ui.screenshot(main, "profile-edit-photo-turned")
    Ui.tap(main, "Save")
    Ui.step(10)
    save(main)
    val url = flow.eventually({ flow.stored(id).avatarUrl }) { it != null }!!
    val saved = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { BitmapFactory.decodeStream(it.body!!.byteStream()) }
    val above = saved.getPixel(saved.width / 2, saved.height / 4)
    val below = saved.getPixel(saved.width / 2, saved.height * 3 / 4)
    assertTrue("above ${Integer.toHexString(above)}, below ${Integer.toHexString(below)}",
      Color.blue(above) > Color.red(above) && Color.red(below) > Color.blue(below))
  }

  @Test
  fun icon_chosenIconIsStored() {
    val flow = SettingsFlow.signIn()
    val (main, id) = profile(flow, "Icon bag")
    Ui.tap(main, "Change picture")
    Ui.step(3)
    SettingsFlow.tapInDialog("Choose an icon")
    Ui.step(5)
    Ui.screenshot(main, "profile-icon")
    // The icons are tapped, each over its colour's name.
    val label = Ui.views(main.window.decorView).first { it.isShown && (it as? TextView)?.text?.toString() == "Blue" }
    Ui.views(label.parent as android.view.View).filterIsInstance<CustomImage>().single().performClick()
    Ui.step(10)
    save(main)
    assertEquals("ic_tag_type_backpack_small_blue_icon",
      flow.eventually({ flow.stored(id).localAvatarImageName }) { it == "ic_tag_type_backpack_small_blue_icon" })
  }

  @Test
  fun type_chosenTypeIsStored() {
    val flow = SettingsFlow.signIn()
    val (main, id) = profile(flow, "Type bag")
    Ui.tap(main, "Type: Backpack")
    Ui.screenshot(main, "profile-type")
    Ui.tap(main, "Luggage")
    SettingsFlow.tapInDialog("Update all")
    Ui.step(5)
    save(main)
    assertEquals("Luggage", flow.eventually({ flow.stored(id).thingTypeDisplayName }) { it == "Luggage" })
  }

  @Test
  fun trackingMode_chosenModeIsStored() {
    val flow = SettingsFlow.signIn()
    val (main, id) = profile(flow, "Mode bag")
    Ui.tap(main, "Tracking mode: Automatic")
    val sheet = ShadowDialog.getLatestDialog()
    // Each control of the sheet has its words; Done waits for a choice.
    assertTrue(SettingsFlow.dialogTexts().toString(), SettingsFlow.dialogTexts().containsAll(listOf("How often the tracker reports",
      "Updates every 2 minutes", "24 hours", "One hour", "Automatic", "Quick tracking", "Use this mode", "Cancel", "Done")))
    assertFalse(SettingsFlow.inDialog("Done").isEnabled)
    SettingsFlow.slide(Ui.views(sheet.window!!.decorView).filterIsInstance<android.widget.SeekBar>().single(), 2)
    SettingsFlow.dialogScreenshot("profile-tracking-mode")
    assertTrue(SettingsFlow.dialogTexts().toString(), SettingsFlow.dialogTexts().containsAll(listOf("Tracking mode: Custom",
      "Updates every hour", "Reset to automatic")))
    assertTrue("Done can be tapped once a mode is chosen", SettingsFlow.inDialog("Done").isEnabled)
    SettingsFlow.tapInDialog("Done")
    assertFalse(sheet.isShowing)
    assertTrue(Ui.texts(main).toString(), "Tracking mode: Custom" in Ui.texts(main))
    save(main)
    val stored = flow.eventually({ flow.stored(id) }) { it.locationRateProfile == Tracker.LocationRateProfile.CUSTOM }
    assertEquals(Tracker.LocationRateProfile.CUSTOM, stored.locationRateProfile)
    assertEquals(3600L, stored.locationRateValueInSeconds)
  }

  private fun png(): ByteArray {
    val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.BLUE) }
    return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
  }
}
