// Stand-in for the Flutter engine's MethodCodec: the stand-in messenger carries calls as Java values, so a codec only names the encoding.
package io.flutter.plugin.common;

public interface MethodCodec {
}
