/*
 * Handles screen navigation for the driver app. handleDeepLink checks a link with CommonTasks,
 * then either maps an internal link's host, compared against string resources, to a screen, or
 * hands an external link to another app or to the in-app browser. openOnboarding and
 * navigateToDeepLink both go through it. routeByDriverStatus changes session flags according to
 * which kind of order is active, opens the matching home screen, and then shows either the
 * cool-down screen or the home alert. The remaining functions are thin launchers for single
 * screens, some of which add extras or intent flags.
 */
package com.ixdenix.driver.utility

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import com.ixdenix.driver.R
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.driverstatus.DriverStatus
import com.ixdenix.driver.domain.entity.subscription.status.SubscriptionStatus
import com.ixdenix.driver.ui.auth.login.view.LoginActivity
import com.ixdenix.driver.ui.core.browser.IxdenixBrowserActivity
import com.ixdenix.driver.ui.core.covid.checklist.view.CovidCheckActivity
import com.ixdenix.driver.ui.core.earnings.duestatement.view.DueStatementActivity
import com.ixdenix.driver.ui.core.history.historyhome.view.HistoryHomeActivity
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity
import com.ixdenix.driver.ui.core.inappupdate.view.InAppUpdateActivity
import com.ixdenix.driver.ui.core.pathaodesk.view.IxdenixDeskWebActivity
import com.ixdenix.driver.ui.core.permission.view.PermissionActivity
import com.ixdenix.driver.ui.core.preferreddestination.selection.view.SelectPreferredDestinationActivity
import com.ixdenix.driver.ui.core.profile.pathaopayments.view.PaymentsFromIxdenixActivity
import com.ixdenix.driver.ui.core.profile.payoutmethod.view.PaymentMethodActivity
import com.ixdenix.driver.ui.core.profile.profileinfo.view.ProfileInfoActivity
import com.ixdenix.driver.ui.core.profile.updateprofile.view.UpdateProfileActivity
import com.ixdenix.driver.ui.core.quest.questhistory.view.QuestHistoryActivity
import com.ixdenix.driver.ui.core.subscription.benefits.view.SubscriptionBenefitsActivity
import com.ixdenix.driver.ui.core.subscription.home.view.SubscriptionHomeActivity
import com.ixdenix.driver.ui.core.subscription.learnmore.view.SubscriptionLearnMoreActivity
import com.ixdenix.driver.ui.core.supportcenter.view.SupportCenterActivity
import com.ixdenix.driver.ui.foods.foodhome.view.FoodHomeActivity
import com.ixdenix.driver.ui.foods.orderdetails.view.FoodOrderDetailsActivity
import com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.view.ParcelHomeActivity
import com.ixdenix.driver.ui.parcels.parcelhistorydetails.view.ParcelDetailsActivity
import com.ixdenix.driver.ui.pay.adjustdue.view.AdjustDueActivity
import com.ixdenix.driver.ui.rides.cooldown.CoolDownActivity
import com.ixdenix.driver.ui.rides.rental.tripdetail.view.RentalHistoryDetailActivity
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.view.RideHomeActivity
import com.ixdenix.driver.ui.rides.tripdetails.view.RideDetailsActivity
import com.ixdenix.sdk.topup.IxdenixTopUpSdk
import com.ixdenix.sdk.wallet.customer.model.db.PayUser

