// Stand-in for devlight.io.library.ntb.NavigationTabBar, which no registry here serves.
// One tab per model (icon and title); tapping a tab selects that page of the ViewPager, and paging the
// ViewPager marks its tab.
package devlight.io.library.ntb;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class NavigationTabBar extends LinearLayout {

    private ViewPager viewPager;

    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setModels(ArrayList<Model> models) {
        removeAllViews();
        for (Model model : models) {
            TextView tab = new TextView(getContext());
            tab.setText(model.title);
            tab.setGravity(Gravity.CENTER);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, model.icon, null, null);
            tab.setTextColor(model.color);
            final int index = getChildCount();
            tab.setOnClickListener(v -> {
                if (viewPager != null) {
                    viewPager.setCurrentItem(index, false);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setViewPager(ViewPager viewPager, int index) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
            }
        });
        viewPager.setCurrentItem(index);
        markTab(index);
    }

    private void markTab(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    public static class Model {

        private Drawable icon;
        private int color;
        private String title;

        public static class Builder {

            private final Model model = new Model();

            public Builder(Drawable icon, int color) {
                model.icon = icon;
                model.color = color;
            }

            public Builder title(String title) {
                model.title = title;
                return this;
            }

            public Model build() {
                return model;
            }
        }
    }
}
