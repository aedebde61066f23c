package com.valmeto.mike.micourse.setting.activity;

import com.valmeto.mike.micourse.widget.OnStateChangeListener;

/**
 * 切换是否播放提示音开关的Listener
 */
final class SoundSwitchListener implements OnStateChangeListener {
	private SettingActivity activity;

	SoundSwitchListener(SettingActivity settingActivity) {
		this.activity = settingActivity;
	}

	/**
	 * Stores "yes" under sound_state when the switch reports closed, and "no" when it reports
	 * open.
	 */
	@Override
	public final void onStateChanged(boolean isOpen) {
		if (!isOpen) {
			activity.settingsStore.putValue("sound_state", "yes");
		} else {
			activity.settingsStore.putValue("sound_state", "no");
		}
	}

}
