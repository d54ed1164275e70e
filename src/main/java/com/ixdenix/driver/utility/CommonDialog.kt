/*
 * Builds and shows the app's modal dialogs from one stateless object. Each function creates its
 * own dialog, wires its controls and shows it before returning, so nothing carries over between
 * calls. Layout-based dialogs inflate an XML view, create an AlertDialog through
 * CustomDialogFontFamily or the AppCompat Builder, attach the view and usually clear the window
 * background. The rest configure an AppDialog through its builder and end with build().show().
 * Taps reach callers through the four small callback interfaces, DialogClickListener or a lambda.
 * A few functions return the created dialog so the caller can close it later, and
 * createPermissionDialog returns it without showing it.
 */
package com.ixdenix.driver.utility

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.Settings
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.inflate
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AlertDialog.Builder
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.model.QuestCompletionStatus
import com.ixdenix.driver.domain.entity.DriverType
import com.ixdenix.driver.ui.core.diagnostics.view.AppDiagnosticsActivity
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.OwnEarningEntity
import com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.model.FoodSlotDialogData
import com.ixdenix.driver.utility.customview.AppDialog
import com.ixdenix.driver.utility.customview.AppDialog.DialogClickListener
import com.ixdenix.driver.utility.customview.AppDialog.IxdenixDialogBuilder
import com.ixdenix.driver.utility.customview.CustomDialogFontFamily
import com.ixdenix.driver.utility.customview.WheelProgressDialog

object CommonDialog {
    /**
     * Callback for dialogs with one confirming control. Where a function here dismisses its own
     * dialog, it does so before calling onOkClicked, so the dialog is already closing when the
     * callback opens anything new. showNotificationDialog is the exception: it calls onOkClicked
     * first and dismisses afterwards.
     */
    interface DialogOkButtonListener {
        fun onOkClicked()
    }

    /**
     * Two-way callback used by showInfoDialog with resource ids, showActionButtonDialog,
     * showCustomTwoButtonDialog, showTwoOptionDialog and showIconActionDialog. In each of these
     * the positive, primary or photo control calls onPrimaryAction, and the negative, secondary or
     * upload control calls onSecondaryAction.
     */
    interface DialogActionButtonCallBack {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }

    /**
     * It has the same two methods as DialogActionButtonCallBack but is a separate type, so an
     * object implementing one cannot be passed where the other is expected. Only showActionDialog
     * takes it.
     */
    interface DialogActionTwoButtonCallBack {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }

    /**
     * Used by showTwoButtonDialog, showFoodSlotDialog and showTwoButtonDialogWithCancel, and the
     * mapping to buttons differs. In the last two, the second button (tvBtnTwo) calls
     * onPrimaryAction and the first button (tvBtnOne) calls onSecondaryAction.
     */
    interface DialogTwoButtonListener {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }

    fun showConfirmDialog(activity: Activity?, message: String?, listener: DialogClickListener?) {
        // A null activity means no dialog and no callback. The same guard opens the other
        // activity-nullable builders below.
        activity ?: return

        IxdenixDialogBuilder(activity)
            .setIcon(R.drawable.ic_rider_not_available, AppDialog.ICON_CENTER_TOP)
            .setTitle(R.string.oops)
            .setMessageText(message ?: activity.getString(R.string.open_upload_document))
            .setPositiveText(R.string.ok)
            .setPositiveTextColor(R.color.text_color_primary)
            .setPositiveBackgroundColor(activity.getColorCompat(R.color.btn_promo))
            .setCancelable(true).also {
                // also hands the same builder on down the chain, so the listener is attached only
                // when it is non-null and the chain is otherwise unchanged.
                listener?.let { clickListener -> it.setOnPositiveClickListener(clickListener) }
            }
            .build()
            .show()
    }

    fun showSettingsDialog(activity: Activity?) {
        activity ?: return
        // Informational only: the dismiss-labelled positive button has no listener attached here,
        // so the caller learns nothing about the tap.
        IxdenixDialogBuilder(activity)
            .setTitle(R.string.need_permission)
            .setMessage(R.string.for_app_features_location_call_storage_scan_qr_code_permission_required_to_run_the_app)
            .setPositiveText(R.string.dismiss)
            .setIcon(R.drawable.ic_permission, AppDialog.ICON_CENTER_TOP).build().show()
    }

    fun showOkConfirmationDialog(context: Context, dialogOkButtonListener: DialogOkButtonListener) {
        // Inflated with a null parent, so the layout's root attributes apply only once setView
        // places it inside the dialog.
        val convertView = inflate(context, R.layout.dialog_ok_confirmation, null)
        val customDialog = CustomDialogFontFamily(context).create()
        convertView.findViewById<TextView>(R.id.btnConfirm).setOnClickListener {
            customDialog.dismiss()
            dialogOkButtonListener.onOkClicked()
        }
        customDialog.setView(convertView)
        // Not cancelable, so back presses and outside taps do nothing and btnConfirm is the only
        // way out that reports to the listener.
        customDialog.setCancelable(false)
        // A transparent window background lets the inflated layout's own shape show instead of the
        // platform's default dialog frame. Most layout-based dialogs below repeat this step.
        customDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customDialog.show()
    }

