/*
 * Static helpers that turn app commands into UnityPlayer.UnitySendMessage calls, each naming a
 * target object, a method on it and one string argument built from the parameters. Most take the
 * target object's name from the caller, while the camera, animation, wind and car-selection
 * helpers always address the object named "Carmanager". Every helper except UnityTestCall first
 * checks GConstants.checkUsingU3d() and sends nothing when it returns false, so callers need no
 * guard of their own. Numeric parameters are turned into text, and several values are joined into
 * one comma-separated string.
 */
package com.unity3d.player.util;

import android.util.Log;

import com.unity3d.player.GConstants;
import com.unity3d.player.UnityPlayer;

public class UnityHelper {
    /**
     * Stays false within this class, so none of the Log.d calls below run.
     */
    private static boolean debug = false;

    /**
     * Sends a fixed test string to "car_model3" with no checkUsingU3d gate, unlike every other
     * helper here.
     */
    public static void UnityTestCall(){
        UnityPlayer.UnitySendMessage("car_model3", "callFromAndroid", "TTTTTTTTTTTTTT");
    }

    /*车身全身前移*/
    public static void wholeBodyGoForward(String targetName, int moveOffset){
        if(debug) Log.d("UnityHelper", "---wholeBodyGoForward--");
        if(GConstants.checkUsingU3d()) {
            // The int offset goes as its decimal text, e.g. 5 is sent as "5".
            UnityPlayer.UnitySendMessage(targetName, "wholeBodyGoForward", String.valueOf(moveOffset));
        }
    }

    /*车身左转*/
    @Deprecated
    public static void wholeBodyturnLeft(String targetName, float moveOffset){
        if(debug) Log.d("UnityHelper", "---wholeBodyturnLeft--");
        if(GConstants.checkUsingU3d()) {
            // Float offsets use Java's float-to-text form, e.g. 1.5f is sent as "1.5".
            UnityPlayer.UnitySendMessage(targetName, "wholeBodyturnLeft", String.valueOf(moveOffset));
        }
    }

    /*车身右转*/
    @Deprecated
    public static void wholeBodyturnRight(String targetName, float moveOffset){
        if(debug) Log.d("UnityHelper", "---wholeBodyturnRight--"+moveOffset);
        if(GConstants.checkUsingU3d()) {
            UnityPlayer.UnitySendMessage(targetName, "wholeBodyturnRight", String.valueOf(moveOffset));
        }
    }

    /*一键换色*/
    public static void oneKeyChangeColor(String targetName, int r, int g, int b){
        if(debug) Log.d("UnityHelper", "---oneKeyChangeColor--");
        if(GConstants.checkUsingU3d()) {
            // Packs the three channels into one comma-separated string: r=255, g=0, b=128 sends
            // "255,0,128". The values are not range-checked here.
            UnityPlayer.UnitySendMessage(targetName, "androidOneKeyChangeColor", r + "," + g + "," + b);
        }
    }

    /*亮左前灯*/
    public static void OnLightFrontLeft(String targetName){
        if(debug) Log.d("UnityHelper", "---OnLightFrontLeft--");
        if(GConstants.checkUsingU3d()) {
            // The light commands carry no data, so an empty string is passed as the argument.
            UnityPlayer.UnitySendMessage(targetName, "OnLightFrontLeft", "");
        }
    }

    /*息左前灯*/
    public static void OFFLightFrontLeft(String targetName){
        if(debug) Log.d("UnityHelper", "---OFFLightFrontLeft--");
        if(GConstants.checkUsingU3d()) {
            UnityPlayer.UnitySendMessage(targetName, "OFFLightFrontLeft", "");
        }
    }

    /*亮右前灯*/
    public static void OnLightFrontRight(String targetName){
        if(debug) Log.d("UnityHelper", "---OnLightFrontRight--");
        if(GConstants.checkUsingU3d()) {
            UnityPlayer.UnitySendMessage(targetName, "OnLightFrontRight", "");
        }
    }

