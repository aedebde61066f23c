/*
 * Shows the settings screen with four switches, sets each switch's position from string values
 * kept in AppSettings, then attaches one listener per switch that writes changes back under the
 * same key. The picture and mobile switches are inverted, so a stored "yes" shows them closed,
 * while the notify and sound switches show open for "yes". The listeners are attached only after
 * the initial setState calls, so restoring the positions cannot reach them.
 */
package com.valmeto.mike.micourse.setting.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.util.settings.AppSettings;
import com.valmeto.mike.micourse.widget.SwitchButton;

/**
 * 设置界面Activity
 */
public class SettingActivity extends FragmentActivity {
	/**
	 * Package-private so that the four listener classes can write through it.
	 */
	AppSettings settingsStore; // 用于存储设置项的键值对
	private SwitchButton picSwitch;
	private SwitchButton mobileSwitch;
	private SwitchButton notifySwitch;
	private SwitchButton soundSwitch;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_setting);
		// 用户如果更新了个性化设置，会将其存储在本地的配置文件中
		settingsStore = AppSettings.getInstance(getApplicationContext());
		// The value returned here is discarded.
		settingsStore.getValue("first_setting");

		picSwitch = (SwitchButton) findViewById(R.id.pic_switch);
		mobileSwitch = (SwitchButton) findViewById(R.id.mobile_switch);
		notifySwitch = (SwitchButton) findViewById(R.id.notify_switch);
		soundSwitch = (SwitchButton) findViewById(R.id.sound_switch);

		// 从本地配置文件中读取用户设置的信息，进行界面呈现
		if (settingsStore.getValue("pic_state").equals("yes"))
			picSwitch.setState(false);
		else
			picSwitch.setState(true);
		// Any value other than "yes" opens the mobile switch, which matches MobileSwitchListener
		// storing "no" when the switch is open.
		if (settingsStore.getValue("mobile_state").equals("yes"))
			mobileSwitch.setState(false);
		else
			mobileSwitch.setState(true);
		if (settingsStore.getValue("notify_state").equals("yes"))
			notifySwitch.setState(true);
		else
			notifySwitch.setState(false);
		if (settingsStore.getValue("sound_state").equals("yes"))
			soundSwitch.setState(true);
		else
			soundSwitch.setState(false);
		// 分别设置四个开关的监听器，用户执行具体的动作
		picSwitch.setOnChangeListener(new PicSwitchListener(this));
		mobileSwitch.setOnChangeListener(new MobileSwitchListener(this));
		notifySwitch.setOnChangeListener(new NotifySwitchListener(this));
		soundSwitch.setOnChangeListener(new SoundSwitchListener(this));
	}
}
