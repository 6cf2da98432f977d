package com.geniusscansdk.core;

/**
 * Stand-in for the GeniusScan SDK's processing error (the SDK is not served): an image could not be
 * read or written.
 */
public class ProcessingException extends Exception {
    public ProcessingException(String message) {
        super(message);
    }
}
