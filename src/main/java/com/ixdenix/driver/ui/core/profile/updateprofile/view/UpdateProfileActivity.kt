/*
 * Screen where the user picks a birth date and a gender and submits them through a presenter built
 * from a Dagger component. onCreate inflates the binding, attaches the presenter, wires the submit
 * control and date picker, and caps the picker at a default date. The submit control starts
 * disabled, and the picker callback turns it on or off depending on whether a date is chosen. A
 * click hands off to the presenter's save, and both navigate-up and a finished update close the
 * screen.
 */
package com.ixdenix.driver.ui.core.profile.updateprofile.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.ixdenix.datepicker.IxdenixDatePickerWidget
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityUpdateProfileBinding
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.profile.updateprofile.UpdateProfileContract
import com.ixdenix.driver.ui.core.profile.updateprofile.di.DaggerUpdateProfileComponent
import com.ixdenix.driver.utility.CommonTasks
import java.util.Calendar
import java.util.Locale

class UpdateProfileActivity : BaseActivity(),
    UpdateProfileContract.UpdateProfileView,
    View.OnClickListener {

    private lateinit var binding: ActivityUpdateProfileBinding
    private lateinit var presenter: UpdateProfileContract.UpdateProfilePresenter

    private fun setupPresenter() {
        val appComponent = CommonTasks.getAppComponent()
        val component = DaggerUpdateProfileComponent.builder()
            .setDriverAppComponent(appComponent)
            .build()
        presenter = component.getPresenter()
        presenter.attachView(this)
    }

    // Default birth date is today's date, 15 years back
    private fun getDefaultBirthDate(): String {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        val year = calendar.get(Calendar.YEAR) - 15
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based, so month index 2 becomes 3; day 7 of that month gives
        // "7-3-" followed by the current year minus 15.
        return "$day-${month + 1}-$year"
    }

    private fun setupListeners() {
        binding.secondText.setOnClickListener(this)
        disableSubmitButton()
        binding.datePicker.setCallback(object : IxdenixDatePickerWidget.DateWidgetCallback {
            override fun onCancel() {}

            // Re-checked on every selection, so an empty value disables submit again.
            override fun onDateSelected() {
                if (TextUtils.isEmpty(binding.datePicker.value)) {
                    disableSubmitButton()
                } else {
                    enableSubmitButton()
                }
            }
        })
    }

    private fun disableSubmitButton() {
        binding.secondText.background = ContextCompat.getDrawable(this, R.drawable.profile_save_inactive)
        binding.secondText.isEnabled = false
    }

    private fun enableSubmitButton() {
        binding.secondText.background = ContextCompat.getDrawable(this, R.drawable.profile_save_active)
        binding.secondText.isEnabled = true
    }

    private fun setDate(dob: String) {
        binding.datePicker.setMaxDate(dob, "dd-MM-yyyy")
    }

    override fun getDateOfBirth(): String = binding.datePicker.value

    /**
     * Index of the checked button in the group plus one: the first button gives 1, the second 2;
     * with nothing checked the id is -1, no view is found, the index is -1 and the result is 0.
     */
    override fun getGender(): Int = binding.radioGroup.indexOfChild(
        findViewById(binding.radioGroup.checkedRadioButtonId)) + 1

    override fun handleNavigateUp() {
        finish()
    }

    override fun onProfileUpdated() {
        finish()
    }

    override fun onClick(v: View) {
        if (v === binding.secondText) {
            presenter.save()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupPresenter()
        setupListeners()
        // Runs after setupListeners; the default birth date is passed to the picker as its max
        // date in dd-MM-yyyy form.
        setDate(getDefaultBirthDate())
    }

    companion object
}
