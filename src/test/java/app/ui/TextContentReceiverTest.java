/*
 * Tests how TextContentReceiver handles content received by an editable TextView. Each payload is
 * a two-item clip: plain "A" and a bold "B". The receiver joins the items with newlines, replaces
 * the current selection, keeps spans unless FLAG_CONVERT_TO_PLAIN_TEXT is set, and returns null
 * once it has consumed the payload. Content from the input method comes back unchanged, and with
 * no selection the text goes in at offset 0.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ClipData;
import android.content.ClipDescription;
import android.graphics.Typeface;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextContentReceiverTest {
    private final TextContentReceiver receiver = new TextContentReceiver();

    private static TextView view(String text) {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // The EDITABLE buffer type makes getText an Editable, which the tests cast to
        // SpannableStringBuilder to set selections and the receiver edits in place.
        view.setText(new SpannableStringBuilder(text), TextView.BufferType.EDITABLE);
        return view;
    }

    private static ContentInfoCompat payload(int source, int flags) {
        SpannableString bold = new SpannableString("B");
        // One bold span over the single character; the tests count StyleSpans to tell whether
        // styling survived.
        bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClipData clip = new ClipData(new ClipDescription("paste", new String[]{"text/plain"}),
                new ClipData.Item("A"));
        clip.addItem(new ClipData.Item(bold));
        // The source decides whether the receiver acts at all; the flags carry the plain-text
        // option.
        return new ContentInfoCompat.Builder(clip, source).setFlags(flags).build();
    }

    private static int boldSpans(TextView view) {
        Spanned text = (Spanned) view.getText();
        return text.getSpans(0, text.length(), StyleSpan.class).length;
    }

    @Test
    public void pastedItemsReplaceTheSelectionOnePerLine() {
        TextView view = view("Hello world");
        // Selecting 6..11 covers "world", so the expected text is "Hello " followed by "A\nB".
        Selection.setSelection((SpannableStringBuilder) view.getText(), 6, 11);
        assertNull(receiver.onReceiveContent(view, payload(ContentInfoCompat.SOURCE_CLIPBOARD, 0)));
        assertEquals("Hello A\nB", view.getText().toString());
        // The bold span from the second item is carried over into the view.
        assertEquals(1, boldSpans(view));
    }

    @Test
    public void plainTextFlagSourceAndSelectionRules() {
        // The plain text flag drops the styling.
        TextView plain = view("");
        receiver.onReceiveContent(plain, payload(ContentInfoCompat.SOURCE_CLIPBOARD,
                ContentInfoCompat.FLAG_CONVERT_TO_PLAIN_TEXT));
        assertEquals("A\nB", plain.getText().toString());
        assertEquals(0, boldSpans(plain));
        // Content from the input method is handed back unconsumed.
        TextView ime = view("x");
        ContentInfoCompat fromIme = payload(ContentInfoCompat.SOURCE_INPUT_METHOD, 0);
        // assertSame: the exact payload object is returned as remaining content, so the platform's
        // default handling gets it.
        assertSame(fromIme, receiver.onReceiveContent(ime, fromIme));
        assertEquals("x", ime.getText().toString());
        // Without a selection the text goes in at the start; a backward selection is replaced too.
        TextView noSelection = view("xy");
        Selection.removeSelection((SpannableStringBuilder) noSelection.getText());
        receiver.onReceiveContent(noSelection, payload(ContentInfoCompat.SOURCE_APP, 0));
        // With the selection removed, the insert lands at 0, before "xy".
        assertEquals("A\nBxy", noSelection.getText().toString());
        TextView backward = view("abcdef");
        // Start 5 and end 1 make a backward selection. It is replaced like 1..5: "bcde" leaves
        // "abcdef", giving "a" + "A\nB" + "f".
        Selection.setSelection((SpannableStringBuilder) backward.getText(), 5, 1);
        receiver.onReceiveContent(backward, payload(ContentInfoCompat.SOURCE_APP, 0));
        assertEquals("aA\nBf", backward.getText().toString());
    }
}
