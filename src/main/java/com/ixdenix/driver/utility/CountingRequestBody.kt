/*
 * Wraps an OkHttp request body so upload progress can be reported. writeTo sends the delegate's
 * bytes through a forwarding sink that counts them and calls the listener after each write with
 * the running total and the length. The content type and length come from the delegate.
 */
package com.ixdenix.driver.utility

import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import okio.Sink

class CountingRequestBody(
    private val delegate: RequestBody,
    private val listener: Listener
) : RequestBody() {

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    override fun contentLength(): Long {
        return try {
            delegate.contentLength()
        } catch (e: IOException) {
            // If the delegate fails, the length is -1, and the listener then gets -1 as the total.
            e.printStackTrace()
            -1
        }
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val countingSink = CountingSink(sink)
        val bufferedSink = countingSink.buffer()
        delegate.writeTo(bufferedSink)
        // The flush pushes the buffered bytes through the counting sink, so the last chunk is
        // written and reported before writeTo returns.
        bufferedSink.flush()
    }

    internal inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
        /**
         * The count belongs to each sink, and each writeTo call makes a new sink, so a repeated
         * write counts again from 0.
         */
        private var bytesWritten: Long = 0

        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount
            listener.onProgress(bytesWritten, contentLength())
        }
    }

    interface Listener {
        fun onProgress(bytes: Long, total: Long)
    }
}
