package com.valmeto.mike.micourse.setting.activity;

import com.valmeto.mike.micourse.widget.OnStateChangeListener;

/**
 * 切换是否加载图片开关的Listener
 */
final class PicSwitchListener implements OnStateChangeListener {
	private SettingActivity activity;

	PicSwitchListener(SettingActivity settingActivity) {
		this.activity = settingActivity;
	}

	/**
	 * Stores "no" under pic_state when the switch (no pictures) reports open, and "yes" when closed.
	 */
	@Override
	public final void onStateChanged(boolean isOpen) {
		if (!isOpen) {
			activity.settingsStore.putValue("pic_state", "yes");
		} else {
			activity.settingsStore.putValue("pic_state", "no");
		}
	}

}
