/*
 * Builds OkHttp's certificate pinner from byte blocks kept outside this source. Each block is
 * turned into a String with the default charset, and the pinner gets two host-pattern and pin
 * pairs.
 */
package com.ixdenix.driver.common.di.module

import com.ixdenix.driver.utility.getEncodedBlockFour
import com.ixdenix.driver.utility.getEncodedBlockOne
import com.ixdenix.driver.utility.getEncodedBlockThree
import com.ixdenix.driver.utility.getEncodedBlockTwo

import dagger.Module
import dagger.Provides

import okhttp3.CertificatePinner

@Module
class CertificateModule {

    /**
     * Concatenating onto an empty array returns a new array holding the block's bytes.
     */
    private fun getByteArrayOfOne(): ByteArray =
        ByteArray(0) + getEncodedBlockOne()
    private fun getByteArrayOfTwo(): ByteArray =
        ByteArray(0) + getEncodedBlockThree()

    // Host patterns and their pins are kept as byte arrays and decoded here
    @Provides
    fun certificatePinner(): CertificatePinner {
        // Block four pairs with block one's bytes, and block two with block three's; changing a
        // pairing pins a host to a different value.
        return CertificatePinner.Builder()
            .add(String(getEncodedBlockFour()), String(getByteArrayOfOne()))
            .add(String(getEncodedBlockTwo()), String(getByteArrayOfTwo()))
            .build()
    }

}
