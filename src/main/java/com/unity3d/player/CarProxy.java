/*
 * Drives one named car model in the engine through UnityHelper. Each CarProxy owns a HandlerThread
 * whose Handler runs three kinds of self-reposting runnables: the door animations, the running
 * loop and the return-to-center rotation. initCarContent must receive the part layout JSON before
 * the door, hood, road and camera settings exist; until then the open and close methods do
 * nothing. The static accState, shared by all instances, gates many engine calls. Fields such as
 * carRotateDegree, carRunning and resetingCar are written by caller methods and read by those
 * runnables on the handler thread.
 */
package com.unity3d.player;

import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.unity3d.player.entitys.CarModel;
import com.unity3d.player.util.UnityHelper;

import java.util.Random;

public class CarProxy {

	/**
	 * Receives each intermediate angle of a Door animation; the implementations built in
	 * initCarContent pass it to the engine only while accState is true.
	 */
	public interface DoorCtlRun {
		public void onDoor(float degree);
	}

	String TAG = "CarProxy";
	// 车身转动角度
	private float carRotateDegree = 0;
	// 车轮转动角度
	private float carWheelRunDegree = 0;
	/**
	 * Stay null until initCarContent finds a matching entry in the layout; every open, close and
	 * toggle method checks for null first.
	 */
	private Door frontLeftDoor, frontRightDoor, backLeftDoor, backRightDoor, frontHood, rearHood;
	private String carName = "";
	private CarModel mCarModel;
	private boolean initFlag = false;
	/**
	 * Angle that triggerCarMoveToCenter rotates back to; setOriginCarDegree replaces the default
	 * of 270.
	 */
	private int originCarDegree = 270;
	/**
	 * Static, so setAccState switches every CarProxy at once; while false, many calls that reach
	 * the engine return early.
	 */
	private static boolean accState = true;
	private boolean carRunning = false;
	private int runningLevel = 1;
	private boolean resetingCar = false;
	/**
	 * Handler on the thread started by the constructor; posting every animation and loop here runs
	 * them one at a time in order.
	 */
	private Handler H = null;
	/**
	 * Signed degrees still to turn in the current reset: positive turns up by 3 per tick, negative
	 * turns down.
	 */
	private int resetNeedToRotateDegree = 0;
	private boolean carOnShow = false;
	private boolean cameraClockWise = true;
	/**
	 * Current road position sent to the engine; -1 until the layout supplies road.start.
	 */
	private int roadPlaneOffset = -1;
	/**
	 * Whether the wind effect is running, so it is not started twice.
	 */
	private boolean hasStartWind = false;

	/**
	 * Animates one hinged part between closeDegree and openDegree. Each run of runIt on H moves
	 * carDoorDegree 2 degrees toward the target, reports it through doorCtlRun, and reposts itself
	 * 10 ms later.
	 */
	class Door {
		public static final int STATE_OPEN = 1;
		public static final int STATE_CLOSE = 0;
		private float openDegree = 50;
		private float closeDegree = 0;
		private float carDoorDegree = 0;
		private int targetState = STATE_CLOSE;
		DoorCtlRun doorCtlRun;

		public Door(float closeDegree, float openDegree, DoorCtlRun doorCtlRun) {
			super();
			this.openDegree = openDegree;
			this.doorCtlRun = doorCtlRun;

			this.closeDegree = closeDegree;
			this.carDoorDegree = closeDegree;
		}

		/**
		 * Triggers only on a real change, so repeating the current target neither restarts nor
		 * duplicates the animation; reversing mid-way continues from the current angle.
		 */
		public void setTargetState(int targetState) {
			if (this.targetState != targetState) {
				this.targetState = targetState;
				trigger();
			}
		}

		public int getTargetState() {
			return targetState;
		}

