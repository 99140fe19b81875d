package com.qf.vehicle.defines;

/**
 * Byte codes for key states and key functions.
 */
public class VehicleKeyDefine {

    /**
     * Whether a key is released, pressed or held long.
     */
    public interface KeyStatus {
        byte up = 0x00;
        byte down = 0x01;
        byte long_click = 0x02;
    }

    /**
     * Codes are not in order. They span 0x00 to 0x86 with no value used twice, and 0x3F is free.
     * Check for an existing value before adding one.
     */
    public interface Function {
        byte DoNothing = 0x00;

        byte VolumeIncrease = 0x01;   // 方向盘音量加
        byte VolumeDecrease = 0x02;   // 方向盘音量减
        byte Next = 0x03;   // 下一首
        byte Previous = 0x04;   // 上一首
        byte Phone = 0x05;   // 电话 P键
        byte Mute = 0x06;   // 静音 M键
        byte Src = 0x07;   // 模式键 Src
        byte Mic = 0x08;   // Mic键
        byte Display = 0x09;   // Display键 DISP
        byte Hour = 0x0A;
        byte Minute = 0x0B;
        byte Back = 0x0C;
        byte Confirm = 0x0D;
        byte Power = 0x0E;   // 开关键 Power
        byte CancelCall = 0x0F;   // 方向盘
        byte AcceptCall = 0x10;   // 方向盘
        byte Speech = 0x11;   // Speech
        byte Zoom = 0x12;   // ZOOM
        byte Navi = 0x13;   // Navi
        byte SystemSetting = 0x14;   // Setup     SystemSetting
        byte FrequenceIncrease = 0x15;   // 频率加
        byte FrequenceDecrease = 0x16;   // 频率减
        byte PlayPause = 0x17;   // 播放/暂停
        byte Tv = 0x18;   // 数字电视 TV
        byte Video = 0x19;   // 视频 VIDEO
        byte BtMusic = 0x1A;   // BT Music
        byte Music = 0x1B;   // Music
        /**
         * Radio is 0x1F. The codes 0x1C to 0x1E are defined further down (SeekIncrease,
         * SeekDecrease, Tone).
         */
        byte Radio = 0x1F;   // FM/AM RDO
        byte SearchIncrease = 0x20;   // 搜索加
        byte SearchDecrease = 0x21;   // 搜索减
        byte Aux = 0x24;   // AUX
        byte Menu = 0x23;   //原车Menu
        byte Eject = 0x22;   // OPEN 退出光盘
        byte Ta = 0x26;   // 待定
        byte Clock = 0x25;   // 待定
        byte NumPound = 0x31;   // 待定
        byte Light = 0x37;   // 灯光
        byte Down = 0x36;   // 下
        byte Up = 0x35;   // 上
        byte Info = 0x34;   // INFO
        byte Home = 0x32;   // 待定
        byte Ams = 0x33;   // AMS
        byte Can = 0x38;   // 待定
        byte Camera360 = 0x39;   // Camera360
        byte Config = 0x3D;   // CONFIG
        byte Reset = 0x3C;   // 待定
        byte AM = 0x3B;   // AM
        byte FM = 0x3A;   // FM
        byte NumStar = 0x40;   // 待定

        byte AirCondition = 0x41;   //空调模式按键
        byte Recent = 0x42;   //用于切换前一个APK
        byte AcSwitch = 0x45;   // A/C
        byte Esc = 0x7B; //退出键

        byte Dark = 0x6D;   //DARK夜间模式按键 109 暗模式、使部分OSD发暗

        byte Unlock = 0x70;   //解锁 0x70 112

        byte Lock = 0x6F; // 锁定

        byte AutoP = 0x72; // AutoP

        byte PrePhone = 0x6B; // PrePhone

        byte Econ = 0x6E; // Econ

        byte Fav = 0x61;   // FAV
        byte Hybrid = 0x60; // Hybrid
        byte EasyConn = 0x4F;
        byte OnStar = 0x52;
        byte SOS = 0x53; // SOS
        byte DriveMode = 0x59; // DriveMode
        byte Map = 0x5A; // Map
        byte AST = 0x54; // AST

