/*
 * Declares the driver authentication and sign-up calls: sending and verifying OTPs, resetting and
 * changing passwords, login and logout, the account-unlock OTP, OTP-verified login, and lookups
 * for cities, vehicles, car makes, models and years. Every method takes its inputs plus an
 * ApiCallBack for the outcome and returns an RxJava Disposable, which the caller keeps so it can
 * cancel the call. Apart from sendAccountUnlockOtpRequest, the callbacks are star-projected, so
 * the compiler does not tie a callback to the response it will receive.
 */
package com.ixdenix.driver.data.network.helper

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpRequest
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpResponse
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpVerifiedLoginRequest
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpVerifyRequest
import com.ixdenix.driver.ui.auth.forgetpassword.model.ResetPasswordRequest
import com.ixdenix.driver.ui.auth.login.model.LockOtpRequest
import com.ixdenix.driver.ui.auth.login.model.LoginRequest
import com.ixdenix.driver.ui.core.home.homemain.model.LogoutRequest
import com.ixdenix.driver.ui.core.setting.changepassword.model.UpdatePasswordRequest

import io.reactivex.annotations.CheckReturnValue
import io.reactivex.rxjava3.disposables.Disposable

import retrofit2.http.Body

interface AuthApiHelper {
    fun sendOtp(request: OtpRequest, callbacks: ApiCallBack<*>): Disposable
    fun verifyOtp(request: OtpVerifyRequest, callbacks: ApiCallBack<*>): Disposable
    fun resetPassword(request: ResetPasswordRequest, callbacks: ApiCallBack<*>): Disposable
    fun login(loginRequest: LoginRequest, callbacks: ApiCallBack<*>): Disposable
    /**
     * companyId and model are both Strings, so passing them in the wrong order still compiles.
     */
    fun getYearForCar(
        companyId: String,
        model: String,
        callbacks: ApiCallBack<*>
    ): Disposable
    fun getVehicles(cityId: Int, callbacks: ApiCallBack<*>): Disposable
    fun changePassword(
        updatePasswordRequest: UpdatePasswordRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    fun logout(logoutRequest: LogoutRequest, callbacks: ApiCallBack<*>): Disposable
    fun getCarModelForCompany(companyId: String, callbacks: ApiCallBack<*>): Disposable
    fun getCarCompany(callbacks: ApiCallBack<*>): Disposable
    @CheckReturnValue
    fun sendAccountUnlockOtpRequest(
        @Body lockOtpRequest: LockOtpRequest,
        callbacks: ApiCallBack<OtpResponse>
    ): Disposable

    fun sendOtpVerifiedLoginRequest(
        otpVerifiedLoginRequest: OtpVerifiedLoginRequest,
        callbacks: ApiCallBack<*>
    ): Disposable
    fun getCities(countryId: Int, callbacks: ApiCallBack<*>): Disposable
    /**
     * request is typed Any, so any object compiles as the sign-up body; filePath travels as a
     * separate String.
     */
    fun doSignUp(filePath: String, request: Any, callbacks: ApiCallBack<*>): Disposable
}
