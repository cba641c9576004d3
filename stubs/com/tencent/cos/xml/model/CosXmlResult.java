package com.tencent.cos.xml.model;

/**
 * Stand-in for Tencent COS (cosxml), which no registry serves: the result of a request, with the
 * address of the stored object.
 */
public class CosXmlResult {

    public String accessUrl;
}
