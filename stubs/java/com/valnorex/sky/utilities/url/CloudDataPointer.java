// Stand-in for the cloud data pointer of the sky utilities library, which can't be had here.
// It holds the members that the job manager client calls, written from those calls.
package com.valnorex.sky.utilities.url;

import java.net.URI;

/**
 * A pointer to cloud data, such as s3://bucket/out/ or an https URL. Two pointers are equal when
 * their URIs are.
 */
public final class CloudDataPointer {

    private final URI uri;

    CloudDataPointer(URI uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CloudDataPointer && uri.equals(((CloudDataPointer) o).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
