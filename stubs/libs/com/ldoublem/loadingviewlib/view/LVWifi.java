// Stand-in for com.ldoublem.loadingviewlib.view.LVWifi (LoadingView), which no registry here serves.
// A view whose startAnim(ms) runs an animation of that length, as LVBlock does.
package com.ldoublem.loadingviewlib.view;

import android.content.Context;
import android.util.AttributeSet;

public class LVWifi extends LVBlock {

    public LVWifi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
