/*
 * Supplies a new ApiRequestMode subtype instance from each createMode call.
 */
package com.pritaren.commonlib.base;

public interface ModeFactory<T extends ApiRequestMode> {
    T createMode();
}
