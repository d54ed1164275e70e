/*
 * Shows a three-tab pager of rental offers and, when the session's subscription flag is 1, a
 * bottom sheet with commission and subscription cards. It acts as the view for a presenter that
 * Dagger builds in onCreateView. Offer results go to updateOffers, which builds the pager adapter
 * on first use, later pushes each list into the adapter's child fragments, and refreshes the tab
 * counts. Commission and subscription error callbacks each set a loaded flag, and
 * updateBottomSheetVisibility combines the two to hide the sheet and shrink padding. orderId comes
 * from setOrderId, showPickedUp or the rental-flow result, picks the tab to select on the next
 * offer update, and is then cleared.
 */
package com.ixdenix.driver.ui.rides.rental.offer.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentRentalHomeBinding
import com.ixdenix.driver.domain.entity.commission.QuestCommission
import com.ixdenix.driver.domain.entity.rental.RentalOffer
import com.ixdenix.driver.domain.entity.subscription.status.SubscriptionStatus
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.view.SubscriptionPackagesActivity
import com.ixdenix.driver.ui.rides.rental.offer.RentalOfferContract
import com.ixdenix.driver.ui.rides.rental.offer.di.DaggerRentalOfferComponent
import com.ixdenix.driver.ui.rides.rental.offer.model.RentalOfferResponse
import com.ixdenix.driver.ui.rides.rental.offer.view.adapter.RentalViewPagerAdapter
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.view.OngoingRentalFlowActivity
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.customview.AppDialog
import com.ixdenix.driver.utility.setGradientBackgroundColor
import java.util.concurrent.TimeUnit

class RentalOfferHomeFragment : BaseFragment(), RentalOfferContract.RentalOfferView {

    private var selectedTabPosition = 0
    /**
     * Mirrors the last setUserVisibleHint value; onResume reloads only while it is true.
     */
    private var isUserVisible = false

    /**
     * Set to true only by the matching error callback and reset to false by reloadOffers;
     * updateBottomSheetVisibility treats loading as finished only when both flags are true.
     */
    private var isCommissionLoaded = false
    private var isSubscriptionLoaded = false

    private lateinit var presenter: RentalOfferContract.RentalOfferPresenter
    private var binding: FragmentRentalHomeBinding? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var pagerAdapter: RentalViewPagerAdapter? = null

    /**
     * Read once when the fragment instance is created. When the session flag is not 1, the bottom
     * sheet stays hidden and commission and subscription are never requested.
     */
    private val isSubscriptionEnabled = CommonTasks.getSession().subscriptionFlag == 1

