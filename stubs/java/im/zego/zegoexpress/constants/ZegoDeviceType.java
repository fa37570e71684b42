// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry): the
// device type reported with a device exception. The stand-in has no devices to fail, so it
// reports none and the app only uses the type.
package im.zego.zegoexpress.constants;

public enum ZegoDeviceType {
}