		private Runnable runIt = new Runnable() {
			@Override
			public void run() {
				// Ends the chain only on exact equality; the snapping below makes the angle land
				// exactly on the target.
				if (targetState == STATE_OPEN && carDoorDegree == openDegree) {
					return;
				}
				if (targetState == STATE_CLOSE && carDoorDegree == closeDegree) {
					return;
				}
				if (targetState == STATE_OPEN) {
					{
						int needToRotateDegree = 0;
						// Chooses the step direction by comparing a wrap-around distance with the
						// direct one. Example: openDegree 50 and angle 0 give 310 against 50, so
						// needToRotateDegree is -50 and the angle grows by 2 toward 50.
						if (Math.abs((int) (360 - openDegree + carDoorDegree)) < Math
								.abs((int) (openDegree - carDoorDegree))) {
							needToRotateDegree = -(int) (360 - openDegree + carDoorDegree);
						} else {
							needToRotateDegree = -(int) (openDegree - carDoorDegree);
						}
						if (needToRotateDegree > 0) {
							carDoorDegree -= 2;
						} else {
							carDoorDegree += 2;
						}
					}
					// Snaps once within 2 degrees. With openDegree 45 from 0 the steps reach 44,
					// then this sets 45; stepping by 2 alone would pass 45 and never equal it.
					if (Math.abs(openDegree - carDoorDegree) <= 2) {
						carDoorDegree = openDegree;
					}
				} else {
					{
						int needToRotateDegree = 0;
						// Same choice toward closeDegree: closing from 50 to 0 compares 410 with
						// 50, gives 50, and the angle falls by 2.
						if (Math.abs((int) (360 - closeDegree + carDoorDegree)) < Math
								.abs((int) (closeDegree - carDoorDegree))) {
							needToRotateDegree = -(int) (360 - closeDegree + carDoorDegree);
						} else {
							needToRotateDegree = -(int) (closeDegree - carDoorDegree);
						}
						if (needToRotateDegree > 0) {
							carDoorDegree -= 2;
						} else {
							carDoorDegree += 2;
						}
					}
					if (Math.abs(closeDegree - carDoorDegree) <= 2) {
						carDoorDegree = closeDegree;
					}
				}
				// Reports every step including the snapped final angle, then reposts; the next run
				// returns at the target without reporting.
				doorCtlRun.onDoor(carDoorDegree);
				H.postDelayed(runIt, 10);
			}
		};

		/**
		 * 触发执行
		 */
		public void trigger() {
			// Removing first keeps a single pending runIt per door, so repeated triggers do not
			// speed up the animation.
			H.removeCallbacks(runIt);
			H.post(runIt);
		};
	}

	public static void setAccState(boolean state){
		accState=state;
	}

	/**
	 * Rejects an empty name with a RuntimeException. Otherwise it starts a HandlerThread named
	 * car_ plus the name and binds H to its looper, so every instance gets its own thread.
	 */
	public CarProxy(String carName) {
		if (TextUtils.isEmpty(carName)) {
			throw new RuntimeException("carName canot be empty");
		} else {
			this.carName = carName;
			if (H == null) {
				HandlerThread handlerThread = new HandlerThread("car_" + carName);
				handlerThread.start();
				H = new Handler(handlerThread.getLooper());
			}
		}
	}

