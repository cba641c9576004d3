package com.obdera.zxbclassmobile.mine.userinfo.entites;

/**
 * Result of requests whose reply carries nothing the app reads (add to cart, receive a coupon,
 * save an address, submit an invoice); only the envelope's success flag matters.
 */
public class CommonBean {
}
