/*
 * Keeps one process-wide store of session credentials and user profile values in a private
 * SharedPreferences file. Next to these it holds in-memory flags and request objects that last
 * only as long as the process, and it fans wallet events out to registered WalletEventCallback
 * listeners. initialize must run once before getInstance returns anything but null. Setters save
 * through apply, so a new value is readable at once while the disk write finishes later. Each
 * notify method walks the callback list and calls one callback method on every non-null entry, in
 * registration order.
 */
package com.ixdenix.sdk.wallet.customer.security;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK;
import com.ixdenix.sdk.wallet.customer.callback.WalletEventCallback;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A token store storing all tokens and user information, provides getters for tokens and notifies
 * registered callbacks of wallet events.
 */

public final class TokenStore {

    /**
     * Each stored value lives under its own key in the prefs file; renaming a key leaves values
     * saved under the old name unread, so the getter falls back to its default.
     */
    private final String prefsName = "wallet_token_store";
    private final String accessTokenKey = "wallet_access_token";
    private final String refreshTokenKey = "wallet_refresh_token";
    private final String expirationTimeKey = "wallet_token_expiration_time";
    private final String userIdKey = "wallet_userid";
    private final String phoneNumberKey = "wallet_phone_number";
    private final String emailKey = "wallet_email";
    private final String emailVerifiedKey = "wallet_email_verified";
    private final String pinAvailableKey = "wallet_pin_available";
    private final String userTypeKey = "wallet_user_type";
    private final String userNameKey = "wallet_user_name";
    private final String parentTokenKey = "wallet_parent_token";
    private final String rechargeEnabledKey = "wallet_recharge_enabled";
    private final String pinRequiredKey = "wallet_pin_required";
    private final String tokenTypeKey = "wallet_token_type";
    private final String profileIdKey = "wallet_profile_id";
    private final String addressKey = "wallet_address";
    private final String activeKey = "wallet_active";

    /**
     * These flags exist only in memory: they start false in every new process, and clearSession
     * leaves them unchanged.
     */
    private boolean pendingLocation = false;
    private boolean pendingMfs = false;
    private boolean pendingProfile = false;
    private boolean tokenRefreshed = false;

    /**
     * Held only in memory and never written to the preferences; null until their setters run.
     */
    private IxdenixPaySDK.LocationRequest locationRequest;
    private IxdenixPaySDK.MfsInfoRequest mfsInfoRequest;
    private List<WalletEventCallback> callbacks;
    private SharedPreferences preferences;
    /**
     * Set once by initialize; getInstance returns null before that.
     */
    private static TokenStore instance = null;

    private TokenStore(Context context) {
        // MODE_PRIVATE limits the preferences file to this app.
        preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // A copy-on-write list lets each notify loop walk a snapshot, so a callback that adds or
        // removes listeners while being notified affects only later events.
        callbacks = new CopyOnWriteArrayList<>();
    }

    /**
     * Calls onWalletClosed on each non-null callback; clearSession(true) reaches listeners through
     * this method.
     */
    public void notifyStoreCleared() {
        Iterator iterator = this.callbacks.iterator();

        while (iterator.hasNext()) {
            WalletEventCallback callback = (WalletEventCallback) iterator.next();
            if (callback != null) {
                callback.onWalletClosed();
            }
        }

    }

    /**
     * Synchronized so two threads cannot both create an instance; any call after the first throws,
     * so the store stays bound to the first Context.
     */
    public static synchronized TokenStore initialize(Context context) {
        if (instance != null) {
            throw new RuntimeException("TokenStore is already initialized");
        }
        instance = new TokenStore(context);
        return instance;
    }

    public static TokenStore getInstance() {
        return instance;
    }

    public String getUserId() {
        // Returns "" when no id was saved or after clearSession; the other string getters behave
        // the same way.
        return preferences.getString(userIdKey, "");
    }

    public String getUserName() {
        return this.preferences.getString(this.userNameKey, "");
    }

