/*
 * Static helpers that split numbers into bytes and back, render bytes as hex or decimal text, and
 * convert between strings and bytes with a chosen charset. Byte order differs by method:
 * bytesToInt, bytes2Int and int2Bytes treat index 0 as the lowest byte. bytesToLong, byteToLong,
 * shortToInt and int2BytesHigh put the highest byte first. The tuner factories use int2Bytes to
 * split frequencies and ByteToString to log frames.
 */
package com.qf.clientsdk.utils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;

public class ByteTool {
    public static final String DEFAULT_ENCODE = "UTF-8";

    /**
     * 获取byte数组
     *
     * @param value  byte数组
     * @param offset 开始位置
     * @param length 结束位置（包含）
     * @return byte数组
     */
    public static byte[] getByteFrom(byte[] value, int offset, int length) {
        // length is an inclusive end index, so offset 2 with length 4 copies the three bytes at 2,
        // 3 and 4. An end below offset minus one gives a negative size and throws.
        byte[] result = new byte[length - offset + 1];
        for (int i = 0; i < result.length; i++) {
            result[i] = value[i + offset];
        }

        return result;
    }

    /**
     * 把byte array转为 int（低位在前）
     *
     * @param bytes
     * @return
     */
    public static int bytesToInt(byte[] bytes) {
        int addr = 0;
        // Walks from the last byte so index 0 ends up lowest: {0x34, 0x12} gives 0x1234. With more
        // than four bytes the highest-index bytes are shifted out; an empty array gives 0.
        for (int i = bytes.length - 1; i >= 0; i--) {
            addr <<= 8;
            addr |= (bytes[i] & 0xff);
        }
        return addr;
    }

    /*
     * 把byte array转为 long
     */
    public static long bytesToLong(byte[] bytes) {
        long addr = 0;
        // Byte i lands at bit 56 - 8i, so the first byte is the highest and a short array is
        // aligned to the top: {0x01} gives 0x0100000000000000. Each shifted value is also printed
        // to standard output.
        for (int i = 0; i < bytes.length; i++) {
            System.out.println((long) (bytes[i] & 0xff) << (64 - (i + 1) * 8));
            addr |= (long) (bytes[i] & 0xff) << (64 - (i + 1) * 8);
        }
        return addr;
    }

    public static void main(String[] args) {
        long addr = bytesToLong(new byte[]{-2, -86, 19, 35, -27, 118, 36, 102});
        System.out.println(addr);
    }

    /*
     * byte转hex
     */
    public static String byteToHexString(byte b) {
        // Masking with 0xFF stops sign extension, and no leading zero is added: (byte) -2 gives
        // "fe" and 5 gives "5".
        return Integer.toHexString(b & 0xFF);
    }

    /*
     * byte转hex
     */
    public static String byteToHexString(byte[] bytes, int index) {
        if (index > bytes.length - 1 || index < 0)
            throw new ArrayIndexOutOfBoundsException();

        return byteToHexString(bytes[index]);
    }

    /*
     * byte[]转16进制拼接的String
     */
    public static String ByteToString(byte[] bytes) {
        // A null array gives the text "null"; otherwise each byte is followed by a space, so
        // {0x07, 0x40} gives "7 40 " with a trailing space.
        String strRet = "null";
        if (bytes != null) {
            strRet = "";
            for (int i = 0; i < bytes.length; i++) {
                strRet = strRet + ByteTool.byteToHexString(bytes[i]) + " ";
            }
        }
        return strRet;
    }

    /**
     * 把byte array SourceID转为 String
     */
    public static String jdsByteToString(byte[] b) {

        // Bytes are joined with no separator or padding, so {0x0A, 0x01} gives "a1"; null gives an
        // empty string.
        StringBuffer sb = new StringBuffer();
        if (b != null) {
            for (int i = 0; i < b.length; i++) {
                sb.append(ByteTool.byteToHexString(b[i]));
            }
        }
        return sb.toString();
    }

    /*
     * 把数组中指定位置的byte转为无符号int
     */
    public static int byteToInt(byte[] bytes, int index) {
        if (index > bytes.length - 1 || index < 0)
            throw new ArrayIndexOutOfBoundsException();

        return byteToInt(bytes[index]);
    }

    /*
     * 从指定位置读取8个byte（高位在前）转为long
     */
    public static long byteToLong(byte[] bytes, int index) {
        if (index + 8 > bytes.length || index < 0)
            throw new ArrayIndexOutOfBoundsException();

        // Reads two big-endian 32-bit halves, then masks each to 0xFFFFFFFFL before combining;
        // without the mask, a low half with its top bit set would sign-extend and fill the upper
        // 32 bits with ones.
        int high = byteToInt(bytes, index) << 24 | byteToInt(bytes, index + 1) << 16
                | byteToInt(bytes, index + 2) << 8 | byteToInt(bytes, index + 3);
        int low = byteToInt(bytes, index + 4) << 24 | byteToInt(bytes, index + 5) << 16
                | byteToInt(bytes, index + 6) << 8 | byteToInt(bytes, index + 7);
        return (low & 0xFFFFFFFFL) | ((high & 0xFFFFFFFFL) << 32);
    }

    /*
     * 从指定位置读取2个byte（高位在前）转为无符号int
     */
    public static int shortToInt(byte[] bytes, int index) {
        if (index + 2 > bytes.length || index < 0)
            throw new ArrayIndexOutOfBoundsException();

        // {0x12, 0x34} gives 0x1234, and the result is always 0 to 65535.
        int high = (bytes[index] & 0xFF) << 8;
        return (high | (bytes[index + 1] & 0xFF)) & 0xFFFF;
    }

    /*
     *  取int的第二个字节（bit 8~15）
     */
    public static byte readIntTwo(int a) {
        return (byte) (a >> 8);
    }

