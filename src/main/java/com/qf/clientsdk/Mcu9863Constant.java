/*
 * Tuner command bytes for the 9863 module. Incoming 0xB0 to 0xB3 are routed to the tuner
 * presenter; 0xA0 to 0xA2 are named as ARM-to-MCU settings.
 */
package com.qf.clientsdk;

public class Mcu9863Constant {

    public final static int CMD_MCU2ARM_TUNER_INFO = 0xB0;
    public final static int CMD_MCU2ARM_TUNER_RDS_PS_INFO = 0xB1;
    public final static int CMD_MCU2ARM_TUNER_RDS_RT_INFO = 0xB2;
    public final static int CMD_MCU2ARM_TUNER_ST_INFO = 0xB3;

    public final static int CMD_ARM2MCU_TUNER_SETTING_TUNE = 0xA0;
    public final static int CMD_ARM2MCU_TUNER_SETTING_LOC_AND_ST = 0xA1;
    public final static int CMD_ARM2MCU_TUNER_SETTING_RDS = 0xA2;
}
