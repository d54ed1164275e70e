/*
 * Renders the driver account screen: profile header, commission rates, payout method, active
 * vehicle, badge counts and a subscription widget, each filled by a presenter callback into this
 * view. onCreateView builds the presenter and resolves driverTypeRes before inflating, so both
 * exist before any callback arrives. onViewCreated wires the static click handlers and observes
 * the activity-scoped SubscriptionViewModel. Loads start when setUserVisibleHint reports the
 * fragment visible, or in onResume when ProfilePreference flags a reload. isSubscriptionActive is
 * shared between the subscription observer and showCommission, so whichever of the two arrives
 * first, an active package's rate stays in the ride slot.
 */
package com.ixdenix.driver.ui.core.profile.profilehome.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.driver.R
import com.ixdenix.driver.common.preference.ProfilePreference
import com.ixdenix.driver.databinding.FragmentAccountBinding
import com.ixdenix.driver.databinding.IncludeDriverProfileBinding
import com.ixdenix.driver.databinding.IncludeServiceCommissionBinding
import com.ixdenix.driver.domain.entity.DriverTypeRes
import com.ixdenix.driver.domain.entity.document.profile.DriverAccountData
import com.ixdenix.driver.domain.entity.document.profile.Vehicle
import com.ixdenix.driver.domain.entity.profile.BadgeComplimentStatEntity
import com.ixdenix.driver.domain.entity.profilev2.Account
import com.ixdenix.driver.domain.entity.profilev2.DriverProfile
import com.ixdenix.driver.domain.entity.profilev2.ProfileData
import com.ixdenix.driver.domain.entity.subscription.status.SubscriptionStatus
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.core.about.view.AboutActivity
import com.ixdenix.driver.ui.core.document.vehicle.view.VehicleDocActivity
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity
import com.ixdenix.driver.ui.core.home.homemain.viewmodel.SubscriptionViewModel
import com.ixdenix.driver.ui.core.policies.PoliciesActivity
import com.ixdenix.driver.ui.core.profile.payoutmethod.view.PaymentMethodActivity
import com.ixdenix.driver.ui.core.profile.profilehome.AccountContract
import com.ixdenix.driver.ui.core.profile.profilehome.di.DaggerAccountComponent
import com.ixdenix.driver.ui.core.profile.profileinfo.view.ProfileInfoActivity
import com.ixdenix.driver.ui.core.profile.saveadress.addresslist.view.SaveAddressListActivity
import com.ixdenix.driver.ui.core.setting.settinghome.view.SettingHomeActivity
import com.ixdenix.driver.ui.core.subscription.SubscriptionPackageStatus
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.NavigationUtil
import com.ixdenix.driver.utility.animateVisibility
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.setTextColorCompat
import com.ixdenix.driver.utility.showView
import com.ixdenix.driver.utility.startActivityOf
import com.ixdenix.driver.utility.customview.widget.PaymentMethodWidget
import com.ixdenix.imageloader.RemoteSVGLoader
import com.squareup.picasso.Picasso

class AccountFragment : BaseFragment(), AccountContract.AccountView {

    private var _binding: FragmentAccountBinding? = null
    /**
     * checkNotNull throws IllegalStateException when this is read before onCreateView or after
     * onDestroyView clears the backing field.
     */
    private val binding: FragmentAccountBinding get() = checkNotNull(_binding)

    private var _driverProfileBinding: IncludeDriverProfileBinding? = null
    /**
     * Alias for the included profile layout inside binding, set in onCreateView and cleared in
     * onDestroyView together with binding.
     */
    private val driverProfileBinding: IncludeDriverProfileBinding get() = checkNotNull(_driverProfileBinding)

    private var _serviceCommissionBinding: IncludeServiceCommissionBinding? = null
    private val serviceCommissionBinding: IncludeServiceCommissionBinding get() = checkNotNull(_serviceCommissionBinding)

