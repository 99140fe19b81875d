/*
 * Runs a timed demo on the car through the CarProxy's handler. startTheShow closes every door and
 * both hoods, stops driving, then blinks the head and rear lights with onOffLight every 600 ms. On
 * the fifth blink, about 2400 ms in, it starts driving at level 1 and spins the car with
 * rotateRun. It also opens front-left, back-left, front-right, back-right, front hood and rear
 * hood one second apart, starting 1 s later. stopRotate ends the spin 9 s after that blink and
 * resets everything through stopTheShow.
 */
package com.unity3d.player;

import android.os.Handler;

public class PerformShowController {
    /**
     * Counts blinks within one show and is reset by startTheShow.
     */
    private int light = 0;


    private CarProxy mCarProxy;
    private Handler handler ;

    public PerformShowController(CarProxy carProxy) {
        this.mCarProxy = carProxy;
        handler = carProxy.getHandler();
    }

    public void startTheShow() {
        mCarProxy.setCarOnShow(true);
        light = 0;
        mCarProxy.closeFrontRightDoor();
        mCarProxy.closeBackRightDoor();
        mCarProxy.closeFrontLeftDoor();
        mCarProxy.closeBackLeftDoor();
        mCarProxy.closeFrontHood();
        mCarProxy.closeRearHood();
        mCarProxy.stopCarRunning();
        onOffLight.run();

    }

    public void exitRuning() {
        mCarProxy.setCarOnShow(false);
        mCarProxy.stopCarRunning();
        // Removes every queued callback and message on this handler, including any posted there by
        // other code.
        handler.removeCallbacksAndMessages(null);
    }

    private Runnable onOffLight = new Runnable() {
        @Override
        public void run() {
            light++;
            mCarProxy.onOffHeadLight(light % 2 == 1);
            mCarProxy.onOffRearLight(light % 2 == 1);
            // Odd counts turn the lights on: 1 on, 2 off, 3 on, 4 off, 5 on. The show then moves
            // on instead of posting again.
            if (light != 5) {
                handler.postDelayed(onOffLight, 600);
            } else {
                mCarProxy.startCarRunning(1);
                // Rotation continues from the car's current angle rather than from zero.
                carRorate = (int) mCarProxy.getCarRotateDegree();
                isStart = true;
                rotateRun.run();
                handler.postDelayed(stopRotate, 9000);
                handler.postDelayed(openFrontLeft, 1000);

            }

        }
    };

    private Runnable stopRotate = new Runnable() {
        @Override
        public void run() {
            isStart = false;
            stopTheShow();

        }
    };

    private Runnable openFrontLeft = new Runnable() {
        @Override
        public void run() {
            mCarProxy.openFrontLeftDoor();
            handler.postDelayed(openBackLeft, 1000);

        }
    };

    private Runnable openFrontRight = new Runnable() {
        @Override
        public void run() {
            mCarProxy.openFrontRightDoor();
            handler.postDelayed(openBackRight, 1000);
        }
    };

    private Runnable openBackLeft = new Runnable() {
        @Override
        public void run() {
            mCarProxy.openBackLeftDoor();
            handler.postDelayed(openFrontRight, 1000);

        }
    };

    private Runnable openBackRight = new Runnable() {
        @Override
        public void run() {
            mCarProxy.openBackRightDoor();
            handler.postDelayed(openFrontHood, 1000);
        }
    };

    private Runnable openFrontHood = new Runnable() {
        @Override
        public void run() {
            mCarProxy.openFrontHood();
            handler.postDelayed(openRearHood, 1000);

        }
    };

    private Runnable openRearHood = new Runnable() {
        @Override
        public void run() {
            mCarProxy.openRearHood();

        }
    };

    int carRorate = 0;

    boolean isStart = false;
    /**
     * carRorate increases before isStart is checked, but it is only sent while isStart holds. Over
     * 9 s at 20 ms per tick, about 450 steps of 2 are applied.
     */
    private Runnable rotateRun = new Runnable() {
        @Override
        public void run() {
            carRorate += 2;
            if (isStart) {
                mCarProxy.setCarRotateDegree(carRorate);
                handler.postDelayed(this, 20);
            }

        }
    };


    private void stopTheShow() {
        mCarProxy.setCarOnShow(false);
        mCarProxy.closeFrontRightDoor();
        mCarProxy.closeBackRightDoor();
        mCarProxy.closeFrontLeftDoor();
        mCarProxy.closeBackLeftDoor();
        mCarProxy.stopCarRunning();
        mCarProxy.onOffHeadLight(false);
        mCarProxy.onOffRearLight(false);
        mCarProxy.triggerCarMoveToCenter();
        mCarProxy.closeFrontHood();
        mCarProxy.closeRearHood();
    }

}
