/*
 * Holds a lazily built, process-wide map from page path to Destination. AppBottomBar and
 * BottomNavHelper both read this map, so the menu items and the navigation graph get the same ids,
 * titles and order. The map is a LinkedHashMap behind a HashMap type, so iteration follows
 * insertion order.
 */
package com.obdera.zxbclassmobile.app.widget.nav;

import com.obdera.zxbclassmobile.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 底部导航的页面配置：学习、课程、我的三个 tab，按此顺序排列。
 * 课程是起始页，学习中心的空状态通过 "entryCourseMainFragment" 事件回到它。
 */
public class AppConfig {

    /**
     * Built once in getDestConfig, and the same mutable map is returned to every caller.
     */
    private static HashMap<String, Destination> destConfig;

    /**
     * 一个 tab 页面。id 同时是导航目的地 id 和底部菜单项 id。
     */
    public static class Destination {
        public final int id;
        public final String title;
        public final String className;
        /**
         * Exactly one shown entry, the course page, sets this to true.
         */
        public final boolean asStarter;

        Destination(int id, String title, String className, boolean asStarter) {
            this.id = id;
            this.title = title;
            this.className = className;
            this.asStarter = asStarter;
        }
    }

    /**
     * 页面路径到页面的映射，按 tab 顺序迭代
     */
    public static synchronized HashMap<String, Destination> getDestConfig() {
        // Synchronized, so concurrent first calls still build the map only once.
        if (destConfig == null) {
            // A LinkedHashMap keeps insertion order; a plain HashMap would not keep the tab order.
            destConfig = new LinkedHashMap<>();
            destConfig.put("study/studycenter", new Destination(R.id.nav_tab_study, "学习",
                    "com.obdera.zxbclassmobile.study.studycenter.StudyCenterFragment", false));
            destConfig.put("course/coursemain", new Destination(R.id.nav_tab_course, "课程",
                    "com.obdera.zxbclassmobile.course.coursemain.CourseMainFragment", true));
            destConfig.put("mine/minehome", new Destination(R.id.nav_tab_mine, "我的",
                    "com.obdera.zxbclassmobile.mine.minehome.ui.MineFragment", false));
        }
        return destConfig;
    }
}
