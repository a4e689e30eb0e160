package com.telvozo.pos.notify;

/**
 * Type d'une notification.
 */
public enum NotifyType {
    /**
     * The only type a NotifyWindow can be given.
     */
    WARNING_NOTIFICATION
}
