/*
 * Turns an error described by a status number, a code string and a title into a message for the
 * user. getLocalizedMessage picks one of two builders by language. Each builder branches first on
 * status and then on code, and returns a fixed string, the title, or a generic fallback. The
 * fields are set through setters or by deserialization, and the subclasses in this package reuse
 * the same logic unchanged.
 */
package com.ixdenix.sdk.wallet.customer.model.api.errors;

import android.text.TextUtils;

public class ApiError {

    /**
     * Read only by toString; no getter or setter exposes it.
     */
    private String id;
    private String code;
    /**
     * Defaults to 0, which matches none of the status branches, so an error whose status is never
     * set goes straight to the title or fallback path.
     */
    private int status = 0;
    private String title;

    public ApiError() {
    }

    /**
     * Mirrors buildEnglishMessage for the same statuses and codes, except that its title fallback
     * is an else-if reached only when the status is outside 401, 403, 404 and 422; an unmatched
     * code under one of those four goes straight to the final string.
     */
    private String buildBengaliMessage() {
        if (getStatus() == 401) {
            return "\u0995\u09be\u09b0\u09bf\u0997\u09b0\u09bf \u09a4\u09cd\u09b0\u09c1\u099f\u09bf!";
        } else if (getStatus() == 403) {
            // code must be non-null whenever status is 403, 404 or 422, because contentEquals is
            // called on it; the same holds in buildEnglishMessage.
            if (getCode().contentEquals("403001")) {
                // Codes 403001 and 422001 return the title as it is, which may be null.
                return title;
            } else if (getCode().contentEquals("403017")) {
                return "\u09aa\u09bf\u09a8 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0\u099f\u09bf \u09ad\u09c1\u09b2";
            } else if (getCode().contentEquals("403005")) {
                return "\u0985\u0995\u09be\u09b0\u09cd\u09af\u0995\u09b0 \u0987\u0989\u099c\u09be\u09b0";
            } else if (getCode().contentEquals("403006")) {
                return "\u0985\u0995\u09be\u09b0\u09cd\u09af\u0995\u09b0 \u098f\u099c\u09c7\u09a8\u09cd\u099f";
            } else if (getCode().contentEquals("403008")) {
                return "\u0985\u0995\u09be\u09b0\u09cd\u09af\u0995\u09b0 \u09ae\u09be\u09b0\u09cd\u099a\u09c7\u09a8\u09cd\u099f";
            } else if (getCode().contentEquals("403014")) {
                return "\u09ad\u09c1\u09b2 \u09aa\u09b0\u09bf\u09ae\u09be\u09a3";
            }
        } else if (getStatus() == 404) {
            if (getCode().contentEquals("404002") || getCode().contentEquals("404004")) {
                return "\u0987\u0989\u099c\u09be\u09b0 \u0996\u09c1\u0981\u099c\u09c7 \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf";
            }
        } else if (getStatus() == 422) {
            if (getCode().contentEquals("422002") || getCode().contentEquals("422012")) {
                return "\u0987\u0989\u099c\u09be\u09b0 \u0986\u0997\u09c7 \u09a5\u09c7\u0995\u09c7\u0987 \u0986\u099b\u09c7";
            } else if (getCode().contentEquals("422024")) {
                return "\u0985\u09aa\u09b0\u09cd\u09af\u09be\u09aa\u09cd\u09a4 \u09ac\u09cd\u09af\u09be\u09b2\u09be\u09a8\u09cd\u09b8";
            } else if (getCode().contentEquals("422009")) {
                return "\u0985\u0995\u09be\u09b0\u09cd\u09af\u0995\u09b0 \u0987\u0989\u099c\u09be\u09b0";
            } else if (getCode().contentEquals("422020")) {
                return "\u09b2\u09c7\u09a8\u09a6\u09c7\u09a8\u099f\u09bf \u09b8\u09ae\u09cd\u09aa\u09a8\u09cd\u09a8 \u0995\u09b0\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf";
            } else if (getCode().contentEquals("422001")) {
                return title;
            }
        } else if (!TextUtils.isEmpty(title)) {
            return title;
        }
        return "\u0995\u09cb\u09a8 \u0995\u09bf\u099b\u09c1 \u09ad\u09c1\u09b2 \u09b9\u09df\u09c7\u099b\u09c7!";
    }

    /**
     * Example: status 403 with code 403017 returns PIN is incorrect, while status 422 with code
     * 422099 matches no inner branch and falls to the title check below.
     */
    private String buildEnglishMessage() {
        if (getStatus() == 401) {
            return "Authorization Error!";
        } else if (getStatus() == 403) {
            if (getCode().contentEquals("403001")) {
                return title;
            } else if (getCode().contentEquals("403017")) {
                return "PIN is incorrect";
            } else if (getCode().contentEquals("403005")) {
                return "Invalid user type";
            } else if (getCode().contentEquals("403006")) {
                return "Invalid agent type";
            } else if (getCode().contentEquals("403008")) {
                return "Invalid merchant type";
            } else if (getCode().contentEquals("403014")) {
                return "Invalid amount";
            }
        } else if (getStatus() == 404) {
            if (getCode().contentEquals("404002") || getCode().contentEquals("404004")) {
                return "User not found";
            }
        } else if (getStatus() == 422) {
            if (getCode().contentEquals("422002") || getCode().contentEquals("422012")) {
                return "User already exists";
            } else if (getCode().contentEquals("422024")) {
                return "Insufficient Balance";
            } else if (getCode().contentEquals("422009")) {
                return "Invalid User";
            } else if (getCode().contentEquals("422020")) {
                return "Transaction failed";
            } else if (getCode().contentEquals("422001")) {
                return title;
            }
        }
        // Reached by every unmatched status or code, so status 422 with an unknown code and the
        // title Bad request returns Bad request; a null or empty title gives the fixed fallback.
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        return "Sorry, something went wrong. Please try again later.";
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns error message in specified language.
     * The message is chosen from the HTTP status and the error code.
     *
     * @param local 2 letter language code, For English, send "en"
     *
     * @return error message
     */
    public String getLocalizedMessage(String local) {
        // Only the exact lowercase string en selects English; null, empty, EN or any other code
        // such as bn goes to buildBengaliMessage.
        if (!TextUtils.isEmpty(local) && local.contentEquals("en")) {
            return buildEnglishMessage();
        } else {
            return buildBengaliMessage();
        }
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints all four base fields; fields added by subclasses, such as the cause in
     * UnAuthorizedError, do not appear.
     */
    @Override
    public String toString() {
        return "ApiError{" +
                "id='" + id + '\'' +
                ", code='" + code + '\'' +
                ", status=" + status +
                ", title='" + title + '\'' +
                '}';
    }
}