	public String getModelName(){
		return carName;
	}
	/**
	 * 初始化车辆各个部件,门盖的开度
	 * @param content
	 */
	public void initCarContent(String content) {
		// Only the first call can build parts, because initFlag is set below even when content is
		// empty. A parse failure leaves it unset so later content is tried again.
		if (!TextUtils.isEmpty(content) && !initFlag) {
			Log.d(TAG, "initCarContent=" + content);
			try {
				// For each part, start becomes the closed angle and end the open angle of its
				// Door; a part without an entry gets no Door here.
				mCarModel = new Gson().fromJson(content, CarModel.class);
				if (mCarModel.frontLeftDoor != null) {
					frontLeftDoor = new Door(mCarModel.frontLeftDoor.start, mCarModel.frontLeftDoor.end, new DoorCtlRun() {
						@Override
						public void onDoor(float degree) {
							if(accState){
								UnityHelper.controlFrontLeftDoor(carName, degree);
							}
						}
					});
				}
				if (mCarModel.frontRightDoor != null) {
					frontRightDoor = new Door(mCarModel.frontRightDoor.start, mCarModel.frontRightDoor.end,
							new DoorCtlRun() {
								@Override
								public void onDoor(float degree) {
									if(accState){
										UnityHelper.controlFrontRightDoor(carName, degree);
									}
								}
							});
				}
				if (mCarModel.rearLeftDoor != null) {
					backLeftDoor = new Door(mCarModel.rearLeftDoor.start, mCarModel.rearLeftDoor.end, new DoorCtlRun() {
						@Override
						public void onDoor(float degree) {
							if(accState){
								UnityHelper.controlBackLeftDoor(carName, degree);
							}
						}
					});
				}
				if (mCarModel.rearRightDoor != null) {
					backRightDoor = new Door(mCarModel.rearRightDoor.start, mCarModel.rearRightDoor.end,
							new DoorCtlRun() {
								@Override
								public void onDoor(float degree) {
									if(accState){
										UnityHelper.controlBackRightDoor(carName, degree);
									}
								}
							});
				}
					if (mCarModel.frontHood != null) {
						frontHood = new Door(mCarModel.frontHood.start, mCarModel.frontHood.end, new DoorCtlRun() {
							@Override
							public void onDoor(float degree) {
								if(accState){
									UnityHelper.controlFrontHood(carName, degree);
								}
							}
						});
					}
					if (mCarModel.rearHood != null) {
						rearHood = new Door(mCarModel.rearHood.start, mCarModel.rearHood.end, new DoorCtlRun() {
							@Override
							public void onDoor(float degree) {
								if(accState){
									UnityHelper.controlRearHood(carName, degree);
								}
							}
						});
					}
				// A missing camera entry throws here. The catch then logs it and returns before
				// initFlag is set, so later content rebuilds the parts.
				cameraClockWise = mCarModel.camera.end - mCarModel.camera.start > 0;

				// Without a road entry the offset is not set here and roadMoving does nothing.
				if(mCarModel.road!=null){
					roadPlaneOffset = mCarModel.road.start;
				}
			} catch (Exception e) {
				Log.e(TAG, "initCarContent failed", e);
				return;
				
			}
		}
		initFlag = true;
	}

	public boolean isInit() {
		return initFlag;
	}

	public Handler getHandler() {
		return H;
	}

	/**
	 * 一键换色
	 */
	public void onKeyChangeColor() {
		if(!accState){
			return;
		}
		Random random = new Random();
		// Each channel is drawn from 0 to 253.
		int r = random.nextInt(254);
		int g = random.nextInt(254);
		int b = random.nextInt(254);
		UnityHelper.oneKeyChangeColor(carName, r, g, b);
	}

	/**
	 * 大屏定制换色
	 */
	public void setCarColor(int color) {
		if(!accState){
			return;
		}
		// Only the RGB channels of the ARGB int are sent; alpha is dropped.
		int r = Color.red(color);
		int g = Color.green(color);
		int b = Color.blue(color);
		UnityHelper.oneKeyChangeColor(carName, r, g, b);
	}

	/**
	 * 启动汽车跑动
	 */
	public void startCarRunning(int level) {
		// Clamps the level into 1..3, so 5 becomes 3 and 0 becomes 1. The loop reads runningLevel
		// each tick, so a new level applies while running.
		runningLevel = level;
		if (runningLevel > 3)
			runningLevel = 3;
		if (runningLevel < 1)
			runningLevel = 1;
		// Only a stopped car starts the loop and, with GConstants.enableMethod, the wind; a
		// running car just takes the new level.
		if (carRunning == false) {
			carRunning = true;
			if(GConstants.enableMethod) {
				UnityHelper.starWindParticleSystem();
				hasStartWind = true;
			}
			H.removeCallbacks(carRunnable);
			H.post(carRunnable);
		}
	}

	/**
	 * 停止汽车跑动
	 */
	public void stopCarRunning() {
		// Stops the wind regardless of hasStartWind and cancels the next pending tick.
		carRunning = false;
			UnityHelper.stopWindParticleSystem();
			hasStartWind = false;
		H.removeCallbacks(carRunnable);
	}

