/*
 * Runs the driver's home screen: a tab pager driven by a bottom navigation bar, an app bar with an
 * online toggle, a drawer that opens from the end side, and a quick-action bottom sheet. A
 * Dagger-built presenter fetches driver status, the rental offer, quests, commission and
 * subscription data, and its results come back through view callbacks such as
 * onDriverStatusChanged. Those callbacks build the pager only once, and for rental-eligible
 * drivers only after both the status and the rental offer have arrived. handleIntent holds a push
 * intent back until the pager exists, and setupViewPager replays it. Much of the state lives in
 * the shared session from CommonTasks, which is read and written all through the screen. The
 * online toggle, the confirmation dialog and the ride-offer checks pass control among themselves
 * before the presenter is asked to change status or log out.
 */
package com.ixdenix.driver.ui.core.home.homemain.view

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.TextViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.model.PushMeta
import com.ixdenix.driver.data.network.model.Quest
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.databinding.ActivityHomeMainBinding
import com.ixdenix.driver.domain.entity.DriverLiveChatConfig
import com.ixdenix.driver.domain.entity.DriverType
import com.ixdenix.driver.domain.entity.PushAction
import com.ixdenix.driver.domain.entity.bus.NotificationEvent
import com.ixdenix.driver.domain.entity.commission.QuestCommission
import com.ixdenix.driver.domain.entity.driverstatus.DriverStatus
import com.ixdenix.driver.domain.entity.oldentity.NotificationEntity
import com.ixdenix.driver.domain.entity.rideoffer.active.RideOffer
import com.ixdenix.driver.domain.entity.subscription.status.SubscriptionStatus
import com.ixdenix.driver.locationservice.LocationEntity
import com.ixdenix.driver.locationservice.LocationWorker
import com.ixdenix.driver.service.notification.FcmRegistrationService
import com.ixdenix.driver.ui.auth.login.view.LoginActivity
import com.ixdenix.driver.ui.base.baserideoffer.view.RideOfferBaseActivity
import com.ixdenix.driver.ui.core.diagnostics.view.AppDiagnosticsActivity
import com.ixdenix.driver.ui.core.earnings.earningshome.home.view.EarningHomeFragment
import com.ixdenix.driver.ui.core.earnings.leaderboard.view.LeaderBoardNewFragment
import com.ixdenix.driver.ui.core.home.homefragment.view.HomeFragment
import com.ixdenix.driver.ui.core.home.homemain.HomeMainContract
import com.ixdenix.driver.ui.core.home.homemain.di.DaggerHomeComponent
import com.ixdenix.driver.ui.core.home.homemain.model.LogoutRequest
import com.ixdenix.driver.ui.core.home.homemain.viewmodel.FoodSlottingViewModel
import com.ixdenix.driver.ui.core.home.homemain.viewmodel.SubscriptionViewModel
import com.ixdenix.driver.ui.core.inapptraining.view.InAppTrainingActivity
import com.ixdenix.driver.ui.core.locationmock.view.LocationMockActivity
import com.ixdenix.driver.ui.core.notification.view.NotificationListActivity
import com.ixdenix.driver.ui.core.profile.profilehome.view.AccountFragment
import com.ixdenix.driver.ui.core.quickaction.view.QuickActionBottomSheetFragment
import com.ixdenix.driver.ui.core.setting.manageRequest.ui.ManageRequestActivity
import com.ixdenix.driver.ui.core.setting.settinghome.view.SettingHomeActivity
import com.ixdenix.driver.ui.core.support.helphome.view.HelpActivity
import com.ixdenix.driver.ui.core.supportcenter.view.SupportCenterActivity
import com.ixdenix.driver.ui.foods.foodhome.view.DraggableFabWidget
import com.ixdenix.driver.ui.rides.rental.offer.model.RentalOfferResponse
import com.ixdenix.driver.ui.rides.rental.offer.view.RentalOfferHomeFragment
import com.ixdenix.driver.utility.AuthUtil
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.DesertUtils
import com.ixdenix.driver.utility.ItemClickListener
import com.ixdenix.driver.utility.LocaleHelper
import com.ixdenix.driver.utility.NavigationUtil
import com.ixdenix.driver.utility.TooltipHandler
import com.ixdenix.driver.utility.TopUpInitUtils
import com.ixdenix.driver.utility.customview.AppDialog
import com.ixdenix.driver.utility.customview.WheelProgressDialog
import com.ixdenix.driver.utility.customview.online.HomeAppBar
import com.ixdenix.driver.utility.customview.tooltip.SimpleTooltip
import com.ixdenix.driver.utility.dpToPxInt
import com.ixdenix.driver.utility.findActiveCommissionQuest
import com.ixdenix.driver.utility.findHighestRegularQuest
import com.ixdenix.driver.utility.findLowestTierCommissionQuest
import com.ixdenix.driver.utility.findQuestById
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.getSerializableExtraCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.requireFragment
import com.ixdenix.driver.utility.resetActivityState
import com.ixdenix.driver.utility.showView
import com.ixdenix.driver.utility.startActivityOf
import com.ixdenix.sdk.wallet.customer.IxdenixPayRepo
import java.util.concurrent.TimeUnit

/**
 * Implements the presenter's view contract, the home fragment's and quick-action sheet's
 * interaction callbacks and the bottom navigation listener; ride-offer pop-ups, the draggable FAB
 * helpers and offer refreshes are inherited from RideOfferBaseActivity.
 */
