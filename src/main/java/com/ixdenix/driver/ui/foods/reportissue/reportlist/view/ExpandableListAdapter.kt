/*
 * Adapts a list of header strings and a map from each header to its child strings for an
 * ExpandableListView. A group position indexes the header list, and a child position indexes the
 * list stored under that group's header text, so every header has to be a key in the map. Group
 * and child rows are inflated from two layouts only when no recycled view is passed in; each call
 * then writes the string into the row's single TextView.
 */
package com.ixdenix.driver.ui.foods.reportissue.reportlist.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.ixdenix.driver.R

class ExpandableListAdapter(
    private val _context: Context,
    private val _listDataHeader: List<String>,
    private val _listDataChild: HashMap<String, List<String>>
) : BaseExpandableListAdapter() {

    /**
     * Resolves the group's header text first and then uses it as the map key, so a header with no
     * map entry, or a child position past the end of its list, throws instead of returning null.
     */
    override fun getChild(groupPosition: Int, childPosititon: Int): Any? {
        return this._listDataChild[_listDataHeader[groupPosition]]?.get(childPosititon)!!
    }

    /**
     * IDs are plain positions; because hasStableIds returns false, the list does not rely on them
     * staying tied to an item when the data changes.
     */
    override fun getChildId(groupPosition: Int, childPosititon: Int): Long {
        return childPosititon.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        val childText = getChild(groupPosition, childPosition) as String
        var newConvertView = convertView
        // A view is inflated only when the list has no recycled row to offer, and attachToRoot is
        // false because the list attaches the returned row itself.
        if (newConvertView == null) {
            val layoutInflater = _context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            newConvertView = layoutInflater.inflate(R.layout.list_report_issue_item, parent, false)
        }
        val txtListChild = newConvertView?.findViewById<View>(R.id.tvChild) as TextView
        txtListChild.text = childText
        return newConvertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // The `!!` makes a header missing from the map throw here, so each header needs a list,
        // even an empty one, for the group to be counted.
        return this._listDataChild[_listDataHeader[groupPosition]]?.size!!
    }

    override fun getGroup(groupPosition: Int): Any? {
        return _listDataHeader[groupPosition]
    }

    override fun getGroupCount(): Int {
        return this._listDataHeader.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View? {
        val headerTitle = getGroup(groupPosition) as String
        var newConvertView = convertView
        // Same recycling rule as child rows, but with the header layout, whose text lives in
        // R.id.textView rather than R.id.tvChild.
        if (newConvertView == null) {
            val layoutInflater = _context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            newConvertView = layoutInflater.inflate(R.layout.list_report_issue_header, parent, false)
        }
        val lblListHeader = newConvertView?.findViewById<View>(R.id.textView) as TextView
        lblListHeader.text = headerTitle
        return newConvertView
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