    fun showLanguageDialog(context: Context, languageSelectListener: ItemClickListener<String>) {
        val convertView = inflate(context, R.layout.language_selection_view, null)
        val customDialog = CustomDialogFontFamily(context).create()
        val radioLanGroup = convertView.findViewById<RadioGroup>(R.id.radioLangGroup)
        val closeLayout = convertView.findViewById<ImageView>(R.id.closeLayout)
        val radioEng = convertView.findViewById<RadioButton>(R.id.radioEng)
        val radioBng = convertView.findViewById<RadioButton>(R.id.radioBng)
        val radioNep = convertView.findViewById<RadioButton>(R.id.radioNepali)
        closeLayout.setBackgroundResource(CommonTasks.getSelectableBorderlessRes(context))
        // The current locale picks the preselected button: "bn" checks Bangla, "ne" checks Nepali,
        // and any other value checks English. This runs before the change listener is attached at
        // the next step, so preselecting does not report a selection.
        val language = CommonTasks.getLocale()
        if (language == "bn") {
            radioBng.isChecked = true
        } else if (language == "ne") {
            radioNep.isChecked = true
        } else {
            radioEng.isChecked = true
        }
        closeLayout.setOnClickListener { customDialog.dismiss() }
        // Picking a different button reports its language code ("bn", "en" or "ne") and closes the
        // dialog. An unknown id still closes it without a callback. RadioGroup reports only
        // changes, so tapping the already-checked language does nothing, and closeLayout is the
        // way to leave.
        radioLanGroup.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.radioBng    -> languageSelectListener.onItemClick("bn")
                R.id.radioEng    -> languageSelectListener.onItemClick("en")
                R.id.radioNepali -> languageSelectListener.onItemClick("ne")
            }
            customDialog.dismiss()
        }
        customDialog.setView(convertView)
        customDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customDialog.show()
    }

    fun showInfoDialog(context: Context?, title: Int, primaryButtonText: Int, secondaryButtonText: Int, imageResId: Int, listener: DialogActionButtonCallBack) {
        // A null context shows nothing. title, primaryButtonText, secondaryButtonText and
        // imageResId are all resource ids, not literal text.
        if (context != null) {
            val convertView = inflate(context, R.layout.dialog_button_upload_document, null)
            val customDialog = CustomDialogFontFamily(context).create()
            val image = convertView.findViewById<ImageView>(R.id.dialogIcon)
            val titleText = convertView.findViewById<TextView>(R.id.dialogTitle)
            val secondary = convertView.findViewById<TextView>(R.id.negativeButton)
            val primary = convertView.findViewById<TextView>(R.id.positiveButton)
            titleText.setText(title)
            secondary.setText(secondaryButtonText)
            primary.setText(primaryButtonText)
            image.setImageResource(imageResId)
            // Only a dialog titled with R.string.vehicle_info gets the green primary text colour.
            // Every other title keeps the layout's colour.
            if (title == R.string.vehicle_info) {
                primary.setTextColor(context.resources.getColor(R.color.md_light_green_900))
            }
            secondary.setOnClickListener { customDialog.dismiss()
                listener.onSecondaryAction()
            }
            primary.setOnClickListener { customDialog.dismiss()
                listener.onPrimaryAction()
            }
            customDialog.setView(convertView)
            // Not cancelable, so one of the two buttons must be pressed, and each dismisses before
            // reporting.
            customDialog.setCancelable(false)
            customDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            customDialog.show()
        }
    }

    fun showStoragePermissionSettings(context: Activity) {
        // Not cancelable, but it is marked closeable. Only the positive action opens settings.
        IxdenixDialogBuilder(context)
            .setTitle(R.string.grant_access)
            .setMessage(R.string.need_access_description)
            .setPositiveText(R.string.lets_go)
            .setCancelable(false)
            .setCloseable(true)
            .setOnPositiveClickListener(object : DialogClickListener {
                override fun onPositiveClick() {
                    try {
                        // The package URI scheme points the settings screen at this app's own
                        // details page. FLAG_ACTIVITY_NEW_TASK lets the launch start a task of its
                        // own.
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        CommonTasks.getEventTracker().logException(e)
                    }
                }
            }).build().show()
    }

    fun showTwoButtonDialog(context: Context, isSoft: Boolean, dialogBtnClickListener: DialogTwoButtonListener) {
        val convertView = inflate(context, R.layout.choose_option_dialog, null)
        val optionDialog = CustomDialogFontFamily(context).create()
        val optionOne = convertView.findViewById<RelativeLayout>(R.id.optionOne)
        val optionTwo = convertView.findViewById<RelativeLayout>(R.id.optionTwo)
        val optionThree = convertView.findViewById<RelativeLayout>(R.id.optionThree)
        val btnTwo = convertView.findViewById<TextView>(R.id.tvOptionTwo)

        // In soft mode optionOne is hidden and never gets a listener, leaving only optionTwo
        // (primary) and optionThree (plain close), with optionTwo's text in orange. In hard mode
        // optionOne calls onSecondaryAction.
        if (isSoft) {
            hideView(optionOne)
            btnTwo.setTextColor(context.getColorCompat(R.color.orange))
        } else {
            optionOne.setOnClickListener {
                optionDialog.dismiss()
                dialogBtnClickListener.onSecondaryAction()
            }
        }

        optionTwo.setOnClickListener {
            optionDialog.dismiss()
            dialogBtnClickListener.onPrimaryAction()
        }

        // optionThree only closes the dialog and reports nothing to the listener.
        optionThree.setOnClickListener { optionDialog.dismiss() }
        optionDialog.setView(convertView)
        optionDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        optionDialog.show()
    }

    fun showFoodSlotDialog(context: Context, foodSlotDialogData: FoodSlotDialogData, listener: DialogTwoButtonListener?) {
        val convertView = inflate(context, R.layout.dialog_button_upload_document_with_check_box_list, null)
        val customDialog = CustomDialogFontFamily(context).create()
        val dialogIcon = convertView.findViewById<ImageView>(R.id.headerIcon)
        val positiveButton = convertView.findViewById<TextView>(R.id.tvBtnOne)
        val dialogTitle = convertView.findViewById<TextView>(R.id.tvTitle)
        val dialogDescription = convertView.findViewById<TextView>(R.id.dialogDescription)
        val tvSlotTitle = convertView.findViewById<TextView>(R.id.tv_slot_title)
        val tvSlotTimes = convertView.findViewById<TextView>(R.id.tv_slot_times)
        val secondaryButton = convertView.findViewById<TextView>(R.id.tvBtnTwo)
        val secondaryButtonEnabled = convertView.findViewById<TextView>(R.id.secondaryButtonEnabled)

        // The secondary button is shown only when requested, and it then takes
        // secondaryButtonText. The separate secondaryButtonEnabled view follows its own flag, so
        // either one can appear without the other.
        if (foodSlotDialogData.isShowSecondaryButton) {
            secondaryButton.visibility = View.VISIBLE
            secondaryButton.text = foodSlotDialogData.secondaryButtonText
        }
        if (foodSlotDialogData.isSecondaryButtonEnabled) {
            secondaryButtonEnabled.visibility = View.VISIBLE
        }

        dialogIcon.setImageResource(foodSlotDialogData.dialogIconRes)

        val slotTimeList = foodSlotDialogData.slotLabels
        // The slot heading and bullet list appear only when slotLabels has at least one entry. A
        // null or empty list leaves both at the layout's visibility. setBulletList receives the
        // labels and the accent colour.
        if (!slotTimeList.isNullOrEmpty()) {
            tvSlotTitle.visibility = View.VISIBLE
            setBulletList(tvSlotTimes, slotTimeList, context.getColorCompat(R.color.colorAccent))
            tvSlotTimes.visibility = View.VISIBLE
        }

        dialogTitle.text = foodSlotDialogData.titleText
        dialogDescription.text = foodSlotDialogData.messageText
        positiveButton.text = foodSlotDialogData.primaryButtonText

        // tvBtnOne, which carries primaryButtonText, calls onSecondaryAction, and tvBtnTwo calls
        // onPrimaryAction. The listener may be null, in which case both buttons only dismiss.
        positiveButton.setOnClickListener { customDialog.dismiss()
            listener?.onSecondaryAction()
        }
        secondaryButton.setOnClickListener { customDialog.dismiss()
            listener?.onPrimaryAction()
        }
        customDialog.setView(convertView)
        customDialog.setCancelable(false)
        customDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customDialog.show()
    }

    fun showSingleButtonDialog(activity: Activity) {
        val convertView = inflate(activity, R.layout.dialog_button_new_version, null)
        val customDialog = CustomDialogFontFamily(activity).create()
        val button = convertView.findViewById<Button>(R.id.btnUpdate)

        // Not cancelable, and the update button does not dismiss. The dialog therefore stays up,
        // and each tap on btnUpdate calls CommonTasks.openPlayStore again.
        customDialog.setCancelable(false)
        customDialog.setView(convertView)

        button.setOnClickListener { CommonTasks.openPlayStore(activity) }
        customDialog.show()
    }

    fun showExitDialog(context: Context) {
        val convertView = inflate(context, R.layout.exit_app_dialog, null)
        val dialog = CustomDialogFontFamily(context).create()
        convertView.findViewById<TextView>(R.id.dialog_ok_button).setOnClickListener {
            dialog.dismiss()
            // Finishing is skipped when the context is not an Activity. In that case the button
            // only closes the dialog.
            if (context is Activity) context.finish()
        }
        dialog.setView(convertView)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()
    }

    fun showPhoneDialog(context: Context?, phones: List<String?>) {
        val convertView = inflate(context, R.layout.call_selection_view, null)
        // The context must be non-null. The !! throws a NullPointerException before any dialog is
        // created, and the inflate call above already needs it too.
        val dialog = CustomDialogFontFamily(context!!).create()
        val phoneOne = convertView.findViewById<TextView>(R.id.tvPhoneOne)
        val phoneTwo = convertView.findViewById<TextView>(R.id.tvPhoneTwo)
        val closeView = convertView.findViewById<TextView>(R.id.tvClose)
        val call1 = convertView.findViewById<ImageView>(R.id.imgCall1)
        val call2 = convertView.findViewById<ImageView>(R.id.imgCall2)

        closeView.setOnClickListener {
            dialog.dismiss()
        }
        // The list must hold at least two entries, because indexes 0 and 1 are read
        // unconditionally. A null entry shows as empty text.
        phoneOne.text = phones[0]
        phoneTwo.text = phones[1]
        call1.setOnClickListener {
            dialog.dismiss()
            val phone = phones[0]
            // A null number still closes the dialog but dials nothing. Dialing goes through
            // CommonTasks.dialPhone with the non-null string.
            if (phone != null) {
                CommonTasks.dialPhone(context, phone)
            }
        }
        call2.setOnClickListener {
            dialog.dismiss()
            val phone = phones[1]
            if (phone != null) {
                CommonTasks.dialPhone(context, phone)
            }
        }
        dialog.setCancelable(false)
        dialog.setView(convertView)
        dialog.show()
    }


    fun showActionDialog(
            context: Activity,
            title: String?,
            message: String?,
            primaryButtonText: String?,
            secondaryButtonText: String?,
            listener: DialogActionTwoButtonCallBack?
    ) {
        // The view is attached to the builder before create(). Texts and visibility set afterwards
        // through the saved references still affect the created dialog, because they change the
        // same view objects.
        val builder = CustomDialogFontFamily(context)
        val inflater = context.layoutInflater
        val view = inflater.inflate(R.layout.dialog_single_action_with_two_button, null)
        val titleView = view.findViewById<TextView>(R.id.tvTitle)
        val subtitleView = view.findViewById<TextView>(R.id.tvMessage)
        val primaryButton = view.findViewById<TextView>(R.id.primaryButton)
        val secondaryButton = view.findViewById<TextView>(R.id.secondaryButton)
        builder.setView(view)
        val dialog = builder.create()
        dialog.setCancelable(false)

        // Each text part is optional. A null or empty title or message hides its view rather than
        // showing a blank line.
        if (!title.isNullOrEmpty()) {
            titleView.text = title
        } else {
            hideView(titleView)
        }

        if (!message.isNullOrEmpty()) {
            subtitleView.text = message
        } else {
            hideView(subtitleView)
        }

        // A button appears, gets its colour and gets a tap handler only when its text is
        // non-empty. Each handler dismisses and then calls the matching method on the nullable
        // listener.
        if (!primaryButtonText.isNullOrEmpty()) {
            primaryButton.text = primaryButtonText
            primaryButton.setTextColorCompat(R.color.defaultColor)
            showView(primaryButton)
            primaryButton.setThrottledClickListener {
                dialog.dismiss()
                listener?.onPrimaryAction()
            }
        } else {
            hideView(primaryButton)
        }

        if (!secondaryButtonText.isNullOrEmpty()) {
            secondaryButton.text = secondaryButtonText
            secondaryButton.setTextColorCompat(R.color.text_color_primary)
            showView(secondaryButton)
            secondaryButton.setThrottledClickListener {
                dialog.dismiss()
                listener?.onSecondaryAction()
            }
        } else {
            hideView(secondaryButton)
        }
        dialog.show()
    }

    fun showTwoButtonDialogWithCancel(context: Context, title: Int, message: Int, buttonOneText: Int, buttonTwoText: Int, cancelable: Boolean, dialogTwoButtonListener: DialogTwoButtonListener) {
        val convertView = inflate(context, R.layout.dialog_double_button, null)
        // Built with the AppCompat Builder directly. The cancelable argument decides whether back
        // or an outside tap can close it, and such a close calls neither callback method.
        val alertDialog = Builder(context).setView(convertView).setCancelable(cancelable).create()
        convertView.findViewById<TextView>(R.id.dialogTitle).setText(title)
        convertView.findViewById<TextView>(R.id.dialogDescription).setText(message)
        val tvBtnOne = convertView.findViewById<TextView>(R.id.tvBtnOne)
        val tvBtnTwo = convertView.findViewById<TextView>(R.id.tvBtnTwo)
        tvBtnOne.setText(buttonOneText)
        tvBtnTwo.setText(buttonTwoText)
        // tvBtnTwo is the primary action and tvBtnOne the secondary, which matches
        // showFoodSlotDialog.
        tvBtnTwo.setOnClickListener {
            alertDialog.dismiss()
            dialogTwoButtonListener.onPrimaryAction()
        }
        tvBtnOne.setOnClickListener {
            alertDialog.dismiss()
            dialogTwoButtonListener.onSecondaryAction()
        }

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
    }

    fun showSettingsRedirectDialog(activity: Activity?, listener: DialogClickListener? = null) {
        activity ?: return
        // A second, layout-based dialog is prepared here but not shown. Its button dismisses it
        // and opens the system Settings screen.
        val convertView = inflate(activity, R.layout.dialog_goto_app_settings, null)
        val customDialog = CustomDialogFontFamily(activity).create()
        convertView.findViewById<TextView>(R.id.tvGoToSettings).setOnClickListener {
            customDialog.dismiss()
            activity.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
        customDialog.setView(convertView)

        IxdenixDialogBuilder(activity)
            .setIcon(R.drawable.ic_permission_warning, AppDialog.ICON_CENTER_TOP)
            .setTitle(R.string.permission_required)
            .setMessage(R.string.app_settings)
            .setPositiveText(R.string.ok)
            .also {
                // With a caller listener, the AppDialog's OK goes to that listener and the
                // prepared settings dialog is never shown. Without one, OK shows the prepared
                // dialog, so reaching Settings takes two taps.
                if (listener != null) {
                    customDialog.dismiss()
                    it.setOnPositiveClickListener(listener)
                } else {
                    it.setOnPositiveClickListener(object : DialogClickListener {
                        override fun onPositiveClick() {
                            customDialog.show()
                        }
                    })
                }
            }
            .build().show()
    }

    fun showErrorDialog(activity: Activity?) {
        activity ?: return
        // Purely informative: one red-backed button with no listener.
        IxdenixDialogBuilder(activity)
            .setTitle(R.string.current_language_not_supported)
            .setMessage(R.string.move_to_english_or_bangla)
            .setPositiveText(R.string.understood)
            .setPositiveBackgroundColor(activity.getColorCompat(R.color.red_400))
            .build()
            .show()
    }

    fun showDiagnosticsDialog(context: Activity) {
        val convertView = inflate(context, R.layout.dialog_goto_app_diagnostics, null)
        // The subtitle text view doubles as the link. Tapping it closes the dialog and starts
        // AppDiagnosticsActivity.
        val diagnostics = convertView.findViewById<TextView>(R.id.tvSubtitle)
        // Not cancelable, so tapping the subtitle is the only exit wired here.
        val builder = Builder(context).setView(convertView).setCancelable(false)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        diagnostics.setOnClickListener {
            dialog.dismiss()
            context.startActivity(Intent(context, AppDiagnosticsActivity::class.java))
        }
        dialog.show()
    }

    fun showDateSettingsDialog(context: Activity, taskListener: TooltipHandler.TaskListener) {
        val convertView = inflate(context, R.layout.dialog_go_to_date_time, null)
        val diagnostics = convertView.findViewById<TextView>(R.id.tvSubtitle)
        val builder = Builder(context).setView(convertView).setCancelable(false)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The task listener is told first, and then the system date and time settings screen is
        // started. Both happen only when the subtitle is tapped.
        diagnostics.setOnClickListener {
            dialog.dismiss()
            taskListener.onTaskFinished()
            context.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
        }
        dialog.show()
    }

    /**
     * The dialog is returned already showing, so the caller can keep a reference and dismiss it
     * from outside. The two buttons dismiss it themselves before calling back.
     */
    fun showActionButtonDialog(context: Context, dialogActionButtonCallBack: DialogActionButtonCallBack): AlertDialog {
        val convertView = inflate(context, R.layout.dialog_update_profile, null)
        val builder = Builder(context).setView(convertView).setCancelable(false)
        val alertDialog = builder.create()
        convertView.findViewById<TextView>(R.id.tvNegative).setOnClickListener {
            alertDialog.dismiss()
            dialogActionButtonCallBack.onSecondaryAction()
        }
        val positiveBtn = convertView.findViewById<TextView>(R.id.tvPositive)
        positiveBtn.setOnClickListener {
            alertDialog.dismiss()
            dialogActionButtonCallBack.onPrimaryAction()
        }

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        return alertDialog
    }

    fun showHtmlDialog(activity: Activity, message: String?, listener: DialogOkButtonListener?) {
        val builder = CustomDialogFontFamily(activity)
        val inflater = activity.layoutInflater
        val view = inflater.inflate(R.layout.html_dialog, null)
        val textView = view.findViewById<TextView>(R.id.tvHt)
        // The message is inserted into the s_dialog format string and the result is parsed as
        // HTML, so the string resource supplies the markup around it.
        textView.text = Html.fromHtml(activity.getString(R.string.s_dialog, message))
        builder.setView(view)
        val dialog = builder.create()
        dialog.setCancelable(false)
        // When the listener is null, OK neither dismisses nor does anything else. btnNegative then
        // stays as the only control that closes this non-cancelable dialog.
        view.findViewById<Button>(R.id.btnOk).setOnClickListener {
            if (listener != null) {
                dialog.dismiss()
                listener.onOkClicked()
            }
        }
        view.findViewById<Button>(R.id.btnNegative).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun showTitleDialog(context: Context, listener: DialogOkButtonListener? = null, showIcon: Boolean, title: String, subTitle: String? = null) {
        val builder = CustomDialogFontFamily(context)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_title, null)
        val icon = view.findViewById<ImageView>(R.id.ivIcon)
        val tvTitle = view.findViewById<TextView>(R.id.title)
        val tvSubTitle = view.findViewById<TextView>(R.id.tvSubTitle)
        val btnOk = view.findViewById<RelativeLayout>(R.id.rlOkSettings)
        // The icon is only ever made visible here. With showIcon false it keeps whatever
        // visibility the layout gives it.
        if (showIcon) {
            icon.visibility = View.VISIBLE
        }
        tvTitle.text = title
        // TextUtils.isEmpty is true for both null and "". The subtitle is shown only for a
        // non-empty value, so the default null leaves it at the layout's visibility.
        if (!TextUtils.isEmpty(subTitle)) {
            tvSubTitle.visibility = View.VISIBLE
            tvSubTitle.text = subTitle
        }
        builder.setView(view)
        val dialog = builder.create()
        // The rlOkSettings row acts as the OK button. The listener is optional, and without one
        // the tap only closes the dialog.
        btnOk.setOnClickListener {
            dialog.dismiss()
            listener?.onOkClicked()
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Builds the dialog but does not show it. The caller calls show() on the result, which is null
     * when the activity is null.
     */
    fun createPermissionDialog(activity: Activity?, listener: DialogClickListener?): AppDialog? {
        activity ?: return null
        return IxdenixDialogBuilder(activity)
            .setIcon(R.drawable.ic_rider_not_available, AppDialog.ICON_CENTER_TOP)
            .setTitle(R.string.permission_needed)
            .setMessageText(activity.getString(R.string.permission_dialog_description))
            .setPositiveText(R.string.ok_button)
            .setPositiveTextColor(R.color.text_color_primary)
            .setPositiveBackgroundColor(activity.getColorCompat(R.color.btn_promo))
            .setCancelable(false).also {
                listener?.let { clickListener -> it.setOnPositiveClickListener(clickListener) }
            }
            .build()
    }

    fun showCardDialog(activity: Activity) {
        val builder = CustomDialogFontFamily(activity)
        val inflater = activity.layoutInflater
        val view = inflater.inflate(R.layout.profile_picture_showing_dialog, null)
        val imageView = view.findViewById<CardView>(R.id.cvDialogOk)
        builder.setView(view)
        val dialog = builder.create()
        // Cancelable, so back or an outside tap also closes it, along with the cvDialogOk card.
        dialog.setCancelable(true)
        imageView.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun showAppSettingsDialog(context: Context) {
        val builder = CustomDialogFontFamily(context)
        builder.setTitle(R.string.observe_location_notification)
        builder.setMessage(R.string.app_settings_information)
        // Uses the builder's standard buttons instead of an inflated layout. The positive button
        // dismisses first and then tries to open the system Settings screen.
        builder.setPositiveButton(R.string.settings, DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int ->
            run {
                dialogInterface.dismiss()
                try {
                    context.startActivity(Intent(Settings.ACTION_SETTINGS))
                } catch (e: Exception) {
                    CommonTasks.logError(e.message)
                }
            }
        })
        // The negative button only dismisses.
        builder.setNegativeButton(R.string.cancel) { dialog: DialogInterface, id: Int -> dialog.dismiss() }
        builder.show()
    }

    fun showEarningDialog(context: Context, ownEarningEntity: OwnEarningEntity) {
        val convertView = View.inflate(context, R.layout.fragemnt_earnings_detail, null)
        val customDialog = CustomDialogFontFamily(context).create()
        customDialog.setView(convertView)
        val close: View = convertView.findViewById(R.id.fragmentOwnEarningsCloseImageView)
        close.setOnClickListener { v: View? -> customDialog.dismiss() }
        val textView = convertView.findViewById<TextView>(R.id.fragmentOwnEarningTotalEarnings)
        var info: String
        // totalPossible must be non-null, or the !! throws. A positive total is prefixed with the
        // currency symbol, formatted by CommonTasks.formatAmount and inserted into
        // driver_earnings_suffix. Zero or a negative value shows the ride_earnings_mentorship_info
        // text instead.
        info = if (ownEarningEntity.totalPossible!! > 0) {
            String.format(context.getString(R.string.driver_earnings_suffix),
                    CurrencyUtils.getSymbol() + CommonTasks.formatAmount(ownEarningEntity.totalPossible!!))
        } else {
            context.getString(R.string.ride_earnings_mentorship_info)
        }
        // Either text is parsed as HTML, so markup in the string resources is rendered.
        textView.text = Html.fromHtml(info)
        if (customDialog.window != null) customDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customDialog.show()
    }

    fun showMessageHtmlDialog(context: Context?, message: String?, listener: DialogOkButtonListener? = null) {
        context ?: return
        val convertView = inflate(context, R.layout.message_html_dialog, null)
        val dialog = CustomDialogFontFamily(context).create()
        // The message fills the html_three_point_percentage template, and the result is parsed as
        // HTML before display.
        val htmlView = Html.fromHtml(context.getString(R.string.html_three_point_percentage, message))
        convertView.findViewById<TextView>(R.id.can_not_deliver_reason).text = htmlView
        // OK always dismisses. The listener defaults to null, so callers may omit it.
        convertView.findViewById<Button>(R.id.btnDialogOk).setOnClickListener {
            dialog.dismiss()
            listener?.onOkClicked()
        }
        dialog.setView(convertView)
        if (dialog.window != null) dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    fun showRideLimitDialog(activity: Activity, rideLimit: String) {
        val builder = CustomDialogFontFamily(activity)
        val inflater = activity.layoutInflater
        val view = inflater.inflate(R.layout.html_dialog_with_info, null)
        builder.setView(view)
        val textView = view.findViewById<TextView>(R.id.tvRideLimit)
        // The ride limit is set as plain text. Nothing here parses it as HTML.
        textView.text = rideLimit
        val dialog = builder.create()
        dialog.setCancelable(false)
        view.findViewById<Button>(R.id.btnOkInfo).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun showQuestDialog(context: Context?, questStatus: QuestCompletionStatus, title: String?) {
        // A null context shows nothing. A null title reaches getLocalizedTitle as "".
        context ?: return
        val convertView = inflate(context, R.layout.dialog_quest, null)
        val dialog = CustomDialogFontFamily(context).create()
        val questConstant = convertView.findViewById<TextView>(R.id.questTitle)
        val reachForBonuseTextView = convertView.findViewById<TextView>(R.id.reachForBonuseTextView)
        val quantityTextView = convertView.findViewById<TextView>(R.id.quantityTextView)
        val bonusTextView = convertView.findViewById<TextView>(R.id.bonusTextView)
        val informationTextView = convertView.findViewById<TextView>(R.id.informationTextView)
        // The heading is picked in order. A commission quest gets the commission message.
        // Otherwise a disbursementType of "wallet" in any letter case gets the generic web
        // message, and every other quest gets the generic message. equals on the literal is safe
        // when disbursementType is null.
        val reachForBonus = when (questStatus.questType) {
            "commission" -> {
                context.getString(R.string.quest_congrats_commission_msg, questStatus.getLocalizedTitle(title
                        ?: ""))
            }
            else         -> {
                if ("wallet".equals(questStatus.disbursementType, ignoreCase = true))
                    context.getString(R.string.quest_congrats_generic_web_message, questStatus.getLocalizedTitle(title
                            ?: ""))
                else
                    context.getString(R.string.quest_congrats_generic_msg, questStatus.getLocalizedTitle(title
                            ?: ""))
            }
        }
        questConstant.text = Html.fromHtml(reachForBonus)
        // The unit label is picked in order. The food vertical always says orders. Otherwise a
        // completedRide of null or at most 1 uses the singular ride, and anything larger uses
        // rides. For example, completedRide 3 outside food gives "3" and the rides string.
        val quant = if ("food" == questStatus.vertical) {
            R.string.orders
        } else if ((questStatus.completedRide ?: 0L) <= 1L) {
            R.string.ride
        } else {
            R.string.rides
        }
        quantityTextView.text = String.format("%s %s", questStatus.completedRide,
                context.getString(quant))
        // The label above the count follows the same food check: the food vertical gets
        // quest_run_socount_msg and every other vertical gets completed_rides.
        reachForBonuseTextView.setText(if ("food" == questStatus.vertical) {
            R.string.quest_run_socount_msg
        } else {
            R.string.completed_rides
        })
        convertView.findViewById<Button>(R.id.btnDialogOk).setOnClickListener { dialog.dismiss() }
        // The view is attached before the remaining texts are set. That works because the text
        // views are the same objects now inside the dialog.
        dialog.setView(convertView)
        if (dialog.window != null) dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val informationMsg: String
        // For a commission quest the award is shown as a percentage, so award 5 displays "5%".
        // Every other quest shows the currency symbol followed by the award, with the matching
        // information line.
        if (questStatus.questType == "commission") {
            bonusTextView.text = "${questStatus.award}%"
            informationMsg = context.getString(R.string.congratulation_msg)
        } else {
            bonusTextView.text = String.format("%s%s", CurrencyUtils.getSymbol(), questStatus.award)
            informationMsg = context.getString(R.string.quest_congrats_commission_disc)
        }
        informationTextView.text = informationMsg
        dialog.show()
    }

    fun showStatusDialog(activity: Activity, argumentMobileNo: String?, status: Int?) {
        val builder = CustomDialogFontFamily(activity)
        val inflater = activity.layoutInflater
        val view = inflater.inflate(R.layout.html_dialog_with_info_okay, null)
        builder.setView(view)
        val textView = view.findViewById<TextView>(R.id.tvMsg)
        val dialog = builder.create()
        dialog.setCancelable(false)
        view.findViewById<TextView>(R.id.btnOkay).setOnClickListener { dialog.dismiss() }
        val text: String

        // Status 1 picks non_commissioned and 0 picks commissioned. Null or any other number picks
        // the general status_dialog text. The mobile number is formatted into whichever string is
        // chosen, and the result is parsed as HTML.
        text = if (status != null && status == 1) {
            activity.getString(R.string.non_commissioned, argumentMobileNo)
        } else if (status != null && status == 0) {
            activity.getString(R.string.commissioned, argumentMobileNo)
        } else {
            activity.getString(R.string.status_dialog, argumentMobileNo)
        }
        textView.text = Html.fromHtml(text)
        dialog.show()
    }

    fun showTitleMessageDialog(context: Context, title: String, message: String, actionText: String? = "") {
        val convertView = inflate(context, R.layout.custom_single_action_dialog, null)
        convertView.findViewById<TextView>(R.id.tvTitle).text = title
        convertView.findViewById<TextView>(R.id.tvMessage).text = message
        val dialog = CustomDialogFontFamily(context).create()
        val doneButton = convertView.findViewById<TextView>(R.id.tvDone)
        // A null or empty actionText, including the default "", labels the button with
        // R.string.done.
        doneButton.text = if (actionText.isNullOrEmpty()) context.getString(R.string.done) else actionText
        dialog.setView(convertView)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()
        // The listener is attached after show(), which still works because taps are handled only
        // after this call returns. The button just closes the dialog and reports nothing.
        doneButton.setOnClickListener { dialog.dismiss() }
    }

    /** The title and message with one OK button, which runs the listener. */
    fun showInfoDialog(context: Context, title: String, message: String, listener: DialogOkButtonListener) {
        // Uses the same custom_single_action_dialog layout as showTitleMessageDialog, but fixes
        // the label to ok and reports the tap. Being non-cancelable, the button is the only exit.
        val convertView = inflate(context, R.layout.custom_single_action_dialog, null)
        convertView.findViewById<TextView>(R.id.tvTitle).text = title
        convertView.findViewById<TextView>(R.id.tvMessage).text = message
        val dialog = CustomDialogFontFamily(context).create()
        val doneButton = convertView.findViewById<TextView>(R.id.tvDone)
        doneButton.text = context.getString(R.string.ok)
        doneButton.setOnClickListener {
            dialog.dismiss()
            listener.onOkClicked()
        }
        dialog.setView(convertView)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()
    }

    /** Asks to confirm the message; Yes runs the listener, No only closes. */
    fun showYesNoOkDialog(activity: Activity, message: String?, listener: DialogOkButtonListener) {
        // Uses the builder's own message area and standard buttons instead of an inflated layout.
        // Nothing here changes cancelability.
        CustomDialogFontFamily(activity)
            .setMessage(message)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                listener.onOkClicked()
            }
            .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    fun showProgressDialog(dialog: WheelProgressDialog?) {
        // A null dialog is a no-op. Any exception from show() is swallowed, so a failed show
        // leaves the dialog hidden without reaching the caller.
        dialog?.apply {
            try {
                show()
            } catch (ex: Exception) {
                // Ignore
            }
        }
    }

    fun showIconDialog(context: Context, iconResId: Int, title: String, description: String, isMorePc: Boolean) {
        val convertView = inflate(context, R.layout.dialog_withdraw_status, null)
        convertView.findViewById<TextView>(R.id.title).text = title
        convertView.findViewById<TextView>(R.id.tvSubTitle).text = description
        val tvOk = convertView.findViewById<TextView>(R.id.tvOk)
        val icon = convertView.findViewById<ImageView>(R.id.statusIcon)
        val dialogQr = Builder(context)
                .setView(convertView).setCancelable(true).create()
        // isMorePc picks orange OK text, and otherwise the success colour is used. The dialog is
        // cancelable, so back or an outside tap closes it too.
        tvOk.setTextColor(context.getColorCompat(if (isMorePc) R.color.orange else R.color.btn_success))
        icon.setImageDrawable(getDrawableCompat(context, iconResId))
        tvOk.setOnClickListener { dialogQr.dismiss() }
        dialogQr.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogQr.show()
    }


    fun showOkInfoDialog(context: Context, title: Int, btnConfirmLabel: Int, message: Int, isEnabledCancel: Boolean, listener: DialogOkButtonListener) {
        val convertView: View = inflate(context, R.layout.single_action_confirm_dialog, null)
        val customDialog: AlertDialog = CustomDialogFontFamily(context).create()
        val titleTextView: TextView = convertView.findViewById(R.id.dialogTitle)
        val okButton: TextView = convertView.findViewById(R.id.dialog_ok_button)
        val messageTextView: TextView = convertView.findViewById(R.id.tvDescription)
        val cancel: ImageView = convertView.findViewById(R.id.cancel)
        titleTextView.setText(title)
        messageTextView.setText(message)
        okButton.setText(btnConfirmLabel)
        // The close icon is only ever made visible here. When isEnabledCancel is false it keeps
        // the layout's visibility, and tapping it closes without a callback.
        if (isEnabledCancel) {
            cancel.visibility = View.VISIBLE
        }
        cancel.setOnClickListener { v: View? -> customDialog.dismiss() }
        okButton.setOnClickListener { v: View? ->
            customDialog.dismiss()
            listener.onOkClicked()
        }
        customDialog.setView(convertView)
        if (customDialog.window != null) customDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Not cancelable, so the OK button, which reports, and the optional close icon are the
        // only exits.
        customDialog.setCancelable(false)
        customDialog.show()
    }

    fun showPromoDialog(activity: Activity?) {
        // The activity must be non-null. The !! throws instead of returning quietly as the guarded
        // builders do.
        IxdenixDialogBuilder(activity!!)
            .setIcon(R.drawable.ic_circle_notification, AppDialog.ICON_CENTER_TOP)
            .setTitle(R.string.approaching_customer_to_inform)
            .setMessage(R.string.promo_dialog)
            .setPositiveTextColor(R.color.defaultColor)
            .setPositiveText(R.string.ok_button)
            .setCancelable(true)
            .build()
            .show()
    }

    fun showReceivedPaymentByPayForFood(context: Activity, amount: Double, listener: DialogOkButtonListener?) {

        // The amount is shown with the currency symbol and CommonTasks.formatAmount inside the
        // payment_received string.
        val payLabelAmountText = context.getString(
                R.string.payment_received,
                CurrencyUtils.getSymbol() + CommonTasks.formatAmount(amount)
        )
        val spannable = SpannableStringBuilder()
        spannable.append(payLabelAmountText)
        // Both spans run from index 0 to amount.toString().length + 3, end exclusive. For example,
        // 120.5 gives "120.5", which is length 5, so characters 0 to 7 are coloured and enlarged.
        // The length comes from the raw Double text, not from the formatted amount or the
        // template. setSpan throws if that end is past the string's length.
        spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.green_charcoal))
                ,
                0,
                amount.toString().length + 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
                RelativeSizeSpan(1.1f), 0, amount.toString().length + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        IxdenixDialogBuilder(context)
            .setIcon(R.drawable.ic_payment_received, AppDialog.ICON_LEFT_RELATIVE)
            .setSpannableMessage(spannable, R.color.white)
            .setPositiveText(R.string.got_it)
            .setPositiveTextColor(R.color.green_charcoal)
            .setOnPositiveClickListener(object : DialogClickListener {
                // The listener is optional, and the positive button reports to it only when it is
                // non-null.
                override fun onPositiveClick() {
                    listener?.onOkClicked()
                }
            })
            .build()
            .show()
    }

    fun showPermissionRequiredDialog(activity: Activity?, listener: DialogClickListener?) {
        activity ?: return
        IxdenixDialogBuilder(activity)
            .setIcon(R.drawable.ic_rider_not_available, AppDialog.ICON_CENTER_TOP)
            .setTitle(R.string.grant_permission)
            .setMessageText(activity.getString(R.string.permission_dialog_title))
            .setPositiveText(R.string.ok_button)
            .setPositiveTextColor(R.color.text_color_primary)
            .setPositiveBackgroundColor(activity.getColorCompat(R.color.btn_promo))
            .setCancelable(true)
            .also {
                // Same optional-listener pattern as showConfirmDialog, but this dialog is
                // cancelable and uses the permission_dialog_title text as its message.
                listener?.let { clickListener -> it.setOnPositiveClickListener(clickListener) }
            }
            .build()
            .show()
    }

    /**
     * Lets the driver pick between Car Plus and their own car type.
     */
    fun showDriverTypeDialog(context: Context?, ownCarType: String, currentDriverTypeId: Int, onNewSelectedDriverType: (Int) -> Unit?) {
        context ?: return
        val view = inflate(context, R.layout.dialog_select_driver_type, null)
        val rbCarPlus = view.findViewById<RadioButton>(R.id.rbCarType)
        val rbOwnCar = view.findViewById<RadioButton>(R.id.rbOwnCarType)
        val closeBtn = view.findViewById<ImageView>(R.id.ivClose)

        rbOwnCar.text = ownCarType

        // The own-car option is preselected when currentDriverTypeId equals the session's driver
        // type id. Any other id preselects the other option. This happens before the click
        // listeners are attached.
        if (currentDriverTypeId == CommonTasks.getSession().getDriverTypeId()) {
            rbOwnCar.isChecked = true
        } else {
            rbCarPlus.isChecked = true
        }

        val alertDialog: AlertDialog = Builder(context).setView(view).setCancelable(false).create()

        // Click listeners are used instead of a checked-change listener, so tapping the
        // already-selected option still closes the dialog and reports its id. The own-car option
        // always reports the session's id, not currentDriverTypeId.
        rbCarPlus.setOnClickListener { v: View? ->
            alertDialog.dismiss()
            onNewSelectedDriverType(DriverType.CAR_PLUS.id)
        }

        rbOwnCar.setOnClickListener { v1: View? ->
            alertDialog.dismiss()
            onNewSelectedDriverType(CommonTasks.getSession().getDriverTypeId())
        }

        // The close icon dismisses without calling the lambda. With setCancelable(false), it is
        // the only way out that reports nothing.
        closeBtn.setOnClickListener { alertDialog.dismiss() }

        alertDialog.show()
    }

    fun showLocationPermissionDialog(activity: Activity?, listener: DialogClickListener?) {
        activity ?: return
        IxdenixDialogBuilder(activity)
            .setIcon(R.drawable.ic_rider_not_available, AppDialog.ICON_CENTER_TOP)
            .setTitle(R.string.grant_permission)
            .setMessageText(activity.getString(R.string.permission_dialog_sub))
            .setPositiveText(R.string.ok_button)
            .setPositiveTextColor(R.color.text_color_primary)
            .setPositiveBackgroundColor(activity.getColorCompat(R.color.btn_promo))
            .setCancelable(true).also {
                // Same optional-listener pattern as showPermissionRequiredDialog, with the
                // permission_dialog_sub message.
                listener?.let { clickListener -> it.setOnPositiveClickListener(clickListener) }
            }
            .build()
            .show()
    }

    fun showCustomTwoButtonDialog(
            context: Context?,
            title: String,
            subtitle: String,
            positiveButtonText: String,
            negativeButtonText: String,
            iconResId: Int,
            listener: DialogActionButtonCallBack
    ): AlertDialog? {
        // A null context returns null and shows nothing. Otherwise the returned dialog is already
        // showing, so the caller can close it from outside.
        context ?: return null

        val convertView = inflate(context, R.layout.dialog_stair_send_choose_option, null)
        val dialog = CustomDialogFontFamily(context).create()
        val iconImageView = convertView.findViewById<ImageView>(R.id.dialogIcon)
        val titleTextView = convertView.findViewById<TextView>(R.id.dialogTitle)
        val subtitleTextView = convertView.findViewById<TextView>(R.id.dialogSubtitle)
        val positiveButton = convertView.findViewById<TextView>(R.id.positiveButton)
        val negativeButton = convertView.findViewById<TextView>(R.id.negativeButton)
        iconImageView.setImageResource(iconResId)
        titleTextView.text = title
        subtitleTextView.text = subtitle
        negativeButton.text = negativeButtonText
        negativeButton.setOnClickListener { v: View? ->
            dialog.dismiss()
            listener.onSecondaryAction()
        }
        positiveButton.text = positiveButtonText
        positiveButton.setOnClickListener { v: View? ->
            dialog.dismiss()
            listener.onPrimaryAction()
        }
        dialog.setView(convertView)
        // Not cancelable, so one of the two buttons must be tapped, and each dismisses before
        // reporting.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        return dialog
    }

    fun showGenericDialog(activity: Activity?) {
        activity ?: return
        IxdenixDialogBuilder(activity)
            .setTitle(R.string.default_error_msg)
            .setMessage(R.string.generic_dialog_message)
            .setPositiveText(R.string.dismiss)
            .setIcon(R.drawable.ic_permission, AppDialog.ICON_CENTER_TOP)
            .build()
            .show()
    }

    fun showTwoOptionDialog(context: Context, dialogActionButtonCallBack: DialogActionButtonCallBack): AlertDialog {
        val convertView = inflate(context, R.layout.dialog_two_option, null)

        val llPhotoBtn = convertView.findViewById<TextView>(R.id.llPhotoBtn)
        val llUploadBtn = convertView.findViewById<TextView>(R.id.llUploadBtn)
        // Each option button gets its own background colour through setGradientBackgroundColor
        // before the dialog is built.
        setGradientBackgroundColor(llPhotoBtn, R.color.select_doc_btn_photo_bg)
        setGradientBackgroundColor(llUploadBtn, R.color.select_doc_btn_upload_bg)

        val builder = Builder(context).setView(convertView).setCancelable(false)
        val alertDialog = builder.create()
        // The upload button reports onSecondaryAction and the photo button reports
        // onPrimaryAction. The dialog is returned while showing.
        llUploadBtn.setOnClickListener { v: View? ->
            alertDialog.dismiss()
            dialogActionButtonCallBack.onSecondaryAction()
        }
        llPhotoBtn.setOnClickListener { v: View? ->
            alertDialog.dismiss()
            dialogActionButtonCallBack.onPrimaryAction()
        }
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        return alertDialog
    }

    fun showSnackLikeDialog(activity: Activity, title: String?, subtitle: String) {
        IxdenixDialogBuilder(activity)
            .setIcon(R.drawable.ic_test_notification, AppDialog.ICON_CENTER_TOP)
            .setTitle(R.string.update_is_here)
            .setMessageText("$title $subtitle")
            .setPositiveText(R.string.got_it)
            .setPositiveTextColor(R.color.orange)
            .setCancelable(true)
            .setCloseable(true)
            .build()
            .show()
    }

    fun showNotificationDialog(context: Context, message: String?, dialogOkButtonListener: DialogOkButtonListener) {
        val view = inflate(context, R.layout.dialog_notification, null)
        val customDialog = CustomDialogFontFamily(context).create()
        val okayBtn = view.findViewById<Button>(R.id.btnNotificationOk)
        val titleTextView = view.findViewById<TextView>(R.id.tvTitle)
        val descTextView = view.findViewById<TextView>(R.id.tvHt)
        val headerLayout = view.findViewById<RelativeLayout>(R.id.topLayout)
        val iconImageView = view.findViewById<ImageView>(R.id.headerIcon)
        titleTextView.setText(R.string.new_notification)
        descTextView.text = message
        okayBtn.text = context.getString(R.string.okay)
        headerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.md_light_green_900))
        iconImageView.setBackgroundResource(R.drawable.white_circle)

        // The callback runs before dismiss. This is the only OK handler in this object with that
        // order.
        okayBtn.setOnClickListener {
            dialogOkButtonListener.onOkClicked()
            customDialog.dismiss()
        }

        customDialog.setView(view)
        // Back can cancel it, which skips the callback, but an outside tap cannot.
        customDialog.setCancelable(true)
        customDialog.setCanceledOnTouchOutside(false)
        customDialog.show()
    }

    fun showCameraPermissionDialog(activity: Activity?) {
        activity ?: return
        // Informational: only a dismiss-labelled button with no listener.
        IxdenixDialogBuilder(activity)
            .setTitle(R.string.camera_permission_title)
            .setMessage(R.string.camera_permission_desc)
            .setPositiveText(R.string.dismiss)
            .setIcon(R.drawable.ic_permission, AppDialog.ICON_CENTER_TOP)
            .build()
            .show()
    }

    fun showDocumentUnsavedWarningDialog(activity: Activity?, dialogOkButtonListener: DialogOkButtonListener) {
        // The activity must be non-null, or the !! throws. Continue reports to the listener, and
        // Cancel has no listener here.
        IxdenixDialogBuilder(activity!!)
            .setTitle(R.string.unsaved_document_title)
            .setMessage(R.string.unsaved_document_descriptions)
            .setPositiveTextColor(R.color.defaultColor)
            .setPositiveText(R.string.continue_title)
            .setPositiveTextColor(R.color.md_light_green_900)
            .setOnPositiveClickListener(object : DialogClickListener {
                override fun onPositiveClick() {
                    dialogOkButtonListener.onOkClicked()
                }
            })
            .setNegativeText(R.string.cancel)
            .build()
            .show()
    }

    fun showDocumentDialog(
            context: Context,
            title: String,
            description: String,
            dialogOkButtonListener: DialogOkButtonListener
    ) {
        val view = inflate(context, R.layout.dialog_document, null)
        // Cancelable, so back or an outside tap can close it without the listener. The tvUpload
        // button is the reporting action.
        val customDialog = Builder(context).setView(view).setCancelable(true).create()

        val titleTextView = view.findViewById<TextView>(R.id.dialogTitle)
        titleTextView.text = title

        val descriptionTextView = view.findViewById<TextView>(R.id.tvDescription)
        descriptionTextView.text = description

        val okButton = view.findViewById<TextView>(R.id.tvUpload)
        okButton.setOnClickListener {
            customDialog.dismiss()
            dialogOkButtonListener.onOkClicked()
        }

        customDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customDialog.show()
    }

    fun showDocumentUploadSuccessDialog(activity: Activity?, dialogOkButtonListener: DialogOkButtonListener) {
        // The activity must be non-null. The title is hidden, so the tick icon and the success
        // message carry the dialog. The positive button reports to the listener.
        IxdenixDialogBuilder(activity!!)
            .setIcon(R.drawable.ic_right_tick, AppDialog.ICON_CENTER_TOP)
            .hideTitle()
            .setMessage(R.string.document_upload_success_desc)
            .setPositiveTextColor(R.color.defaultColor)
            .setOnPositiveClickListener(object : DialogClickListener {
                override fun onPositiveClick() {
                    dialogOkButtonListener.onOkClicked()
                }
            })
            .build()
            .show()
    }

    fun showOkOnlyDialog(activity: Activity?) {
        // The activity must be non-null. It shows only the upload-failed message with no listener,
        // so the tap reports nothing.
        IxdenixDialogBuilder(activity!!)
            .setIcon(R.drawable.ic_rider_active, AppDialog.ICON_CENTER_TOP)
            .hideTitle()
            .setMessage(R.string.document_upload_failed_desc)
            .setPositiveTextColor(R.color.defaultColor)
            .build()
            .show()
    }

    /** The icon dialog with a message under the title; the primary action confirms, Cancel declines. */
    fun showIconActionDialog(
            context: Context?,
            title: String?,
            message: String?,
            primaryActionText: String?,
            iconResId: Int,
            callBack: DialogActionButtonCallBack
    ) {
        // A null context shows nothing. The icon is loaded through ContextCompat.getDrawable from
        // the given resource id.
        context ?: return
        val convertView = inflate(context, R.layout.dialog_stair_send_start_pickup, null)
        val dialog = CustomDialogFontFamily(context).create()
        convertView.findViewById<ImageView>(R.id.dialogIcon).setImageDrawable(ContextCompat.getDrawable(context, iconResId))
        convertView.findViewById<TextView>(R.id.dialogTitle).text = title
        convertView.findViewById<TextView>(R.id.dialogDescription).text = message
        val positiveButton = convertView.findViewById<TextView>(R.id.positiveButton)
        val negativeButton = convertView.findViewById<TextView>(R.id.negativeButton)
        positiveButton.text = primaryActionText
        // The negative label is always R.string.cancel. Only the positive label comes from the
        // caller.
        negativeButton.setText(R.string.cancel)
        negativeButton.setOnClickListener {
            dialog.dismiss()
            callBack.onSecondaryAction()
        }
        positiveButton.setOnClickListener {
            dialog.dismiss()
            callBack.onPrimaryAction()
        }
        dialog.setView(convertView)
        // Not cancelable, so one of the two buttons must be tapped. Each dismisses first and then
        // calls its callback method.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }
}
