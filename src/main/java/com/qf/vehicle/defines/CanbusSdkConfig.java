/*
 * Holds one process-wide configuration made of a demand type, a name and a serial number, created
 * by the first initSDKConfig call and shared afterwards.
 */
package com.qf.vehicle.defines;

public class CanbusSdkConfig {
    private static CanbusSdkConfig instance=null;
    private byte demandType=0;
    private String name;
    private String serialNumber;
    public interface DemandType{
        byte App=0x00;
        byte System=0x01;
    }
    private CanbusSdkConfig(byte demandType,String name,String number){
        this.name=name;
        this.serialNumber=number;
        this.demandType=demandType;
    }
    /**
     * Later calls return the existing instance and discard their arguments, so the first caller's
     * values stay in place.
     */
    public static CanbusSdkConfig initSDKConfig(byte demandType,String name,String number) {
        if(instance==null){
            instance=new CanbusSdkConfig(demandType,name,number);
        }
        return instance;
    }

    public String getName() {
        return name;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public byte getDemandType() { return demandType; }

}
