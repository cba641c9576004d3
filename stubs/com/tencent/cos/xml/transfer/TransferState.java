package com.tencent.cos.xml.transfer;

/**
 * Stand-in for Tencent COS (cosxml), which no registry serves: the states of a transfer.
 */
public enum TransferState {
    WAITING,
    IN_PROGRESS,
    PAUSED,
    RESUMED_WAITING,
    COMPLETED,
    CANCELED,
    FAILED
}
