package com.sydedex.ads.base;

/**
 * A game platform.
 */
public abstract class GameBase {
}
