/*
 * Implements the top-up repository over a Retrofit service, turning each HTTP Response into its
 * body or a typed error. The single instance is built once by getInstance and holds the service
 * and the preference store used by every call. Most methods pass their Rx stream through
 * unwrapResponse, where a 401 also resets onboarding in preferences. Recent contacts merge the
 * last successful top-ups with the SDK's own contact.
 */
package com.ixdenix.sdk.topup.data

import com.ixdenix.sdk.topup.IxdenixTopUpSdk
import com.ixdenix.sdk.topup.data.model.Contact
import com.ixdenix.sdk.topup.data.model.OfferPackage
import com.ixdenix.sdk.topup.data.model.Operator
import com.ixdenix.sdk.topup.data.model.TopUpHistoryEntity
import com.ixdenix.sdk.topup.data.model.TopUpInvoice
import com.ixdenix.sdk.topup.data.model.api.ApiError
import com.ixdenix.sdk.topup.data.model.api.ApiException
import com.ixdenix.sdk.topup.data.model.api.TopUpInvoiceRequest
import com.ixdenix.sdk.topup.data.model.api.TopUpReportIssueAck
import com.ixdenix.sdk.topup.data.model.api.UnauthorizedException
import com.ixdenix.sdk.topup.reportissue.model.TopUpReportSubmission
import com.ixdenix.sdk.topup.reportissue.model.TopUpUserReportData
import com.ixdenix.sdk.topup.utils.isSamePhoneNumber
import io.reactivex.Completable
import io.reactivex.Single
import java.io.EOFException
import java.net.HttpURLConnection
import retrofit2.Response

internal class TopUpRepositoryImpl private constructor() : TopUpRepository {

	private lateinit var apiService: TopUpApiService
	private lateinit var preference: TopUpPreference

	companion object {

		@Volatile
		private var instance: TopUpRepositoryImpl? = null

		/**
		 * Double-checked locking builds the instance once, so only the arguments from the first
		 * call are kept and later ones are ignored.
		 */
		fun getInstance(
			apiService: TopUpApiService,
			preference: TopUpPreference,
		): TopUpRepositoryImpl {
			if (instance == null) {
				synchronized(this) {
					if (instance == null) {
						instance = TopUpRepositoryImpl().apply {
							this.apiService = apiService
							this.preference = preference
						}
					}
				}
			}
			return instance!!
		}
	}

	/**
	 * A success with a null body throws UnknownError. A 401 clears onboarding before throwing
	 * UnauthorizedException. Any other failure carries its status code and raw error body in an
	 * ApiException.
	 */
	private fun <T> unwrapResponse(response: Response<T>): T {
		if (response.isSuccessful) return response.body() ?: throw UnknownError()
		if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
			preference.resetOnBoarding()
			throw UnauthorizedException()
		}
		throw ApiException(
			ApiError().apply {
				code = response.code()
				message = response.errorBody()?.string()
			},
		)
	}

	/**
	 * The page is sent as page + 1, so a caller asking for page 0 gets server page 1.
	 */
	override fun fetchOffers(
		operatorId: Int,
		page: Int,
		size: Int,
		type: String?,
	): Single<List<OfferPackage>> = apiService.fetchOffers(operatorId, page + 1, size, type).map { unwrapResponse(it) }

	override fun getTopUpStatus(topUpId: Long, reportId: String): Single<Unit> =
		apiService.updateZenDeskIssueId(TopUpReportIssueAck(topUpId, reportId)).map { unwrapResponse(it) }.onErrorResumeNext {
			when (it) {
				// An empty response body counts as success
				is EOFException -> Single.create { emitter ->
					emitter.onSuccess(Unit)
				}

				else -> throw it
			}
		}

	/**
	 * Returns the service Completable as is, without going through unwrapResponse.
	 */
	override fun cancelTopUpCallback(invoice: TopUpInvoice): Completable = apiService.cancelTopUpCallback(invoice)

	override fun createInvoice(request: TopUpInvoiceRequest): Single<TopUpInvoice> = apiService.createInvoice(request).map { unwrapResponse(it) }

	override fun fetchHistory(
		page: Int,
		size: Int,
		status: List<String>,
	): Single<List<TopUpHistoryEntity>> = apiService.fetchHistory(page + 1, size, status).map { unwrapResponse(it) }

	override fun getOffer(operatorId: Int, offerId: Long): Single<OfferPackage> = apiService.getOffer(operatorId, offerId).map { unwrapResponse(it) }

	/**
	 * Operators that are not active are dropped after unwrapping.
	 */
	override fun getOperatorList(): Single<List<Operator>> = apiService.getOperators().map { unwrapResponse(it).filter { operator -> operator.isActive } }

	/**
	 * Requests page 1 of size 2 with status "success", so at most two history contacts come back
	 * before the SDK contact is added.
	 */
	override fun fetchRecentContacts(): Single<List<Contact>> = apiService.fetchHistory(1, 2, listOf("success")).map {
		unwrapResponse(it).mapIndexed { _, history ->
			Contact(history.mobileNo, history = history)
		}.toMutableList()
			.apply {
				val sdkNumberContact = IxdenixTopUpSdk.getInstance().buildContact()
				find { contact ->
					isSamePhoneNumber(contact.number, sdkNumberContact?.number)
				}?.apply {
					// Inside this apply, history is the matched contact's history, which is copied
					// onto the SDK contact.
					sdkNumberContact?.history = history
				}

				// The SDK contact goes to index 0, and distinctBy keeps the first contact for each
				// number. When a history contact has exactly the same number string, the SDK
				// contact is the one kept.
				sdkNumberContact?.let { nonNullContact ->
					add(0, nonNullContact)
				}
			}
			.distinctBy { it.number }
	}

	override fun getTopUpHistory(id: Long): Single<TopUpHistoryEntity> = apiService.getTopUpHistory(id).map { unwrapResponse(it) }

	override fun submitReport(userReportData: TopUpUserReportData): Single<TopUpReportSubmission> = apiService.submitReport(userReportData).map { unwrapResponse(it) }
}
