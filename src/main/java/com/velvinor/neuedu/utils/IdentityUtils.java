package com.velvinor.neuedu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks of mainland resident identity card numbers (GB 11643).
 */
public class IdentityUtils {

    /**
     * Weights of the first 17 digits for the check digit.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * The check character for each value of the weighted sum mod 11.
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * Province-level codes that open a number (11 Beijing ... 65 Xinjiang, 71 Taiwan, 81 Hong
     * Kong, 82 Macau, 91 abroad).
     */
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
            + "50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    /**
     * True for an 18-character number (17 digits and a check digit or X, lower case x accepted)
     * whose province code, birth date and check character are valid, or for an old 15-digit
     * number whose province code and birth date (19yyMMdd) are valid. For example
     * "11010519491231002X" passes and "110105194912310021" fails on the check character.
     */
    public static boolean checkIDCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Trimming and upper-casing first lets surrounding spaces and a lower case x pass.
        String id = idCard.trim().toUpperCase();
        if (id.matches("^\\d{17}[\\dX]$")) {
            // Characters 7 to 14 are the birth date as yyyyMMdd.
            if (!validProvince(id) || !validDate(id.substring(6, 14))) {
                return false;
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                // Only the first 17 characters, all digits by the regex, enter the sum. The
                // remainder mod 11 picks the expected 18th character.
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            return CHECK_CODES[sum % 11] == id.charAt(17);
        }
        if (id.matches("^\\d{15}$")) {
            // A 15-digit number has a two-digit year, read as 19yy, and no check character.
            return validProvince(id) && validDate("19" + id.substring(6, 12));
        }
        return false;
    }

    private static boolean validProvince(String id) {
        return PROVINCES.contains("," + id.substring(0, 2) + ",");
    }

    /**
     * A real calendar date in yyyyMMdd, from 1900-01-01 up to today.
     */
    private static boolean validDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing refuses dates such as day 31 of month 2 instead of rolling them into
        // the next month.
        format.setLenient(false);
        Date date;
        try {
            date = format.parse(yyyyMMdd);
        } catch (ParseException e) {
            return false;
        }
        // Years before 1900 and birth dates after the current moment are refused.
        return Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900 && !date.after(new Date());
    }
}
