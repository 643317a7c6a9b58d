// Stands in for the ads SDK's AdListener (com.google.ads.b); ads are not rebuilt, and the app
// implements none of its callbacks.
package com.google.ads;

public interface b {
}
