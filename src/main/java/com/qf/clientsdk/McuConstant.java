/*
 * Protocol constants for the MCU link: command bytes for each direction, frame markers and byte
 * offsets, and nested classes holding the subcommand byte that follows a command. In the shown
 * code, DefaultMcuProessor sends 0x18 and 0x19 with their subcommand classes and matches incoming
 * 0x21, 0x22 and 0x23. QFTunerManager wraps tuner commands for the non-9863 module in 0x18.
 */
package com.qf.clientsdk;

public class McuConstant {

     /**
      * 0x17 is defined twice, here and as CMD_MCU2ARM_AUDIO_TYPE, so the direction decides which
      * meaning applies.
      */
     public static final int CMD_ARM2MCU_AUDIO = 0x15; // 调音
     public static final int CMD_ARM2MCU_AUDIO_STATE_GET = 0x17; // 调音状态获取
    public static final int CMD_ARM2MCU_HEADLIGHT = 0x16;

    public static final int VOLUME_DATA_LENGTH = 0X08;

    public static final int MCU_CMD_MIN_LENGTH = 0X08;

    /**
     * The two header bytes differ only in direction: 0xFD for ARM to MCU and 0xFE for MCU to ARM.
     */
    public static final int MCU_HEADER_ARM2MCU = 0XFD;

    public static final int MCU_HEADER_MCU2ARM = 0XFe;

    public static final int MCU_CMD_STARTCODE = 0xFF;

    /**
     * Frame type values 0, 1 and 2; the type byte sits at CMD_TYPE_INDEX, which is 4.
     */
    public static final int CMD_TYPE_CONTROL = 0;

    public static final int CMD_TYPE_REQUEST = 1;

    public static final int CMD_TYPE_ACK = 2;

    /**
     * By these offsets, a frame holds its length at byte 3, type at 4, control at 5 and data from
     * 6. The minimum length of 8 leaves room for at least two data bytes.
     */
    public static final int CMD_TYPE_INDEX = 4;

    public static final int CMD_CONTROL_INDEX = 5;

    public static final int CMD_DATA_INDEX = 6;

    public static final int CMD_DATA_LENGTH_INDEX = 3;

    public static final int MCU_CHECKSUM_START_OFFSET = 3;

    public static final int MCU_CHECKSUM_START_INDEX = 1;

    //MCU->ARM
    public static final int CMD_MCU2ARM_AUDIO_TYPE = 0x17; // 调音状态获取
    public static final int CMD_MCU2ARM_CANBUS = 0x41;
    public static final int CMD_MCU2ARM_TUNER = 0x21;
    public static final int CMD_MCU2ARM_KEYCODE = 0x20; // mcu上报的图标按键
    public static final int CMD_MCU2ARM_HEADLIGHT = 0x22;
    public static final int CMD_MCU2ARM_HANDBRAKE = 0x23; // mcu上报的手刹命令
    public static final int CMD_MCU2ARM_ACC_STATUS = 0x24;
    public static final int CMD_MCU2ARM_VERSION = 0x25;        //mcu上报参数
    /**
     * 0x19 is also the value of CMD_ARM2MCU_MISC_C19_TYPE_GET; here it is the MCU-to-ARM
     * direction.
     */
    public static final int CMD_MCU2ARM_MISC_C19_TYPE = 0x19;

    //mcu uart通道
    public static final int CMD_ARM2MCU_ANDROID_STATUS = 0x10;
    public static final int CMD_ARM2MCU_POWEROFF = 0x11;
    public static final int CMD_ARM2MCU_RECOVERY = 0x12;
    public static final int CMD_ARM2MCU_CANBUS = 0x40;
    public static final int CMD_ARM2MCU_UPGRADE_START = 0x30;  //升级开始命令
    public static final int CMD_ARM2MCU_UPGRADE_END = 0x33;  //升级结束命令
    public static final int CMD_MCU2ARM_UPGRADE_INFO = 0x31;
    public static final int CMD_MCU2ARM_UPGRADE_FAIL = 0x32;

    /**
     * 0x18 is the shared set command; the first payload byte, taken from CID_OX18_Data, selects
     * what is set.
     */
    public static final int CMD_ARM2MCU_MISC_C18_TYPE_SET = 0x18;      //arm->mcu 报文值类型值模式：发码-录制键值|功放音量|启动arm|启动or关闭mcu
    /**
     * 0x19 is the matching query command; its first payload byte comes from CID_OX19_Data.
     */
    public static final int CMD_ARM2MCU_MISC_C19_TYPE_GET = 0x19;      //arm获取mcu 箭头键值编码录制模式 0x19 0x01


    /**
     * Subcommand under 0x17 for the mute state.
     */
    public static class CID_OX17_Data {
        public static final byte MUTE_STATE_TYPE = 0x01;
    }

    /**
     * The type Cid 0 x 1 a data.
     */
    public static class CID_OX1A_Data {
        /**
         * Camera keypad codes 0x01 to 0x0b, grouped under 0x1A by the class name.
         */
        public static final byte CAMERA_360_KEY_POWER = 0x01;
        public static final byte CAMERA_360_KEY_BACK = 0x02;
        public static final byte CAMERA_360_KEY_VIEW_LEFT = 0x03;
        public static final byte CAMERA_360_KEY_VIEW_RIGHT = 0x04;
        public static final byte CAMERA_360_KEY_VIEW_FRONT = 0x05;
        public static final byte CAMERA_360_KEY_VIEW_BACK = 0x06;
        public static final byte CAMERA_360_KEY_UP = 0x07;
        public static final byte CAMERA_360_KEY_DOWN = 0x08;
        public static final byte CAMERA_360_KEY_LEFT = 0x09;
        public static final byte CAMERA_360_KEY_RIGHT = 0x0a;
        public static final byte CAMERA_360_KEY_OK = 0x0b;



    }
    /**
     * The type Cid 0 x 18 data.
     */
    public static class CID_OX18_Data {
        /**
         * First data byte after command 0x18.
         */
        public static final byte SET_STEER_KEY = 0x01;
        /**
         * The same number, 0x02, is used by GET_AMP_POWER_VOL, so a volume set and its readback
         * share a subcommand value.
         */
        public static final byte SET_AWM_POWER_VOL = 0x02;
        public static final byte SET_ARM_REBOOT = 0x03;

        /**
         * There is no 0x04 entry in this set; 0x03 is followed by 0x05.
         */
        public static final byte SET_CAN_UART_BPS = 0x05;
        public static final byte SET_RESET_AUDIO = 0x06;

        /**
         * Subcommand 0x07 under 0x18.
         */
        public static final byte SET_REQUEST_PLUGIN_TUNER = 0x07;//主动上发tuner使用权 -> 当前模式


    }

    /**
     * The type Cid 0 x 19 data.
     */
    public static class CID_OX19_Data {
        /**
         * First data byte after query 0x19.
         */
        public static final byte GET_STEER_KEY = 0x01;
        /**
         * Read back right after setPowerAmpVol sends its 0x02 set.
         */
        public static final byte GET_AMP_POWER_VOL = 0x02;

    }
}
