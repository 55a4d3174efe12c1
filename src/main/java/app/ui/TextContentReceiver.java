/*
 * Pastes a received clip into a TextView's editable text and consumes the whole payload. The first
 * item with text replaces the current selection. Each later item goes after the cursor, on a new
 * line. Flag bit 1, ContentInfoCompat.FLAG_CONVERT_TO_PLAIN_TEXT, removes styling from the pasted
 * text.
 */
package app.ui;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

public final class TextContentReceiver implements OnReceiveContentListener {
    @Override
    public final ContentInfoCompat onReceiveContent(View view, ContentInfoCompat payload) {
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        // Payloads whose source is 2 (the input method) are passed back unconsumed.
        if (payload.getSource() == 2)
            return payload;
        ClipData clipData = payload.getClip();
        int i = payload.getFlags();
        // The view must be a TextView whose text is Editable; otherwise the cast throws
        // ClassCastException.
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean hasNext = false;
        for (int j = 0; j < clipData.getItemCount(); j++) {
            ClipData.Item item = clipData.getItemAt(j);
            CharSequence charSequence;
            if ((i & 1) != 0) {
                CharSequence charSequence1 = item.coerceToText(context);
                if (charSequence1 instanceof Spanned) {
                    charSequence = charSequence1.toString();
                } else {
                    charSequence = charSequence1;
                }
            } else {
                // Without the plain-text flag, an item's styling is kept.
                charSequence = item.coerceToStyledText(context);
            }
            // Items that yield no text are skipped and do not count as the first item.
            if (charSequence != null) {
                if (!hasNext) {
                    int selectionStart = Selection.getSelectionStart(editable);
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    // A backward selection from 5 to 2 becomes 2 to 5, and an absent selection
                    // (-1) becomes 0.
                    int min = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int max = Math.max(0, Math.max(selectionStart, selectionEnd));
                    // The cursor is placed at the selection's end before the replace, so it ends
                    // up after the pasted text, where later items are appended.
                    Selection.setSelection(editable, max);
                    editable.replace(min, max, charSequence);
                    hasNext = true;
                } else {
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), charSequence);
                }
            }
        }
        // Returning null tells the caller that nothing is left for it to handle.
        return null;
    }
}
