/*
 * Holds PIN-entry settings and references to on-screen pad buttons, and turns those buttons into
 * screen rectangles for a PinpadRegion. keyboardInit fetches a digit string from the Emv object,
 * stores it in pinNum and tells the listener which digit each of the ten number buttons shows.
 * getSafeKeyboard then measures the keyboard, delete, cancel, OK and digit buttons, maps their
 * rectangles into the display's natural orientation and returns them. The button setters must run
 * before both methods, and keyboardInit before getSafeKeyboard, because the latter reads pinNum.
 * The other getters and setters only store PIN-block, key, timeout and length options for callers.
 */
package com.bellevan.library.smartpos.pin;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.bellevan.apiservice.aidl.emv.KeyRegion;
import com.bellevan.apiservice.aidl.emv.PinpadRegion;
import com.bellevan.library.smartpos.emv.Emv;

import java.util.ArrayList;
import java.util.List;

public class PinSeting {
	private Context mContext;
	private Emv mEmv;
	private static final int MSG_KEY_EVENT = 0x1111;
	/**
	 * Ten digit buttons held as Object and cast to View in getSafeKeyboard; keyboardInit rejects
	 * arrays shorter than ten.
	 */
	private Object[] buttonNum = null;

	private Object buttonOK = null;

	private Object buttonCancel = null;

	private Object buttonDel = null;

	private Object buttonKeyboard = null;
	/**
	 * Digit string from mEmv.initPinEntry; each of its first ten chars is used as an index via
	 * pinNum[i] - '0', so they must be '0'..'9'.
	 */
	private char[] pinNum = null;

	/**
	 * Boxed Boolean defaulting to true, so setOnlinePinByPass may store null and the getter
	 * returns it unchanged.
	 */
	private Boolean isOnlinePinByPass = true;
	private boolean randomkeyboard = false;
	private int onlinePinKeyType;
	private int timeout;
	private int onlinePinBlockFormat; // pinblock的格式
	private byte workingKeyAlg; // 工作密钥的算法
	private int onlinePinKeyIndex; // 密钥区索引值
	private final static String KEY_MSG_KEY_LEN = "keylens";
	private final static String KEY_KEY_TYPE = "keyType";
	private String pan;
	/**
	 * Length limits default to 1 and 12 and the option flags to 0; this class only stores them.
	 */
	private int minPinLen = 1;
	private int maxPinLen = 12;
	private int optionZeroPinLen = 0;
	private int optionPinLenLessThanMinValue = 0;
	private int optionFixedPinLen = 0;
	private int optionAllowGreaterThanMaxValue = 0;

	public PinSeting(Context context, Emv mEmv) {
		this.mContext = context;
		this.mEmv = mEmv;
	}

