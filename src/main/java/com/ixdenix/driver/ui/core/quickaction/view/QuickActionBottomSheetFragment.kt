/*
 * Drives the content of a bottom sheet on the driver home screen, showing today's earnings or a
 * selected quest, dues, document and vehicle status, food slot status and a set of shortcut tiles
 * that open other screens. A Dagger-built presenter fetches data and answers through the show*
 * callbacks, while two activity-scoped ViewModels push subscription and food-slot status through
 * LiveData. The host activity must implement QuickActionInteraction: it reports the sheet state,
 * receives close, help, status and auto-show requests, and pushes driver status and slide offsets
 * in through the public methods. The presenter is built in onCreateView, before onViewCreated
 * reads its session. While a quest is selected, due and earnings refreshes are suppressed until
 * clearQuestSelection runs.
 */
package com.ixdenix.driver.ui.core.quickaction.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.model.Quest
import com.ixdenix.driver.databinding.FragmentQuickActionBottomsheetBinding
import com.ixdenix.driver.domain.entity.DriverType
import com.ixdenix.driver.domain.entity.appsetting.AppSetting
import com.ixdenix.driver.domain.entity.appsetting.Topup
import com.ixdenix.driver.domain.entity.commission.QuestCommission
import com.ixdenix.driver.domain.entity.document.profile.DriverAccountData
import com.ixdenix.driver.domain.entity.document.profile.Vehicle
import com.ixdenix.driver.domain.entity.driverstatus.DriverStatus
import com.ixdenix.driver.domain.entity.driverstatus.StatusData
import com.ixdenix.driver.domain.entity.driverstatus.SuspensionStatusData
import com.ixdenix.driver.domain.entity.foodslotting.status.FoodManSlotStatus
import com.ixdenix.driver.domain.entity.today.TodayEarningData
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.core.browser.IxdenixBrowserActivity
import com.ixdenix.driver.ui.core.diagnostics.view.AppDiagnosticsActivity
import com.ixdenix.driver.ui.core.document.vehicle.view.VehicleDocActivity
import com.ixdenix.driver.ui.core.earnings.duestatement.view.DueStatementActivity
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DueAmount
import com.ixdenix.driver.ui.core.home.homemain.viewmodel.FoodSlottingViewModel
import com.ixdenix.driver.ui.core.home.homemain.viewmodel.SubscriptionViewModel
import com.ixdenix.driver.ui.core.hotzoneschedule.view.HotZoneScheduleActivity
import com.ixdenix.driver.ui.core.inapptraining.view.InAppTrainingActivity
import com.ixdenix.driver.ui.core.insurance.view.InsuranceBottomSheet
import com.ixdenix.driver.ui.core.profile.profileinfo.view.ProfileInfoActivity
import com.ixdenix.driver.ui.core.quest.questdetails.view.QuestDetailsActivity
import com.ixdenix.driver.ui.core.quest.questhistory.view.QuestHistoryActivity
import com.ixdenix.driver.ui.core.quickaction.QuickActionBottomSheetContract
import com.ixdenix.driver.ui.core.quickaction.di.DaggerQuickActionComponent
import com.ixdenix.driver.ui.core.quickaction.di.QuickActionModule
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.view.BookNewSlotActivity
import com.ixdenix.driver.ui.foods.foodslot.slotdetails.view.SlotDetailsActivity
import com.ixdenix.driver.ui.pay.adjustdue.view.AdjustDueActivity
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.ItemClickListener
import com.ixdenix.driver.utility.NavigationUtil
import com.ixdenix.driver.utility.customview.widget.QuestHistoryWidget
import com.ixdenix.driver.utility.customview.widget.UserStatusWidget
import com.ixdenix.driver.utility.dpToPxInt
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.isVisible
import com.ixdenix.driver.utility.showView
import com.ixdenix.driver.utility.startActivityOf
import com.ixdenix.sdk.topup.IxdenixTopUpSdk
import com.ixdenix.sdk.wallet.customer.IxdenixPayRepo

