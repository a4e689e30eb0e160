package com.telvozo.pos.notify;

/**
 * Position d'une notification a l'ecran.
 */
public enum NPosition {
    /**
     * The only position; NotifyWindow places itself at the centre of the screen.
     */
    CENTER
}