	private Runnable carRunnable = new Runnable() {
		@Override
		public void run() {
			// Runs every 60 ms. With acc off it skips the work but keeps reposting while
			// carRunning stays true, so it resumes when acc turns back on.
			if (carRunning) {
				if(!accState){
					H.postDelayed(carRunnable, 60);
					return;
				}
				if(GConstants.enableMethod) {
					// Receives the level up to 3, while roadMoving caps its step at 2.
					UnityHelper.wholeBodyGoForward(carName, runningLevel);
				}
				roadMoving(runningLevel);
				H.postDelayed(carRunnable, 60);
			}
		}
	};

	/**
	 * 直接设置模型位置
	 */
	public void setCarRotateDegree(int rotateDegree) {
		// Clearing resetingCar makes a running resetCarCenter stop at its next tick, so a direct
		// position wins over a reset.
		resetingCar = false;
		setCarRotateDegreeInternal(rotateDegree);
	}

	private void setCarRotateDegreeInternal(int rotateDegree) {
		if(!accState){
			return;
		}
		if(GConstants.enableMethod) {
			// Stores rotateDegree modulo 360 with the sign kept, e.g. 400 becomes 40 and -30 stays
			// -30. When accState is false or enableMethod is off, carRotateDegree is left
			// unchanged.
			UnityHelper.setCameraRotation((carRotateDegree = rotateDegree % 360));
		}
	}

	public float getCarRotateDegree(){
		return carRotateDegree;
	}

	public void setMainCameraPosition(float r, float x, float y, float z, float p, float q) {
		// Passes the parameters on in the order z, p, q, r, x, y.
		UnityHelper.setMainCameraPosition(z, p, q, r, x, y);
	}

	public void setOriginCarDegree(int originCarDegree) {
		this.originCarDegree = originCarDegree;
	}

	/**
	 * 模型回到具备中心
	 */
	public void triggerCarMoveToCenter() {
		// Marks the reset active before posting so resetCarCenter proceeds; removing the pending
		// callback keeps a single reset loop.
		resetingCar = true;
		H.removeCallbacks(resetCarCenter);
		int carDegree = (int) carRotateDegree;
		// An amount left over by a reset that a drag interrupted must not carry over.
		resetNeedToRotateDegree = 0;
		if (carDegree != originCarDegree) {
			// A negative angle is raised by 360 and stored back, e.g. -60 becomes 300.
			if (carDegree < 0) {
				carDegree += 360;
				carRotateDegree = carDegree;
			}
			// Picks a signed amount. With origin 270 and angle 300, 330 is not below 30 and 30 is
			// not over 180, so the amount is -30 and the reset turns down 3 degrees ten times to
			// 270.
			if (Math.abs(360 - carDegree + originCarDegree) < Math.abs(carDegree - originCarDegree)) {
				if (Math.abs(carDegree - originCarDegree) > 180) {
					resetNeedToRotateDegree = 360 - carDegree + originCarDegree;
				} else {
					resetNeedToRotateDegree = -(360 - carDegree + originCarDegree);
				}
			} else {
				if (Math.abs(carDegree - originCarDegree) > 180) {
					resetNeedToRotateDegree = -(360 + carDegree - originCarDegree);
				} else {
					resetNeedToRotateDegree = -(carDegree - originCarDegree);
				}
			}
		}
		H.post(resetCarCenter);
	}

	private Runnable resetCarCenter = new Runnable() {
		@Override
		public void run() {
			// Steps 3 degrees every 40 ms from carRotateDegree. When the amount crosses zero it is
			// clamped to 0 and the angle set to originCarDegree, which ends the loop.
			if (resetingCar && resetNeedToRotateDegree != 0) {
				int newRotateDegree;
				if (resetNeedToRotateDegree > 0) {
					newRotateDegree = (int) (carRotateDegree + 3);
					resetNeedToRotateDegree -= 3;
					if (resetNeedToRotateDegree < 0) {
						resetNeedToRotateDegree = 0;
						newRotateDegree = originCarDegree;
					}
				} else {
					newRotateDegree = (int) (carRotateDegree - 3);
					resetNeedToRotateDegree += 3;
					if (resetNeedToRotateDegree > 0) {
						resetNeedToRotateDegree = 0;
						newRotateDegree = originCarDegree;
					}
				}
				setCarRotateDegreeInternal(newRotateDegree);
				H.postDelayed(resetCarCenter, 40);
			}
		}
	};

