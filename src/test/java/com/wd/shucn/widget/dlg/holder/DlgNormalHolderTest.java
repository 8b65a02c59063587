/*
 * Each test builds a themed host activity through Robolectric, gives it to a fresh
 * DlgNormalHolder, and drives one box through the views of the holder's dialog.
 */
package com.wd.shucn.widget.dlg.holder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.wd.shucn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The input box hands what was typed to its caller; the download box turns the chapter numbers
 * it shows (from 1) back into indexes (from 0) and refuses a range outside the book.
 */
@RunWith(RobolectricTestRunner.class)
public class DlgNormalHolderTest {

    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate, so the activity already has it when
            // AppCompat sets up its views.
            setTheme(R.style.ThemeLight);
            super.onCreate(savedInstanceState);
        }
    }

    private DlgNormalHolder holder;

    @Before
    public void setUp() {
        holder = new DlgNormalHolder(Robolectric.buildActivity(HostActivity.class).setup().get());
    }

    @Test
    public void inputBoxHandsTheTypedTextToItsCallback() {
        String[] got = new String[1];
        // The box opens filled with the default "GBK"; the array holds the choices offered.
        holder.showInputBox("charset", "GBK", new String[]{"UTF-8", "GBK"}, text -> got[0] = text);
        EditText input = holder.dialog.findViewById(R.id.et_input);
        assertEquals("GBK", input.getText().toString());

        input.setText("UTF-16LE");
        holder.dialog.findViewById(R.id.tv_ok).performClick();
        // Idling the main looper runs any work the click posted, before the result and the closed
        // box are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("UTF-16LE", got[0]);
        assertFalse(holder.isShowing());
    }

    @Test
    public void downloadRangeIsGivenBackFromZeroAndCheckedAgainstTheBook() {
        int[] range = new int[2];
        boolean[] called = new boolean[1];
        // Indexes 4 and 9 of a ten-chapter book must show as chapters 5 and 10, counted from one.
        holder.showDownloadList(4, 9, 10, (start, end) -> {
            called[0] = true;
            range[0] = start;
            range[1] = end;
        });
        EditText start = holder.dialog.findViewById(R.id.edt_start);
        EditText end = holder.dialog.findViewById(R.id.edt_end);
        assertEquals("5", start.getText().toString());
        assertEquals("10", end.getText().toString());

        // Chapter 11 lies past the book's 10 chapters, so the download must be refused without
        // calling back.
        end.setText("11");
        holder.dialog.findViewById(R.id.tv_download).performClick();
        assertFalse(called[0]);

        start.setText("2");
        end.setText("3");
        holder.dialog.findViewById(R.id.tv_download).performClick();
        // Chapters 2 to 3 come back as indexes 1 to 2.
        assertArrayEquals(new int[]{1, 2}, range);
    }
}
