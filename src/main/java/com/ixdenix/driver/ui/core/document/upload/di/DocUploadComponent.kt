/*
 * Dagger component, marked with PerActivity, that builds and hands out the document upload
 * presenter.
 */
package com.ixdenix.driver.ui.core.document.upload.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.document.upload.DocUploadContract
import dagger.Component

@PerActivity
@Component
interface DocUploadComponent {
    fun getPresenter(): DocUploadContract.DocUploadPresenter
}
