/*
 * EditText that rewrites its content to fit a mask after every change. MaskTextWatcher first calls
 * removeMaskSpans to strip the characters the previous pass inserted. applyMask then walks the
 * mask, keeping matching typed characters, deleting the rest, inserting literals and padding empty
 * slots with a placeholder. Each inserted character carries a PlaceholderSpan or LiteralSpan so
 * the next pass can find it, and getMaskedText uses the same stripping on a copy.
 */
package com.tornevel.ui.widget;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * EditText that formats the inserted text using a mask.
 * <p/>
 * The mask supports the following characters:
 * <ul>
 * <li>9  - Allows any digit</li>
 * <li>A  - Allows any letter</li>
 * <li>*  - Allows any letter or digit</li>
 * <li>?  - Allows any character</li>
 * <li>\  - Escape character</li>
 * </ul>
 * Any other mask character is inserted literally.
 */
public class MaskedEditText extends TextInputEditText {
    /**
     * Package-visible so MaskTextWatcher can skip masking when it is null or empty.
     */
    String mask;
    private String placeholder = "_";

    public MaskedEditText(Context context) {
        this(context, "");
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, "");
    }

    public MaskedEditText(Context context, String mask) {
        this(context, mask, ' ');
    }

    public MaskedEditText(Context context, AttributeSet attrs, String mask) {
        this(context, attrs, mask, ' ');
    }

    public MaskedEditText(Context context, String mask, char maskLiteral) {
        this(context, null, mask, maskLiteral);
    }

    public MaskedEditText(Context context, AttributeSet attrs, String mask, char maskLiteral) {
        super(context, attrs);
        this.mask = mask;
        addTextChangedListener(new MaskTextWatcher(this));
        // The watcher is added first so that re-setting the current text runs it and formats any
        // initial content; mask must be non-null here.
        if (mask.length() > 0) {
            setText(getText());
        }
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
        // Re-setting the text makes the watcher strip the old mask's characters and then apply the
        // new mask.
        setText(getText());
    }

    public Editable getMaskedText(boolean removePlaceholderText) {
        if (!removePlaceholderText) {
            return getText();
        }

        SpannableStringBuilder onlyText = new SpannableStringBuilder(getText());
        removeMaskSpans(onlyText);
        return onlyText;
    }

    void applyMask(Editable str) {
        int maskIndex = 0;
        int curIndex = 0;
        int maskedLength = 0;

        InputFilter[] oldFilters = str.getFilters();
        // Input filters are lifted during the rewrite so they cannot reject the inserted
        // characters, and they are restored at the end.
        str.setFilters(new InputFilter[0]);

        Object startSel = new Object();
        // This span tracks the selection through the inserts and deletes, so the cursor can be put
        // back at its shifted place.
        str.setSpan(startSel, Selection.getSelectionStart(str), Selection.getSelectionEnd(str), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        boolean nextCharEscaped = false;
        // Example: mask 99-99 on text 1a23 keeps 1, drops a, keeps 2, inserts -, keeps 3 and pads
        // one placeholder, giving 12-3_.
        while (maskIndex < mask.length()) {
            if (!nextCharEscaped && isMaskChar(mask.charAt(maskIndex))) {
                if (curIndex >= str.length()) {
                    str.insert(curIndex, placeholder);
                    str.setSpan(new PlaceholderSpan(this), curIndex, curIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    curIndex++;
                } else if (!matchesMask(mask.charAt(maskIndex), str.charAt(curIndex))) {
                    // Place did not match the mask
                    str.delete(curIndex, curIndex + 1);
                    // These cancel the increments below, so the same mask slot is tried against
                    // the character that slides into curIndex.
                    maskIndex--;
                    maskedLength--;
                } else {
                    curIndex++;
                }
                maskIndex++;
                maskedLength++;
            } else if (!nextCharEscaped && mask.charAt(maskIndex) == '\\') {
                // The backslash adds nothing to the text or to maskedLength; the next mask
                // character goes to the literal branch even if it is 9, A, * or ?.
                nextCharEscaped = true;
                maskIndex++;
            } else {
                // literal character from the mask (e.g. '-', '(', ')', '/')
                str.insert(curIndex, String.valueOf(mask.charAt(maskIndex)));
                // Literals are inserted on every pass, so a literal the user typed at this spot
                // shifts right and is checked against the next mask slot.
                str.setSpan(new LiteralSpan(this), curIndex, curIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                curIndex++;
                maskIndex++;
                maskedLength++;
                nextCharEscaped = false;
            }
        }

        // Drops typed characters beyond the mask's length; for example, 123 under mask 99 ends as
        // 12.
        while (str.length() > maskedLength) {
            int len = str.length();
            str.delete(len - 1, len);
        }

        Selection.setSelection(str, str.getSpanStart(startSel), str.getSpanEnd(startSel));
        str.removeSpan(startSel);

        str.setFilters(oldFilters);
    }

    /**
     * Remove the mask spans from the Editable
     *
     * @param str Editable content of the text field
     */
    final void removeMaskSpans(Editable str) {
        // Span positions are read at each deletion, so shifts caused by earlier deletions are
        // accounted for.
        PlaceholderSpan[] placeholders = str.getSpans(0, str.length(), PlaceholderSpan.class);
        LiteralSpan[] literals = str.getSpans(0, str.length(), LiteralSpan.class);

        for (PlaceholderSpan span : placeholders) {
            str.delete(str.getSpanStart(span), str.getSpanEnd(span));
        }

        for (LiteralSpan span : literals) {
            str.delete(str.getSpanStart(span), str.getSpanEnd(span));
        }
    }

    private boolean matchesMask(char maskChar, char placeChar) {
        switch (maskChar) {
            case '9':
                return Character.isDigit(placeChar);
            case 'A':
                return Character.isLetter(placeChar);
            case '*':
                return Character.isDigit(placeChar) || Character.isLetter(placeChar);
            case '?':
                return true;
        }
        return false;
    }

    private boolean isMaskChar(char c) {
        switch (c) {
            case '9':
            case 'A':
            case '*':
            case '?':
                return true;
            default:
                return false;
        }
    }
}
