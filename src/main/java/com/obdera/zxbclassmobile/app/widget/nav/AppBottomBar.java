/*
 * Fills the bottom navigation menu from AppConfig's destinations in map order and selects the
 * starter destination's item.
 */
package com.obdera.zxbclassmobile.app.widget.nav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * 主页底部导航栏：菜单项由 AppConfig 的页面配置生成，菜单项 id 等于目的地 id，起始页的项为选中项
 */
public class AppBottomBar extends BottomNavigationView {

    public AppBottomBar(Context context) {
        this(context, null);
    }

    public AppBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Menu menu = getMenu();
        // The order value goes up by one per item, so the menu follows map order: study 0, course
        // 1, mine 2.
        int order = 0;
        int startId = 0;
        for (AppConfig.Destination destination : AppConfig.getDestConfig().values()) {
            menu.add(Menu.NONE, destination.id, order++, destination.title);
            if (destination.asStarter) {
                // If several destinations were starters the last one would win; if none were,
                // startId stays 0.
                startId = destination.id;
            }
        }
        // With the shown config this selects the course tab.
        setSelectedItemId(startId);
    }
}
