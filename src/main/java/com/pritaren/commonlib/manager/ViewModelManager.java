package com.pritaren.commonlib.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * The view models alive: each registers when made, and its screen removes it when it goes.
 */
public class ViewModelManager {

    private static final ViewModelManager INSTANCE = new ViewModelManager();
    private final List<Object> viewModels = new ArrayList<>();

    private ViewModelManager() {
    }

    public static ViewModelManager getInstance() {
        return INSTANCE;
    }

    public synchronized void add(Object viewModel) {
        viewModels.add(viewModel);
    }

    public synchronized void remove(Object viewModel) {
        viewModels.remove(viewModel);
    }
}