    /**
     * Removes only the first equal entry, so a callback added twice keeps receiving events until
     * it is removed again.
     */
    public void removeCallback(WalletEventCallback callback) {
        callbacks.remove(callback);
    }

    public void setEmailVerified(boolean verified) {
        preferences.edit().putBoolean(emailVerifiedKey, verified).apply();
    }

    public void setPinRequired(boolean required) {
        preferences.edit().putBoolean(pinRequiredKey, required).apply();
    }

    public void setPinAvailable(boolean available) {
        preferences.edit().putBoolean(pinAvailableKey, available).apply();
    }

    public void setRechargeEnabled(boolean enabled) {
        preferences.edit().putBoolean(rechargeEnabledKey, enabled).apply();
    }

    public void setPendingLocation(boolean pendingLocation) {
        this.pendingLocation = pendingLocation;
    }

    public void setPendingMfs(boolean pendingMfs) {
        this.pendingMfs = pendingMfs;
    }

    public void setPendingProfile(boolean pendingProfile) {
        this.pendingProfile = pendingProfile;
    }

    public void setUserName(String userName) {
        this.preferences.edit().putString(this.userNameKey, userName).apply();
    }

    public void setUserType(String userType) {
        this.preferences.edit().putString(this.userTypeKey, userType).apply();
    }

    public void setTokenRefreshed(boolean tokenRefreshed) {
        this.tokenRefreshed = tokenRefreshed;
    }

    public boolean isPendingLocation() {
        return pendingLocation;
    }

    public boolean isPendingMfs() {
        return pendingMfs;
    }

    public boolean isPendingProfile() {
        return pendingProfile;
    }

    /**
     * apply updates the in-memory map at once, so getAccessToken sees the new token immediately,
     * and it writes to disk in the background.
     */
    public void setAccessToken(String token) {
        preferences.edit().putString(accessTokenKey, token).apply();
    }

    public void setEmail(String email) {
        preferences.edit().putString(emailKey, email).apply();
    }

    public void setParentToken(String token) {
        preferences.edit().putString(parentTokenKey, token).apply();
    }

    public void setPhoneNumber(String phoneNumber) {
        preferences.edit().putString(phoneNumberKey, phoneNumber).apply();
    }

    public void setRefreshToken(String token) {
        preferences.edit().putString(refreshTokenKey, token).apply();
    }

    public void setExpirationTime(long time) {
        preferences.edit().putLong(expirationTimeKey, time).apply();
    }

    public void setUserId(String userId) {
        preferences.edit().putString(userIdKey, userId).apply();
    }

    public void setTokenType(String tokenType) {
        preferences.edit().putString(tokenTypeKey, tokenType).apply();
    }

    public void setProfileId(String profileId) {
        preferences.edit().putString(profileIdKey, profileId).apply();
    }

    public void setAddress(String address) {
        preferences.edit().putString(addressKey, address).apply();
    }

    public void setActive(boolean active) {
        preferences.edit().putBoolean(activeKey, active).apply();
    }

    /**
     * Writes the values that the setters have applied to disk at once, and tells whether the write
     * succeeded.
     */
    public boolean commit() {
        return preferences.edit().commit();
    }

    /**
     * Removes the access and refresh tokens and their expiry; the user's other values stay.
     */
    public void clearTokens() {
        // After this call, getAccessToken gives "", getBearerToken gives only its prefix and
        // getExpirationTime gives 0.
        preferences.edit().remove(accessTokenKey).remove(refreshTokenKey).remove(expirationTimeKey).apply();
    }

    /**
     * The list accepts duplicates, so adding the same callback twice makes it receive every event
     * twice.
     */
    public void addCallback(WalletEventCallback callback) {
        callbacks.add(callback);
    }

    public void setLocationRequest(IxdenixPaySDK.LocationRequest locationRequest) {
        this.locationRequest = locationRequest;
    }

    public void setMfsInfoRequest(IxdenixPaySDK.MfsInfoRequest mfsInfoRequest) {
        this.mfsInfoRequest = mfsInfoRequest;
    }

