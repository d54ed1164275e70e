/*
 * Dagger component, scoped per activity, that exposes the guideline presenter so the fragment can
 * obtain it and attach itself as the view.
 */
package com.ixdenix.driver.ui.core.document.guideline.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.document.guideline.DocUploadGuidelineContract
import dagger.Component

@PerActivity
@Component
interface DocUploadGuidelineComponent {
    val presenter: DocUploadGuidelineContract.DocUploadGuidelinePresenter
}
