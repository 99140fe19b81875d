/*
 * Holds one snapshot of vehicle state as public mutable fields: lamps, locks, windows, belts,
 * gear, speeds, fuel and electric range, battery and motor readings, maintenance dates, cruise
 * settings and environment sensors. The snapshot moves between Android processes as a Parcelable.
 * Callers fill the fields directly, and writeToParcel then flattens them in one fixed sequence.
 * The private Parcel constructor, reached through CREATOR, reads them back in that exact sequence,
 * so both lists must always change together. The vehicle number string is written but dropped on
 * read. CMD groups byte codes whose numbering follows the reset types listed beside mResetType.
 */
package com.qf.vehicle.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields have no accessors or checks, so whatever a caller assigns is what gets written, including
 * out-of-range codes and null strings or arrays. Java bytes are signed, so every byte field holds
 * -128 to 127. A code such as 100 fits, while a value above 127 cast into one of these fields
 * wraps to a negative number.
 */
public class CarbodyState implements Parcelable{
    /**
     * First value written and first read. The parcel carries no field names, so its position alone
     * decides which field a value lands in.
     */
    public byte mSettingType;//设置类型

    /**
     * The lamp bytes from here to mCautionLight travel in declaration order. Per the notes, only
     * the four headlight and fog fields use the three codes 0, 1 and 2, while the rest use 0 and
     * 1.
     */
    public byte mHighbeam=0;// 远光灯状态 0:关 1:开 2:自动
    public byte mDippedheadlight=0;//近光灯状态 0:关 1:开 2:自动
    public byte mBeforeFogLamps=0;//前雾灯状态 0:关 1:开 2:自动
    public byte mAfterFogLamps=0;//后雾灯状态 0:关 1:开 2:自动
    public byte mRightTurnSignal=0;//右转向灯 1：闪烁 0：关闭
    public byte mLeftTurnSignal=0;//左转向灯 1：闪烁 0：关闭
    public byte mHazardWarningSignal=0;//双闪警告灯 1：闪烁 0：关闭
    public byte mBigLamps=0;//示宽灯与尾灯 1：闪烁 0：关闭
    public byte mSmallLamps=0;//小灯 1：闪烁 0：关闭
    public byte mLampWidthLight=0;//示宽灯 1：闪烁 0：关闭
    public byte mBackLight=0;//倒车灯 1：闪烁 0：关闭
    public byte mBrakeLight=0;//刹车灯 1：闪烁 0：关闭
    public byte mCautionLight=0;//警戒灯 1：闪烁 0：关闭

    /**
     * Lock bytes are noted as 0 for closed and 1 for open. The class stores and forwards any byte
     * given.
     */
    public byte mCentralDoorLock=0;//中控门锁0:关闭 1:开启
    public byte mFrontLeftDoorLock=0;//左前门门锁0:关闭 1:开启
    public byte mFrontRightDoorLock=0;//右前门门锁0:关闭 1:开启
    public byte mBackLeftDoorLock=0;//后左门门锁0:关闭 1:开启
    public byte mBackRightDoorLock=0;//后右门门锁0:关闭 1:开启
    public byte mBackDoorLock=0;//后门门锁0:关闭 1:开启
    /**
     * Window and tailgate openings are stored as the raw byte received. No scaling by the 0.4
     * percent step in the note is applied anywhere in this class, so readers of these fields must
     * apply it themselves.
     */
    public byte mFrontLeftWindow=0;// 前左窗 0-100 n×0.4%
    public byte mFrontRightWindow=0;//前右窗 0-100 n×0.4%
    public byte mBackLeftWindowk=0;// 后左窗 0-100 n×0.4%
    public byte mBackRightWindow=0;//后右窗 0-100 n×0.4%
    public byte mSkyWindow=0;//天窗 0-100 n×0.4%
    public byte mEleBackDoor=0;//电动尾门 0-100 n×0.4%

    /**
     * Belt, ignition, clutch, gear, handbrake, washer, wiper, chassis and drive-mode codes follow
     * as single bytes. mDriveMode's note lists its codes out of numeric order, so match on the
     * number itself.
     */
    public byte mDriverSafetyBelt=0;//驾驶座安全带 0：未系上 1：系上
    public byte mPassagerSafetyBelt=0;//副驾驶座安全带 0：未系上 1：系上
    public byte mIgnitionState=0;//点火状态 0：关闭 1：点火
    public byte mClutchState=0;//离合状态 0：关闭 1：点火
    public byte mGearPosition=0;//档位位置 0:N档 1:R档 2:D档 3:S档 4:L档 5:M档 6:P档
    public byte mHandbrake=0;//手刹 0:放下  1:拉起
    public byte mCleaningLiquid=0;//清洗液  0:正常 1：少
    public byte mRainWipwerLevel=0;//雨刮 0：关 1：低速 2：中段 3:高速 4:间歇
    public byte mBottomPanelModel=0;//底盘模式 0:手动模式 1：自动平行模式 2：自动接地模式 3：倾斜模式
    public byte mDriveMode=0;//驾驶模式 1：经济模式 2：标准模式 4：雪地模式 3：动力模式 5：沙地模式 6：泥泞模式

    /**
     * The two speeds are the first int fields in the stream. Each must be read with readInt
     * exactly where writeInt put it, because reading a different width here would shift every
     * later value.
     */
    public int mInstantanSpeed=0;//瞬时速度
    public int mEngineSpeed=0;//发动机转速
    /**
     * This field and the next eighteen, through mElecPow3, are nineteen floats carried back to
     * back. The numbered 1 to 3 groups are separate fields, not an array, so adding a fourth slot
     * means editing the declarations, the reader and the writer.
     */
    public float mOilSurplus=0;//油量占比
    public float mRestCapacity=0;//剩余电量
    public float mDrivingMileageTotal=0;//总可行驶里程
    public float mCanDriverMileageTotal=0;//总续航里程
    public float mDrivingMileage1=0;//燃料1可行驶里程
    public float mDrivingMileage2=0;//燃料2可行驶里程
    public float mDrivingMileage3=0;//燃料3可行驶里程
    public float mCanDriverMileage1=0;//燃料1续航里程
    public float mCanDriverMileage2=0;//燃料2续航里程
    public float mCanDriverMileage3=0;//燃料3续航里程
    public float mElecDriverMileage1=0;//电机1可行驶里程
    public float mElecDriverMileage2=0;//电机2可行驶里程
    public float mElecDriverMileage3=0;//电机3可行驶里程
    public float mElecCanDriverMileage1=0;//电机1续航里程
    public float mElecCanDriverMileage2=0;//电机2续航里程
    public float mElecCanDriverMileage3=0;//电机3续航里程
    public float mElecPow1=0;//电池1电量
    public float mElecPow2=0;//电池2电量
    public float mElecPow3=0;//电池3电量