public class QuickActionBottomSheetFragment() : BaseFragment(), View.OnClickListener,
    QuickActionBottomSheetContract.QuickActionView, QuestHistoryWidget.QuestWidgetCallback {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws a NullPointerException.
     */
    private var viewBinding: FragmentQuickActionBottomsheetBinding? = null
    private val binding get() = viewBinding!!

    /**
     * Assigned in initPresenter during onCreateView and detached in onDestroyView; onViewCreated
     * and the click handlers read its session.
     */
    private lateinit var mPresenter: QuickActionBottomSheetContract.QuickActionPresenter
    private var listener: QuickActionInteraction? = null
    /**
     * Stored from the driver account response so the vehicle document tile can pass it to
     * VehicleDocActivity; it stays null until that response arrives.
     */
    private var activeVehicle: Vehicle? = null
    private var subscriptionViewModel: SubscriptionViewModel? = null
    /**
     * Read from remote config in setupListeners; the training portal tile is shown and clickable
     * only when this is non-empty.
     */
    private var trainingPortalUrl: String? = null

    /**
     * Set by showQuest and cleared by clearQuestSelection; while true, showDueAmount ignores
     * results and fetchAllData skips the earnings fetch so the quest card is not overwritten.
     */
    private var isQuestSelected: Boolean = false
    private var isQuestActive: Boolean = false
    /**
     * Starts as true so resetDriverState hides the status card if progress ends before any driver
     * status has been pushed.
     */
    private var isOnline: Boolean = true
    private var isSuspended = false
    /**
     * Latch for the one-time auto-show in updateDriverStatus; nothing in this class sets it back
     * to false, unlike tryAutoShow which has no such limit.
     */
    private var isAutoShown: Boolean = false
    /**
     * When true, updateCardLayout forces the quick action container visible on every slide, even
     * if it was hidden while the sheet was expanded.
     */
    private var isQuestVisible: Boolean = false
    private lateinit var foodSlottingViewModel: FoodSlottingViewModel

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails fast if the host does not implement the callback interface, since the sheet-state
        // checks and every forwarded action depend on it.
        if (host !is QuickActionInteraction) {
            throw RuntimeException("Fragment Listener is not implemented")
        }
        listener = host as QuickActionInteraction
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter has to exist before onViewCreated, because setupListeners and the other
        // setup steps read mPresenter.session.
        initPresenter()
        viewBinding = FragmentQuickActionBottomsheetBinding.inflate(layoutInflater, container, false)
        return viewBinding?.root
    }

    /**
     * The widget countdown is cancelled while the binding is still set; after viewBinding is
     * nulled, any later show* callback that reaches binding would throw.
     */
    public override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
        subscriptionViewModel?.subscriptionLiveData?.removeObservers(this)
        foodSlottingViewModel.statusLiveData.removeObservers(this)
        binding.userStatusView.cancelCountdown()
        viewBinding = null
    }

    public override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Listeners and tile visibility are set up before the first fetch and before the LiveData
        // observers attach, so the first emissions land on configured views.
        super.onViewCreated(view, savedInstanceState)
        setupListeners(view)
        loadInitialData()
        updateFoodModeVisibility()
        observeSubscription()
        observeFoodSlotting()
    }

    // ── Init & Setup ──

    private fun initPresenter() {
        // Builds the feature component from the app-wide component and attaches this view, so
        // presenter callbacks can start as soon as data is requested.
        val appComponent = CommonTasks.getAppComponent()
        mPresenter = DaggerQuickActionComponent.builder()
            .driverAppComponent(appComponent)
            .quickActionModule(QuickActionModule())
            .build()
            .getPresenter()
        mPresenter.attachView(this)
    }

    private fun observeSubscription() {
        // Scoped to the activity, so the subscription data is shared with the host and the
        // subscriptionStatus read in onClick comes from the same instance.
        subscriptionViewModel = ViewModelProvider(requireActivity())[SubscriptionViewModel::class.java]
        subscriptionViewModel?.subscriptionLiveData?.observe(viewLifecycleOwner) { data ->
            CommonTasks.updateSubscriptionWidget(data, binding.subscriptionView)
        }
    }

    /**
     * Wires fixed click handlers and widget callbacks, and sets the visibility of tiles that
     * depend on remote config, country or session values.
     */
    private fun setupListeners(view: View) {
        val remoteConfig = CommonTasks.getRemoteConfigService()

        // Only ever makes the diagnostics tile visible; when the flag is off, it keeps the
        // visibility given by the layout.
        if (remoteConfig.isCoolDownEnabled) {
            binding.notGettingRequestView.visibility = View.VISIBLE
        }

        setupInsurance()

        binding.inAppAudioView.visibility =
            if (CommonTasks.isCountryBangladesh()) View.VISIBLE else View.GONE

        binding.questHistoryView.setWidgetCallback(this)
        binding.notGettingRequestView.setOnClickListener(this)
        binding.docStatusView.setOnClickListener(this)
        binding.docStatusSecondaryView.setOnClickListener(this)
        binding.inAppAudioView.setOnClickListener(this)
        binding.adjustView.setOnClickListener(this)
        binding.destinationHotZoneView.setOnClickListener(this)
        binding.subscriptionView.setOnClickListener(this)
        binding.topUpView.setOnClickListener(this)
        binding.foodNewBookSlotView.setOnClickListener(this)
        binding.foodSlotStatusView.setOnClickListener(this)
        binding.ixdenixHelpCenterView.setOnClickListener(this)

        // Training portal
        trainingPortalUrl = remoteConfig.getSubtitle(mPresenter.session.driverType)
        // The click listener is registered only in this branch, so the trainingPortalView branch
        // in onClick is reached only with a non-empty URL.
        if (!trainingPortalUrl.isNullOrEmpty()) {
            binding.trainingPortalView.setOnClickListener(this)
            binding.trainingPortalView.visibility = View.VISIBLE
        }

        // Verification
        if (mPresenter.session.verificationStatus() == 1) {
            // Verification tapping is enabled only when the session's verification status equals
            // 1.
            binding.userStatusView.setupVerificationClick()
        }

        // Countdown end and verification help are forwarded to the host; the help request is
        // tracked before it is forwarded.
        binding.userStatusView.setStatusListener(object : UserStatusWidget.DriverStatusWidgetListener {
            override fun onCountdownFinished() {
                listener?.onCountdownFinished()
            }

            override fun onVerificationRequested() {
                CommonTasks.getCoreEventService().trackVerificationHelpClick()
                listener?.onHelpRequested()
            }
        })

        // Earnings card actions: the no-due and credit actions open their screens,
        // onCheckDigitalCredit fetches suspension status whose result arrives in
        // showSuspensionStatus, and the secondary boosted-quest action goes through
        // onQuestSelected so its result can trigger an auto-show.
        binding.todayEarningView.setItemClickListener(object :
            TodayEarningWidget.TodayEarningWidgetItemClickListener {
            override fun onNoDueAction() {
                CommonTasks.getCoreEventService().trackDueStatementClick()
                startActivityOf(requireActivity(), DueStatementActivity::class.java)
            }

            override fun onCheckDigitalCreditClick() {
                CommonTasks.getCoreEventService().trackAdjustDueClick()
                startActivityOf(requireActivity(), AdjustDueActivity::class.java)
            }

            override fun onCheckDigitalCredit() {
                mPresenter.fetchSuspensionStatus()
            }

            override fun onBoostedQuestPrimaryClick(quest: Quest) {
                startActivity(QuestHistoryActivity.createIntentForQuest(requireActivity(), quest.questId))
                CommonTasks.getCoreEventService().trackQuestHistoryClick()
            }

            override fun onBoostedQuestSecondaryClick(quest: Quest) {
                onQuestSelected(quest)
            }
        })

        binding.driverStatusView.setItemClickListener(object : ItemClickListener<View> {
            override fun onItemClick(item: View) {
                listener?.onDriverStatusClicked()
            }
        })

        binding.closeIcon.setOnClickListener {
            listener?.onCloseRequested()
        }
    }

    /**
     * Looks up insurance config for the session's city; without it the tile is hidden and no click
     * handler is set.
     */
    private fun setupInsurance() {
        val remoteConfig = CommonTasks.getRemoteConfigService()
        val driverInsurance = remoteConfig.getInsurance(mPresenter.session.cityId)

        if (driverInsurance == null) {
            binding.insuranceView.visibility = View.GONE
            return
        }

        val language = CommonTasks.getLocale()
        val insuranceText = driverInsurance.getTextForLanguage(
            driverInsurance.todaysDetails, language
        )

        // The remote text replaces the layout text only when it is non-empty; otherwise the tile
        // keeps its default label but is still shown and clickable.
        if (insuranceText?.msg != null && insuranceText.msg.isNotEmpty()) {
            binding.insuranceView.setText(insuranceText.msg)
        }

        binding.insuranceView.visibility = View.VISIBLE
        binding.insuranceView.setOnClickListener {
            // Shown with childFragmentManager so the sheet is tied to this fragment's lifecycle.
            val sheet = InsuranceBottomSheet(driverInsurance, language)
            sheet.show(childFragmentManager, sheet.tag)
            CommonTasks.getCoreEventService().trackInsuranceClick()
        }
    }

    private fun loadInitialData() {
        // fetchAllData requests app settings, and applying the cached session top-up right after
        // gives the tile a state before showAppSetting applies the fresh value.
        fetchAllData()

        // Apply cached topup state
        mPresenter.session.topup?.let { applyTopUp(it) }

        mPresenter.fetchBalance()
        mPresenter.fetchDriverAccount()
    }

    /**
     * Picks one slot to display with a fixed priority: a current slot wins over an upcoming one,
     * and with neither, or a null status, the view is hidden. For example, a status with both
     * current and upcoming slots shows only the ongoing view and tracks ongoing clicks.
     */
    private fun observeFoodSlotting() {
        foodSlottingViewModel = ViewModelProvider(requireActivity())[FoodSlottingViewModel::class.java]
        foodSlottingViewModel.statusLiveData.observe(viewLifecycleOwner, object : Observer<FoodManSlotStatus?> {
            override fun onChanged(status: FoodManSlotStatus?) {
                if (status == null) {
                    binding.foodSlotStatusView.hideView()
                    return
                }

                val currentSlot = status.foodManSlotData.current
                if (currentSlot != null) {
                    binding.foodSlotStatusView.setOnGoingView(currentSlot)
                    bindSeeDetailsClick(currentSlot.id, true)
                    binding.foodSlotStatusView.showView()
                    return
                }

                val upcomingSlot = status.foodManSlotData.upcoming
                if (upcomingSlot != null) {
                    binding.foodSlotStatusView.showView()
                    bindSeeDetailsClick(upcomingSlot.id, false)
                    binding.foodSlotStatusView.setUpComingView(upcomingSlot)
                    return
                }

                binding.foodSlotStatusView.hideView()
            }
        })
    }

    /**
     * Replaces the see-details handler on each emission, capturing that slot's id so the button
     * opens the slot shown at that moment.
     */
    private fun bindSeeDetailsClick(slotId: String, isOngoing: Boolean) {
        binding.foodSlotStatusView.setSeeDetailsButtonClick(object : ItemClickListener<View> {
            override fun onItemClick(item: View) {
                startActivity(SlotDetailsActivity.createSlotIntent(requireActivity(), slotId))
                if (isOngoing) {
                    CommonTasks.getFoodEventHelper().trackOngoingSlotDetailsClick()
                } else {
                    CommonTasks.getFoodEventHelper().trackUpcomingSlotDetailsClick()
                }
            }
        })
    }

    /**
     * For bicycle drivers the hot-zone tile keeps its layout visibility; for every other type, the
     * remote food-mode flag decides it.
     */
    private fun updateFoodModeVisibility() {
        if (!DriverType.isBicycle(mPresenter.session.driverTypeId)) {
            val remoteConfig = CommonTasks.getRemoteConfigService()
            binding.destinationHotZoneView.visibility =
                if (remoteConfig.isFoodModeEnabled) View.VISIBLE else View.GONE
        }
    }

    // ── QuickActionView implementation ──

    override fun showAppSetting(appSetting: AppSetting) {
        // Settings responses always re-run applyTopUp, which also refreshes the top-up SDK's
        // enabled flag.
        applyTopUp(appSetting.settingData.topup)
    }

    /**
     * Dropped while a quest is selected, so the quest card is not replaced by due data.
     */
    override fun showDueAmount(dueAmount: DueAmount) {
        if (!isQuestSelected) {
            binding.todayEarningView.setDueAmount(dueAmount, mPresenter.session.isTopupEnabled)
        }
    }

    override fun showBalance(balance: Double) {
        binding.todayEarningView.setDigitalCreditAmount(balance)
    }

    /**
     * The adjust-due tile shows only when both a message exists and top-up is enabled in the
     * session; either one missing hides it.
     */
    override fun showTodayEarning(todayEarning: TodayEarningData) {
        if (todayEarning.adjustDueMsg != null) {
            if (mPresenter.session.isTopupEnabled) {
                binding.adjustView.visibility = View.VISIBLE
                binding.adjustView.setValue(todayEarning.adjustDueMsg)
            } else {
                binding.adjustView.visibility = View.GONE
            }
        } else {
            binding.adjustView.visibility = View.GONE
        }
        binding.todayEarningView.setDriverTodayEarningAmount(todayEarning.totalEarnings)
        // Each earnings update re-checks the wallet login state to show or hide the digital credit
        // action.
        refreshDigitalCredit()
    }

    /**
     * Any driver compliance that is missing or whose id is not 1 switches the document tile to its
     * attention texts and pulses it; a matching id leaves the tile as the layout or an earlier
     * call set it.
     */
    override fun showDriverAccount(driverAccountData: DriverAccountData) {
        val compliance = driverAccountData.compliance
        if (compliance == null || compliance.id == null || compliance.id != 1L) {
            binding.docStatusView.setStatusTexts(R.string.doc_status_needs_attention, R.string.driver_docs)
            binding.docStatusView.pulseView()
        }

        activeVehicle = driverAccountData.activeVehicle
        // The vehicle tile applies the same rule to the active vehicle's compliance and is
        // untouched when there is no active vehicle.
        activeVehicle?.let { vehicle ->
            if (vehicle.compliance?.id == null || vehicle.compliance!!.id != 1L) {
                binding.docStatusSecondaryView.setStatusTexts(
                    R.string.vehicle_status_needs_attention, R.string.vehicle_docs
                )
                binding.docStatusSecondaryView.pulseView()
            }
        }
    }

    override fun showSuspensionStatus(data: SuspensionStatusData) {
        binding.userStatusView.setSuspendData(data)
    }

    /**
     * Marks the quest as selected so later due and earnings refreshes leave the quest card in
     * place until clearQuestSelection.
     */
    public fun showQuest(quest: Quest) {
        isQuestSelected = true
        binding.todayEarningView.setQuest(quest)
    }

    /**
     * The rate is rendered with toString plus a percent sign, so a rate of 12.5 becomes "12.5%"
     * inside the hint string. A source type of "subscription" selects the banner and the
     * subscription background; any other type hides the banner.
     */
    public fun showQuestCommission(questCommission: QuestCommission) {
        isQuestVisible = true
        binding.footerText.text = String.format(
            getString(R.string.quest_commission_hint),
            questCommission.commission.rate.toString() + "%"
        )

        if (questCommission.commission.source.type == "subscription") {
            binding.bannerImage.visibility = View.VISIBLE
            binding.insuranceContainer.background = CommonTasks.getDrawableCompat(
                requireContext(), R.drawable.background_quest_card_subscription
            )
        } else {
            binding.bannerImage.visibility = View.GONE
            binding.insuranceContainer.background = CommonTasks.getDrawableCompat(
                requireContext(), R.drawable.background_quest_commission
            )
        }

        // The container is shown right away only in the collapsed state; in other states, the
        // isQuestVisible flag makes updateCardLayout show it on the next slide update.
        if (listener?.getSheetState() == BottomSheetBehavior.STATE_COLLAPSED) {
            binding.quickActionContainer.visibility = View.VISIBLE
        }
    }

    fun showQuests(questList: List<Quest>) {
        binding.questHistoryView.showView()
        binding.questHistoryView.setQuests(questList)
    }

    override fun showProgress() {
        // Puts the earnings card back into its empty state while a load runs.
        binding.todayEarningView.resetEmptyTodayEarning()
    }

    /**
     * Ending progress clears the suspended state both on the widget and in isSuspended, restores
     * the earnings card if the driver is online, then tells the host.
     */
    override fun hideProgress() {
        binding.userStatusView.hideAccountSuspended()
        isSuspended = false
        resetDriverState()
        listener?.onProgressHidden()
    }

    override fun onCallbackDismissed() {
        CommonDialog.showErrorDialog(activity)
    }

    /**
     * Applies one status snapshot in order: the status card first, then verification, suspension,
     * auto-show, quest history and the food slot booking tile. For example, online, not suspended,
     * with a quest active for the first time triggers one auto-show request; offline resets the
     * quest views and shows verification.
     */
    public fun updateDriverStatus(driverStatus: DriverStatus) {
        applyStatusData(driverStatus.data)

        val settings = driverStatus.data.settings
        isQuestActive = settings.questActive
        isOnline = driverStatus.data.profile.isOnline

        // Verification state
        if (isOnline) {
            hideVerificationOptions()
        } else {
            resetQuestState()
            showVerification()
        }

        // Suspension state
        isSuspended = driverStatus.data.suspended.isSuspended
        if (isSuspended) {
            // A suspended driver also triggers a due fetch, whose result reaches showDueAmount
            // unless a quest is selected.
            mPresenter.fetchDueAmount()
            resetQuestState()
            showSuspendedOptions()
        } else {
            hideSuspendedOptions()
        }

        // Auto-show only once, the first time an active quest is detected
        if (!isSuspended && isOnline && isQuestActive && !isAutoShown) {
            isAutoShown = true
            listener?.onAutoShowRequested()
        }

        // Quest history visibility
        if (!isQuestActive && !isSuspended && isOnline) {
            binding.questHistoryView.hideView()
        }

        // Booking a new food slot is offered only when the status settings enable slotting.
        binding.foodNewBookSlotView.visibility =
            if (settings.isFoodManSlottingEnabled) View.VISIBLE else View.GONE
    }

    /**
     * Launched through resultLauncher rather than startActivity, so a RESULT_OK return can
     * re-request the auto-show.
     */
    public override fun onQuestSelected(quest: Quest) {
        resultLauncher.launch(QuestDetailsActivity.createIntent(
            context, quest.questId, quest.vertical,
            quest.orderCompleted, quest.status
        ))
    }

    /**
     * One handler serves every tile registered in setupListeners, dispatching on view id. The
     * plain food slot tile opens slot details without a slot id, while the see-details button
     * bound in bindSeeDetailsClick passes one.
     */
    override fun onClick(v: View) {
        val id = v.id

        if (id == binding.foodNewBookSlotView.id) {
            activity?.let { startActivityOf(it, BookNewSlotActivity::class.java) }
            CommonTasks.getFoodEventHelper().trackBookNewSlotClick()
        } else if (id == binding.foodSlotStatusView.id) {
            activity?.let { startActivityOf(it, SlotDetailsActivity::class.java) }
        } else if (id == binding.notGettingRequestView.id) {
            activity?.let { startActivityOf(it, AppDiagnosticsActivity::class.java) }
            CommonTasks.getCoreEventService().trackAppDiagnosticsClick()
        } else if (id == binding.docStatusView.id) {
            activity?.let { startActivityOf(it, ProfileInfoActivity::class.java) }
            CommonTasks.getCoreEventService().trackProfileDocClick()
        } else if (id == binding.docStatusSecondaryView.id) {
            startActivity(VehicleDocActivity.createIntent(requireActivity(), activeVehicle))
            CommonTasks.getCoreEventService().trackVehicleDocClick()
        } else if (id == binding.inAppAudioView.id) {
            activity?.let { startActivityOf(it, InAppTrainingActivity::class.java) }
            CommonTasks.getCoreEventService().trackInAppTrainingClick()
        } else if (id == binding.adjustView.id) {
            activity?.let { startActivityOf(it, AdjustDueActivity::class.java) }
        } else if (id == binding.destinationHotZoneView.id) {
            activity?.let { startActivityOf(it, HotZoneScheduleActivity::class.java) }
            CommonTasks.getCoreEventService().trackHotZoneScheduleClick()
        } else if (id == binding.topUpView.id) {
            activity?.let { IxdenixTopUpSdk.getInstance().openTopUp(it) }
        } else if (id == binding.subscriptionView.id) {
            // Passes the activity-scoped ViewModel's subscription status, which is null only when
            // the ViewModel has not yet been obtained.
            NavigationUtil.openSubscriptionScreen(activity, subscriptionViewModel?.subscriptionStatus)
        } else if (id == binding.trainingPortalView.id) {
            IxdenixBrowserActivity.launch(
                requireActivity(),
                getString(R.string.training_portal),
                trainingPortalUrl
            )
            CommonTasks.getCoreEventService().trackTrainingPortalClick()
        } else if (id == binding.ixdenixHelpCenterView.id) {
            CommonTasks.getCoreEventService().trackHelpCenterClick()
            listener?.onHelpRequested()
        }
    }

    // ── State Management ──

    private fun applyStatusData(data: StatusData) {
        if (!data.profile.isOnline) {
            binding.driverStatusView.driverStatus = 1
            binding.driverStatusView.updateStatusText()
            setDriverStatusVisible(true)
            if (isSheetCollapsed) {
                binding.driverStatusView.applyStatusColor()
            }
        } else if (data.suspended.isSuspended) {
            binding.driverStatusView.driverStatus = 2
            binding.driverStatusView.updateStatusText()
            setDriverStatusVisible(true)
            if (isSheetCollapsed) {
                binding.driverStatusView.applyStatusColor()
            }
        } else {
            setDriverStatusVisible(false)
        }
    }

    /**
     * Evaluates to false when there is no listener, because the comparison is made against a null
     * state.
     */
    private val isSheetCollapsed: Boolean
        get() = listener?.getSheetState() == BottomSheetBehavior.STATE_COLLAPSED

    /**
     * Swaps the status card with the earnings card, then re-runs the slide layout so the newly
     * shown widget matches the sheet: an expanded sheet uses offset 1, and every other state,
     * including dragging, uses 0.
     */
    private fun setDriverStatusVisible(visible: Boolean) {
        if (visible) {
            binding.driverStatusView.showView()
            binding.todayEarningView.hideView()
        } else {
            binding.driverStatusView.hideView()
            binding.todayEarningView.showView()
        }
        if (listener?.getSheetState() == BottomSheetBehavior.STATE_EXPANDED) {
            updateOnsliding(1f)
        } else {
            updateOnsliding(0f)
        }
    }

    private fun showVerification() {
        binding.userStatusView.showView()
        binding.userStatusView.showVerification()
    }

    private fun hideVerificationOptions() {
        // Acts only when the widget is visible, so a hidden status widget is left untouched.
        if (binding.userStatusView.isVisible()) {
            binding.userStatusView.hideVerification()
        }
    }

    private fun showSuspendedOptions() {
        binding.userStatusView.showView()
        binding.userStatusView.showAccountSuspended()
    }

    private fun hideSuspendedOptions() {
        if (binding.userStatusView.isVisible()) {
            binding.userStatusView.hideAccountSuspended()
        }
    }

    /**
     * Clears the flag before fetching, so the earnings response is no longer blocked and replaces
     * the quest view.
     */
    public fun clearQuestSelection() {
        isQuestSelected = false
        binding.todayEarningView.hideQuestView()
        mPresenter.fetchTodayEarning()
    }

    public fun hideQuestCommission() {
        // Clearing the flag stops updateCardLayout from forcing the container back to visible on
        // the next slide.
        isQuestVisible = false
        binding.quickActionContainer.visibility = View.GONE
    }

    /**
     * Hides the quest views and refetches earnings but leaves isQuestSelected as it is.
     */
    public fun resetQuestState() {
        binding.questHistoryView.hideView()
        binding.todayEarningView.hideQuestView()
        mPresenter.fetchTodayEarning()
    }

    private fun resetDriverState() {
        // An offline driver keeps the status card, since applyStatusData showed it for that
        // reason.
        if (isOnline) {
            setDriverStatusVisible(false)
        }
    }

    public fun resetScroll() {
        // The host may call this while the view is gone, so it runs only when the fragment is
        // attached and still holds a binding. The value 33 equals View.FOCUS_UP, so the jump goes
        // to the top before the smooth scroll.
        if (isAdded && !isRemoving && viewBinding != null) {
            binding.scrollContainer.fullScroll(33)
            binding.scrollContainer.smoothScrollTo(0, 0)
            fetchAllData()
        }
    }

    /**
     * App settings are always refetched; earnings only when no quest is selected, matching the
     * guard in showDueAmount.
     */
    public fun fetchAllData() {
        mPresenter.fetchAppSettings()
        if (!isQuestSelected) {
            mPresenter.fetchTodayEarning()
        }
    }

    public fun refreshDigitalCredit() {
        try {
            // Guarded by attachment and view checks, and any exception from the wallet repository
            // is recorded instead of being thrown to the caller.
            if (isAdded && view != null) {
                binding.todayEarningView.setCheckDigitalCreditVisible(
                    IxdenixPayRepo.getInstance().isLoggedIn
                )
            }
        } catch (e: Exception) {
            CommonTasks.getEventTracker().recordException(e)
        }
    }

    private fun applyTopUp(topup: Topup?) {
        // The SDK flag is synced from the session before the null check, so a null top-up still
        // updates the SDK but leaves the tile unchanged.
        IxdenixTopUpSdk.getInstance().setTopUpEnabled(mPresenter.session.isTopupEnabled)
        if (topup == null) return

        // Nullable flags are compared with true, so a null topupActive hides the tile and a null
        // betaVersionEnabled hides the beta label.
        if (topup.topupActive == true) {
            binding.topUpView.visibility = View.VISIBLE
            binding.topUpView.setLabelVisible(topup.betaVersionEnabled == true)
        } else {
            binding.topUpView.visibility = View.GONE
        }
    }

    // ── Sheet Sliding Updates ──

    public fun updateOnsliding(slideOffset: Float) {
        updateCardLayout(slideOffset)
    }

    /**
     * Shrinks the earnings card linearly as the sheet opens. For example, with a 200px dimension
     * and offset 0.5, height becomes 100px and both scales 0.5; at offset 1 the card has zero
     * height.
     */
    private fun updateCardLayout(slideOffset: Float) {
        val params = binding.earningContainer.layoutParams as RelativeLayout.LayoutParams
        val initialHeight = resources.getDimensionPixelOffset(R.dimen.home_quick_action_height)
        params.height = (initialHeight * (1 - slideOffset)).toInt()
        binding.earningContainer.layoutParams = params
        binding.earningContainer.scaleY = 1 - slideOffset
        binding.earningContainer.scaleX = 1 - slideOffset

        // Adapt scroll progress based on current widget visibility
        if (binding.driverStatusView.visibility == View.VISIBLE) {
            binding.driverStatusView.updateProgress(slideOffset)
        } else {
            binding.todayEarningView.applyScrollProgress(slideOffset)
        }

        // fade in once the sheet has slid past 40%
        val alpha = (slideOffset - 0.4) * 1.67
        binding.promoContainer.alpha = alpha.toFloat()

        // The quick action strip shrinks from 56dp at offset 0 to 16dp at offset 1, subtracting up
        // to 40dp scaled by the offset.
        if (isQuestVisible || binding.quickActionContainer.visibility == View.VISIBLE) {
            if (isQuestVisible) {
                binding.quickActionContainer.visibility = View.VISIBLE
            }
            val layoutParams = binding.quickActionContainer.layoutParams
            layoutParams.height = requireContext().dpToPxInt(56) - (requireContext().dpToPxInt(40) * slideOffset).toInt()
        }
    }

    // ── Activity Result & Lifecycle ──

    public fun tryAutoShow() {
        if (isOnline && !isSuspended && isQuestActive) {
            listener?.onAutoShowRequested()
        }
    }

    /**
     * A suspended driver's due amount is refetched on resume, since it can change while the driver
     * is on another screen.
     */
    public fun refreshOnResume() {
        tryAutoShow()
        if (isSuspended) {
            mPresenter.fetchDueAmount()
        }
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the fragment is created as the Activity Result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                tryAutoShow()
            }
        }

    /**
     * Implemented by the host, which onCreate enforces. getSheetState must return
     * BottomSheetBehavior state constants, because callers compare it with STATE_COLLAPSED and
     * STATE_EXPANDED.
     */
    public interface QuickActionInteraction {
        public fun getSheetState(): Int
        public fun onAutoShowRequested()
        public fun onDriverStatusClicked()
        public fun onProgressHidden()
        public fun onCountdownFinished()
        public fun onHelpRequested()
        public fun onCloseRequested()
    }

    public companion object {
        /**
         * Takes no arguments and returns a fresh fragment, whose state is filled in later by the
         * presenter and the host.
         */
        public fun newInstance(): QuickActionBottomSheetFragment {
            return QuickActionBottomSheetFragment()
        }
    }
}
