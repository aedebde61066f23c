// Stand-in for the emojicon library's picker: a small working emoji panel. It lists a handful of
// emoji in a grid with a backspace key; a tapped emoji goes to the host activity's k listener,
// the backspace key to its c_2 listener. The static helpers type an emoji into, or delete one
// character back from, an EditText.
package com.rockerhieu.emojicon;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rockerhieu.emojicon.emoji.Emojicon;

public class EmojiconsFragment extends Fragment {

    /** The emoji the panel offers. */
    static final int[] CODE_POINTS = {
            0x1F600, 0x1F602, 0x1F60A, 0x1F60D, 0x1F609, 0x1F60E,
            0x1F622, 0x1F621, 0x1F44D, 0x1F44F, 0x1F64F, 0x1F389,
            0x2764, 0x1F339, 0x1F4DA, 0x1F4AA
    };

    /** A new panel. */
    public static EmojiconsFragment a() {
        return new EmojiconsFragment();
    }

    /** Deletes the character before the cursor (or the selection), as the keyboard's delete key. */
    public static void a(EditText editText) {
        KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
        editText.dispatchKeyEvent(event);
    }

    /** Types the emoji at the cursor, replacing any selection. */
    public static void a(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            editText.append(emojicon.getEmoji());
        } else {
            editText.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji(), 0,
                    emojicon.getEmoji().length());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Activity activity = getActivity();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);

        final Emojicon[] emojicons = new Emojicon[CODE_POINTS.length];
        for (int i = 0; i < CODE_POINTS.length; i++) {
            emojicons[i] = Emojicon.fromCodePoint(CODE_POINTS[i]);
        }
        String[] texts = new String[emojicons.length];
        for (int i = 0; i < emojicons.length; i++) {
            texts[i] = emojicons[i].getEmoji();
        }

        GridView grid = new GridView(activity);
        grid.setNumColumns(8);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, texts));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (getActivity() instanceof k) {
                    ((k) getActivity()).a(emojicons[position]);
                }
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        TextView backspace = new TextView(activity);
        backspace.setText("\u232B");
        backspace.setTextSize(22);
        backspace.setGravity(Gravity.CENTER);
        backspace.setPadding(24, 12, 24, 12);
        backspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof c_2) {
                    ((c_2) getActivity()).onEmojiconBackspaceClicked(v);
                }
            }
        });
        LinearLayout.LayoutParams backspaceParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backspaceParams.gravity = Gravity.END;
        root.addView(backspace, backspaceParams);
        return root;
    }
}
