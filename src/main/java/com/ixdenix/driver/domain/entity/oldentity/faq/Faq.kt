/*
 * Serializable Gson model of a FAQ entry with title and details plus _bn and _np variants, nesting
 * child entries of the same type in subFaqs.
 */
package com.ixdenix.driver.domain.entity.oldentity.faq

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Faq : Serializable {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("title_bn")
    var titleBn: String? = null

    @SerializedName("title_np")
    var titleNp: String? = null

    @SerializedName("details")
    var details: String? = null

    @SerializedName("details_np")
    var detailsNp: String? = null

    @SerializedName("details_bn")
    var detailsBn: String? = null

    /**
     * Not annotated, so Gson maps it by its own name; it starts false.
     */
    var isExpanded:Boolean = false

    @SerializedName("sub_faqs")
    val subFaqs: List<Faq> = ArrayList()
}