    /**
     * Six unit codes all default to 0, which the notes equate with km, km/h, L/100km, degrees
     * Celsius, Wh/km and percent.
     */
    public byte mMileageUnit=0;//里程单位 0:km
    public byte mSpeedUnit=0;//速度单位 0:km/h
    public byte mOilConsumptionUnit=0;//油耗单位 0:L/100km
    public byte mTempUnit=0;//温度单位 0:℃
    public byte mUnitOfInstantPowerConsumption=0;//瞬时电耗单位 0: WH/km
    public byte mUnitOfComfortableDegree=0;//舒适度单位 0: %

    /**
     * A single float between the unit bytes and the average-speed ints. Its place in the stream is
     * fixed by this position.
     */
    public float mInstantFuelConsumption=0;//瞬时燃油油耗单位是升(L)

    /**
     * Averages and drive times sit in three numbered int slots each. Drive time counts minutes, so
     * a value of 90 means one and a half hours.
     */
    public int mEquallySpeed1=0;//平均速度1
    public int mEquallySpeed2=0;//平均速度2
    public int mEquallySpeed3=0;//平均速度3
    public int mDriverTime1=0;//行车时长1 单位为分钟
    public int mDriverTime2=0;//行车时长2 单位为分钟
    public int mDriverTime3=0;//行车时长3 单位为分钟
    public float mAvgFuelConsumption1=0;//百公里平均油耗 1
    public float mAvgFuelConsumption2=0;//百公里平均油耗 2
    public float mAvgFuelConsumption3=0;//百公里平均油耗 3
    public float mAvgFuelConsumption4=0;//百公里平均油耗 4
    public float mAvgFuelConsumption5=0;//百公里平均油耗 5
    public float mAvgFuelConsumption6=0;//百公里平均油耗 6
    public float mCurFuelConsumption1=0;//百公里瞬时电耗
    public float mTripAMileage =0;//行程A里程
    public float mTripBMileage =0;//行程B里程
    public float mCurAvgFuelConsumption =0;//当前趟百公里平均油耗
    public float mHistoryAvgFuelConsumption =0;//历史百公里平均油耗
    public float mTotalFuelConsumption =0;//总计百公里平均油耗
    public float mFuelConsumptionMileage =0;//百公里平均油耗里程
    /**
     * Defaults to 30 entries, one per point of the 15-minute series. The array length travels with
     * the data, so a receiver gets exactly what the sender held. A replacement array of 10 values
     * arrives as 10 values, not padded to 30, and a null array arrives as null.
     */
    public float[] m15MinuteFuelConsumption=new float[30];//15分钟平均油耗(30个点)

    /**
     * These unit codes select non-metric units with non-zero values; for example, 1 picks MPG for
     * the average consumption. The consumption floats themselves are never converted in this
     * class.
     */
    public byte mUnitOfAvgFuelconsumption=0;//平均油耗单位,0:L/100km, 1:MPG
    public byte mUnitOfInstantFuelConsumption=0;//瞬时油耗单位,0:L/100km, 1:MPG, 2:KM/L
    public byte mUnitOfCurHistoryAvgFuelConsumption=0;//当前/历史平均油耗单位,0:L/100km, 1:MPG, 2:KM/L
    public byte mUnitOfCanDriverMileage=0;//续航里程单位 0:L, 1: galGal
    public float mAvgPowerConsumption=0;//平均电耗值 单位KW/h/100km
    public float mInstantPowerConsumption=0;//瞬时电耗值 单位 WH/km
    /**
     * Kept as a fraction between 0 and 1 per its note, so 0.45 stands for 45 percent.
     */
    public float mElectric=0;//剩余电量百分比0~1
    public float mBatteryTemp_L=0;//电池最低温度
    public float mBatteryTemp_H=0;//电池最高温度
    public float mElectricMotorControllerTemp=0;//电机控制器温度
    public float mElectricMotorTemp=0;//电机温度
    public float mElectricMotorVoltage=0;//电机输入电压
    public float mElectricMotorWatt=0;//电机功率
    public float mElectricMotorSpeed=0;//电机速度

    public float mBatteryVoltageMax1=0;//单体电池最高电压
    public float mBatteryVoltageMax2=0;//单体电池最低电压
    public float mBatteryVoltageMin1=0;//单体电池最高温度
    public float mBatteryVoltageMin2=0;//单体电池最低温度
    public float mBatteryTempMax=0;//电池组最高温度
    public float mBatteryTempMin=0;//电池组最低温度

    /**
     * Code 0 turns monitoring off, while 1 and 2 select a motor. The note on mStateOfRunning ties
     * its driving state to these two codes.
     */
    public byte mElectricMotorMonitor=0;//电机控制监视 0: 监视关闭 1：电机0监视 2:电机1监视

    public float mSingleTripDistance=0;//单次行程距离(mm)
    /**
     * Several electrical and battery readings are held as preformatted text rather than numbers.
     * No parsing or unit handling happens here, and the empty-string default is carried through
     * the parcel as an empty string.
     */
    public String mBusVoltage ="";//总线电压v
    public String mBusCurrent ="";//总线电流 A
    public String mBatteryModuleSoc ="";//电池核total扫SOC 0X6340 int8

    public String mHighestVoltageWithSingleBattery ="";//高压单体电压最高值
    public String mSeriaHighestVoltageWithSingleBattery ="";//最高压单体所在串号
    public String mLowestVoltageWithSingleBattery ="";//高压单体电压最低值
    public String mSeriaLowestVoltageWithSingleBattery ="";//最低压单体所在串号
    public String mHighestTemperatureWithBatteryGroup ="";//电池组最高温度
    public String mSeriaHighestTemperatureWithBatteryGroup ="";//最高温度电池组串号
    public String mLowestTemperatureWithBatteryGroup ="";//电池组最低温度
    public String mSeriaLowestTemperatureWithBatteryGroup ="";//最低温度电池组串号
    /**
     * Three state bytes sit between the battery strings and the two motor temperature strings. The
     * exact byte, byte, byte, string, string order must be mirrored in both the reader and the
     * writer.
     */
    public byte mStateOfChargingConnect=0;//充电连接状态 0：表示断开 1：表示连接
    public byte mStateOfCharging=0;//充电状态 0：空闲    1：正常放电  2：正常充电  3：再生充电  4：充电
    public byte mStateOfRunning=0;//运行控制状态 0：  空闲（可能充电 也可能 关机下高压下达状态）  1：未定义  2：行驶（电机控制监视 1、2）
    public String mMotorControllerTemperature ="";//电机控制器温度
    public String mMotorTemperature ="";//电机温度