    /**
     * The order to bring into view. findOfferTabIndex selects the tab whose list holds it and then
     * clears it, so it steers only the next offer update.
     */
    private var orderId: String? = ""

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment starts. Only an OK result whose "rental_payment" extra is true refetches
     * commission and subscription; the offer lists are not reloaded here.
     */
    private val subscriptionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val hasPaymentUpdate = result.data?.getBooleanExtra("rental_payment", false) == true
            if (hasPaymentUpdate) {
                reloadOffers()
            }
        }
    }

    /**
     * Handled by onRentalFlowResult, which only stores the returned order id; the tab switch
     * happens on a later load, such as the onResume reload while visible.
     */
    private val rentalFlowLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onRentalFlowResult
    )

    /**
     * Used only for analytics: positions 1 and 2 are tracked as the ongoing and accepted tabs, and
     * position 0 or a null tab tracks nothing.
     */
    private val tabSelectListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            when (tab?.position) {
                1 -> CommonTasks.getRideEventHelper().trackOngoingTabSelected()
                2 -> CommonTasks.getRideEventHelper().trackAcceptedTabSelected()
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * Public way to focus an order: stores it and starts a fresh offer load, so that
     * findOfferTabIndex can pick its tab when the results arrive.
     */
    fun setOrderId(orderId: String? = "") {
        this.orderId = orderId
        loadData()
    }

    override fun showRentalOffers(rentalOfferResponse: RentalOfferResponse?) {
        updateOffers(rentalOfferResponse)
    }

    /**
     * Same flow as setOrderId, started from the presenter side after a pickup.
     */
    override fun showPickedUp(orderId: String?) {
        this.orderId = orderId
        loadData()
    }

    /**
     * INVISIBLE rather than GONE keeps the card's layout space reserved while the shimmer runs.
     */
    override fun showCommissionLoading() {
        binding?.let {
            it.llRentalCommissionRoot.visibility = View.INVISIBLE
            it.rentalCommissionShimmer.visibility = View.VISIBLE
        }
    }

    /**
     * Ends the offers loading state by showing the pager and hiding the loader through
     * showOffersView.
     */
    override fun hideWheelProgress() {
        showOffersView()
    }

    /**
     * Reverse of showOffersView: hides the pager and shows the loader layout.
     */
    override fun hideCustomDialog() {
        binding?.run {
            viewPager2Rental.visibility = View.GONE
            loaderLayout.root.visibility = View.VISIBLE
        }
    }

    /**
     * Passing null still builds or updates the pager and strips the counts from all three tab
     * titles.
     */
    override fun showOffersError() {
        updateOffers(null)
    }

    /**
     * Marks the subscription side as finished before updating the sheet, so the sheet can collapse
     * once the commission side has also failed.
     */
    override fun showSubscriptionError() {
        isSubscriptionLoaded = true
        updateBottomSheetVisibility()

        binding?.run {
            clRentalSubscriptionRoot.visibility = View.GONE
            rentalSubscriptionShimmer.visibility = View.GONE
        }
    }

    override fun showCommissionError() {
        isCommissionLoaded = true
        updateBottomSheetVisibility()

        binding?.run {
            llRentalCommissionRoot.visibility = View.GONE
            rentalCommissionShimmer.visibility = View.GONE
        }
    }

    /**
     * A response without data is ignored, which leaves the shimmer as it was. The section shows
     * when a package can be bought or one is already active.
     */
    override fun showSubscriptionStatus(subscriptionStatus: SubscriptionStatus) {
        val data = subscriptionStatus.data ?: return

        val showSection = data.isPackageAvailable || data.activePackage != null

        binding?.run {
            rentalSubscriptionShimmer.visibility = View.GONE
            clRentalSubscriptionRoot.visibility = if (showSection) View.VISIBLE else View.GONE
        }

        if (!showSection) return

        // Resolved once here and reused for the text and icon tints in the branches below.
        val primaryColor = CommonTasks.getColorCompat(requireContext(), R.color.colorPrimary)
        val secondaryColor = CommonTasks.getColorCompat(requireContext(), R.color.secondary)
        val warningColor = CommonTasks.getColorCompat(requireContext(), R.color.colorWarning)

        binding?.run {
            val activePackage = data.activePackage
            when {
                // No active package, so warning colors and the need-to-subscribe text are used.
                activePackage == null -> {
                    subtitleText.setText(R.string.rental_commission_rate_need_to_subscribe)
                    setGradientBackgroundColor(clRentalSubscriptionRoot, R.color.colorWarningLight)
                    subtitleText.setTextColor(warningColor)

                    DrawableCompat.setTint(cardImage.drawable, warningColor)
                    DrawableCompat.setTint(imageFirst.drawable, warningColor)
                    DrawableCompat.setTint(imageSecond.drawable, primaryColor)
                }

                else -> {
                    // expireIn is in seconds and toDays truncates: 172800 gives 2 and 86399 gives
                    // 0. A missing value counts as 0, so it is treated as expired.
                    val remainingDays =
                        TimeUnit.SECONDS.toDays(activePackage.expireIn ?: 0L)

                    subtitleText.setTextColor(primaryColor)

                    DrawableCompat.setTint(imageFirst.drawable, primaryColor)
                    DrawableCompat.setTint(
                        cardImage.drawable,
                        CommonTasks.getColorCompat(requireContext(), R.color.black)
                    )

                    // At least one whole day left fills remainingDays into the valid-for text with
                    // secondary styling; zero days falls through to the expired styling.
                    if (remainingDays > 0) {
                        subtitleText.text = String.format(
                            getString(R.string.rental_commission_rate_valid_for),
                            remainingDays.toString()
                        )
                        setGradientBackgroundColor(clRentalSubscriptionRoot, R.color.secondary)
                        DrawableCompat.setTint(imageSecond.drawable, secondaryColor)
                    } else {
                        subtitleText.setText(R.string.rental_commission_rate_expired)
                        setGradientBackgroundColor(clRentalSubscriptionRoot, R.color.colorPrimarySoft)
                        DrawableCompat.setTint(
                            imageSecond.drawable,
                            CommonTasks.getColorCompat(requireContext(), R.color.colorPrimarySoft)
                        )
                    }
                }
            }
        }
    }


    /**
     * A null commission, null data or a rate of 0 or less hides the card; a rate of 5 fills the
     * earnings text with "5%". Both backgrounds are applied even when the card is hidden.
     */
    override fun showCommission(commission: QuestCommission?) {
        val rate = commission?.data?.rate ?: 0
        val showCard = rate > 0

        binding?.run {
            rentalCommissionShimmer.visibility = View.GONE
            llRentalCommissionRoot.visibility = if (showCard) View.VISIBLE else View.GONE

            setGradientBackgroundColor(tvRentalCommission, R.color.colorPrimary)
            setGradientBackgroundColor(llRentalCommissionRoot, R.color.colorBackgroundSoft)

            if (showCard) {
                val text = String.format(getString(R.string.rental_additional_earnings), "$rate%")
                tvRentalCommission.text = text
            }
        }
    }

    override fun showSubscriptionLoading() {
        binding?.run {
            rentalSubscriptionShimmer.isVisible = true
            clRentalSubscriptionRoot.isVisible = false
        }
    }

    override fun showOrderAlreadyTaken() {
        showToast(getString(R.string.order_already_taken))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter is attached before inflation so it exists for any callback. A new
        // presenter is built each time the view is recreated, and onDestroyView detaches it.
        initPresenter()
        binding = FragmentRentalHomeBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * Drops the binding and the adapter so that late callbacks hit the null checks instead of dead
     * views. The next offer update then rebuilds the pager from scratch.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        binding?.tabLayout?.removeOnTabSelectedListener(tabSelectListener)
        binding = null
        pagerAdapter = null
    }

    /**
     * Reloads only when this page is the one shown to the user, so hidden pages do not fetch.
     */
    override fun onResume() {
        super.onResume()
        if (isUserVisible) {
            loadData()
            reloadOffers()
        }
    }

    private fun initPresenter() {
        presenter = DaggerRentalOfferComponent.builder()
            .driverAppComponent(CommonTasks.getAppComponent())
            .build()
            .presenter()
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupBottomSheet()
    }

    /**
     * The view null check skips loading before onCreateView has run; onResume then loads once the
     * view exists, because isUserVisible is already true.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isUserVisible = isVisibleToUser
        if (isVisibleToUser && view != null) {
            loadData()
            reloadOffers()
        }
    }

    /**
     * The sheet starts expanded. Dragging fades the commission and subscription cards with the
     * sheet and fades the status text the other way.
     */
    private fun setupBottomSheet() {
        if (!isSubscriptionEnabled) return

        val b = binding ?: return

        bottomSheetBehavior = BottomSheetBehavior.from(b.rentalSubscriptionBottomSheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // onSlide can still fire during teardown; this guard avoids touching views
                    // once the fragment is detached or its binding is gone.
                    if (!isAdded || isRemoving || binding == null) return

                    binding?.run {
                        llRentalCommissionRoot.alpha = slideOffset
                        clRentalSubscriptionRoot.alpha = slideOffset
                        statusText.alpha = 1 - slideOffset

                        // At offset 0.6 the cards sit at 60% opacity and the status text at 40%,
                        // with the cards enabled; at 0.5 or below the cards are disabled.
                        llRentalCommissionRoot.isEnabled = slideOffset > 0.5
                        clRentalSubscriptionRoot.isEnabled = slideOffset > 0.5
                    }
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) = Unit
            })
        }
    }

    private fun setupListeners() {
        binding?.apply {
            // Starts with the peek-height padding, which matches the sheet staying visible while
            // loads are pending.
            setContentBottomPadding(R.dimen.drivers_bottom_sheet_peek_state_height)
            tabLayout.addOnTabSelectedListener(tabSelectListener)
            selectedTabPosition = tabLayout.selectedTabPosition
            clRentalSubscriptionRoot.setOnClickListener {
                openSubscriptionPackages(it)
            }

            // The spinner is cleared at once; progress is shown by the loader and the shimmers
            // instead.
            refreshLayout.setOnRefreshListener {
                refreshLayout.isRefreshing = false
                loadData()
                reloadOffers()
            }
            rentalSubscriptionBottomSheet.visibility = if (isSubscriptionEnabled) View.VISIBLE else View.GONE
        }
    }

    /**
     * Opens the packages screen at tab index 2; the result comes back through
     * subscriptionLauncher.
     */
    private fun openSubscriptionPackages(view: View) {
        CommonTasks.getRideEventHelper().trackSubscriptionClicked()
        subscriptionLauncher.launch(
            SubscriptionPackagesActivity.createIntentForTab(
                requireActivity(),
                2,
            )
        )
    }

    /**
     * Returns early when no context is attached, because the adapter is built with requireContext.
     * offscreenPageLimit 3 keeps neighbouring pages attached, so all three tabs stay loaded.
     */
    private fun setupViewPager(rentalOfferResponse: RentalOfferResponse?) {
        if (context == null) return

        setupBottomSheetConstraints()

        binding?.run {
            viewPager2Rental.offscreenPageLimit = 3

            pagerAdapter = RentalViewPagerAdapter(
                requireContext(),
                this@RentalOfferHomeFragment,
                rentalOfferResponse,
                createUpdateCallback(),
                createStatusChangedCallback(),
                createCountChangeCallback(),
            ).also(viewPager2Rental::setAdapter)

            // The mediator creates the tabs from the adapter's page titles, so tab selection below
            // has to come after attach, when the tabs exist.
            TabLayoutMediator(
                tabLayout,
                viewPager2Rental
            ) { tab: TabLayout.Tab, position: Int -> bindTabTitle(tab, position) }.attach()
        }

        binding?.tabLayout?.run {
            val offerTabIndex = findOfferTabIndex(rentalOfferResponse)

            val offerTab = getTabAt(offerTabIndex)
            offerTab?.select()
        }
    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = pagerAdapter?.getPageTitle(position)
    }

    /**
     * Anchors the loader's top to the bottom of the tab row inside headerLayout. Cloning first
     * keeps the layout's other constraints.
     */
    private fun setupBottomSheetConstraints() {
        binding?.let { binding ->
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.headerLayout)
            constraintSet.connect(
                binding.loaderLayout.root.id,
                ConstraintSet.TOP,
                binding.tabLayout.id,
                ConstraintSet.BOTTOM
            )
            constraintSet.applyTo(binding.headerLayout)
        }
    }

    private fun createUpdateCallback() = object : OnUpdateRentalOfferCallback {
        override fun onOfferUpdated(status: String, rentalOffer: RentalOffer) {
            showConfirmDialog(status, rentalOffer)
        }
    }

    /**
     * Besides updating the requests title, a count of 0 or less hands a null list to the request
     * page.
     */
    private fun createCountChangeCallback() = object : OnRentalOfferCountChangeCallback {
        override fun onCountChanged(count: Int) {
            updateTabTitle(0, count)
            if (count <= 0) {
                pagerAdapter?.requestFragment?.setOffers(null)
            }
        }
    }

    private fun createStatusChangedCallback() = object : RentalFragmentCallbacks {
        override fun navigateToRentalFlow(
            rentalOffer: RentalOffer,
            showCommission: Boolean?
        ) {
            // The result returns through rentalFlowLauncher to onRentalFlowResult.
            rentalFlowLauncher.launch(
                OngoingRentalFlowActivity.newIntent(
                    requireActivity(),
                    rentalOffer.offerId,
                    rentalOffer.orderId,
                    rentalOffer.orderStatus,
                    showCommission
                )
            )
        }
    }

    private fun onRentalFlowResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            orderId = result.data?.getStringExtra("order_id")
        }
    }

    /**
     * The adapter is built on the first response, even a null one, and reused after that. Tab
     * counts and sheet state are refreshed in both cases.
     */
    private fun updateOffers(rentalOfferResponse: RentalOfferResponse?) {
        if (pagerAdapter == null) {
            setupViewPager(rentalOfferResponse)
        } else {
            bindOffersToAdapter(rentalOfferResponse)
        }

        // With 3 requests the title becomes "<title> (3)"; a null or empty list leaves the plain
        // title.
        updateTabTitle(0, rentalOfferResponse?.requests?.size)
        updateTabTitle(1, rentalOfferResponse?.ongoing?.size)
        updateTabTitle(2, rentalOfferResponse?.accepted?.size)

        updateBottomSheetVisibility()
    }

    /**
     * Selects the tab before replacing the lists; this uses up orderId.
     */
    private fun bindOffersToAdapter(rentalOfferResponse: RentalOfferResponse?) {
        binding?.tabLayout?.run {
            val offerTabIndex = findOfferTabIndex(rentalOfferResponse)
            val offerTab = getTabAt(offerTabIndex)
            offerTab?.select()
        }

        pagerAdapter?.apply {
            requestFragment?.setOffers(rentalOfferResponse?.requests)
            ongoingFragment?.setOffers(rentalOfferResponse?.ongoing)
            acceptedFragment?.setOffers(rentalOfferResponse?.accepted)
        }
    }

    // Tab holding the offer with orderId; otherwise the first list present. Clears orderId.
    private fun findOfferTabIndex(rentalOfferResponse: RentalOfferResponse?): Int {
        // Fallback when no list holds orderId: a present requests list gives 0; requests null with
        // accepted present gives 2; requests and accepted null with ongoing present gives 1; all
        // null gives 0.
        return with(rentalOfferResponse) {
            when {
                this?.requests?.firstOrNull { it.orderId == orderId } != null -> 0
                this?.ongoing?.firstOrNull { it.orderId == orderId } != null -> 1
                this?.accepted?.firstOrNull { it.orderId == orderId } != null -> 2

                this?.requests == null -> when {
                    this?.accepted == null -> when {
                        this?.ongoing == null -> 0
                        else -> 1
                    }

                    else -> 2
                }

                else -> 0
            }
        }.apply {
            // Cleared whatever the outcome, so a later refresh does not jump back to the same
            // order.
            orderId = ""
        }
    }

    /**
     * Only the confirm button reaches the presenter, passing status and offer through unchanged;
     * cancel does nothing.
     */
    private fun showConfirmDialog(status: String, rentalOffer: RentalOffer) {
        CommonDialog.showCustomTwoButtonDialog(
            activity,
            getString(R.string.truck_details),
            getString(R.string.truck_offer_dialog_message),
            getString(R.string.action_cancel),
            getString(R.string.confirm_btn),
            R.drawable.truck,
            object : CommonDialog.DialogActionButtonCallBack {
                override fun onPrimaryAction() {
                    CommonTasks.getRideEventHelper().trackOfferConfirmed()
                    presenter.updateRentalOfferStatus(status, rentalOffer)
                }

                override fun onSecondaryAction() = Unit
            }
        )
    }

    private fun loadData() {
        // With location off, a settings dialog is shown, but the fetch below still runs. Clicking
        // the dialog fetches again and also reloads commission and subscription.
        if (!isLocationEnabled()) {
            CommonDialog.showSettingsRedirectDialog(
                activity,
                object : AppDialog.DialogClickListener {
                    override fun onClick() {
                        presenter.fetchRentalOffers()

                        resetTabTitles()
                        reloadOffers()
                    }
                }
            )
        }

        // Counts are cleared before fetching so that old numbers do not stay on the tabs while
        // loading.
        resetTabTitles()

        presenter.fetchRentalOffers()
    }

    /**
     * Refetches only commission and subscription. Both loaded flags are reset first, so the sheet
     * counts as pending until both error callbacks return.
     */
    private fun reloadOffers() {
        if (isSubscriptionEnabled) {
            isCommissionLoaded = false
            isSubscriptionLoaded = false

            presenter.fetchQuestCommission()
            presenter.fetchSubscriptionStatus()
        }
    }

    /**
     * The sheet stays visible until both flags are true, and the divider hides as soon as either
     * is. For example, a failed commission with the subscription still pending gives a visible
     * sheet, a hidden divider and the taller padding.
     */
    private fun updateBottomSheetVisibility() {
        if (isSubscriptionEnabled) {
            val isBothLoaded = isSubscriptionLoaded && isCommissionLoaded

            binding?.rentalSubscriptionBottomSheet?.isVisible = !isBothLoaded

            binding?.divider?.isVisible = !(isSubscriptionLoaded || isCommissionLoaded)

            when {
                isBothLoaded -> R.dimen.drivers_bottom_sheet_peek_state_base_height
                else -> R.dimen.drivers_bottom_sheet_peek_state_height
            }.run {
                setContentBottomPadding(this)
            }

            // Once the sheet is gone, each page's empty view gets the base peek height as its top
            // padding.
            if (isBothLoaded) {
                pagerAdapter?.run {
                    requestFragment?.setEmptyTopPadding(
                        this@RentalOfferHomeFragment.resources.getDimensionPixelOffset(R.dimen.drivers_bottom_sheet_peek_state_base_height)
                    )
                    ongoingFragment?.setEmptyTopPadding(
                        this@RentalOfferHomeFragment.resources.getDimensionPixelOffset(R.dimen.drivers_bottom_sheet_peek_state_base_height)
                    )
                    acceptedFragment?.setEmptyTopPadding(
                        this@RentalOfferHomeFragment.resources.getDimensionPixelOffset(R.dimen.drivers_bottom_sheet_peek_state_base_height)
                    )
                }
            }
        } else {
            binding?.rentalSubscriptionBottomSheet?.visibility = View.GONE
        }
    }

    /**
     * Keeps the left, top and right padding and replaces only the bottom, converted from the
     * dimension resource to pixels.
     */
    private fun setContentBottomPadding(@DimenRes padding: Int) {
        binding?.refreshLayout?.run {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                resources.getDimensionPixelOffset(padding),
            )
        }
    }

    private fun showOffersView() {
        binding?.run {
            viewPager2Rental.visibility = View.VISIBLE
            loaderLayout.root.visibility = View.GONE
        }
    }

    private fun updateTabTitle(position: Int, size: Int?) {
        binding?.tabLayout?.run {
            // Positions outside the current tabs are ignored, including any call made before the
            // mediator has created the tabs.
            if (position > -1 && tabCount > position) {
                val title = pagerAdapter?.getPageTitle(position)
                val tab = getTabAt(position)
                tab?.text =
                    if (size != null && size > 0) "$title (${size})"
                    else title
            }
        }
    }

    /**
     * The range includes tabCount itself, and updateTabTitle's bounds check skips that index. A
     * size of 0 restores the plain titles.
     */
    private fun resetTabTitles() {
        binding?.run {
            (0..tabLayout.tabCount).forEach { i ->
                updateTabTitle(i, 0)
            }
        }
    }

    /**
     * Implemented in createCountChangeCallback and handed to the pager adapter.
     */
    interface OnRentalOfferCountChangeCallback {
        fun onCountChanged(count: Int)
    }

    /**
     * Implemented in createUpdateCallback, where an update first opens a confirmation dialog
     * before the presenter is called.
     */
    interface OnUpdateRentalOfferCallback {
        fun onOfferUpdated(status: String, rentalOffer: RentalOffer)
    }

    /**
     * showCommission defaults to false.
     */
    interface RentalFragmentCallbacks {
        /**
         * Implemented in createStatusChangedCallback, which launches the ongoing rental flow with
         * the offer id, order id and order status.
         */
        fun navigateToRentalFlow(rentalOffer: RentalOffer, showCommission: Boolean? = false)
    }
}
