/*
 * Hosts the top-up flow in one container and moves between a number-selection fragment and an
 * invoice fragment, each tracked by a fixed tag. It opens on the invoice when the launching intent
 * carries a history entry, and on number selection otherwise. The two fragments then call back
 * through onEditContact and onContactSelected, which hide one fragment and show or add the other.
 * The selected contact and the history flag are kept across recreation in the saved bundle, while
 * the fragment manager restores the fragments. Every creation checks the login state and, when
 * logged out, raises a dialog that can only close the activity.
 */
package com.ixdenix.sdk.topup.view

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.ixdenix.sdk.R
import com.ixdenix.sdk.topup.data.model.Contact
import com.ixdenix.sdk.topup.data.model.TopUpHistoryEntity
import com.ixdenix.sdk.topup.utils.applyEnterTransition
import com.ixdenix.sdk.topup.utils.applyExitTransition
import com.ixdenix.sdk.topup.utils.hideKeyboard
import com.ixdenix.sdk.topup.view.base.TopUpBaseActivity
import com.ixdenix.sdk.topup.view.invoice.TopUpInvoiceFragment
import com.ixdenix.sdk.topup.view.numberselection.NumberSelectionFragment
import com.ixdenix.sdk.wallet.customer.IxdenixPayRepo

internal class TopUpMainActivity : TopUpBaseActivity(), NumberSelectionFragment.OnContactSelectionListener,
    TopUpInvoiceFragment.OnEditContactClickListener {
    /**
     * Contact the invoice was last opened or edited for. onContactSelected compares against it but
     * never assigns it; only showInitialFragment, onEditContact and state restore do.
     */
    private var selectedContact: Contact? = null
    private var isFromHistory: Boolean = false
    /**
     * Reset on every onCreate, recreation included, and handed to each newly built invoice
     * fragment.
     */
    private var mStartTime: Long = 0
    /**
     * Set by onEditContact and cleared by the next onContactSelected, so the edit event fires at
     * most once per edit.
     */
    private var isEditingNumber = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.c)
        mStartTime = System.currentTimeMillis()
        val toolBar = findViewById<Toolbar>(com.ixdenix.sdk.R.id.I1)
        setupActionBar(toolBar)

        // After recreation the fragment manager brings the fragments back itself, so only the
        // fields are read here. Calling showInitialFragment again would add a second copy to the
        // container.
        if (savedInstanceState != null) {
            // Restore state
            isFromHistory = savedInstanceState.getBoolean("is_from_history")
            selectedContact =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getParcelable("selected_contact", Contact::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    savedInstanceState.getParcelable<Parcelable>("selected_contact") as? Contact
                }
        } else {
            showInitialFragment()
        }
        // Runs on every creation, so a recreated activity shows the dialog again if the user is
        // still logged out.
        if (!IxdenixPayRepo.getInstance().isLoggedIn()) {
            showExitDialog()
        }
    }

    private fun showInitialFragment() {
        val historyDetails =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("history", TopUpHistoryEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("history") as? TopUpHistoryEntity
            }
        val fragment: Fragment
        val tag: String
        // With no history extra, number selection opens with no preset contact. With one, the
        // invoice opens directly for its mobile number, and isFromHistory is set so that it is
        // saved.
        if (historyDetails == null) {
            fragment = NumberSelectionFragment.newInstance(null)
            tag = "tag_contact_select_fragment"
        } else {
            isFromHistory = true
            selectedContact = Contact(historyDetails.mobileNo)
            fragment = TopUpInvoiceFragment.newInstance(historyDetails, mStartTime)
            tag = "tag_top_fragment"
        }
        replaceFragment(fragment, tag)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save your state here
        outState.putBoolean("is_from_history", isFromHistory)
        // A null contact is stored as null, and the restore in onCreate reads it back as null.
        outState.putParcelable("selected_contact", selectedContact)
    }

    /**
     * Keeps the invoice fragment and only hides it. Number selection is then shown again if it is
     * already added; otherwise a new instance preset with the contact is added on top.
     */
    override fun onEditContact(contact: Contact?, isEditingNumber: Boolean) {
        selectedContact = contact
        this.isEditingNumber = isEditingNumber
        // Hide the TopUpInvoiceFragment if we are editing the contact
        val anim = R.anim.d
        val topUpFragment = supportFragmentManager.findFragmentByTag("tag_top_fragment")
        if (topUpFragment != null) {
            attachFragment(topUpFragment, anim, anim)
        }

        // Show the NumberSelectionFragment
        val fragment =
            supportFragmentManager.findFragmentByTag("tag_contact_select_fragment") ?: NumberSelectionFragment.newInstance(
                contact,
            )

        val animIn = R.anim.a
        val animOut = R.anim.c
        if (fragment.isAdded) {
            hideFragment(fragment, animIn, animOut)
        } else {
            replaceFragment(fragment, "tag_contact_select_fragment", animIn, animOut)
        }
    }

    override fun onContactSelected(contact: Contact, isShowNumberSelection: Boolean) {
        // The event needs both flags: the pick must follow an edit, and the caller must report
        // that number selection was shown.
        if (isEditingNumber && isShowNumberSelection) {
            sdk.dispatchEvent("TV2_EditNumber")
        }
        isEditingNumber = false

        // Hide the NumberSelectionFragment if it is present
        val anim = R.anim.c
        val searchFragment = supportFragmentManager.findFragmentByTag("tag_contact_select_fragment")
        if (searchFragment != null) {
            attachFragment(searchFragment, anim, anim)
        }

        // Example: after editing from an invoice for 123, selectedContact is 123. Picking 123
        // reuses the tagged invoice and shows it again, while picking 456 builds a new invoice and
        // removes the old one.
        val fragment =
            if (selectedContact?.number != contact.number) {
                TopUpInvoiceFragment.newInstance(contact, mStartTime)
            } else {
                supportFragmentManager.findFragmentByTag("tag_top_fragment") as? TopUpInvoiceFragment
                    ?: TopUpInvoiceFragment.newInstance(contact, mStartTime)
            }

        if (fragment.isAdded && (contact.number == selectedContact?.number)) {
            // Show the existing fragment again instead of adding it anew
            val anim = R.anim.b
            hideFragment(fragment, anim, anim)
        } else {
            // Add the fragment anew

            val oldFragment = supportFragmentManager.findFragmentByTag("tag_top_fragment")
            // The old invoice is removed only when it is a different instance. This leaves one
            // fragment under the tag for later lookups.
            if (oldFragment != null && oldFragment !== fragment) {
                supportFragmentManager
                    .beginTransaction()
                    .remove(oldFragment)
                    .commit()
            }
            val animIn = R.anim.b
            val animOut = R.anim.d
            replaceFragment(fragment, "tag_top_fragment", animIn, animOut)
        }
    }

    /**
     * Uses add, not replace, so earlier fragments stay in the container underneath; callers hide
     * or remove them themselves.
     */
    private fun replaceFragment(
        fragment: Fragment,
        tag: String,
        animIn: Int = 0,
        animOut: Int = 0,
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        // Animations are set only when both ids are non-zero, so the defaults of 0 mean no
        // animation.
        if (animIn != 0 && animOut != 0) {
            transaction.setCustomAnimations(animIn, animOut)
        }
        transaction
            .add(com.ixdenix.sdk.R.id.F, fragment, tag)
            .commit()
    }

    /**
     * Despite its name, this makes the fragment visible again.
     */
    private fun hideFragment(
        fragment: Fragment,
        animIn: Int,
        animOut: Int,
    ) {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(animIn, animOut)
            .show(fragment)
            .commit()
    }

    /**
     * Despite its name, this hides the fragment and keeps it in the manager with its state.
     */
    private fun attachFragment(
        fragment: Fragment,
        animIn: Int,
        animOut: Int,
    ) {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(animIn, animOut)
            .hide(fragment)
            .commit()
    }

    private fun showExitDialog() {
        val builder = AlertDialog.Builder(this)
        val view: View = View.inflate(this, R.layout.j, null)
        builder.setView(view)

        // With cancelling off, back presses and outside taps do nothing, so the OK button is the
        // only way out.
        builder.setCancelable(false)
        val alertDialog = builder.create()
        val btnOk =
            view.findViewById<MaterialButton>(com.ixdenix.sdk.R.id.v0)

        // Dismisses the dialog before finishing so that it is not left attached to a finished
        // activity.
        btnOk.setOnClickListener {
            alertDialog.dismiss()
            finish()
            applyEnterTransition()
        }
        alertDialog.show()
    }

    override fun onStop() {
        // Hides the keyboard before calling super while the window is still in use.
        hideKeyboard(this)
        super.onStop()
    }

    companion object {
        /**
         * Attaches the history extra only when it is non-null, so a null opens the
         * number-selection step.
         */
        fun start(
            context: Context,
            historyDetails: TopUpHistoryEntity?,
        ) {
            val intent = Intent(context, TopUpMainActivity::class.java)
            if (historyDetails != null) {
                intent.putExtra("history", historyDetails)
            }
            context.startActivity(intent)
            context.applyExitTransition()
        }

        /**
         * Always attaches the history, so the activity opens on the invoice. The intent is
         * returned without being started.
         */
        fun createIntent(
            context: Context,
            history: TopUpHistoryEntity,
        ): Intent {
            val intent = Intent(context, TopUpMainActivity::class.java)
            intent.putExtra("history", history)
            return intent
        }
    }
}
