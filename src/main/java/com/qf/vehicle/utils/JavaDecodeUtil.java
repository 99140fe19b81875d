package com.qf.vehicle.utils;

public class JavaDecodeUtil {
	/**
	 * Builds an int from len bytes starting at b[offset]. When littleEndian is true the first byte
	 * is the lowest; when false it is the highest. For example, {0x12, 0x34} with offset 0 and
	 * len 2 gives 0x3412 when true and 0x1234 when false. len must stay at most 4, because Java
	 * int shifts use only the low 5 bits of the count.
	 */
	public static int byteArrToInt(byte[] b, int offset, int len,
            boolean littleEndian) {
        // 越界处理
        if (offset >= b.length - 1) return 0;
        // The guard above also returns 0 when offset is the last index, so a lone final byte
        // yields 0. It does not check offset + len, which callers must keep within b.
        int sum = 0;
        for (int i = 0; i < len; i++) {
            int bb = b[i + offset];
            // Undoes sign extension so each byte contributes 0 to 255.
            if (bb < 0) {
                bb += 256;
            }
            sum |= bb << (littleEndian ? i * 8 : (len - i - 1) * 8);
        }
        return sum;
	}
	
	/**
	 * Appends each nibble as a decimal number, high nibble first, then drops one leading '0'. For
	 * example, {0x01, 0x23} gives "0123" and then "123". A nibble above 9 appends two characters
	 * (0x0C gives "12"). An empty array makes the substring call throw.
	 */
	public static String bcd2Str(byte[] bytes) {
	  	     StringBuffer temp = new StringBuffer(bytes.length * 2);
	  	     
	  	     for (int i = 0; i < bytes.length; i++) {
	  	          temp.append((byte) ((bytes[i] & 0xf0) >>> 4));
	  	          temp.append((byte) (bytes[i] & 0x0f));
	  	     }
	  	     return temp.toString().substring(0, 1).equalsIgnoreCase("0") ? temp
	  	               .toString().substring(1) : temp.toString();
	}
	
	/**
	 * Packs character pairs into bytes, high nibble first. An odd length gets a leading '0', so
	 * "123" becomes {0x01, 0x23}. An empty string returns an empty array.
	 */
	public static byte[] str2Bcd(String asc) {
	    int len = asc.length();
	    int mod = len % 2;
	    if (mod != 0) {
	        asc = "0" + asc;
	        len = asc.length();
	    }
	    byte abt[] = new byte[len];
	    if (len >= 2) {
	        len = len / 2;
	    }
	    byte bbt[] = new byte[len];
	    abt = asc.getBytes();
	    int j, k;
	    for (int p = 0; p < asc.length() / 2; p++) {
	        if ((abt[2 * p] >= '0') && (abt[2 * p] <= '9')) {
	            j = abt[2 * p] - '0';
	        } else if ((abt[2 * p] >= 'a') && (abt[2 * p] <= 'z')) {
	            j = abt[2 * p] - 'a' + 0x0a;
	        } else {
	            j = abt[2 * p] - 'A' + 0x0a;
	        }
	        if ((abt[2 * p + 1] >= '0') && (abt[2 * p + 1] <= '9')) {
	            k = abt[2 * p + 1] - '0';
	        } else if ((abt[2 * p + 1] >= 'a') && (abt[2 * p + 1] <= 'z')) {
	            k = abt[2 * p + 1] - 'a' + 0x0a;
	        } else {
	            k = abt[2 * p + 1] - 'A' + 0x0a;
	        }
	        int a = (j << 4) + k;
	        byte b = (byte) a;
	        bbt[p] = b;
	    }
	    return bbt;
	}

	/**
     * 将byte[]类型的数据转化为十六进制表示形式
     * 
     * @param src
     * @return
     */
    public static final String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        // Null and empty input both return null, not "".
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Pads single-digit values so every byte takes exactly two lowercase characters. For
            // example, 0x0A becomes "0a".
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }
    
    /**
     * 将Unicode编码格式的数据转化为中文显示
     * 
     * @param src
     * @return
     */
    public static String unicode2string(String src) {
        // Null is treated as empty, so it returns "" through the check below.
        if (src == null) {
            src = "";
        }
        if (src.indexOf("\\u") == -1) {// 如果不是unicode码则原样返回
        	return src;
        }
        StringBuffer stringBuffer = new StringBuffer(100);
        // Reads fixed 6-character groups from index 0. The input must therefore be only
        // backslash-u escapes with four hex digits each. Any trailing remainder shorter than 6
        // characters is dropped. Backslash, u, 0, 0, 4, 1 yields 'A'.
        for (int i = 0; i <= src.length() - 6; i += 6) {
            String str = src.substring(i, i + 6);
            str = str.substring(2);
            int num = 0;
            for (int j = 0; j < str.length(); j++) {
                int charUnicode = Character.toLowerCase(str.charAt(j));

                switch (charUnicode) {
                    case 'a':
                        charUnicode = 10;
                        break;
                    case 'b':
                        charUnicode = 11;
                        break;
                    case 'c':
                        charUnicode = 12;
                        break;
                    case 'd':
                        charUnicode = 13;
                        break;
                    case 'e':
                        charUnicode = 14;
                        break;
                    case 'f':
                        charUnicode = 15;
                        break;

                    // Digits map to their hex values here. Uppercase letters were lowered
                    // above and match the cases before this one.
                    default:
                        charUnicode -= 48;
                        break;
                }

                num += charUnicode * (int) Math.pow(16, str.length() - j - 1);
            }
            stringBuffer.append((char) num);
        }
        return stringBuffer.toString();
    }
    
    /**
     * Reads one BCD byte as two decimal digits, for example 0x42 gives 42. Nibbles above 9 are not
     * rejected, so 0x1A gives 20.
     */
    public static final int bcd2int(byte b) {
        int one = 0;
        int two = 0;
        one = (b >> 4) & 0xf;
        two = b & 0xf;
        return 10 * one + two;
    }

}
