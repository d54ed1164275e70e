/*
 * Base for SDK activities, making each an AppCompatActivity and an MvpView.
 */
package com.ixdenix.dakpeonsdk.ui.common.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity(), MvpView
