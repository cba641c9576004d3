/*
 * Repository that holds the WxBindApi singleton in a field and exposes nothing else.
 */
package com.obdera.zxbclassmobile.login.model;

import com.obdera.data.BaseRepository;

public class WxBindRepository extends BaseRepository {
    private WxBindApi api = WxBindApi.getInstance();
}
