// Stand-in for cz.kinst.jakub.view.StatefulLayout (android-stateful-layout), which no registry here serves.
// Holds one view per state and shows only the view of the current state. Until a view is set for
// CONTENT, the layout's own children (from its layout file) are its CONTENT.
package cz.kinst.jakub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class StatefulLayout extends FrameLayout {

    public interface OnStateChangeListener {
        void onStateChange(String state);
    }

    private static final String CONTENT = "CONTENT";
    private final Map<String, View> stateViews = new HashMap<>();
    private String state = CONTENT;
    private OnStateChangeListener onStateChangeListener;

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStateView(String state, View view) {
        View old = stateViews.put(state, view);
        if (old != null && old != view) {
            removeView(old);
        }
        if (view.getParent() == null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        showState();
    }

    public View getStateView(String state) {
        return stateViews.get(state);
    }

    public void setState(String state) {
        this.state = state;
        showState();
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateChange(state);
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        onStateChangeListener = listener;
    }

    private void showState() {
        View shown = stateViews.get(state);
        boolean ownChildrenShown = state.equals(CONTENT) && shown == null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean visible = child == shown || (ownChildrenShown && !stateViews.containsValue(child));
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
