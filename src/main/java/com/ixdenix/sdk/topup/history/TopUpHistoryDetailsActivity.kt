/*
 * Shows the details of one top-up history record and offers follow-up actions from it. onCreate
 * reads the extras and an optional deep link id, builds the view model with any entity passed in
 * the intent, registers the observers and then asks the view model to load the record. Each record
 * the view model emits is drawn by bindEntityToUi, and a non-zero offer id also starts an offer
 * fetch. The summary card opens an issue-report screen fed from a localized JSON asset, the status
 * label starts a new top-up, and tapping the offer title opens a dialog built from the fetched
 * offer package. An OK result from a new top-up is passed back to this activity's caller.
 */
package com.ixdenix.sdk.topup.history

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixdenix.sdk.R
import com.ixdenix.sdk.databinding.TopUpActivityHistoryDetailsBinding
import com.ixdenix.sdk.topup.data.model.OfferPackage
import com.ixdenix.sdk.topup.data.model.TopUpHistoryEntity
import com.ixdenix.sdk.topup.reportissue.TopUpReportIssueActivity
import com.ixdenix.sdk.topup.reportissue.model.TopUpReportIssue
import com.ixdenix.sdk.topup.reportissue.model.TopUpReportIssueInfo
import com.ixdenix.sdk.topup.utils.applyExitTransition
import com.ixdenix.sdk.topup.utils.buildOperatorImageUrl
import com.ixdenix.sdk.topup.utils.formatRelativeTime
import com.ixdenix.sdk.topup.utils.fromSubunit
import com.ixdenix.sdk.topup.utils.getColorCompat
import com.ixdenix.sdk.topup.utils.mapStatus
import com.ixdenix.sdk.topup.utils.showGenericError
import com.ixdenix.sdk.topup.utils.showRequestError
import com.ixdenix.sdk.topup.utils.showUnavailableDialog
import com.ixdenix.sdk.topup.view.TopUpMainActivity
import com.ixdenix.sdk.topup.view.base.NetworkState
import com.ixdenix.sdk.topup.view.base.TopUpBaseActivity
import com.squareup.picasso.Picasso
import java.io.IOException
import java.nio.charset.Charset
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

internal class TopUpHistoryDetailsActivity : TopUpBaseActivity() {

    companion object {
        /**
         * The extra keys here must match the ones read in onCreate; a topUpId of -1 is treated
         * there as no id, so nothing is loaded unless a deep link supplies one.
         */
        fun createIntent(context: Context, serviceAvailable: Boolean, topUpId: Long): Intent {
            return Intent(context, TopUpHistoryDetailsActivity::class.java).apply {
                putExtra("service_available", serviceAvailable)
                putExtra("top_up_id", topUpId)
            }
        }
    }

    private lateinit var binding: TopUpActivityHistoryDetailsBinding
    private lateinit var viewModel: TopUpHistoryDetailsViewModel
    /**
     * Overwritten in onCreate from the extra, which also defaults to true when absent; when false,
     * the status label only shows the unavailable dialog.
     */
    private var serviceAvailable = true

    /**
     * Runs on every non-null history emission, so each branch sets both the shown and hidden
     * states rather than relying on layout defaults.
     */
    private fun bindEntityToUi(entity: TopUpHistoryEntity) {
        Picasso.get().load(buildOperatorImageUrl(entity.operatorId))
            .into(binding.statusIcon)

        binding.valueTotal.text = entity.mobileNo

        // An operatorType of exactly 1 picks one label; any other value, including 0, picks the
        // other.
        binding.valueDate.setText(if (entity.operatorType == 1) R.string.q else R.string.p)

        binding.subtitleText.text = getString(R.string.I, entity.amount.fromSubunit())

        // A null, empty or whitespace-only gateway hides the whole group.
        if (entity.paymentGateway.isNullOrBlank()) {
            binding.emptyGroup.visibility = View.GONE
        } else {
            binding.valueFee.text = entity.paymentGateway
            binding.emptyGroup.visibility = View.VISIBLE
        }

        // An offerId of 0 means the record has no offer; otherwise the id-formatted fallback text
        // is shown until entity.offer carries a title.
        if (entity.offerId == 0L) {
            binding.contentGroup.visibility = View.GONE
        } else {
            binding.valueAmount.text =
                entity.offer?.title ?: getString(R.string.a0, entity.offerId)
            binding.contentGroup.visibility = View.VISIBLE
        }

        // mapStatus hands back a text and a colour resource, and the colour is resolved before it
        // is applied to the badge.
        mapStatus(entity.finalStatus) { textRes, colorRes ->
            val color = getColorCompat(colorRes)
            binding.badgeView.setBadgeColor(color)
            binding.badgeView.setText(textRes)
        }

        // updatedAt is preferred, and createdAt is used only when it is null.
        binding.noteText.text =
            formatRelativeTime(this, entity.updatedAt ?: entity.createdAt)

        // isRefundProcessed is nullable, and null is treated like false.
        binding.detailsContainer.visibility =
            if (entity.isRefundProcessed == true) View.VISIBLE else View.GONE

        binding.labelStatus.isVisible = entity.isSuccessful

        // The listener is set again on each bind, so it always captures the latest entity.
        binding.labelStatus.setOnClickListener {
            if (!serviceAvailable) {
                showUnavailableDialog(this)
            } else {
                // Launched through topUpLauncher so that an OK result from the new top-up reaches
                // this activity's caller.
                topUpLauncher.launch(TopUpMainActivity.createIntent(this, entity))
                applyExitTransition()
                sdk.dispatchEvent("Topup Again Details Clicked", Bundle().apply {
                    putLong("Order ID", entity.id)
                })
            }
        }

        with(binding) {
            // With no issue id, the card keeps its default look and invites a report; with an id,
            // its foreground is removed and the icon and text are tinted, and the click listener
            // set in onCreate then does nothing.
            if (entity.zenDeskIssueId == null) {
                summaryText.setText(R.string.r)
            } else {
                this.summaryText.setText(R.string.l)
                this.summaryCard.foreground = null
                val color = getColorCompat(R.color.k)
                ImageViewCompat.setImageTintList(
                    this.summaryIcon,
                    ColorStateList.valueOf(color)
                )
                this.summaryText.setTextColor(color)
            }
        }

        // The card stays hidden until the first record has been bound.
        binding.summaryCard.visibility = View.VISIBLE
    }

