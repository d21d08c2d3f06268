package com.velvinor.neuedu.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.application.NeuEduApplication;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Small static helpers for text checks, price and number formatting, and the labels of the
 * recruitment codes.
 */
public class Tools {

    /**
     * Mainland mobile numbers: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * At least one letter, one digit and one other character.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[^A-Za-z\\d]).+$");

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * Two decimals, e.g. 5 gives "5.00" and 19.9 gives "19.90".
     */
    public static String formatDouble(double value) {
        // Locale.US keeps the decimal separator a '.', which spanStringForPrice looks for. Some
        // locales would write a comma.
        return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /**
     * The price with two decimals, the decimal part drawn smaller than the whole yuan, e.g. 19.9
     * reads "19.90" with ".90" at 70% size.
     */
    public static SpannableString spanStringForPrice(double price) {
        String text = formatDouble(price);
        SpannableString span = new SpannableString(text);
        int point = text.indexOf('.');
        // The span starts at the point, so the whole-yuan digits keep full size.
        span.setSpan(new RelativeSizeSpan(0.7f), point, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * The app's versionName, or "" if the package cannot be read.
     */
    public static String getCurrentVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The query parameters of a url (or of a bare "a=1&b=2" string) as a map; a key without "="
     * maps to "".
     */
    public static Map<String, String> urlSplit(String url) {
        Map<String, String> map = new HashMap<>();
        // Everything after the first '?' is the query. Without one, the whole text is parsed.
        int question = url.indexOf('?');
        String query = question >= 0 ? url.substring(question + 1) : url;
        for (String pair : query.split("&")) {
            // Empty pieces from "&&" or a trailing '&' are skipped.
            if (pair.length() == 0) {
                continue;
            }
            int equal = pair.indexOf('=');
            // Only the first '=' splits, so "a=b=c" maps "a" to "b=c". A repeated key keeps its
            // last value. Values are stored as written, without URL decoding.
            if (equal >= 0) {
                map.put(pair.substring(0, equal), pair.substring(equal + 1));
            } else {
                map.put(pair, "");
            }
        }
        return map;
    }

    /**
     * The label of an education code, which is an index into R.array.recruit_education_array (the
     * list the education pickers show); "" outside it.
     */
    public static String getEduString(int academic) {
        return arrayLabel(R.array.recruit_education_array, academic);
    }

    /**
     * The label of an experience code, an index into R.array.experience_array; "" outside it.
     */
    public static String getExpString(int experience) {
        return arrayLabel(R.array.experience_array, experience);
    }

    /**
     * The label of a salary code, an index into R.array.salary_array; "" outside it.
     */
    public static String getSalaryString(int salary) {
        return arrayLabel(R.array.salary_array, salary);
    }

    private static String arrayLabel(int arrayId, int index) {
        String[] labels = NeuEduApplication.getInstance().getResources().getStringArray(arrayId);
        // Codes outside the array, negatives included, give "" instead of an exception.
        return index >= 0 && index < labels.length ? labels[index] : "";
    }

    /**
     * Whole years from a "yyyy-MM-dd" birthday to today, or 0 when the text is not such a date.
     */
    public static int getAge(String birthday) {
        Date birth;
        try {
            // The default lenient parse rolls over out-of-range fields instead of failing.
            // NullPointerException is caught, so a null birthday gives 0.
            birth = new SimpleDateFormat("yyyy-MM-dd").parse(birthday);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        // Takes one year off when this year's birthday has not come yet. A birthday on the 15th,
        // checked on the 14th of the same month, counts one less than the year difference.
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * The password rule shown as "密码必须由字母数字特殊字符组成": letters, digits and special
     * characters must all appear. Length is checked by the callers.
     */
    public static boolean checkPwd(String pwd) {
        return pwd != null && PASSWORD.matcher(pwd).matches();
    }

    /**
     * Hides the middle four digits of an 11-digit number, e.g. "13812345678" gives
     * "138****5678"; other text is returned as it is.
     */
    public static String starPhone(String phone) {
        if (phone == null) {
            return null;
        }
        // Only a string of exactly 11 digits matches. Anything else comes back unchanged.
        return phone.replaceAll("^(\\d{3})\\d{4}(\\d{4})$", "$1****$2");
    }

    /**
     * The label of an order's course type: 1 lecture, 2 single course, 3 certification course,
     * 6 camp (学堂), 7 assessment, 8 assessment report, 9 question bank.
     */
    public static String getOrderCourseType(int courseType) {
        switch (courseType) {
            case 1:
                return "讲座";
            case 2:
                return "单课";
            case 3:
                return "认证课";
            case 6:
                return "学堂";
            case 7:
                return "测评";
            case 8:
                return "测评报告";
            case 9:
                return "题库";
            // Codes 4 and 5, like any unknown code, fall back to the generic label.
            default:
                return "课程";
        }
    }
}
