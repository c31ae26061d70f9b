// Stand-in for com.ldoublem.loadingviewlib.view.LVBlock (LoadingView), which no registry here serves.
// A view whose startAnim(ms) runs an animation of that length (it fades the view in); LVNews and
// LVWifi are the same view under their own names.
package com.ldoublem.loadingviewlib.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LVBlock extends View {

    public LVBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnim(int time) {
        // Draws nothing, unlike the library view, which draws an animated figure.
        ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f).setDuration(time).start();
    }
}
