/*
 * Hashes a string with MD5 and returns it as lowercase or uppercase hex, full or shortened.
 */
package app.util;

import java.security.MessageDigest;

public class Md5Util {
    public static String md5(String value, boolean upperCase, Integer length) {// 16：16位，其他：32位
        String md5Str = new String();
        try {
            MessageDigest digest = MessageDigest.getInstance("md5");
            // getBytes() uses the platform default charset, so the same text can hash differently
            // where that charset differs.
            digest.update(value.getBytes());
            byte[] byteArry = digest.digest();
            StringBuffer md5StrBuff = new StringBuffer("");
            for (int i = 0; i < byteArry.length; i++) {
                // Bytes are signed, so 256 is added to negatives (byte -1 becomes 255, printed
                // ff), and values below 16 get a leading 0 (10 prints 0a), keeping two digits per
                // byte.
                int c = byteArry[i];
                if (c < 0) {
                    c += 256;
                }
                if (c < 16) {
                    md5StrBuff.append("0");
                }
                md5StrBuff.append(Integer.toHexString(c));
            }
            md5Str = md5StrBuff.toString();
            if (length.intValue() == 16) {
                // 16 keeps hex chars 8 to 23 of the 32, the middle 16.
                md5Str = md5Str.substring(8, 24).toString();
                if (upperCase) {
                    md5Str = md5Str.toUpperCase();
                }
            }else{
                if (upperCase) {
                    md5Str = md5Str.toUpperCase();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("md5加密抛出异常！");
        }
        return md5Str;
    }
}
