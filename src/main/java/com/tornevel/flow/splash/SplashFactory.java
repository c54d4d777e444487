package com.tornevel.flow.splash;

/**
 * Final class that declares no members.
 */
public final class SplashFactory {
}