        /**
         * SoftK1 to SoftK5 are consecutive, 0x5B to 0x5F, so the key number is code - SoftK1 + 1.
         * For example, SoftK4: 0x5E - 0x5B + 1 = 4.
         */
        byte SoftK1 = 0x5B; // SoftK1
        byte SoftK2 = 0x5C; // SoftK2
        byte SoftK3 = 0x5D; // SoftK3
        byte SoftK4 = 0x5E; // SoftK4
        byte SoftK5 = 0x5F; // SoftK5


        /**
         * In this pair, Decrease (0x44) is one above Increase (0x43).
         */
        byte AcStrongthDecrease = 0x44; // 风量-
        byte AcStrongthIncrease = 0x43; // 风量+


        // 时间方式调节快捷键
        byte Time12 = 0x68;        // 临时
        byte Time24 = 0x67;        // 临时
        byte HourMinus = 0x64;    // 时间减小
        byte HourPlus = 0x63;    // 时间增大
        byte MinuteMinus = 0x66;    // 时间减小
        byte MinutePlus = 0x65;    // 时间增大


        byte Tuner = 0x62; // Tuner
        /**
         * Num0 to Num9 are consecutive, 0x27 to 0x30, so the digit is code - Num0. For example,
         * Num7: 0x2E - 0x27 = 7.
         */
        byte Num0 = 0x27;    //   0
        byte Num1 = 0x28;// 1
        byte Num2 = 0x29; //  2
        byte Num3 = 0x2A; //  3
        byte Num4 = 0x2B; //  4
        byte Num5 = 0x2C; //  5
        byte Num6 = 0x2D; //  6
        byte Num7 = 0x2E; //  7
        byte Num8 = 0x2F; //  8
        byte Num9 = 0x30; //  9

        byte Play = 0x4b; // play
        byte Pause = 0x4c; // pause
        byte Random = 0x56; // random
        byte Scan = 0x55; // scan
        byte Repeat = 0x57; // repeat
        byte SingleRepeat = 0x58; // Single repeat

        /**
         * These are different from SearchIncrease and SearchDecrease (0x20 and 0x21), even though
         * the comments match.
         */
        byte SeekDecrease = 0x1D;   // 搜索减
        byte SeekIncrease = 0x1C;   // 搜索加
        byte Tone = 0x1E;   //功能调节


        byte EQ = 0x3E; // EQ

        byte ZoomOut = 0x7e; // ZoomOut
        byte ZoomIn = 0x7f; // ZoomIn
        byte BackLight = 0x4E; // Backlight

        byte BrightnessIncrease = 0x79; // 亮度加
        byte BrightnessDecrease = 0x7A; // 亮度减

        byte Right = 0x48; // 箭头键 右
        byte Left = 0x47; // 箭头键 左
        byte TurnLeft = 0x49; // turn left 转头灯开关键
        byte TurnRight = 0x4a; // turn right 转头灯开关键
        byte CD = 0x46; // CD


        byte Media = 0x7d; // 待定
        byte DiskInOut = 0x7c; // 待定
        byte NextCancel = 0x6C; // 待定


        byte BC = 0x51;
        byte USB = 0x50;  //USB模式键
        byte P = 0x71;
        /**
         * Codes above 0x7F need the (byte) cast and are negative in Java. Audio 0x86 is -122 and
         * Dest 0x80 is -128. Compare them against an int from a buffer only after masking with
         * 0xFF.
         */
        byte Audio = (byte) 0x86;  // Audio
        byte Dest = (byte) 0x80;  // Dest

        byte Rout = (byte) 0x81;  // Rout
        byte OriginalCarSetting = (byte) 0x6A;  // 原车设置
        byte LeftUp = (byte) 0x85;  // 方向盘左上
        byte RightUp = (byte) 0x82;  // 方向盘右上
        byte LeftDown = (byte) 0x84;  // 方向盘左下
        byte RightDown = (byte) 0x83;// 方向盘右下

        byte DVR = 0x69;// 行车记录仪

        byte RightCamera = 0x4D; // 右摄像头
        byte RightBack = 0x78;

        /**
         * CameraFront to CameraRight are consecutive, 0x73 to 0x76.
         */
        byte CameraFront = 0x73;   // Camera Front
        byte CameraBack = 0x74;   // Camera Back
        byte CameraLeft = 0x75;   // Camera Left
        byte CameraRight = 0x76;   // Camera Right
        byte Status = 0x77;   // Status
    }


}
