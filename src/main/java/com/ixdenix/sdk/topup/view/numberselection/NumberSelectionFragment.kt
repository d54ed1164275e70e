/*
 * Lets the user pick a phone number to top up, either by typing it or by choosing from recent and
 * phone contacts, and passes the choice to the host context through OnContactSelectionListener.
 * onCreate reads the starting contact from saved state or arguments and builds the presenter.
 * onViewCreated then wires the input field, the debounced text watcher and the contact list, and
 * the presenter pushes contacts back through the view callbacks. processPhoneInput validates the
 * cleaned number against phoneRegex, and that result alone enables the continue button. The
 * isUpdating flag is shared between contact picks and the text watcher, so text set in code is not
 * validated a second time as if the user had typed it.
 */
package com.ixdenix.sdk.topup.view.numberselection

import android.Manifest
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.ContactsContract
import android.provider.Settings
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent
import com.ixdenix.sdk.R
import com.ixdenix.sdk.databinding.TopUpFragmentNumberSelectionBinding
import com.ixdenix.sdk.topup.data.model.Contact
import com.ixdenix.sdk.topup.utils.hideKeyboard
import com.ixdenix.sdk.topup.utils.phoneRegex
import com.ixdenix.sdk.topup.utils.setupHideKeyboardOnTouch
import com.ixdenix.sdk.topup.view.base.TopUpBaseFragment
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class NumberSelectionFragment : TopUpBaseFragment(), NumberSelectionContact.NumberSelectionView,
    NumberSelectionAdapter.AdapterCallback {
    private var _binding: TopUpFragmentNumberSelectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var presenter: NumberSelectionContact.NumberSelectionPresenter
    private var selectedContact: Contact? = null
    private var adapter: NumberSelectionAdapter? = null
    private var listener: OnContactSelectionListener? = null
    /**
     * Set when a contact is picked from the list, so the debounced text event caused by setText
     * skips revalidation; the watcher clears it after handling that event.
     */
    private var isUpdating = false
    /**
     * Becomes true when the user types a valid number that differs from the selected contact's
     * number; the next confirm consumes it to send one extra event.
     */
    private var shouldCheckTopUpType = false
    private var textWatcherDisposable: Disposable? = null

    companion object {
        /**
         * Stores the contact under "selected_contact", the same key onSaveInstanceState uses, so
         * onCreate reads a single key from either bundle.
         */
        fun newInstance(selectedContact: Contact?): NumberSelectionFragment {
            val instance = NumberSelectionFragment()
            val args = Bundle()
            args.putParcelable("selected_contact", selectedContact)
            instance.arguments = args
            return instance
        }
    }

    private fun setupConfirmClick() {
        binding.continueButton.setOnClickListener {
            val number = binding.numberInput.text.toString()
            // If the field still holds the selected contact's number, the existing contact object
            // is kept; otherwise it is replaced by a Contact built only from the typed text.
            val isSelectedTypeChanged = selectedContact == null || selectedContact?.number != number
            if (isSelectedTypeChanged) selectedContact = Contact(number)
            selectedContact?.let {
                listener?.onContactSelected(it, isSelectedTypeChanged)
                sdk.dispatchEvent("TV2_TopupConfirm")
                // Reset after sending, so the type event fires once per user-entered number.
                if (shouldCheckTopUpType) {
                    sdk.dispatchEvent("TV2_TopupType")
                    shouldCheckTopUpType = false
                }
            }
        }
    }

    private fun setupTextWatcher() {
        // debounce lets an event through only after a quiet period of 100 ms for an empty field or
        // 300 ms otherwise; skip(1) then drops the first event that survives the debounce.
        RxTextView.textChangeEvents(binding.numberInput.editText)
            // a cleared field is handled sooner than a typed number
            .debounce { if (it.text().isEmpty()) Observable.empty<Any>().delay(100, TimeUnit.MILLISECONDS) else Observable.empty<Any>().delay(300, TimeUnit.MILLISECONDS) }
            .skip(1)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<TextViewTextChangeEvent> {
                // Errors and completion are ignored, so an error ends the stream silently.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
                // Kept so onDestroyView can stop the stream before the binding is cleared.
                override fun onSubscribe(d: Disposable) { textWatcherDisposable = d }

                override fun onNext(t: TextViewTextChangeEvent) {
                    // After a contact pick, onContactSelected has already validated the number, so
                    // only filtering runs here; any later edit counts as user input.
                    if (!isUpdating)
                        processPhoneInput(t.text().toString(), true)
                    presenter.filterContacts(t.text().toString())
                    isUpdating = false
                }
            })
    }

    private fun initPresenter(selectedContact: Contact?, savedInstanceState: Bundle?) {
        // A new presenter is built on every onCreate; the saved presenter bundle is applied after
        // selectContact, so the restored state is applied last.
        presenter = NumberSelectionPresenterImpl(sdk.createContactDataSource(), sdk.getRepository())
        presenter.selectContact(this, selectedContact)
        presenter.observeLifecycle(this)
        savedInstanceState?.getBundle("presenter_saved_state_data")?.let(presenter::restoreState)
    }

    private fun hasContactPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Runs on every resume, so returning from system settings with the permission now granted
     * reloads phone contacts.
     */
    private fun refreshPermissionState() {
        val permissionGranted = hasContactPermission()
        adapter?.setShowPhoneContacts(permissionGranted)
        if(permissionGranted) {
            presenter.loadPhoneContacts()
        }
    }

    private fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A "package" URI with this app's package name opens this app's details screen in system
        // settings.
        val uri = Uri.fromParts("package", requireActivity().packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.numberList.layoutManager = layoutManager
        adapter = NumberSelectionAdapter().apply {
            setCallback(this@NumberSelectionFragment)
        }
        binding.numberList.adapter = adapter
        binding.numberList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(-1) is true once the list has left its top; the card then
                // gets 2 dp of elevation (converted to pixels) and loses it back at the top.
                if (recyclerView.canScrollVertically(-1)) {
                    if (binding.hintCard.cardElevation == 0f) {
                        binding.hintCard.cardElevation = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            2f,
                            resources.displayMetrics
                        )
                    }
                } else {
                    binding.hintCard.cardElevation = 0f
                }
                // load the next page when the list nears its end
                if (hasContactPermission() && dy > 0) {
                    val visibleItemCount = layoutManager.childCount
                    val itemCount = layoutManager.itemCount
                    if (visibleItemCount + layoutManager.findFirstVisibleItemPosition() + 5 >= itemCount) {
                        presenter.loadMoreContacts()
                    }
                }
            }
        })
    }

    private fun restoreNumber() {
        // Shows a Done action on the keyboard for the number field.
        binding.numberInput.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        selectedContact?.number?.let {
            binding.numberInput.setText(it)
            // isFromUser is false here, so a valid restored number sets shouldCheckTopUpType to
            // false.
            processPhoneInput(it)
        }
        binding.numberInput.setSelectedOnAppear(true)
    }

    private fun showPermissionSnackbar() {
        view?.let {
            val snackBar =
                Snackbar.make(it, getString(R.string.contact_permission_denied), Snackbar.LENGTH_LONG)
            snackBar.setAction(getString(R.string.settings)) {
                openAppSettings()
                snackBar.dismiss()
            }
            snackBar.show()
        }
    }

    private fun openAddContact() {
        try {
            val intent = Intent(Intent.ACTION_INSERT)
            intent.type = ContactsContract.RawContacts.CONTENT_TYPE
            // Prefills the new contact with the field's current text; any exception from starting
            // the insert screen, such as no app handling the action, is ignored.
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, binding.numberInput.text)
            startActivity(intent)
        } catch (ignored: Exception) {
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("selected_contact", selectedContact)
        outState.putBundle("presenter_saved_state_data", presenter.getSavedState())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TopUpFragmentNumberSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposed before _binding is nulled, so no pending debounced event can reach the
        // destroyed view.
        textWatcherDisposable?.dispose()
        textWatcherDisposable = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restoreNumber()
        setupConfirmClick()
        setupHideKeyboardOnTouch(view, activity)
        setupTextWatcher()
        setupRecyclerView()
        isUpdating = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listener = context as? OnContactSelectionListener
        // Saved state wins over arguments; requireArguments throws if the fragment was created
        // without arguments.
        val bundle = savedInstanceState ?: requireArguments()
        // From API 33 the typed getParcelable is used; older versions read an untyped Parcelable
        // and cast it safely, giving null if the type does not match.
        selectedContact = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("selected_contact", Contact::class.java)
        } else {
            bundle.getParcelable<Parcelable>("selected_contact") as? Contact
        }
        initPresenter(selectedContact, savedInstanceState)
    }

    override fun onContactSelected(contact: Contact, isSuggestion: Boolean) {
        hideKeyboard(activity)
        isUpdating = true
        // Compared before selectedContact is overwritten, because the old number is needed.
        val isSelectedTypeChanged = selectedContact?.number != contact.number
        selectedContact = contact
        // Validation runs before setText so the continue button's enabled state already reflects
        // this number when it is checked below.
        processPhoneInput(contact.number)
        binding.numberInput.setText(contact.number)
        // Moves the cursor to the end of the inserted number; a null number gives position 0.
        binding.numberInput.editText.setSelection(contact.number.orEmpty().length)
        // An enabled button means the cleaned number matched phoneRegex; otherwise the host is not
        // notified and an error is shown instead.
        if (binding.continueButton.isEnabled)
            listener?.onContactSelected(contact, isSelectedTypeChanged)
        else
            binding.numberInput.showError(getString(R.string.invalid_phone_number))
        // Own-number selection is reported first; only other numbers are split into suggestion and
        // full-list events.
        val ownNumber = sdk.getUser()?.phoneNumber
        if (contact.number == ownNumber)
            sdk.dispatchEvent("Own Number Topup")
        else {
            if (isSuggestion)
                sdk.dispatchEvent("TV2_TopupSuggestion")
            else
                sdk.dispatchEvent("TV2_TopupAll")
        }
    }

    override fun showContacts(recentContacts: List<Contact>, phoneContacts: List<Contact>, filter: String) {
        adapter?.updateContacts(recentContacts, phoneContacts, filter)
    }

    override fun getContentResolver(): ContentResolver? {
        return context?.contentResolver
    }

    override fun onAddContact(number: String) {
        openAddContact()
    }

    override fun showLoader() {
        adapter?.showPermissionDenied()
    }

    override fun hideLoader() {
        adapter?.clearPermissionDenied()
    }

    override fun showPhoneContacts(phoneContacts: List<Contact>) {
        adapter?.addPhoneContacts(phoneContacts)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 234 is the request code passed by onRequestPermission.
        if (requestCode == 234) {
            // The results array is empty when the permission request is interrupted, so nothing
            // changes in that case.
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    adapter?.setShowPhoneContacts(true)
                    presenter.loadPhoneContacts()
                } else {
                    adapter?.setShowPhoneContacts(false)
                    // After a denial, a false rationale flag usually means the system will not ask
                    // again, so the snackbar offers the app settings screen instead.
                    if(!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS))
                        showPermissionSnackbar()
                }
            }
        }
    }

    override fun onRequestPermission() {
        val permissionGranted = hasContactPermission()
        if(permissionGranted){
            adapter?.setShowPhoneContacts(true)
            presenter.loadPhoneContacts()
        } else {
            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), 234)
            // The event is sent only when the system permission dialog is actually requested.
            sdk.dispatchEvent("Contact Permission")
        }
    }

    override fun onResume() {
        super.onResume()
        refreshPermissionState()
    }

    private fun processPhoneInput(inputText: String?, isFromUser: Boolean = false) {
        // Keeps only letters and digits, so "+1 (555) 123-4567" becomes "15551234567"; null input
        // becomes an empty string.
        val cleaned = inputText?.filter { it.isLetterOrDigit() } ?: ""
        val isValidNumber = phoneRegex.matches(cleaned)
        // Updated only for valid numbers; invalid input leaves the previous value in place.
        if (isValidNumber) shouldCheckTopUpType = isFromUser && selectedContact?.number != cleaned
        binding.continueButton.isEnabled = isValidNumber
        // The error shows only for digit-only input of at least 11 characters that still fails
        // phoneRegex; shorter input, or input with letters, just refreshes the field state.
        if (TextUtils.isDigitsOnly(cleaned) && cleaned.length >= 11 && !isValidNumber)
            binding.numberInput.showError(getString(R.string.invalid_phone_number))
        else
            binding.numberInput.refreshState()
    }

    /**
     * Implemented by the host context, which onCreate casts to this type; if the host does not
     * implement it, selections are never forwarded.
     */
    interface OnContactSelectionListener {
        fun onContactSelected(contact: Contact, isSuggestionType: Boolean)
    }
}
