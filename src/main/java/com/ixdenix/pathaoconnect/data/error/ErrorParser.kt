/*
 * Converts failed-request throwables into ErrorModel or RestApiError values by reading the
 * server's JSON error body with org.json. parseThrowable handles HttpException from the Retrofit
 * RxJava2 adapter and passes any other throwable through unchanged. parseResponseBody works from a
 * raw error body and status code.
 */
package com.ixdenix.pathaoconnect.data.error

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

import okhttp3.ResponseBody

import org.json.JSONObject

object ErrorParser {
    fun parseThrowable(throwable: Throwable): Throwable {

        if (throwable !is HttpException) {
            return throwable
        }

        val errorModel = ErrorModel(throwable.code())
        // ResponseBody.string() consumes the body, so it can be read only once.
        var errorBody = throwable.response()?.errorBody()?.string()
        try {
            if (errorBody == null) {
                errorBody = ""
            }
            errorModel.run {
                // If parsing throws, the exception is swallowed and the ErrorModel keeps its HTTP
                // code with null code and errorMessage. A missing key gives 0 or an empty string
                // instead.
                var jobj = JSONObject(errorBody)

                code = jobj.optInt("code")
                errorMessage = jobj.optString("message")
            }
        } catch (exception: Exception) {
        }

        return errorModel
    }

    // to Parse Image message send failure
    fun parseResponseBody(errorBody: ResponseBody?, statusCode: Int): Throwable {
        val bodyString = errorBody?.string()
        // A null or non-JSON body yields RestApiError with the status and a fixed text.
        if(bodyString == null)
            return RestApiError(statusCode, "Image send failed")

        val errorModel = ErrorModel(statusCode)
        try {
            errorModel.apply {
                var jobj = JSONObject(bodyString)
                code = jobj.optInt("code")
                errorMessage = jobj.optString("message")
            }
        } catch (exception: Exception) {
            return RestApiError(statusCode, "Image send failed")
        }
        return errorModel
    }
}
