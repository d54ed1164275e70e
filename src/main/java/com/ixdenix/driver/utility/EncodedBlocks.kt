// The blocks that CertificateModule builds its CertificatePinner from: blocks Four and Two are the
// host patterns, blocks One and Three their pins. The real servers' patterns and pins are not in the
// tree and none is made up here. The host patterns are the host of the back end the app is pointed
// at: the one that the setting "driver.backend.url" names (see common/di/module/BackendUrl, set by
// the back-end stand-in), else the host of the code's own base URL. The stand-in serves plain HTTP
// on this machine, so there is no certificate to pin: each pin is a well-formed placeholder,
// "sha256/" and the base64 of 32 zero bytes, that matches no certificate.
package com.ixdenix.driver.utility

import okhttp3.HttpUrl.Companion.toHttpUrl
import okio.ByteString.Companion.toByteString

private const val DEFAULT_BACKEND_URL = "https://api.rideshare.example/"

private fun backendHost(): ByteArray =
    (System.getProperty("driver.backend.url") ?: DEFAULT_BACKEND_URL).toHttpUrl().host.toByteArray()

private fun placeholderPin(): ByteArray = ("sha256/" + ByteArray(32).toByteString().base64()).toByteArray()

fun getEncodedBlockOne(): ByteArray = placeholderPin()

fun getEncodedBlockTwo(): ByteArray = backendHost()

fun getEncodedBlockThree(): ByteArray = placeholderPin()

fun getEncodedBlockFour(): ByteArray = backendHost()
