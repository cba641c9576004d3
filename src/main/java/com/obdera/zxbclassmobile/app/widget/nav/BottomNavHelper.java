/*
 * Builds the navigation graph in code from AppConfig and hands it to the NavController. It
 * registers a FragmentNavigator bound to the given fragment manager and container. It then creates
 * one fragment destination per config entry, using the same id as the matching bottom menu item,
 * and marks the starter destination as the start. It sets the graph last, because setGraph is
 * where the controller first navigates to the start destination, so the start destination must
 * already be set.
 */
package com.obdera.zxbclassmobile.app.widget.nav;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;

/**
 * 用 AppConfig 的页面配置在代码里建导航图，交给 NavController
 */
public class BottomNavHelper {

    /**
     * @param fragmentManager 承载 tab 页面的 FragmentManager（NavHostFragment 的子 FragmentManager）
     * @param containerId     承载 tab 页面的容器 id
     */
    public static void setup(FragmentActivity activity, FragmentManager fragmentManager,
                             NavController navController, int containerId) {
        NavigatorProvider provider = navController.getNavigatorProvider();
        FragmentNavigator fragmentNavigator = new FragmentNavigator(activity, fragmentManager, containerId);
        // Registering under the navigator's name replaces the provider's default fragment
        // navigator, so every destination opens in this manager and container.
        provider.addNavigator(fragmentNavigator);

        // The graph navigator is built from the same provider, so it resolves the fragment
        // navigator registered just above.
        NavGraph graph = new NavGraph(new NavGraphNavigator(provider));
        for (AppConfig.Destination destination : AppConfig.getDestConfig().values()) {
            FragmentNavigator.Destination fragmentDestination = fragmentNavigator.createDestination();
            // Uses the same id as the menu item, so selecting an item and navigating to a
            // destination point at the same page.
            fragmentDestination.setId(destination.id);
            // The fragment class is created by name when this destination is navigated to.
            fragmentDestination.setClassName(destination.className);
            fragmentDestination.setLabel(destination.title);
            graph.addDestination(fragmentDestination);
            if (destination.asStarter) {
                // The start destination is set before setGraph below, which needs it to open the
                // first page.
                graph.setStartDestination(destination.id);
            }
        }
        navController.setGraph(graph);
    }
}
