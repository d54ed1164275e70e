/*
 * Declares the Retrofit HTTP API for food orders: stats and earnings, order updates, ratings,
 * issue reports, location uploads and time-slot booking. Retrofit turns each annotated method into
 * a request whose RxJava Observable emits the parsed response body, and the request is sent only
 * when that Observable is subscribed. Paths without a leading slash resolve against the configured
 * base URL. The location batch URL is absolute and replaces the base URL, while the two paths with
 * a leading slash resolve from the host root. Slot booking moves from the zone list to a zone's
 * sub-zones, then to a sub-zone's slots for a date, and ends with the booking POST.
 */
package com.ixdenix.driver.data.network.apiservice

import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.data.network.model.ConfirmDuePaymentEntity
import com.ixdenix.driver.domain.entity.ReportEligibility
import com.ixdenix.driver.domain.entity.food.ActiveFoodOrder
import com.ixdenix.driver.domain.entity.food.FoodIssue
import com.ixdenix.driver.domain.entity.food.FoodOrderDetail
import com.ixdenix.driver.domain.entity.food.FoodRating
import com.ixdenix.driver.domain.entity.food.history.FoodHistory
import com.ixdenix.driver.domain.entity.foodslotting.slotinfo.FoodManSlotRoot
import com.ixdenix.driver.domain.entity.foodslotting.status.FoodManSlotStatus
import com.ixdenix.driver.domain.entity.locationping.LocationPingRequest
import com.ixdenix.driver.locationservice.entity.LocationTrackerResponse
import com.ixdenix.driver.ui.core.earnings.earningshome.base.model.DynamicEarningBreakdownData
import com.ixdenix.driver.ui.core.earnings.earningshome.food.model.FoodStat
import com.ixdenix.driver.ui.foods.foodhome.model.FoodUpdateRequest
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.SubZoneList
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.TimeSlot
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.ZoneList
import com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.model.BookingSlotRequest
import com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.model.BookingSlotResponse
import com.ixdenix.driver.ui.foods.foodslot.slotdetails.model.SubZoneDetailsRoot
import com.ixdenix.driver.ui.foods.foodslot.slotdetails.model.TimeSlotDetailsRoot

import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Callers get an implementation only through a Retrofit instance. That instance needs an RxJava 3
 * call adapter for the Observable return types and a converter for the typed bodies; raw
 * RequestBody and ResponseBody pass through unconverted. Path values are URL-encoded before they
 * are inserted.
 */
interface FoodApiService {

    //Order Stats
    @GET("v3/me/foodstats")
    fun getFoodStats(@Query(value = "from") from: String,
                      @Query(value = "to") to: String): Observable<FoodStat>

    //Driver Stats
    @GET("v2/plutus/earnings?vertical_id=2")
    fun getEarningsBreakdown(@Query(value = "from") from: String,
                             @Query(value = "to") to: String,
                             @Query(value = "lang") lang: String): Observable<DynamicEarningBreakdownData>

    /**
     * Uses a fixed feature-config path with only the language as a parameter, and parses the
     * response as a list of FoodIssue.
     */
    @GET("v1/me/foods/feature-configs/update_cart_flow")
    fun getCartFlowConfig(
        @Query("lang") lang: String
    ): Observable<ArrayList<FoodIssue>>

    //Rate Customer
    @POST("v1/me/foods/rating")
    fun submitFoodRating(@Body body: RequestBody): Observable<FoodRating>

    /**
     * Sends a typed FoodUpdateRequest to the same PATCH path as confirmDuePayment, but adds the
     * language query and parses the reply as the updated ActiveFoodOrder.
     */
    @PATCH("v1/me/foods/v3/orders/{orderId}")
    fun updateOrder(
        @Path("orderId") id: String,
        @Query("lang") languageCode: String,
        @Body updateStatusPayload: FoodUpdateRequest
    ): Observable<ActiveFoodOrder>

    //Location batch
    @POST("https://locations.driver-app.example/v1/me/foods/batch")
    fun uploadLocationBatch(@Body request: LocationPingRequest): Observable<List<LocationTrackerResponse>>

    //Order logs
    @GET("v1/me/foods/v4/orders-list?user_type=driver&page_size=20")
    fun getOrderHistory(@Query(value = "page") page: Int): Observable<FoodHistory>


