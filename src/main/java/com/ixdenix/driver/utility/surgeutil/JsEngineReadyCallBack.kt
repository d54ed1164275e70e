/*
 * Receives either a ready hex processor or notice that the engine failed.
 */
package com.ixdenix.driver.utility.surgeutil

interface JsEngineReadyCallBack{
    fun onEngineReady(dataProcessor: H3DataProcessor)
    fun onEngineError()
}
