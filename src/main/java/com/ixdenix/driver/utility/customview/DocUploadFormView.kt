/*
 * Builds a vertical document-upload form at runtime from a list of InputField descriptions. It
 * inflates one child per field: a text input, an image upload widget, a date picker, or a
 * composite row of spinners and plate-number boxes. An optional guidelines block follows the
 * fields. Each child is tagged with its field id, and composite parts are tagged with their
 * composer name, so values, isFormEmpty, isValid and showErrors all find views again by tag.
 * setInputFields and setGuidelines each remove and rebuild every child, which drops anything typed
 * so far. A chooser tap reports the image widget's view id to the listener, and the caller hands
 * the picked Uri back through setImage with that same id.
 */
package com.ixdenix.driver.utility.customview

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixdenix.datepicker.IxdenixDatePickerWidget
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.executor.DocumentUploadException
import com.ixdenix.driver.domain.entity.document.Composer
import com.ixdenix.driver.domain.entity.document.DocumentUploadError
import com.ixdenix.driver.domain.entity.document.IdValue
import com.ixdenix.driver.domain.entity.document.InputField
import com.ixdenix.driver.domain.entity.document.InputType
import com.ixdenix.driver.domain.entity.document.KeyValue
import com.ixdenix.driver.domain.entity.document.Rule
import com.ixdenix.driver.utility.customview.imageupload.view.ImageUploadWidget
import com.ixdenix.driver.utility.customview.widget.GuidelineView
import com.ixdenix.inputfield.TextInputLayoutField