@Suppress("DEPRECATION")
object NavigationUtil {
    @Suppress("DEPRECATION", "NestedBlockDepth", "CyclomaticComplexity")
    fun handleDeepLink(activity: Activity?, deepLink: String?, openInBrowser: Boolean) {
        // Only ActivityNotFoundException is caught here, so any other exception propagates to the
        // caller.
        try {
            activity ?: return
            deepLink ?: return
            // An empty link, or one that CommonTasks.canOpenUrl rejects, is ignored without any
            // feedback.
            if (deepLink.isEmpty() || !CommonTasks.canOpenUrl(activity, deepLink)) return
            val deepLinkUri = deepLink.toUri()

            if (CommonTasks.isInternalDeepLink(activity, deepLink)) {
                // Hosts are matched against string resources at call time; an internal host that
                // matches no branch does nothing.
                when (deepLinkUri.host) {
                    activity.getString(R.string.deeplink_host_subscription_home) ->
                        activity.startActivity(SubscriptionHomeActivity.createIntent(activity))

                    activity.getString(R.string.deeplink_host_subscription_plan) ->
                        activity.startActivity(SubscriptionLearnMoreActivity.createDefaultIntent(activity))

                    activity.getString(R.string.deeplink_host_payment_method) ->
                        activity.startActivity(PaymentMethodActivity.createIntent(activity))

                    activity.getString(R.string.deeplink_host_support_center) ->
                        activity.startActivity(SupportCenterActivity.createIntent(activity))

                    activity.getString(R.string.deeplink_host_transfer_and_top_up) ->
                        IxdenixTopUpSdk.getInstance().openTopUp(activity)

                    // This host reads the query parameter ride_id, while the order hosts below
                    // read orderId; a missing or empty value opens nothing.
                    activity.getString(R.string.deeplink_host_rides) -> {
                        val rideId = deepLinkUri.getQueryParameter("ride_id")
                        if (!rideId.isNullOrEmpty()) {
                            activity.startActivity(RideDetailsActivity.createIntent(activity, rideId))
                        }
                    }

                    // Opens the same details screen as the rides host, but keyed by orderId.
                    activity.getString(R.string.deeplink_host_ride_order) -> {
                        val orderId = deepLinkUri.getQueryParameter("orderId")
                        if (!orderId.isNullOrEmpty()) {
                            activity.startActivity(RideDetailsActivity.createIntent(activity, orderId))
                        }
                    }

                    activity.getString(R.string.deeplink_host_food) -> {
                        val orderId = deepLinkUri.getQueryParameter("orderId")
                        if (!orderId.isNullOrEmpty()) {
                            activity.startActivity(FoodOrderDetailsActivity.createIntent(activity, orderId))
                        }
                    }

                    activity.getString(R.string.deeplink_host_rental) -> {
                        val orderId = deepLinkUri.getQueryParameter("orderId")
                        if (!orderId.isNullOrEmpty()) {
                            activity.startActivity(RentalHistoryDetailActivity.createIntent(activity, orderId))
                        }
                    }

                    activity.getString(R.string.deeplink_host_parcel) -> {
                        val orderId = deepLinkUri.getQueryParameter("orderId")
                        if (!orderId.isNullOrEmpty()) {
                            activity.startActivity(ParcelDetailsActivity.createIntent(activity, orderId))
                        }
                    }

                    activity.getString(R.string.deeplink_host_profile_info) ->
                        activity.startActivity(ProfileInfoActivity.createIntent(activity))

                    activity.getString(R.string.deeplink_host_payments_from_ixdenix) ->
                        activity.startActivity(PaymentsFromIxdenixActivity.createIntent(activity))

                    activity.getString(R.string.deeplink_host_history) ->
                        activity.startActivity(HistoryHomeActivity.createIntent(activity))

                    activity.getString(R.string.deeplink_host_cash) ->
                        activity.startActivity(DueStatementActivity.createIntent(activity))

                    // These three hosts all open the support-desk web screen.
                    activity.getString(R.string.deeplink_host_ratings),
                    activity.getString(R.string.deeplink_host_wallet),
                    activity.getString(R.string.deeplink_host_tips) ->
                        openIxdenixDesk(activity)

                    // Both quest hosts land on the quest history screen.
                    activity.getString(R.string.deeplink_host_quest),
                    activity.getString(R.string.deeplink_host_quest_history) ->
                        activity.startActivity(QuestHistoryActivity.createIntent(activity))

                    activity.getString(R.string.deeplink_host_adjust_due) ->
                        activity.startActivity(AdjustDueActivity.newIntent(activity))

                    activity.getString(R.string.deeplink_host_preferred_destination) ->
                        activity.startActivity(Intent(activity, SelectPreferredDestinationActivity::class.java))

                    else -> {}
                }
            } else {
                // App-scheme links always go to the system through ACTION_VIEW, whatever
                // openInBrowser says. Other external links use the in-app browser only when
                // openInBrowser is true; for example, an https link with openInBrowser false goes
                // to openExternalUrl.
                if (CommonTasks.isAppSchemeUri(activity, deepLinkUri) || !openInBrowser) {
                    // This case including openInBrowser = false scenarios
                    openExternalUrl(activity, deepLink)

                } else {
                    // No title is passed, only the link.
                    IxdenixBrowserActivity.launch(activity, null, deepLink)
                }
            }
        } catch (e: ActivityNotFoundException) {
            CommonTasks.eventTracker.recordException(e)
        }
    }