    /**
     * One int per fault bit, with 15 entries by default, each 0 for normal and 1 for fault. As
     * with the other arrays, its length travels with it.
     */
    public int[] mBatteryErrors=new int[15];//电池组故障码 15*1 Bit ： 0：正常   1：故障
    /**
     * Defaults to 16 entries, giving indexes 0 to 15, the same count as the codes listed below.
     */
    public int[] mMotorErrors=new int[16];//电机故障码
    //0:   母线过压1：预充失败  2：漏电故障 3：电池绝缘故障 4：电池绝缘故障 5：电池接触器控制故障 6：电池母线电压采样故障
    //7：电池母线电流采样故障 8：OBC通讯故障 9：充电连接信息故障  10：电池SOC过低故障  11：电池温度传感器断线
    //12：电池温度采样故障  13：电池动力总线故障信息  14：电池主控通讯故障 15：电池单体传感器电压故障

    public byte mChargingModeSetting=0;//充电方式设置 0：不循环 1：循环
    /**
     * Scheduled-charging values are single bytes. That width is enough for hours 0 to 23, minutes
     * 0 to 59 and an end percentage up to 100.
     */
    public byte mCycleDate=0;//循环日期
    public byte mHourOfStartCharging=0;//开始充电时间（小时）
    public byte mMinuteOfStartCharging=0;//开始充电时间（分钟）
    public byte mPercentageOfChargingWhenEnding=0;//结束充电时间的百分比
    public byte mHourOfChargingWhenEnding=0;//结束充电时间（小时）
    public byte mMinuteOfChargingWhenEnding=0;//结束充电时间（分钟）
    public float mBatteryCapacity=0;//电池容量
    /**
     * Flow codes run from 0 to 5. Codes 1 and 5 both mean the motor is working, separated by
     * normal driving versus discharging.
     */
    public byte mEnegyFlowState=0;//能源流向状态 0：空闲 1：电机工作  正常行驶 2：充电 3：再生充电 4：OTA 5：电机工作  放电
    public byte mEnergyRecycleLevel=0;//能量回收等级 0：0  1：1 2：2 3：3
    /**
     * Held as display text. This class never turns it into a number.
     */
    public String mDurationOfStartTime ="";//启动时长
    /**
     * The range, zero-emission distance and torque are floats, but the motor power that follows is
     * a string and the motor speed an int. Each keeps its own width in the parcel.
     */
    public float mEndurancePotential=0;//续航里程    更改单位1：km
    public float mZeroEmissionMileage=0;//零排放里程   更改单位： km
    public int mZeroEmissionRatio=0;//零排放比例
    public float mMotorTorque=0;//电机转矩   更改单位：Nm
    public String mMotorPower ="";//电机功率   更改单位：Kw
    public int mMotorSpeed=0;//电机转速   更改单位：rpm
    public String mEleControlInputVoltage ="";//电控输入电压   更改单位:V
    public String mMotorPhaseCurrent ="";//电机相电流：

    /**
     * An int written right after mMotorPhaseCurrent. Its maximum on the next field is a byte, so
     * the two use different getters when read.
     */
    public int mComfortableDegree=0;// 0X69

    public byte mMaxComfurtableDegree=0;

    /**
     * Five energy statistics ints follow, the first noted as ranging from 0 to 16.
     */
    public int mEnergyStatistics=0;//能源消耗统计  0-16
    public int mEnergyStatistics2=0;//能源消耗统计2
    public int mEnergyStatistics3=0;//能源消耗统计3
    public int mEnergyStatistics4=0;//能源消耗统计4
    public int mEnergyStatistics5=0;//能源消耗统计5

    /**
     * Both histories default to 51 entries and travel as two separate arrays, fuel first. Each
     * keeps whatever length the sender gave it.
     */
    public float[] last250kmFuelConsumptions=new float[51];//历史的250km 油耗情况
    public float[] last250kmPowerConsumptions=new float[51];//历史的250km 电耗情况

    /**
     * Type 0 leaves the hybrid layout undefined, and 1 and 2 name the two types in the note.
     */
    public byte mHibirdCarType=0;//混动车型类型   0: 未定义  1: PPT  2:PSS
    /**
     * The nine power-path bytes from here to mWheelPowerBattery each use 0 for the current drive
     * power share and 1 for the regenerative share, per their notes.
     */
    public byte mMotoPowerBattery=0;//电机驱动 电池驱动  0: 当前驱动功率百分比   1: 再生功率百分比
    public byte mMotoPowerWheel=0;//电机驱动 车轮驱动  0: 当前驱动功率百分比   1: 再生功率百分比
    public byte mEnginePowerMoto=0;//发动机驱动电机发电  0: 当前驱动功率百分比   1: 再生功率百分比
    public byte mEnginePowerWheel=0;//发动机驱动车轮  0: 当前驱动功率百分比   1: 再生功率百分比
    public byte mBatteryPowerMoto=0;//电池驱动电机  0: 当前驱动功率百分比   1: 再生功率百分比
    public byte mWheelPowerMoto=0;//驱动车轮驱动电机  0: 当前驱动功率百分比   1: 再生功率百分比
    public byte mEnginePowerBattery=0;//发动机驱动电池  0: 当前驱动功率百分比   1: 再生功率百分比
    public byte mBatteryPowerWheel=0;//电池驱动车轮  0: 当前驱动功率百分比   1: 再生功率百分比
    public byte mWheelPowerBattery=0;//车轮驱动电池  0: 当前驱动功率百分比   1: 再生功率百分比
    public byte mEnegyClose=0;//能源关闭
    public byte mBatteryEnegy=0;//电池能量
    public byte mEngineEnegy=0;//发动机能量
    /**
     * The first int after a run of thirteen energy bytes. That width change at this exact point
     * must be kept in both sequences when editing nearby fields.
     */
    public int mDynamicEnegyRecycle=0;//动能能量回收
    public String mTimingOfStartStop ="";//启停时长
    public int mDestinationMileage=0;//目标里程 单位:Km
    public int mCurrentCarState1=0;//车辆状态1
    public int mCurrentCarState2=0;//车辆状态2
    public String mEnvironmentalProtectionGradeTitle ="";//环保等级
    public String mReducingCos2Emissions ="";//减少二氧化碳排放
    public String mPlantTrees ="";//植树棵数
    /**
     * Ten tyre and roller floats follow in this order: one overall pulse value, four per-wheel
     * pulses, the motor output shaft speed, then four per-wheel speeds.
     */
    public float mTyrePulseData=0;//轮冲
    public float mTyrePulseData_LeftFront=0;//轮胎左前轮冲
    public float mTyrePulseData_RightFront=0;//轮胎右前轮冲
    public float mTyrePulseData_LeftBack=0;//轮胎左后轮冲
    public float mTyrePulseData_RightBack=0;//轮胎右后轮冲
    public float mMotorRollSpeed=0;//马达轧辊马达输出轴转速
    public float mTyreRollSpeed_LeftFront=0;//轮胎左前轮转速
    public float mTyreRollSpeed_RightFront=0;//轮胎右前轮转速
    public float mTyreRollSpeed_LeftBack=0;//轮胎左后轮转速
    public float mTyreRollSpeed_RightBack=0;//轮胎右后轮转速

