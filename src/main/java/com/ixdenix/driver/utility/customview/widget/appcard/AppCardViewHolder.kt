/*
 * Renders one card into a row that shows either a banner image by itself or a text layout with an
 * optional side image. The four child views are found once in the constructor and reused on every
 * bind. Because a recycled row keeps the visibility left by its previous card, bind sets every
 * view's visibility explicitly.
 */
package com.ixdenix.driver.utility.customview.widget.appcard

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.onscreencard.Card
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.loadImage
import com.ixdenix.driver.utility.showView

class AppCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleText: TextView = itemView.findViewById(R.id.title_text)
    private val imageView: ShapeableImageView = itemView.findViewById(R.id.image_view)
    private val subtitleText: TextView = itemView.findViewById(R.id.sub_title_text)
    private val bannerImage: ShapeableImageView = itemView.findViewById(R.id.banner_image)

    fun bind(card: Card) {
        // Selecting the text views lets a TextView that the layout sets up for marquee ellipsizing
        // scroll. Without selection, a marquee stays still.
        titleText.isSelected = true
        subtitleText.isSelected = true
        if (card.isImage) {
            bannerImage.showView()
            imageView.hideView()
            subtitleText.hideView()
            titleText.hideView()
            bannerImage.loadImage(card.imageUrl.orEmpty())
        } else {
            bannerImage.hideView()
            imageView.showView()
            subtitleText.showView()
            titleText.showView()
            // imageView was made visible just above. This branch settles it, hiding it again for
            // text-only cards.
            if (card.isTextWithImageUrl) {
                imageView.showView()
                imageView.loadImage(card.imageUrl.orEmpty())
            } else {
                imageView.hideView()
            }
            // The mapping crosses over: the card's title goes into the subtitle view and its body
            // into the title view.
            subtitleText.text = card.title
            titleText.text = card.body
        }
    }
}
