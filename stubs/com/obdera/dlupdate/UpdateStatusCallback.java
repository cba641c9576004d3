package com.obdera.dlupdate;

/**
 * Stand-in for the maker's update service callback (the update service is not available here).
 */
public interface UpdateStatusCallback {

    void onNeedUpdate();

    void onUnNeedUpdate();
}
