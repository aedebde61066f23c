// Stand-in for the emojicon library: the listener (implemented by the host activity) that the
// picker hands the tapped emoji to.
package com.rockerhieu.emojicon;

import com.rockerhieu.emojicon.emoji.Emojicon;

public interface k {

    void a(Emojicon emojicon);
}
