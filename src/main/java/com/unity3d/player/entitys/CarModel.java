/*
 * Public-field holder grouping Rotator start/end pairs for hoods, four doors, road and camera,
 * plus cameraZero defaulting to 0.
 */
package com.unity3d.player.entitys;

public class CarModel {
    public Rotator frontHood;
    public Rotator rearHood;
    public Rotator frontLeftDoor;
    public Rotator frontRightDoor;
    public Rotator rearLeftDoor;
    public Rotator rearRightDoor;
    public Rotator road;
    public Rotator camera;
    public int cameraZero = 0;

}
