/*
 * Screen fragment where a driver fills in and submits a document form. It reads the vehicle id,
 * document id and document option from its arguments and passes them to a presenter built through
 * Dagger. The presenter answers through the DocUploadView methods, which write into the form view.
 * Image picking opens a chooser dialog per form slot. Completion and back presses are forwarded to
 * the host through OnUploadListener.
 */
package com.ixdenix.driver.ui.core.document.upload.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.ixdenix.driver.data.network.executor.DocumentUploadException
import com.ixdenix.driver.databinding.FragmentDocUploadBinding
import com.ixdenix.driver.domain.entity.document.DocumentOption
import com.ixdenix.driver.domain.entity.document.InputField
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.core.document.upload.DocUploadContract.DocUploadPresenter
import com.ixdenix.driver.ui.core.document.upload.DocUploadContract.DocUploadView
import com.ixdenix.driver.ui.core.document.upload.di.DaggerDocUploadComponent
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.customview.DocUploadFormView
import com.ixdenix.driver.utility.customview.imageupload.OnImageSelectedListener
import com.ixdenix.driver.utility.customview.imageupload.view.ImageOptionFragment

class DocUploadFragment : BaseFragment(), DocUploadView, DocUploadFormView.OnImageChooserClickListener, View.OnClickListener {

    private var _binding: FragmentDocUploadBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    private lateinit var presenter: DocUploadPresenter
    private var listener: OnUploadListener? = null

    /**
     * Runs on each onCreateView, so every new view gets a new presenter with this fragment
     * attached. onDestroyView detaches it.
     */
    private fun initPresenter() {
        val component = DaggerDocUploadComponent.builder()
                .setDriverAppComponent(CommonTasks.getAppComponent())
                .build()
        presenter = component.getPresenter()
        presenter.attachView(this)
    }

    private fun bindListeners() {
        binding.submitCard.setOnClickListener(this)
        binding.uploadForm.setOnChooserIconClick(this)
    }

    /**
     * The index is captured by the listener, so the picked image lands in the slot whose icon was
     * tapped.
     */
    override fun onChooserClick(index: Int) {
        hideKeyboard()
        val fragment = ImageOptionFragment.newInstance()
        fragment.setOnImageSelectedListener(object : OnImageSelectedListener {
            override fun onImageSelected(imageUri: Uri) {
                binding.uploadForm.setImage(index, imageUri)
            }
        })
        fragment.show(childFragmentManager, "image_fragment")
    }


    /**
     * Shows the message as a snackbar only when one exists. The exception is always passed to the
     * form so it can mark the fields it names.
     */
    override fun showUploadError(uploadException: DocumentUploadException) {
        uploadException.message?.let { showSnackbar(it) }
        binding.uploadForm.setErrors(uploadException)
    }

    override fun onDocumentUploaded() {
        listener?.onUploadComplete()
    }

    /**
     * True when the form has any content; this checks emptiness, not the stricter check onClick
     * uses.
     */
    fun isFormValid(): Boolean = !binding.uploadForm.isFormEmpty


    override fun showGuidelines(guidelines: Array<String>) {
        binding.uploadForm.setGuidelines(guidelines)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set only when the host implements OnUploadListener. Otherwise completion and back events
        // are silently dropped.
        if (context is OnUploadListener) listener = context
    }

    override fun showInputFields(fields: List<InputField>) {
        binding.uploadForm.setInputFields(fields)
    }

    override fun onClick(view: View) {
        hideKeyboard()
        // Submits only when the form is valid.
        if (view.id == binding.submitCard.id && binding.uploadForm.isValid()) {
            presenter.submitDocument(binding.uploadForm.values)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initPresenter()
        _binding = FragmentDocUploadBinding.inflate(layoutInflater, container, false)
        return _binding?.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
        // Detaching stops callbacks that arrive after the view is gone from touching the cleared
        // binding.
        presenter.detachView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()

        arguments?.let { arguments ->
            val vehicleId = arguments.getLong("vehicle_id", -1)
            presenter.setVehicleId(vehicleId)

            val documentId = arguments.getString("document_id")
            val documentOption = arguments.getSerializable("document_option") as DocumentOption?

            if (documentId != null && documentOption != null) {
                presenter.loadDocument(documentId, documentOption)
            }
        }

        // Bound to the view lifecycle, so it is removed when the view is destroyed. While active,
        // it consumes back presses and hands them to the host.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                listener?.onBackClick()
            }
        })
    }

    /**
     * Implemented by the hosting activity to learn about a finished upload or a back press.
     */
    interface OnUploadListener {
        fun onUploadComplete()
        fun onBackClick()
    }

    companion object {
        /**
         * generates doc upload fragment
         * @param optionValue value of current selection field
         * @param documentId id of document
         * @param vehicleId id of vehicle
         * @return new instance
         */
        fun newInstance(optionValue: DocumentOption, documentId: String?, vehicleId: Long): DocUploadFragment {
            val bundle = Bundle()
            bundle.putSerializable("document_option", optionValue)
            bundle.putSerializable("document_id", documentId)
            // Stored as a boxed Long, which getLong in onViewCreated reads back. A null documentId
            // is also stored, so loadDocument is skipped.
            bundle.putSerializable("vehicle_id", vehicleId)
            val fragment = DocUploadFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
