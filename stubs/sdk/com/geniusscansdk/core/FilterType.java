package com.geniusscansdk.core;

/**
 * Stand-in for the GeniusScan SDK's enhancement filters (the SDK is not served): only the plain
 * "no filter" the app asks for.
 */
public enum FilterType {
    NONE
}
