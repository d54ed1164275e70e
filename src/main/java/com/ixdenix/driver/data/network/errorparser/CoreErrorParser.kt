/*
 * Turns failed network calls into the app's own error objects by reading the HTTP status and JSON
 * error body of a Retrofit HttpException. Each parser handles one response shape: an "error"
 * string, an "errors" array of titles and details, a Gson-mapped key/messages list, a map of
 * fields to values, or a nested "err" object. The methods keep no state, and callers pick the one
 * that matches the endpoint. Most of them return a non-HttpException unchanged, and on a parse
 * failure they fall back to either the original throwable or a model holding only the status code.
 */
package com.ixdenix.driver.data.network.errorparser

import com.google.gson.Gson
import com.ixdenix.driver.data.network.executor.DocumentUploadException
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.domain.entity.document.DocumentImageUploadError
import com.ixdenix.driver.domain.entity.document.DocumentUploadError
import com.ixdenix.driver.domain.entity.document.KeyMessage
import com.ixdenix.driver.domain.error.fooderror.FoodSlotErrorModel
import com.ixdenix.driver.utility.CommonTasks
import java.io.IOException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

object CoreErrorParser {

    /**
     * Wraps only the status code of an HttpException in an ErrorModel and never reads the body.
     * Any other throwable is returned as is.
     */
    fun getAccountDeletionError(throwable: Throwable): Throwable {
        try {
            if (throwable is HttpException) {
                return ErrorModel(throwable.code())
            }
        } catch (e: Exception) {
            CommonTasks.eventTracker.recordException(e)
        }

        return throwable
    }

    /**
     * Expects a body like {"errors":[{"title":..., "detail":[{"id","message"},...]}]} and uses
     * only the first entry of "errors". For example, a detail array of two items yields two
     * DocumentUploadError entries, each taking its field from "id". A missing key or malformed
     * JSON is recorded, and the original throwable is returned instead.
     */
    fun parseDocError(throwable: Throwable): Throwable {
        val documentError = DocumentUploadException()
        val error = (throwable as HttpException)
        val errorBody = error.response()?.errorBody()
        // The code is set before the body is checked, so a response with no body still returns an
        // exception that carries its status.
        documentError.code = error.response()?.code() ?: 0
        if (errorBody == null) return documentError
        try {
            // string() consumes the response body, so it can be read only once per response.
            val jsonObj = JSONObject(errorBody.string())
            val errors = jsonObj.getJSONArray("errors")
            val errorObj = errors.get(0) as JSONObject
            documentError.message = errorObj.getString("title")
            val details = errorObj.getJSONArray("detail")

            val documentUploadErrors = mutableListOf<DocumentUploadError>()

            for (i in 0 until details.length()) {
                val obj: JSONObject = details.getJSONObject(i)
                val documentUploadError = DocumentUploadError().apply {
                    field = obj.getString("id")
                    message = obj.getString("message")
                }
                documentUploadErrors.add(documentUploadError)
            }
            documentError.errors = documentUploadErrors
            return documentError
        } catch (exception: Exception) {
            CommonTasks.eventTracker.recordException(exception)
        }
        return throwable
    }