    /**
     * Oil amount is a byte of litres. The condition code that follows separates normal (0), low
     * (1), high (2) and sensor fault (3).
     */
    public byte mCurrentMachineOil=0;//当前机油    单位: 升
    public byte mMachineOilTestCondition=0;//机油检测情况  0：正常   1：液位过低   2：液位过高   3：传感器故障
    /**
     * Service dates are kept as separate year, month and day ints, so no calendar validation
     * happens here. The Sign fields hold the remaining days or distance to the next service.
     */
    public int mMachineOilPercent=0;//机油百分比
    public int mMachineOilCheckYear=0;//机油检测年
    public int mMachineOilCheckMonth=0;//机油检测月
    public int mMachineOilCheckDay=0;//机油检测日
    public int mMachineOilCheckDaySign=0;//机油距离下次保养天数   单位： 天
    public int mMachineOilCheckMile=0;//机油保养里程
    public int mMachineOilCheckMileSign=0;//下次机油保养距离

    /**
     * Repair records use the same year, month, day, remaining days, mileage and remaining mileage
     * layout as the oil fields above.
     */
    public int mCarCheckYear=0;//维修年
    public int mCarCheckMonth=0;//维修月
    public int mCarCheckDay=0;//维修日
    public int mCarCheckDaySign=0;//下次维修时间  单位 :天
    public int mCarCheckMile=0;//维修里程
    public int mCarCheckMileSign=0;//下次维修里程

    /**
     * Brake fluid and exhaust checks store only a year and a month.
     */
    public int mBrakeFluidCheckYear=0;//制动液检测年
    public int mBrakeFluidCheckMonth=0;//制动液检测月

    public int mEndGasCheckYear=0;//尾气检测年
    public int mEndGasCheckMonth=0;//尾气检测月

    /**
     * Reset codes 1 to 10 follow the numbering of the CMD constants at the end of the class, where
     * 0 means no reset.
     */
    public byte mResetType=0;//1、2:巡航速度和限制速度     3、4：记忆巡航速度及重置     5：巡航速度重置     6:EMS     7:页面     8:机油检测      9、10：尾气检测
    public byte speedMemorySelect=0;//记忆巡航是否选择
    public byte speedCruiseSelect=0;//巡航速度是否选择
    /**
     * Five memory cruise slots, plus the twelve cruise speeds on the next line, are int arrays
     * whose lengths are written along with their contents.
     */
    public int[] speedMemoryArray=new int[5];//记忆巡航选择1-5
    public int[] speedCruiseArray=new int[12];//巡航速度

    public byte mPage=0;//页面 0,1,2,3

    /**
     * Stored as an int, so it can hold the negative half of the plus-or-minus range.
     */
    public int mAccel=0;// 加速度 ± 量程 0.1m/s2

    public float mAirPress=0;//环境气压 kPa 此参数为显示百分比 1%, -200%

    public float mAltitude =0;//海拔高度 单位：米，量程 0~10000m 分辨率 1m

    /**
     * Slope and lean each pair a direction code with a separate angle int. The direction code is 0
     * for initial, and 1 or 2 for the two directions.
     */
    public int mSlopeOrientation=0;//坡上下面方向(上坡/下坡)   0：初始 1：上坡 2：下坡
    public int mSlopeDegrees=0;//坡度角度
    public int mtorqueRatio=0;//扭矩比
    public int mLeanOrientation=0;//倾斜方向(左倾/右倾)  0：初始 1：左倾 2：右倾
    public int mLeanDegrees=0;//左右倾斜角度

    //0-空白
    //1~12 故障 6: 电池加热门待开 10: 电池加热门待关
    public int mtrailer=0;//拖车

    /**
     * Coolant, gearbox and steering angle are floats. The maintenance mileage after them is an
     * int, and the two bytes after that surround the battery float.
     */
    public float mCoolantTemp=0;//冷却液温度
    public float mTransmissionTemp=0;//变速箱温度
    public float mSWCAngle=0;//  MTS_CAN_SWC_Angle
    public int mMantainceMile=0;//保养里程
    public byte mOilLowWarning=0;//机油量低报警 0：正常 1：过低警告
    public float mBatteryVoltage=0;//电瓶电量百分比
    public byte mBatteryVoltageStatus=0;//电瓶充电状态 0：正常 1：正在充电
    /**
     * Outside temperature and the first water temperature are strings. A separate numeric water
     * temperature follows later as a float, and the two forms travel independently.
     */
    public String mstrOuttemp ="";//外部温度 量程 -40~87℃

    public String mstrWaterTemp ="";//水温量程 -30~150℃
    public int mCarInPm=0;//车厢内 PM所需数据
    public int mCarOutPm=0;//车厢外 PM所需数据
    /**
     * Written to the parcel but reset to the empty string by the reader. A received object
     * therefore holds an empty string here whatever the sender set.
     */
    public String mStrVehicheNumber ="";//车牌号

    /**
     * The numeric water and oil temperatures follow the plate slot as floats, then six bytes for
     * rear belts and lamps.
     */
    public float mWaterTemp=0;//水温量程 -30~150℃
    public float mOilTemp=0;  //油温量程 -40~200℃
    public byte mRearLeftSafetyBelt=0;//后座左安全带 ACK：0: 安全带关 1： 安全带开
    public byte mRearMiddleSafetyBelt=0;//后座中安全带 ACK：0: 安全带关 1： 安全带开
    public byte mRearRightSafetyBelt=0;//后座右安全带 ACK：0: 安全带关 1： 安全带开
    public byte mAutoHighbeam=0; //自动远光灯 0：关闭 1：自动远 2：自动近
    public byte mEspLamps=0; //ESP灯
    public byte mAtmosphereLight=0;// 氛围灯  0~7
    /**
     * The only field that does not start at 0. Per its note, -1 marks an abnormal state and 0 and
     * 1 are the normal codes, so a new object reports -1 until a caller sets it.
     */
    public byte mChargingState=-1;//充电状态,0：正常 1：正在充电     只能传0和1，如果非正常请写-1
    public byte mCarKeepState =0;//车辆保持状态
    public byte mAutoHandBrake =0;//自动手刹状态
    /**
     * The last value in both sequences. A new field appended after it must be added at the end of
     * writeToParcel and at the end of the Parcel constructor alike.
     */
    public int mLimitSpeed =0;//限制速度

