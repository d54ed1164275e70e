/*
 * Holds a wallet's balance and lock state read from JSON, plus a timeOffset that the caller sets,
 * since it has no @Expose. A lock is in one of three states: not locked, locked with no
 * lockExpiresAt (indefinite), or locked with an expiry that getLockRemainingSeconds turns into a
 * countdown.
 */
package com.ixdenix.sdk.wallet.customer.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;

public final class Wallet {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    @Expose
    @SerializedName("is_locked")
    private boolean locked;

    @Expose
    @SerializedName("locked_at")
    private String lockedAt;

    @Expose
    @SerializedName("lock_expires_at")
    private String lockExpiresAt;

    private long timeOffset;

    public double getAmount() {
        return amount;
    }

    /**
     * Takes the parsed expiry's getTime(), subtracts timeOffset and truncates to whole seconds;
     * for example, 1,700,000,090,000 minus 1,700,000,000,000 gives 90. It returns 0 when there is
     * no expiry or when parsing throws, and a negative number once timeOffset is past the expiry.
     */
    public int getLockRemainingSeconds() {
        int remain = 0;
        try {
            if (hasLockExpiry()) {
                remain = Long.valueOf((TextUtil.parseIsoDate(getLockExpiresAt()).getTime() - getTimeOffset()) / 1000L).intValue();
            }
        } catch (Exception ignored) {
        }
        return remain;
    }

    public String getLockExpiresAt() {
        return lockExpiresAt;
    }

    public long getTimeOffset() {
        return timeOffset;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isLockedIndefinitely() {
        return isLocked() && getLockExpiresAt() == null;
    }

    public boolean hasLockExpiry() {
        return isLocked() && getLockExpiresAt() != null;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }
}
