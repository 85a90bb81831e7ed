/*
 * Shows the details screen for a virtual boundary: a safe zone name field, a tracker list fed to
 * LufTagAdapter, and a footer row of avatars for the trackers assigned to the boundary.
 * onCreateView creates the adapter and the binding and hands both view models to the layout.
 * onViewCreated then calls updateTrackerFilters, sets up the text field and starts two observers.
 * One observer joins the assigned ids with the tracker list and redraws the footer on each change;
 * the other pushes the assigned trackers into the adapter. Tracker updates that the adapter
 * requests are passed on to TagUpdateViewModel.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveDataReactiveStreams
import app.databinding.VbDetailsBinding
import app.geo.PairCombiner as ZipPair
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.adapter.LufTagAdapter
import com.valsaro.syncuptag.adapter.LufTagAdapter.LufListener
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.model.loadAvatarDrawable
import com.valsaro.syncuptag.viewmodel.TagUpdateViewModel
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel
import image.transform.CircleBorderTransform
import io.reactivex.Single
import io.reactivex.Flowable

class VbDetailsFragment : BaseFragment(), LufListener {

    /**
     * Scoped to the activity, so this boundary state is shared with other fragments of that
     * activity, while deviceTagViewModel below lives only as long as this fragment.
     */
    private val virtualBoundaryViewModel by activityViewModels<VirtualBoundaryViewModel>()
    private val deviceTagViewModel: TagUpdateViewModel by viewModels()
    private lateinit var binding: VbDetailsBinding
    /**
     * Assigned in onCreateView, which runs before the observers in onViewCreated can call
     * submitTags.
     */
    lateinit var lufTagsAdapter: LufTagAdapter

    private fun createSafeZoneTextWatcher() = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Any typing clears the editing flag, and it is written only when it is true, so
            // observers are not sent a repeated false on every keystroke.
            if (virtualBoundaryViewModel.editing.value == true) {
                virtualBoundaryViewModel.editing.value = false
            }

            // The hint is blanked while there is text and restored once the field is emptied
            // again.
            if (s.isNotEmpty()) {
                binding.editText.hint = ""
            } else {
                binding.editText.hint = getString(R.string.safe_zone_hint)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start : Int, count : Int, after : Int) {}

        override fun onTextChanged(s: CharSequence, start : Int, before : Int, count : Int) {}
    }

    private fun observeTagsAndNames() {

        // Both LiveData sources become publishers bound to the view lifecycle so that RxJava can
        // combine them.
        val updateTags = LiveDataReactiveStreams.toPublisher(viewLifecycleOwner, virtualBoundaryViewModel.assignedTrackerIds)
        val updatedNames = LiveDataReactiveStreams.toPublisher(viewLifecycleOwner, virtualBoundaryViewModel.trackerList)

        // combineLatest emits nothing until both sources have emitted once, then emits again on
        // each change of either one, pairing the latest ids with the latest tracker list as
        // renderAssignedTags expects.
        LiveDataReactiveStreams.fromPublisher(
            Flowable.combineLatest(updateTags, updatedNames, ZipPair())
        ).observe(viewLifecycleOwner) { renderAssignedTags(it) }
    }

    private fun observeAssignedTags() {
        virtualBoundaryViewModel.assignedTrackers.observe(viewLifecycleOwner) {
            submitTags(it)
        }
    }

    private fun submitTags(list: List<TagDeviceDetail>) {
        lufTagsAdapter.submitList(list)
    }

    private fun renderAssignedTags(pair: Pair<List<String>, List<TagDeviceDetail>>) {
        val assignedTagIds = pair.first
        val tags = pair.second

        // The footer is rebuilt from scratch on each emission, so the views from the previous pair
        // are removed first.
        binding.footerLayout.removeAllViews()
        // With no assigned ids, the footer shows a single none label instead of avatars.
        if (assignedTagIds.isEmpty()) {
            val tagNameTextView = TextView(requireActivity())
            val layoutParams = LinearLayout.LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            )
            layoutParams.setMargins(0, resources.getDimension(R.dimen._9sdp).toInt(), 0, resources.getDimension(R.dimen._9sdp).toInt())
            tagNameTextView.layoutParams = layoutParams
            tagNameTextView.gravity = Gravity.CENTER_VERTICAL
            tagNameTextView.text = getString(R.string.none)
            tagNameTextView.textSize = resources.getDimension(R.dimen._15ssp)
            tagNameTextView.setTextAppearance(R.style.DarkGrey18Medium)
            binding.footerLayout.addView(tagNameTextView)
        } else {
            // Only the first three ids get an avatar; an id with no matching deviceId in the
            // tracker list is skipped with no placeholder, so fewer than three images can appear.
            for (tagId in assignedTagIds.take(3)) {
                val tag = tags.find { it.deviceId == tagId }
                if (tag != null) {
                    val tagImageView = ImageView(requireActivity())
                    val layoutParams = LinearLayout.LayoutParams(
                        resources.getDimension(R.dimen._30sdp).toInt(),
                        resources.getDimension(R.dimen._30sdp).toInt()
                    )
                    layoutParams.setMargins(
                        resources.getDimension(R.dimen._5sdp).toInt(),
                        resources.getDimension(R.dimen._5sdp).toInt(),
                        0,
                        resources.getDimension(R.dimen._5sdp).toInt()
                    )
                    tagImageView.layoutParams = layoutParams
                    tagImageView.contentDescription = getString(R.string.accessibility_vb_assigned_to, tag.name)
                    binding.footerLayout.addView(tagImageView)
                    // The avatar from loadAvatarDrawable is center-cropped first and then given a
                    // circular border of 5 by 5.
                    Glide.with(this).loadAvatarDrawable(tag, requireContext()).transform(
                        CenterCrop(),
                        CircleBorderTransform(5F,5F)
                    ).into(tagImageView)
                }

            }
            // The overflow label counts all ids, including any skipped above: with 5 ids, three
            // avatars are tried and the label reads the plus symbol, a space and 2.
            if (assignedTagIds.size > 3) {
                val tagNameTextView = TextView(requireActivity())
                val layoutParams = LinearLayout.LayoutParams(
                    WRAP_CONTENT,
                    WRAP_CONTENT
                )
                layoutParams.setMargins(
                    resources.getDimension(R.dimen._10sdp).toInt(),
                    resources.getDimension(R.dimen._12sdp).toInt(),
                    0,
                    resources.getDimension(R.dimen._12sdp).toInt()
                )
                tagNameTextView.layoutParams = layoutParams
                tagNameTextView.gravity = Gravity.CENTER_VERTICAL
                tagNameTextView.text = getString(R.string.symbol_plus) + " " + (assignedTagIds.size - 3).toString()
                tagNameTextView.setTextAppearance(R.style.LightGrey16Medium)
                binding.footerLayout.addView(tagNameTextView)
            }
        }
    }

    override fun trackScreenView() {
    }

    override fun getInstabugName(): String {
        return "com.valsaro.syncuptag.fragment.VbDetailsFragment"
    }

    /**
     * LufTagAdapter calls this through LufListener, and the update Single is returned unchanged
     * from TagUpdateViewModel.
     */
    override fun requestLufUpdate(tag: TagDeviceDetail): Single<Tracker> {
        return deviceTagViewModel.updateTracker(tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment passes itself as the adapter's LufListener, so tracker update requests come
        // back through requestLufUpdate.
        lufTagsAdapter = LufTagAdapter(requireContext(), this)
        val viewBinding = VbDetailsBinding.inflate(inflater, container, false)
        viewBinding.recyclerView.adapter = lufTagsAdapter
        with(viewBinding) {
            binding = this
            setDetailsViewModel(deviceTagViewModel)
            setViewModel(virtualBoundaryViewModel)
            // Using viewLifecycleOwner lets the layout's bindings observe LiveData from both view
            // models only while the view exists.
            lifecycleOwner = viewLifecycleOwner
        }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before the observers are attached below.
        virtualBoundaryViewModel.updateTrackerFilters()
        binding.editText.hint = getString(R.string.safe_zone_hint)
        binding.editText.addTextChangedListener(createSafeZoneTextWatcher())

        observeTagsAndNames()
        observeAssignedTags()
    }
}