    /**
     * Reads "error" as the message and copies "selfie_required" into isRetryable when that key is
     * present. Any failure, including a null body at !!, still returns the model with just the
     * status code, so an HttpException never comes back unchanged.
     */
    fun parseError(throwable: Throwable): Throwable {
        if (throwable !is HttpException) return throwable

        val errorModel = ErrorModel(throwable.code())

        try {
            val errorString = throwable.response()?.errorBody()!!.string()
            val jsonObject = JSONObject(errorString)
            errorModel.errorMessage = jsonObject.getString("error")

            if (jsonObject.has("selfie_required")) {
                errorModel.isRetryable = jsonObject.getBoolean("selfie_required")
            }

            return errorModel
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return errorModel
    }

    /**
     * Stores "code" as errorMessage, where optString gives "" if the key is absent, and copies
     * each string of the "data" array into slots.
     */
    fun parseFoodSlottingError(throwable: Throwable): Throwable {
        if (throwable !is HttpException) return throwable

        // A missing body becomes "", which makes JSONObject throw and leaves only the status code
        // on the model.
        val errorString = throwable.response()?.errorBody()?.string() ?: ""

        val errorModel = FoodSlotErrorModel(throwable.code())

        try {
            val jsonObject = JSONObject(errorString)

            errorModel.errorMessage = jsonObject.optString("code")
            if (jsonObject.has("data")) {

                val jsonarray = jsonObject.optJSONArray("data")
                if (jsonarray != null) {
                    val list: MutableList<String> = mutableListOf()
                    for (i in 0 until jsonarray.length()) {
                        list.add(jsonarray.getString(i))
                    }
                    errorModel.slots = list
                }
            }

            return errorModel
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return errorModel
    }

    /**
     * Each KeyMessage in the Gson-parsed body becomes one DocumentUploadError, with the key as its
     * field and only its first message. An empty messages list leaves the message unset.
     */
    fun parseImageUploadError(throwable: Throwable): Throwable {

        val documentError = DocumentUploadException()
        val error = (throwable as HttpException)

        val errorBody = error.response()?.errorBody()

        documentError.code = error.response()?.code() ?: 0
        if (null != errorBody) {
            try {
                val model = Gson().fromJson(errorBody.string(), DocumentImageUploadError::class.java)
                val errorModels = mutableListOf<DocumentUploadError>()
                // A null errors or messages list triggers !!, which lands in the catch, and the
                // original throwable is returned.
                for (keyMessage: KeyMessage in model.errors!!) {
                    val errorModel = DocumentUploadError()
                    errorModel.field = keyMessage.key
                    val message = keyMessage.messages!!
                    if (message.isNotEmpty()) {
                        errorModel.message = message[0]
                    }
                    errorModels.add(errorModel)
                }
                documentError.errors = errorModels
                return documentError
            } catch (exception: Exception) {
                CommonTasks.eventTracker.recordException(exception)
            }
            // parsing failed: hand back the original error
            return throwable
        }

        // Reached only when there is no body, so the exception carries just the code.
        return documentError
    }

    /**
     * Maps every top-level key to an array of strings. A string value becomes a one-element array,
     * and an array value is converted element by element. For example,
     * {"error":"Bad","phone":["taken","short"]} gives error→[Bad], phone→[taken, short] and
     * errorMessage "Bad".
     */
    fun parseMultipleError(throwable: Throwable): Throwable {
        if (throwable !is HttpException) return throwable
        val errorModel = ErrorModel(throwable.code())

        try {

            val errorString = throwable.response()?.errorBody()?.string() ?: ""

            val jsonObject = JSONObject(errorString)

            val errorList = mutableMapOf<String, Array<String>>()
            jsonObject.keys().forEach { field ->
                var erros: Array<String>
                val messages = jsonObject.get(field)
                if (messages is String) {
                    erros = arrayOf(messages)
                    if (field == "error") errorModel.errorMessage = messages
                } else {
                    // A value that is neither a string nor an array fails this cast, which
                    // discards all collected entries and leaves only the code.
                    messages as JSONArray
                    erros = Array(messages.length(), init = {
                        messages[it].toString()
                    })
                }

                errorList[field] = erros
            }

            errorModel.fieldErrors = errorList

            return errorModel
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return errorModel
    }

    /**
     * Checks "errors" first and takes the first entry's title. Otherwise it reads err.message.
     */
    fun parseSubscriptionError(throwable: Throwable): Throwable {
        if (throwable !is HttpException) return throwable
        val errorModel = ErrorModel(throwable.code())

        try {
            val errorString = throwable.response()?.errorBody()!!.string()
            val jsonObject = JSONObject(errorString)
            // responses that return errors as an array
            if (jsonObject.has("errors")) {
                errorModel.errorMessage =
                    JSONObject(errorString).getJSONArray("errors").getJSONObject(0).getString("title")
                return errorModel
            }
            if (jsonObject.has("err")) {
                errorModel.errorMessage = JSONObject(errorString).getJSONObject("err").getString("message")
                return errorModel
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Also reached when neither key exists, in which case the model has no message.
        return errorModel
    }

    /**
     * Reads only the nested err.message shape. Any other body leaves just the status code.
     */
    fun parseReferralError(throwable: Throwable): Throwable {
        if (throwable !is HttpException) return throwable
        val errorModel = ErrorModel(throwable.code())

        try {
            val errorString = throwable.response()?.errorBody()!!.string()
            errorModel.errorMessage = JSONObject(errorString).getJSONObject("err").getString("message")

            return errorModel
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