    /*熄灭右前灯*/
    public static void OFFLightFrontRight(String targetName){
        if(debug) Log.d("UnityHelper", "OFFLightFrontRight");
        if(GConstants.checkUsingU3d()) {
            UnityPlayer.UnitySendMessage(targetName, "OFFLightFrontRight", "");
        }
    }

    /*点亮尾灯*/
    public static void OnLightRear(String targetName){
        if(debug) Log.d("UnityHelper", "OnLightRear");
        if(GConstants.checkUsingU3d()) {
            // The Java name is OnLightRear, but the Unity method called is OnLightRearTail;
            // OFFLightRear likewise calls OFFLightRearTail.
            UnityPlayer.UnitySendMessage(targetName, "OnLightRearTail", "");
        }
    }

    public static void OFFLightRear(String targetName){
        if(debug) Log.d("UnityHelper", "OnLightRear");
        if(GConstants.checkUsingU3d()) {
            UnityPlayer.UnitySendMessage(targetName, "OFFLightRearTail", "");
        }
    }
    /*左前门*/
    public static void controlFrontLeftDoor(String targetName,float moveOffset){
        if(debug) Log.d("UnityHelper", "controlFrontLeftDoor");
        if(GConstants.checkUsingU3d()) {
            // All six door and hood helpers call the same androidDoorControl method and differ
            // only in the leading index: 0 front-left, 1 front-right, 2 back-left, 3 back-right, 4
            // front hood, 5 rear hood. The offset follows after a comma, so 0.5f here sends
            // "0,0.5".
            UnityPlayer.UnitySendMessage(targetName, "androidDoorControl", "0," + moveOffset);
        }
    }
    /*右前门*/
    public static void controlFrontRightDoor(String targetName,float moveOffset){
        if(debug) Log.d("UnityHelper", "controlFrontRightDoor");
        if(GConstants.checkUsingU3d()) {
            UnityPlayer.UnitySendMessage(targetName, "androidDoorControl", "1," + moveOffset);
        }
    }

    /*左后门*/
    public static void controlBackLeftDoor(String targetName,float moveOffset){
        if(debug) Log.d("UnityHelper", "controlBackLeftDoor");
        if(GConstants.checkUsingU3d()) {
            UnityPlayer.UnitySendMessage(targetName, "androidDoorControl", "2," + moveOffset);
        }
    }


    /*右后门*/
    public static void controlBackRightDoor(String targetName,float moveOffset){
        if(debug) Log.d("UnityHelper", "controlBackRightDoor");
        if(GConstants.checkUsingU3d()) {
            UnityPlayer.UnitySendMessage(targetName, "androidDoorControl", "3," + moveOffset);
        }
    }

    /*前舱盖*/
    public static void controlFrontHood(String targetName,float moveOffset){
        if(debug) Log.d("UnityHelper", "controlFrontHood");
        if(GConstants.checkUsingU3d()) {
            UnityPlayer.UnitySendMessage(targetName, "androidDoorControl", "4," + moveOffset);
        }
    }

    /*后舱盖*/
    public static void controlRearHood(String targetName,float moveOffset){
        if(debug) Log.d("UnityHelper", "controlRearHood");
        if(GConstants.checkUsingU3d()) {
            UnityPlayer.UnitySendMessage(targetName, "androidDoorControl", "5," + moveOffset);
        }
    }

    /*日夜模式切换*/
    public static void controlDayNightModeChange(String targetName,String mode){
        if(debug) Log.d("UnityHelper", "controlDayNightModeChange");
        if(GConstants.checkUsingU3d()) {
            // The mode text is passed through unchanged; nothing checks its value here.
            UnityPlayer.UnitySendMessage(targetName, "dayNightModeChange", mode);
        }
    }


    public static void requestModelContent(String targetName,String content){
        if(debug) Log.d("UnityHelper", "requestModelContent");
        if(GConstants.checkUsingU3d()) {
            // The content is forwarded as is; requestModelContent2 does the same through
            // callFromAndroidGetDataContent2.
            UnityPlayer.UnitySendMessage(targetName, "callFromAndroidGetDataContent", content);
        }
    }

