/*
 * Lets the user rotate and crop a photo and save it as a local JPEG. Rotation comes from taps on
 * the edit image and from a seek bar, and the crop comes from an overlay. Every action goes
 * through the view model's stateEvents: the confirmation callbacks emit 3 (save) or 2 (reset), and
 * a finished save emits 1, which navigates to the device profile screen with the edited preset.
 * initViewModel runs in onCreateView, before loadPhoto in onViewCreated reads viewModel.tagName as
 * the image source.
 */
package com.valsaro.syncuptag.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.PresetTagTypeItem
import com.valsaro.syncuptag.viewmodel.PresetTagTypeViewModel
import app.databinding.EditPhotoBinding
import app.geo.DialogHolder
import app.geo.PhotoFileFactory
import app.geo.SyncUpDialogItems
import java.io.BufferedOutputStream
import java.io.FileOutputStream
import nn.NetworkChecker

class EditPhotoFragment :
    BaseFragment(),
    ConfirmationListener {

    /**
     * Assigned in onCreateView; touching it before then throws because it is lateinit.
     */
    private lateinit var mBinding: EditPhotoBinding

    private val navArgs: EditPhotoFragmentArgs by navArgs()

    private val viewModel: PresetTagTypeViewModel by viewModels()
    /**
     * Lazy, so the NavController is looked up only on first navigation, once the fragment is
     * attached.
     */
    private val navController by lazy { findNavController() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = EditPhotoBinding.inflate(inflater, container, false)
        initViewModel()
        observeState()
        // Lets the binding observe LiveData with this fragment's view lifecycle.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setFragment(this)
        return mBinding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button only clears the activity's selection and consumes the event; this fragment
        // does not navigate here.
        if (item.itemId == android.R.id.home) {
            mainActivity?.clearSelection()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.setError(true, requireContext().getString(R.string.edit_photo))

        loadPhoto()
        // Each tap turns a further 90° counterclockwise, on top of the current angle.
        mBinding.editImage.setOnClickListener {
            rotateLeft()
        }
        mBinding.rotateSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Seek bar is centred at 180, so the midpoint means no rotation
                val rotationDegree = progress - 180f
                // setRotationTo sets an absolute angle, so the next drag discards turns made by
                // tapping.
                mBinding.photoView.setRotationTo(rotationDegree)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
    }

    private fun cropBitmap(): Bitmap {
        // Turned as the view shows it (the image matrix less its scale), so the display rect fits it.
        val turn = Matrix(mBinding.photoView.imageMatrix).apply { mapRadius(1f).let { postScale(1 / it, 1 / it) } }
        // The rotation is applied with filtering; for a non-right angle the new bitmap grows to
        // the bounding box of the turned image.
        val originalBitmap = getPhotoBitmap().let { Bitmap.createBitmap(it, 0, 0, it.width, it.height, turn, true) }
        val originalWidth = originalBitmap.width.toFloat()
        val originalHeight = originalBitmap.height.toFloat()

        val originalBitmapRect = RectF(0f, 0f, originalWidth, originalHeight)
        val photoRect = mBinding.photoView.displayRect
        val cropRect: RectF = RectF(mBinding.cropOverlay.cropRect)
        // Map the on-screen crop area into bitmap coordinates
        val touchBounds = Matrix().apply {
            // CENTER keeps the aspect ratio, so this is a uniform scale plus offset; e.g. a
            // 540-px-wide display rect over a 1080-px bitmap doubles every crop coordinate after
            // shifting by the rect's left and top.
            setRectToRect(photoRect, originalBitmapRect, Matrix.ScaleToFit.CENTER)
            mapRect(cropRect)
        }
        // roundOut widens to whole pixels so fractional edges are kept, e.g. 10.4..20.6 becomes
        // 10..21.
        val intCropRect = Rect().apply { cropRect.roundOut(this) }

        val srcRect = Rect(intCropRect)
        // Same size as the source at origin 0,0, so drawBitmap copies without scaling; source
        // pixels outside the bitmap leave the new bitmap transparent there.
        val destRect = Rect(intCropRect).apply { offsetTo(0, 0) }

        // A crop rect with zero width or height makes createBitmap throw.
        val cropped = Bitmap.createBitmap(srcRect.width(), srcRect.height(), Bitmap.Config.ARGB_8888)
        Canvas(cropped).drawBitmap(originalBitmap, srcRect, destRect, null)
        return cropped
    }

    private fun getPhotoBitmap(): Bitmap {
        val drawable = mBinding.photoView.drawable
        return drawable.toBitmap()
    }

    private fun loadPhoto() {
        // Both caches are skipped so each call reads the image from its source again, which
        // resetPhoto relies on to restore the unedited photo.
        Glide.with(this)
                .load(viewModel.tagName)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(mBinding.photoView)
    }

    private fun initViewModel() {
        viewModel.presetTagType = navArgs.selectedDeviceProfile
        viewModel.tagName = navArgs.keySelectedImageUrl
        // This flag is handed back unchanged as the first navigation argument in state 1.
        viewModel.selectedDevice.set(navArgs.isRestoreTagDetail)
    }

    private fun rotateLeft() {
        mBinding.photoView.setRotationBy(-90f)
    }

    private fun resetPhoto() {
        mBinding.photoView.setRotationTo(0f)
        // If the progress changes, setting it fires onProgressChanged, which sets a rotation of
        // 180 - 180 = 0 again.
        mBinding.rotateSeekBar.progress = 180
        loadPhoto()
    }


    private fun saveEditedPhoto(): Boolean {
        val croppedImage = cropBitmap()
        // A new file is created on every save.
        val imageFile = PhotoFileFactory().createImageFile(activity as Context)

        val outputStream = BufferedOutputStream(FileOutputStream(imageFile))
        // JPEG at quality 70; close flushes the buffered bytes to the file.
        croppedImage.compress(Bitmap.CompressFormat.JPEG, 70, outputStream)
        outputStream.close()
        // If presetTagType is null, neither field is set, but the save still reports success.
        viewModel.presetTagType?.avatarUrl = imageFile.absolutePath
        viewModel.presetTagType?.localAvatarImageName = ""
        // Always true, so a non-demo save always goes on to emit state 1.
        return true
    }

    private fun showDemoDialog() {
        val context = requireContext()
        val syncupDialogItems = SyncUpDialogItems().apply {
            title = context.getString(R.string.demo_edit_photo_save_title)
            message = context.getString(R.string.demo_edit_photo_save_description)
            btnPrimaryText = context.getString(R.string.got_it)
        }
        DialogHolder.controller.showSyncUpDialog(context, syncupDialogItems, {
            onDemoDialogClick()
        })
        // The demo dialog can be left only through its button.
        DialogHolder.controller.disableMainCancelOnTouchOutside()
    }

    private fun onDemoDialogClick() {
        DialogHolder.controller.dismissMainDialog()
        // In demo mode nothing is written, and emitting 1 just navigates back.
        viewModel.emitState1()
    }

    private fun observeState() {
        // 2 resets, 3 saves or shows the demo notice, and 1 navigates; any other value is ignored.
        viewModel.stateEvents.observe(viewLifecycleOwner, Observer {
            when (it) {
                2 -> {
                    resetPhoto()
                }
                3 -> {
                    if (NetworkChecker().isDemo) showDemoDialog()
                    else if (saveEditedPhoto()) {
                        viewModel.emitState1()
                    }
                }
                1 -> {
                    // isFromEditPhoto tells the destination that the preset came from this editor.
                    val direction = EditPhotoFragmentDirections.actionToDeviceProfileFragment(
                        viewModel.selectedDevice.get(),
                        selectedDeviceProfile = viewModel.presetTagType, isFromEditPhoto = true
                    )

                    navController.navigate(direction)

                }
            }
        })
    }

    override fun getInstabugName(): String {
        // Returns the fully qualified class name.
        return this.javaClass.name
    }

    override fun onAccept() {
        // Accepting leads to state 3, which saves the photo.
        viewModel.emitState3()
    }

    override fun onDecline() {
        // Declining leads to state 2, which resets the rotation and reloads the photo.
        viewModel.emitState2()
    }

    companion object
}
