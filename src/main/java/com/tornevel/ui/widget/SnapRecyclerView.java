/*
 * Horizontal snapping list of strings. A LinearSnapHelper picks the item nearest the snap point.
 * When scrolling goes idle with non-empty title text, the previous selection turns white, the
 * snapped item takes the accent color, and its text goes to the optional RatingCommentListener.
 * setItems installs a StringListAdapter whose clicks, via SnapItemClickListener, scroll the
 * clicked item to the selected one's x. The idle handler writes selectedView, and that listener
 * reads it through selectedViewOf.
 */
package com.tornevel.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tornevel.R;
import com.tornevel.flow.rating.RatingCommentListener;

import java.util.List;

public final class SnapRecyclerView extends RecyclerView {
    private final LinearSnapHelper snapHelper;
    /**
     * Pixels scrolled once at construction.
     */
    private final int initialOffset;

    private RatingCommentListener ratingListener;
    /**
     * Null until the first idle state that has non-empty title text.
     */
    private View selectedView;
    private List<String> items;

    /**
     * Static accessor letting SnapItemClickListener read the private selection; it may return
     * null.
     */
    public static final View selectedViewOf(SnapRecyclerView view) {
        return view.selectedView;
    }

    public final void setItems(List<String> items) {
        // A null list is ignored; otherwise each call replaces the adapter.
        if (items != null) {
            this.items = items;
            StringListAdapter adapter = new StringListAdapter(items);
            adapter.setItemClickListener(new SnapItemClickListener(this));
            this.setAdapter(adapter);
        }
    }

    public final void setRatingListener(RatingCommentListener listener) {
        ratingListener = listener;
    }

    public final String getSelectedText() {
        TextView view = findSelectedTitle();
        // Null when nothing is snapped, the item has no title view, or its text is null.
        CharSequence text = view != null ? view.getText() : null;
        return text != null ? text.toString() : null;
    }

    public SnapRecyclerView(Context context) {
        this(context, null);
    }

    public SnapRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnapRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LinearSnapHelper helper = new LinearSnapHelper();
        helper.attachToRecyclerView(this);
        this.snapHelper = helper;
        this.initialOffset = 20;
        this.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        this.smoothScrollBy(this.initialOffset, 0);
    }

    private final View findSnapView() {
        RecyclerView.LayoutManager manager = getLayoutManager();
        return snapHelper.findSnapView(manager);
    }

    private final TextView findSelectedTitle() {
        View view = findSnapView();
        // The cast requires the R.id.title view inside each item to be a TextView.
        return (TextView) (view != null ? view.findViewById(R.id.title) : null);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // Scrolling stopped: highlight the snapped item and report its text
                String text = getSelectedText();
                // Null and zero-length text both count as empty, which skips the highlight and the
                // callback and keeps the previous selection.
                boolean empty = text != null ? (text.length() == 0) : true;
                if (!empty) {
                    if (selectedView != null) {
                        View prev = selectedView;
                        // The previous item is reset first, so re-snapping the same item still
                        // leaves it highlighted.
                        prev.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
                    }

                    View current = findSnapView();
                    if (current != null) {
                        current.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    }

                    selectedView = findSnapView();
                    RatingCommentListener listener = ratingListener;
                    if (listener != null) {
                        String selected = getSelectedText();
                        // The text is read again, and null becomes an empty string.
                        listener.onCommentChanged(selected != null ? selected : "");
                    }
                }
                break;
            default:
                break;
        }
    }
}