	public boolean isCarOnShow() {
		return carOnShow;
	}

	protected void setCarOnShow(boolean b) {
		carOnShow = b;
	}

	/**
	 * 车灯打开
	 */
	public void onOffHeadLight(boolean onOff) {
		if(!accState){
			return;
		}
		if (onOff) {
			UnityHelper.OnLightFrontLeft(carName);
			UnityHelper.OnLightFrontRight(carName);
		} else {
			UnityHelper.OFFLightFrontLeft(carName);
			UnityHelper.OFFLightFrontRight(carName);
		}
	}

	public void onOffRearLight(boolean onOff) {
		if(!accState){
			return;
		}
		if (onOff) {
			UnityHelper.OnLightRear(carName);
		} else {
			UnityHelper.OFFLightRear(carName);
		}
	}

	/**
	 * 车左前门
	 */
	public void openFrontLeftDoor() {
		if (frontLeftDoor != null) {
			frontLeftDoor.setTargetState(Door.STATE_OPEN);
		}
	}

	public void closeFrontLeftDoor() {
		if (frontLeftDoor != null) {
			frontLeftDoor.setTargetState(Door.STATE_CLOSE);
		}
	}

	/**
	 * 车右前门
	 */
	public void openFrontRightDoor() {
		if (frontRightDoor != null) {
			frontRightDoor.setTargetState(Door.STATE_OPEN);
		}
	}

	public void closeFrontRightDoor() {
		if (frontRightDoor != null) {
			frontRightDoor.setTargetState(Door.STATE_CLOSE);
		}
	}

	/**
	 * 车右后门
	 */
	public void openBackRightDoor() {
		if (backRightDoor != null) {
			backRightDoor.setTargetState(Door.STATE_OPEN);
		}
	}

	public void closeBackRightDoor() {
		if (backRightDoor != null) {
			backRightDoor.setTargetState(Door.STATE_CLOSE);
		}
	}

	/**
	 * 车左后门
	 */
	public void openBackLeftDoor() {
		if (backLeftDoor != null) {
			backLeftDoor.setTargetState(Door.STATE_OPEN);
		}
	}

	public void closeBackLeftDoor() {
		if (backLeftDoor != null) {
			backLeftDoor.setTargetState(Door.STATE_CLOSE);
		}
	}

	/**
	 * 打开车前盖
	 */
	public void openFrontHood() {
		if (frontHood != null) {
			frontHood.setTargetState(Door.STATE_OPEN);
		}
	}

	public void closeFrontHood() {
		if (frontHood != null) {
			frontHood.setTargetState(Door.STATE_CLOSE);
		}
	}

	/**
	 * 车后盖
	 */
	public void openRearHood() {
		if (rearHood != null) {
			rearHood.setTargetState(Door.STATE_OPEN);
		}
	}

	public void closeRearHood() {
		if (rearHood != null) {
			rearHood.setTargetState(Door.STATE_CLOSE);
		}
	}

	public boolean isCameraClockWise() {
		return cameraClockWise;
	}

	public void requestModelContent() {
		if(!accState){
			return;
		}
		UnityHelper.requestModelContent(carName, carName);
	}

	/**
	 * Unlike requestModelContent, this runs whatever accState is.
	 */
	public void requestLoadCheck(){
			UnityHelper.requestLoadCheck(carName);
	}

	public void requestModelContentForTestActivity() {
		if(!accState){
			return;
		}
		UnityHelper.requestModelContent2(carName, carName);
	}

	public void requestFps() {
		if(!accState){
			return;
		}
		UnityHelper.getFps(carName);
	}

	
	public void setAntiAliasingLevel(int level) {
		if(!accState){
			return;
		}
	    UnityHelper.setU3dAniType(level);
	}
	
