/*
 * Implements AuthApiHelper by turning each call into an observable from authApiService and passing
 * it to subscribeWithErrorMapper, along with the caller's ApiCallBack and an error parser from
 * CoreErrorParser. Every method returns the resulting Disposable, so the caller owns cancellation.
 * Only sign-up reshapes its input: the request becomes multipart form fields plus a profile image
 * part. Password reset, OTP, change-password, unlock-OTP, OTP login and sign-up use
 * parseMultipleError; login, logout and the lookup calls use parseError.
 */
package com.ixdenix.driver.data.network.executor

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.apiservice.AuthApiService
import com.ixdenix.driver.data.network.errorparser.CoreErrorParser
import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpRequest
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpResponse
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpVerifiedLoginRequest
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpVerifyRequest
import com.ixdenix.driver.ui.auth.forgetpassword.model.ResetPasswordRequest
import com.ixdenix.driver.ui.auth.login.model.LockOtpRequest
import com.ixdenix.driver.ui.auth.login.model.LoginRequest
import com.ixdenix.driver.ui.core.home.homemain.model.LogoutRequest
import com.ixdenix.driver.ui.core.setting.changepassword.model.UpdatePasswordRequest
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.applyIoToMainScheduler
import com.ixdenix.driver.utility.subscribeWithErrorMapper
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no state beyond the injected service and Gson, so calls are independent and may run in any
 * order or concurrently.
 */
class AuthApiHelperImpl(
    private val authApiService: AuthApiService,
    private val gson: Gson
) : AuthApiHelper {

    override fun doSignUp(
        filePath: String,
        signUpRequest: Any,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // Round-trip through JSON to turn the request into multipart form fields, skipping empty values
        val type = object : TypeToken<HashMap<String, String?>>() {}.type
        // The target type is a map of strings, so the request must serialize to a flat JSON
        // object; a nested object or array field would not parse into a String value.
        val signUpMap: HashMap<String, String?> = gson.fromJson(gson.toJson(signUpRequest), type)
        val signUpHashmap = HashMap<String, RequestBody>().apply {
            signUpMap.entries.forEach { entry ->
                val value = entry.value
                // Null and empty values are dropped rather than sent as blank parts; for example
                // {"name":"A","email":""} yields only a "name" part.
                if (!value.isNullOrEmpty()) {
                    // Each field becomes its own RequestBody tagged multipart/form-data, keyed by
                    // the JSON property name Gson produced.
                    put(entry.key, value.toRequestBody("multipart/form-data".toMediaType()))
                }
            }
        }

        // The image at filePath is sent under the part name "profile_pic", alongside the field map
        // built above.
        val observable = authApiService.signUp(
            CommonTasks.createImageMultipart(filePath, "profile_pic"),
            signUpHashmap
        )
        return subscribeWithErrorMapper(observable, apiCallBack, CoreErrorParser::parseMultipleError)
    }

    override fun resetPassword(
        resetPasswordRequest: ResetPasswordRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // Failures are decoded with parseMultipleError, the same parser the other password and OTP
        // flows use.
        return subscribeWithErrorMapper(
            authApiService.resetPassword(resetPasswordRequest),
            apiCallBack,
            CoreErrorParser::parseMultipleError
        )
    }

    override fun logout(logoutRequest: LogoutRequest, apiCallBack: ApiCallBack<*>): Disposable {
        // Logout is the only call in this class that applies applyIoToMainScheduler before
        // subscribing; the others pass the service observable unchanged.
        return subscribeWithErrorMapper(
            authApiService.logout(logoutRequest).applyIoToMainScheduler(),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun getVehicles(id: Int, apiCallBack: ApiCallBack<*>): Disposable {
        // The id is forwarded to getSignUpConfig; the method name is not mapped to any
        // vehicle-specific endpoint here.
        return subscribeWithErrorMapper(
            authApiService.getSignUpConfig(id),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun sendOtp(otpRequest: OtpRequest, apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            authApiService.forgetPassword(otpRequest),
            apiCallBack,
            CoreErrorParser::parseMultipleError
        )
    }

    override fun getCarCompany(apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            authApiService.getCarManufacturers(),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun changePassword(
        updatePasswordRequest: UpdatePasswordRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        return subscribeWithErrorMapper(
            authApiService.changePassword(updatePasswordRequest),
            apiCallBack,
            CoreErrorParser::parseMultipleError
        )
    }

    override fun getCarModelForCompany(companyId: String, apiCallBack: ApiCallBack<*>): Disposable {
        // companyId is passed as a String exactly as given, with no validation or conversion.
        return subscribeWithErrorMapper(
            authApiService.getCarModels(companyId),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    /**
     * Unlike the other methods, this one takes a callback typed to OtpResponse instead of a
     * star-projected ApiCallBack.
     */
    override fun sendAccountUnlockOtpRequest(lockOtpRequest: LockOtpRequest, apiCallBack: ApiCallBack<OtpResponse>): Disposable {
        return subscribeWithErrorMapper(
            authApiService.requestLockOtp(lockOtpRequest),
            apiCallBack,
            CoreErrorParser::parseMultipleError
        )
    }

    override fun login(loginRequest: LoginRequest, apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            authApiService.login(loginRequest),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun getYearForCar(companyId: String, model: String, apiCallBack: ApiCallBack<*>): Disposable {
        // Both companyId and model are forwarded unchanged, so the year lookup depends on the pair
        // chosen in the earlier company and model calls.
        return subscribeWithErrorMapper(
            authApiService.getCarYears(companyId, model),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun verifyOtp(otpVerifyRequest: OtpVerifyRequest, apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            authApiService.verifyResetOtp(otpVerifyRequest),
            apiCallBack,
            CoreErrorParser::parseMultipleError
        )
    }

    override fun sendOtpVerifiedLoginRequest(
        otpVerifiedLoginRequest: OtpVerifiedLoginRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // Sends the OTP-verified login request and maps failures with parseMultipleError, unlike
        // the password login above, which uses parseError.
        return subscribeWithErrorMapper(
            authApiService.loginWithOtp(otpVerifiedLoginRequest),
            apiCallBack,
            CoreErrorParser::parseMultipleError
        )
    }

    override fun getCities(countryId: Int, apiCallBack: ApiCallBack<*>): Disposable {
        // countryId is forwarded as-is, and errors go through the single-error parser like the
        // other lookups.
        return subscribeWithErrorMapper(
            authApiService.getCities(countryId),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }
}
