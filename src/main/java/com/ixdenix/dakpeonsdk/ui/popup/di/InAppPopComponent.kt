/*
 * Per-activity Dagger component that builds the pop-up presenter from InAppPopUpModule and takes
 * its shared dependencies from the SDK-wide DakPeonComponent.
 */
package com.ixdenix.dakpeonsdk.ui.popup.di

import com.ixdenix.dakpeonsdk.common.di.component.DakPeonComponent
import com.ixdenix.dakpeonsdk.ui.common.di.PerActivity
import com.ixdenix.dakpeonsdk.ui.popup.InAppPopUpContract

import dagger.Component

@PerActivity
@Component(modules = [InAppPopUpModule::class], dependencies = [DakPeonComponent::class])
interface InAppPopComponent {

    val presenter: InAppPopUpContract.InAppPopUpPresenter
}