	/**
	 * Sends light for day and dark for night; this method, setDayNightModeChangeWithTag and
	 * selectThisCar do not check accState.
	 */
	public void setDayNightModeChange(boolean isDay) {
		String s = "";
		if (isDay) {
			s = "light";
		} else {
			s = "dark";
		}
		UnityHelper.controlDayNightModeChange(carName, s);
	}

	public void setDayNightModeChangeWithTag(String changeTag) {
		UnityHelper.controlDayNightModeChange(carName, changeTag);
	}

	public void selectThisCar() {
		UnityHelper.carMangerSelectThisCar(carName);
	}

	/**
	 * Advances roadPlaneOffset by at most 2 from road.start toward road.end and wraps back on
	 * reaching end. Example: start 0, end 10, offset 8 and deep 2 give 10, which resets it to 0.
	 */
	private void roadMoving(int deep) {
		if(!accState){
			return;
		}
		if (deep > 2)
			deep = 2;
		// Without the engine's part layout there is no road to move.
		if (mCarModel != null && mCarModel.road != null) {
			if (mCarModel.road.end > mCarModel.road.start) {
				roadPlaneOffset += deep;
				if (roadPlaneOffset >= mCarModel.road.end) {
					roadPlaneOffset = mCarModel.road.start;
				}
			} else {
				// A road whose end is not above start counts down instead, wrapping at or below
				// end.
				roadPlaneOffset -= deep;
				if (roadPlaneOffset <= mCarModel.road.end) {
					roadPlaneOffset = mCarModel.road.start;
				}
			}
			// With enableMethod on, the wind is restarted if it had been stopped and the offset is
			// sent as text. With it off, a running wind is stopped and the road is not sent.
			if(GConstants.enableMethod) {
				if (!hasStartWind) {
					UnityHelper.starWindParticleSystem();
					hasStartWind = true;
				}
				UnityHelper.roadMoving(carName, String.valueOf(roadPlaneOffset));
			}else{
				if(hasStartWind){
					UnityHelper.stopWindParticleSystem();
					hasStartWind = false;
				}
			}
		}
	}

	/**
	 * 测试模型是否能旋转
	 */
	public void smoothRotateLeftTest() {
		// Steps one degree and resets to 0 on reaching -360; the angle is sent without checking
		// accState.
		carRotateDegree -= 1;
		if (carRotateDegree <= -360) {
			carRotateDegree = 0;
		}
		UnityHelper.wholeBodyturnLeft(carName, carRotateDegree);
		Log.d("TTTTTT", "--smoothRotateLeft=" + carRotateDegree);
	}

	public void smoothRotateRightTest() {
		carRotateDegree += 1;
		if (carRotateDegree >= 360) {
			carRotateDegree = 0;
		}
		UnityHelper.wholeBodyturnRight(carName, carRotateDegree);
		Log.d("TTTTTT", "--smoothRotateRight=" + carRotateDegree);
	}

	//左前车门开关
	public void OpenOrCloseFrontLeftDoorTest() {
		if(frontLeftDoor != null){
			// Toggles by target state, not the current angle, so a door still opening is sent back
			// closed.
			if( frontLeftDoor.getTargetState() == Door.STATE_OPEN){
				closeFrontLeftDoor();
			}else{
				openFrontLeftDoor();
			}
		}
	}

	public void OpenOrCloseFrontRightDoorTest() {
		if(frontRightDoor != null){
			if( frontRightDoor.getTargetState() == Door.STATE_OPEN){
				closeFrontRightDoor();
			}else{
				openFrontRightDoor();
			}
		}
	}

	public void OpenOrCloseBackLeftDoorTest() {
		if(backLeftDoor != null){
			if( backLeftDoor.getTargetState() == Door.STATE_OPEN){
				closeBackLeftDoor();
			}else{
				openBackLeftDoor();
			}
		}
	}

	public void OpenOrCloseBackRightDoorTest() {
		if(backRightDoor != null){
			if( backRightDoor.getTargetState() == Door.STATE_OPEN){
				closeBackRightDoor();
			}else{
				openBackRightDoor();
			}
		}
	}
}
