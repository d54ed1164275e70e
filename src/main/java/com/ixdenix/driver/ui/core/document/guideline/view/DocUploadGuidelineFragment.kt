/*
 * Shows the guidelines for uploading one document and forwards taps on its document card to the
 * hosting context. The DocumentOption arrives in the arguments bundle written by newInstance.
 * onCreateView attaches this fragment to a new presenter and inflates the binding, and then
 * onViewCreated hands the option to the presenter, which calls back into the view methods here.
 * Every view method dereferences the binding with !!, so these methods work only between
 * onCreateView and onDestroyView; onDestroyView detaches the presenter before clearing the
 * binding.
 */
package com.ixdenix.driver.ui.core.document.guideline.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentDocGuidelineBinding
import com.ixdenix.driver.domain.entity.document.DocCompliance
import com.ixdenix.driver.domain.entity.document.DocumentOption
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.core.document.guideline.DocUploadGuidelineContract
import com.ixdenix.driver.ui.core.document.guideline.di.DaggerDocUploadGuidelineComponent
import com.ixdenix.driver.utility.CommonTasks
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.io.Serializable

class DocUploadGuidelineFragment : BaseFragment(),
    DocUploadGuidelineContract.DocUploadGuidelineView,
    View.OnClickListener {
    /**
     * Set only in onAttach, and only when the host context implements
     * OnUploadDocumentsClickListener. Otherwise it stays null and card taps are dropped.
     */
    private var listener: OnUploadDocumentsClickListener? = null
    private lateinit var presenter: DocUploadGuidelineContract.DocUploadGuidelinePresenter
    private var binding: FragmentDocGuidelineBinding? = null
    private val bindings: FragmentDocGuidelineBinding?
        get() = binding

    /**
     * Returns null when the fragment has no arguments; otherwise it casts the stored value to
     * DocumentOption.
     */
    private val documentOption: DocumentOption?
        get() {
            val bundle: Bundle? = arguments
            if (bundle != null) {
                val option: Serializable? = bundle.getSerializable(ARGUMENT_DOCUMENT_TYPE)
                return option as DocumentOption
            }

            return null
        }

    /**
     * Builds the component from the app-wide component and attaches this fragment, so the
     * presenter already has a view when loadDocumentOption runs.
     */
    private fun initPresenter() {
        val appComponent = DaggerDocUploadGuidelineComponent.builder()
            .setDriverAppComponent(
                CommonTasks.getAppComponent()
            )
            .build()
        presenter = appComponent.presenter
        presenter.attachView(this)
    }

    /**
     * The enabled and disabled states differ in the click listener, focusability, background
     * colour and ripple foreground. For example, false leaves the card untappable, unfocusable,
     * plain-coloured and without touch feedback.
     */
    override fun setSubmitEnabled(isEnabled: Boolean) {
        bindings!!.docCard.setOnClickListener(if (isEnabled) this else null)
        bindings!!.docCard.isFocusable = isEnabled
        val cardColor: Int = if (isEnabled) R.color.global_card_color else R.color.global_background
        bindings!!.docCard.setCardBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                cardColor,
                requireContext().theme
            )
        )

        // Resolves the theme's selectableItemBackground attribute to a drawable resource id, which
        // serves as the touch-feedback foreground.
        val typedValue: TypedValue = TypedValue()
        requireContext().theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            typedValue, true
        )
        val foreground: Drawable? = ResourcesCompat.getDrawable(
            resources, typedValue.resourceId,
            requireContext().theme
        )
        bindings!!.docCard.foreground = if (isEnabled) foreground else null
    }

    override fun hideGuidelines() {
        bindings!!.guidelineView.visibility = View.GONE
    }

    /**
     * Shows the top card that holds the compliance details; hideProgress hides the same card.
     */
    override fun showProgress() {
        bindings!!.topCard.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        bindings!!.topCard.visibility = View.GONE
    }

    override fun hideSubtitle() {
        bindings!!.titleText.visibility = View.GONE
    }

    /**
     * The name is always written. The icon, status text and tint change only when compliance is
     * non-null.
     */
    override fun showCompliance(name: String?, compliance: DocCompliance?) {
        bindings!!.descriptionText.text = name
        if (compliance != null) {
            bindings!!.iconImage.setImageResource(compliance.iconRes)
            bindings!!.stepTitle.text = compliance.status
            bindings!!.stepTitle.setTextColor(compliance.getColor())
            bindings!!.iconImage.setColorFilter(compliance.getColor())
        }
    }

    override fun setGuidelines(array: Array<String>?) {
        bindings!!.guidelineView.setGuidelines(array)
    }

    override fun setDocPlaceHolderImage(url: String?) {
        // A null or empty url shows the built-in selfie guide drawable, and a null activity leaves
        // the image cleared.
        if (TextUtils.isEmpty(url)) {
            bindings!!.stepImage.setImageDrawable(
                activity?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.ic_document_guide_selfie
                    )
                }
            )
            return
        }

        // While Picasso loads, a shimmer runs as the placeholder with a repeat count of 2. Both
        // callbacks stop it, so the animation ends whether the load succeeds or fails.
        val shimmerDrawable: ShimmerDrawable = ShimmerDrawable()

        val shimmer: Shimmer = Shimmer.ColorHighlightBuilder()
            .setAutoStart(true)
            .setBaseColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.global_shimmer_background,
                    requireContext().theme
                )
            )
            .setBaseAlpha(1f)
            .setRepeatCount(2)
            .setHighlightColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.global_shimmer_highlight,
                    requireContext().theme
                )
            )
            .build()

        shimmerDrawable.setShimmer(shimmer)
        Picasso.get().load(url)
            .fit()
            .centerCrop()
            .placeholder(shimmerDrawable)
            .into(bindings!!.stepImage, object : Callback {
                override fun onSuccess() {
                    shimmerDrawable.stopShimmer()
                }

                override fun onError(e: Exception) {
                    shimmerDrawable.stopShimmer()
                }
            })
    }

    override fun showExpiryDate(expiryDate: String?) {
        bindings!!.titleText.text =
            getString(R.string.document_placeholder_expiry_date_format, expiryDate)
        bindings!!.titleText.visibility = View.VISIBLE
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnUploadDocumentsClickListener) {
            listener = context
        }
    }

    override fun onClick(view: View) {
        // Only the document card (the add-document card) is forwarded. Any other click is ignored.
        if (view.id == R.id.docCard) {
            listener?.onUploadDocumentsClick()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter is created here, and the binding is inflated before onViewCreated, because
        // loadDocumentOption immediately calls view methods that need both.
        initPresenter()
        binding = FragmentDocGuidelineBinding.inflate(
            layoutInflater, container,
            false
        )
        return bindings!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching comes before the binding is cleared, since any view call after clearing would
        // throw on bindings!!.
        presenter.detachView()
        binding = null
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)

        val documentOption: DocumentOption? = this.documentOption
        // Without arguments nothing is loaded, so this code never sets a click listener on the
        // card.
        if (documentOption != null) {
            presenter.loadDocumentOption(documentOption)
        }
    }

    override fun showGuidelines() {
        bindings!!.guidelineView.visibility = View.VISIBLE
    }

    interface OnUploadDocumentsClickListener {
        fun onUploadDocumentsClick()
    }

    companion object {
        private const val ARGUMENT_DOCUMENT_TYPE = "document_option"

        /**
         * Stores the option, which may be null, under the argument key so that the documentOption
         * getter can read it back, including after the fragment is recreated.
         */
        fun newInstance(documentOption: DocumentOption?): DocUploadGuidelineFragment {
            val bundle: Bundle = Bundle()
            bundle.putSerializable(ARGUMENT_DOCUMENT_TYPE, documentOption)
            val fragment: DocUploadGuidelineFragment = DocUploadGuidelineFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