    /**
     * Rebuilds an instance by reading each value with the getter that matches the type its writer
     * used, in the same order as writeToParcel. If the two sequences ever differ, values land in
     * the wrong fields without any error, because the parcel records no names. This constructor is
     * reached only through CREATOR.
     */
    private CarbodyState(Parcel in){
        mSettingType = in.readByte();
        mHighbeam = in.readByte();
        mDippedheadlight = in.readByte();
        mBeforeFogLamps = in.readByte();
        mAfterFogLamps = in.readByte();
        mRightTurnSignal = in.readByte();
        mLeftTurnSignal = in.readByte();
        mHazardWarningSignal = in.readByte();
        mBigLamps = in.readByte();
        mSmallLamps = in.readByte();
        mLampWidthLight = in.readByte();
        mBackLight = in.readByte();
        mBrakeLight = in.readByte();
        mCautionLight = in.readByte();
        mCentralDoorLock = in.readByte();
        mFrontLeftDoorLock = in.readByte();
        mFrontRightDoorLock = in.readByte();
        mBackLeftDoorLock = in.readByte();
        mBackRightDoorLock = in.readByte();
        mBackDoorLock = in.readByte();
        mFrontLeftWindow = in.readByte();
        mFrontRightWindow = in.readByte();
        mBackLeftWindowk = in.readByte();
        mBackRightWindow = in.readByte();
        mSkyWindow = in.readByte();
        mEleBackDoor = in.readByte();
        mDriverSafetyBelt = in.readByte();
        mPassagerSafetyBelt = in.readByte();
        mIgnitionState = in.readByte();
        mClutchState = in.readByte();
        mGearPosition = in.readByte();
        mHandbrake = in.readByte();
        mCleaningLiquid = in.readByte();
        mRainWipwerLevel = in.readByte();
        mBottomPanelModel = in.readByte();
        mDriveMode = in.readByte();
        // From here, int and float getters must stay aligned with the writer's writeInt and
        // writeFloat calls.
        mInstantanSpeed = in.readInt();
        mEngineSpeed = in.readInt();
        mOilSurplus = in.readFloat();
        mRestCapacity = in.readFloat();
        mDrivingMileageTotal= in.readFloat();
        mCanDriverMileageTotal = in.readFloat();
        mDrivingMileage1 = in.readFloat();
        mDrivingMileage2 = in.readFloat();
        mDrivingMileage3 = in.readFloat();
        mCanDriverMileage1= in.readFloat();
        mCanDriverMileage2 = in.readFloat();
        mCanDriverMileage3= in.readFloat();
        mElecDriverMileage1 = in.readFloat();
        mElecDriverMileage2 = in.readFloat();
        mElecDriverMileage3 = in.readFloat();
        mElecCanDriverMileage1= in.readFloat();
        mElecCanDriverMileage2 = in.readFloat();
        mElecCanDriverMileage3 = in.readFloat();
        mElecPow1= in.readFloat();
        mElecPow2 = in.readFloat();
        mElecPow3= in.readFloat();
        mMileageUnit = in.readByte();
        mSpeedUnit = in.readByte();
        mOilConsumptionUnit = in.readByte();
        mTempUnit = in.readByte();
        mUnitOfInstantPowerConsumption = in.readByte();
        mUnitOfComfortableDegree =in.readByte();
        mInstantFuelConsumption =in.readFloat();
        mEquallySpeed1 = in.readInt();
        mEquallySpeed2 = in.readInt();
        mEquallySpeed3 = in.readInt();
        mDriverTime1 = in.readInt();
        mDriverTime2 = in.readInt();
        mDriverTime3 = in.readInt();
        mAvgFuelConsumption1 = in.readFloat();
        mAvgFuelConsumption2 = in.readFloat();
        mAvgFuelConsumption3 = in.readFloat();
        mAvgFuelConsumption4 = in.readFloat();
        mAvgFuelConsumption5 = in.readFloat();
        mAvgFuelConsumption6 = in.readFloat();
        mCurFuelConsumption1 = in.readFloat();
        mTripAMileage = in.readFloat();
        mTripBMileage =in.readFloat();
        mCurAvgFuelConsumption = in.readFloat();
        mHistoryAvgFuelConsumption = in.readFloat();
        mTotalFuelConsumption = in.readFloat();
        mFuelConsumptionMileage = in.readFloat();
        // createFloatArray replaces the 30-entry default with a new array of the length that was
        // written, or null if a null array was written.
        m15MinuteFuelConsumption = in.createFloatArray();
        mUnitOfAvgFuelconsumption = in.readByte();
        mUnitOfInstantFuelConsumption = in.readByte();
        mUnitOfCurHistoryAvgFuelConsumption = in.readByte();
        mUnitOfCanDriverMileage = in.readByte();
        mAvgPowerConsumption = in.readFloat();
        mInstantPowerConsumption = in.readFloat();
        mElectric = in.readFloat();
        mBatteryTemp_L = in.readFloat();
        mBatteryTemp_H = in.readFloat();
        mElectricMotorControllerTemp =in.readFloat();
        mElectricMotorTemp = in.readFloat();
        mElectricMotorVoltage = in.readFloat();
        mElectricMotorWatt= in.readFloat();
        mElectricMotorSpeed = in.readFloat();
        mBatteryVoltageMax1 = in.readFloat();
        mBatteryVoltageMax2= in.readFloat();
        mBatteryVoltageMin1 = in.readFloat();
        mBatteryVoltageMin2 = in.readFloat();
        mBatteryTempMax = in.readFloat();
        mBatteryTempMin = in.readFloat();
        mElectricMotorMonitor = in.readByte();
        mSingleTripDistance = in.readFloat();
        // A null string written by the sender comes back as null here, not as the empty default.
        mBusVoltage = in.readString();
        mBusCurrent = in.readString();
        mBatteryModuleSoc = in.readString();
        mHighestVoltageWithSingleBattery = in.readString();
        mSeriaHighestVoltageWithSingleBattery = in.readString();
        mLowestVoltageWithSingleBattery= in.readString();
        mSeriaLowestVoltageWithSingleBattery= in.readString();
        mHighestTemperatureWithBatteryGroup= in.readString();
        mSeriaHighestTemperatureWithBatteryGroup = in.readString();
        mLowestTemperatureWithBatteryGroup = in.readString();
        mSeriaLowestTemperatureWithBatteryGroup= in.readString();
        mStateOfChargingConnect= in.readByte();
        mStateOfCharging = in.readByte();
        mStateOfRunning = in.readByte();
        mMotorControllerTemperature= in.readString();
        mMotorTemperature= in.readString();
        // Both error arrays come back at the sender's length. Code that indexes position 14 or 15
        // depends on the sender having kept the default sizes.
        mBatteryErrors = in.createIntArray();
        mMotorErrors = in.createIntArray();
        mChargingModeSetting = in.readByte();
        mCycleDate = in.readByte();
        mHourOfStartCharging = in.readByte();
        mMinuteOfStartCharging= in.readByte();
        mPercentageOfChargingWhenEnding = in.readByte();
        mHourOfChargingWhenEnding = in.readByte();
        mMinuteOfChargingWhenEnding = in.readByte();
        mBatteryCapacity = in.readFloat();
        mEnegyFlowState = in.readByte();
        mEnergyRecycleLevel = in.readByte();
        mDurationOfStartTime = in.readString();
        mEndurancePotential= in.readFloat();
        mZeroEmissionMileage= in.readFloat();
        mZeroEmissionRatio= in.readInt();
        mMotorTorque = in.readFloat();
        mMotorPower = in.readString();
        mMotorSpeed= in.readInt();
        mEleControlInputVoltage = in.readString();
        mMotorPhaseCurrent= in.readString();
        mComfortableDegree= in.readInt();
        mMaxComfurtableDegree = in.readByte();
        mEnergyStatistics= in.readInt();
        mEnergyStatistics2= in.readInt();
        mEnergyStatistics3= in.readInt();
        mEnergyStatistics4= in.readInt();
        mEnergyStatistics5= in.readInt();
        // The fuel history is read before the power history, matching the writer.
        last250kmFuelConsumptions = in.createFloatArray();
        last250kmPowerConsumptions = in.createFloatArray();
        mHibirdCarType = in.readByte();
        mMotoPowerBattery = in.readByte();
        mMotoPowerWheel = in.readByte();
        mEnginePowerMoto = in.readByte();
        mEnginePowerWheel = in.readByte();
        mBatteryPowerMoto = in.readByte();
        mWheelPowerMoto = in.readByte();
        mEnginePowerBattery = in.readByte();
        mBatteryPowerWheel= in.readByte();
        mWheelPowerBattery = in.readByte();
        mEnegyClose= in.readByte();
        mBatteryEnegy = in.readByte();
        mEngineEnegy = in.readByte();
        mDynamicEnegyRecycle= in.readInt();
        mTimingOfStartStop = in.readString();
        mDestinationMileage= in.readInt();
        mCurrentCarState1 = in.readInt();
        mCurrentCarState2= in.readInt();
        mEnvironmentalProtectionGradeTitle = in.readString();
        mReducingCos2Emissions = in.readString();
        mPlantTrees= in.readString();
        mTyrePulseData = in.readFloat();
        mTyrePulseData_LeftFront = in.readFloat();
        mTyrePulseData_RightFront = in.readFloat();
        mTyrePulseData_LeftBack= in.readFloat();
        mTyrePulseData_RightBack = in.readFloat();
        mMotorRollSpeed = in.readFloat();
        mTyreRollSpeed_LeftFront= in.readFloat();
        mTyreRollSpeed_RightFront= in.readFloat();
        mTyreRollSpeed_LeftBack = in.readFloat();
        mTyreRollSpeed_RightBack = in.readFloat();
        mCurrentMachineOil = in.readByte();
        mMachineOilTestCondition = in.readByte();
        mMachineOilPercent= in.readInt();
        mMachineOilCheckYear= in.readInt();
        mMachineOilCheckMonth = in.readInt();
        mMachineOilCheckDay = in.readInt();
        mMachineOilCheckDaySign = in.readInt();
        mMachineOilCheckMile= in.readInt();
        mMachineOilCheckMileSign= in.readInt();
        mCarCheckYear= in.readInt();
        mCarCheckMonth = in.readInt();
        mCarCheckDay = in.readInt();
        mCarCheckDaySign = in.readInt();
        mCarCheckMile = in.readInt();
        mCarCheckMileSign = in.readInt();
        mBrakeFluidCheckYear= in.readInt();
        mBrakeFluidCheckMonth = in.readInt();
        mEndGasCheckYear= in.readInt();
        mEndGasCheckMonth= in.readInt();
        mResetType = in.readByte();
        speedMemorySelect = in.readByte();
        speedCruiseSelect = in.readByte();
        // The memory slots are read before the cruise speeds, matching the writer.
        speedMemoryArray = in.createIntArray();
        speedCruiseArray = in.createIntArray();
        mPage = in.readByte();
        mAccel = in.readInt();
        mAirPress = in.readFloat();
        mAltitude= in.readFloat();
        mSlopeOrientation= in.readInt();
        mSlopeDegrees= in.readInt();
        mtorqueRatio= in.readInt();
        mLeanOrientation= in.readInt();
        mLeanDegrees= in.readInt();
        mtrailer= in.readInt();
        mCoolantTemp= in.readFloat();
        mTransmissionTemp = in.readFloat();
        mSWCAngle = in.readFloat();
        mMantainceMile= in.readInt();
        mOilLowWarning = in.readByte();
        mBatteryVoltage= in.readFloat();
        mBatteryVoltageStatus = in.readByte();
        mstrOuttemp = in.readString();
        mstrWaterTemp= in.readString();
        mCarInPm= in.readInt();
        mCarOutPm= in.readInt();
        // the written plate number is skipped, the field stays empty
        in.readString();
        // The written plate text is consumed first so the read position stays aligned for the
        // water temperature float that follows. The field is then set to the empty string.
        mStrVehicheNumber= "";
        mWaterTemp= in.readFloat();
        mOilTemp= in.readFloat();
        mRearLeftSafetyBelt= in.readByte();
        mRearMiddleSafetyBelt= in.readByte();
        mRearRightSafetyBelt= in.readByte();
        mAutoHighbeam= in.readByte();
        mEspLamps= in.readByte();
        mAtmosphereLight= in.readByte();
        // Read as a plain signed byte, so a -1 written by the sender comes back as -1.
        mChargingState= in.readByte();
        mCarKeepState= in.readByte();
        mAutoHandBrake= in.readByte();
        // The final read. After it, the parcel position sits just past this object's data.
        mLimitSpeed= in.readInt();

    }
    /**
     * For callers that build a snapshot by hand. Every field keeps its declared default: zero or
     * an empty string, except mChargingState at -1 and the arrays at their default lengths.
     */
    public CarbodyState(){

    }
    /**
     * Android finds this static CREATOR field to rebuild objects from a parcel. createFromParcel
     * hands the parcel to the private constructor.
     */
    public static final Parcelable.Creator<CarbodyState> CREATOR = new Parcelable.Creator<CarbodyState>() {
        @Override
        public CarbodyState createFromParcel(Parcel in) {
            return new CarbodyState(in);
        }

        @Override
        public CarbodyState[] newArray(int size) {
            // Returns an array of the requested size whose entries start as null.
            return new CarbodyState[size];
        }
    };
    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors. That fits, because every field is
        // a primitive, a string or a primitive array.
        return 0;
    }

    /**
     * Writes the fields in declaration order, with the type-specific writer for each. The flags
     * argument is not used. Any change here needs the matching change in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the setting type first, to pair with the constructor's first readByte.
        dest.writeByte(mSettingType);
        dest.writeByte(mHighbeam);
        dest.writeByte(mDippedheadlight);
        dest.writeByte(mBeforeFogLamps);
        dest.writeByte(mAfterFogLamps);
        dest.writeByte(mRightTurnSignal);
        dest.writeByte(mLeftTurnSignal);
        dest.writeByte(mHazardWarningSignal);
        dest.writeByte(mBigLamps);
        dest.writeByte(mSmallLamps);
        dest.writeByte(mLampWidthLight);
        dest.writeByte(mBackLight);
        dest.writeByte(mBrakeLight);
        dest.writeByte(mCautionLight);
        dest.writeByte(mCentralDoorLock);
        dest.writeByte(mFrontLeftDoorLock);
        dest.writeByte(mFrontRightDoorLock);
        dest.writeByte(mBackLeftDoorLock);
        dest.writeByte(mBackRightDoorLock);
        dest.writeByte(mBackDoorLock);
        dest.writeByte(mFrontLeftWindow);
        dest.writeByte(mFrontRightWindow);
        dest.writeByte(mBackLeftWindowk);
        dest.writeByte(mBackRightWindow);
        dest.writeByte(mSkyWindow);
        dest.writeByte(mEleBackDoor);
        dest.writeByte(mDriverSafetyBelt);
        dest.writeByte(mPassagerSafetyBelt);
        dest.writeByte(mIgnitionState);
        dest.writeByte(mClutchState);
        dest.writeByte(mGearPosition);
        dest.writeByte(mHandbrake);
        dest.writeByte(mCleaningLiquid);
        dest.writeByte(mRainWipwerLevel);
        dest.writeByte(mBottomPanelModel);
        dest.writeByte(mDriveMode);
        dest.writeInt(mInstantanSpeed);
        dest.writeInt(mEngineSpeed);
        dest.writeFloat(mOilSurplus);
        dest.writeFloat(mRestCapacity);
        dest.writeFloat(mDrivingMileageTotal);
        dest.writeFloat(mCanDriverMileageTotal);
        dest.writeFloat(mDrivingMileage1);
        dest.writeFloat(mDrivingMileage2);
        dest.writeFloat(mDrivingMileage3);
        dest.writeFloat(mCanDriverMileage1);
        dest.writeFloat(mCanDriverMileage2);
        dest.writeFloat(mCanDriverMileage3);
        dest.writeFloat(mElecDriverMileage1);
        dest.writeFloat(mElecDriverMileage2);
        dest.writeFloat(mElecDriverMileage3);
        dest.writeFloat(mElecCanDriverMileage1);
        dest.writeFloat(mElecCanDriverMileage2);
        dest.writeFloat(mElecCanDriverMileage3);
        dest.writeFloat(mElecPow1);
        dest.writeFloat(mElecPow2);
        dest.writeFloat(mElecPow3);
        dest.writeByte(mMileageUnit);
        dest.writeByte(mSpeedUnit);
        dest.writeByte(mOilConsumptionUnit);
        dest.writeByte(mTempUnit);
        dest.writeByte(mUnitOfInstantPowerConsumption);
        dest.writeByte(mUnitOfComfortableDegree);
        dest.writeFloat(mInstantFuelConsumption);
        dest.writeInt(mEquallySpeed1);
        dest.writeInt(mEquallySpeed2);
        dest.writeInt(mEquallySpeed3);
        dest.writeInt(mDriverTime1);
        dest.writeInt(mDriverTime2);
        dest.writeInt(mDriverTime3);
        dest.writeFloat(mAvgFuelConsumption1);
        dest.writeFloat(mAvgFuelConsumption2);
        dest.writeFloat(mAvgFuelConsumption3);
        dest.writeFloat(mAvgFuelConsumption4);
        dest.writeFloat(mAvgFuelConsumption5);
        dest.writeFloat(mAvgFuelConsumption6);
        dest.writeFloat(mCurFuelConsumption1);
        dest.writeFloat(mTripAMileage);
        dest.writeFloat(mTripBMileage);
        dest.writeFloat(mCurAvgFuelConsumption);
        dest.writeFloat(mHistoryAvgFuelConsumption);
        dest.writeFloat(mTotalFuelConsumption);
        dest.writeFloat(mFuelConsumptionMileage);
        // writeFloatArray writes the length before the values, which lets the reader size its
        // array. A null array is written as a length marker with no values.
        dest.writeFloatArray(m15MinuteFuelConsumption);
        dest.writeByte(mUnitOfAvgFuelconsumption);
        dest.writeByte(mUnitOfInstantFuelConsumption);
        dest.writeByte(mUnitOfCurHistoryAvgFuelConsumption);
        dest.writeByte(mUnitOfCanDriverMileage);
        dest.writeFloat(mAvgPowerConsumption);
        dest.writeFloat(mInstantPowerConsumption);
        dest.writeFloat(mElectric);
        dest.writeFloat(mBatteryTemp_L);
        dest.writeFloat(mBatteryTemp_H);
        dest.writeFloat(mElectricMotorControllerTemp);
        dest.writeFloat(mElectricMotorTemp);
        dest.writeFloat(mElectricMotorVoltage);
        dest.writeFloat(mElectricMotorWatt);
        dest.writeFloat(mElectricMotorSpeed);
        dest.writeFloat(mBatteryVoltageMax1);
        dest.writeFloat(mBatteryVoltageMax2);
        dest.writeFloat(mBatteryVoltageMin1);
        dest.writeFloat(mBatteryVoltageMin2);
        dest.writeFloat(mBatteryTempMax);
        dest.writeFloat(mBatteryTempMin);
        dest.writeByte(mElectricMotorMonitor);
        dest.writeFloat(mSingleTripDistance);
        dest.writeString(mBusVoltage);
        dest.writeString(mBusCurrent);
        dest.writeString(mBatteryModuleSoc);
        dest.writeString(mHighestVoltageWithSingleBattery);
        dest.writeString(mSeriaHighestVoltageWithSingleBattery);
        dest.writeString(mLowestVoltageWithSingleBattery);
        dest.writeString(mSeriaLowestVoltageWithSingleBattery);
        dest.writeString(mHighestTemperatureWithBatteryGroup);
        dest.writeString(mSeriaHighestTemperatureWithBatteryGroup);
        dest.writeString(mLowestTemperatureWithBatteryGroup);
        dest.writeString(mSeriaLowestTemperatureWithBatteryGroup);
        dest.writeByte(mStateOfChargingConnect);
        dest.writeByte(mStateOfCharging);
        dest.writeByte(mStateOfRunning);
        dest.writeString(mMotorControllerTemperature);
        dest.writeString(mMotorTemperature);
        // The error arrays go out in the same order they are read back: battery faults first, then
        // motor faults.
        dest.writeIntArray(mBatteryErrors);
        dest.writeIntArray(mMotorErrors);
        dest.writeByte(mChargingModeSetting);
        dest.writeByte(mCycleDate);
        dest.writeByte(mHourOfStartCharging);
        dest.writeByte(mMinuteOfStartCharging);
        dest.writeByte(mPercentageOfChargingWhenEnding);
        dest.writeByte(mHourOfChargingWhenEnding);
        dest.writeByte(mMinuteOfChargingWhenEnding);
        dest.writeFloat(mBatteryCapacity);
        dest.writeByte(mEnegyFlowState);
        dest.writeByte(mEnergyRecycleLevel);
        dest.writeString(mDurationOfStartTime);
        dest.writeFloat(mEndurancePotential);
        dest.writeFloat(mZeroEmissionMileage);
        dest.writeInt(mZeroEmissionRatio);
        dest.writeFloat(mMotorTorque);
        dest.writeString(mMotorPower);
        dest.writeInt(mMotorSpeed);
        dest.writeString(mEleControlInputVoltage);
        dest.writeString(mMotorPhaseCurrent);
        dest.writeInt(mComfortableDegree);
        dest.writeByte(mMaxComfurtableDegree);
        dest.writeInt(mEnergyStatistics);
        dest.writeInt(mEnergyStatistics2);
        dest.writeInt(mEnergyStatistics3);
        dest.writeInt(mEnergyStatistics4);
        dest.writeInt(mEnergyStatistics5);
        dest.writeFloatArray(last250kmFuelConsumptions);
        dest.writeFloatArray(last250kmPowerConsumptions);
        dest.writeByte(mHibirdCarType);
        dest.writeByte(mMotoPowerBattery);
        dest.writeByte(mMotoPowerWheel);
        dest.writeByte(mEnginePowerMoto);
        dest.writeByte(mEnginePowerWheel);
        dest.writeByte(mBatteryPowerMoto);
        dest.writeByte(mWheelPowerMoto);
        dest.writeByte(mEnginePowerBattery);
        dest.writeByte(mBatteryPowerWheel);
        dest.writeByte(mWheelPowerBattery);
        dest.writeByte(mEnegyClose);
        dest.writeByte(mBatteryEnegy);
        dest.writeByte(mEngineEnegy);
        dest.writeInt(mDynamicEnegyRecycle);
        dest.writeString(mTimingOfStartStop);
        dest.writeInt(mDestinationMileage);
        dest.writeInt(mCurrentCarState1);
        dest.writeInt(mCurrentCarState2);
        dest.writeString(mEnvironmentalProtectionGradeTitle);
        dest.writeString(mReducingCos2Emissions);
        dest.writeString(mPlantTrees);
        dest.writeFloat(mTyrePulseData);
        dest.writeFloat(mTyrePulseData_LeftFront);
        dest.writeFloat(mTyrePulseData_RightFront);
        dest.writeFloat(mTyrePulseData_LeftBack);
        dest.writeFloat(mTyrePulseData_RightBack);
        dest.writeFloat(mMotorRollSpeed);
        dest.writeFloat(mTyreRollSpeed_LeftFront);
        dest.writeFloat(mTyreRollSpeed_RightFront);
        dest.writeFloat(mTyreRollSpeed_LeftBack);
        dest.writeFloat(mTyreRollSpeed_RightBack);
        dest.writeByte(mCurrentMachineOil);
        dest.writeByte(mMachineOilTestCondition);
        dest.writeInt(mMachineOilPercent);
        dest.writeInt(mMachineOilCheckYear);
        dest.writeInt(mMachineOilCheckMonth);
        dest.writeInt(mMachineOilCheckDay);
        dest.writeInt(mMachineOilCheckDaySign);
        dest.writeInt(mMachineOilCheckMile);
        dest.writeInt(mMachineOilCheckMileSign);
        dest.writeInt(mCarCheckYear);
        dest.writeInt(mCarCheckMonth);
        dest.writeInt(mCarCheckDay);
        dest.writeInt(mCarCheckDaySign);
        dest.writeInt(mCarCheckMile);
        dest.writeInt(mCarCheckMileSign);
        dest.writeInt(mBrakeFluidCheckYear);
        dest.writeInt(mBrakeFluidCheckMonth);
        dest.writeInt(mEndGasCheckYear);
        dest.writeInt(mEndGasCheckMonth);
        dest.writeByte(mResetType);
        dest.writeByte(speedMemorySelect);
        dest.writeByte(speedCruiseSelect);
        dest.writeIntArray(speedMemoryArray);
        dest.writeIntArray(speedCruiseArray);
        dest.writeByte(mPage);
        dest.writeInt(mAccel);
        dest.writeFloat(mAirPress);
        dest.writeFloat(mAltitude);
        dest.writeInt(mSlopeOrientation);
        dest.writeInt(mSlopeDegrees);
        dest.writeInt(mtorqueRatio);
        dest.writeInt(mLeanOrientation);
        dest.writeInt(mLeanDegrees);
        dest.writeInt(mtrailer);
        dest.writeFloat(mCoolantTemp);
        dest.writeFloat(mTransmissionTemp);
        dest.writeFloat(mSWCAngle);
        dest.writeInt(mMantainceMile);
        dest.writeByte(mOilLowWarning);
        dest.writeFloat(mBatteryVoltage);
        dest.writeByte(mBatteryVoltageStatus);
        dest.writeString(mstrOuttemp);
        dest.writeString(mstrWaterTemp);
        dest.writeInt(mCarInPm);
        dest.writeInt(mCarOutPm);
        // The plate number is still written, so the stream keeps this slot even though the reader
        // discards the value.
        dest.writeString(mStrVehicheNumber);
        dest.writeFloat(mWaterTemp);
        dest.writeFloat(mOilTemp);
        dest.writeByte(mRearLeftSafetyBelt);
        dest.writeByte(mRearMiddleSafetyBelt);
        dest.writeByte(mRearRightSafetyBelt);
        dest.writeByte(mAutoHighbeam);
        dest.writeByte(mEspLamps);
        dest.writeByte(mAtmosphereLight);
        // Written as a signed byte, which preserves the -1 default.
        dest.writeByte(mChargingState);
        dest.writeByte(mCarKeepState);
        dest.writeByte(mAutoHandBrake);
        // The last write, paired with the final read of mLimitSpeed.
        dest.writeInt(mLimitSpeed);
    }

    /**
     * Returns the same CREATOR instance, for callers that want it through a method.
     */
    public static Parcelable.Creator<CarbodyState> getCreator(){
        return CarbodyState.CREATOR;
    }
    /**
     * Byte codes for reset requests. Their numbers line up with the list beside mResetType, so
     * assigning CMD.memory_speed_reset gives mResetType the value 4.
     */
    public interface CMD{
        /**
         * Zero means no reset and equals mResetType's default.
         */
        byte do_not_reset = 0;
        byte cruise_speed = 1;
        byte limited_speed = 2;
        byte memory_speed = 3;
        byte memory_speed_reset = 4;
        byte cruise_speed_reset = 5;
        /**
         * 6 sits where mResetType's list has EMS, 7 marks the page reset and 8 the oil check.
         */
        byte EnegyIndex = 6;
        byte page = 7;
        byte MeasureMachineOil = 8;
        byte ExhaustInspectionYear = 9;
        byte ExhaustInspectionMonth = 10;
    }
}
