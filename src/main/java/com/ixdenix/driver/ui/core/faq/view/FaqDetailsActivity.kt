/*
 * Screen that shows one level of FAQs and opens itself again for deeper levels. At the top level,
 * marked by a data extra of 0, it asks the presenter to fetch and later receives the list in
 * showFaqs; nested screens take their entries from the data2 extra. Tapping an entry with sub-FAQs
 * starts a new instance carrying those sub-FAQs, and tapping a leaf flips its isExpanded flag and
 * rebinds just that row. The activity and its adapter share one faqs list, which is only ever
 * changed in place.
 */
package com.ixdenix.driver.ui.core.faq.view

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityFaqDetailsBinding
import com.ixdenix.driver.databinding.ContentFaqDetialsActivityBinding
import com.ixdenix.driver.domain.entity.oldentity.faq.Faq
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.core.faq.FaqContract
import com.ixdenix.driver.ui.core.faq.di.DaggerFaqComponent
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.RecyclerItemClickListener
import com.ixdenix.driver.utility.customview.ItemOffsetDecoration

class FaqDetailsActivity : NotificationBaseActivity(), FaqContract.FaqView {
    private lateinit var binding: ActivityFaqDetailsBinding
    private lateinit var bindingContent: ContentFaqDetialsActivityBinding

    private var adapter: DynamicFaqAdapter? = null
    private var selectedId: Int? = null
    private lateinit var mPresenter: FaqContract.FaqPresenter
    /**
     * The same instance is handed to the adapter, so every change must happen in place and be
     * followed by a notify call.
     */
    private val faqs: ArrayList<Faq> = ArrayList()

    private fun initPresenter() {
        val component = DaggerFaqComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
        mPresenter = component.presenter
        // Attached before loadData runs, so the presenter has a view to report to when loadFaqs is
        // called.
        mPresenter.attachView(this)
    }

    private fun setupItemClick() {
        bindingContent.faqList.addOnItemTouchListener(
            RecyclerItemClickListener(
                this,
                bindingContent.faqList,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // Positions index the activity's own list, which is the same list the
                        // adapter shows.
                        val faq = faqs[position]
                        if (faq.subFaqs.isNotEmpty()) {
                            val intent = Intent(this@FaqDetailsActivity, FaqDetailsActivity::class.java)
                            intent.putExtra("data", 1)
                            // The sub-FAQs are copied into an ArrayList so they can be put in the
                            // intent as a Serializable extra.
                            intent.putExtra("data2", ArrayList(faq.subFaqs))
                            startActivity(intent)
                        } else {
                            // The expanded state lives on the Faq object, so it survives scrolling
                            // until showFaqs replaces the entries.
                            faq.isExpanded = !faq.isExpanded
                            adapter?.notifyItemChanged(position)
                        }
                    }

                    override fun onItemLongClick(view: View, position: Int) {}
                })
        )
    }

    private fun loadData() {
        selectedId = CommonTasks.getSession().buildNumber
        // The top-level screen fetches FAQs; nested screens receive them through the intent
        val data = intent.extras?.getInt("data")
        if (data == 0) {
            mPresenter.loadFaqs()
            // This title replaces the one set in setupToolbar, which runs earlier in onCreate.
            supportActionBar?.title = getString(R.string.driver_profile_faq)
        } else {
            val faqs = intent.extras?.getSerializable("data2") as ArrayList<Faq>?
            faqs?.let { this.faqs.addAll(it) }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar?.let {
            it.title = getString(R.string.title_faq)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupRecyclerView() {
        adapter = DynamicFaqAdapter(faqs)
        val llm = LinearLayoutManager(applicationContext)
        bindingContent.faqList.layoutManager = llm
        bindingContent.faqList.itemAnimator = DefaultItemAnimator()
        bindingContent.faqList.addItemDecoration(ItemOffsetDecoration(this, R.dimen.item_offset))
        bindingContent.faqList.adapter = adapter
        setupItemClick()
    }

    override fun showFaqs(faqs: ArrayList<Faq>) {
        this.faqs.clear()
        this.faqs.addAll(faqs)
        // The whole list is rebound, because any entry may have changed.
        adapter?.notifyDataSetChanged()
    }

    override fun handleNavigateUp() {
        finish()
    }

    override fun showToast(message: String) {
        CommonTasks.showToast(this, message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqDetailsBinding.inflate(layoutInflater)
        bindingContent = binding.contentBinding
        setContentView(binding.root)
        // The order matters: the presenter and the adapter must exist before loadData, which calls
        // the presenter and fills the list the adapter reads.
        initPresenter()
        setupToolbar()
        setupRecyclerView()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attachView call in initPresenter.
        mPresenter.detachView()
    }

}
