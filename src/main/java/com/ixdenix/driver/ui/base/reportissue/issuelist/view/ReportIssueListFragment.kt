/*
 * Shows a list of report-issue models taken from the fragment arguments in a vertical RecyclerView
 * and sends each tap to a listener. A tapped entry of type "list" passes its nested issues to
 * onIssueListSelected, so the host can open another level; any other entry goes to
 * onIssueSelected. onCreateView must read the arguments before onViewCreated builds the adapter,
 * because both the adapter and the tap handler use that same list. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.ixdenix.driver.ui.base.reportissue.issuelist.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdenix.driver.databinding.FragmentReportIssueListBinding
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.core.reportissue.model.ReportIssuesModel
import com.ixdenix.driver.ui.core.reportissue.view.adapter.ReportIssueListAdapter
import com.ixdenix.driver.utility.ItemClickListener

/**
 * Shows one level of report-issue entries and forwards taps to the listener passed to newInstance,
 * or, when the system made it again, to its host.
 */
class ReportIssueListFragment : BaseFragment() {

    private var callbackListener: OnIssueItemClickListener? = null
    private var _binding: FragmentReportIssueListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding get() = _binding!!
    /**
     * Replaced in onCreateView by the list from the arguments, so adapter positions and
     * handleItemClick lookups refer to the same entries.
     */
    private var issues: ArrayList<ReportIssuesModel> = ArrayList()

    companion object {
        fun newInstance(
            issueList: ArrayList<ReportIssuesModel>,
            fragmentCallbackListener: OnIssueItemClickListener
        ): ReportIssueListFragment {
            val fragment = ReportIssueListFragment()
            val args = Bundle()
            args.putSerializable("issue_list", issueList)
            fragment.arguments = args
            // The listener is kept in a field rather than in the arguments; a fragment the system
            // makes again takes its host in onAttach.
            fragment.callbackListener = fragmentCallbackListener
            return fragment
        }
    }

    interface OnIssueItemClickListener {
        fun onIssueSelected(model: ReportIssuesModel)
        /**
         * Receives the nested list of an entry whose type is "list".
         */
        fun onIssueListSelected(issues: ArrayList<ReportIssuesModel>)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills the listener only when newInstance did not; if the host does not implement the
        // interface, the listener stays null and taps are dropped without error.
        if (callbackListener == null) callbackListener = context as? OnIssueItemClickListener
    }

    private fun setUpAdapter() {
        // The adapter reports a position, which handleItemClick turns back into a model from
        // issues.
        val adapter = ReportIssueListAdapter(issues, object : ItemClickListener<Int> {
            override fun onItemClick(position: Int) {
                handleItemClick(position)
            }
        })
        binding.issueList.setAdapter(adapter)
        binding.issueList.scheduleLayoutAnimation()
    }

    private fun handleItemClick(position: Int) {
        val model = issues[position]
        // A "list" entry whose nested issues are null does nothing on tap; it does not fall back
        // to onIssueSelected.
        if (!TextUtils.isEmpty(model.type) && model.type == "list") {
            model.issues?.let {
                callbackListener?.onIssueListSelected(it)
            }
        } else
            callbackListener?.onIssueSelected(model)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Expects "issue_list" in the arguments, as newInstance puts it; without it the cast of
        // null fails.
        issues = arguments?.getSerializable("issue_list") as ArrayList<ReportIssuesModel>
        _binding = FragmentReportIssueListBinding.inflate(layoutInflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.issueList.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.issueList.setLayoutManager(layoutManager)
        setUpAdapter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }
}
