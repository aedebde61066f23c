// Stand-in for the emojicon library: the listener (implemented by the host activity) that the
// picker's backspace key calls.
package com.rockerhieu.emojicon;

import android.view.View;

public interface c_2 {

    void onEmojiconBackspaceClicked(View v);
}
