/*
 * Dagger component for the diagnostics screen, scoped per activity, that exposes only the
 * presenter built by DiagnosticsModule.
 */
package com.ixdenix.driver.ui.core.diagnostics.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.diagnostics.DiagnosticsContract
import dagger.Component

@PerActivity
@Component(modules = [DiagnosticsModule::class])
interface DiagnosticsComponent {
    val presenter: DiagnosticsContract.DiagnosticsPresenter
}
