/*
 * Converts Retrofit HTTP failures into app error types by reading the JSON error body.
 * handleHttpError yields a mutable FoodErrorInfo for 403, 404, 412 and 422. toFoodError yields a
 * Parcelable FoodError for 400, 403, 404, 412 and 422. Both return the given throwable when the
 * status is not handled or the body cannot be read, so callers must handle either type.
 */
package com.ixdenix.driver.domain.error.fooderror

import com.ixdenix.driver.R
import com.ixdenix.driver.common.DriverApplication
import com.ixdenix.driver.utility.CommonTasks

import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException

object FoodErrorHandler {

    object DriverErrorType {

    }

    /**
     * Any failure inside the try, such as a non-HttpException, a null body or non-JSON text,
     * returns the original throwable. The body is parsed before the status is checked, so even a
     * 403 with an unparsable body comes back unchanged.
     */
    fun handleHttpError(throwable: Throwable): Throwable {
        var foodErrorInfo = FoodErrorInfo()
        try {
            val e = throwable as HttpException
            val statusCode = e.code()
            val body = e.response()?.errorBody()?.string()
            val json = JSONObject(body!!)

            when (statusCode) {
                403 -> {
                    foodErrorInfo.errorCode = "403"
                    foodErrorInfo.errorMessage =
                        DriverApplication.context!!.resources.getString(R.string.something_went_wrong)
                }
                404 -> {
                    foodErrorInfo.errorCode = "404"
                    foodErrorInfo.errorMessage =
                        DriverApplication.context!!.resources.getString(R.string.something_went_wrong)
                }
                412 -> {
                    foodErrorInfo = parseErrorInfo(json)
                    // A code of "RESTO101" or "FFD101" is kept; any other code, including an empty
                    // one, becomes "412". The body's message is kept in both cases.
                    if(foodErrorInfo.errorCode == "RESTO101" || foodErrorInfo.errorCode == "FFD101"){

                    }else{
                        foodErrorInfo.errorCode = "412"
                    }
                }
                422 -> {
                    foodErrorInfo.errorCode = "422"
                    foodErrorInfo.errorMessage = ""
                }
                else -> {
                    return throwable
                }
            }
            return foodErrorInfo
        } catch (e: Exception) {
            // Do nothing
        }
        return throwable
    }

    /**
     * Returns empty fields when "errors" is absent. If "code" is missing, getString throws before
     * the message is read, so both fields stay empty.
     */
    private fun parseErrorInfo(json: JSONObject): FoodErrorInfo {
        val foodErrorInfo: FoodErrorInfo = FoodErrorInfo()
        if (json.has("errors")) {
            try {
                foodErrorInfo.errorCode = json.optJSONObject("errors").getString("code")
                foodErrorInfo.errorMessage =
                    json.optJSONObject("errors").getString("message")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return foodErrorInfo
        }
        return foodErrorInfo
    }

    fun toFoodError(throwable: Throwable) : Throwable{
        try {
            val exception = throwable as HttpException
            val statusCode = exception.code()
            if(statusCode == 400 || statusCode == 412 || statusCode == 422 || statusCode == 403 || statusCode == 404){
                val body = exception.response()?.errorBody()?.string()
                val json = JSONObject(body!!)

                if (json.has("errors")) {
                    val errorObject = json.optJSONObject("errors")

                    // Code falls back to the status text when it is absent, empty or the literal
                    // "null", and message falls back to a fixed sentence. Example: 400 with
                    // {"errors":{"message":"x"}} gives FoodError(400, "400", "x").
                    val customErrorCode = if(errorObject != null && errorObject.has("code")) errorObject.optString("code") else statusCode.toString()
                    val message = if(errorObject != null && errorObject.has("message")) errorObject.optString("message") else ""
                    return FoodError(statusCode, if(!customErrorCode.isNullOrEmpty() && !customErrorCode.equals("null", true)) customErrorCode else statusCode.toString(),
                        if(!message.isNullOrEmpty() && !message.equals("null", true)) message else "An error occurred. Please try again later")
                }
            }
        }catch (e: Exception){
            // The failure is recorded and the original throwable is returned.
            CommonTasks.eventTracker.recordException(e)
        }
        return throwable
    }
}
