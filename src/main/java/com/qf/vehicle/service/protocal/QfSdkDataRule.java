package com.qf.vehicle.service.protocal;

//车辆数据通信规则
public class QfSdkDataRule {
    //包头
    public static final byte HEAD = (byte) 0x98;

    //类型
    public interface StatusType {
        byte Acc = (byte) 0x01;     //车钥匙
        byte Backcar = (byte) 0x02; //倒车
        byte BackLight = (byte) 0x03;//大灯
    }

    //通知车状态
    public interface ParamStatus {
        byte Acc = (byte) 0x01;     //车钥匙
        byte Backcar = (byte) 0x02; //倒车
        byte BackLight = (byte) 0x03;//大灯
        byte Voice = (byte) 0x04;   //通知是否有语音
    }

    //SDK数据类型
    public interface SystemDataType {
        byte CarStatus = (byte) 0x20;     //车辆状态
        byte Source = (byte) 0x21;        //音源
        byte PanelKey = (byte) 0x22;      //底板按键
        byte VoiceCmd = (byte) 0x24;      //语音命令
        byte SystemVolume = (byte) 0x23;  //系统音量
        byte TouchData = (byte) 0x25;     //点击位置
    }

    //CANBUS数据类型
    public interface CanbusDataType {
        byte CarbodyState = (byte) 0x02;    //车信息
        byte DoorWindow = (byte) 0x03;      //车门状态
        byte RadarState = (byte) 0x04;      //雷达状态
        byte SwcKey = (byte) 0x05;          //方向盘按键值
        byte SwcAngle = (byte) 0x06;        //方向盘角度
        byte CameraState = (byte) 0x07;     //摄像头状态
        byte AcState = (byte) 0x01;         //空调原车值信息
        byte AudioChannel = (byte) 0x08;    //音频通道设置
        byte AmpVolume = (byte) 0x09;       //功放值和开关
        byte OriginalCarState = (byte) 0x0A;     //原车信息
        byte AcStateEnable = (byte) 0x0B;     //空调原车信息
        byte OriginalCarSetting = (byte) 0x0C;
        byte LeapMotorSettings = (byte) 0x0D;
        /**
         * 0x20 and 0x21 also appear in SystemDataType, so the type byte alone does not tell which
         * set applies.
         */
        byte AcStateEnter = (byte) 0x20;    //进入空调
        byte AcStateQuit = (byte) 0x21;     //退出空调
    }

    //当前包含内容的位置
    public static int getDataIndex() {
        return 3;
    }

    //判断包的类型
    public static byte getDataType(byte[] payload) {
        return payload[1];
    }

    //获得传输内容的大小
    public static int getDataLenth(byte[] payload) {
        // Read as an unsigned byte: stored lengths 0x00 to 0xFF come back as 0 to 255.
        return payload[2] & 0xff;
    }

    //判断数据包的合法性
    public static boolean isLegal(byte[] payload) {
        // Checks only null and size, needing 6 bytes: the 4 framing bytes plus at least 2 data
        // bytes. Head and tail values are not compared.
        if (payload == null || payload.length <= 5)
            return false;

        return true;
    }

    /**
     * 封装数据
     * @param length 包裹的大小
     * @param type  包裹的类型
     */
    public static byte[] generateNullDataRule(int length, byte type) {
        //创建数据包，依次包含帧头(1) + 帧类型(1) + 数据长度(1) + 数据值(n) + 结尾(1)
        byte[] payload = new byte[4 + length];

        payload[0] = HEAD;
        payload[1] = type;
        // Only the low 8 bits of length are stored. Example: length 2 gives 98, type, 02, 00, 00,
        // FF, with the data bytes left zero for the caller to fill.
        payload[2] = (byte) (length & 0xff);

        payload[3 + length] = (byte)0xff;
        return payload;
    }
}
