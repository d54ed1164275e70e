/*
 * Screen where a driver picks a reconciliation reason for a ride and submits it through a
 * presenter built by Dagger. createIntent packs the ride id and product type as extras, and
 * initDependencies reads them back after attaching the presenter. A submit click checks the chosen
 * radio option, and for the third option also checks the free-text field, before the presenter is
 * called. When the presenter reports success, the screen returns RESULT_OK with a status extra and
 * closes. Back press and navigate-up both hide the keyboard and finish, and onDestroy detaches the
 * presenter.
 */
package com.ixdenix.driver.ui.rides.reconciliationreview.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityReconciliationReviewBinding
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.rides.reconciliationreview.ReconciliationReviewContract
import com.ixdenix.driver.ui.rides.reconciliationreview.di.DaggerReconciliationReviewComponent
import com.ixdenix.driver.ui.rides.reportissuedetails.model.ReconciliationSubmitResponse
import com.ixdenix.driver.utility.CommonTasks

class ReconciliationReviewActivity : BaseActivity(), ReconciliationReviewContract.ReconciliationReviewView, View.OnClickListener {

    companion object {
        /**
         * The extra keys here must match the keys read in initDependencies, or the screen starts
         * with a null ride id and product type -1.
         */
        fun createIntent(activity: Activity?, rideId: String?, productType: Int): Intent {
            val intent = Intent(activity, ReconciliationReviewActivity::class.java)
            intent.putExtra("ride_id", rideId)
            intent.putExtra("product_type", productType)
            return intent
        }
    }

    private lateinit var binding: ActivityReconciliationReviewBinding
    private lateinit var presenter: ReconciliationReviewContract.ReconciliationReviewPresenter
    private var rideId: String? = null
    private var productType: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReconciliationReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initDependencies()
        // toolbar view
        setupToolbarTitleRes(findViewById<View>(2131364287) as Toolbar, R.string.reconciliation_title)
        setupViews()
        // Back press is handled here so it hides the keyboard before finishing, the same as
        // handleNavigateUp.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitScreen()
            }
        })
    }

    private fun exitScreen() {
        hideKeyboard()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter!!.detachView()
    }

    private fun initDependencies() {
        // The presenter must be attached before any submit can reach it, and it is detached again
        // in onDestroy.
        presenter = DaggerReconciliationReviewComponent.builder().setDriverAppComponent(CommonTasks.getAppComponent()).build().presenter
        presenter!!.attachView(this)

        rideId = intent.getStringExtra("ride_id")
        // A missing extra gives -1, so productType is never null after this runs.
        productType = intent.getIntExtra("product_type", -1)
    }

    private fun setupViews() {
        binding.textView2.setOnClickListener(this)
        binding.textInputField.setSelectedOnAppear(true)
    }


    /**
     * Sends nothing and shows a message when no option is checked, or when the third option is
     * checked with an empty text field.
     */
    private fun submitReconciliation() {
        val selectedId = binding.radioGroup.checkedRadioButtonId
        val reason: String
        var hasOtherReason = false
        // A checkedRadioButtonId of -1, meaning nothing checked, matches no branch and goes to
        // else. Picking radioButton3 uses its label as the reason and marks that free text is
        // required.
        when (selectedId) {
            binding.radioButton1.id -> reason = binding.radioButton1.text.toString()
            binding.radioButton2.id -> reason = binding.radioButton2.text.toString()
            binding.radioButton3.id -> {
                reason = binding.radioButton3.text.toString()
                hasOtherReason = true
            }
            else -> {
                showMessageRes(R.string.reconciliation_error_reason_empty)
                return
            }
        }

        // The field's text is passed to the presenter for every option, even when it was not
        // required.
        val otherReasonText = binding.textInputField.text.toString()
        if (hasOtherReason && TextUtils.isEmpty(otherReasonText)) {
            showMessageRes(R.string.reconciliation_error_other_reason_empty)
            return
        }

        presenter!!.submitReconciliation(rideId, productType, reason, otherReasonText)
        hideKeyboard()
    }

    override fun handleNavigateUp() {
        exitScreen()
    }

    /**
     * The response is not read; the caller only gets status 1 with RESULT_OK.
     */
    override fun onReconciliationSubmitted(response: ReconciliationSubmitResponse) {
        val data = Intent()
        data.putExtra("reconciliation_status", 1)
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * Only a view whose id is text_submit starts a submit; clicks from any other view are ignored.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.text_submit) {
            submitReconciliation()
        }
    }
}
