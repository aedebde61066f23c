package com.valmeto.mike.micourse.setting.activity;

import com.valmeto.mike.micourse.widget.OnStateChangeListener;

/**
 * 切换接收通知开关的listener
 */
final class NotifySwitchListener implements OnStateChangeListener {
	private SettingActivity activity;

	NotifySwitchListener(SettingActivity settingActivity) {
		this.activity = settingActivity;
	}

	/**
	 * Stores "yes" under notify_state when the switch reports open, and "no" when it reports
	 * closed, as SettingActivity restores it.
	 */
	@Override
	public final void onStateChanged(boolean isOpen) {
		if (!isOpen) {
			activity.settingsStore.putValue("notify_state", "no");
		} else {
			activity.settingsStore.putValue("notify_state", "yes");
		}
	}

}
