/*
 * Holds the enums shared by the CAN bus and SDK callbacks: CallbackSdk2Canbus takes VolumeOptType
 * and SwcFunc directly. The others name voice commands, original-car media, voice channels and
 * audio sources. Only SwcFunc and VoiceChannel attach an explicit numeric code to each constant.
 */
package com.qf.vehicle.service.protocal;

//数据规则
public class QfSdkConstant {
    //音量类型
    public enum VolumeOptType {
        Nothing, VolUp, VolDown, VolValue
    }

    //方向盘按键之间的交互
    public enum SwcFunc {
        /**
         * Each key's byte code equals its ordinal, running from 0 for Nothing up to 53 for
         * KnobRight. Inserting a constant mid-list without renumbering breaks that match.
         */
        Nothing((byte) 0), VolUp((byte) 1), VolDown((byte) 2), Mute((byte) 3), Prev((byte) 4),
        Next((byte) 5), Src((byte) 6), Phone((byte) 7), Accept((byte) 8), Cancel((byte) 9),
        Back((byte) 10), Home((byte) 11), Power((byte) 12), Display((byte) 13), Enter((byte) 14),
        Speech((byte) 15), Navi((byte) 16), SystemSetting((byte) 17), Radio((byte) 18), Music((byte) 19),
        Video((byte) 20), Eq((byte) 21), BtMusic((byte) 22), Aux((byte) 23), Tv((byte) 24),
        Recent((byte) 25), Camera((byte) 26), PlayPause((byte) 27), Fm((byte) 28), Am((byte) 29),
        PreFrequency((byte) 30), NextFrequency((byte) 31), SeekUp((byte) 32), SeekDown((byte) 33), SearchUp((byte) 34),
        SearchDown((byte) 35), Num0((byte) 36), Num1((byte) 37), Num2((byte) 38), Num3((byte) 39),
        Num4((byte) 40), Num5((byte) 41), Num6((byte) 42), Num7((byte) 43), Num8((byte) 44),
        Num9((byte) 45), NumPound((byte) 46), NumStar((byte) 47), Up((byte) 48), Down((byte) 49),
        Left((byte) 50), Right((byte) 51), KnobLeft((byte) 52), KnobRight((byte) 53);

        /**
         * The constructor overwrites the 0 initializer for every constant.
         */
        private byte key = 0;
        SwcFunc(byte key) {
            this.key = key;
        }

        public byte getKey() {
            return key;
        }
    }

    //语音命令
    public enum VoiceCmd {
        Ac, Cd, Radio, Camera, Window, Focus
    }

    //原车多媒体类型
    public enum OriginalMediaType {
        Cd, Radio, Onstar, Sync
    }

    //语音通道
    public enum VoiceChannel {
        /**
         * Codes start at 1, so type() is the ordinal plus one; for example, Bt gives 3.
         */
        Mpu(1), Txz(2), Bt(3), Other(4);

        private int type = 0;
        VoiceChannel(int type) {
            this.type = type;
        }
        public int type() {
            return type;
        }
    }

    //音源
    public enum Src {
        /**
         * The trailing comma before the brace is legal Java and adds no constant.
         */
        POWER_ON, POWER_OFF, ANDROID, IPOD, RADIO, MUSIC, VIDEO, BT, BT_MUSIC,
        AUX, AUX_REAR, TV, DVD, DVR, NAVI_GPS, CAN_CD, CAN_USB, CAN_RADIO, CAN_ONSTAR, CAN_SYNC,
    }
}
