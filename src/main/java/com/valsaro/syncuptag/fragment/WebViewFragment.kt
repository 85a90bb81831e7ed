/*
 * Shows the page at the URL from the navigation arguments inside a WebView, with a progress flag
 * from FlagViewModel bound to the layout. onCreateView inflates the binding, sets the flag to true
 * and puts the title on the current destination's label. onViewCreated then passes the title to
 * the main activity, sets up the WebView client and starts the load. It relies on onCreateView
 * running first, because it reads the lateinit binding.
 */
package com.valsaro.syncuptag.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.WebViewBinding
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.FlagViewModel

class WebViewFragment : BaseFragment() {
	private lateinit var mBinding: WebViewBinding

	private val navArgs: WebViewFragmentArgs by navArgs()
	private val navController by lazy { findNavController() }
	private val viewModel: FlagViewModel by viewModels()
  override fun getInstabugName(): String = "com.valsaro.syncuptag.fragment.WebViewFragment"
	
  override fun onCreateView (
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
		mBinding = DataBindingUtil.inflate(
			inflater, R.layout.fragment_web_view, container, false)

    // The flag stays true until the first page fires onPageFinished, where the client sets it back
    // to false.
    viewModel.flag.set(true)

		navController.currentDestination?.label = navArgs.title

		mBinding.apply {
			this.setViewModel(this@WebViewFragment.viewModel)
			setLifecycleOwner(viewLifecycleOwner)
		}

		return mBinding.root
	}
	
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
    super.onOptionsItemSelected(item)

    // Whatever super returns, every item counts as handled here, so the method always returns
    // true.
    mainActivity?.clearSelection()

		return true
	}
	
	override fun onViewCreated(view: View, bundle: Bundle?) = with(mBinding) {
		super.onViewCreated(view, bundle)

		if(navArgs.isBackRequired){
			mainActivity?.setError(navArgs.isBackRequired, navArgs.title)
		}else{
			mainActivity?.showMessage(navArgs.title)
		}

		webView.settings.apply {
			builtInZoomControls = true
			javaScriptEnabled = true
		}

    webView.webViewClient = object: WebViewClient() {
			override fun onPageFinished(view: WebView?, url: String?) {
				super.onPageFinished(view, url)
				this@WebViewFragment.viewModel.flag.set(false)
			}

			// Phone links open the dialer; all other links load inside this web view.
			override fun shouldOverrideUrlLoading(
				view: WebView, request: WebResourceRequest?): Boolean {

				// A URL such as "tel:" followed by a number is handed to the dialer as an
				// ACTION_DIAL intent.
				if (request?.url.toString().startsWith("tel:")) {
					val intent = Intent(
						Intent.ACTION_DIAL, Uri.parse(request?.url.toString()))
					startActivity(intent)
					view.reload()
				} else {
					view.loadUrl(request?.url.toString())
				}

				// Returning true stops the WebView's own navigation, so the loadUrl call above
				// does the loading.
				return true
			}
		}
		webView.loadUrl(navArgs.url)
	}

	companion object
}
