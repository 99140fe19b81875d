/*
 * Steering-key types, each carrying the integer code that is sent to and read from the MCU.
 * toIntType and toSteerType convert between the two.
 */
package com.qf.clientsdk.pojo;

public enum STEERTYPE {
    STEER_MINLOW(0),
    STEER_LOW(1),
    STEER_MID(2),
    STEER_TOP(3);
    private int sType = 0;

    STEERTYPE(int i) {
        this.sType = i;
    }

    public int toIntType() {
        return sType;
    }

    public static STEERTYPE toSteerType(int value) {
        switch (value) {
            case 0:
                return STEER_MINLOW;

            case 1:
                return STEER_LOW;

            case 2:
                return STEER_MID;

            case 3:
                return STEER_TOP;
        }

        // Any code outside 0–3 falls back to STEER_LOW, not STEER_MINLOW; for example -1 gives
        // STEER_LOW.
        return STEER_LOW;
    }
}