    /**
     * A device language of "bn" selects the Bengali asset, and every other language uses the
     * English one. A missing or blank asset, or malformed JSON, yields an empty list. getString
     * returns the JSON text of the "issues" value, which Gson then parses as a list.
     */
    private fun loadIssues(): ArrayList<TopUpReportIssue> {
        val locale = Locale.getDefault()
        val jsonString = readAsset(
            if (locale.language == "bn") {
                "top_up_bn.json"
            } else {
                "top_up_en.json"
            }
        )

        val issues = jsonString?.takeIf { it.isNotBlank() }?.let {
            try {
                val jsonObject = JSONObject(it)
                val string = jsonObject.getString("issues")
                val listType = object : TypeToken<List<TopUpReportIssue>>() {}.type
                Gson().fromJson<ArrayList<TopUpReportIssue>>(string, listType)!!
            } catch (ex: JSONException) {
                sdk.handleError(ex)
                arrayListOf()
            }
        }

        return issues ?: arrayListOf()
    }

    /**
     * Assets are read from the "json/" subfolder as UTF-8; an IOException is printed and gives
     * null, which loadIssues treats as no issues.
     */
    private fun readAsset(fileName: String): String? {
        val json: String? = try {
            val inputStream = assets.open("json/$fileName")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charset.forName("UTF-8"))
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    /**
     * Registered as a property initializer so it exists before the activity starts. On RESULT_OK
     * the returned intent becomes this activity's result; other codes leave the result unchanged.
     */
    private val topUpLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, it.data)
            }
        }


    /**
     * The result is ignored; the launcher only starts the report screen.
     */
    private val reportIssueLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}


    /**
     * Needs viewModel to be assigned first, so onCreate calls this only after creating it.
     */
    private fun observeData() {
        observeCommonData(viewModel)

        viewModel.getNetworkErrorEvents().observe(this) {
            showGenericError(binding.rootLayout)
        }

        viewModel.getHistory().observe(this) {
            // Null hides the content; a record shows it and, when it has an offer, fetches the
            // offer using the same 0 sentinel as bindEntityToUi.
            if (it == null) binding.scrollView.visibility = View.GONE
            else {
                bindEntityToUi(it)
                binding.scrollView.visibility = View.VISIBLE
                if (it.offerId != 0L) {
                    viewModel.fetchOffer(it.operatorId, it.offerId)
                }
            }
        }

        viewModel.getNetworkState().observe(this) {
            // Loading shows the shimmer and hides the content; any other state only hides the
            // shimmer and leaves content visibility to the history observer.
            if (it == NetworkState.LOADING) {
                binding.shimmerLayout.visibility = View.VISIBLE
                binding.scrollView.visibility = View.GONE
            } else {
                binding.shimmerLayout.visibility = View.GONE
            }
        }

        viewModel.getRequestErrors().observe(this) {
            showRequestError(binding.rootLayout, it)
        }
    }

    // A "topup" deep link with an "id" query parameter overrides the given id.
    private fun parseTopUpId(data: Uri?, topUpId: Long): Long {
        var id = topUpId
        val uri: Uri = data ?: return id
        if ("topup" == uri.authority && uri.queryParameterNames.contains("id")) {
            val queryParameter: String = uri.getQueryParameter("id").orEmpty()
            try {
                id = queryParameter.toLong()
            } catch (e: Exception) {
            }
        }
        return id
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TopUpActivityHistoryDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupActionBar(binding.toolbar)

        serviceAvailable = intent.getBooleanExtra("service_available", true)

        // -1 marks a missing extra.
        val topUpId = intent.getLongExtra("top_up_id", -1)

        val finalTopUpId = parseTopUpId(intent.data, topUpId)

        // API 33 and above use the typed overload; older versions use a checked cast, so a missing
        // or wrongly typed extra gives null.
        val historyEntity: TopUpHistoryEntity? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("top_up_history", TopUpHistoryEntity::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("top_up_history") as? TopUpHistoryEntity
        }

        viewModel = ViewModelProviders.of(
            this,
            TopUpHistoryDetailsViewModel.Factory(sdk.getRepository(), historyEntity)
        ).get(TopUpHistoryDetailsViewModel::class.java)

        observeData()

        // No load starts when neither the extra nor the deep link gives an id.
        if (finalTopUpId != -1L) {
            viewModel.loadHistory(finalTopUpId)
        }

        binding.summaryCard.setOnClickListener {
            // Reads the record when the card is clicked. If none has loaded yet, the report uses
            // topUpId -1 and an empty historyTime, while the event still logs finalTopUpId.
            val entity = viewModel.getHistory().value
            if (entity?.zenDeskIssueId == null) {
                val reportIssue = TopUpReportIssueInfo().apply {
                    this.topUpId = entity?.id ?: -1
                    title = getString(R.string.n0)
                    issueDescription = ""
                    historyTime = entity?.createdAt.orEmpty()
                }
                reportIssueLauncher.launch(
                    TopUpReportIssueActivity.createIntent(this, loadIssues(), reportIssue)
                )
                applyExitTransition()
                sdk.dispatchEvent("Topup Report issue", Bundle().apply {
                    putLong("Order ID", finalTopUpId)
                })
            }
        }

        binding.valueAmount.setOnClickListener {
            // Does nothing until the view model has an offer package.
            val offerPackage = viewModel.getOfferPackage() ?: return@setOnClickListener
            showOfferDialog(offerPackage)
        }
    }

    /**
     * Each optional field is hidden together with its icon when it is null or blank, except
     * dataAmount, which is hidden only when null. The dialog cannot be cancelled, so the close
     * text is the only way to dismiss it.
     */
    private fun showOfferDialog(op: OfferPackage) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        // Declared before the close listener so the lambda can reach it; it is assigned before
        // show, so a click always finds a dialog.
        var alertDialog: AlertDialog? = null

        val view = View.inflate(this, R.layout.i, null)
        val packageNameOrAmount: AppCompatTextView = view.findViewById(R.id.H0)
        val tvAmount: TextView = view.findViewById<AppCompatTextView>(R.id.U0)

        val tvDataExpireTime: AppCompatTextView = view.findViewById(R.id.T1)

        val tvVoice: AppCompatTextView = view.findViewById(R.id.U1)
        val ivVoice: AppCompatImageView = view.findViewById(R.id.V1)

        val tvSMS: AppCompatTextView = view.findViewById(R.id.u1)
        val ivSMS: AppCompatImageView = view.findViewById(R.id.v1)

        val tvDataAmount: AppCompatTextView = view.findViewById(R.id.K)
        val ivData: AppCompatImageView = view.findViewById(R.id.L)

        val tvBonus: AppCompatTextView = view.findViewById(R.id.r)
        val ivBonus: AppCompatImageView = view.findViewById(R.id.q)

        val tvClose: AppCompatTextView = view.findViewById(R.id.u)

        if (op.title.isNullOrBlank().not())
            packageNameOrAmount.text = op.title
        else
            packageNameOrAmount.visibility = View.GONE

        tvAmount.text = getString(R.string.i, op.amountToPay)

        if (op.dataExpireTime.isNullOrBlank().not()) {
            tvDataExpireTime.text = op.dataExpireTime
        } else {
            tvDataExpireTime.visibility = View.GONE
        }

        if (op.voiceAmount.isNullOrBlank().not()) {
            tvVoice.text = op.voiceAmount
        } else {
            ivVoice.visibility = View.GONE
            tvVoice.visibility = View.GONE
        }

        if (op.smsAmount.isNullOrBlank().not()) {
            tvSMS.text = op.smsAmount
        } else {
            ivSMS.visibility = View.GONE
            tvSMS.visibility = View.GONE
        }

        if (op.bonus.isNullOrBlank().not()) {
            tvBonus.text = op.bonus
        } else {
            ivBonus.visibility = View.GONE
            tvBonus.visibility = View.GONE
        }

        if (op.dataAmount == null) {
            ivData.visibility = View.GONE
            tvDataAmount.visibility = View.GONE
        } else {
            tvDataAmount.text = op.dataAmount
        }

        alertDialogBuilder.setView(view)
        alertDialogBuilder.setCancelable(false)

        alertDialog = alertDialogBuilder.create()

        tvClose.setOnClickListener { alertDialog?.dismiss() }

        alertDialog.show()
    }

}
