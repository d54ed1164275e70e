/*
 * Adds an Authorization header built from session.deviceToken and session.phoneNumber to requests
 * once session.isAutoAccept is set, and renews those credentials through CoreApiService when they
 * expire or the server rejects them. intercept checks the stored expiry under a lock and either
 * refreshes or sends the request with the current header. A 401 whose JSON body carries code 4001
 * or 4002 is then resolved by resending with newer credentials or by refreshing.
 * refreshTokenAndRetry writes the new values back into the session and replays the original
 * request, while the refreshing flag marks a refresh in progress.
 */
package com.ixdenix.driver.data.network.interceptor

import com.ixdenix.driver.data.network.apiservice.CoreApiService
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.authorize.RefreshTokenRequest
import com.ixdenix.driver.utility.CommonTasks
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class TokenRefreshInterceptor(
    private val session: Session,
    private val coreApiService: CoreApiService
) : Interceptor {

    private var refreshing = false

    companion object

    /**
     * Copies the current request with Authorization replaced by the credentials now in the
     * session, so a retry picks up whatever a refresh stored after the first attempt.
     */
    private fun buildAuthorizedRequest(chain: Interceptor.Chain): Request {
        val request = chain.request().newBuilder()
            .header("Authorization", "${session.deviceToken} ${session.phoneNumber}")
            .method(chain.request().method, chain.request().body)
            .build()
        return request
    }

    /**
     * Fabricates a response without touching the network, bound to the original request and
     * labelled HTTP/2, so callers see it like a server reply with the given status and JSON body.
     */
    private fun buildErrorResponse(chain: Interceptor.Chain, code: Int, body: String): Response {
        return Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_2)
            .code(code) // status code
            .message("message")
            .body(body.toResponseBody("application/json; charset=utf-8".toMediaType()))
            .build()
    }

    /**
     * Code 4002 is the code intercept treats as a reason to refresh or resend, so a synthetic
     * response with this body goes through that branch too.
     */
    private fun accessDeniedBody(): String {
        return """
             {
             "code":4002,
             "error_description":"The resource owner or authorization server denied the request.",
             "error":"access_denied"
             }
        """.trimIndent()
    }

    /**
     * True when the failed request carried exactly the credentials still stored, meaning no
     * refresh has replaced them since it was sent; false means newer credentials already exist.
     */
    private fun isTokenOutdated(response: Response): Boolean {
        return response.request.headers["Authorization"] == "${session.deviceToken} ${session.phoneNumber}"
    }

    /**
     * Both callers invoke this while holding the interceptor's lock, so one refresh runs at a
     * time.
     */
    private fun refreshTokenAndRetry(session: Session, service: CoreApiService, chain: Interceptor.Chain): Response {
        // Raised for the whole refresh and lowered on both the success and failure paths before
        // returning.
        refreshing = true
        // The third field falls back to the access token when no refresh token is stored.
        val resposnse = service.refreshAuthToken(
            "${session.deviceToken} ${session.phoneNumber}",
            RefreshTokenRequest(
                session.phoneNumber, "refresh_token",
                if (session.vehicleNumber.isEmpty()) session.phoneNumber else session.vehicleNumber
            )
        ).execute()
        if (resposnse.isSuccessful) {
            CommonTasks.logDebug("refresh-token", "Token refresh attempt successful")
            // A successful response with an empty body falls through to the error path.
            resposnse.body()?.also {
                CommonTasks.logDebug("refresh-token", "Token is refreshed Successfully!")
                session.phoneNumber = it.accessToken
                session.vehicleNumber = it.refreshToken
                // Expiry is absolute epoch milliseconds: a TTL of 3600 seconds stored at time T
                // gives T + 3,600,000.
                session.tokenExpiry = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(it.expireTtlInSecond)
                refreshing = false
                // The original request is replayed once, with a header rebuilt from the values
                // just stored.
                return chain.proceed(
                    chain.request().newBuilder()
                        .header("Authorization", "${session.deviceToken} ${session.phoneNumber}")
                        .method(chain.request().method, chain.request().body)
                        .build()
                )
            }
        }
        CommonTasks.logDebug("refresh-token", "Token refresh attempt unsuccessful!")
        refreshing = false
        // On failure the server's error body is passed on; an empty success body is reported as denied.
        if (resposnse.isSuccessful) return buildErrorResponse(chain, 401, accessDeniedBody())
        return buildErrorResponse(chain, resposnse.code(), resposnse.errorBody()?.string() ?: "")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Without session.isAutoAccept the request passes through untouched, with no header and no
        // refresh.
        if (!session.isAutoAccept) {
            CommonTasks.logDebug("refresh-token", "Not Logged in yet, so chill")
            return chain.proceed(chain.request())
        }
        val requestBuilder = chain.request().newBuilder()
        var response: Response
        CommonTasks.logDebug("refresh-token", "before synchronized")
        // Locking on the interceptor makes the expiry check and any refresh atomic with respect to
        // other requests through this instance.
        synchronized(this) {
            // A refresh happens only when a refresh token is stored and the clock is past the
            // token's expiry.
            if (session.vehicleNumber.isNotEmpty() && System.currentTimeMillis() > session.tokenExpiry) {
                //access token not valid anymore so try to refresh new token
                CommonTasks.logDebug("refresh-token", "access token timeout! so attempt to refresh new token")
                // Returning here skips the 401 handling below, so the replayed response is
                // returned whatever its status.
                return refreshTokenAndRetry(session, coreApiService, chain)
            } else {
                CommonTasks.logDebug("refresh-token", "access token is good! So proceed the request")
                requestBuilder.addHeader("Authorization", "${session.deviceToken} ${session.phoneNumber}")
            }
        }
        // refreshing is read outside the lock, so a request arriving here while another thread
        // refreshes gets a synthetic 401 with code 4002, which then goes through the 401 handling
        // below.
        response = if (refreshing) buildErrorResponse(
            chain,
            401,
            accessDeniedBody()
        ) else chain.proceed(requestBuilder.build())

        if (response.code == 401) {
            // peekBody reads at most 2048 bytes without consuming the body, so the original
            // response can still be returned intact; a longer JSON body is cut and fails to parse.
            val peekBodyString = response.peekBody((2 * 1024).toLong()).string()
            // A 401 with an empty or non-JSON body is returned as it is.
            if (peekBodyString.isNullOrEmpty()) return response
            val body = try {
                JSONObject(peekBodyString)
            } catch (e: JSONException) {
                return response
            }
            // Code 4001 with a header that differs from the session's means the credentials
            // changed after the request left, so it is resent with the current ones instead of
            // refreshing.
            if (body.optInt("code") == 4001 && !isTokenOutdated(response) && session.isAutoAccept) {
                CommonTasks.logDebug("refresh-token", "Force logout but access token is not same with old token, so creating new request with new token")
                // access token is not same as old token, so creating request with new one
                response.close()
                return chain.proceed(buildAuthorizedRequest(chain))
            } else if (body.optInt("code") == 4002) {
                synchronized(this) {
                    // Checked again under the lock: if another thread refreshed while this one
                    // waited, the header no longer matches and the request is resent instead of
                    // refreshing twice.
                    if (isTokenOutdated(response)) {
                        //Response code is 401! so attempt to refresh new token
                        CommonTasks.logDebug("refresh-token", "header is old Response code is 401! so attempt to refresh new token")
                        response.close()
                        return refreshTokenAndRetry(session, coreApiService, chain)
                    }
                }
                // A logout during the request leaves isAutoAccept false, and the 401 is handed
                // back unchanged.
                if (!session.isAutoAccept) {
                    CommonTasks.logDebug("refresh-token", "User is already logged out! So returning original response")
                    return response
                }
                CommonTasks.logDebug("refresh-token", "token is new! So creating new request with token")
                response.close()
                return chain.proceed(buildAuthorizedRequest(chain))
            }
        }
        CommonTasks.logDebug("refresh-token", "returning original response")
        // Non-401 responses and 401s with other codes reach here unchanged.
        return response
    }
}
