/*
 * Stand-in for the parts of the notice-board SDK connector that the committed files call but the
 * tree lacks. Its notice-board server and app can't be had here, so these keep the user's login
 * on the device and report that there is nothing to show.
 */
package tech.seltabex.nbsdkconnector.apkdownloaderinstaller;

/**
 * Installs the notice-board app. NbSdkConnector only declares a field of this type and never uses
 * it, so it has no members.
 */
public class AppInstaller {
}
