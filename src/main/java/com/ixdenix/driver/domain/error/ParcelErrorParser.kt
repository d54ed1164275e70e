/*
 * Turns a Retrofit HttpException into an ErrorModel with its status code and, when the body
 * parses, the errors.message text. Any other throwable is returned unchanged.
 */
package com.ixdenix.driver.domain.error

import com.ixdenix.driver.data.network.executor.ErrorModel

import java.io.IOException

import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException

object ParcelErrorParser {
    fun parseParcelError(throwable: Throwable): Throwable {
        if (throwable !is HttpException) {
            return throwable
        }
        var errorModel = ErrorModel(throwable.code())
        // A missing body or malformed JSON is only logged, so the ErrorModel is still returned
        // with just its code.
        try {
            var json = JSONObject(throwable.response()!!.errorBody()!!.string())
            errorModel.errorMessage = json.getJSONObject("errors").getString("message")
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return errorModel
    }
}
