package com.valmeto.mike.micourse.setting.activity;

import com.valmeto.mike.micourse.widget.OnStateChangeListener;

/**
 * 切换在移动网络是否加载图片开关的Listener
 */
final class MobileSwitchListener implements OnStateChangeListener {
	private SettingActivity activity;

	MobileSwitchListener(SettingActivity settingActivity) {
		this.activity = settingActivity;
	}

	/**
	 * Stores "no" under mobile_state when the switch (Wi-Fi only) reports open, and "yes" when
	 * closed.
	 */
	@Override
	public final void onStateChanged(boolean isOpen) {
		if (!isOpen) {
			activity.settingsStore.putValue("mobile_state", "yes");
		} else {
			activity.settingsStore.putValue("mobile_state", "no");
		}
	}
}