    /**
     * Any exception from startActivity, including there being no app to handle the link, is
     * recorded instead of thrown.
     */
    private fun openExternalUrl(activity: Activity, url: String) {
        val browserIntent = Intent()
        browserIntent.action = Intent.ACTION_VIEW
        browserIntent.data = Uri.parse(url)
        try {
            activity.startActivity(browserIntent)
        } catch (e: Exception) {
            CommonTasks.eventTracker.recordException(e)
        }
    }

    /**
     * The branches are tested in order and the first match wins: ride, parcel, food, rental,
     * incomplete profile, then the default. The cool-down check after them runs in every case, so
     * the cool-down screen may open on top of a home screen just started.
     */
    fun routeByDriverStatus(activity: Activity, driverStatus: DriverStatus, session: Session) {
        try {
            val driverPermission = driverStatus.data.activeOrder
            val profileBasicInfo = driverStatus.data.profile
            if (driverPermission.activeRide) {
                session.setNotificationsEnabled(true)
                session.isGpsEnabled = false
                session.setVibrationEnabled(false)
                session.clearSession()
                val intent = Intent(activity, RideHomeActivity::class.java)
                activity.startActivity(intent)
            } else if (driverPermission.activeParcel) {
                session.isGpsEnabled = true
                session.setVibrationEnabled(false)
                session.clearSession()
                session.resetRideState()
                val intent = Intent(activity, ParcelHomeActivity::class.java)
                activity.startActivity(intent)
            } else if (driverPermission.activeFood) {
                session.setTutorialShown(true)
                session.isGpsEnabled = false
                session.setVibrationEnabled(false)
                session.resetRideState()
                val intent = Intent(activity, FoodHomeActivity::class.java)
                activity.startActivity(intent)
            } else if (driverPermission.activeRental) {
                session.setVibrationEnabled(true)
                session.isGpsEnabled = false
                session.clearSession()
                session.resetRideState()
            } else if (profileBasicInfo.gender == null || profileBasicInfo.dateOfBirth.isNullOrEmpty()) {
                val intent = Intent(activity, UpdateProfileActivity::class.java)
                activity.startActivity(intent)
            } else {
                session.setVibrationEnabled(false)
                session.isGpsEnabled = false
                session.clearSession()
                session.resetRideState()
            }

            val cooldown = driverStatus.data.coolDown
            val coolDownCanEnabled = cooldown.coolDownLocked
            // Cool-down takes precedence, so the alert is shown only when no cool-down is locked
            // and the caller is a HomeMainActivity.
            if (coolDownCanEnabled) {
                activity.startActivity(
                    CoolDownActivity.createIntent(
                        activity,
                        cooldown.duration.fullDurationInSec,
                        cooldown.duration.endAfterInSec
                    )
                )
            } else {
                val alertVisibility = driverStatus.data.alertStatus
                if (alertVisibility.isVisible && activity is HomeMainActivity) {
                     activity.showAlert()
                }
            }
        } catch (e: Exception) {
            // Session changes made before the exception are not rolled back.
            CommonTasks.eventTracker.recordException(e)
        }
    }

    fun openSubscriptionScreen(activity: Activity?, subscriptionStatus: SubscriptionStatus?) {
        activity ?: return
        subscriptionStatus ?: return
        // Only an explicit true counts; null data or a null flag opens the benefits screen.
        if (subscriptionStatus.data?.isOldCustomer == true) {
            activity.startActivity(SubscriptionHomeActivity.createIntent(activity))
        } else {
            activity.startActivity(SubscriptionBenefitsActivity.newIntent(activity))
        }
    }

