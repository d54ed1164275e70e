/*
 * Static text helpers: date strings are parsed into Date objects or reformatted for display,
 * names, mobile numbers and years are checked by regular expression, amounts and countdowns are
 * formatted, and a raw text resource serves as a format template. No state is shared, and each
 * call builds its own SimpleDateFormat. isSameDate feeds isSameDay, and getFormattedString reads
 * its template through readRawResource.
 */
package com.ixdenix.sdk.wallet.customer.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TextUtil {
    public static Date parseIsoDate(String _date_) {
        try {
            // Text from the last '.' on is cut off, which drops fractional seconds and any zone
            // suffix, and the rest is read as UTC; a ParseException yields null. Without a '.',
            // substring gets -1 and throws StringIndexOutOfBoundsException, which this catch does
            // not handle.
            int index = _date_.lastIndexOf(".");
            _date_ = _date_.substring(0, index);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            df.setTimeZone(TimeZone.getTimeZone("UTC"));

            return df.parse(_date_);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatIsoDateTime(String _date_) {
        String result = _date_;

        try {
            // Parses as parseIsoDate does, then prints a 12-hour time in the default zone; a parse
            // failure returns the input unchanged. For example, 14:05 UTC on a device at UTC+6
            // prints 08:05 PM.
            int index = _date_.lastIndexOf(".");
            _date_ = _date_.substring(0, index);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = df.parse(_date_);

            SimpleDateFormat targetDF = new SimpleDateFormat("hh:mm a, dd MMM yyyy");
            targetDF.setTimeZone(TimeZone.getDefault());

            return targetDF.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String formatIsoDate(String _date_) {
        String result = _date_;

        try {

            // The whole string must fit this pattern, including three millisecond digits and a
            // literal Z, so UTC comes only from setTimeZone. Only the day is printed, in the
            // default zone, so 23:30 UTC at UTC+6 shows the next day.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = df.parse(_date_);

            SimpleDateFormat targetDF = new SimpleDateFormat("dd MMM yyyy");
            targetDF.setTimeZone(TimeZone.getDefault());

            return targetDF.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String formatIsoDateTimeAmPm(String _date_) {
        String result = _date_;
        try {
            int index = _date_.lastIndexOf(".");
            _date_ = _date_.substring(0, index);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = df.parse(_date_);

            // Locale.US keeps the AM/PM marker in English, and the pattern puts it right after the
            // minutes, as in 08:05PM followed by a space, a comma and the date.
            SimpleDateFormat targetDF = new SimpleDateFormat("hh:mma , dd MMM yyyy", Locale.US);
            targetDF.setTimeZone(TimeZone.getDefault());

            return targetDF.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }


    public static String capitalize(String str) {
        String result = str;
        // Only the first character changes, so "hello world" becomes "Hello world"; null and empty
        // strings pass through as given.
        if (str != null && !str.isEmpty()) {
            char firstCapitalChar = Character.toUpperCase(str.charAt(0));
            result = firstCapitalChar + str.substring(1);
        }

        return result;
    }

    public static String formatAmount(double amt) {
        String res = String.valueOf(amt);
        // Zero is handled apart because the pattern would print it as .00, while String.valueOf
        // gives 0.0. Other values get US grouping and two decimals, so 1234.5 becomes 1,234.50.
        if (amt == 0){
            return res;
        }else {
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
            formatter.applyPattern("#,###.00");
            res = formatter.format(amt);
            return res;
        }
    }

    public static boolean isEqualOrNull(String str1, String str2) {
        // If both are null the result is still false; otherwise this is plain string equality.
        if (str1 == null || str2 == null)
            return false;

        return (str1 == str2 || str1.equals(str2) || str2.equals(str1));
    }

    public static boolean isValidName(String name) {
        // matches needs the whole string to fit: 3 to 30 characters, each a letter in either case,
        // a hyphen, a dot or whitespace. A null name throws NullPointerException.
        return name.matches("^[a-zA-Z-.\\s]{3,30}+");
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isValidMobileNumber(String mobileNumber) {
        // Accepts exactly 11 digits: 01, then 1 or 5 to 9, then eight more digits. Null or empty
        // input fails before the regex runs.
        return !TextUtils.isEmpty(mobileNumber) && mobileNumber.matches("^01[15-9]\\d{8}$");
    }

    /**
     * <p>Checks if two calendars represent the same day ignoring time.</p>
     *
     * @param cal1 the first calendar, not altered, not null
     * @param cal2 the second calendar, not altered, not null
     * @return true if they represent the same day
     * @throws IllegalArgumentException if either calendar is <code>null</code>
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }


    /**
     * <p>Checks if two dates are on the same day ignoring time.</p>
     *
     * @param date1 the first date, not altered, not null
     * @param date2 the second date, not altered, not null
     * @return true if they represent the same day
     * @throws IllegalArgumentException if either date is <code>null</code>
     */
    public static boolean isSameDate(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        // Both calendars use the default zone, so this compares days as the device's local time
        // sees them.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        return isSameDay(cal1, cal2);
    }


    public static boolean isValidYear(String year) {
        return !TextUtils.isEmpty(year) && year.matches("[0-9]{4}");
    }


    public static Date parseRfc1123Date(String _date_){
        Date result = null;

        try {
            // zzz reads the zone name in the text, and Locale.US supplies the English day and
            // month names; a parse failure returns null.
            String rfc1123DateFormat = "EEE, dd MMM yyyy HH:mm:ss zzz";
            SimpleDateFormat df = new SimpleDateFormat(rfc1123DateFormat, Locale.US);
            df.setTimeZone(TimeZone.getTimeZone("GMT"));

            result = df.parse(_date_);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String getFormattedString(Context ctx, String key) {
        String file = readRawResource(ctx);
        // The file's whole text is the template and key is its one argument, so Hello %s with key
        // x gives Hello x. A literal percent sign in the file must appear as %%.
        return String.format(file, key);
    }


    public static String readRawResource(Context ctx) {
        StringBuilder content = new StringBuilder();

        final Resources resources = ctx.getResources();
        // If the resource is missing, getIdentifier returns 0 and openRawResource then throws
        // Resources.NotFoundException.
        final InputStream inputStream = resources.openRawResource(resources.getIdentifier("portwallet", "raw", ctx.getPackageName()));

        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

        String line;
        try {
            while ((line = bufferedReader.readLine()) != null) {
                // readLine drops line endings, so lines are joined with nothing between them:
                // lines a and b give ab.
                content.append(line);
            }
        } catch (Exception e) {
            // return whatever was read so far
        } finally {
            try {
                bufferedReader.close();
            } catch (Exception e) {
                // nothing more to do
            }
        }
        return content.toString();
    }

    public static String formatCountdown(Context ctx, int resource, long milis) {
        SimpleDateFormat countdownFormat = new SimpleDateFormat("mm:ss", Locale.US);
        // UTC stops the default zone's offset from shifting the minutes. Hours are not shown, so
        // 125000 ms and 3725000 ms both give 02:05. The string resource needs one placeholder for
        // this value.
        countdownFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return ctx.getString(
                resource,
                countdownFormat.format(new Date(milis))
        );
    }
}