    /**
     * Calls onPinChanged on each non-null callback.
     */
    public void notifyPinChanged() {
        Iterator iterator = this.callbacks.iterator();

        while (iterator.hasNext()) {
            WalletEventCallback callback = (WalletEventCallback) iterator.next();
            if (callback != null) {
                callback.onPinChanged();
            }
        }

    }

    /**
     * Listeners receive onLogout for this event.
     */
    public void notifyProfileChanged() {
        Iterator iterator = this.callbacks.iterator();

        while (iterator.hasNext()) {
            WalletEventCallback callback = (WalletEventCallback) iterator.next();
            if (callback != null) {
                callback.onLogout();
            }
        }

    }

    /**
     * Calls onWalletOpened on each non-null callback.
     */
    public void notifyLoggedIn() {
        Iterator iterator = this.callbacks.iterator();

        while (iterator.hasNext()) {
            WalletEventCallback callback = (WalletEventCallback) iterator.next();
            if (callback != null) {
                callback.onWalletOpened();
            }
        }

    }

    /**
     * Listeners receive onTransactionAdded for this event.
     */
    public void notifyWalletChanged() {
        Iterator iterator = this.callbacks.iterator();

        while (iterator.hasNext()) {
            WalletEventCallback callback = (WalletEventCallback) iterator.next();
            if (callback != null) {
                callback.onTransactionAdded();
            }
        }

    }

    /**
     * Listeners receive onBalanceChanged for this event.
     */
    public void notifyRechargeChanged() {
        Iterator iterator = this.callbacks.iterator();

        while (iterator.hasNext()) {
            WalletEventCallback callback = (WalletEventCallback) iterator.next();
            if (callback != null) {
                callback.onBalanceChanged();
            }
        }

    }

    /**
     * Erases every stored key, tokens and profile values alike; the pending flags, tokenRefreshed,
     * the request objects and the callback list survive. With notify set to true, listeners get
     * onWalletClosed after apply has already emptied the in-memory values, so getters called from
     * a callback return their defaults.
     */
    public void clearSession(boolean notify) {
        preferences.edit().clear().apply();
        if (notify) {
            notifyStoreCleared();
        }
    }

    /**
     * Returns the live list itself, so entries added or removed through it change which listeners
     * are notified.
     */
    public List<WalletEventCallback> getCallbacks() {
        return callbacks;
    }

    public IxdenixPaySDK.LocationRequest getLocationRequest() {
        return locationRequest;
    }

    public IxdenixPaySDK.MfsInfoRequest getMfsInfoRequest() {
        return mfsInfoRequest;
    }

    public String getUserType() {
        return preferences.getString(userTypeKey, "");
    }

    /**
     * False when the value was never set or after clearSession.
     */
    public boolean isPinAvailable() {
        return preferences.getBoolean(pinAvailableKey, false);
    }

    public boolean isTokenRefreshed() {
        return tokenRefreshed;
    }

    public String getAccessToken() {
        return preferences.getString(accessTokenKey, "");
    }

    /**
     * Prefixes "Bearer " to the stored access token; with no token stored, the result is the
     * prefix alone.
     */
    public String getBearerToken() {
        return "Bearer " + getAccessToken();
    }

    public String getEmail() {
        return preferences.getString(emailKey, "");
    }

    public String getParentToken() {
        return this.preferences.getString(this.parentTokenKey, "");
    }

    /**
     * Same form as getBearerToken, but built from the parent token.
     */
    public String getParentBearerToken() {
        return "Bearer " + this.getParentToken();
    }

    public String getPhoneNumber() {
        return preferences.getString(phoneNumberKey, "");
    }

    public String getRefreshToken() {
        return preferences.getString(refreshTokenKey, "");
    }

    public long getExpirationTime() {
        // 0 when no expiration was saved, including after clearTokens or clearSession.
        return preferences.getLong(expirationTimeKey, 0L);
    }


}