    /*测试入仓是否完毕*/
    public static void requestLoadCheck(String targetName){
        if(debug) Log.d("UnityHelper", "requestLoadCheck");
        if(GConstants.checkUsingU3d()) {
            // Sends the fixed argument "tag" rather than any caller data.
            UnityPlayer.UnitySendMessage(targetName, "requestLoadCheck","tag");
        }
    }

    public static void requestModelContent2(String targetName,String content){
        if(debug) Log.d("UnityHelper", "requestModelContent2");
        if(GConstants.checkUsingU3d()) {
            UnityPlayer.UnitySendMessage(targetName, "callFromAndroidGetDataContent2", content);
        }
    }


    /*选中该模型*/
    @Deprecated
    public static void selectThisCar(String targetName){
        if(debug) Log.d("UnityHelper", "selectThisCar");
        if(GConstants.checkUsingU3d()) {
            UnityPlayer.UnitySendMessage(targetName, "selectThisCar","");
        }
    }
    public static void carMangerSelectThisCar(String carName){
        if(debug) Log.d("UnityHelper", "carMangerSelectThisCar");
        if(GConstants.checkUsingU3d()) {
            // Unlike selectThisCar, the target is always "Carmanager" and the car's name travels
            // as the argument.
            UnityPlayer.UnitySendMessage("Carmanager", "selectThisCar",carName);
        }
    }

    /*设置动画类型*/
    public static void setU3dAniType(int type){
        if(debug) Log.d("UnityHelper", "setU3dAniType");
        if(GConstants.checkUsingU3d()) {
            // Only 0, 2, 4 and 8 are forwarded; any other type is dropped with no log or error,
            // e.g. 3 sends nothing.
            if(type == 0 ||
                    type == 2 ||
                    type == 4 ||
                    type == 8 )
            UnityPlayer.UnitySendMessage("Carmanager", "setAniType", String.valueOf(type));
        }
    }
    /*修改右键旋转的角度*/
    public static void setCameraRotation(float degree){
        if(debug) Log.d("UnityHelper", "---setCameraRotation--"+degree);
        if(GConstants.checkUsingU3d()) {
            // The degree is sent as float text, e.g. 90f becomes "90.0".
            UnityPlayer.UnitySendMessage("Carmanager", "setCameraRotation", String.valueOf(degree));
        }
    }
    public static void setMainCameraPosition(float x, float y, float z, float rx, float ry, float rz){
        if(GConstants.checkUsingU3d()) {
            // Six floats in parameter order joined by commas: (1,2,3,0,90,0) sends
            // "1.0,2.0,3.0,0.0,90.0,0.0". This helper has no debug log.
            UnityPlayer.UnitySendMessage("Carmanager", "setMainCameraPosition",
                    x+","+y+","+z+","+rx+","+ry+","+rz);
        }
    }

    public static void starWindParticleSystem(){
        if(debug) Log.d("UnityHelper", "---starWindParticleSystem--");
        if(GConstants.checkUsingU3d()) {
            UnityPlayer.UnitySendMessage("Carmanager", "starWindParticleSystem", "");
        }
    }

    public static void stopWindParticleSystem(){
        if(debug) Log.d("UnityHelper", "---starWindParticleSystem--");
        if(GConstants.checkUsingU3d()) {
            UnityPlayer.UnitySendMessage("Carmanager", "stopWindParticleSystem", "");
        }
    }

    public static void roadMoving(String targetName, String para){
        if(debug) Log.d("UnityHelper", "roadMoving");
        if(GConstants.checkUsingU3d()) {
            // The parameter text is forwarded verbatim to the given target.
            UnityPlayer.UnitySendMessage(targetName, "roadMoving",para);
        }
    }
    public static void getFps(String targetName){
        if(debug) Log.d("UnityHelper", "getFps");
        if(GConstants.checkUsingU3d()) {
            // Sends the fixed argument "1" to the target's requestFps method.
            UnityPlayer.UnitySendMessage(targetName, "requestFps","1");
        }
    }
}
