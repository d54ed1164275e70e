/*
 * Dialog that shows where a surge applies and by how much. newInstance packs the coordinate and
 * percentage into arguments. onCreateView builds and attaches the presenter and reads the
 * arguments back, and onViewCreated starts the geocode request. The presenter then calls
 * showGeoCode, which stops the loading shimmer and fills in the address text, or showError, which
 * shows a message and closes the dialog.
 */
package com.ixdenix.driver.ui.core.home.surgedialog.ui

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.facebook.shimmer.Shimmer
import com.google.android.gms.maps.model.LatLng
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.DialogSurgeInfoBinding
import com.ixdenix.driver.ui.base.BaseDialogFragment
import com.ixdenix.driver.ui.core.diagnostics.models.GeoCode
import com.ixdenix.driver.ui.core.home.surgedialog.SurgeInfoDialogContract
import com.ixdenix.driver.ui.core.home.surgedialog.di.DaggerSurgeInfoComponent
import com.ixdenix.driver.utility.CommonTasks

class SurgeInfoDialogFragment() : BaseDialogFragment(), SurgeInfoDialogContract.SurgeInfoView,
    View.OnClickListener {
    private lateinit var mPresenter: SurgeInfoDialogContract.SurgeInfoPresenter
    private var binding: DialogSurgeInfoBinding? = null
    private var location: LatLng? = null
    private var surgePercentage = 0L
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val mBinding: DialogSurgeInfoBinding
        get() = binding!!

    /**
     * Runs from onCreateView, so each recreated view builds and attaches a fresh presenter.
     */
    private fun setupPresenter() {
        mPresenter = DaggerSurgeInfoComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent()).build()
            .presenter
        mPresenter.attachView(this)
        if (arguments != null) {
            // These keys must match the ones written in newInstance.
            location = requireArguments().getParcelable("lat_lng")
            surgePercentage = requireArguments().getLong("surge_percentage")
        } else {
            // Without arguments there is no location to look up, so the dialog closes; location
            // stays null and no request is made.
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setupPresenter()
        binding = DialogSurgeInfoBinding.inflate(getLayoutInflater(), container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After detaching, late geocode responses find no active view and are ignored.
        mPresenter.detachView()
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.titleText.setOnClickListener(this)
        // A null location, as when no arguments were given, skips the request.
        location?.let { mPresenter.fetchGeoCode(it) }
    }

    override fun showError() {
        showMessageRes(R.string.there_is_something_wrong_try_again)
        dismiss()
    }

    override fun showGeoCode(geoCode: GeoCode) {
        mBinding.shimmerLayout.setShimmer(
            Shimmer.AlphaHighlightBuilder()
                .setBaseAlpha(1f)
                .setHighlightAlpha(.0f)
                .build()
        )
        mBinding.shimmerLayout.stopShimmer()
        mBinding.shimmerLayout.clearAnimation()
        mBinding.detailsLayout.visibility = View.GONE
        mBinding.valueText.clearAnimation()

        // fromHtml renders markup in the string resource; a surge of 25 is inserted as "25%" after
        // the address.
        mBinding.valueText.setText(
            Html.fromHtml(
                this.getString(
                    R.string.surge_info_text,
                    geoCode.address,
                    surgePercentage.toString() + "%"
                )
            )
        )
        mBinding.descriptionText.setText(geoCode.address)
        mBinding.valueText.visibility = View.VISIBLE
        mBinding.titleText.visibility = View.VISIBLE

    }

    override fun onClick(v: View) {
        if (v == mBinding.titleText) {
            dismiss()
        }
    }

    companion object {
        fun newInstance(latLng: LatLng?, surgePercentage: Long): SurgeInfoDialogFragment {
            val args = Bundle()
            // latLng may be null; the dialog then opens without starting a geocode request.
            args.putParcelable("lat_lng", latLng)
            args.putLong("surge_percentage", surgePercentage)
            val fragment = SurgeInfoDialogFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
