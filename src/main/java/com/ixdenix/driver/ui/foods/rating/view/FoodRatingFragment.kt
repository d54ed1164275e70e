/*
 * Shows the food rating screen inside FoodHomeActivity. It reads the order, the due payment data
 * and the overlay flag from its arguments, shows the amount to collect, and lets the driver pick
 * one of two cards before submitting. onViewCreated builds a fresh presenter, wires clicks and the
 * toolbar, then starts the quest-status load. The presenter calls back through orderId, rating,
 * showPaymentMethods and finishWithOrder. The binding exists only between onCreateView and
 * onDestroyView, where the presenter is also detached.
 */
package com.ixdenix.driver.ui.foods.rating.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.model.DuePaymentData
import com.ixdenix.driver.databinding.FragmentFoodRatingBinding
import com.ixdenix.driver.domain.entity.food.ActiveFoodOrder
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.foods.foodhome.view.FoodHomeActivity
import com.ixdenix.driver.ui.foods.rating.FoodRatingContract.FoodRatingPresenter
import com.ixdenix.driver.ui.foods.rating.FoodRatingContract.FoodRatingView
import com.ixdenix.driver.ui.foods.rating.di.DaggerFoodRatingComponent
import com.ixdenix.driver.ui.foods.rating.di.FoodRatingModule
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.CurrencyUtils
import com.ixdenix.driver.utility.getParcelableCompat
import com.ixdenix.driver.utility.getSerializableCompat
import com.ixdenix.driver.utility.loadImage

class FoodRatingFragment : BaseFragment(), View.OnClickListener, FoodRatingView {

    private var _binding: FragmentFoodRatingBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so this getter throws if used outside
     * that window.
     */
    private val binding get() = _binding!!
    private lateinit var presenter: FoodRatingPresenter

    private var duePaymentData: DuePaymentData? = null
    private var activeFoodOrder: ActiveFoodOrder? = null
    /**
     * The presenter reads this when submitting: it is 0 until a card is tapped, becomes 0 after
     * the third card and 1 after the second.
     */
    override var rating = 0
        private set
    private var comeFromOverlay = false

    /**
     * The cast happens once, on first use, so the fragment must be hosted by FoodHomeActivity or
     * this throws ClassCastException.
     */
    private val foodHomeActivity by lazy {
        activity as FoodHomeActivity
    }

