// Stand-in for the cloud data pointer factory of the sky utilities library, which can't be had
// here. It holds the members that the job manager client calls, written from those calls.
package com.valnorex.sky.utilities.url;

import java.net.URI;

public final class CloudDataPointerFactory {

    private CloudDataPointerFactory() {
    }

    /**
     * Null gives null, as for a job with no result URL yet. Text that is not a URI with a scheme
     * throws IllegalArgumentException.
     */
    public static CloudDataPointer parse(String url) {
        if (url == null) {
            return null;
        }
        URI uri = URI.create(url);
        if (uri.getScheme() == null) {
            throw new IllegalArgumentException("Not a cloud data URL: " + url);
        }
        return new CloudDataPointer(uri);
    }
}
