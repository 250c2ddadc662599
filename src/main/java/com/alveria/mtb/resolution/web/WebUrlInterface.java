package com.alveria.mtb.resolution.web;

/**
 * Told the media URL found among a page's requests (possibly off the main thread).
 */
public interface WebUrlInterface {
    void call(String url);
}
