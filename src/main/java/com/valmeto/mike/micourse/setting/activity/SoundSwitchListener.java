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
	 * Stores "yes" under sound_state when the switch reports open, and "no" when it reports
	 * closed, as SettingActivity restores it.
	 */
	@Override
	public final void onStateChanged(boolean isOpen) {
		if (!isOpen) {
			activity.settingsStore.putValue("sound_state", "no");
		} else {
			activity.settingsStore.putValue("sound_state", "yes");
		}
	}

}