class DocUploadFormView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Tag of the TextView inside a composite row that shows that row's error text; it is read from
     * resources in initialize.
     */
    private var errorTag: String? = null
    private var inflater: LayoutInflater? = null
    private var inputFields: List<InputField>? = null
    /**
     * Rendered as one block after all fields; an empty array means no block is added.
     */
    private var guidelines = arrayOf<String>()
    /**
     * Pixel gap placed above each top-level child.
     */
    private var topMargin = 0
    private var chooserClickListener: OnImageChooserClickListener? = null

    /**
     * Must run before any field is added, because every add method dereferences inflater with !!.
     */
    init {
        initialize()
    }

    /**
     * Each list composer becomes a spinner and each number composer a plate-number box; composers
     * of other types get no view. Children are found later by composer name, so names must be
     * unique within one row. The field's meta must be non-null or the !! throws.
     */
    private fun addCompositeField(inputField: InputField) {
        val compositeView = inflater!!.inflate(R.layout.layout_doc_composite, this, false)
        val layout = compositeView as ConstraintLayout
        layout.id = View.generateViewId()
        layout.tag = inputField.id
        val title = layout.findViewById<TextView>(R.id.tv_title)
        title.text = inputField.name
        val linearLayout = layout.findViewById<LinearLayout>(R.id.contentLayout)
        linearLayout.orientation = HORIZONTAL
        // Example: one number and two list composers give maxWeight 2, so each spinner gets weight
        // 0.5 and the plate 1, which adds up to this sum of 2.
        linearLayout.weightSum = 2.toFloat()
        val meta = inputField.meta
        val composers = meta!!.composers
        val composerCount = composers?.size ?: 0
        if (composerCount > 0) {
            for (composer: Composer in composers!!) {
                when(composer.type) {
                    InputType.list -> {
                        addSpinner(linearLayout, composer, composerCount - 1, inputField.editable)
                    }
                    InputType.number -> {
                        addPlateNumber(linearLayout, composer, inputField.editable)
                    }
                }
            }
        }
        // Only composite rows get fresh params with side margins; the other field types reuse
        // their inflated params and get only the top gap.
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

       val margin = resources.getDimensionPixelOffset(R.dimen.hor_lay_margin)
       params.topMargin = topMargin
       params.leftMargin = margin
       params.rightMargin = margin

       addView(layout, params)
    }

    /**
     * Date and expiry fields share this picker, and the field's editable flag decides whether it
     * is enabled.
     */
    private fun addDatePicker(inputField: InputField) {
        val strokeView = inflater!!.inflate(R.layout.date_picker_layout, this, false)
        val strokeLayout = strokeView as IxdenixDatePickerWidget
        strokeLayout.id = View.generateViewId()
        strokeLayout.tag = inputField.id
        strokeLayout.setHint(inputField.name)
        strokeLayout.setEnable(inputField.editable)
        // Inflating with this as the parent, without attaching, makes the inflated params
        // LinearLayout ones, so this cast holds.
        val params = strokeLayout.layoutParams as LayoutParams
        params.topMargin = topMargin
        addView(strokeLayout, params)
    }

    /**
     * rebuildLayout calls this after addFields, so the guidelines always sit below the last field.
     */
    private fun addGuidelines() {
        if (guidelines.isNotEmpty()) {
            val guideView = inflater!!.inflate(R.layout.layout_doc_guidlines, this, false)
            val guideLayout = guideView as GuidelineView
            guideLayout.id = View.generateViewId()
            guideLayout.setGuidelines(guidelines)
            val params = guideLayout.layoutParams as LayoutParams
            params.topMargin = topMargin
            addView(guideLayout, params)
        }
    }

    private fun addImageField(inputField: InputField) {
        val fileView = inflater!!.inflate(R.layout.doc_file_input, this, false)
        val fileLayout = fileView as ImageUploadWidget
        fileLayout.id = View.generateViewId()
        fileLayout.setHint(inputField.name)
        fileLayout.tag = inputField.id
        fileLayout.setRequired(inputField.required)
        fileLayout.setEditable(inputField.editable)
        // Sends the id generated above, which stays valid only until the next rebuild; setImage
        // finds the widget by this id.
        fileLayout.setOnChooserIconClick {
            if (chooserClickListener != null) {
                chooserClickListener!!.onChooserClick(fileLayout.id)
            }
        }
        val params = fileLayout.layoutParams as LayoutParams
        params.topMargin = topMargin
        addView(fileLayout, params)
    }

    /**
     * Types outside these five get no view, and values reports an empty string for them.
     */
    private fun addFields() {
        for (field in inputFields!!) {
            when (field.type) {
                InputType.text -> {
                    addTextField(field, android.text.InputType.TYPE_CLASS_TEXT)
                }
                InputType.number -> {
                    addTextField(field, android.text.InputType.TYPE_CLASS_NUMBER)
                }
                InputType.image -> {
                    addImageField(field)
                }
                InputType.composite -> {
                    addCompositeField(field)
                }
                InputType.expiry, InputType.date -> {
                    addDatePicker(field)
                }
            }
        }
    }

    /**
     * Zero width with weight 1 makes the plate take its share of the row from the weights instead
     * of its own measured width.
     */
    private fun addPlateNumber(container: LinearLayout, composer: Composer, editable: Boolean) {
        val plateView = inflater!!.inflate(R.layout.layout_plate_number, container, false)
        val layout = plateView as CustomPlateNumberLayout
        layout.id = View.generateViewId()
        layout.tag = composer.name
        layout.setEditable(editable)
        val params = layout.layoutParams as LinearLayout.LayoutParams
        params.width = 0
        params.weight = 1f
        container.addView(layout, params)
    }

    /**
     * maxWeight is one less than the row's composer count, so each spinner's weight is the
     * reciprocal of that.
     */
    private fun addSpinner(container: LinearLayout, composer: Composer, maxWeight: Int, enable: Boolean) {
        val spinView = inflater!!.inflate(R.layout.layout_doc_spinner, container, false)
        val spinner = spinView as AppCompatSpinner
        spinner.id = View.generateViewId()
        spinner.tag = composer.name
        spinner.isEnabled = enable
        val params = spinner.layoutParams as LinearLayout.LayoutParams
        params.width = 0
        // Spinners share the row width left over by the other composers
        params.weight = 1f/maxWeight

        // Starts empty, so a composer without meta shows a spinner with no options.
        var optionValues: List<Any?>? = ArrayList()
        if (composer.meta != null) {
            optionValues = composer.meta!!.getOptionValues()
        }
        // The adapter shows each option by its toString text.
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, optionValues)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        container.addView(spinner, params)
    }

    private fun addTextField(inputField: InputField, type: Int) {
        val inputView = inflater!!.inflate(R.layout.layout_text_input, this, false)
        val inputLayout = inputView as TextInputLayoutField
        inputLayout.id = View.generateViewId()
        inputLayout.tag = inputField.id
        inputLayout.setInputType(type)
        inputLayout.setHints(inputField.name)
        inputLayout.setEnabled(inputField.editable)
        val params = inputLayout.layoutParams as LayoutParams
        params.topMargin = topMargin
        addView(inputLayout, params)
    }

    /** Returns the first error message for the value, or null when it passes every rule. */
    private fun validateValue(rules: List<Rule>?, value: String, required: Boolean): String? {
        val trimmedValue = value.trim { it <= ' ' }.toString()
        if (required && TextUtils.isEmpty(trimmedValue)) {
            return resources.getString(R.string.not_a_valid_required)
        }
        for (rule in rules!!) {
            if (!rule.matches(trimmedValue)) {
                return rule.message
            }
        }
        return null
    }

    /**
     * Joins the composers' values in composer order with single spaces: a number composer adds its
     * plate number run through its formatter, and a list composer adds the key of the selected
     * option. With keys "A" then a plate formatted "12", the result is "A 12"; the closing trim
     * removes the trailing space. A null or empty composer list gives null, which values turns
     * into "".
     */
    private fun collectComposite(view: View, composers: List<Composer>?): String? {
        return if (composers == null || composers.isEmpty()) {
            null
        } else {
            val builder = StringBuilder()
            for (composer in composers) {
                val composerView = view.findViewWithTag<View>(composer.name)
                when (composer.type) {
                    InputType.number -> {
                        val plateNumber = (composerView as CustomPlateNumberLayout).plateNumber
                        builder.append((composer.meta!!.formatter!!.format(plateNumber)))
                        builder.append(" ")
                    }
                    InputType.list -> {
                        val selected = (composerView as Spinner).selectedItemPosition
                        // The spinner position indexes meta.options directly, so getOptionValues
                        // must list the options in the same order; the chosen option must be a
                        // KeyValue.
                        val option = composer.meta!!.options!![selected]!! as KeyValue
                        builder.append(option.key)
                        builder.append(" ")
                    }
                }
            }
            builder.toString().trim { it <= ' ' }
        }
    }

    /**
     * The id must be non-null or the !! throws.
     */
    private fun createIdValue(label: String?, id: String?, value: String): IdValue {
        val kv = IdValue(id!!)
        kv.label = label
        kv.value = value
        return kv
    }

    private fun initialize() {
        orientation = VERTICAL
        topMargin = resources.getDimensionPixelOffset(R.dimen.form_layout_group_margin)
        errorTag = resources.getString(R.string.form_error_tag)
        inflater = LayoutInflater.from(context)
        inputFields = ArrayList()
        guidelines = emptyArray()
    }

    /**
     * Each rebuild makes new view ids, so ids handed out by an earlier chooser tap no longer match
     * any widget.
     */
    private fun rebuildLayout() {
        removeAllViews()
        addFields()
        addGuidelines()
    }

    /**
     * Only number composers are checked; list composers always pass. After the first plate fails,
     * later plates are skipped, so the row's one shared error view keeps the first message. The
     * error view tagged errorTag must exist in the row, or the !! throws.
     */
    private fun validateComposite(compositeView: ConstraintLayout, composers: List<Composer>?, required: Boolean): Boolean {
        var isValid = true
        for (composer in composers!!) {
            val composerView = compositeView.findViewWithTag<View>(composer.name)
            val error = compositeView.findViewWithTag<TextView>(errorTag)
            if (InputType.number == composer.type && isValid) {
                val plateView = composerView as CustomPlateNumberLayout
                if (!validatePlate(plateView, error!!, composer.rules, required)) {
                    isValid = false
                }
            }
        }
        return isValid
    }

    /**
     * A failing value's message goes to the widget through setText; a passing one clears it.
     */
    private fun validateDate(fillerView: IxdenixDatePickerWidget, rules: List<Rule>?, isRequired: Boolean): Boolean {
        val errorMsg = validateValue(rules, fillerView.value, isRequired)
        if (errorMsg != null) {
            fillerView.setText(errorMsg)
        } else {
            fillerView.clear()
        }
        return errorMsg == null
    }

    /**
     * setErrorText hides the error view when the value passes and shows the message when it fails.
     */
    private fun validatePlate(plateView: CustomPlateNumberLayout, errorView: TextView, rules: List<Rule>?, isRequired: Boolean): Boolean {
        val value = plateView.plateNumber
        val errorMsg = validateValue(rules, value, isRequired)
        setErrorText(errorView, errorMsg)
        return errorMsg == null
    }

    /**
     * Returns true only when validateValue gives no message; a pass calls refreshState and a
     * failure calls showError with the message.
     */
    private fun validateText(inputLayout: TextInputLayoutField, rules: List<Rule>?, isRequired: Boolean): Boolean {
        val errorMsg = validateValue(rules, inputLayout.text.toString(), isRequired)
        if (errorMsg == null) {
            inputLayout.refreshState()
        } else {
            inputLayout.showError(errorMsg)
        }
        return errorMsg == null
    }

    /**
     * Each error's field name is matched against view tags, that is against field ids. Errors
     * whose field has no view, or whose view matches none of these four types, are skipped. An
     * error for a composite row needs that row's errorTag view, or the !! throws.
     */
    private fun showErrors(errors: List<DocumentUploadError>) {
        for (error in errors) {
            val currentView = findViewWithTag<View>(error.field)
            val errorMessage = error.message
            when (currentView) {
                is TextInputLayoutField -> {
                    currentView.showError(errorMessage)
                }
                is ImageUploadWidget -> {
                    currentView.showError(errorMessage)
                }
                is ConstraintLayout -> {
                    val errorView = currentView.findViewWithTag<TextView>(errorTag)
                    setErrorText(errorView!!, errorMessage)
                }
                is IxdenixDatePickerWidget -> {
                    currentView.setText(errorMessage)
                }
            }
        }
    }

    private fun setErrorText(errorView: TextView, errorMessage: String?) {
        errorView.text = errorMessage
        // A null message hides the view, so no empty error line stays in the layout.
        errorView.visibility = if (errorMessage == null) GONE else VISIBLE
    }

    /**
     * Returns one entry per input field, in field order. A field with no matching view, or with a
     * view of another type, still gets an entry with an empty value. An image field gives the path
     * part of its selected Uri. Every value is trimmed.
     */
    val values: List<IdValue>
        get() {
            val values = ArrayList<IdValue>()
            for (inputField in inputFields!!) {
                val currentView = findViewWithTag<View>(inputField.id)
                val value = when (inputField.type) {
                    InputType.text, InputType.number -> {
                        if (currentView is TextInputLayoutField) {
                            currentView.text.toString()
                        } else null
                    }
                    InputType.image -> {
                        (currentView as? ImageUploadWidget)?.selectedUri?.path
                    }
                    InputType.composite -> {
                        if (currentView is ConstraintLayout) {
                            collectComposite(currentView, inputField.meta!!.composers)
                        } else null
                    }
                    InputType.expiry, InputType.date -> {
                        if (currentView is IxdenixDatePickerWidget) {
                            currentView.value
                        } else null
                    }
                    else -> null
                }
                // The field's type string is stored as the entry's label.
                values.add(createIdValue(inputField.type, inputField.id, value?.trim { it <= ' ' } ?: ""))
            }
            return values
        }

    /**
     * True while every field checked so far is empty; the loop stops at the first field with
     * content, and an empty field list gives true. A field whose view is missing or of another
     * type leaves the result from the previous field unchanged.
     */
    val isFormEmpty: Boolean
        get() {
            var emptyCheck = true
            for (inputField in inputFields!!) {
                val currentView = findViewWithTag<View>(inputField.id)
                when (inputField.type) {
                    InputType.image -> {
                        if (currentView is ImageUploadWidget) {
                            emptyCheck = currentView.selectedUri == null
                        }
                    }
                    InputType.text, InputType.number -> {
                        if (currentView is TextInputLayoutField) {
                            emptyCheck = TextUtils.isEmpty(currentView.text)
                        }
                    }
                    InputType.composite -> {
                        if (currentView is ConstraintLayout) {
                            // A row counts as empty only if every spinner is at position 0 and
                            // every plate is blank; composers of other types count as empty.
                            emptyCheck = inputField.meta!!.composers!!.all { composer ->
                                val composerView = currentView.findViewWithTag<View>(composer.name)
                                when (composer.type) {
                                    // Position 0 counts as no choice, so picking the first option
                                    // still reads as empty.
                                    InputType.list -> {
                                        (composerView as Spinner).selectedItemPosition == 0
                                    }
                                    InputType.number -> {
                                        TextUtils.isEmpty((composerView as CustomPlateNumberLayout).plateNumber)
                                    }
                                    else -> true
                                }
                            }
                        }
                    }
                    InputType.expiry, InputType.date -> {
                        if (currentView is IxdenixDatePickerWidget) {
                            emptyCheck = TextUtils.isEmpty(currentView.value)
                        }
                    }
                }
                if (!emptyCheck) {
                    break
                }
            }
            return emptyCheck
        }

    /**
     * Switches to the UI thread before touching views, so it can be called off the main thread.
     * The view's context must be an Activity or the cast throws. A null error list does nothing.
     */
    fun setErrors(exception: DocumentUploadException) {
        val errors = exception.errors
        if (errors != null) {
            (context as Activity).runOnUiThread { showErrors(errors) }
        }
    }

    /**
     * Rebuilds the whole form, fields included, so any input already entered is lost.
     */
    fun setGuidelines(guidelines: Array<String>) {
        this.guidelines = guidelines
        rebuildLayout()
    }

    /**
     * A null list leaves inputFields null, and the later !! in values, isFormEmpty and isValid
     * then throws.
     */
    fun setInputFields(inputFields: List<InputField>?) {
        this.inputFields = inputFields
        rebuildLayout()
    }

    /**
     * With a null listener, chooser taps do nothing.
     */
    fun setOnChooserIconClick(onImageChooserClickListener: OnImageChooserClickListener?) {
        this.chooserClickListener = onImageChooserClickListener
    }

    /**
     * Checks every field without stopping early, so all invalid fields show their errors at once.
     * Text, number, composite and date fields that are not editable, or whose view is missing,
     * count as valid. Image fields run the widget's own validate whether or not they are editable.
     * An empty field list gives true.
     */
    fun isValid(): Boolean {
        var isValid = true
        for (inputField in inputFields!!) {
            val currentView = findViewWithTag<View>(inputField.id)
            val valid: Boolean

            if (InputType.image == inputField.type) {
                valid = if (currentView !is ImageUploadWidget) {
                    true
                } else {
                    currentView.validate()
                }
            }
            else when (inputField.type) {
                InputType.text, InputType.number -> {
                    if (currentView is TextInputLayoutField && inputField.editable) {
                        valid = validateText(currentView, inputField.rules, inputField.required)
                    }
                    else {
                        valid = true
                    }
                }
                InputType.composite -> {
                    if (currentView is ConstraintLayout && inputField.editable) {
                        valid = validateComposite(currentView, inputField.meta!!.composers, inputField.required)
                    }
                    else{
                        valid = true
                    }
                }
                InputType.expiry, InputType.date -> {
                    if (currentView is IxdenixDatePickerWidget && inputField.editable) {
                        valid = validateDate(currentView, inputField.rules, inputField.required)
                    }
                    else {
                        valid = true
                    }
                }
                else -> {
                    valid = true
                }
            }

            if (!valid) {
                isValid = false
            }

        }
        return isValid
    }

    /**
     * The id should be one reported by the chooser listener since the last rebuild; a missing view
     * or a view of another type makes the cast throw.
     */
    fun setImage(id: Int, uri: Uri?) {
        val upWidget = findViewById<View>(id) as ImageUploadWidget
        upWidget.setImage(uri)
    }

    /**
     * Receives the generated view id of the image widget whose chooser icon was tapped.
     */
    interface OnImageChooserClickListener {
        fun onChooserClick(id: Int)
    }

}
