/*
 * Declares the driver app's authentication and sign-up HTTP endpoints, whose implementation
 * Retrofit generates at runtime. Every method returns an RxJava 3 Observable, so the Retrofit
 * instance needs an RxJava 3 call adapter, which sends the request when the Observable is
 * subscribed. No path has a leading slash, so each one resolves relative to the base URL including
 * its path. The endpoints mix api/v3, v2 and v1 prefixes.
 */
package com.ixdenix.driver.data.network.apiservice

import com.ixdenix.driver.data.network.model.CommonMessageResponse
import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.domain.entity.SignUpResponse
import com.ixdenix.driver.domain.entity.carsignup.CarYear
import com.ixdenix.driver.domain.entity.carsignup.Manufacturer
import com.ixdenix.driver.domain.entity.carsignup.ModelInfo
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpRequest
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpResponse
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpVerifiedLoginRequest
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpVerifyRequest
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpVerifyResponse
import com.ixdenix.driver.ui.auth.forgetpassword.model.ResetPasswordRequest
import com.ixdenix.driver.ui.auth.login.model.LockOtpRequest
import com.ixdenix.driver.ui.auth.login.model.LoginRequest
import com.ixdenix.driver.ui.auth.login.model.LoginResponse
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.city.CityResponse
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.vehicle.VehicleResponse
import com.ixdenix.driver.ui.core.home.homemain.model.LogoutRequest
import com.ixdenix.driver.ui.core.setting.changepassword.model.UpdatePasswordRequest
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthApiService {


    /**
     * Sent as multipart/form-data: the image goes as one ready-built part, and each map key
     * becomes the name of a further part with its RequestBody as content.
     */
    @Multipart
    @POST("api/v3/driver/public/signup")
    fun signUp(
        @Part signUpImage: MultipartBody.Part,
        @PartMap body: HashMap<String, RequestBody>
    ): Observable<SignUpResponse>

    @POST("v2/auth/login")
    fun login(@Body loginRequest: LoginRequest): Observable<LoginResponse>

    /**
     * Returns the same OtpResponse type as forgetPassword, while loginWithOtp returns the same
     * LoginResponse as the password login.
     */
    @POST("v2/auth/get/otp")
    fun requestLockOtp(
        @Body loginRequest: LockOtpRequest
    ): Observable<OtpResponse>

    @POST("v2/auth/otp/login")
    fun loginWithOtp(
        @Body loginRequest: OtpVerifiedLoginRequest
    ): Observable<LoginResponse>

    /**
     * cityId is appended as a query parameter, so 3 gives ?city_id=3.
     */
    @GET("api/v3/driver/public/configs/signup")
    fun getSignUpConfig(@Query("city_id") cityId: Int): Observable<VehicleResponse>

    @GET("v1/settings/public/countries/{country_id}/cities")
    fun getCities(@Path("country_id") countryId: Int): Observable<CityResponse>

    @GET("v1/cars/company/{companyId}/models")
    fun getCarModels(@Path("companyId") companyId: String): Observable<ModelInfo>

    @GET("v1/cars/company/{companyId}/models/{model}/year")
    fun getCarYears(
        @Path("companyId") companyId: String,
        @Path("model") model: String
    ): Observable<CarYear>

    /**
     * The body is read directly as a list of Manufacturer, not as a response object like the other
     * calls.
     */
    @GET("v1/cars/company")
    fun getCarManufacturers(): Observable<ArrayList<Manufacturer>>

    @POST("v2/auth/change/pass")
    fun changePassword(@Body updatePasswordRequest: UpdatePasswordRequest): Observable<CommonMessageResponse>

    @POST("v2/auth/logout")
    fun logout(@Body logoutRequest: LogoutRequest): Observable<CommonResponse>

    @POST("v2/auth/forget/password")
    fun forgetPassword(@Body otpRequest: OtpRequest): Observable<OtpResponse>

    @POST("v2/auth/reset/verify")
    fun verifyResetOtp(@Body otpVerifyRequest: OtpVerifyRequest): Observable<OtpVerifyResponse>

    @POST("v2/auth/reset/password")
    fun resetPassword(@Body resetPasswordRequest: ResetPasswordRequest): Observable<CommonMessageResponse>
}
