package com.pritaren.commonlib.base;

/**
 * A request model that sends its requests through ResponseSubscriber callbacks only.
 */
public abstract class BaseModel extends ApiRequestMode {
}