class HomeMainActivity : RideOfferBaseActivity(),
    HomeMainContract.HomeMainView, HomeFragment.OnHomeFragmentInteraction,
    NavigationBarView.OnItemSelectedListener, QuickActionBottomSheetFragment.QuickActionInteraction {

    /**
     * Inflated in onCreate before anything else touches views; every later binding access depends
     * on that order.
     */
    private lateinit var binding: ActivityHomeMainBinding

    /**
     * Each drawer action closes the end drawer first. Most then run their work through runDelayed,
     * 250 ms later, so the activity or dialog they open starts after the close has begun; support
     * and report-issue act at once.
     */
    private val navDrawerInteractionListener =
        object : HomeNavigationDrawerFragment.NavDrawerInteractionListener {
            override fun onSupportRequested() {
                closeEndDrawer()
                NavigationUtil.openProfile(this@HomeMainActivity)
            }

            override fun onReportIssueRequested() {
                closeEndDrawer()
                val intent = Intent(this@HomeMainActivity, HelpActivity::class.java)
                // Opens the same HelpActivity as onHelpRequested, differing only in the
                // extra_view_type value it passes.
                intent.putExtra("extra_view_type", "content_report_issue")
                startActivity(intent)
            }

            override fun onCloseDrawer() {
                closeEndDrawer()
            }

            override fun onDiagnosticsRequested() {
                closeEndDrawer()
                this@HomeMainActivity.runDelayed {
                    startActivityOf(this@HomeMainActivity, AppDiagnosticsActivity::class.java)
                    CommonTasks.getCoreEventService().trackDiagnosticsOpened()
                }
            }

            override fun onLogoutRequested() {
                closeEndDrawer()
                this@HomeMainActivity.runDelayed {
                    showLogoutDialog()
                    CommonTasks.getCoreEventService().trackLogoutClick()
                }
            }

            override fun onSettingsRequested() {
                closeEndDrawer()
                this@HomeMainActivity.runDelayed {
                    startActivityOf(this@HomeMainActivity, SettingHomeActivity::class.java)
                }
            }

            override fun onInboxRequested() {
                closeEndDrawer()
                this@HomeMainActivity.runDelayed {
                    openNotificationList()
                    CommonTasks.getCoreEventService().trackInboxOpened()
                }
            }

            // Stops the location service and relaunches this activity with its current intent;
            // trackRelaunch in completeInitialization starts the service again.
            override fun onReloadRequested() {
                closeEndDrawer()
                this@HomeMainActivity.runDelayed {
                    CommonTasks.stopLocationService(this@HomeMainActivity)
                    this@HomeMainActivity.finish()
                    startActivity(this@HomeMainActivity.intent)
                }
            }

            override fun onHelpRequested() {
                closeEndDrawer()
                this@HomeMainActivity.runDelayed {
                    val intent = Intent(this@HomeMainActivity, HelpActivity::class.java)
                    intent.putExtra("extra_view_type", "content_help")
                    startActivity(intent)
                    CommonTasks.getCoreEventService().trackHelpOpened()
                }
            }

            override fun onLanguageRequested() {
                closeEndDrawer()
                this@HomeMainActivity.runDelayed {
                    CommonTasks.prepareLocaleChange(this@HomeMainActivity)
                    showLanguageDialog()
                    CommonTasks.getCoreEventService().trackLanguageChanged()
                }
            }

            override fun onLiveChatRequested() {
                closeEndDrawer()
                this@HomeMainActivity.runDelayed {
                    // The result arrives in showLiveChatConfig, which opens the returned URL with
                    // a VIEW intent.
                    mPresenter.fetchLiveChatConfig()
                    CommonTasks.getCoreEventService().trackLiveChatOpened()
                }
            }

            override fun onTermsRequested() {
                closeEndDrawer()
                this@HomeMainActivity.runDelayed {
                    NavigationUtil.openBrowserPage(
                        this@HomeMainActivity,
                        R.string.title_terms_and_conditions, "https://rideshare.example/terms"
                    )
                }
            }

            override fun onVoiceTrainingRequested() {
                closeEndDrawer()
                this@HomeMainActivity.runDelayed {
                    startActivityOf(this@HomeMainActivity, InAppTrainingActivity::class.java)
                    CommonTasks.getCoreEventService().trackInAppTrainingOpened()
                }
            }
        }

    /**
     * Both views are assigned in initViews; touching them earlier in onCreate throws because they
     * are lateinit.
     */
    lateinit var containerLayout: RelativeLayout
    lateinit var homeAppbarLayout: HomeAppBar

    /**
     * Queue of tooltip tasks; each queued task gets a listener and must call onTaskFinished, or
     * the queue never moves on. It is created in onCreate after initViews has wired the app bar
     * callback that enqueues into it.
     */
    lateinit var tooltipHandler: TooltipHandler
    lateinit var viewPager: ViewPager
    /**
     * Created by initWheelProgressDialog in onCreate; the show and hide paths use safe calls, so
     * calls before that are silent no-ops.
     */
    private var wheelProgressDialog: WheelProgressDialog? = null
    /**
     * Set by setupViewPager, either to a restored HomeFragment or to a new one; null until the
     * pager is built, so peek-height and location updates skip it before then.
     */
    private var homeFragment: HomeFragment? = null
    private var subscriptionViewModel: SubscriptionViewModel? = null
    /**
     * At most one countdown is kept; cancelSubscriptionTimer cancels and clears it before a new
     * one starts or a refetch begins.
     */
    private var subscriptionTimer: CountDownTimer? = null
    /**
     * Mirrors whether the quick-action sheet was last expanded through expandBottomSheet or
     * collapseBottomSheet; back handling and the home tab's status-bar mode read it.
     */
    private var isSheetExpanded = false
    private var foodSlottingViewModel: FoodSlottingViewModel? = null
    /**
     * Set when the earnings tooltip is dismissed away from the home tab; selecting the earnings
     * tab clears it and dismisses the current tooltip task.
     */
    private var showEarningsTooltipPending = false
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<RelativeLayout>
    private lateinit var quickActionBottomSheetFragment: QuickActionBottomSheetFragment
    /**
     * Last mode applied by setStatusBarMode, so repeated calls with the same value change nothing.
     */
    private var isImmersive = false
    /**
     * Lets expandBottomSheet skip tracking the state callback that follows an expansion already
     * tracked from code.
     */
    private var isSheetTrackingSuppressed = false

    /**
     * Set by scheduleQuickActionRefresh; onDestroy removes the stored runnable from the stored
     * handler.
     */
    private var resetRunnable: Runnable? = null
    private var resetHandler: Handler? = null

    /**
     * Receives app bar events: tooltip dismissal, the online toggle, manage-request and menu taps,
     * and driver status changes.
     */
    private val homeBarCallBack: HomeAppBar.HomeAppBarCallBack = object : HomeAppBar.HomeAppBarCallBack {
        override fun onTooltipDismissed() {
            // After a tooltip closes, the inbox tooltip is queued only while the first coachmark
            // has not been shown.
            if (!CommonTasks.getSettingsPreference().isCoachmarkOne) tooltipHandler.enqueue(homeAppbarLayout::showInboxTooltip)
        }

        // Online while the app is in the foreground and the session is offline is handled by
        // handleOnlineToggle, not applied directly. Otherwise the bar is refreshed first. Online then goes to
        // onHomeBarEnabled and offline to onHomeBarDisabled, which waits 500 ms when
        // goForDutyForOnlineHack is true.
        override fun onUserOnlineStatusUpdate(isOnline: Boolean, goForDutyForOnlineHack: Boolean?) {
            if (isOnline && CommonTasks.getSession().isAppInForeground && !CommonTasks.getSession().isOnline) {
                handleOnlineToggle()
                return
            }
            refreshHomeAppBarIfHasRides()
            if (isOnline) {
                onHomeBarEnabled()
                return
            }
            if (goForDutyForOnlineHack == true) {
                Handler(Looper.getMainLooper()).postDelayed({
                    onHomeBarDisabled()
                }, 500)
            } else {
                onHomeBarDisabled()
            }
        }

        override fun onManageRequestClicked() {
            startActivityOf(this@HomeMainActivity, ManageRequestActivity::class.java)
        }

        override fun onTopMenuClicked() {
            binding.drawerLayout.openDrawer(GravityCompat.END)
        }

        // If the session is online and no confirmation dialog is showing, a dialog asks before
        // anything changes; otherwise the presenter is asked for the requested status. With the
        // session online and the dialog already up, a second tap goes straight to the presenter.
        override fun onDriverStatusChanged(isOnline: Boolean) {
            val isDialogShowing = onlineDialog?.isShowing ?: false
            if (CommonTasks.getSession().isOnline && !isDialogShowing) {
                showOnlineStatusDialog()
                return
            }
            mPresenter.changeOnlineStatus(isOnline)
        }

    }
    /**
     * The latest dialog from showOnlineStatusDialog; its isShowing state stops a second dialog
     * from opening over it.
     */
    private var onlineDialog: AlertDialog? = null
    /**
     * Null when there is no commission or its fetch failed; updatePeekHeight picks 130 dp when
     * null and 164 dp otherwise.
     */
    private var questCommission: QuestCommission? = null
    /**
     * Last list passed to showQuests; null until the first one arrives, and updateQuickActions
     * then clears the quest selection.
     */
    private var quests: List<Quest>? = null
    private lateinit var mPresenter: HomeMainContract.HomeMainPresenter
    /**
     * True once setupViewPager has run; it also decides whether handleIntent acts on a push now or
     * holds it.
     */
    private var isPagerInitialized = false

    private var rentalTooltip: SimpleTooltip? = null

    /**
     * The offer may be null even after it has arrived; setupViewPager then treats its ongoing and
     * accepted parts as absent.
     */
    private var rentalOffer: RentalOfferResponse? = null
    /**
     * For rental-eligible drivers the pager is built only when both flags are true, whichever
     * callback sets the second one.
     */
    private var isDriverStatusReceived = false
    private var isRentalOfferReceived = false

    /**
     * Runs in a fixed order: binding, status bar, removal of a restored rental fragment,
     * presenter, views, and only then the work that needs the presenter and views. Pager building
     * and intent handling are posted to later, in completeInitialization.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetActivityState()
        binding = ActivityHomeMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupStatusBar()
        // Must run before any pager setup: setupViewPager reuses restored fragments, and the
        // rental page is added back only when it is enabled.
        removeRentalFragment()
        initPresenter()
        initViews()

        // The answer comes back in onRentalOfferFetched; drivers who are not eligible never set
        // isRentalOfferReceived, and their pager is built without it.
        if (DriverType.isRentalEligible(CommonTasks.getSession().driverType)) {
            mPresenter.fetchRentalOffer()
        }

        addNavigationDrawer()
        tooltipHandler = TooltipHandler()
        // Without the isAutoAccept flag the location service stops and login opens in a fresh
        // task; otherwise driver status is fetched, which leads to onDriverStatusChanged.
        ensureLoggedIn()
        setCrashlyticsUser(mPresenter.session)
        trackFacebookActivation()
        initWheelProgressDialog()
        setupQuickActionSheet()

        // Coming from login adds a 100 ms delay. Even at 0 ms, completeInitialization runs on a
        // later pass of the main looper, after onCreate has returned.
        val postInitDelay = if (intent.getBooleanExtra("is_come_from_login", false)) 100L else 0L
        postInitialize(postInitDelay, savedInstanceState)

        if (CommonTasks.getSession().isFoodRequestActive) {
            showView(binding.offerRidesFab)
        }
        initWidgets(180)

        // Back handling: an open food pop-up is dismissed first. On the home tab an expanded sheet
        // collapses; on any other tab the bar jumps back to home; on home with the sheet collapsed
        // the activity finishes.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With food requests active, dismissPopUpIfShowing gets the first chance to take the
                // press.
                if (CommonTasks.getSession().isFoodRequestActive && dismissPopUpIfShowing()) {
                    return
                }

                // Below API 23 back always finishes the activity, without checking the tab or the
                // sheet.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && binding.bottomNavigationView != null) {
                    if (viewPager.currentItem == 0 && isSheetExpanded) {
                        collapseBottomSheet()
                    } else if (viewPager.currentItem != 0) {
                        // Setting selectedItemId triggers onNavigationItemSelected, which moves
                        // the pager to page 0.
                        binding.bottomNavigationView.selectedItemId = R.id.bottom_nav_menu_home
                        selectedTabTag = TAB_HOME
                    } else finish()
                } else {
                    finish()
                }
            }
        })
    }

    /**
     * Builds the Dagger component from the app component and attaches this activity as the
     * presenter's view. Both ViewModels are scoped to this activity, and the food-slotting one is
     * created through the component's factory.
     */
    private fun initPresenter() {
        val component = DaggerHomeComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
        mPresenter = component.getPresenter()
        mPresenter.attachView(this)
        // The presenter's session has its wallet flag set to false at every launch, before any
        // pager is built.
        mPresenter.session.isWalletEnabled = false

        subscriptionViewModel = ViewModelProvider(this)[SubscriptionViewModel::class.java]
        foodSlottingViewModel =
            ViewModelProvider(this, component.provideFoodSlottingProvider())[FoodSlottingViewModel::class.java]
    }

    /**
     * Logs the activation event; any failure is recorded through the presenter's event tracker
     * instead of being thrown.
     */
    private fun trackFacebookActivation() {
        try {
            AppEventsLogger.newLogger(this).logEvent(AppEventsConstants.EVENT_NAME_ACTIVATED_APP)
        } catch (e: Exception) {
            mPresenter.eventTracker.recordException(e)
        }
    }

    /**
     * Lets content draw under the status bar with a white bar color. The inset listener then moves
     * the affected views down by the real status-bar height; the non-immersive branch of
     * setStatusBarMode reapplies the same flags.
     */
    private fun setupStatusBar() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = this.getColorCompat(R.color.white)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root)) { v, insets ->
            applyStatusBarInsets(v, insets)
        }
    }

    /**
     * Uses the top inset everywhere: the toolbar margin, the FAB padding of 8 dp plus inset, the
     * today container and drawer margins, and an app bar height of 72 dp plus inset. On a 2x
     * screen with a 48 px inset, for example, the app bar becomes 144 + 48 = 192 px tall.
     */
    private fun applyStatusBarInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val top = insets.systemWindowInsetTop

        homeAppbarLayout.setToolbarTopMargin(top)
        binding.offerRidesFab.setTopPadding(this.dpToPxInt(8) + top)

        (binding.todayContainerLayout.layoutParams as RelativeLayout.LayoutParams).apply { topMargin = top }
        (binding.navigationView.layoutParams as DrawerLayout.LayoutParams).apply { topMargin = top }
        (homeAppbarLayout.layoutParams as RelativeLayout.LayoutParams).apply { height = this@HomeMainActivity.dpToPxInt(72) + top }

        // Consuming the insets keeps descendants from applying the same top inset a second time.
        return insets.consumeSystemWindowInsets()
    }

    /**
     * Uses commitAllowingStateLoss, so the transaction still goes through if state has already
     * been saved.
     */
    private fun addNavigationDrawer() {
        // The class's simple name is the tag that showUnseenCount and
        // refreshNavigationDrawer use to find this fragment.
        supportFragmentManager.beginTransaction().replace(
            R.id.navigationView,
            HomeNavigationDrawerFragment.newInstance(navDrawerInteractionListener),
            HomeNavigationDrawerFragment::class.java.simpleName
        ).commitAllowingStateLoss()
    }

    /**
     * Allows the notification list to open automatically only until the first showUnseenCount, or
     * until a push opens a deep link; after that only explicit requests open it.
     */
    private var canShowNotifications = true

    /**
     * On every resume: mock-location check, a status refresh off the home tab, and a conditional
     * subscription refetch. One-shot session flags are then consumed, offers are refreshed while
     * food requests are active, and the app bar and FAB are resumed.
     */
    override fun onResume() {
        super.onResume()

        checkLocationMock()
        resetToHomeTabIfNeeded()

        if (mPresenter.session.shouldUpdateDriverSubscriptionData()) {
            if (hasPendingRidesInBackground()) {
                fetchSubscription()
            }
        }

        // A one-shot request to go online: the preference is cleared first, then the toggle is
        // replayed as an online tap.
        if (CommonTasks.getSettingsPreference().isMakeUserOnline) {
            CommonTasks.getSettingsPreference().setMakeUserOnline(false)
            homeBarCallBack.onUserOnlineStatusUpdate(true)
        }

        // Clears the isPaused flag and both unseen-notification badges.
        if (CommonTasks.getSession().isPaused) {
            CommonTasks.getSession().isPaused = false
            refreshNavigationDrawer()
        }

        // Offers refresh only while food requests are active and no trip is running.
        if (CommonTasks.getSession().isFoodRequestActive && !CommonTasks.getSession().isTripActive) {
            refreshOrHideFab()
            refreshOffers()
        }

        restoreFabIfPopUpShowing()

        homeAppbarLayout.onResume()
    }

    override fun onPause() {
        super.onPause()
        homeAppbarLayout.onPause()
    }

    private fun checkLocationMock() {
        if (mPresenter.session.locationInfo.isMock) {
            startActivity(Intent(this, LocationMockActivity::class.java))
        }
    }

    /**
     * True only when rides are pending and the app is not in the foreground; this gates
     * subscription work and which quick-action layout is used.
     */
    private fun hasPendingRidesInBackground(): Boolean {
        return mPresenter.session.hasPendingRides() && !mPresenter.session.isAppInForeground
    }

    /**
     * Does not change the tab: off page 0 it refetches driver status when location is enabled, or
     * shows the settings redirect dialog otherwise.
     */
    private fun resetToHomeTabIfNeeded() {
        if (viewPager.currentItem != 0) refreshDriverStatusOrShowSettings()
    }

    private fun refreshDriverStatusOrShowSettings() {
        if (isLocationEnabled()) mPresenter.fetchDriverStatus()
        else CommonDialog.showSettingsRedirectDialog(this)
    }

    /**
     * Scroll resets only while the sheet is collapsed, so an expanded sheet the driver is reading
     * keeps its position.
     */
    override fun showNoQuests() {
        if (mBottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) quickActionBottomSheetFragment.resetScroll()
    }


    override fun updateOfferBadge(width: Int) {
    }

    /**
     * Each new intent logs a relaunch, starts the location service and goes through handleIntent,
     * which may hold the push until the pager exists.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        trackRelaunch()
        handleIntent(intent)
    }

    private fun initViews() {
        viewPager = findViewById(R.id.view_pager)
        homeAppbarLayout = findViewById(R.id.home_bar)
        containerLayout = findViewById(R.id.container_layout)
        homeAppbarLayout.setCallBack(homeBarCallBack)
        // The drawer cannot be opened by swiping; only onTopMenuClicked opens it.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * The base class anchors its offer pop-up on the dim view.
     */
    override fun getPopUpAnchorView(): View {
        return binding.dimView
    }

    /**
     * The FAB icon follows the vehicle type: bike, then auto, and a four-wheel car icon for every
     * other type.
     */
    override fun getDraggableFab(): DraggableFabWidget {
        return binding.offerRidesFab.apply {
            when {
                DriverType.isBike(CommonTasks.getSession().driverType) -> this.setIconResource(R.drawable.ic_navigation_bike)
                DriverType.isAuto(CommonTasks.getSession().driverType) -> this.setIconResource(R.drawable.ic_navigation_car)
                else -> this.setIconResource(R.drawable.ic_navigation_car_4wheel)
            }
        }
    }

    override fun onPopUpTouched() {
        dismissPopUp()
    }

    /**
     * Immersive mode on API 23 and up adds the light-status-bar flag and a 40% black bar color;
     * below 23 only the flag is recorded. Non-immersive mode assigns systemUiVisibility outright,
     * which drops the light flag, and restores the white bar.
     */
    fun setStatusBarMode(isImmersive: Boolean) {
        if (this.isImmersive == isImmersive) return

        if (isImmersive) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                window.statusBarColor = this.getColorCompat(R.color.black_alpha_40)
            }
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = this.getColorCompat(R.color.white)
        }

        this.isImmersive = isImmersive
    }

    /**
     * The list is stored before updateQuickActions runs, because that method reads the field to
     * pick the quest to show.
     */
    override fun showQuests(quests: List<Quest>) {
        quickActionBottomSheetFragment.showQuests(quests)
        this.quests = quests
        updateQuickActions()
    }

    override fun onHelpRequested() {
        startActivity(Intent(this@HomeMainActivity, SupportCenterActivity::class.java))
    }

    override fun onDriverStatusClicked() {
        mPresenter.fetchDriverStatus()
    }

    /**
     * The presenter's second flag arrives as goForDutyForOnlineHack, which delays the offline
     * handling by 500 ms when true.
     */
    override fun changeOnlineStatus(isForceOnline: Boolean, isForceOffline: Boolean?) {
        homeBarCallBack.onUserOnlineStatusUpdate(isForceOnline, isForceOffline)
    }

    /**
     * The pager is built here only if the driver status came first; otherwise onDriverStatusChanged
     * builds it once this flag is set.
     */
    override fun onRentalOfferFetched(rentalOffer: RentalOfferResponse?) {
        isRentalOfferReceived = true
        // A null offer still counts as received, so a failed or empty rental fetch does not block
        // the pager.
        this.rentalOffer = rentalOffer

        if (isDriverStatusReceived) setupViewPager(binding.viewPager)
    }

    /**
     * Page indexes depend on whether the rental page was inserted at 1. When the adapter is built
     * fresh, 4 pages give home, leaderboard, earnings, account, and 5 give home, rental,
     * leaderboard, earnings, account; so earnings is at 2 or 3 and profile at 3 or 4.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.bottom_nav_menu_rental -> {
                selectedTabTag = TAB_RENTAL
                viewPager.setCurrentItem(1, false)
                hideView(binding.todayContainerLayout)
                setStatusBarMode(false)
                // App bar elevation is zero on the rental and leaderboard tabs and padding_4 on
                // earnings and profile; it is set only above API 23.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) homeAppbarLayout.elevation = 0f
                CommonTasks.getRentalEventService().trackRentalOpened()
                return true
            }

            R.id.bottom_nav_menu_earning -> {
                selectedTabTag = TAB_EARNING
                val isFoodEnabled = viewPager.adapter?.count == 5
                val earningsIndex = if (isFoodEnabled) 3 else 2
                viewPager.setCurrentItem(earningsIndex, false)
                hideView(binding.todayContainerLayout)
                setStatusBarMode(false)
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) homeAppbarLayout.elevation =
                    resources.getDimensionPixelSize(R.dimen.padding_4).toFloat()
                CommonTasks.getCoreEventService().trackEarningsOpened(CommonTasks.getSession().getServerTime())

                // Handle pending tooltip
                if (showEarningsTooltipPending) {
                    // A tooltip dismissed earlier away from home is resolved here by dismissing
                    // the current task, so the tooltip queue moves on.
                    showEarningsTooltipPending = false
                    tooltipHandler.dismissCurrentTask()
                }
                return true
            }

            R.id.bottom_nav_menu_home -> {
                selectedTabTag = TAB_HOME
                viewPager.setCurrentItem(0, false)
                // Returning home refetches the unseen count, shows the today container, matches
                // the status bar to the sheet's state and lets the sheet auto-show.
                mPresenter.fetchUnseenCount()
                showView(binding.todayContainerLayout)
                setStatusBarMode(isSheetExpanded)
                quickActionBottomSheetFragment.tryAutoShow()
                return true
            }

            R.id.bottom_nav_menu_leaderboard -> {
                selectedTabTag = TAB_LEADERBOARD
                val isFoodEnabled = viewPager.adapter?.count == 5
                val leaderboardIndex = if (isFoodEnabled) 2 else 1
                viewPager.setCurrentItem(leaderboardIndex, false)
                hideView(binding.todayContainerLayout)
                setStatusBarMode(false)
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) homeAppbarLayout.elevation = 0f
                CommonTasks.getCoreEventService().trackLeaderboardOpened()
                return true
            }

            R.id.bottom_nav_menu_profile -> {
                selectedTabTag = TAB_PROFILE
                val isFoodEnabled = viewPager.adapter?.count == 5
                val profileIndex = if (isFoodEnabled) 4 else 3
                viewPager.setCurrentItem(profileIndex, false)
                hideView(binding.todayContainerLayout)
                setStatusBarMode(false)
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) homeAppbarLayout.elevation =
                    resources.getDimensionPixelSize(R.dimen.padding_4).toFloat()

                if (!CommonTasks.getSession().isFoodRequestActive) {
                    // Queues the earnings tooltip only when food requests are inactive;
                    // showEarningsTooltip itself finishes at once if the tooltip was already
                    // shown.
                    tooltipHandler.enqueue(this::showEarningsTooltip)
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * A failed subscription fetch is published as an expired status, and any running countdown is
     * cancelled.
     */
    override fun showSubscriptionFallback() {
        val subscriptionStatus = SubscriptionStatus()
        subscriptionStatus.isExpired = true
        subscriptionViewModel?.setSubscriptionStatus(subscriptionStatus)
        cancelSubscriptionTimer()
    }

    /**
     * A no-op once the pager exists.
     */
    override fun onOpenRequested() {
        setupViewPager(binding.viewPager)
    }

    override fun setFabEnabled(isForOrderQueue: Boolean) {
        closeEndDrawer()
    }

    /**
     * Resumes the home fragment's app card on page 0 and pauses it on every other page. It expects
     * adapter item 0 to be a HomeFragment; any other fragment there makes the cast throw.
     */
    private val viewPagerChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageSelected(position: Int) {
            val adapter = viewPager.adapter
            if (adapter is ViewPagerAdapter) {
                val fragment = adapter.getItem(0)
                val homeFragment = fragment as HomeFragment
                if (position == 0) {
                    homeFragment.resumeAppCard()
                } else {
                    homeFragment.pauseAppCard()
                }
            }
        }
    }

    /**
     * Builds the tabs once per activity instance. isPagerInitialized turns later calls from
     * onDriverStatusChanged, onRentalOfferFetched and onOpenRequested into no-ops until onDestroy resets
     * it. Rental-eligible drivers reach this only after both the driver status and the rental
     * offer have arrived.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        // Early return to avoid re-initializing if already done
        if (isPagerInitialized) return

        // The bottom bar appears only once the pager exists; the today container is visible only
        // while the home item is selected.
        binding.bottomNavigationView.visibility = View.VISIBLE
        binding.todayContainerLayout.visibility =
            if (binding.bottomNavigationView.selectedItemId == R.id.bottom_nav_menu_home) View.VISIBLE else View.GONE

        val session = CommonTasks.getSession()
        // && binds tighter than ||, so this is (cash && map && wallet) || verified || ongoing
        // rental || accepted rental. With cash and map on, the wallet off, the driver unverified
        // and no rental order, the result is false and no rental tab is added.
        val anyRideOfferInfoEnabled = session.cashEnabled && session.isMapEnabled && session.isWalletEnabled ||
                session.isDriverVerified ||
                rentalOffer?.ongoing != null ||
                rentalOffer?.accepted != null
        // A limit of 3 keeps all four base pages alive from any position; it is raised to 4 below
        // when a fifth page is inserted.
        viewPager.offscreenPageLimit = 3

        // Create and setup adapter
        val viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)

        // Reuse fragments that already exist
        val existingFragments = supportFragmentManager.fragments
        // Fragments restored by the FragmentManager are re-added in the manager's order; the
        // drawer and quick-action fragments match no branch and are skipped.
        for (fragment in existingFragments) {
            when (fragment) {
                is HomeFragment -> {
                    homeFragment = fragment
                    viewPagerAdapter.addFragment(fragment)
                }

                is LeaderBoardNewFragment -> {
                    viewPagerAdapter.addFragment(fragment)
                }

                is EarningHomeFragment -> {
                    viewPagerAdapter.addFragment(fragment)
                }

                is AccountFragment -> {
                    viewPagerAdapter.addFragment(fragment)
                }
            }
        }

        // Add fragments if they don't exist yet
        if (viewPagerAdapter.count < 4) {
            homeFragment = HomeFragment.newInstance()
            homeFragment?.let { viewPagerAdapter.addFragment(it) }
            viewPagerAdapter.addFragment(LeaderBoardNewFragment())
            viewPagerAdapter.addFragment(EarningHomeFragment())
            viewPagerAdapter.addFragment(AccountFragment.newInstance())
        }

        // Add rental fragment if needed (and it doesn't exist yet)
        if (anyRideOfferInfoEnabled) {
            val hasRentalFragment = viewPagerAdapter.getFragments().any {
                it is RentalOfferHomeFragment
            }
            if (!hasRentalFragment) {
                // Inserting at index 1 moves leaderboard, earnings and account one place to the
                // right, which is what the count-5 index choices in onNavigationItemSelected
                // expect.
                viewPagerAdapter.addFragmentAt(1, RentalOfferHomeFragment())
                viewPager.offscreenPageLimit = 4
            }
        }

        // The adapter is attached only after every page has been added, so the pager is never
        // shown an incomplete list.
        viewPager.adapter = viewPagerAdapter

        isPagerInitialized = true

        // The rental menu item becomes visible only here; the code shown never hides it again.
        if (anyRideOfferInfoEnabled) binding.bottomNavigationView.menu.findItem(R.id.bottom_nav_menu_rental).isVisible =
            true

        // Handle any intent after setup
        // Replays an intent whose push handleIntent deferred because the pager did not exist yet.
        handleIntent(intent)
        // Removing the listener before adding it keeps it from being registered twice.
        viewPager.removeOnPageChangeListener(viewPagerChangeListener)
        viewPager.addOnPageChangeListener(viewPagerChangeListener)
    }

    private var selectedTabTag = ""
    /**
     * Last settled sheet state, used by the sheet callback to spot collapsed-to-expanded and
     * expanded-to-collapsed changes.
     */
    private var sheetState = BottomSheetBehavior.STATE_COLLAPSED

    private fun setupBottomNavigation() {
        binding.bottomNavigationView.setOnItemSelectedListener(this)
    }

    /**
     * With a positive count and no active service, both badges are set and the list may open
     * automatically. A positive count while a service is active changes nothing, and zero or below
     * clears both badges. Automatic opening is always disabled afterwards.
     */
    override fun showUnseenCount(unseenCount: Int) {
        if (unseenCount > 0) {
            if (!CommonTasks.hasActiveService()) {
                homeAppbarLayout.setNotificationCount(unseenCount)
                (requireFragment(
                    supportFragmentManager,
                    HomeNavigationDrawerFragment::class.java.simpleName
                ) as HomeNavigationDrawerFragment).setUnseenNotificationCount(unseenCount)
                if (canShowNotificationList()) openNotificationList()
            }
        } else refreshNavigationDrawer()

        canShowNotifications = false
    }

    private fun canShowNotificationList(): Boolean {
        return CommonTasks.getSession().isNotificationsEnabled && canShowNotifications
    }

    /**
     * Handles a launch or new intent. It clears notification sound on a click, holds the intent
     * while a service is active or the pager is not built, then routes a push to the rental tab, a
     * deep link or the notification list. Consumed extras are removed so a replay does nothing
     * twice.
     */
    private fun handleIntent(intent: Intent) {

        if (intent.hasExtra("NOTIFICATION_CLICKED")) {
            CommonTasks.clearNotificationsAndSound()
        }
        // Only the click flag is stripped here; push_entity stays on the stored intent, so
        // setupViewPager's later call can process it.
        if (CommonTasks.hasActiveService() || !isPagerInitialized) {
            intent.removeExtra("NOTIFICATION_CLICKED")
            setIntent(intent)
            return
        } else if (intent.hasExtra("push_entity")) {
            // A missing or unreadable entity ends handling; only the click flag is cleared.
            val entity = getSerializableExtraCompat(
                intent,
                "push_entity",
                NotificationEntity::class.java
            )
                ?: run {
                    if (intent.hasExtra("NOTIFICATION_CLICKED")) {
                        intent.removeExtra("NOTIFICATION_CLICKED")
                        setIntent(intent)
                    }
                    return
                }
            val action = entity.message
            // Without push metadata, a clicked notification opens the list unless its action is a
            // food or rental order action.
            val meta = entity.pushMeta ?: run {
                if (intent.hasExtra("NOTIFICATION_CLICKED")){
                    if (!isOrderOfferAction(action)) openNotificationList()
                    intent.removeExtra("NOTIFICATION_CLICKED")
                    setIntent(intent)
                }

                return
            }

            // Handle rental offer actions
            if (PushAction.matchesRentalOpenOffer(entity.message)) {
                openRentalFromPush(meta)
                intent.removeExtra("push_entity")
                return
            }

            // Order and offer pushes are consumed without any navigation from here.
            if (isOrderOfferAction(action)) {
                intent.removeExtra("push_entity")
                setIntent(intent)
                return
            }

            // Opens are tracked only for trackable alert ids that carry a non-empty tracking id.
            if (PushAction.isTrackableAlert(meta.pushId)) {
                if (!meta.trackingId.isNullOrEmpty()) {
                    CommonTasks.getCoreEventService().trackNotificationOpened(meta.trackingId)
                }
            }

            // An openable URL opens as a deep link and blocks the automatic notification list;
            // anything else opens the list itself.
            if (CommonTasks.canOpenUrl(this, meta.actionUrl ?: "")) {
                canShowNotifications = false
                NavigationUtil.handleDeepLink(this, meta.actionUrl ?: "", meta.showInapp)
            } else {
                openNotificationList()
            }

            intent.removeExtra("push_entity")
            setIntent(intent)
        }
    }


    /**
     * Switches to the rental tab and passes the order id from the push to the rental fragment.
     */
    private fun openRentalFromPush(meta: PushMeta) {
        selectedTabTag = TAB_RENTAL
        viewPager.setCurrentItem(1, false)

        hideView(binding.todayContainerLayout)
        setStatusBarMode(false)

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
            homeAppbarLayout.elevation = 0f

        // When setupBottomNavigation has already registered this activity as the listener, this
        // selection also runs onNavigationItemSelected for rental, which tracks a rental open.
        binding.bottomNavigationView.selectedItemId = R.id.bottom_nav_menu_rental

        // The page is looked up under the tag FragmentPagerAdapter gives position 1, so it stays
        // null until that page has been created.
        findRentalFragment()?.let { fragment ->
            if (fragment is RentalOfferHomeFragment) {
                rentalTooltip?.dismiss()
                fragment.setOrderId(meta.orderId)
            }
        }
    }

    /**
     * Reached from onUserOnlineStatusUpdate only while the session is offline, so that path always
     * takes the else branch: bar state is refreshed and the bar shows online with its second flag
     * set.
     */
    private fun handleOnlineToggle() {
        if (CommonTasks.getSession().isOnline) {
            mPresenter.changeOnlineStatus(false)
        } else {
            refreshHomeAppBarIfHasRides()

            homeAppbarLayout.setOnlineStatus(true, true)
        }
    }

    /**
     * Refreshes the quick action sheet after a short delay.
     */
    fun scheduleQuickActionRefresh() {
        resetHandler = Handler(mainLooper)
        val runnable = Runnable { refreshQuickAction(this) }
        resetRunnable = runnable
        // The quick-action data reloads once, 3 seconds after the call.
        resetHandler?.postDelayed(runnable, 3000)
    }

    /**
     * When a countdown ends, both quests and commission are fetched again.
     */
    override fun onCountdownFinished() {
        mPresenter.fetchActiveQuests()
        mPresenter.fetchQuestCommission()
    }

    /**
     * Quests are refetched and the quick actions redrawn from the current fields.
     */
    override fun onProgressHidden() {
        mPresenter.fetchActiveQuests()
        updateQuickActions()
    }

    /**
     * Clearing the commission hides its card and drops the peek height to 130 dp.
     */
    override fun showQuestCommissionError() {
        questCommission = null
        updateQuickActions()
    }

    override fun showQuestCommission(questCommission: QuestCommission) {
        this.questCommission = questCommission
        updateQuickActions()
    }

    /**
     * Collapses the main bottom sheet if it is currently expanded.
     */
    private fun collapseBottomSheet() {
        isSheetExpanded = false
        if (mBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onCloseRequested() {
        collapseBottomSheet()
    }

    /**
     * Clears login data, then opens login in a fresh task.
     */
    override fun onLogoutSuccess() {
        AuthUtil.logout(this@HomeMainActivity)
        openLogin()
    }

    private fun openLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        // CLEAR_TASK removes this activity, so back cannot return to the home screen after logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    private fun cancelSubscriptionTimer() {
        subscriptionTimer?.cancel()
        subscriptionTimer = null
    }

    /**
     * Passing true makes this expansion tracked here, and the state callback that follows is not
     * tracked again.
     */
    override fun onAutoShowRequested() {
        expandBottomSheet(true)
    }

    private fun findQuickActionFragment(): QuickActionBottomSheetFragment? {
        // The tag matches the one used in setupQuickActionSheet, so a sheet restored after
        // recreation is found and reused.
        return supportFragmentManager.findFragmentByTag(QUICK_ACTION) as QuickActionBottomSheetFragment?
    }

    /**
     * Shows or hides the commission card, sets the peek height, then picks one quest. The order
     * is: the quest whose id matches a quest-sourced commission, then the lowest-tier commission
     * quest, then the active commission quest, then the highest regular quest. A commission whose
     * source type is not "quest" skips the id match.
     */
    private fun updateQuickActions() {
        val questCommission = this.questCommission
        if (questCommission != null) {
            quickActionBottomSheetFragment.showQuestCommission(questCommission)
        } else quickActionBottomSheetFragment.hideQuestCommission()

        updatePeekHeight()
        val quests = this.quests
        if (quests != null) {
            // Only a commission coming from a quest points to a quest id
            val questId = if ("quest" == this.questCommission?.data?.source?.type)
                this.questCommission?.data?.source?.id else null
            var activeQuest = findQuestById(questId, quests)

            if (activeQuest == null) {
                activeQuest = quests.findLowestTierCommissionQuest()
                if (activeQuest == null) {
                    activeQuest = quests.findActiveCommissionQuest()
                    if (activeQuest == null) {
                        activeQuest = quests.findHighestRegularQuest()
                    }
                }
            }

            if (activeQuest != null) quickActionBottomSheetFragment.showQuest(activeQuest)
            else quickActionBottomSheetFragment.clearQuestSelection()
        } else quickActionBottomSheetFragment.clearQuestSelection()
    }

    private fun findRentalFragment(): Fragment? {
        return supportFragmentManager.findFragmentByTag("android:switcher:${R.id.view_pager}:1")
    }

    /**
     * 130 dp without a commission and 164 dp with one. onDriverStatusChanged uses 84 dp when no
     * rides are pending in the background.
     */
    private fun updatePeekHeight() {
        setPeekHeight(if (questCommission == null) 130 else 164)
    }

    /**
     * The home fragment's bottom margin is 16 dp less than the peek height; 130 dp of peek gives
     * 114 dp of margin.
     */
    fun setPeekHeight(peekHeightDp: Int) {
        mBottomSheetBehavior.peekHeight = this.dpToPxInt(peekHeightDp)
        homeFragment?.updateBottomMargin(this.dpToPxInt(peekHeightDp - 16))
    }

    /**
     * The countdown stops while a fresh status is fetched; the answer arrives in
     * showSubscriptionStatus or showSubscriptionFallback.
     */
    private fun fetchSubscription() {
        cancelSubscriptionTimer()
        mPresenter.fetchSubscriptionStatus()
    }

    /**
     * Re-selects the saved tab, which goes through onNavigationItemSelected now that the listener
     * is set. A sheet saved as expanded is collapsed rather than restored.
     */
    private fun restoreState(bundle: Bundle?) {
        if (bundle != null) {
            binding.bottomNavigationView.selectedItemId = bundle.getInt(KEY_SELECTED_TAB)
            if (bundle.getInt(KEY_BOTTOM_SHEET_CURRENT_STATE) == BottomSheetBehavior.STATE_EXPANDED) {
                collapseBottomSheet()
            }
        }
    }

    /**
     * Queues the next home app bar tooltip that has not been shown yet.
     */
    private fun handleAppBarTooltip() {
        // Do not disturb if already have tooltip
        if (tooltipHandler.hasTasks()) return

        if (!CommonTasks.getSettingsPreference().isCoachmarkOne) {
            tooltipHandler.enqueue(homeAppbarLayout::showInboxTooltip)
        } else if (!CommonTasks.getSettingsPreference().isCoachmarkTwo) {
            tooltipHandler.enqueue(homeAppbarLayout::showManageRequestTooltip)
        }
    }

    /**
     * The primary action goes offline. With food requests active it first checks ride offers with
     * view type 3, so an active trip can stop it. The secondary action keeps the driver online by
     * replaying an online tap.
     */
    private fun showOnlineStatusDialog() {
        onlineDialog = CommonDialog.showTwoOptionDialog(
            this,
            object : CommonDialog.DialogActionButtonCallBack {
                override fun onPrimaryAction() {
                    val isAutoGoOffline = CommonTasks.getSession().isFoodRequestActive
                    if (isAutoGoOffline) {
                        mPresenter.fetchRideOffers(3)
                        return
                    }

                    mPresenter.changeOnlineStatus(false)
                }

                override fun onSecondaryAction() {
                    // The session is still online here, so this only resets the bar to online; no
                    // status request goes to the presenter.
                    homeBarCallBack.onUserOnlineStatusUpdate(true)
                }
            }
        )
    }

    /**
     * A null offer list is treated as empty.
     */
    override fun showRideOffers(rideOffers: ArrayList<RideOffer>?, viewType: Int) {
        handleRideOffers(rideOffers ?: ArrayList(), viewType)
    }

    // View type 2 is the logout request, 3 the request to go offline
    private fun handleRideOffers(rideOffers: ArrayList<RideOffer>, viewType: Int) {
        // Any other view type goes to the base class's normal offer display, with a copy of the
        // list.
        if (viewType != 2 && viewType != 3) {
            super.showRideOffers(ArrayList(rideOffers))
            return
        }
        handleActionBasedOnRideOffer(rideOffers, viewType)
    }

    /**
     * The first offer with an active trip shows an info dialog, and its OK button then logs out
     * (type 2) or goes offline (type 3). If no offer has an active trip, the action runs at once.
     */
    private fun handleActionBasedOnRideOffer(rideOffers: ArrayList<RideOffer>, viewType: Int) {
        for (rideOffer in rideOffers) {
            if (rideOffer.activeTrip != null) {
                val title: String =
                    getString(if (viewType == 3) R.string.popup_title_auto_go_offline else R.string.title_must_online)
                val subtitle: String =
                    getString(if (viewType == 3) R.string.auto_goto_offline_sorry else R.string.dialog_msg_location_is_disabled)
                CommonDialog.showInfoDialog(
                    this,
                    title,
                    subtitle,
                    object : CommonDialog.DialogOkButtonListener {
                        override fun onOkClicked() {
                            if (viewType == 2) logout() else if (
                                viewType == 3
                            ) mPresenter.changeOnlineStatus(false)
                        }
                    }
                )

                // When a go-offline attempt is paused by the dialog, the bar is set back to online
                // while the session is still online.
                if (viewType == 3 && CommonTasks.getSession().isOnline) {
                    homeBarCallBack.onUserOnlineStatusUpdate(true)
                }

                return
            }
        }
        if (viewType == 2) logout() else if (
            viewType == 3
        ) mPresenter.changeOnlineStatus(false)
    }

    /**
     * A failed offer fetch counts as no offers, so the logout or go-offline goes ahead.
     */
    override fun showRideOfferError(viewType: Int) {
        handleRideOffers(ArrayList(), viewType)
    }

    /**
     * The bar shows online at once; the presenter is asked only when the session is still offline.
     */
    private fun onHomeBarEnabled() {
        homeAppbarLayout.setOnlineStatus(true)
        if (!CommonTasks.getSession().isOnline) mPresenter.changeOnlineStatus(true)
    }

    /**
     * Going offline while the session is online asks for confirmation unless the dialog is already
     * up; otherwise the bar's progress is scheduled to reset.
     */
    private fun onHomeBarDisabled() {
        homeAppbarLayout.setOnlineStatus(false)
        if (CommonTasks.getSession().isOnline && onlineDialog?.isShowing != true)
            showOnlineStatusDialog()
        else homeAppbarLayout.scheduleProgressReset()
    }

    override fun onLocationUpdated(location: LocationEntity) {
        if (location != null) {
            // Locations arriving before the pager is built are dropped, because homeFragment is
            // still null.
            homeFragment?.updateDriverLocation(location)
        }
    }

    /**
     * Posts to the main looper, so completeInitialization runs after onCreate has returned even
     * with no delay.
     */
    private fun postInitialize(delayMillis: Long, bundle: Bundle?) {
        Handler(mainLooper).postDelayed({ completeInitialization(bundle) }, delayMillis)
    }

    /**
     * Drivers who are not rental-eligible get the pager here; rental-eligible ones wait for both
     * callbacks. The listener is registered before restoreState so the saved tab selection moves
     * the pager. handleIntent holds the push if the pager is not ready yet.
     */
    private fun completeInitialization(bundle: Bundle?) {
        val isRentalEligible = DriverType.isRentalEligible(CommonTasks.getSession().driverType)
        if (!isRentalEligible) setupViewPager(binding.viewPager)
        setupBottomNavigation()

        selectedTabTag = TAB_HOME
        trackRelaunch()
        setupLocationWork()
        startFcmService()
        submitDewIfNeeded()
        CommonTasks.trackDriverProfile()
        CommonTasks.getRemoteConfigService().refresh()
        handleIntent(intent)
        DesertUtils.initLanteVio(this)

        if (hasPendingRidesInBackground()) {
            fetchSubscription()
        }

        TopUpInitUtils.initTopUp()
        resetFlagsAfterLogin()
        mPresenter.fetchUnseenCount()
        restoreState(bundle)
    }

    /**
     * The registration service starts only when isLocationTracking is false; a failure to start is
     * recorded, not thrown.
     */
    private fun startFcmService() {
        if (!CommonTasks.getSession().isLocationTracking) {
            try {
                startService(Intent(this, FcmRegistrationService::class.java))
            } catch (e: Exception) {
                mPresenter.eventTracker.recordException(e)
            }
        }
    }

    /**
     * Runs on first initialization and on every new intent, so the location service is started
     * again each time.
     */
    private fun trackRelaunch() {
        mPresenter.eventTracker.logEvent(HomeMainActivity::class.java.simpleName, "relaunch")
        CommonTasks.startLocationService(this)
    }

    /**
     * The location worker runs every 30 minutes with a 30-minute first delay and a network
     * connection required. KEEP leaves an existing schedule alone, so relaunches do not restart
     * its timing.
     */
    private fun setupLocationWork() {
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val worker =
            PeriodicWorkRequest.Builder(LocationWorker::class.java, 30, TimeUnit.MINUTES)
                .setInitialDelay(30, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build()
        WorkManager.getInstance(this)
            .enqueueUniquePeriodicWork("location-work", ExistingPeriodicWorkPolicy.KEEP, worker)
    }

    private fun submitDewIfNeeded() {
        if (CommonTasks.shouldSubmitDew()) mPresenter.submitDewStatus()
    }

    private fun initWheelProgressDialog() {
        val dialog = WheelProgressDialog(this)
        wheelProgressDialog = dialog
        dialog.setMessage(getString(R.string.please_wait))
    }

    override fun showOnlineProgress() {
        wheelProgressDialog?.show()
    }

    override fun hideOnlineProgress() {
        CommonTasks.dismissDialog(wheelProgressDialog)
    }

    /**
     * Detaches the view so presenter results stop reaching this instance, and clears the pager
     * flag, countdown, tooltip queue, page listener and pending quick-action refresh.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
        isPagerInitialized = false
        cancelSubscriptionTimer()
        tooltipHandler.clear()
        viewPager.removeOnPageChangeListener(viewPagerChangeListener)

        resetRunnable?.let { resetHandler?.removeCallbacks(it) }
    }

    /**
     * Saves the selected menu item id and the sheet state for restoreState to read.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_SELECTED_TAB, binding.bottomNavigationView.selectedItemId)
        outState.putInt(KEY_BOTTOM_SHEET_CURRENT_STATE, mBottomSheetBehavior.state)
        super.onSaveInstanceState(outState)
    }

    /**
     * Starts a countdown only when at most 30 whole minutes remain; a missing expireIn counts as
     * 0. At 1900 s, 31 minutes remain and nothing starts; at 1500 s, 25 minutes remain, it ticks
     * every 2 minutes and refetches at the end.
     */
    private fun startSubscriptionTimer(subscriptionStatus: SubscriptionStatus) {
        val activePackage = subscriptionStatus.data?.activePackage
        val remainingSeconds = activePackage?.expireIn
        //If The subscription expired time is more than 30 minutes, no need to start timer
        if (TimeUnit.SECONDS.toMinutes(remainingSeconds ?: 0L) > 30L) return

        cancelSubscriptionTimer()

        val timer = object : CountDownTimer(
            TimeUnit.SECONDS.toMillis(remainingSeconds ?: 0L),
            TimeUnit.MINUTES.toMillis(2)
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // The same status object is changed in place and published again with the
                // remaining seconds.
                activePackage?.expireIn = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                subscriptionViewModel?.setSubscriptionStatus(subscriptionStatus)
            }

            override fun onFinish() {
                fetchSubscription()
            }
        }
        subscriptionTimer = timer
        timer.start()
    }

    /**
     * The logout request carries the device id and the wallet token when one exists; the call goes
     * out only while location is enabled.
     */
    private fun logout() {
        val request = LogoutRequest()
        request.uuid = CommonTasks.getDeviceId(this)

        val ixdenixWalletToken = IxdenixPayRepo.getInstance().token
        if (!ixdenixWalletToken.isNullOrEmpty()) {
            request.wallet = ixdenixWalletToken
        }

        if (isLocationEnabled()) mPresenter.logout(request) else
            CommonDialog.showSettingsRedirectDialog(this)
    }

    /**
     * Sends the driver to login when the session lacks the isAutoAccept flag; otherwise starts the
     * first driver status fetch.
     */
    private fun ensureLoggedIn() {
        if (!mPresenter.session.isAutoAccept) {
            CommonTasks.stopLocationService(this)
            val intent = Intent(applicationContext, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            return
        }
        mPresenter.fetchDriverStatus()
    }

    /**
     * Attaches the user name, user id, vehicle name and city to crash reports; any exception here
     * is recorded and setup goes on.
     */
    private fun setCrashlyticsUser(session: Session) {
        try {
            val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
            firebaseCrashlytics.setCustomKey("user_name", session.userName)

            if (!TextUtils.isEmpty(session.userId.toString())) firebaseCrashlytics.setUserId(session.userId.toString())

            firebaseCrashlytics.setCustomKey(
                "driver_type",
                CommonTasks.getRemoteConfigService().getVehicleConfig(session.appVersion, session.driverType)
                    .name.forLocale(CommonTasks.getLocale())
            )

            session.cityName?.let { city ->
                firebaseCrashlytics.setCustomKey(
                    "city",
                    city
                )
            }
        } catch (e: Exception) {
            mPresenter.eventTracker.recordException(e)
        }
    }

    /**
     * The driver-status alert that NavigationUtil.routeByDriverStatus asks the home screen for
     * when the status marks one visible and no cool-down is running.
     */
    fun showAlert() {
        CommonDialog.showGenericDialog(this)
    }

    override fun showBlockedError() {
        NavigationUtil.openOnboarding(this, false)
    }

    override fun handleNavigateUp() {
        finish()
    }

    /**
     * The chosen locale is applied, saved, and then the activity restarts so the new language
     * loads.
     */
    private fun showLanguageDialog() {
        CommonDialog.showLanguageDialog(this, object : ItemClickListener<String> {
            override fun onItemClick(item: String) {
                LocaleHelper.wrapWithLocale(this@HomeMainActivity, item)
                CommonTasks.getSettingsPreference().setLocale(item)
                restartActivity()
            }
        })
    }

    private fun closeEndDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.END)
    }

    /**
     * Confirming logout with food requests active first checks ride offers with view type 2, so an
     * active trip can interrupt it.
     */
    private fun showLogoutDialog() {
        AppDialog.IxdenixDialogBuilder(this)
            .setSubtitleRes(R.string.dialog_confirm_logout_title)
            .setDescriptionRes(R.string.logout_confirmation_subtitle)
            .setTitleTextRes(R.string.action_yes)
            .setNegativeTextRes(R.string.action_no)
            .setPositiveListener(object : AppDialog.DialogClickListener {
                override fun onClick() {

                    if (CommonTasks.getSession().isFoodRequestActive) {
                        mPresenter.fetchRideOffers(2)
                        return
                    }

                    logout()
                }
            })
            .setCancelable(false)
            .build()
            .show()
    }

    /**
     * Needs show to be true and either cash enabled or a verified driver; the tooltip is built
     * once and reused on later calls.
     */
    private fun showRentalTabTooltip(show: Boolean) {

        if ((CommonTasks.getSession().cashEnabled || CommonTasks.getSession().isDriverVerified) && show) {
            if (rentalTooltip == null) {
                rentalTooltip = SimpleTooltip.Builder(this).anchorView(findViewById(R.id.bottom_nav_menu_rental))
                    .gravity(Gravity.TOP).backgroundColor(this.getColorCompat(R.color.rental_tooltip))
                    .contentView(R.layout.tooltip_rental_offer).arrowDirection(1)
                    .arrowWidth(resources.getDimension(R.dimen.tooltip_arrow_width))
                    .arrowHeight(resources.getDimension(R.dimen.tooltip_arrow_height))
                    .padding(resources.getDimension(R.dimen.padding_2)).build()
            }
            rentalTooltip?.show()
        }

    }

    /**
     * Highlights the earnings tab and shows its tooltip once.
     */
    private fun showEarningsTooltip(listener: TooltipHandler.TaskListener) {
        try {
            // Already shown, so the task ends at once and the queue moves on.
            if (CommonTasks.getSettingsPreference().isEarningsTooltipShown) {
                listener.onTaskFinished()
                return
            }
            // Marked as shown before the views are built, so a failure below is not retried later.
            CommonTasks.getSettingsPreference().isEarningsTooltipShown = true
            val anchor = findViewById<View>(R.id.bottom_nav_menu_earning)
            // A highlight copy of the earnings item, with its icon and label, is placed over the
            // bottom bar and removed when the tooltip closes.
            val highlight = RelativeLayout(this)
            highlight.x = anchor.x
            highlight.y = anchor.y
            val highlightParams = FrameLayout.LayoutParams(anchor.width, anchor.height)
            highlight.setBackgroundColor(this.getColorCompat(R.color.earnings_highlight))
            highlight.layoutParams = highlightParams
            binding.bottomNavigationView.addView(highlight)
            val icon = ImageView(this)
            icon.background = getDrawableCompat(this, R.drawable.ic_earnings_selected)
            val label = TextView(this)
            label.setText(R.string.earnings)
            val iconParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            val labelParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            icon.id = R.id.earnings_tooltip_icon
            iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            iconParams.topMargin = this.dpToPxInt(8)
            icon.layoutParams = iconParams
            labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            labelParams.addRule(RelativeLayout.BELOW, icon.id)
            label.layoutParams = labelParams
            highlight.addView(label)
            highlight.addView(icon)
            TextViewCompat.setTextAppearance(label, R.style.TextAppearance_EarningsTab)
            label.setTextColor(this.getColorCompat(R.color.earnings_tooltip))
            labelParams.topMargin = this.dpToPxInt(2)
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            val tooltip = SimpleTooltip.Builder(this).anchorView(anchor).gravity(Gravity.TOP)
                .backgroundColor(this.getColorCompat(R.color.earnings_tooltip)).contentView(R.layout.tooltip_earnings).arrowDirection(1)
                .dismissOnOutsideTouch(true).dismissOnInsideTouch(false).focusable(false).transparentOverlay(true).margin(0f)
                .animated(true).padding(48f).arrowHeight(24f).modal(false)
                .onDismissListener(object : SimpleTooltip.OnDismissListener {
                    // On the home tab the task finishes; elsewhere it stays open until the
                    // earnings tab is selected.
                    override fun onDismiss(tooltip: SimpleTooltip?) {
                        binding.bottomNavigationView.removeView(highlight)
                        if (viewPager.currentItem == 0) {
                            listener.onTaskFinished()
                        } else {
                            showEarningsTooltipPending = true
                        }
                    }
                }).build()
            tooltip.findViewById<TextView>(R.id.tooltip_action).setOnClickListener { tooltip.dismiss() }
            tooltip.show()
        } catch (e: Exception) {
            CommonTasks.getEventTracker().recordException(e)
            listener.onTaskFinished()
        }
    }


    /**
     * Dispatches on the event title. Subscription checks and ride offers are handled here only,
     * food cancellations and rental offers are handled here and also passed to the base class, and
     * every other action goes to the base class alone.
     */
    override fun onNotificationEvent(notificationEvent : NotificationEvent){

        val action = notificationEvent.title
        if (PushAction.matchesSubscriptionCheck(action)) {
            if (hasPendingRidesInBackground()) {
                fetchSubscription()
            }
        } else if (PushAction.matchesRideOpenOffer(action)) {
            refreshOffersAndResetPopUp()
        } else if (PushAction.matchesFoodCancel(action)) {
            dismissPopUpIfShowing()
            super.onNotificationEvent(notificationEvent)
        } else if (PushAction.matchesRentalOpenOffer(action)) {
            // On the rental tab the fragment refreshes itself, elsewhere the tab gets a tooltip
            if (viewPager.currentItem == 1) {
                val frag = findRentalFragment()
                if (frag is RentalOfferHomeFragment) {
                    frag.setOrderId()
                } else {
                    // On page 1 without a rental fragment found, the tab tooltip is shown as it is
                    // on any other page.
                    showRentalTabTooltip(isRentalAction(action))
                }
            } else {
                showRentalTabTooltip(isRentalAction(action))
            }
            super.onNotificationEvent(notificationEvent)
        } else super.onNotificationEvent(notificationEvent)
    }

    /**
     * Checks whether the notification action is a rental action.
     */
    private fun isRentalAction(action: String?): Boolean {
        return PushAction.matchesRentalOpen(action)
                || PushAction.matchesRentalCheck(action)
                || PushAction.matchesRentalCancelOrder(action)
    }

    /**
     * handleIntent uses this to consume these pushes without opening the notification list.
     */
    private fun isOrderOfferAction(action: String?): Boolean {
        return PushAction.matchesFoodOpen(action)
                || PushAction.matchesRentalOpenOffer(action)
                || PushAction.matchesFoodCartUpdate(action)
                || PushAction.matchesFoodOrderAccepted(action)
    }

    /**
     * Clears the unseen count on the app bar and hides it in the drawer.
     */
    private fun refreshNavigationDrawer() {
        homeAppbarLayout.clearNotificationCount()
        (requireFragment(
            supportFragmentManager,
            HomeNavigationDrawerFragment::class.java.simpleName
        ) as HomeNavigationDrawerFragment).hideUnseenNotificationCount()
    }

    private fun openNotificationList() {
        startActivity(Intent(this, NotificationListActivity::class.java))
    }

    /**
     * Status is published and timed only while rides are pending in the background; a countdown
     * also needs an active package.
     */
    override fun showSubscriptionStatus(subscriptionStatus: SubscriptionStatus) {
        if (hasPendingRidesInBackground()) {
            subscriptionViewModel?.setSubscriptionStatus(subscriptionStatus)
            val data = subscriptionStatus.data
            if (data?.activePackage != null) startSubscriptionTimer(subscriptionStatus)
        }
    }

    /**
     * Updates the app bar and the sheet from the new status, sets up subscription data, and routes
     * the driver based on the status. It then builds the pager when ready, toggles the offer FAB,
     * queues app bar tooltips and picks the quick-action layout.
     */
    override fun onDriverStatusChanged(driverStatus: DriverStatus) {
        isDriverStatusReceived = true
        val session = mPresenter.session
        val profile = driverStatus.data.profile
        homeBarCallBack.onUserOnlineStatusUpdate(profile.isOnline)
        if (viewPager.currentItem == 0) {
            if (quickActionBottomSheetFragment.isAdded) {
                quickActionBottomSheetFragment.updateDriverStatus(driverStatus)
            }
        }
        // When a subscription is required but inactive, it is fetched only while
        // isSubscriptionCallRequired is set, and the flag is cleared first so this happens once;
        // otherwise a not-required status is published.
        if (profile.isSubscriptionRequired && !driverStatus.data.subscription.isActive) {
            if (session.isSubscriptionCallRequired) {
                session.isSubscriptionCallRequired = false
                fetchSubscription()
            }
        } else {
            val subscriptionStatus = SubscriptionStatus()
            subscriptionStatus.isNotRequired = true
            subscriptionViewModel?.setSubscriptionStatus(subscriptionStatus)
        }
        session.isSubscriptionRequired = profile.isSubscriptionRequired
        NavigationUtil.routeByDriverStatus(this, driverStatus, session)
        val isOfferRidesEnabled = driverStatus.data.foodConfig.isEnabled
        // Rental eligible drivers wait for the rental offer before building the tabs
        if (DriverType.isRentalEligible(session.driverType)) {
            if (isRentalOfferReceived) {
                setupViewPager(binding.viewPager)
            }
        } else {
            setupViewPager(binding.viewPager)
        }
        // The FAB changes only when the food config differs from the session flag; turning it on
        // also refreshes offers.
        if (session.isFoodRequestActive != isOfferRidesEnabled) {
            if (isOfferRidesEnabled) {
                refreshOffers()
                showView(binding.offerRidesFab)
            } else {
                hideView(binding.offerRidesFab)
            }
            session.isFoodRequestActive = isOfferRidesEnabled
        }
        if (!isOfferRidesEnabled) {
            handleAppBarTooltip()
        }
        handleAppBarTooltip()
        CommonTasks.updateDriverData(this, driverStatus.data)
        // With rides pending in the background the quest layout is used (130 or 164 dp); otherwise
        // the commission is hidden and the peek drops to 84 dp.
        if (!session.isAppInForeground && session.hasPendingRides()) {
            updateQuickActions()
        } else {
            quickActionBottomSheetFragment.hideQuestCommission()
            setPeekHeight(84)
        }
    }

    override fun showLiveChatConfig(driverLiveChatConfig: DriverLiveChatConfig) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(driverLiveChatConfig.url)))
    }

    fun notifyHomeTabSelected() {
        quickActionBottomSheetFragment.tryAutoShow()
    }

    override fun getSheetState(): Int {
        return mBottomSheetBehavior.state
    }

    /**
     * Setting the item triggers onNavigationItemSelected, which moves the pager to home.
     */
    fun resetSelectedTab() {
        if (binding.bottomNavigationView.selectedItemId != R.id.bottom_nav_menu_home) {
            selectedTabTag = TAB_HOME
            binding.bottomNavigationView.selectedItemId = R.id.bottom_nav_menu_home
        }
    }

    /**
     * Reuses a restored sheet fragment by tag or creates one, and places it with an asynchronous
     * commit. It then attaches behavior callbacks that keep the activity flags, status bar and
     * fragment in step with drags.
     */
    private fun setupQuickActionSheet() {
        val bottomSheet = findViewById<RelativeLayout>(R.id.quick_action_bottom_sheet_container)

        val fragmentIfExists: QuickActionBottomSheetFragment? = findQuickActionFragment()
        quickActionBottomSheetFragment = if (fragmentIfExists != null) {
            // Reuse the existing fragment instance
            fragmentIfExists
        } else {
            // Create a new instance
            QuickActionBottomSheetFragment.newInstance()
        }
        supportFragmentManager.beginTransaction().replace(
            R.id.bottom_sheet, quickActionBottomSheetFragment, QUICK_ACTION
        ).commit()

        // Set up the bottom sheet behavior
        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // Ignoring the gesture inset keeps the peek height exactly as set by setPeekHeight.
        mBottomSheetBehavior.isGestureInsetBottomIgnored = true
        mBottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        expandBottomSheet()
                        // Digital credit refreshes only on a collapsed-to-expanded change, and
                        // quest state resets only on the reverse change.
                        if (sheetState == BottomSheetBehavior.STATE_COLLAPSED) {
                            quickActionBottomSheetFragment.refreshDigitalCredit()
                        }
                        sheetState = BottomSheetBehavior.STATE_EXPANDED
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        collapseBottomSheet()
                        if (sheetState == BottomSheetBehavior.STATE_EXPANDED) {
                            quickActionBottomSheetFragment.resetQuestState()
                        }
                        sheetState = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (!quickActionBottomSheetFragment.isAdded) return

                // Past 94% of the slide the status bar goes immersive; at 0.95 it switches, at
                // 0.90 it stays normal.
                setStatusBarMode(slideOffset > 0.94)
                quickActionBottomSheetFragment.updateOnsliding(slideOffset)
            }

        })
    }

    /**
     * Expands the quick action bottom sheet and tracks the opening.
     */
    private fun expandBottomSheet(canOpenAirsafety: Boolean = false) {
        if (mBottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED)
            mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        isSheetExpanded = true

        // An expansion requested from code is tracked once; the state callback that follows is not tracked again
        if (canOpenAirsafety) {
            isSheetTrackingSuppressed = true
            CommonTasks.getCoreEventService().trackSheetOpened()
        } else if (!isSheetTrackingSuppressed) {
            CommonTasks.getCoreEventService().trackSheetOpened()
        } else isSheetTrackingSuppressed = false
    }

    fun onSafetyStatusChanged() {
        quickActionBottomSheetFragment.refreshOnResume()
    }

    /**
     * Reloads every section of the quick-action sheet.
     */
    private fun refreshQuickAction(context: HomeMainActivity) {
        context.quickActionBottomSheetFragment.fetchAllData()
    }

    /**
     * Every delayed drawer action waits a fixed 250 ms on the main looper.
     */
    private fun runDelayed(action: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({ action() }, 250L)
    }

    /**
     * commitNow removes the fragment at once, so the fragment list read later by setupViewPager no
     * longer holds it; only the first rental fragment found is removed.
     */
    private fun removeRentalFragment(){
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is RentalOfferHomeFragment) {
                supportFragmentManager.beginTransaction().remove(fragment).commitNow()
                break
            }
        }
    }

    private fun resetFlagsAfterLogin() {
        CommonTasks.getSession().isSessionActive = false
        CommonTasks.getSession().isRideControllerActive = false
    }

    /**
     * Only when the session has rides: the trip flag is cleared and the bar's online state is
     * reset.
     */
    private fun refreshHomeAppBarIfHasRides() {
        if (CommonTasks.getSession().hasRides()) {
            CommonTasks.getSession().isTripActive = false
            homeAppbarLayout.resetOnlineStatus()
        }
    }

    /**
     * Finishes, then starts again with the current intent so the new locale takes effect.
     */
    private fun restartActivity() {
        finish()
        startActivity(intent)
    }

    /**
     * The message is shown as HTML; OK switches to the profile tab through the bottom bar
     * listener.
     */
    override fun showMessage(message: String) {
        CommonDialog.showHtmlDialog(
            this,
            message,
            object : CommonDialog.DialogOkButtonListener {
                override fun onOkClicked() {
                    if (binding.bottomNavigationView != null)
                        binding.bottomNavigationView.selectedItemId = R.id.bottom_nav_menu_profile
                }
            })

    }

    /**
     * Tab tags for selectedTabTag, the quick-action fragment tag, and the bundle keys written in
     * onSaveInstanceState and read in restoreState.
     */
    companion object {
        private const val TAB_HOME = "home"
        private const val TAB_RENTAL = "rental"
        private const val TAB_EARNING = "earning"
        private const val TAB_LEADERBOARD = "leaderboard"
        private const val TAB_PROFILE = "profile"
        private const val QUICK_ACTION = "quick_action_bottom_sheet"
        private const val KEY_SELECTED_TAB = "tab_id"
        private const val KEY_BOTTOM_SHEET_CURRENT_STATE = "bottom_sheet_current_state"
    }
}
