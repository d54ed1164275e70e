/*
 * Bottom sheet that lists the countries passed in by newInstance and marks the selected one.
 * onAttach requires the host activity to implement OnBottomSheetInteraction. onCreateView reads
 * the arguments and inflates the layout, then onViewCreated builds the adapter. Tapping a row
 * updates the adapter's selection, redraws it, reports the id to the activity and dismisses the
 * sheet 100 ms later. The binding exists only from onCreateView to onDestroyView, which is why it
 * is dereferenced with !! only inside that window.
 */
package com.ixdenix.driver.ui.auth.signup.signupoptions.selectcountry.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdenix.driver.databinding.FragmentSelectCountryBottomSheetBinding
import com.ixdenix.driver.domain.entity.CountryRvModel
import com.ixdenix.driver.utility.RecyclerItemClickListener

class SelectCountryBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
    private var binding: FragmentSelectCountryBottomSheetBinding? = null
    private var adapter: SelectCountryAdapter? = null
    private var countries: ArrayList<CountryRvModel>? = null
    private var selectedCountryId = 0
    private var listener: OnBottomSheetInteraction? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // Without a country list in the arguments the adapter is null and the list shows no rows.
        adapter = if (countries != null) SelectCountryAdapter(countries!!, selectedCountryId) else null
        binding!!.countryList.setLayoutManager(LinearLayoutManager(activity))
        binding!!.countryList.setAdapter(adapter)
        adapter?.notifyDataSetChanged()
        setupItemClick()
    }

    override fun onClick(view: View) {
        if (view === binding!!.closeImage) {
            dialog?.dismiss()
        }
    }

    private fun setupItemClick() {
        binding!!.countryList.addOnItemTouchListener(
            RecyclerItemClickListener(
                activity,
                binding!!.countryList,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemLongClick(view: View, position: Int) {
                        //do nothing
                    }

                    override fun onItemClick(view: View, position: Int) {
                        // The position indexes the same list the adapter shows, so it picks the
                        // tapped country.
                        val country = countries?.get(position)?.getCountryId()
                        if (country != null) {
                            adapter?.setSelectedCountryId(country)
                        }

                        adapter?.notifyDataSetChanged()

                        countries?.get(position)?.getCountryId()?.let {
                            listener?.onCountrySelected(it)
                        }

                        // A Handler built without a looper uses the current thread's looper; the
                        // delay leaves the new check mark visible briefly before the sheet closes.
                        val handler = Handler()
                        handler.postDelayed({
                            // Skips the dismiss if the fragment has been removed during the delay.
                            if (this@SelectCountryBottomSheet.isAdded) {
                                dialog?.dismiss()
                            }
                        }, 100)
                    }
                })
        )
    }

    private fun setupButtons() {
        binding!!.closeImage.setOnClickListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time when the host does not implement the callback, so listener is set
        // for every attached sheet.
        if (context !is OnBottomSheetInteraction) {
            throw RuntimeException("Must Implement OnBottomSheetInteraction Listener")
        }
        listener = this.activity as OnBottomSheetInteraction?
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding once the view is destroyed.
        binding = null
    }

    interface OnBottomSheetInteraction {
        fun onCountrySelected(countryId: Int)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (arguments != null) {
            // Reads the list under the same key newInstance writes it with; the cast is unchecked.
            countries = requireArguments().getSerializable(
                "country_list"
            ) as ArrayList<CountryRvModel>?
            selectedCountryId = requireArguments().getInt("selected_country_id")
        }
        binding = FragmentSelectCountryBottomSheetBinding.inflate(
            layoutInflater, container, false
        )
        return binding?.root
    }

    companion object {
        fun newInstance(
            countries: ArrayList<CountryRvModel>?,
            selectedCountryId: Int
        ): SelectCountryBottomSheet {
            val f = SelectCountryBottomSheet()
            val args = Bundle()
            // These keys must match the ones read in onCreateView.
            args.putSerializable("country_list", countries)
            args.putInt("selected_country_id", selectedCountryId)
            f.setArguments(args)
            return f
        }
    }
}