    /**
     * The path ends in "?" and status is the only query added. This method and getBookedTimeSlots
     * send an identical request and parse the same FoodManSlotRoot type.
     */
    @GET("v1/me/foods/booked/time-slots?")
    fun fetchBookedTimeSlots(@Query(value = "status") status: String): Observable<FoodManSlotRoot>

    /**
     * Same method, path, query and response type as fetchBookedTimeSlots.
     */
    @GET("v1/me/foods/booked/time-slots?")
    fun getBookedTimeSlots(@Query(value = "status") status: String): Observable<FoodManSlotRoot>

    /**
     * Retrofit binds parameters by annotation, so the body can come before the path id. The raw
     * RequestBody is sent as built by the caller, with no language query, and the reply is parsed
     * as ConfirmDuePaymentEntity.
     */
    @PATCH("v1/me/foods/v3/orders/{order_id}")
    fun confirmDuePayment(
        @Body updateStatusPayload: RequestBody,
        @Path("order_id") orderId: String
    ): Observable<ConfirmDuePaymentEntity>

    //Slot report Issue
    @POST("/v1/me/foods/time-slots/{time_slot_id}/issue-report")
    fun reportTimeSlotIssue(@Path("time_slot_id") timeSlot: String): Observable<CommonResponse>


    //Slot Details
    @GET("v1/me/foods/time-slots/{time_slot_id}/stats")
    fun getTimeSlotStats(@Path("time_slot_id") timeSlot: String): Observable<TimeSlotDetailsRoot>

    //Active Food Order
    @GET("v1/me/foods/v6/orders/open?user_type=driver")
    fun getOpenOrders(
        @Query(value = "lat") latitude: Double,
        @Query(value = "lng") longitude: Double,
        @Query("lang") languageCode: String
    ): Observable<ArrayList<ActiveFoodOrder>>


    // Single Food Order Info
    @GET("v1/me/foods/v7/orders/{orderId}")
    fun getOrderDetails(
        @Path("orderId") orderId: String,
        @Query("lang") languageCode: String
    ): Observable<FoodOrderDetail>

    //Issue Reporting Eligibility Check
    @GET("v1/me/foods/orders/issue/{orderId}")
    fun getOrderIssueEligibility(
        @Path("orderId") orderId: String
    ): Observable<ReportEligibility>

    //Report Food Order
    @PATCH("v1/me/foods/orders/issue/{id}")
    fun updateOrderIssue(
        @Path("id") issueId: String,
        @Body body: RequestBody
    ): Observable<ResponseBody>


    //Book Slot (Current Slot Status)
    @GET("v1/me/foods/time-slots/today")
    fun getTodayTimeSlotStatus(): Observable<FoodManSlotStatus>

    //Confirm Book Slot Reservation
    @POST("v1/me/foods/time-slots")
    fun bookTimeSlot(@Body request: BookingSlotRequest): Observable<BookingSlotResponse>

    /**
     * Takes no parameters and returns the zones that start the booking chain.
     */
    @GET("v1/me/foods/zones")
    fun getZones(): Observable<ZoneList>

    /**
     * Nests under a zone id, so a zone must be chosen before its sub-zones can be fetched.
     */
    @GET("v1/me/foods/zones/{zone_id}/subzones")
    fun getZoneSubZones(@Path("zone_id") zoneId: String): Observable<SubZoneList>

    /**
     * Both the sub-zone id and the date are required; the date string goes out exactly as given.
     */
    @GET("v1/me/foods/subzones/{sub_zone_id}/time-slots")
    fun getSubZoneTimeSlots(
        @Path("sub_zone_id") subZoneId: String,
        @Query("date") date: String
    ): Observable<TimeSlot>

    /**
     * The leading slash makes this resolve from the host root. The id is an Int here, unlike the
     * String sub-zone id above, and Retrofit writes it as its decimal text, so 42 becomes
     * "/v1/me/foods/subzones/42".
     */
    @GET("/v1/me/foods/subzones/{sub_zone_id}")
    fun getSubZoneDetails(@Path("sub_zone_id") subZoneId: Int): Observable<SubZoneDetailsRoot>

}
