// Stand-in for Glide's FutureTarget: an image load whose result is awaited as a Future.
package com.bumptech.glide.request;

import java.util.concurrent.Future;

public interface FutureTarget<R> extends Future<R> {
}
