/*
 * Stand-in for the CircleMenu widget (com.hitomi:cmlibrary), which no registry here serves, built
 * from plain Android views: a round main button that opens and closes a ring of round sub-menu
 * buttons; tapping a sub-menu button closes the ring and reports its index.
 */
package com.hitomi.cmlibrary;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;

public class CircleMenu extends FrameLayout {

    private static final int BUTTON_DP = 56;
    private static final int RADIUS_DP = 100;

    private final List<ImageButton> subMenus = new ArrayList<>();
    private ImageButton mainMenu;
    private int openIcon, closeIcon;
    private boolean opened;
    private OnMenuSelectedListener listener;

    public CircleMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleMenu setMainMenu(int color, int openIcon, int closeIcon) {
        this.openIcon = openIcon;
        this.closeIcon = closeIcon;
        mainMenu = addButton(color, openIcon);
        mainMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOpened(!opened);
            }
        });
        return this;
    }

    public CircleMenu addSubMenu(int color, int icon) {
        final int index = subMenus.size();
        ImageButton subMenu = addButton(color, icon);
        subMenu.setVisibility(GONE);
        subMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOpened(false);
                if (listener != null) {
                    listener.onMenuSelected(index);
                }
            }
        });
        subMenus.add(subMenu);
        return this;
    }

    public CircleMenu setOnMenuSelectedListener(OnMenuSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    private ImageButton addButton(int color, int icon) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        ImageButton button = new ImageButton(getContext());
        button.setBackground(circle);
        button.setImageResource(icon);
        int size = dp(BUTTON_DP);
        addView(button, new LayoutParams(size, size, Gravity.CENTER));
        return button;
    }

    /** Shows the sub-menus evenly around the main button, the first one on top, or hides them. */
    private void setOpened(boolean open) {
        opened = open;
        mainMenu.setImageResource(open ? closeIcon : openIcon);
        for (int i = 0; i < subMenus.size(); i++) {
            double angle = 2 * Math.PI * i / subMenus.size() - Math.PI / 2;
            ImageButton subMenu = subMenus.get(i);
            subMenu.setTranslationX((float) (dp(RADIUS_DP) * Math.cos(angle)));
            subMenu.setTranslationY((float) (dp(RADIUS_DP) * Math.sin(angle)));
            subMenu.setVisibility(open ? VISIBLE : GONE);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