    /**
     * 把int转为byte
     *
     * @param value bytes整形的数据
     * @return
     */
    public static byte[] int2Bytes(int value, int byteNum) {
        byte[] ret = new byte[byteNum];
        for (int i = 0; i < byteNum; i++) {
            // Byte i holds bits 8i to 8i+7, low byte first: 0x222E with byteNum 2 gives {0x2E,
            // 0x22}, and bits beyond byteNum bytes are dropped.
            ret[i] = (byte) ((value >> 8 * i) & 0xFF);
        }
        return ret;
    }

    /**
     * 把int转为byte，数组高低位反转
     *
     * @param value bytes整形的数据
     * @return
     */
    public static byte[] int2BytesHigh(int value, int byteNum) {
        byte[] ret = new byte[byteNum];
        // Fills from the end, so the same bytes come out high first: 0x222E gives {0x22, 0x2E}.
        for (int i = 0, j = byteNum - 1; i < byteNum; i++, j--) {
            ret[j] = (byte) ((value >> 8 * i) & 0xFF);
        }

        return ret;
    }

    /**
     * 将byte数组转为int
     *
     * @param bytes
     * @return
     */
    public static int bytes2Int(byte[] bytes) {
        // Gives the same low-byte-first result as bytesToInt.
        int addr = 0;
        for (int i = bytes.length - 1; i >= 0; i--) {
            addr <<= 8;
            addr |= (bytes[i] & 0xFF);
        }
        return addr;
    }

    /**
     * 反转数组，返回新数组
     *
     * @param array
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <T> T invertArray(T array) {
        // Uses reflection so primitive arrays work too; the input is copied first and left
        // unchanged, and for odd lengths the middle element stays put.
        int len = Array.getLength(array);
        Object ret = Array.newInstance(array.getClass().getComponentType(), len);
        System.arraycopy(array, 0, ret, 0, len);
        for (int i = 0; i < len / 2; i++) {
            Object tmp = Array.get(ret, i);
            int j = len - i - 1;
            Array.set(ret, i, Array.get(ret, j));
            Array.set(ret, j, tmp);
        }
        return (T) ret;
    }

    /**
     * 将byte转为无符号int
     *
     * @param value
     * @return
     */
    public static int byteToInt(byte value) {
        return value & 0xFF;
    }

    /**
     * 把string转为byte[]，不定义编码
     *
     * @param value
     * @return
     */
    public static byte[] stringToByte(String value) {
        return stringToByte(value, DEFAULT_ENCODE);
    }

    /**
     * 把string转为byte[]，定义编码
     *
     * @param value
     * @param encode "utf-8","gbk","gb2312"...
     * @return
     */
    public static byte[] stringToByte(String value, String encode) {
        try {
            return value.getBytes(encode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only when the charset name is unsupported; it falls back to the platform default
        // charset.
        return value.getBytes();
    }

    public static byte[] byteLen(byte[] value, int length) {
        byte[] ret = new byte[length];
        int arrayLen = value.length;
        int len = length - arrayLen;
        if(len>=0){
            // A shorter input is right-aligned with leading zeros, so {1, 2} at length 4 gives {0,
            // 0, 1, 2}; a longer one keeps its first length bytes.
            System.arraycopy(value,0,ret,len,arrayLen);
        }else{
            System.arraycopy(value,0,ret,0,length);
        }

        return ret;
    }

    /**
     * 将byte[]转为String，不定义编码
     *
     * @param value
     * @return
     */
    public static String byteToString(byte[] value) {
        return byteToString(value, DEFAULT_ENCODE);
    }

    /**
     * 将byte[]转为String，定义编码
     *
     * @param value
     * @param encode
     * @return
     */
    public static String byteToString(byte[] value, String encode) {
        try {
            return new String(value, encode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Used only when the charset name is unsupported, decoding with the platform default
        // charset.
        return new String(value);
    }

    /*
     * 把每个byte的十进制值拼接为版本号
     */
    public static String byteToVersion(byte[] value) {
        StringBuffer sb = new StringBuffer();
        for (byte b : value) {
            // Signed decimal with no separator: {1, 2, 3} gives "123" and 0x80 gives "-128".
            sb.append(String.valueOf(b));
        }
        return sb.toString();
    }

    /*
     * 把byte数组转为以'.'分隔的地址
     */
    public static String byteToAddr(byte[] value, int offset, int count) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < count; i++) {
            // Unsigned decimal joined by dots, with none after the last: {0x01, 0xFF} gives
            // "1.255".
            sb.append(String.valueOf(byteToInt(value[i + offset])));
            if (i != count - 1) {
                sb.append('.');
            }
        }
        return sb.toString();
    }

    /*
     * 把byte数组转为以'-'分隔的MAC地址
     */
    public static String byteToMac(byte[] value, int offset, int count) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < count; i++) {
            // Hex is unpadded, so 0x0A gives "a" rather than "0a".
            sb.append(String.valueOf(byteToHexString(value[i + offset])));
            if (i != count - 1) {
                sb.append('-');
            }
        }
        return sb.toString();
    }

    /*
     * 把每个byte的十进制值拼接为版本号
     */
    public static String byteToMadVersion(byte[] value) {
        StringBuffer sb = new StringBuffer();
        for (byte b : value) {
            sb.append(String.valueOf(b));
        }
        return sb.toString();
    }

    public static boolean isMatch(byte src, int target) {
        // src is sign-extended before comparing, so (byte) 0xFF matches -1 but not 255.
        return src == target;
    }

    public static boolean isMatchSingle(byte src, int mask) {
        // True when any bit of mask is set in src.
        return (src & mask) != 0;
    }

    public static boolean isMatchZero(byte src) {
        return byteToInt(src) == 0;
    }


}
