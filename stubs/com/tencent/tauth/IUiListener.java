package com.tencent.tauth;

/**
 * Stand-in for the result listener type of the QQ open SDK (com.tencent.tauth), which no registry
 * serves. The app never calls its methods, so it declares none.
 */
public interface IUiListener {
}