    companion object {
        /**
         * These bundle keys must match the ones read back in onViewCreated.
         */
        fun newInstance(activeFoodOrder: ActiveFoodOrder, duePaymentData: DuePaymentData, comeFromOverlay: Boolean): FoodRatingFragment {
            val fragment = FoodRatingFragment()
            val bundle = Bundle()
            bundle.putParcelable("food", activeFoodOrder)
            bundle.putSerializable("food_payment", duePaymentData)
            bundle.putBoolean("come_from_over_lay", comeFromOverlay)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Creates a new presenter for every view creation.
     */
    private fun initPresenter() {
        // The component takes its upstream dependencies from the app component returned by
        // CommonTasks, and attachView follows before any click can reach submitRating.
        presenter = DaggerFoodRatingComponent.builder().
        setDriverAppComponent(CommonTasks.getAppComponent())
            .foodRatingModule(FoodRatingModule())
            .build().presenter
        presenter.attachView(this)
    }

    private fun setupToolbar() {
        foodHomeActivity.setSupportActionBar(binding.toolbar)
        val actionBar = foodHomeActivity.supportActionBar
        actionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(false)
        }

        activity?.apply {
            window?.apply {
                statusBarColor = ContextCompat.getColor(requireActivity(), R.color.black_12)
            }
        }
    }

    private fun setupClickListeners() {
        // The action button stays disabled until one of the two cards is tapped, so a rating is
        // always chosen before submitting.
        binding.actionButton.isEnabled = false
        binding.thirdCardView.setOnClickListener(this)
        binding.secondCardView.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun bindPaymentData(data: DuePaymentData) {
        binding.firstTextView.text = CurrencyUtils.getSymbol()
        binding.fifthTextView.text = CommonTasks.formatAmount(data.customerPays)
        val url: String? = CommonTasks.getInAppUrl(data.profilePic)
        // The image is loaded only when getInAppUrl returns a non-null URL; otherwise the view
        // keeps its layout image.
        url?.let {
            binding.proPic.loadImage(url, R.drawable.ic_driver)
        }
        binding.actionButton.text = getString(R.string.collect_cash_btn_text,
            CurrencyUtils.getCurrencyCode(),
            CommonTasks.formatAmount(data.customerPays))
    }

    private fun showOptionalView() {
        // Otherwise the widget keeps whatever visibility the layout declares.
        if (CommonTasks.getRemoteConfigService().isAvoidCashEnabled() && CommonTasks.getSession().rideCount == 1) {
            binding.avoidCashWidget.visibility = View.VISIBLE
        }
    }

    /**
     * Called only from the due-payment dialog's OK callback, it restyles the card background, the
     * question text, the amount colours and the button.
     */
    private fun applyThemeColors() {
        binding.firstLinearLayout.setBackgroundResource(R.color.payment_popup_bg_selector)
        binding.sixthTextView.setText(R.string.was_this_driver_well_dressed)
        val color: Int = ContextCompat.getColor(requireActivity(), R.color.white_FFFFFF)
        binding.sixthTextView.setTextColor(color)
        binding.fifthTextView.setTextColor(color)
        binding.firstTextView.setTextColor(color)
        binding.actionButton.setBackgroundResource(R.drawable.bg_green_accept_btn_selector)
    }

    /**
     * Empty when no due payment data was passed, which makes submitRating return without sending
     * anything.
     */
    override val orderId: String
        get() = duePaymentData?.orderId ?: ""

    override fun showPaymentMethods(
        visible: Boolean,
        paymentMethods: ArrayList<String>
    ) {
        // When the session's ride count is 2, the section is left untouched; onViewCreated also
        // skips the quest request in that case.
        if (CommonTasks.getSession().rideCount == 2) return
        binding.fourthCardView.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) binding.fourthTextView.text =
            CommonTasks.formatPaymentMethods(context, paymentMethods)
    }

    fun showDuePaymentDialog(orderId: String) {
        val paymentData = duePaymentData
        // The dialog appears only if the given id equals the order's orderId and due payment data
        // is present; any mismatch does nothing.
        if (activeFoodOrder?.orderId == orderId && paymentData != null) {
            CommonDialog.showReceivedPaymentByPayForFood(
                requireActivity(), paymentData.customerPays,
                object : CommonDialog.DialogOkButtonListener {
                    override fun onOkClicked() {
                        // If the fragment is no longer added when OK is pressed, the restyle is
                        // skipped, because applyThemeColors needs both the activity and the
                        // binding.
                        if (!isAdded) return
                        applyThemeColors()
                    }
                })
        }
    }

    override fun finishWithOrder() {
        // Requires activeFoodOrder read from the "food" argument; the activity then loads that
        // order by its orderId.
        CommonTasks.clearNotificationsAndSound()
        foodHomeActivity.loadOrder(activeFoodOrder!!.orderId)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.thirdCardView -> {
                // The tags record which image is selected; the two card branches mirror each
                // other, and each one enables the action button.
                binding.firstImageView.tag = "yes"
                binding.secondImageView.tag = "no"
                rating = 0
                binding.thirdCardView.setCardBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.green_21CF31))
                binding.secondCardView.setCardBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.red_EB5151))
                binding.firstImageView.setImageResource(R.drawable.ic_fe_happy_unclicked)
                binding.secondImageView.setImageResource(R.drawable.ic_fe_sad_clicked)
                binding.actionButton.isEnabled = true
                CommonTasks.getFoodEventHelper().trackCategoryViewed(activeFoodOrder?.orderId)
            }
            R.id.actionButton -> {
                // The presenter reads orderId and rating back from this fragment to build the
                // request.
                presenter.submitRating()
                CommonTasks.getFoodEventHelper().trackDealClicked(activeFoodOrder?.orderId)
            }
            R.id.secondCardView -> {
                binding.secondImageView.tag = "yes"
                binding.firstImageView.tag = "no"
                rating = 1
                binding.thirdCardView.setCardBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.red_EE2A44))
                binding.secondCardView.setCardBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.green_21CF31))
                binding.secondImageView.setImageResource(R.drawable.ic_fe_sad)
                binding.firstImageView.setImageResource(R.drawable.ic_fe_happy)
                binding.actionButton.isEnabled = true
                CommonTasks.getFoodEventHelper().trackSearchQuery(activeFoodOrder?.orderId)
            }
            else -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentFoodRatingBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * The presenter is created in onViewCreated, so this relies on that having run; after the
     * binding is cleared, any use of binding throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter must exist before the listeners are set and before loadQuestStatus is
        // called below.
        initPresenter()
        setupClickListeners()
        setupToolbar()
        showOptionalView()

        arguments?.let {
            if (it.containsKey("food")) {
                activeFoodOrder = getParcelableCompat(it, "food",
                    ActiveFoodOrder::class.java)
                // The quest request is skipped when the ride count is 2, which matches the early
                // return in showPaymentMethods.
                if (CommonTasks.getSession().rideCount != 2 && activeFoodOrder != null) {
                    presenter.loadQuestStatus(activeFoodOrder!!)
                }
            }
            // Without a "food_payment" entry, orderId stays empty and the amount fields are not
            // filled.
            if (it.containsKey("food_payment")) {
                duePaymentData = it.getSerializableCompat("food_payment",
                    DuePaymentData::class.java)
                duePaymentData?.let { data -> bindPaymentData(data) }
            }
            if (it.containsKey("come_from_over_lay")) {
                comeFromOverlay = it.getBoolean("come_from_over_lay")
            }
        }
    }
}