    private lateinit var mPresenter: AccountContract.AccountPresenter
    private var subscriptionViewModel: SubscriptionViewModel? = null
    /**
     * Set by onSubscriptionStatusChanged and read by showCommission: when true, showCommission
     * leaves the ride commission text and its check icon as the subscription observer wrote them.
     */
    private var isSubscriptionActive = false
    /**
     * Assigned in onCreateView from the session's driver type; showCommission and bindVehicleImage
     * read it for icon resources and URLs.
     */
    private lateinit var driverTypeRes: DriverTypeRes
    /**
     * The cast runs on first use, in showProfileInfo, and throws ClassCastException if the host
     * activity is not HomeMainActivity.
     */
    private val homeMainActivity: HomeMainActivity by lazy { resolveHomeMainActivity() }

    /**
     * The panel shows only when the config allows commission display and at least one service is
     * enabled. Slots map third to rides, second to parcels and first to food. For example,
     * canDoParcels alone with parcelCommissionRate 10 gives "10%" in the second slot and the
     * not_applicable string in the other two.
     */
    private fun showCommission(profile: DriverProfile) {
        val config = profile.profileData.config
        if (config.isShowCommissionRate && (config.canDoPeople || config.canDoParcels || config.canDoFood)) {
            showView(serviceCommissionBinding.commissionMainRl)
            if (config.canDoPeople) {
                // Clearing the drawables here removes the green check that an active subscription
                // adds, so this runs only while no active package is known.
                if (!isSubscriptionActive) {
                    serviceCommissionBinding.thirdValue.text = "${profile.profileData.ride.rideCommissionRate}%"
                    serviceCommissionBinding.noteText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                // Null when the fragment is not attached, in which case the icon ends up with no
                // drawable.
                val fallbackRes = context?.let { getDrawableCompat(it, driverTypeRes.vehicleIconRes) }
                // With no commission icon URL, the local vehicle drawable is used; otherwise the
                // SVG is fetched remotely, with the same fallback passed for both of the last two
                // arguments.
                if (driverTypeRes.commissionIconUrl.isNullOrEmpty()) {
                    serviceCommissionBinding.thirdIcon.setImageDrawable(fallbackRes)
                } else {
                    RemoteSVGLoader.loadSvg(
                        serviceCommissionBinding.thirdIcon.context,
                        serviceCommissionBinding.thirdIcon,
                        driverTypeRes.commissionIconUrl,
                        fallbackRes,
                        fallbackRes
                    )
                }
            } else {
                // The ride icon is left unchanged in this case.
                serviceCommissionBinding.thirdValue.text = getString(R.string.not_applicable)
            }

            serviceCommissionBinding.secondValue.text =
                if (config.canDoParcels) "${profile.profileData.parcel.parcelCommissionRate}%" else getString(R.string.not_applicable)

            serviceCommissionBinding.firstValue.text =
                if (config.canDoFood) "${profile.profileData.food.foodCommissionRate}%" else getString(R.string.not_applicable)
        } else {
            hideView(serviceCommissionBinding.commissionMainRl)
        }
    }

    /**
     * The listener captures this account, so each showProfileInfo call replaces it with the latest
     * data; activity!! throws if the tap arrives after detach.
     */
    private fun setupPayoutMethod(account: Account) {
        binding.paymentMethodWidget.setPayoutMethodData(account)
        binding.paymentMethodWidget.setListener(object : PaymentMethodWidget.PayoutMethodListener {
            override fun onPayoutMethodSelected() {
                startActivity(PaymentMethodActivity.createIntentWithAccount(activity!!, account))
            }
        })
    }

    private fun bindProfile(profile: DriverProfile) {
        val profileInfo = profile.profileData.profile
        driverProfileBinding.nameText.text = profileInfo.name
        driverProfileBinding.phoneText.text = profileInfo.number
        driverProfileBinding.vehicleText.text = profileInfo.city
        driverProfileBinding.ratingText.text = profile.profileData.rating.rating
        Picasso.get().load(CommonTasks.getInAppUrl(profileInfo.profilePic))
            .placeholder(R.drawable.default_profile_pic_bg)
            .into(driverProfileBinding.avatarView)
        // Badge states: 2 = suspended, 1 = verified, 0 = unverified
        if (profileInfo.isSuspended) {
            // Suspension is checked first, so a driver who is both suspended and verified gets
            // state 2.
            driverProfileBinding.statusBadge.setStatusBadge(2)
        } else if (profileInfo.isVerified) {
            driverProfileBinding.statusBadge.setStatusBadge(1)
        } else {
            driverProfileBinding.statusBadge.setStatusBadge(0)
        }
    }

    /**
     * Null registration or model names leave the corresponding text empty.
     */
    private fun bindVehicle(vehicle: Vehicle) {
        binding.bottomText.text = vehicle.registration?.name
        binding.titleText.text = vehicle.model?.name
        // True for every compliance id except exactly 1L, including a missing compliance object.
        if (vehicle.compliance?.id == null || vehicle.compliance?.id != 1L) {
            animateVisibility(binding.secondRow)
            binding.secondIcon.visibility = View.GONE
        }
        bindVehicleImage()
        showView(binding.vehicleInfoRl)
    }

    /**
     * Re-registered on every showProfileInfo, so the click always opens the most recently loaded
     * profile data.
     */
    private fun setupProfileClick(profileData: ProfileData) {
        binding.contentLayout.setOnClickListener { onProfileClick(profileData, it) }
    }

    private fun onProfileClick(profileData: ProfileData, view: View) {
        startActivity(ProfileInfoActivity.createIntent(requireActivity(), profileData))
        CommonTasks.getCoreEventService().logProfileClick()
    }

    /**
     * Bound once per view; these targets do not depend on loaded data.
     */
    private fun setupClickListeners() {
        binding.headerLayout.setOnClickListener { onAboutClick(it) }
        // This layout opens PoliciesActivity; the subscription screen is reached through
        // subscriptionWidget.
        binding.subscriptionLayout.setOnClickListener { onPoliciesClick(it) }
        binding.subscriptionWidget.setOnClickListener { onSubscriptionClick(it) }
        binding.footerLayout.setOnClickListener { onSaveAddressClick(it) }
    }

    private fun onAboutClick(view: View) {
        startActivity(Intent(requireActivity(), AboutActivity::class.java))
    }

    private fun onPoliciesClick(view: View) {
        startActivity(Intent(activity, PoliciesActivity::class.java))
        CommonTasks.getCoreEventService().logPoliciesClick()
    }

    private fun onSubscriptionClick(view: View) {
        // The status passed may be null if the ViewModel has not been created or has no status
        // yet.
        NavigationUtil.openSubscriptionScreen(activity, subscriptionViewModel?.subscriptionStatus)
    }

    private fun onSaveAddressClick(view: View) {
        // Does nothing when the fragment is detached.
        activity?.startActivityOf(SaveAddressListActivity::class.java)
    }

    /**
     * logoutLayout leads to the settings screen; infoLayout opens the same ProfileInfoActivity as
     * contentLayout but logs no event.
     */
    private fun setupSettingsClick(profileData: ProfileData) {
        binding.logoutLayout.setOnClickListener { onSettingsClick(profileData, it) }
        driverProfileBinding.infoLayout.setOnClickListener { onEditProfileClick(profileData, it) }
    }

    private fun onSettingsClick(profileData: ProfileData, view: View) {
        startActivity(SettingHomeActivity.createIntent(requireActivity(), profileData))
        CommonTasks.getCoreEventService().logSettingsClick()
    }

    private fun onEditProfileClick(profileData: ProfileData, view: View) {
        startActivity(ProfileInfoActivity.createIntent(requireActivity(), profileData))
    }

    /**
     * Only compliance id 1L counts as verified (green text and default gradient); null compliance
     * or any other id shows the orange unverified state.
     */
    private fun bindComplianceStatus(driverAccountData: DriverAccountData) {
        if (driverAccountData.compliance?.id == 1L) {
            driverProfileBinding.viewProfileTv.setTextColor(ContextCompat.getColor(requireActivity(), R.color.green_Statuscolor))
            driverProfileBinding.viewProfileTv.setText(R.string.driver_verified)
            driverProfileBinding.divider.background = ContextCompat.getDrawable(requireActivity(), R.drawable.account_metrics_default_gradient)
        } else {
            driverProfileBinding.viewProfileTv.setTextColorCompat(R.color.orange_Statuscolor)
            driverProfileBinding.viewProfileTv.setText(R.string.unverified)
            driverProfileBinding.divider.background = ContextCompat.getDrawable(requireActivity(), R.drawable.gradient_line_yellowish_brown)
        }
    }

    private fun resolveHomeMainActivity(): HomeMainActivity {
        return activity as HomeMainActivity
    }

    /**
     * Must run before any mPresenter call; onCreateView does it first, so a fresh presenter is
     * built and attached for each view and detached in onDestroyView.
     */
    private fun initPresenter() {
        mPresenter = DaggerAccountComponent.builder()
            .setComponent(CommonTasks.getAppComponent())
            .build()
            .getPresenter()
        mPresenter.attachView(this)
    }

    /**
     * Scoped to the activity, so the same ViewModel instance and its latest status are shared
     * across the host's fragments; observing with viewLifecycleOwner stops delivery once this view
     * is destroyed.
     */
    private fun initViewModel() {
        subscriptionViewModel = ViewModelProvider(requireActivity()).get(SubscriptionViewModel::class.java)
        subscriptionViewModel?.subscriptionLiveData?.observe(viewLifecycleOwner) { subscriptionStatus ->
            onSubscriptionStatusChanged(subscriptionStatus)
        }
    }

    /**
     * The widget is updated for every status. The flag becomes true only when data, activePackage
     * and a status equal to SubscriptionPackageStatus.getActiveStatus() are all present; every
     * other path sets it false and leaves the commission text as showCommission wrote it.
     */
    private fun onSubscriptionStatusChanged(subscriptionStatus: SubscriptionStatus) {
        CommonTasks.updateSubscriptionWidget(subscriptionStatus, binding.subscriptionWidget)
        if (subscriptionStatus.data == null) {
            isSubscriptionActive = false
            return
        }
        if (subscriptionStatus.data?.activePackage == null) {
            isSubscriptionActive = false
            return
        }
        if (subscriptionStatus.data?.activePackage?.status == SubscriptionPackageStatus.getActiveStatus()) {
            isSubscriptionActive = true
            // Overwrites the ride commission slot with the subscription rate and adds a right-side
            // green check with 12dp padding.
            serviceCommissionBinding.thirdValue.text = subscriptionStatus.data?.commissionRate.toString()
            serviceCommissionBinding.noteText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.green_check_round, 0)
            serviceCommissionBinding.noteText.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.dimen_12dp)
            return
        }
        isSubscriptionActive = false
    }

    /**
     * Same local-or-remote pattern as the commission icon, but with referralIconRes as the
     * fallback and vehicleProfileIconUrl as the remote source.
     */
    private fun bindVehicleImage() {
        val fallbackRes = context?.let { getDrawableCompat(it, driverTypeRes.referralIconRes) }
        if (driverTypeRes.vehicleProfileIconUrl.isNullOrEmpty()) {
            binding.firstIcon.setImageDrawable(fallbackRes)
        } else {
            RemoteSVGLoader.loadSvg(
                binding.firstIcon.context,
                binding.firstIcon,
                driverTypeRes.vehicleProfileIconUrl,
                fallbackRes,
                fallbackRes
            )
        }
    }

    private fun onVehicleDocClick(vehicle: Vehicle, view: View) {
        startActivity(VehicleDocActivity.createIntent(requireActivity(), vehicle))
        CommonTasks.getCoreEventService().logVehicleDocClick()
    }

    /**
     * With no active vehicle the panel is hidden and the compliance text is not updated, so it
     * keeps whatever an earlier call set.
     */
    override fun showAccountData(driverAccountData: DriverAccountData) {
        val vehicle = driverAccountData.activeVehicle
        if (vehicle == null) {
            hideView(binding.vehicleInfoRl)
            return
        }
        bindComplianceStatus(driverAccountData)
        bindVehicle(vehicle)
        // The listener captures this vehicle, so the document screen opens for the vehicle from
        // the latest load.
        binding.vehicleInfoRl.setOnClickListener { onVehicleDocClick(vehicle, it) }
    }

    override fun showBadgeStats(badgeComplimentStatEntity: BadgeComplimentStatEntity) {
        // contentLayout is also the profile click target, so it becomes visible once badge stats
        // arrive.
        binding.contentLayout.visibility = View.VISIBLE
        binding.badgeCountWidget.setBadgeComplimentCount(badgeComplimentStatEntity)
    }

    /**
     * Order matters: the presenter and driverTypeRes are set before inflation, and the two include
     * aliases are taken from binding immediately after it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initPresenter()
        val session = CommonTasks.getSession()
        driverTypeRes = CommonTasks.getRemoteConfigService().resolveDriverTypeRes(
            session.getDriverTypeId(),
            session.getDriverType()
        )
        _binding = FragmentAccountBinding.inflate(layoutInflater, container, false)
        _driverProfileBinding = binding.driverProfile
        _serviceCommissionBinding = binding.serviceCommission
        return binding.root
    }

    /**
     * The presenter is detached before the bindings are nulled; after this point any binding
     * getter throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
        showProgressBar()
        subscriptionViewModel?.subscriptionLiveData?.removeObservers(this)
        _binding = null
        _driverProfileBinding = null
        _serviceCommissionBinding = null
    }

    /**
     * The flag is cleared before loading, so repeated resumes trigger one reload per flag set;
     * badge stats are not reloaded on this path.
     */
    override fun onResume() {
        super.onResume()
        if (ProfilePreference.getOrCreate(activity).isApiCallNeeded()) {
            ProfilePreference.getOrCreate(activity).setApiCallNeeded(false)
            mPresenter.loadProfileInfo(true)
            mPresenter.loadAccountData()
        }
    }

    /**
     * Click handlers and the subscription observer need the binding, so they are set up here
     * rather than earlier.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        initViewModel()
        binding.subscriptionWidget.refresh()
    }

    /**
     * rootLayout is animated back in only after every section is bound, reversing the hide done in
     * setUserVisibleHint.
     */
    override fun showProfileInfo(driverProfile: DriverProfile) {
        bindProfile(driverProfile)
        showCommission(driverProfile)
        setupPayoutMethod(driverProfile.profileData.account)
        setupSettingsClick(driverProfile.profileData)
        setupProfileClick(driverProfile.profileData)
        animateVisibility(binding.rootLayout)
        homeMainActivity.applyKeepScreenOn()
    }

    /**
     * Can be called before the view exists; the view null check keeps binding from being read
     * then. Each visit hides the content, scrolls to the top and reloads profile, account and
     * badge data, then clears the reload flag so the next onResume does not repeat the load.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && view != null) {
            DakPeonSdk.getInstance().showPopup(activity, "account", "home")
            hideView(binding.vehicleInfoRl)
            hideView(binding.rootLayout)
            binding.rootLayout.scrollTo(0, 0)
            mPresenter.loadProfileInfo(false)
            mPresenter.loadAccountData()
            mPresenter.loadBadgeStats()
            // The save-address footer depends on the remote feature flag and is re-evaluated on each
            // visit.
            binding.footerLayout.visibility = if (CommonTasks.getAppComponent().remoteConfigService().isEnabled()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            ProfilePreference.getOrCreate(activity).setApiCallNeeded(false)
        }
    }

    companion object {
        fun newInstance(): AccountFragment = AccountFragment()
    }
}
