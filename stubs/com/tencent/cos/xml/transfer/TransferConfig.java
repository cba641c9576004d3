package com.tencent.cos.xml.transfer;

/**
 * Stand-in for Tencent COS (cosxml), which no registry serves: transfer settings (the defaults).
 */
public class TransferConfig {

    private TransferConfig() {
    }

    public static class Builder {

        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
