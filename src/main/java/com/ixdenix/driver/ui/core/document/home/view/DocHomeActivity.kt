/*
 * Hosts a document upload flow in one frame. It builds and attaches the presenter, hands it the
 * vehicle id and document from the launch intent, and renders what the presenter asks for. The
 * guideline fragment is added without a back stack entry, while each upload form is pushed onto
 * the back stack, so back first pops the form and then finishes the screen. System back, navigate
 * up and the fragment's back click all go through handleBackRequest, which may ask for
 * confirmation before leaving. A completed upload shows a dialog whose OK sets RESULT_OK and
 * closes the activity.
 */
package com.ixdenix.driver.ui.core.document.home.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.document.Document
import com.ixdenix.driver.domain.entity.document.DocumentOption
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.document.guideline.view.DocUploadGuidelineFragment
import com.ixdenix.driver.ui.core.document.home.DocHomeContract
import com.ixdenix.driver.ui.core.document.home.di.DaggerDocHomeComponent
import com.ixdenix.driver.ui.core.document.home.di.DocHomeComponent
import com.ixdenix.driver.ui.core.document.upload.view.DocUploadFragment
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.FileUtils
import com.ixdenix.driver.utility.customview.CustomDialogFontFamily

class DocHomeActivity : BaseActivity(), DocHomeContract.DocHomeView,
    DocUploadGuidelineFragment.OnUploadDocumentsClickListener, DocUploadFragment.OnUploadListener {
    /**
     * Assigned in initPresenter during onCreate; reading it before then throws because it is
     * lateinit.
     */
    private lateinit var mPresenter: DocHomeContract.DocHomePresenter

    private fun initPresenter() {
        val component: DocHomeComponent = DaggerDocHomeComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
        mPresenter = component.presenter
        // attachView lets the presenter's view calls reach this activity; detachView in onDestroy
        // undoes it.
        mPresenter.attachView(this)
    }

    private fun popFragmentOrFinish() {
        // In the shown code only showUploadFragment adds back stack entries. Popping therefore
        // returns to the guideline, and with an empty stack the activity closes.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    private fun handleBackRequest() {
        // If the top fragment reports a valid form, leaving first needs the unsaved-document
        // warning; its OK then does the same pop or finish.
        if (isUploadInProgress()) {
            CommonDialog.showDocumentUnsavedWarningDialog(this, object : CommonDialog.DialogOkButtonListener {
                override fun onOkClicked() {
                    popFragmentOrFinish()
                }
            })
        } else {
            popFragmentOrFinish()
        }
    }

    private fun isUploadInProgress(): Boolean {
        // findFragmentById returns the most recently added fragment in the frame, so an upload
        // form added over the guideline is the one checked.
        val docUploadFragment = supportFragmentManager.findFragmentById(R.id.doc_home_frame)
        if (docUploadFragment is DocUploadFragment) {
            return docUploadFragment.isFormValid()
        }
        return false
    }

    private fun showDiscardDialog() {
        // Reached from onUploadComplete; the caller receives RESULT_OK only after the user presses
        // OK.
        CommonDialog.showDocumentUploadSuccessDialog(this, object : CommonDialog.DialogOkButtonListener {
            override fun onOkClicked() {
                setResult(RESULT_OK)
                finish()
            }
        })
    }

    override fun showUploadGuideline(option: DocumentOption?) {
        // Added without addToBackStack, so back never pops the guideline; it stays beneath any
        // upload forms.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.animator.fade_in,
                android.R.animator.fade_out,
                android.R.animator.fade_in,
                android.R.animator.fade_out
            )
            .add(R.id.doc_home_frame, DocUploadGuidelineFragment.newInstance(option))
            .commit()
    }

    override fun showOptionsDialog(options: List<String?>, selectedIndex: Int) {
        val customDialog: AlertDialog = CustomDialogFontFamily(this)
            .create()
        val bottomSheetContentView = View.inflate(this, R.layout.bottom_sheet_options, null)
        val radioGroup = bottomSheetContentView.findViewById<RadioGroup>(R.id.radio_group_options)
        val radioButtonTopMargin =
            resources.getDimensionPixelOffset(R.dimen.bottom_sheet_options_radio_button_top_margin)
        val radioButtonSideMargin =
            resources.getDimensionPixelOffset(R.dimen.bottom_sheet_general_space_side_margin)
        // The OK handler turns the checked button back into a position with indexOfChild, so
        // buttons are added in the same order as the options.
        for (i in options.indices) {
            val option = options[i]
            val radioButton = AppCompatRadioButton(this)
            val params = RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.leftMargin = radioButtonSideMargin
            params.rightMargin = radioButtonSideMargin
            params.topMargin = radioButtonTopMargin
            params.bottomMargin = radioButtonTopMargin
            radioButton.layoutParams = params
            radioButton.text = option
            // RadioGroup tracks the checked button by view id, so each button needs a unique
            // generated id for exclusive selection to work.
            radioButton.id = View.generateViewId()
            // Checking the button before addView lets RadioGroup record it as the checked child
            // when it is added.
            if (i == selectedIndex) {
                radioButton.isChecked = true
            }
            radioGroup.addView(radioButton)
        }

        val okButton = bottomSheetContentView.findViewById<View>(R.id.btn_ok)
        okButton.setOnClickListener(View.OnClickListener {
            customDialog.dismiss()
            val selectedId = radioGroup.checkedRadioButtonId
            val selectedRadioButton = radioGroup.findViewById<RadioButton>(selectedId)
            val selectedIndex = radioGroup.indexOfChild(selectedRadioButton)
            mPresenter.selectOption(selectedIndex)
        })

        val cancelButton = bottomSheetContentView.findViewById<View>(R.id.text_view_cancel)
        // Cancel only closes the dialog; the presenter is not told and no form opens.
        cancelButton.setOnClickListener(View.OnClickListener { customDialog.dismiss() })
        customDialog.setView(bottomSheetContentView)
        customDialog.show()
    }

    override fun showUploadFragment(selectedOption: DocumentOption) {
        // Pushed onto the back stack with reverse animations, so back slides the form out. When
        // the stack empties, the listener in onCreate restores the document title.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .add(
                R.id.doc_home_frame,
                DocUploadFragment.newInstance(
                    selectedOption,
                    mPresenter.getDocumentId(),
                    mPresenter.getVehicleId()
                )
            )
            .addToBackStack("DocUploadFragment")
            .commit()
    }

    override fun setToolbarTitle(title: String?) {
        supportActionBar?.title = title
    }

    override fun onUploadDocumentsClick() {
        mPresenter.showOptionsDialog()
    }

    override fun handleNavigateUp() {
        handleBackRequest()
    }

    override fun onUploadComplete() {
        showDiscardDialog()
    }

    override fun onBackClick() {
        handleBackRequest()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doc_home)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar)
        initPresenter()
        // Launches through newIntent set no vehicle extra, so the presenter receives the default
        // of -1.
        val vehicleId = intent.getLongExtra(EXTRA_VEHICLE_ID, -1)
        mPresenter.setVehicleId(vehicleId)
        val document = intent.getSerializableExtra(EXTRA_DOCUMENT) as Document
        // A non-null savedInstanceState means the fragment manager restored the earlier fragments,
        // so passing true keeps the guideline from being added twice.
        mPresenter.loadDocument(document, savedInstanceState != null)

        supportFragmentManager.addOnBackStackChangedListener(FragmentManager.OnBackStackChangedListener {
            // Upload forms replace the title with their option name; once the last one is popped,
            // the document name is shown again.
            if (supportFragmentManager.backStackEntryCount == 0) {
                mPresenter.showDocumentTitle()
            }
        })
        // Sends system back through the same confirmation path as navigate up and the fragment's
        // back click.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackRequest()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        FileUtils.clearCachedCrops(this)
        // Detaching here stops the presenter from calling into the destroyed activity.
        mPresenter.detachView()
    }

    companion object {
        private const val EXTRA_VEHICLE_ID = "vehicle_id"
        private const val EXTRA_DOCUMENT = "document"

        /**
         * For documents tied to a vehicle; the id later reaches each upload form through the
         * presenter.
         */
        fun newIntentWithVehicleId(
            activity: Activity,
            document: Document,
            vehicleId: Long
        ): Intent {
            val intent = Intent(activity, DocHomeActivity::class.java)
            intent.putExtra(EXTRA_DOCUMENT, document)
            intent.putExtra(EXTRA_VEHICLE_ID, vehicleId)
            return intent
        }

        /**
         * No vehicle extra is set, so onCreate falls back to -1.
         */
        fun newIntent(activity: Activity, document: Document): Intent {
            val intent = Intent(activity, DocHomeActivity::class.java)
            intent.putExtra(EXTRA_DOCUMENT, document)
            return intent
        }
    }
}