	/**
	 * Returns 0 on success and 1 on any failure; a null listener fails silently, while a short
	 * button array reports onError(1) and a null digit string reports onError(-536674302).
	 */
	public int keyboardInit(OnPinInputListener pinInputListener) {
		if (pinInputListener == null) {
			return 1;
		}
		if (buttonNum == null || buttonNum.length < 10) {
			pinInputListener.onError(1);
			return 1;
		}
		String pin = mEmv.initPinEntry();

		if (pin == null) {
			Log.e("FTSDK", "not get pin Num");
			pinInputListener.onError(-536674302);
			return 1;
		}

		try {
			// Two separate arrays are made from the same string: temp for labelling here, pinNum
			// kept for getSafeKeyboard.
			char[] temp = pin.toCharArray();
			pinNum = pin.toCharArray();
			// Fixed layout: button i is labelled with digit i, whatever order pinNum holds.
			if (!randomkeyboard) {
				char[] num = new char[] { '0', '1', '2', '3', '4', '5', '6',
						'7', '8', '9' };
				for (int i = 0; i < 10; i++) {
					pinInputListener.onSetDigits(buttonNum[i], num[i]);
				}
			} else {
				// Random layout: button i is labelled with pinNum[i]; a string shorter than ten
				// throws, is caught, and returns 1 with some buttons already labelled.
				for (int i = 0; i < 10; i++) {
					pinInputListener.onSetDigits(buttonNum[i], temp[i]);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			return 1;
		}
		return 0;

	}

	/**
	 * Returns the region even on failure; the callback is invoked only when every rectangle was
	 * built without an exception.
	 */
	public PinpadRegion getSafeKeyboard(GetRegionCallBack callBack) {
		PinpadRegion pinpadRegion = new PinpadRegion();
		try {
			WindowManager windowManager = (WindowManager) mContext
					.getApplicationContext().getSystemService(
							Context.WINDOW_SERVICE);
			DisplayMetrics dm = new DisplayMetrics();
			// Real metrics cover the full display, and width and height are those of the current
			// rotation, which the mapping below relies on.
			windowManager.getDefaultDisplay().getRealMetrics(dm);
			int height = dm.heightPixels;
			int width = dm.widthPixels;
			// Rotation is 0..3 for 0, 90, 180 and 270 degrees; any other value leaves the region
			// empty apart from the callback.
			int degrees = windowManager.getDefaultDisplay().getRotation();
			List<KeyRegion> functionKeys = new ArrayList<KeyRegion>();
			List<KeyRegion> numList = new ArrayList<KeyRegion>();
			// Key regions are reported in the display's natural orientation
			switch (degrees) {
			case 0:
				// No rotation: screen edges are used as measured. The last KeyRegion argument tags
				// the kind of key: 0 keyboard, 3 delete, 4 cancel, 1 OK, 5 digit.
				pinpadRegion.setKeyboardRegion(new KeyRegion(
						getX((View) buttonKeyboard, LEFT),
						getY((View) buttonKeyboard, TOP),
						getX((View) buttonKeyboard, RIGHT),
						getY((View) buttonKeyboard, BOTTOM), 0));
				functionKeys.add(new KeyRegion(getX((View) buttonDel, LEFT), getY(
						(View) buttonDel, TOP), getX((View) buttonDel, RIGHT), getY(
						(View) buttonDel, BOTTOM), 3));
				functionKeys.add(new KeyRegion(getX((View) buttonCancel, LEFT), getY(
						(View) buttonCancel, TOP), getX((View) buttonCancel, RIGHT),
						getY((View) buttonCancel, BOTTOM), 4));
				functionKeys.add(new KeyRegion(getX((View) buttonOK, LEFT), getY(
						(View) buttonOK, TOP), getX((View) buttonOK, RIGHT), getY((View) buttonOK,
						BOTTOM), 1));
				pinpadRegion.setFuncKeyList(functionKeys);
				if (!randomkeyboard) {

					// Entry i is the button that shows digit pinNum[i], so the list follows the
					// Emv digit order; e.g. pinNum "3..." puts buttonNum[3] first.
					for (int i = 0; i < 10; i++) {
						int temp = pinNum[i] - '0';
						numList.add(new KeyRegion(getX((View) buttonNum[temp], LEFT),
								getY((View) buttonNum[temp], TOP), getX(
										(View) buttonNum[temp], RIGHT), getY(
										(View) buttonNum[temp], BOTTOM), 5));
					}
				} else {
					// Buttons 0 to 9 are added in order; since keyboardInit labelled button i with
					// pinNum[i], entry i again shows pinNum[i], matching the fixed branch.
					numList.add(new KeyRegion(getX((View) buttonNum[0], LEFT), getY(
							(View) buttonNum[0], TOP), getX((View) buttonNum[0], RIGHT),
							getY((View) buttonNum[0], BOTTOM), 5));

					for (int i = 0; i < 9; i++) {
						numList.add(new KeyRegion(
								getX((View) buttonNum[i + 1], LEFT), getY(
										(View) buttonNum[i + 1], TOP), getX(
										(View) buttonNum[i + 1], RIGHT), getY(
										(View) buttonNum[i + 1], BOTTOM), 5));
					}
				}

				pinpadRegion.setNumKeyList(numList);
				break;
			case 1:
				// Quarter-turn mapping: natural left = height - bottom, top = left, right = height
				// - top, bottom = right. Example with height 1080 and a view at x 100..200, y
				// 50..150 gives 930, 100, 1030, 200.
				pinpadRegion.setKeyboardRegion(new KeyRegion(height
						- getY((View) buttonKeyboard, BOTTOM), getX((View) buttonKeyboard,
						LEFT), height - getY((View) buttonKeyboard, TOP),
						getX((View) buttonKeyboard, RIGHT), 0));
				functionKeys.add(new KeyRegion(height - getY((View) buttonDel, BOTTOM),
						getX((View) buttonDel, LEFT), height
								- getY((View) buttonDel, TOP), getX((View) buttonDel,
								RIGHT), 3));
				functionKeys.add(new KeyRegion(height
						- getY((View) buttonCancel, BOTTOM), getX((View) buttonCancel, LEFT),
						height - getY((View) buttonCancel, TOP), getX((View) buttonCancel,
								RIGHT), 4));
				functionKeys.add(new KeyRegion(height
						- getY((View) buttonOK, BOTTOM), getX((View) buttonOK, LEFT),
						height - getY((View) buttonOK, TOP),
						getX((View) buttonOK, RIGHT), 1));
				pinpadRegion.setFuncKeyList(functionKeys);
				if (!randomkeyboard) {

					for (int i = 0; i < 10; i++) {
						int temp = pinNum[i] - '0';
						numList.add(new KeyRegion(
								height - getY((View) buttonNum[temp], BOTTOM),
								getX((View) buttonNum[temp], LEFT), height
										- getY((View) buttonNum[temp], TOP),
								getX((View) buttonNum[temp], RIGHT), 5));
					}
				} else {

					numList.add(new KeyRegion(height - getY((View) buttonNum[0], BOTTOM),
							getX((View) buttonNum[0], LEFT), height
									- getY((View) buttonNum[0], TOP), getX(
									(View) buttonNum[0], RIGHT), 5));

					for (int i = 0; i < 9; i++) {
						numList.add(new KeyRegion(height - getY((View) buttonNum[i + 1], BOTTOM),
								getX((View) buttonNum[i + 1], LEFT), height
										- getY((View) buttonNum[i + 1], TOP),
								getX((View) buttonNum[i + 1], RIGHT), 5));
					}
				}

				pinpadRegion.setNumKeyList(numList);
				break;
			case 2:
				// Half turn: both axes are mirrored, so left = width - right and top = height -
				// bottom, keeping left < right and top < bottom.
				pinpadRegion.setKeyboardRegion(new KeyRegion(width
						- getX((View) buttonKeyboard, RIGHT), height
						- getY((View) buttonKeyboard, BOTTOM), width
						- getX((View) buttonKeyboard, LEFT),
						height - getY((View) buttonKeyboard, TOP), 0));
				functionKeys.add(new KeyRegion(width - getX((View) buttonDel, RIGHT),
						height - getY((View) buttonDel, BOTTOM), width
								- getX((View) buttonDel, LEFT), height
								- getY((View) buttonDel, TOP), 3));
				functionKeys.add(new KeyRegion(width
						- getX((View) buttonCancel, RIGHT), height
						- getY((View) buttonCancel, BOTTOM), width
						- getX((View) buttonCancel, LEFT),
						height - getY((View) buttonCancel, TOP), 4));
				functionKeys.add(new KeyRegion(width
						- getX((View) buttonOK, RIGHT), height
						- getY((View) buttonOK, BOTTOM), width
						- getX((View) buttonOK, LEFT), height
						- getY((View) buttonOK, TOP), 1));
				pinpadRegion.setFuncKeyList(functionKeys);
				if (!randomkeyboard) {

					for (int i = 0; i < 10; i++) {
						int temp = pinNum[i] - '0';
						numList.add(new KeyRegion(width
								- getX((View) buttonNum[temp], RIGHT), height
								- getY((View) buttonNum[temp], BOTTOM), width
								- getX((View) buttonNum[temp], LEFT), height
								- getY((View) buttonNum[temp], TOP), 5));
					}
				} else {
					numList.add(new KeyRegion(width - getX((View) buttonNum[0], RIGHT),
							height - getY((View) buttonNum[0], BOTTOM), width
									- getX((View) buttonNum[0], LEFT), height
									- getY((View) buttonNum[0], TOP), 5));
					for (int i = 0; i < 9; i++) {
						numList.add(new KeyRegion(
								width - getX((View) buttonNum[i + 1], RIGHT), height
										- getY((View) buttonNum[i + 1], BOTTOM),
								width - getX((View) buttonNum[i + 1], LEFT), height
										- getY((View) buttonNum[i + 1], TOP), 5));
					}
				}

				pinpadRegion.setNumKeyList(numList);
				break;
			case 3:
				// Three-quarter turn: natural left = top, top = width - right, right = bottom,
				// bottom = width - left.
				pinpadRegion.setKeyboardRegion(new KeyRegion(
						getY((View) buttonKeyboard, TOP), width
								- getX((View) buttonKeyboard, RIGHT),
						getY((View) buttonKeyboard, BOTTOM), width
								- getX((View) buttonKeyboard, LEFT), 0));
				functionKeys.add(new KeyRegion(getY((View) buttonDel, TOP), width
						- getX((View) buttonDel, RIGHT),
						getY((View) buttonDel, BOTTOM), width
								- getX((View) buttonDel, LEFT), 3));
				functionKeys.add(new KeyRegion(getY((View) buttonCancel, TOP), width
						- getX((View) buttonCancel, RIGHT),
						getY((View) buttonCancel, BOTTOM), width
								- getX((View) buttonCancel, LEFT), 4));
				functionKeys.add(new KeyRegion(getY((View) buttonOK, TOP), width
						- getX((View) buttonOK, RIGHT),
						getY((View) buttonOK, BOTTOM), width
								- getX((View) buttonOK, LEFT), 1));
				pinpadRegion.setFuncKeyList(functionKeys);
				if (!randomkeyboard) {

					for (int i = 0; i < 10; i++) {
						int temp = pinNum[i] - '0';
						numList.add(new KeyRegion(getY((View) buttonNum[temp], TOP),
								width - getX((View) buttonNum[temp], RIGHT),
								getY((View) buttonNum[temp], BOTTOM), width
										- getX((View) buttonNum[temp], LEFT), 5));
					}
				} else {
					numList.add(new KeyRegion(getY((View) buttonNum[0], TOP), width
							- getX((View) buttonNum[0], RIGHT),
							getY((View) buttonNum[0], BOTTOM), width
									- getX((View) buttonNum[0], LEFT), 5));
					for (int i = 0; i < 9; i++) {
						numList.add(new KeyRegion(getY((View) buttonNum[i + 1], TOP),
								width - getX((View) buttonNum[i + 1], RIGHT),
								getY((View) buttonNum[i + 1], BOTTOM), width
										- getX((View) buttonNum[i + 1], LEFT), 5));
					}
				}

				pinpadRegion.setNumKeyList(numList);
				break;
			}
			// A null callback is allowed; the region is still returned.
			if (callBack != null) {
				callBack.onGetRegion(pinpadRegion);
			}
			return pinpadRegion;
		} catch (Exception e) {
			return pinpadRegion;
		}
	}

	/**
	 * Direction keys for getX and getY, compared with equals.
	 */
	private static final String TOP = "top";
	private static final String LEFT = "left";
	private static final String BOTTOM = "bottom";
	private static final String RIGHT = "right";

	/**
	 * Returns the left or right screen edge of v from getLocationOnScreen plus the width; any
	 * other direction yields 0.
	 */
	private int getX(View v, String direction) {
		int x = 0;
		int[] location = new int[] { 0, 0, };
		v.getLocationOnScreen(location);
		int w = v.getWidth();
		if (direction.equals(LEFT)) {
			x = location[0];
		} else if (direction.equals(RIGHT)) {
			x = location[0] + w;
		}
		return x;

	}

	/**
	 * Returns the top or bottom screen edge of v from getLocationOnScreen plus the height; any
	 * other direction yields 0.
	 */
	private int getY(View v, String direction) {
		int y = 0;
		int[] location = new int[] { 0, 0, };
		v.getLocationOnScreen(location);
		int h = v.getHeight();
		if (direction.equals(TOP)) {
			y = location[1];
		} else if (direction.equals(BOTTOM)) {
			y = location[1] + h;
		}
		return y;

	}

	public void setButtonKeyboard(Object buttonKeyboard) {
		this.buttonKeyboard = buttonKeyboard;
	}

	public void setButtonOK(Object buttonOK) {
		this.buttonOK = buttonOK;
	}

	public void setButtonCancel(Object buttonCancel) {
		this.buttonCancel = buttonCancel;
	}

	public void setButtonDel(Object buttonDel) {
		this.buttonDel = buttonDel;
	}

	/**
	 * The array is stored as given; it needs at least ten entries, in digit order 0 to 9 for the
	 * fixed layout.
	 */
	public void setButtonNum(Object[] buttonNum) {
		this.buttonNum = buttonNum;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public int getOnlinePinKeyType() {
		return onlinePinKeyType;
	}

	public void setOnlinePinKeyType(int onlinePinKeyType) {
		this.onlinePinKeyType = onlinePinKeyType;
	}

	public int getOnlinePinKeyIndex() {
		return onlinePinKeyIndex;
	}

	public void setOnlinePinKeyIndex(int onlinePinKeyIndex) {
		this.onlinePinKeyIndex = onlinePinKeyIndex;
	}

	public int getOnlinePinBlockFormat() {
		return onlinePinBlockFormat;
	}

	public void setOnlinePinBlockFormat(int onlinePinBlockFormat) {
		this.onlinePinBlockFormat = onlinePinBlockFormat;
	}

	public byte getWorkingKeyAlg() {
		return workingKeyAlg;
	}

	public void setWorkingKeyAlg(byte workingKeyAlg) {
		this.workingKeyAlg = workingKeyAlg;
	}

	public String getPan() {
		return pan;
	}

	/**
	 * Null or empty input is ignored and keeps the previous PAN; an odd length is padded with 'F',
	 * so "1234567" becomes "1234567F".
	 */
	public void setPan(String pan) {
		if (pan == null || pan.length() == 0) {
			return;
		}
		if (pan.length() % 2 == 1) {
			this.pan = pan + "F";
		} else {
			this.pan = pan;
		}
	}

	/**
	 * Returns the boxed value, which may be null if set so.
	 */
	public Boolean getOnlinePinByPass() {
		return isOnlinePinByPass;
	}

	public void setOnlinePinByPass(Boolean onlinePinByPass) {
		isOnlinePinByPass = onlinePinByPass;
	}

	public boolean isRandomkeyboard() {
		return randomkeyboard;
	}

	/**
	 * Chooses the labelling branch in keyboardInit and the digit-list branch in getSafeKeyboard,
	 * so it must not change between the two calls.
	 */
	public void setRandomkeyboard(boolean randomkeyboard) {
		this.randomkeyboard = randomkeyboard;
	}

	public int getMinPinLen() {
		return minPinLen;
	}

	public void setMinPinLen(int minPinLen) {
		this.minPinLen = minPinLen;
	}

	public int getMaxPinLen() {
		return maxPinLen;
	}

	public void setMaxPinLen(int maxPinLen) {
		this.maxPinLen = maxPinLen;
	}

	public int getOptionZeroPinLen() {
		return optionZeroPinLen;
	}

	public void setOptionZeroPinLen(int optionZeroPinLen) {
		this.optionZeroPinLen = optionZeroPinLen;
	}

	public int getOptionPinLenLessThanMinValue() {
		return optionPinLenLessThanMinValue;
	}

	public void setOptionPinLenLessThanMinValue(
			int optionPinLenLessThanMinValue) {
		this.optionPinLenLessThanMinValue = optionPinLenLessThanMinValue;
	}

	public int getOptionFixedPinLen() {
		return optionFixedPinLen;
	}

	public void setOptionFixedPinLen(int optionFixedPinLen) {
		this.optionFixedPinLen = optionFixedPinLen;
	}

	public int getOptionAllowGreaterThanMaxValue() {
		return optionAllowGreaterThanMaxValue;
	}

	public void setOptionAllowGreaterThanMaxValue(
			int optionAllowGreaterThanMaxValue) {
		this.optionAllowGreaterThanMaxValue = optionAllowGreaterThanMaxValue;
	}
}