    fun openInAppUpdate(activity: Activity, updateType: Int) {
        activity.startActivity(InAppUpdateActivity.createIntent(activity, updateType))
    }

    fun openLogin(activity: Activity) {
        val intent = Intent(activity, LoginActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes the existing task's activities, so Back cannot
        // return to screens from before login.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    fun openHomeOrPermission(activity: Activity?) {
        activity ?: return
        // If any of these three checks is true the permission screen opens instead of home.
        val needsHomePermission =
            CommonTasks.hasRequiredPermissions(activity) || CommonTasks.needsProfileSetup()
                    || CommonTasks.needsLocaleUpdate()
        val intent = Intent(
            activity,
            if (needsHomePermission) PermissionActivity::class.java else HomeMainActivity::class.java
        )
        // The target screen gets this extra whichever screen it is, and the caller is finished, so
        // it leaves the back stack.
        intent.putExtra("is_come_from_login", true)
        activity.startActivity(intent)
        activity.finish()
    }

    fun openIxdenixDesk(activity: Activity) {
        activity.startActivity(Intent(activity, IxdenixDeskWebActivity::class.java))
    }

    fun openPermissionScreen(activity: Activity) {
        activity.startActivity(Intent(activity, PermissionActivity::class.java))
    }

    // PAY COMPONENT
    fun openPayUserScreen(activity: Activity?, session: Session, clazz: Class<*>?) {
        // Builds a PayUser from session values and passes it under "pay_user"; with a null
        // activity the intent is built but nothing is started.
        val intent = Intent(activity, clazz)
        val payUser = PayUser()
        payUser.setName(session.languageCode)
        payUser.setPhone(session.deviceName)
        payUser.setUserType(PayUser.UserType.DRIVER)
        payUser.setAddress(session.fcmToken)
        when (session.versionCode) {
            1 -> payUser.setGender(PayUser.Gender.MALE)
            2 -> payUser.setGender(PayUser.Gender.FEMALE)
            3 -> payUser.setGender(PayUser.Gender.OTHER)
            else -> {}
        }
        payUser.setBirthDate(CommonTasks.parseDate(session.authToken))
        intent.putExtra("pay_user", payUser)
        activity?.startActivity(intent)
    }

    fun openCovidCheck(activity: Activity?, isCheckListScreen: Boolean) {
        activity?.run {
            startActivity(CovidCheckActivity.createIntent(this, isCheckListScreen))
            // Called right after startActivity, so the slide-up and fade-out animations apply to
            // this transition.
            overridePendingTransition(R.anim.slide_up, R.anim.fade_out)
        }
    }

    fun openProfile(activity: Activity) {
        activity.startActivity(ProfileInfoActivity.createIntent(activity))
    }

    /** The driver onboarding page, in the app's browser unless openInBrowser is false. */
    fun openOnboarding(activity: Activity, openInBrowser: Boolean) {
        // The onboarding link still passes through the canOpenUrl check and the internal or
        // external routing in handleDeepLink.
        handleDeepLink(activity, ONBOARDING_URL, openInBrowser)
    }

    /** Opens a push's deep link; the hosts handled here need none of the push's extras. */
    fun navigateToDeepLink(activity: Activity, deepLink: String, extras: Any?) {
        // Always passes true, so external links that are not app-scheme links open in the in-app
        // browser.
        handleDeepLink(activity, deepLink, true)
    }

    private const val ONBOARDING_URL = "https://company.example/onboarding"

    fun openBrowserPage(activity: Activity, title: Int, url: String) {
        val intent = Intent(activity, IxdenixBrowserActivity::class.java)
        // The title is given as a string resource and resolved here, so the intent carries text
        // rather than a resource id.
        intent.putExtra("title", activity.getString(title))
        intent.putExtra("url", url)
        activity.startActivity(intent)
    }
}
